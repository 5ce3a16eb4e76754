/*
 * Shows one channel's programme guide, taking the channel from the "channel" argument or else the
 * channel ChannelVM recorded as played last. A list of seven dates starting today drives the
 * programme list. Selecting a date asks the activity-scoped ChannelVM for that day's programmes
 * and puts them into the content adapter.
 */
package com.jalvavia.mytv.ui.tv.epg

import adapter.BaseListAdapter
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.fourk.general.R
import com.jalvavia.base.BaseFragment
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.stalker.api.model.epg.EpgContentDetail
import com.jalvavia.tvmanager.data.Channel
import databinding.EpgChannelBinding
import databinding.EpgDateBinding
import databinding.AbstractEpgItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * A channel's EPG (fragment_epg): the channel (handed as "channel", else the one played last), the
 * dates from today on, and the programmes of the date moved to, from the portal.
 */
class EpgFragment : BaseFragment<EpgChannelBinding>(R.layout.fragment_epg) {
    private val channelViewModel: ChannelVM by activityViewModels()
    private lateinit var channel: Channel

    override fun onCreateViewExtra() {
        // With neither channel available, the early return leaves channel unset, no adapters are
        // attached and showDate is never reached.
        channel = arguments?.getParcelable("channel") ?: channelViewModel.playedChannel ?: return
        binding.setChannel(channel)
        binding.executePendingBindings()
        val day = Calendar.getInstance()
        // Each entry formats the calendar's current day and then advances it by one day, so entry
        // 0 is today and entry 6 is six days later; Calendar.add rolls over month and year ends.
        val dates = List(DAYS) {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time).also { day.add(Calendar.DATE, 1) }
        }
        binding.epgContentList.setBaseAdapter(ContentAdapter(requireContext(), emptyList()))
        binding.epgDateList.setup(DateAdapter(requireContext(), dates), onSelect = { showDate(dates[it]) })
        binding.epgDateList.setCurrentPosition(0)
        binding.epgDateList.requestFocus()
    }

    private fun showDate(date: String) {
        binding.dateInclude.setDate(date)
        lifecycleScope.launch {
            // getEpg returns an empty list when the portal call fails, so a failed load hands
            // setItems an empty list.
            val programmes = channelViewModel.getEpg(channel, date)
            (binding?.epgContentList?.baseAdapter as? ContentAdapter)?.setItems(programmes)
        }
    }

    override fun handleBackPressed(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    private class DateAdapter(context: Context, dates: List<String>) :
        BaseListAdapter<String, EpgDateBinding>(context, R.layout.item_epg_date, R.drawable.category_selected, false, dates) {
        override fun bindItem(position: Int) = binding.setDate(getItem(position))
    }

    private class ContentAdapter(context: Context, programmes: List<EpgContentDetail>) :
        BaseListAdapter<EpgContentDetail, AbstractEpgItemBinding>(context, R.layout.item_epg, R.drawable.channel_selected, false, programmes) {
        override fun bindItem(position: Int) = binding.setContent(getItem(position))
    }

    private companion object {
        const val DAYS = 7
    }
}
