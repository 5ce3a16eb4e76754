/*
 * Gives every info-bar callback a default body, so an implementer writes only onButtonClicked and
 * tells buttons apart by the InfoBarButton value. Every Boolean argument (favorite, lock, open) is
 * ignored here.
 */
package mc

import com.jalvavia.mytv.ui.tv.infobar.InfoBarButton

/** An info-bar listener that takes every button click as the InfoBarButton clicked. */
interface InfoBarListener : infobar.InfoBarListener {
    /**
     * The only abstract member; each default below calls it once.
     */
    fun onButtonClicked(button: InfoBarButton)

    override fun onAddCategoryButtonClicked() = onButtonClicked(InfoBarButton.ADD_CATEGORY)
    override fun onChannelListButtonClicked() = onButtonClicked(InfoBarButton.CHANNELS_BUTTON)
    override fun onEPGClicked() = onButtonClicked(InfoBarButton.EPG_BUTTON)
    override fun onAddFavoriteButtonClicked(favorite: Boolean) = onButtonClicked(InfoBarButton.FAVORITE)
    override fun onLockButtonClicked(lock: Boolean) = onButtonClicked(InfoBarButton.LOCK)
    override fun onUnlockButtonClicked(lock: Boolean) = onButtonClicked(InfoBarButton.UNLOCK)
    override fun onHideButtonClicked() = onButtonClicked(InfoBarButton.HIDE)
    override fun onSearchButtonClicked() = onButtonClicked(InfoBarButton.SEARCH)
    override fun onSettingsButtonClicked(open: Boolean) = onButtonClicked(InfoBarButton.SETTINGS)
    /**
     * onChannelListClicked gives CHANNELS while onChannelListButtonClicked gives CHANNELS_BUTTON;
     * likewise onEPGDateClicked gives EPG and onEPGClicked gives EPG_BUTTON.
     */
    override fun onChannelListClicked(open: Boolean) = onButtonClicked(InfoBarButton.CHANNELS)
    override fun onActionsButtonClicked(open: Boolean) = onButtonClicked(InfoBarButton.ACTIONS)
    override fun onEPGDateClicked(open: Boolean) = onButtonClicked(InfoBarButton.EPG)
}
