/*
 * Drives a live TV screen in which a category list, a channel list and an info bar sit over the
 * player, and all input arrives through onKeyDownEvent. onCreateViewExtra installs empty adapters
 * and the click, select, focus and save callbacks. It then launches firstSetup, which fills the
 * categories and loads the channels of the last saved category. Clicks pass through PIN-checking
 * wrappers before a category loads its channels or a channel becomes playedChannel. channelIndex,
 * the selected positions and the previous indices are shared by the key handler, the back handler
 * and the long-press menus, which all read and move them. Subclasses supply navigation
 * destinations, the server type and whether up and down keys zap channels.
 */
package com.jalvavia.mytv.ui.tv

import app.ui.channelops.ChannelOperationSnackbar
import lists.CategoryAdapter
import lists.ChannelAdapter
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
import com.google.android.material.button.MaterialButton
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.exit.ExitDialog
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.tv.ext.ChannelActionType
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import databinding.AbstractCategoryEditBinding
import databinding.FragmentChannelMenuBinding as ChannelMenuBinding
import databinding.PlayerBindingBase as ModernTvBinding
import events.KeyDownEvent
import keyext.isNumberKey
import keyext.keyToNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import listext.selectItem
import timber.log.Timber
import category.CategoryItem
import vb.PinTextWatcher
import navigation.navigate
import navext.showPinDialog
import extensions.hide as gone
import extensions.show as visible

/**
 * Base fragment for the modern TV screen. Subclasses only provide the navigation ids, the server
 * type and the channel-mode flag used by the key handler.
 */
abstract class BaseModernTvFragment : BaseFragment<ModernTvBinding>(R.layout.fragment_modern_tv) {
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var channelAdapter: ChannelAdapter
    /**
     * Set by the first channel click or by onClickChannelWithPin. Code that needs it checks
     * isInitialized first, and before any play nextChannel, showInfoBar and F2/F3 do nothing.
     */
    lateinit var playedChannel: Channel
    lateinit var profileId: String
    /**
     * Decoded from the JSON string stored under "stalkerPath". onCreateViewExtra rewrites that
     * stored value first if it cannot be decoded.
     */
    lateinit var stalkerPath: String

    val categoryViewModel by viewModels<CategoryVM>()

    val channelViewModel by activityViewModels<ChannelVM>()

    /**
     * Index of the playing channel in channelAdapter. It stays -1 until a channel is played, which
     * keeps F10 from locking a channel and makes the first click in onClickChannelWithPin take the
     * play path.
     */
    private var channelIndex = -1
    private var selectedCategoryIndex = -1
    @JvmField
    var selectedChannelIndex = -1
    private var selectedCategoryPosition = -1
    /**
     * The category and channel positions at the time of the last play. The back handler restores
     * them when the channel list closes.
     */
    private var previousCategoryIndex = -1
    private var previousChannelIndex = -1
    /**
     * Digits typed so far for a direct channel jump. It is reset when numberInputTimer finishes.
     */
    private var channelNumberInput = ""

    private var categoryFocused = false
    private var channelFocused = false

    abstract fun getChannelNavId(): Int
    abstract fun getLayoutNavId(): Int
    abstract fun getCategoryNavId(): Int
    abstract fun getChannelMenuNavId(): Int
    abstract fun getSettingsNavId(): Int
    abstract fun getPlayerNavId(): Int
    abstract fun isChannelMode(): Boolean

    abstract fun getServerType(): ServerType

