package lb

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fourk.general.R
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.Series
import navigation.navigate

/**
 * A series picked in a grid (type 2: the series screen, 3: the series search) becomes the
 * selected series, and its info opens.
 */
class SeriesItemClickListener(private val type: Int, private val fragment: Fragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val series = parent.adapter.getItem(position) as Series
        ViewModelProvider(fragment.requireActivity()).get(SeriesVM::class.java).selectedSeries.value = series
        fragment.navigate(R.id.seriesInfoFragment)
    }
}
