package com.jalvavia.mytv.ui.tv.infobar

/** The info bar's buttons, in the order InfoBar wires their clicks. */
enum class InfoBarButton {
    ADD_CATEGORY,
    CHANNELS_BUTTON,
    EPG_BUTTON,
    FAVORITE,
    LOCK,
    UNLOCK,
    HIDE,
    SEARCH,
    SETTINGS,
    CHANNELS,
    ACTIONS,
    EPG
}
