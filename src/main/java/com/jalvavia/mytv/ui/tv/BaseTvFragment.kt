/*
 * Runs the live TV screen: a player plus two slide-in lists (categories, then the channels of the
 * chosen category), an info bar for the current channel, and remote-key handling. Data moves one
 * way: firstSetup loads categories into categoryAdapter, a category click loads that category's
 * channels into channelAdapter, and a channel click plays it through smartExoPlayer and fills the
 * info bar. The position and selection fields are state shared by the click callbacks, the key
 * handler and the back handler, which all read and rewrite them. Subclasses supply the server
 * type, the navigation action ids and createViewExtra, which runs during onCreateViewExtra.
 */
package com.jalvavia.mytv.ui.tv

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fourk.general.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.sharedPrefs as _sharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.infobar.InfoBarButton
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.player.PlayerLifecycleHandler
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.AbstractCategoryEditBinding
import databinding.FragmentChannelMenuBinding
import databinding.AbstractTvBinding as FragmentTvBinding
import lists.CategoryAdapter
import lists.ChannelAdapter
import timber.log.Timber
import keyext.isNumberKey
import keyext.keyToNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.ui.channelops.ChannelOperationSnackbar
import listext.selectItem
import mc.InfoBarListener
import navigation.navigate as navigateTo
import navext.showPinDialog
import tc.SmartExoPlayer
import vb.PinTextWatcher
import extensions.hide as gone
import extensions.show as visible
import events.KeyDownEvent
import javax.inject.Inject
import category.CategoryItem as Category

/**
 * Base for TV screens; concrete subclasses choose the server type and the navigation targets
 * through the abstract members at the end.
 */
abstract class BaseTvFragment : BaseFragment<FragmentTvBinding>(R.layout.fragment_tv) {

    /**
     * Injected player; onCreateViewExtra binds it to the view, the listener and the view
     * lifecycle.
     */
    @Inject
    lateinit var smartExoPlayer: SmartExoPlayer
    lateinit var playerLifeCycleHandler: PlayerLifecycleHandler
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var channelAdapter: ChannelAdapter
    /**
     * Set by the first channel click; several methods check isInitialized before reading it,
     * because key presses can arrive before any channel has played.
     */
    lateinit var playedChannel: Channel
    lateinit var profile: Profile
    var profileId: String? = null
    /**
     * Decoded from the JSON string stored under "stalkerPath" in onCreateViewExtra.
     */
    lateinit var stalkerPath: String

    /**
     * These two flags are kept up to date by the lists' focus callbacks and decide which menu
     * KEYCODE_MENU opens and which list F9/F10 act on.
     */
    var channelFocused = false
    var categoryFocused = false

    val categoryViewModel: CategoryVM by viewModels()
    val channelViewModel: ChannelVM by activityViewModels()

    // index of the channel that is currently played
    var channelPosition = -1
    /**
     * Index of the category whose channels are loaded; -1 means none.
     */
    var categoryPosition = -1

    //the index of the channel which is highlighted inside the channel list which
    //can be scrolled using up and down keys
    var channelSelection = -1

    //the index of the category which is highlighted
    var categorySelection = -1

    /**
     * Category and channel positions stored at the last channel click, so the back key can put
     * both lists back where that channel was chosen.
     */
    var savedCategoryPosition = -1
    var clickedChannelPosition = -1

    // digits typed on the remote to jump to a channel number
    var channelNumberInput = ""

