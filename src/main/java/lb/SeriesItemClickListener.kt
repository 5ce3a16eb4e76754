package lb

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.fourk.general.R
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.mytv.ui.series.search.SeriesSearchFragment
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import navigation.navigate

/**
 * A series picked in a grid (type 2: the series screen, 3: the series search) becomes the
 * selected series, and its info opens.
 */
class SeriesItemClickListener(private val type: Int, private val fragment: androidx.fragment.app.Fragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val series = when (type) {
            2 -> (fragment as SeriesFragment).seriesAdapter.getItem(position)
            else -> (fragment as SeriesSearchFragment).seriesAdapter.getItem(position)
        }
        ViewModelProvider(fragment.requireActivity()).get(SeriesVM::class.java).selectedSeries.value = series
        fragment.navigate(R.id.seriesInfoFragment)
    }
}