    /**
     * Starts as a running no-op timer so the first digit can cancel it and install the real one
     * without a null check.
     */
    private var numberInputTimer: CountDownTimer = object : CountDownTimer(1500, 1500) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {}
    }.start()
    /**
     * Holds the pending delayed list selection for channel zapping. nextChannel replaces it with a
     * new instance on each step.
     */
    private var channelSwitchTimer: CountDownTimer = object : CountDownTimer(80, 80) {
        override fun onFinish() {
            binding.channelList.setSelection(channelIndex)
            binding.channelList.selectItem(channelAdapter, channelIndex)
        }

        override fun onTick(millisUntilFinished: Long) {
        }

    }.start()

    /**
     * Runs after the timer properties above are initialized, so this initial timer is stopped
     * before its onFinish can touch the binding.
     */
    init {
        channelSwitchTimer.cancel()
    }

    /**
     * Shows the info bar first, so it appears even before any channel has played. After a play it
     * also labels the favorite button and focuses it.
     */
    fun showInfoBar() {
        binding.infobar.show(5000)
        if (!this::playedChannel.isInitialized) return
        binding.infobar.setFavoriteText(if (playedChannel.isFavorite == true) "Delete Fav" else "Add Fav")
        // Posting the focus request through a launch on Dispatchers.Main runs it after the current
        // work, once the shown info bar can take focus.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.infobar.binding.favorite.requestFocus()
        }

    }

    fun hideInfoBar() {
        binding.infobar.hide()
    }

    /**
     * The change is handed to the view model, and the adapter row is updated and redrawn directly,
     * so the lock icon changes without reloading the categories.
     */
    fun toggleCategoryLock(position: Int) {
        val category = categoryAdapter.getItem(position)
        categoryViewModel.toggleLock(category)
        categoryAdapter.items[position].locked = category.locked != true
        categoryAdapter.notifyDataSetChanged()
    }

    fun toggleChannelLock(position: Int) {
        val channel = channelAdapter.getItem(position)
        // A null locked counts as unlocked, so the first toggle of such a channel locks it.
        val lock = channel.locked != true
        channelViewModel.setLocked(lock, channel)
        channelAdapter.items[position].locked = lock
        channelAdapter.notifyDataSetChanged()
        ChannelOperationSnackbar.showChannelOperation(
                this,
                if (lock) ChannelActionType.LOCK_CHANNEL
                else ChannelActionType.UNLOCK_CHANNEL, channel
        )
        // The info bar buttons follow playedChannel, not the toggled row, so they change only when
        // the playing channel is the one toggled.
        updateLockButtons(binding)
    }

    /**
     * Exactly one of the lock and unlock buttons is visible. The hidden one is INVISIBLE rather
     * than gone, so it keeps its space in the layout.
     */
    fun updateLockButtons(binding: ModernTvBinding) {
        if (playedChannel.locked == true) {
            binding.infobar.findViewById<MaterialButton>(R.id.lock)!!.visibility = View.INVISIBLE
            binding.infobar.findViewById<MaterialButton>(R.id.unlock)!!.visible()
        } else {
            binding.infobar.findViewById<MaterialButton>(R.id.unlock)!!.visibility = View.INVISIBLE
            binding.infobar.findViewById<MaterialButton>(R.id.lock)!!.visible()
        }

    }


    /**
     * The number shown is one-based, so index 0 is shown as 1. Any exception from the lookup or
     * from updateLockButtons is logged and the bar keeps its previous content.
     */
    fun updateChannelInfo(binding: ModernTvBinding) {
        try {
            binding.infobar.binding.channel = channelAdapter.getItem(channelIndex)
            binding.infobar.binding.number = channelIndex + 1
            updateLockButtons(binding)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Loads the first emission of the category's channel list and installs it as a new adapter.
     * After a channel has been played, the channel list position is also reset to 0.
     */
    private val onClickCategory: (Int) -> Unit = { position ->
        if (Timber.treeCount() > 0) {
            Timber.d("FUCK category click")
        }
        val item = categoryAdapter.getItem(position)
        selectedCategoryIndex = position
        if (previousChannelIndex != -1) {
            binding.channelList.setCurrentPosition(0)
        }
        lifecycleScope.launch {
            // first() takes one snapshot of the channel flow, so later changes to that category's
            // channels do not reach the list.
            val channels = channelViewModel.getChannels(
                    item
            ).first()
            setChannels(channels)
        }
    }

    private val onClickCategoryWithPin: (Int) -> Unit = { position ->
        val item = categoryAdapter.getItem(position)
        if (position == selectedCategoryIndex) {
            // Clicking the category that is already open just closes the category list, and
            // nothing reloads.
            binding.tvCategoryList.close()
        } else {
            // A null adult or locked counts as false. If either one is true, the PIN dialog is
            // required before the category opens.
            if (item.adult != true && item.locked != true) {
                onClickCategory.invoke(position)
            } else {
                val dialog = requireContext().showPinDialog()
                // PinTextWatcher gets onClickCategory and the position, so a correct PIN opens the
                // category through the same path as an unlocked one.
                dialog.binding.pinView.addTextChangedListener(PinTextWatcher(dialog, onClickCategory, position))
            }
        }
    }

    private val onLongClickCategory: (Int) -> Unit = {
    }

    /**
     * Saves the current row order of the category adapter, for example after the list has been
     * reordered in move mode.
     */
    private val onSaveCategoryPositions: () -> Unit = {
        lifecycleScope.launch {
            categoryViewModel.savePositions(categoryAdapter.items)
        }
    }

    private val onFocusedCategory: (Boolean) -> Unit = { isFocused ->
        categoryFocused = isFocused
    }

    private val onSelectCategory: (Int) -> Unit = { position ->
        selectedCategoryPosition = position
    }

    /**
     * Builds a new adapter for each category list, and the data binding also gets it, so nothing
     * else should keep the old instance.
     */
    private fun setCategories(categories: List<CategoryItem>) {
        categoryAdapter = CategoryAdapter(
                requireContext(),
                categories
        )
        binding.tvCategoryList.setAdapter(categoryAdapter)
        binding.tvCategoryList.setBaseAdapter(categoryAdapter)
        binding.categoryAdapter = categoryAdapter
        binding.tvCategoryList.scheduleLayoutAnimation()
    }

    /**
     * Plays the channel at position. The previous indices are recorded here for the back handler
     * before channelIndex and playedChannel change.
     */
    private val onClickChannel: (Int) -> Unit = { position ->
        previousCategoryIndex = selectedCategoryIndex
        previousChannelIndex = position
        val item = channelAdapter.getItem(position)
        playedChannel = item
        channelIndex = position
        updateChannelInfo(binding)
        if (Timber.treeCount() > 0) {
            Timber.d("FUCK -> $item")
        }
        lifecycleScope.launch {
            // Setting binding.channel puts the item into the bound layout, and the list highlight
            // moves to the played row.
            binding.channel = item
            binding.channelList.selectItem(channelAdapter, position)
        }
        channelViewModel.onChannelPlayed(item)
    }

    private val onLongClickChannel: (Int) -> Unit = {
    }

    /**
     * Initializing playedChannel to the clicked item on the first click lets the comparison below
     * run. Because channelIndex is still -1, that first click still plays.
     */
    private val onClickChannelWithPin: (Int) -> Unit = { position ->
        val item = channelAdapter.getItem(position)
        if (!this::playedChannel.isInitialized) {
            playedChannel = item
        }
        if (binding.channelList.isVisible && item == playedChannel && position == channelIndex) {
            binding.tvCategoryList.close()
            binding.channelList.close()
            showInfoBar()
        } else {
            // A null locked counts as unlocked. A locked channel plays only through the PIN
            // dialog, which is given onClickChannel and the position.
            if (item.locked == true) {
                val dialog = requireContext().showPinDialog()
                dialog.binding.pinView.addTextChangedListener(PinTextWatcher(dialog, onClickChannel, position))
            } else {
                onClickChannel.invoke(position)
            }
        }
    }

    /**
     * Moving the highlight also sets binding.channel, so the layout shows the highlighted item
     * before it is played.
     */
    private val onSelectChannel: (Int) -> Unit = { position ->
        selectedChannelIndex = position
        val item = channelAdapter.getItem(position)
        binding.channel = item
    }

    private val onFocusedChannel: (Boolean) -> Unit = { isFocused ->
        channelFocused = isFocused
    }

    /**
     * The category id comes from the first channel, so the adapter must hold at least one channel
     * and all channels are saved under that category. The profile is decoded again from the
     * "portalUrl" preference on each save.
     */
    private val onSaveChannelPositions: () -> Unit = {
        val channels = channelAdapter.items
        channelViewModel.savePositions(
                json.decodeFromString<Profile>(requireContext().sharedPrefs().getString("portalUrl", "")!!),
                CategoryItem(id = channels[0].categoryId, type = CategoryType.TV),
                channels
        )
    }

    /**
     * Like setCategories, this creates a new adapter each time, so channelIndex and
     * selectedChannelIndex keep their numbers but now refer to rows of the new list.
     */
    fun setChannels(channels: List<Channel>) {
        channelAdapter = ChannelAdapter(requireContext(), channels)
        binding.channelList.setAdapter(channelAdapter)
        binding.channelList.setBaseAdapter(channelAdapter)
        binding.channelList.scheduleLayoutAnimation()
    }

    /**
     * Moves channelIndex by the given step and wraps at both ends. With 10 channels, index 9 plus
     * 1 becomes 0, and index 0 minus 1 becomes 9. The info bar updates at once, but list selection
     * and scrolling wait 80 ms. Before any channel has been played nothing moves.
     */
    fun nextChannel(step: Int, binding: ModernTvBinding) {
        if (!this::playedChannel.isInitialized) return
        channelIndex += step
        if (channelIndex >= channelAdapter.getCount()) {
            channelIndex = 0
        } else if (channelIndex < 0) {
            channelIndex = channelAdapter.getCount() - 1
        }


        updateChannelInfo(binding)

        showInfoBar()
        // Cancelling before restarting means a burst of key presses settles the list only once.
        // Three Channel Up presses within 80 ms move channelIndex by 3 but select the row a single
        // time.
        channelSwitchTimer.cancel()
        channelSwitchTimer = object : CountDownTimer(80, 80) {
            override fun onFinish() {
                binding.channelList.setSelection(channelIndex)
                binding.channelList.selectItem(channelAdapter, channelIndex)
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }.start()
    }

    /**
     * Back closes one layer at a time: the info bar first, then the category list, then the
     * channel list, and only when all are closed does the exit dialog appear.
     */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)
        if (binding.infobar.isVisible) {
            hideInfoBar()
        } else {
            if (binding.tvCategoryList.isVisible) {
                binding.tvCategoryList.close()
            } else if (binding.channelList.isVisible) {


                // Before the channel list closes, both lists return to the positions of the last
                // play, so reopening the list starts at the playing channel rather than the last
                // row browsed.
                binding.tvCategoryList.setCurrentPosition(previousCategoryIndex)
                binding.tvCategoryList.refresh()
                binding.channelList.setCurrentPosition(previousChannelIndex)
                channelAdapter.setSelectedPosition(previousChannelIndex)
                channelAdapter.notifyDataSetChanged()
                channelAdapter.notifyDataSetChanged()
                binding.channelList.close()
            } else {
                ExitDialog().show(childFragmentManager, "exit")
            }
        }
    }

    /**
     * Preferences are read in a fixed order: the profile from "portalUrl", then "stalkerPath",
     * which is repaired if it does not decode. The lists are wired after the data load has been
     * launched.
     */
    override fun onCreateViewExtra() {
        channelViewModel.serverType = getServerType()
        val profile = json.decodeFromString<Profile>(requireContext().sharedPrefs().getString("portalUrl", "")!!)
        profileId = profile.id.toString()
        try {
            // This decode only tests whether the stored value is a valid JSON string, and the
            // result is discarded.
            json.decodeFromString<String>(requireContext().sharedPrefs().getString("stalkerPath", "")!!)
        } catch (e: Exception) {
            val preferences = requireContext().sharedPrefs()
            // A JSON-encoded empty string replaces the unreadable value, so the decode below can
            // no longer fail on that stored value.
            val emptyPath = json.encodeToString("")
            preferences.edit().putString("stalkerPath", emptyPath).apply()
            e.printStackTrace()
        }
        stalkerPath = json.decodeFromString(requireContext().sharedPrefs().getString("stalkerPath", "")!!)
        if (Timber.treeCount() > 0) {
            Timber.d(stalkerPath)
        }
        // firstSetup fills the lists asynchronously and replaces the empty adapters created below
        // through setCategories and setChannels.
        lifecycleScope.launch {
            firstSetup()
        }
        // Empty adapters give both lists something to bind to until firstSetup delivers real data.
        categoryAdapter = CategoryAdapter(requireContext(), R.layout.item_category, R.drawable.category_selected, listOf())
        binding.tvCategoryList.setAdapter(categoryAdapter)
        binding.tvCategoryList.setup(
                onSelect = onSelectCategory,
                onClick = onClickCategoryWithPin,
                onLongClick = onLongClickCategory,
                onFocused = onFocusedCategory,
                onSave = onSaveCategoryPositions,
                profileId = json.decodeFromString<Profile>(
                        requireContext().sharedPrefs().getString("portalUrl", "")!!
                ).id.toString()
        )
        channelAdapter = ChannelAdapter(requireContext(), listOf())
        binding.channelList.setAdapter(channelAdapter)
        binding.channelList.setup(
                onSelect = onSelectChannel,
                onClick = onClickChannelWithPin,
                onLongClick = onLongClickChannel,
                onFocused = onFocusedChannel,
                onSave = onSaveChannelPositions,
                profileId = profileId
        )
    }

    /**
     * The menu acts on selectedChannelIndex, the highlighted row, not on the channel playing.
     */
    private fun openChannelEventsMenu() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val menuBinding = ChannelMenuBinding.inflate(LayoutInflater.from(context))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(menuBinding.root)
        dialog.show()
        val position = selectedChannelIndex
        val item = channelAdapter.getItem(position)
        menuBinding.position = position
        menuBinding.channel = item
        if (item.locked == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_unlock)
            menuBinding.lockButton.text = getString(R.string.unlock)
        }
        // The hidden check runs after the locked check, so a channel that is both hidden and
        // locked shows the "show" label and icon.
        if (item.hidden == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_visible)
            menuBinding.lockButton.text = getString(R.string.show)
        }
        // Each menu action dismisses the dialog before it runs, so any dialog or info bar that the
        // action opens is not covered by the menu.
        fun clickWithDismiss(action: () -> Unit) {
            dialog.dismiss()
            action()
        }
        menuBinding.infoButton.setOnClickListener { clickWithDismiss { showInfoBar() } }
        // The index is read when the button is clicked, not when the menu was built.
        menuBinding.lockButton.setOnClickListener { clickWithDismiss { toggleChannelLock(selectedChannelIndex) } }
        menuBinding.saveButton.setOnClickListener { clickWithDismiss { onSaveChannelPositions() } }
        menuBinding.playButton.setOnClickListener {
            dialog.dismiss()
            // The index is looked up again from the item, and the play goes through the PIN check
            // like a normal click.
            onClickChannelWithPin(channelAdapter.items.indexOf(item))
        }
        menuBinding.closeButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Built the same way as the channel menu, but every action uses the category position captured
     * when the menu opened.
     */
    private fun openCategoryEventsMenu() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        val menuBinding = AbstractCategoryEditBinding.inflate(LayoutInflater.from(context))
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(menuBinding.root)
        dialog.show()
        val position = selectedCategoryPosition
        val item = categoryAdapter.getItem(position)
        if (item.locked == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_unlock)
            menuBinding.lockButton.text = getString(R.string.unlock)
        }
        if (item.hidden == true) {
            menuBinding.lockButton.setIconResource(R.drawable.ic_visible)
            menuBinding.lockButton.text = getString(R.string.show)
        }
        fun clickWithDismiss(action: () -> Unit) {
            dialog.dismiss()
            action()
        }
        menuBinding.saveButton.setOnClickListener { clickWithDismiss { onSaveCategoryPositions() } }
        menuBinding.lockButton.setOnClickListener { clickWithDismiss { toggleCategoryLock(position) } }
        menuBinding.openButton.setOnClickListener { clickWithDismiss { onClickCategoryWithPin(position) } }
        menuBinding.showButton.setOnClickListener { clickWithDismiss { binding.tvCategoryList.open() } }
        menuBinding.editButton.setOnClickListener { }
        menuBinding.closeButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * First a key-specific action runs, then digit handling, then color keys for the LIVING server
     * type. So one key can trigger more than one of these blocks.
     */
    override fun onKeyDownEvent(event: KeyDownEvent) {
        super.onKeyDownEvent(event)
        if (Timber.treeCount() > 0) {
            Timber.i(event.toString())
        }
        // True only for the first press, not for auto-repeats from a held key. A KeyDownEvent with no
        // keyEvent counts as a first press.
        val isFirstPress = (event.keyEvent?.repeatCount ?: 0) == 0
        when (event.keyCode) {
            // Select only opens the channel list on a first press, so holding the key does not
            // keep reopening it.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (isFirstPress) {
                    hideInfoBar()
                    binding.channelList.open()
                }
            }

            // The menu follows list focus: channel first, then category, and otherwise the exit
            // dialog.
            KeyEvent.KEYCODE_MENU -> {
                if (channelFocused) {
                    openChannelEventsMenu()
                } else if (categoryFocused) {
                    openCategoryEventsMenu()
                } else {
                    ExitDialog().show(childFragmentManager, "exit")
                }
            }

            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> nextChannel(1, binding)

            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> nextChannel(-1, binding)

            // In channel mode with the channel list closed, Up zaps to the next channel and Down
            // to the previous one. While the list is open the keys are left to the list.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (isChannelMode()) {
                    if (!binding.channelList.isVisible) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.infobar.binding.favorite.requestFocus()
                        }
                        if (!binding.channelList.isVisible) {
                            nextChannel(1, binding)
                        }
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (isChannelMode()) {
                    if (!binding.channelList.isVisible) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.infobar.binding.favorite.requestFocus()
                        }
                        if (!binding.channelList.isVisible) {
                            nextChannel(-1, binding)
                        }
                    }
                }

            }

            // On a first press, Left opens the category list when the channel list is open. When
            // the channel list is closed and the info bar is gone, Left opens the channel list
            // instead.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (isFirstPress && binding.channelList.isVisible) {
                    binding.tvCategoryList.open()
                } else if (isFirstPress && binding.infobar.isGone) {
                    binding.channelList.open()
                }
            }

            KeyEvent.KEYCODE_F1, KeyEvent.KEYCODE_INFO -> showInfoBar()

            // F2 passes the playing channel as a parcelable in the bundle, and F3 does the same
            // through bundleOf. Both do nothing before a play.
            KeyEvent.KEYCODE_F2 -> if (this::playedChannel.isInitialized) {
                val bundle = Bundle()
                bundle.putParcelable("channel", playedChannel)
                navigate(getChannelMenuNavId(), bundle)
            }

            KeyEvent.KEYCODE_F3 -> if (this::playedChannel.isInitialized) navigate(getChannelNavId(), bundleOf("channel" to playedChannel))

            KeyEvent.KEYCODE_F4 -> {
                if (Timber.treeCount() > 0) {
                    Timber.i("Now in Tv Fragment, no navigate!")
                }
            }

            KeyEvent.KEYCODE_F6 -> navigate(getCategoryNavId())

            KeyEvent.KEYCODE_F7 -> navigate(getSettingsNavId())

            // F8 always opens the category list. When the channel list is closed it opens that
            // too, so both lists appear together.
            KeyEvent.KEYCODE_F8 -> {
                if (isFirstPress && binding.channelList.isVisible) {
                    binding.tvCategoryList.open()
                } else if (isFirstPress && binding.channelList.isGone) {
                    binding.tvCategoryList.open()
                    binding.channelList.open()
                }
            }

            // Move mode toggles only on a list that is both visible and focused. When both lists
            // qualify, both toggle.
            KeyEvent.KEYCODE_F9 -> {
                if (binding.channelList.isVisible && channelFocused) {
                    binding.channelList.toggleMoveMode()
                }
                if (binding.tvCategoryList.isVisible && categoryFocused) {
                    binding.tvCategoryList.toggleMoveMode()
                }
            }

            // Lock target order: the focused channel row, then the focused category, and otherwise
            // the channel currently playing, if one has been played.
            KeyEvent.KEYCODE_F10 -> {
                if (binding.channelList.isVisible && channelFocused) {
                    toggleChannelLock(selectedChannelIndex)
                } else if (binding.tvCategoryList.isVisible && categoryFocused) {
                    toggleCategoryLock(selectedCategoryPosition)
                } else if (channelIndex != -1) {
                    toggleChannelLock(channelIndex)
                }
            }
        }

        // Digits typed while both lists are hidden jump to a channel number.
        if (isNumberKey(event.keyCode) && binding.channelList.isGone && binding.tvCategoryList.isGone) {
            binding.channelText.visible()
            hideInfoBar()
            channelNumberInput += keyToNumber(event.keyCode)
            // At most five digits are kept. A sixth digit starts a new number, so typing 1 2 3 4 5
            // 6 leaves "6".
            if (channelNumberInput.length > 5) {
                channelNumberInput = ""
                channelNumberInput += keyToNumber(event.keyCode)
            }
            numberInputTimer.cancel()
            // Each digit restarts the 1.5 s wait. Typing 1 then 2 quickly gives "12", and 1.5 s
            // later row index 11 is selected.
            numberInputTimer = object : CountDownTimer(1500L, 1500L) {
                override fun onFinish() {
                    val count = channelAdapter.getCount()
                    binding.channelList.selectItem(channelAdapter, channelNumberInput.toInt() - 1)
                    // The info bar is shown only when the typed number is a channel of the list.
                    if (channelNumberInput.toInt() in 1..count) {
                        showInfoBar()
                    }
                    channelNumberInput = ""
                    binding.channelText.text = channelNumberInput
                    binding.channelText.gone()
                }

                // onTick runs when the timer starts, so the typed digits appear in channelText at
                // once.
                override fun onTick(millisUntilFinished: Long) {
                    binding.channelText.text = channelNumberInput.trim()
                }
            }.start()
        }

        // Color keys are mapped only for the LIVING server type, and they run after any action
        // that the key triggered above.
        if (getServerType() == ServerType.LIVING) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_PROG_RED -> navigate(getCategoryNavId())
                KeyEvent.KEYCODE_PROG_GREEN -> navigate(getSettingsNavId())
                KeyEvent.KEYCODE_PROG_YELLOW -> navigate(getPlayerNavId())
                KeyEvent.KEYCODE_PROG_BLUE -> SimpleExitDialog().show(childFragmentManager, "simpleExit2")
            }
        }
    }

    /**
     * Collects every emission of the TV categories for the stored profile. Each emission rebuilds
     * the category list, reopens the category at the saved last position and loads its channels.
     */
    private suspend fun firstSetup() {

        categoryViewModel.getCategories(
                json.decodeFromString<Profile>(requireContext().sharedPrefs().getString("portalUrl", "")!!).id.toString(),
                CategoryType.TV,
                false
        ).collect { categories ->
            try {
                setCategories(categories)
                binding.tvCategoryList.refresh()
                // The saved last position picks which category's channels load at startup, so the
                // screen reopens where the list was left.
                val selectedCategoryItem =
                        categoryAdapter.getItem(binding.tvCategoryList.getSavedLastPosition())

                val channels = channelViewModel.getChannels(
                        selectedCategoryItem
                ).first()
                setChannels(channels)
                binding.channelList.refresh()

                showInfoBar()
                binding.channelList.scheduleLayoutAnimation()


            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    }

}
