package com.jalvavia.mytv.ui.tv.ext

/** What was done to a channel, as the channel-operation snackbar tells it. */
enum class ChannelActionType { FAV_CHANNEL, LOCK_CHANNEL, UNLOCK_CHANNEL }
