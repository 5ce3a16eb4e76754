package app.ui.click

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment

/** getChannelMenuNavId() in the property form the listeners read it by. */
val BaseModernTvFragment.channelMenuNavId: Int get() = getChannelMenuNavId()
