package com.jalvavia.mytv.ui.movie.player

import androidx.recyclerview.widget.RecyclerView

/** A pick in the audio list: the player takes that audio track and the list closes. */
class AudioClick(private val fragment: BaseMoviePlayerFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.smartExoPlayer.selectTrack(fragment.audioTracks[index])
        fragment.audioDialog.dialog.dismiss()
    }
}

/** A pick in the subtitle list: the player takes that text track and the list closes. */
class SubtitleClick(private val fragment: BaseMoviePlayerFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.smartExoPlayer.selectTrack(fragment.subtitleTracks[index])
        fragment.subtitleDialog.dialog.dismiss()
    }
}

/** The recommendation row's scroll listener: the row keeps its own scrolling. */
class RecommendScrollListener : RecyclerView.OnScrollListener()
