/*
 * Twelve info-bar button callbacks: five take no argument and seven take a Boolean flag.
 * mc.InfoBarListener implements all of them by handing each to a single onButtonClicked, which
 * drops the flags.
 */
package infobar

/** One call for each button of the info bar. */
interface InfoBarListener {
    fun onAddCategoryButtonClicked()
    fun onChannelListButtonClicked()
    fun onEPGClicked()
    fun onAddFavoriteButtonClicked(favorite: Boolean)
    fun onLockButtonClicked(lock: Boolean)
    fun onUnlockButtonClicked(lock: Boolean)
    fun onHideButtonClicked()
    fun onSearchButtonClicked()
    fun onSettingsButtonClicked(open: Boolean)
    fun onChannelListClicked(open: Boolean)
    fun onActionsButtonClicked(open: Boolean)
    fun onEPGDateClicked(open: Boolean)
}
