package app.ui.clicks2

import com.fourk.general.R
import com.jalvavia.mytv.ui.exit.BaseExitDialog

/** Where an exit dialog's settings button leads: the settings screen. */
fun BaseExitDialog.exitActionId(): Int = R.id.action_tvFragment_to_settingsFragment
