package com.jalvavia.mytv.ui.tv.ext

import androidx.fragment.app.Fragment

/** Base of the EPG player screen (fragment_epg_player), which no destination opens. */
abstract class BaseEpgPlayerFragment : Fragment()
