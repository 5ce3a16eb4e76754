package com.jalvavia.mytv.ui.tv.epg

/** The EPG player screen; no destination opens it. */
class EpgPlayerFragment : Hilt_EpgPlayerFragment()
