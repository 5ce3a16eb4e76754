package com.jalvavia.mytv.manage

/** The kind of portal a build or screen talks to; [key] names it in flavour and branch checks. */
enum class ServerType(val key: String) {
    STALKER("stalker"),
    XSTREAM("xstream"),
    IPTV("iptv"),
    FORMULA("formula"),
    LIVING("living"),
    FREE("free"),
    NANO("nano"),
    NL_PLAYER("nlplayer"),
    MYTV_PRO_NL("mytvprosnl"),
    FOURK_NL("fourknl"),
    MYTV_ULTRA_NL("mytvultranl"),
}
