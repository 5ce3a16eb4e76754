package com.jalvavia.mytv.ui.series

import androidx.fragment.app.Fragment

/**
 * Base of the series screens. So far only what the list focus listener needs: focused tells whether
 * the screen's list has the focus (SmartListFocusListener, kind 2). The series screens add the rest.
 */
abstract class BaseSeriesFragment : Fragment() {
    @JvmField
    var focused = false
}