    /**
     * Placeholder timer with empty callbacks; each digit key cancels it and puts in its place a
     * timer that carries out the jump.
     */
    var channelNumberTimer: CountDownTimer = object : CountDownTimer(1500, 1500) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {}
    }.start()

    /**
     * Debounce timer for channel stepping; cancelled right away in init, then replaced on each
     * shiftChannelSelection call.
     */
    var channelSwitchTimer: CountDownTimer = object : CountDownTimer(80, 80) {
        override fun onFinish() {}
        override fun onTick(millisUntilFinished: Long) {}
    }.start()

    /**
     * Keeps the placeholder from running, while still leaving an object that the first cancel()
     * can act on.
     */
    init {
        channelSwitchTimer.cancel()
    }

    //listens to all actions which can be performed on the currently displayed channel
    //in the infobar
    val infoBarListener = object : InfoBarListener {
        // EPG and favorite actions pass playedChannel in the bundle under "channel", so they
        // expect a channel to have been played.
        override fun onButtonClicked(button: InfoBarButton) {
            when (button) {
                InfoBarButton.ADD_CATEGORY -> navigateTo(addCategoryActionId)
                InfoBarButton.CHANNELS_BUTTON, InfoBarButton.CHANNELS -> {
                    hideInfoBar()
                    openChannelList()
                }
                InfoBarButton.EPG_BUTTON, InfoBarButton.EPG -> navigateTo(epgActionId, bundleOf("channel" to playedChannel))
                InfoBarButton.FAVORITE -> {
                    if (Timber.treeCount() > 0) Timber.d("FUCK FAV $playedChannel")
                    // A channel that is not yet a favorite opens the favorite-category picker;
                    // otherwise the favorite is removed at once, the selection steps forward by
                    // one and the current category is loaded again so the list reflects the
                    // removal.
                    if (playedChannel.isFavorite != true) {
                        if (Timber.treeCount() > 0) Timber.d("FUCK FAV")
                        val bundle = Bundle().apply {
                            putParcelable("channel", playedChannel)
                        }
                        navigateTo(selectFavCategoryActionId, bundle)
                    } else {
                        if (Timber.treeCount() > 0) Timber.d("FUCK UNFAV")
                        binding.infobar.setFavoriteText("Add Fav")
                        channelViewModel.removeFavorite(playedChannel)
                        shiftChannelSelection(1, binding)
                        onClickCategory(categoryPosition)
                    }
                }
                InfoBarButton.LOCK, InfoBarButton.UNLOCK -> toggleChannelLock(channelPosition)
                InfoBarButton.HIDE -> Snackbar.make(
                    requireView(),
                    "Channel Hide feature is in development!",
                    Snackbar.LENGTH_SHORT
                ).show()
                InfoBarButton.SEARCH -> Snackbar.make(requireView(), "Search is in development!", Snackbar.LENGTH_SHORT)
                    .show()
                else -> {}
            }
        }
    }

    /**
     * Loads the channels of the category at position; each emission of the view model flow
     * rebuilds channelAdapter through updateChannels.
     */
    val onClickCategory: (Int) -> Unit = { position ->
        if (Timber.treeCount() > 0) Timber.d("FUCK category click")
        val category = categoryAdapter.getItem(position)
        categoryPosition = position

        if (clickedChannelPosition != -1) {
            // Once a channel has been clicked, a newly opened category starts its list at the top
            // rather than at an old index.
            binding.channelList.setCurrentPosition(0)
        }

        lifecycleScope.launch {
            channelViewModel.getChannels(category).collect { updateChannels(it) }
        }
    }

    /**
     * Clicking the category already open only closes the list; adult or locked categories ask for
     * a PIN first, and the dialog's PIN field gets a PinTextWatcher given onClickCategory and the
     * position.
     */
    val onClickCategoryWithPin: (Int) -> Unit = { position ->
        val category = categoryAdapter.getItem(position)
        if (position == categoryPosition) {
            binding.tvCategoryList.close()
        } else {
            // Only flags exactly true block direct access; null counts as not adult and not
            // locked.
            if (category.adult != true && category.locked != true) {
                onClickCategory(position)
            } else {
                val dialog = requireContext().showPinDialog()
                val pinView = dialog.binding.pinView
                pinView.addTextChangedListener(PinTextWatcher(dialog, onClickCategory, position))
            }
        }
    }

    val onLongClickCategory: (Int) -> Unit = { }

    /**
     * Passed to the category list as onSave, storing the current adapter order through the view
     * model.
     */
    val saveCategoryPositions: () -> Unit = {
        lifecycleScope.launch {
            categoryViewModel.savePositions(categoryAdapter.items)
        }
    }

    val onFocusedCategory: (Boolean) -> Unit = { hasFocus ->
        categoryFocused = hasFocus
    }

    val onSelectCategory: (Int) -> Unit = { pos ->
        categorySelection = pos
    }

    /**
     * Plays the channel at position: records the positions the back key restores, updates
     * playedChannel and channelPosition, refreshes the info bar, starts playback in a coroutine
     * and reports the channel to the view model.
     */
    val onClickChannel: (Int) -> Unit = { position ->
        savedCategoryPosition = categoryPosition
        clickedChannelPosition = position

        val channel = channelAdapter.getItem(position)
        playedChannel = channel
        channelPosition = position
        updateInfoBar(binding)

        if (Timber.treeCount() > 0) Timber.d("FUCK -> $channel")
        lifecycleScope.launch {
            // play is a suspend call, so it runs inside lifecycleScope; onChannelPlayed below is
            // called without waiting for it.
            smartExoPlayer.play(channel)
        }
        channelViewModel.onChannelPlayed(channel)
    }

    val onLongClickChannel: (Int) -> Unit = {
    }

    /**
     * Choosing the channel that is already playing, with the list open, closes both lists and
     * shows the info bar rather than starting playback again; locked channels go through a PIN
     * dialog, the rest play at once.
     */
    val onClickChannelWithPin: (Int) -> Unit = { position ->
        val channel = channelAdapter.getItem(position)

        if (!::playedChannel.isInitialized) {
            // Gives playedChannel a value so the comparison below can read it; on the first click
            // channelPosition is still -1, so that click falls through to playback.
            playedChannel = channel
        }

        if (binding.channelList.isVisible && channel == playedChannel && position == channelPosition) {
            binding.tvCategoryList.close()
            binding.channelList.close()
            showInfoBar()
        } else {
            if (channel.locked == true) {
                val dialog = requireContext().showPinDialog()
                val pinView = dialog.binding.pinView
                pinView.addTextChangedListener(PinTextWatcher(dialog, onClickChannel, position))
            } else {
                onClickChannel(position)
            }
        }
    }

    val onSelectChannel: (Int) -> Unit = { pos ->
        channelSelection = pos
    }

    val onFocusedChannel: (Boolean) -> Unit = { focused ->
        channelFocused = focused
    }

    /**
     * Passed to the channel list as onSave: stores the order of the loaded channels under the
     * profile decoded from "portalUrl", with the category id taken from the first channel in the
     * list.
     */
    val saveChannelPositions: () -> Unit = {
        val channelsCurrentCategory = channelAdapter.items
        channelViewModel.savePositions(
            json.decodeFromString<Profile>(
                requireContext()._sharedPrefs().getString("portalUrl", "")!!
            ),
            Category(
                id = channelsCurrentCategory[0].categoryId,
                type = CategoryType.TV,
            ),
            channelsCurrentCategory
        )
    }

    val playerListener = object : SmartExoPlayer.Listener {
        override fun onStateChanged(state: Int) {
            // The spinner shows only while buffering and is hidden once ready; when playback ends
            // the channel list is refreshed.
            if (state == Player.STATE_BUFFERING || state == Player.STATE_READY) {
                binding.spin.isVisible = state == Player.STATE_BUFFERING
            } else if (state == Player.STATE_ENDED) {
                if (Timber.treeCount() > 0) Timber.d("FUCK ended")
                binding.channelList.refresh()
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            if (Timber.treeCount() > 0) Timber.i("onTracksInfoChanged")
        }
    }

    /**
     * Reads the profile id from the stored JSON and collects the TV categories for it; every
     * emission replaces the category adapter. Also run again when channelsChanged fires and from
     * the category menu's show button.
     */
    private suspend fun firstSetup() {
        val portalUrl = requireContext()._sharedPrefs().getString("portalUrl", "")!!
        categoryViewModel.getCategories(
            json.decodeFromString<Profile>(portalUrl).id.toString(),
            CategoryType.TV,
            false
        ).collect { setCategories(it) }
    }

    /**
     * Builds a new adapter for each list and hands it to the view, the list's base adapter and the
     * data binding, then replays the layout animation.
     */
    private fun setCategories(list: List<Category>) {
        categoryAdapter = CategoryAdapter(requireContext(), list)
        binding.tvCategoryList.adapter = categoryAdapter
        binding.tvCategoryList.setBaseAdapter(categoryAdapter)
        binding.categoryAdapter = categoryAdapter
        binding.tvCategoryList.scheduleLayoutAnimation()
    }

    /**
     * Moves channelPosition by step with wraparound: with 10 channels, 9 + 1 gives 10, which is >=
     * count, so 0; and 0 - 1 gives -1, so 9. The info bar updates at once, but the list selection
     * moves only after 80 ms with no further call, so holding a key scrolls the info bar without
     * touching the list on every step. Does nothing until a channel has played.
     */
    fun shiftChannelSelection(step: Int, binding: FragmentTvBinding) {
        if (!::playedChannel.isInitialized) return
        channelPosition += step
        if (channelPosition >= channelAdapter.count) {
            channelPosition = 0
        } else if (channelPosition < 0) {
            channelPosition = channelAdapter.count - 1
        }
        updateInfoBar(binding)
        showInfoBar()
        channelSwitchTimer.cancel()
        // Each call cancels the pending timer and starts a new one, so only the last step in a
        // fast series reaches the list.
        channelSwitchTimer = object : CountDownTimer(80, 80) {
            override fun onFinish() {
                binding.channelList.setSelection(channelPosition)
                binding.channelList.selectItem(channelAdapter, channelPosition)
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    /**
     * Shows lock or unlock to match playedChannel; the other button is set INVISIBLE, so it keeps
     * its space in the info bar layout.
     */
    fun updateLockButtons(binding: FragmentTvBinding) {
        val button: MaterialButton
        if (playedChannel.locked == true) {
            binding.infobar.findViewById<MaterialButton>(R.id.lock)!!.visibility = View.INVISIBLE
            button = binding.infobar.findViewById(R.id.unlock)!!
        } else {
            binding.infobar.findViewById<MaterialButton>(R.id.unlock)!!.visibility = View.INVISIBLE
            button = binding.infobar.findViewById(R.id.lock)!!
        }
        button.visible()
    }

    /**
     * Replaces the channel adapter; callers that hold an index into the old list should keep in
     * mind that positions refer to the new list afterwards.
     */
    fun updateChannels(channelList: List<Channel>) {
        channelAdapter = ChannelAdapter(requireContext(), channelList)
        binding.channelList.adapter = channelAdapter
        binding.channelList.setBaseAdapter(channelAdapter)
        binding.channelList.scheduleLayoutAnimation()
    }

    fun openChannelList() {
        binding.channelList.open()
    }

    /**
     * The info bar is shown even when no channel has played; the favorite label and focus are set
     * only once playedChannel exists.
     */
    fun showInfoBar() {
        binding.infobar.show(5000)
        if (!::playedChannel.isInitialized) return
        if (playedChannel.isFavorite == true) {
            binding.infobar.setFavoriteText("Delete Fav")
        } else {
            binding.infobar.setFavoriteText("Add Fav")
        }
        // Focus is requested in a coroutine on the main thread, so it runs after the current event
        // has been handled and the bar is on screen.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.infobar.binding.favorite.requestFocus()
        }
    }

    /**
     * Back closes the topmost layer in order: info bar, then category list; with no channel list
     * open it asks to exit; otherwise both lists return to the positions saved at the last channel
     * click and the channel list closes.
     */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)
        if (binding.infobar.isVisible) {
            binding.infobar.hide()
        } else if (binding.tvCategoryList.isVisible) {
            binding.tvCategoryList.close()
        } else if (!binding.channelList.isVisible) {
            ExitDialog().show(childFragmentManager, "exit")
        } else {
            binding.tvCategoryList.setCurrentPosition(savedCategoryPosition)
            binding.tvCategoryList.refresh()
            binding.channelList.setCurrentPosition(clickedChannelPosition)
            channelAdapter.setSelectedPosition(clickedChannelPosition)
            channelAdapter.notifyDataSetChanged()
            channelAdapter.notifyDataSetChanged()
            binding.channelList.close()
        }
    }

    /**
     * Setup order matters: profile and stalkerPath are read first, then the lists get empty
     * adapters and callbacks, the player is bound to the view and lifecycle, and only then does
     * the subclass hook run. The categories load in a coroutine, so they arrive after this method
     * returns.
     */
    override fun onCreateViewExtra() {
        channelViewModel.serverType = serverType

        profile = json.decodeFromString<Profile>(
            requireContext()._sharedPrefs().getString("portalUrl", "")!!
        )
        profileId = profile.id.toString()

        // When the stored value is missing or is not a JSON string, decoding throws; the catch
        // writes the JSON encoding of an empty string under the key, so the decode below reads
        // valid JSON.
        try {
            json.decodeFromString<String>(
                requireContext()._sharedPrefs().getString("stalkerPath", "")!!
            )
        } catch (e: Exception) {
            val preferences = requireContext()._sharedPrefs()
            val emptyPath = json.encodeToString("")
            val editor = preferences.edit()
            editor.putString("stalkerPath", emptyPath)
            editor.apply()
            e.printStackTrace()
        }
        stalkerPath = json.decodeFromString<String>(
            requireContext()._sharedPrefs().getString("stalkerPath", "")!!
        )
        if (Timber.treeCount() > 0) Timber.d(stalkerPath)

        categoryAdapter = CategoryAdapter(
            requireContext(),
            R.layout.item_category,
            R.drawable.category_selected,
            emptyList()
        )
        binding.tvCategoryList.adapter = categoryAdapter
        // a view built anew (back from the EPG) lists no channels: no category is open
        categoryPosition = -1

        // Started before setup() is given the callbacks, but the collection runs later on the
        // lifecycle scope.
        lifecycleScope.launch {
            firstSetup()
        }
        binding.tvCategoryList.setup(
            onSelect = onSelectCategory,
            onClick = onClickCategoryWithPin,
            onLongClick = onLongClickCategory,
            onFocused = onFocusedCategory,
            onSave = saveCategoryPositions,
            profileId = json.decodeFromString<Profile>(
                requireContext()._sharedPrefs().getString("portalUrl", "")!!
            ).id.toString()
        )

        // Adding the handler as an observer of the view lifecycle, not the fragment's, ties the
        // player to the view's create/destroy cycle.
        playerLifeCycleHandler = PlayerLifecycleHandler(smartExoPlayer)
        smartExoPlayer.listener = playerListener
        smartExoPlayer.playerView = binding.exoPlayerView
        viewLifecycleOwner.lifecycle.addObserver(playerLifeCycleHandler)

        channelAdapter = ChannelAdapter(requireContext(), emptyList())
        binding.channelList.adapter = channelAdapter
        binding.channelList.setup(
            onSelect = onSelectChannel,
            onClick = onClickChannelWithPin,
            onLongClick = onLongClickChannel,
            onFocused = onFocusedChannel,
            onSave = saveChannelPositions,
            profileId = json.decodeFromString<Profile>(
                requireContext()._sharedPrefs().getString("portalUrl", "")!!
            ).id.toString()
        )

        binding.infobar.setListener(infoBarListener)
        createViewExtra()

        // Any change to channels reloads the category list from the start.
        channelViewModel.channelsChanged.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                firstSetup()
            }
        }

        // When isEnabled is true, part of the info bar layout is hidden for good; the same flag
        // gates the up/down keys below.
        if (isEnabled) {
            binding.infobar.binding.relativeLayout.gone()
        }
    }

    /**
     * Dispatches remote keys in three passes: the main when over key codes, then number-key
     * channel entry, then colour keys for LIVING servers. Checks marked isFirstPress ignore
     * auto-repeat, so holding a key does not open lists again and again.
     */
    override fun onKeyDownEvent(event: KeyDownEvent) {
        super.onKeyDownEvent(event)
        if (Timber.treeCount() > 0) Timber.i(event.toString())
        // A null KeyEvent counts as a first press.
        val isFirstPress = (event.keyEvent?.repeatCount ?: 0) == 0

        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> if (isFirstPress) {
                hideInfoBar()
                binding.channelList.open()
            }

            KeyEvent.KEYCODE_MENU -> when {
                channelFocused -> openChannelEventsMenu()
                categoryFocused -> openCategoryEventsMenu()
                else -> ExitDialog().show(childFragmentManager, "exit")
            }

            // Page/channel up steps forward and page/channel down steps back through the loaded
            // channel list; both wrap around.
            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> shiftChannelSelection(1, binding)

            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> shiftChannelSelection(-1, binding)

            // With the info bar layout hidden and no channel list open, up and down also step
            // through channels and move focus to the favorite button.
            KeyEvent.KEYCODE_DPAD_UP -> if (isEnabled && !binding.channelList.isVisible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.infobar.binding.favorite.requestFocus()
                }
                if (!binding.channelList.isVisible) {
                    shiftChannelSelection(1, binding)
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> if (isEnabled && !binding.channelList.isVisible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.infobar.binding.favorite.requestFocus()
                }
                if (!binding.channelList.isVisible) {
                    shiftChannelSelection(-1, binding)
                }
            }

            // Left opens the category list beside an open channel list, or opens the channel list
            // when the info bar is gone.
            KeyEvent.KEYCODE_DPAD_LEFT -> if (isFirstPress && binding.channelList.isVisible) {
                binding.tvCategoryList.open()
            } else if (isFirstPress && binding.infobar.isGone) {
                binding.channelList.open()
            }

            KeyEvent.KEYCODE_F1, KeyEvent.KEYCODE_INFO -> showInfoBar()

            KeyEvent.KEYCODE_F2 -> if (::playedChannel.isInitialized) {
                val bundle = Bundle()
                bundle.putParcelable("channel", playedChannel)
                navigateTo(selectFavCategoryActionId, bundle)
            }

            KeyEvent.KEYCODE_F3 -> if (::playedChannel.isInitialized) navigateTo(epgActionId, bundleOf("channel" to playedChannel))

            KeyEvent.KEYCODE_F4 -> {
                if (Timber.treeCount() > 0) Timber.i("Now in Tv Fragment, no navigate!")
            }

            KeyEvent.KEYCODE_F6 -> navigateTo(epgActionId)

            KeyEvent.KEYCODE_F7 -> navigateTo(movieActionId)

            // Either branch ends with the category list open; when the channel list was closed it
            // is opened as well.
            KeyEvent.KEYCODE_F8 -> if (isFirstPress && binding.channelList.isVisible) {
                binding.tvCategoryList.open()
            } else if (isFirstPress && binding.channelList.isGone) {
                binding.tvCategoryList.open()
                binding.channelList.open()
            }

            KeyEvent.KEYCODE_F9 -> {
                if (binding.channelList.isVisible && channelFocused) {
                    binding.channelList.toggleMoveMode()
                }
                if (binding.tvCategoryList.isVisible && categoryFocused) {
                    binding.tvCategoryList.toggleMoveMode()
                }
            }

            // Lock toggling goes to the focused open channel list first, then the focused open
            // category list, else to the channel that is playing, if there is one.
            KeyEvent.KEYCODE_F10 -> if (binding.channelList.isVisible && channelFocused) {
                toggleChannelLock(channelSelection)
            } else if (binding.tvCategoryList.isVisible && categoryFocused) {
                toggleCategoryLock(categorySelection)
            } else if (channelPosition != -1) {
                toggleChannelLock(channelPosition)
            }
        }

        // Digits build a channel number while both lists are closed; a sixth digit restarts the
        // entry from that digit alone, so "12345" followed by 6 becomes "6".
        if (isNumberKey(event.keyCode) && binding.channelList.isGone && binding.tvCategoryList.isGone) {
            binding.channelText.visible()
            hideInfoBar()
            channelNumberInput += keyToNumber(event.keyCode)
            if (channelNumberInput.length > 5) {
                channelNumberInput = ""
                channelNumberInput += keyToNumber(event.keyCode)
            }
            channelNumberTimer.cancel()
            // Each digit restarts the 1.5 s window; when it ends without another digit, the typed
            // number minus one is selected in the channel list. The info bar appears only for
            // numbers from 1 to the channel count, then the input is cleared and hidden.
            channelNumberTimer = object : CountDownTimer(1500, 1500) {
                override fun onFinish() {
                    val count = channelAdapter.count
                    binding.channelList.selectItem(channelAdapter, channelNumberInput.toInt() - 1)
                    if (channelNumberInput.toInt() in 1..count) {
                        showInfoBar()
                    }
                    channelNumberInput = ""
                    binding.channelText.text = channelNumberInput
                    binding.channelText.gone()
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.channelText.text = channelNumberInput.trim()
                }
            }.start()
        }

        // On LIVING servers the colour keys map to EPG, movies and settings, and blue opens the
        // simple exit dialog; any other key returns without navigating.
        if (serverType == ServerType.LIVING) {
            val action = when (event.keyCode) {
                KeyEvent.KEYCODE_PROG_RED -> epgActionId
                KeyEvent.KEYCODE_PROG_GREEN -> movieActionId
                KeyEvent.KEYCODE_PROG_YELLOW -> settingsActionId
                KeyEvent.KEYCODE_PROG_BLUE -> {
                    SimpleExitDialog().show(childFragmentManager, "simpleExit2")
                    return
                }
                else -> return
            }
            navigateTo(action)
        }
    }

    /**
     * Builds the per-channel menu for the highlighted channel (channelSelection, not the one
     * playing). A hidden channel's label wins over a locked one, since the hidden check runs
     * second.
     */
    private fun openChannelEventsMenu() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val menuBinding = FragmentChannelMenuBinding.inflate(LayoutInflater.from(context))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(menuBinding.root)
        dialog.show()

        val position = channelSelection
        val channel = channelAdapter.getItem(position)
        menuBinding.position = position
        menuBinding.channel = channel
        if (channel.locked == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_unlock)
            menuBinding.lockButton.text = getString(R.string.unlock)
        }
        if (channel.hidden == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_visible)
            menuBinding.lockButton.text = getString(R.string.show)
        }

        // Runs the action first and then dismisses; the info button instead dismisses before
        // navigating.
        val clickWithDismiss = { action: () -> Unit ->
            action()
            dialog.dismiss()
        }
        menuBinding.favoriteButton.setOnClickListener {
            clickWithDismiss { navigateTo(selectFavCategoryActionId, bundleOf("channel" to channel)) }
        }
        menuBinding.lockButton.setOnClickListener {
            // Reads channelSelection when clicked rather than using the captured position, so it
            // follows any selection change made meanwhile.
            clickWithDismiss { toggleChannelLock(channelSelection) }
        }
        menuBinding.moveButton.setOnClickListener {
            clickWithDismiss { binding.channelList.toggleMoveMode() }
        }
        menuBinding.infoButton.setOnClickListener {
            dialog.dismiss()
            navigateTo(epgActionId, bundleOf("channel" to channel))
        }
        menuBinding.closeButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Same layout of menu for the highlighted category; its lock and open buttons use the position
     * captured when the menu opened, and show reloads the categories.
     */
    private fun openCategoryEventsMenu() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val menuBinding = AbstractCategoryEditBinding.inflate(LayoutInflater.from(context))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(menuBinding.root)
        dialog.show()

        val position = categorySelection
        val category = categoryAdapter.getItem(position)
        if (category.locked == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_unlock)
            menuBinding.lockButton.text = getString(R.string.unlock)
        }
        if (category.hidden == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_visible)
            menuBinding.lockButton.text = getString(R.string.show)
        }

        val clickWithDismiss = { action: () -> Unit ->
            action()
            dialog.dismiss()
        }
        menuBinding.saveButton.setOnClickListener {
            clickWithDismiss { binding.tvCategoryList.toggleMoveMode() }
        }
        menuBinding.lockButton.setOnClickListener {
            clickWithDismiss { toggleCategoryLock(position) }
        }
        menuBinding.openButton.setOnClickListener {
            clickWithDismiss { onClickCategoryWithPin(position) }
        }
        menuBinding.showButton.setOnClickListener {
            clickWithDismiss { lifecycleScope.launch { firstSetup() } }
        }
        menuBinding.editButton.setOnClickListener { }
        menuBinding.closeButton.setOnClickListener { dialog.dismiss() }
    }

    fun hideInfoBar() {
        binding.infobar.hide()
    }

    /**
     * The view model is called first; the adapter item's flag is then set to the negation of
     * category.locked as read after that call, and the list redrawn.
     */
    fun toggleCategoryLock(position: Int) {
        val category = categoryAdapter.getItem(position)
        categoryViewModel.toggleLock(category)
        categoryAdapter.items[position].locked = category.locked != true
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * The new lock state is computed before anything changes, then sent to the view model, written
     * into the adapter item and reported in a snackbar. The info bar buttons are refreshed from
     * playedChannel, not from the toggled channel.
     */
    fun toggleChannelLock(position: Int) {
        val channel = channelAdapter.getItem(position)
        val lock = channel.locked != true
        channelViewModel.setLocked(lock, channel)
        channelAdapter.items[position].locked = lock
        channelAdapter.notifyDataSetChanged()
        ChannelOperationSnackbar.showChannelOperation(
            this,
            if (lock) ChannelActionType.LOCK_CHANNEL else ChannelActionType.UNLOCK_CHANNEL,
            channel
        )
        updateLockButtons(binding)
    }

    abstract fun createViewExtra()

    /**
     * Shows the channel at channelPosition with its 1-based number: index 0 is shown as 1. Any
     * exception from the lookup or button update is logged rather than thrown, so a stale index
     * leaves the bar as it was.
     */
    fun updateInfoBar(binding: FragmentTvBinding) {
        try {
            binding.infobar.binding.channel = channelAdapter.getItem(channelPosition)
            binding.infobar.binding.number = channelPosition + 1
            updateLockButtons(binding)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * When true, part of the info bar is hidden and the up/down keys switch channels.
     */
    abstract val isEnabled: Boolean

    abstract val serverType: ServerType

    /**
     * Navigation action ids passed to navigateTo by the info bar, the key handler and the channel
     * menu.
     */
    abstract val addCategoryActionId: Int

    abstract val epgActionId: Int

    abstract val selectFavCategoryActionId: Int

    abstract val movieActionId: Int

    abstract val seriesActionId: Int

    abstract val settingsActionId: Int
}
