package com.jalvavia.mytv.ui.movie.info

import android.view.View
import databinding.FragmentMovieInfoBinding

/** BaseMovieInfoFragment's names for the info screen's views: play is btnPlay. */
val FragmentMovieInfoBinding.playButton: View get() = btnPlay

/** The screen has no close or back button of its own (the remote's back closes it): both are its root. */
val FragmentMovieInfoBinding.closeButton: View get() = root
val FragmentMovieInfoBinding.backButton: View get() = root
