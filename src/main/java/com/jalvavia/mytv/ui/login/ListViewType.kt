package com.jalvavia.mytv.ui.login

/**
 * How the login screen lays out the saved profiles: HORIZONTAL (ordinal 0) in the RecyclerView,
 * GRID (ordinal 1) in the GridView.
 */
enum class ListViewType {
    HORIZONTAL,
    GRID
}
