package com.jalvavia.mytv.ui.login

import android.os.CountDownTimer

/**
 * The login screen's countdown: thirty seconds, a tick a second. Started when the screen is made.
 */
class LoginCountdownTimer : CountDownTimer(30_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
    }
}
