/*
 * Lists every PlayerType and saves the one picked. The choice is stored as JSON under
 * "player_type" in shared preferences and is pushed to both the movie and the series view models.
 * The dialog is then closed through its back handling.
 */
package com.jalvavia.mytv.ui.movie.player

import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import choice.PlayerChoiceAdapter
import com.fourk.general.R
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.player.PlayerType
import dagger.hilt.android.AndroidEntryPoint
import databinding.AbstractListBinding
import kotlinx.serialization.encodeToString

@AndroidEntryPoint
class MoviePlayerChoiceFragment :
    Hilt_MoviePlayerChoiceFragment<AbstractListBinding>() {
    private val movieViewModel: MovieVM by activityViewModels()
    private val seriesViewModel: SeriesVM by activityViewModels()

    private lateinit var playerChoiceAdapter: PlayerChoiceAdapter

    override fun onViewBound() {
        playerChoiceAdapter = PlayerChoiceAdapter(
            requireContext(),
            R.layout.item_player_choice,
            R.drawable.selector_vod,
            PlayerType.values().toList(),
            1
        )
        binding.playerList.setAdapter(playerChoiceAdapter)
        binding.playerList.setup(
            playerChoiceAdapter,
            onClick = onPlayerSelected
        )
    }

    /**
     * The position is turned into a PlayerType through the adapter built in onViewBound, so clicks
     * rely on that adapter already being set.
     */
    private val onPlayerSelected: (Int) -> Unit = { position ->
        val playerType = playerChoiceAdapter.getItem(position)
        val preferences = requireContext().sharedPrefs()
        val serializedType = json.encodeToString(playerType)
        preferences.edit { putString("player_type", serializedType) }

        movieViewModel.playerType.value = playerType
        seriesViewModel.playerType.value = playerType

        dialog?.onBackPressed()
    }
}
