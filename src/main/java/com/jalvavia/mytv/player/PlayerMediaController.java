/*
 * Drives an on-screen playback control bar over a SmartExoPlayer: play/pause, seeking, refreshing
 * the time bar and time texts, and hiding itself after a fixed delay. show() and hide() share
 * hideTimer: each show() starts a fresh countdown whose end calls hide(), and hide() cancels the
 * timer and hides the layout. Code that touches the player checks exoPlayer for null before using
 * it. The constructor gives ten buttons one focus listener and the time bar a ScrubListener, then
 * starts an idle timer so hideTimer is set before its first use.
 */
package com.jalvavia.mytv.player;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;

import com.fourk.general.R;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import controls.ScrubListener;

import databinding.PlayerControllerBinding;

import java.util.Formatter;
import java.util.Locale;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tc.SmartExoPlayer;

public final class PlayerMediaController {
    /**
     * Length of each hide countdown in milliseconds; set to 5000 in the constructor before any
     * timer reads it.
     */
    public final int hideDelayMs;
    public final PlayerControllerBinding binding;
    public final SmartExoPlayer player;
    @NotNull
    public final FragmentManager fragmentManager;

    /**
     * Holds the countdown currently running; replaced on every show() and cancelled by hide().
     */
    @NotNull
    public CountDownTimer hideTimer;

    /**
     * Pauses when playing and plays otherwise; with no exoPlayer neither branch acts. Then, only
     * when a Timber tree is planted, logs the track selector parameters, the number of current
     * track groups, and the first format of each group as "index -> format".
     */
    public final void togglePlayback() {
        final boolean isPlaying = player.exoPlayer != null && player.exoPlayer.isPlaying();
        if (isPlaying) {
            if (player.exoPlayer != null)
                player.exoPlayer.pause();
        } else {
            if (player.exoPlayer != null)
                player.exoPlayer.play();
        }

        // Each log block checks treeCount first, so no strings are built when no output is
        // registered.
        if (Timber.treeCount() > 0) {
            Timber.d(String.valueOf(player.trackSelector.getParameters()));
        }
        if (Timber.treeCount() > 0) {
            final TrackGroupArray groups = player.exoPlayer != null ? player.exoPlayer.getCurrentTrackGroups() : null;
            Timber.d(String.valueOf(groups != null ? Integer.valueOf(groups.length) : null));
        }
        final TrackGroupArray trackGroups = player.exoPlayer != null ? player.exoPlayer.getCurrentTrackGroups() : null;
        final int groupCount = trackGroups != null ? trackGroups.length : 0;
        // groupCount is 0 without a player, so groups.get inside the loop only runs when exoPlayer
        // and its track groups exist.
        for (int i = 0; i < groupCount; i++) {
            if (Timber.treeCount() > 0) {
                final TrackGroupArray groups = player.exoPlayer != null ? player.exoPlayer.getCurrentTrackGroups() : null;
                Timber.d(i + " -> " + groups.get(i).getFormat(0));
            }
        }
    }

    /**
     * Returns null instead of a position when there is no exoPlayer, so callers must handle null.
     */
    @Nullable
    public final Long getCurrentPosition() {
        return player.exoPlayer != null ? player.exoPlayer.getCurrentPosition() : null;
    }

    /**
     * Refreshes the time bar and the position and duration texts from the player. Nothing changes
     * without a player or while the duration is not positive, as when ExoPlayer reports an unknown
     * length.
     */
    public final void updateProgress() {
        final Long currentPosition = player.exoPlayer != null ? player.exoPlayer.getCurrentPosition() : null;
        final Long duration = player.exoPlayer != null ? player.exoPlayer.getDuration() : null;

        // A non-null duration means exoPlayer is non-null, so the dereference below and the
        // unboxing of currentPosition cannot meet null.
        if (duration != null && duration > 0) {
            final long bufferedPosition = player.exoPlayer.getBufferedPosition();
            // Brings the scrubber back to its full size
            final DefaultTimeBar timeBar = binding.timeBar;
            timeBar.showScrubber();
            binding.timeBar.setPosition(currentPosition);
            binding.timeBar.setBufferedPosition(bufferedPosition);
            binding.timeBar.setDuration(duration);
            binding.positionText.setText(formatTime(currentPosition));
            binding.durationText.setText(formatTime(duration));
        }
    }

    /**
     * Pauses, seeks to 0, then refreshes the button and shows the controls. updatePlayPauseButton
     * already calls show(), so show() runs twice, and the second call cancels and replaces the
     * first countdown because the layout is visible by then.
     */
    public final void resetPlayer() {
        if (player.exoPlayer != null) {
            player.exoPlayer.pause();
        }
        player.seekTo(0L);
        updatePlayPauseButton();
        show();
    }

    public final void updatePlayPauseButton() {
        // Comparing against Boolean.TRUE maps a missing player to false, so the play icon shows
        // when there is no exoPlayer.
        final boolean isPlaying = Boolean.TRUE.equals(player.exoPlayer != null ? Boolean.valueOf(player.exoPlayer.isPlaying()) : null);
        binding.playPauseButton.setIconResource(isPlaying ? R.drawable.ic_media_pause : R.drawable.ic_media_play);
        // Focus moves to play/pause, and show restarts the hide countdown.
        binding.playPauseButton.requestFocus();

        show();
    }


    /**
     * Splits milliseconds into hours, minutes and seconds with integer division and modulo; hours
     * do not wrap. Example: 3,725,000 ms gives 1:02:05, and 65,000 ms gives 01:05 because hours is
     * 0. Digits follow the default locale.
     */
    public static String formatTime(long milliseconds) {
        final long seconds = (milliseconds / 1000) % 60;
        final long minutes = (milliseconds / (60 * 1000)) % 60;
        final long hours = (milliseconds / (60 * 60 * 1000));

        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        sb.setLength(0);

        return (hours > 0)
                ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public final void hide() {
        // Cancelling first stops a running countdown from calling hide() again later.
        hideTimer.cancel();
        AppUtils.hide(binding.layout);
    }

    public final boolean isVisible() {
        return binding.layout.getVisibility() == View.VISIBLE;
    }

    public final void seekTo(@Nullable Long position) {
        // Passes the position, possibly null, straight to SmartExoPlayer.seekTo.
        player.seekTo(position);
    }

    /**
     * Always shows the controls and starts a new countdown that hides them at its end; the progress
     * is refreshed only if they were already visible when this ran.
     */
    public final void show() {
        @NotNull CountDownTimer timer;
        // Only when the controls are already visible are the progress refreshed and the old
        // countdown cancelled; both branches build the same kind of timer.
        if (isVisible()) {
            updateProgress();
            hideTimer.cancel();
            AppUtils.show(binding.layout);
            // Ticks each second with nothing to do; onFinish hides the controls after hideDelayMs.
            timer = new CountDownTimer(hideDelayMs, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    hide();
                }
            };
        } else {
            timer = new CountDownTimer(hideDelayMs, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    hide();
                }
            };
        }

        // start() returns the timer itself, so hideTimer now refers to the running countdown.
        hideTimer = timer.start();

        AppUtils.show(binding.layout);
    }

    /**
     * Stores the collaborators, then wires the listeners; hideDelayMs is final and must be
     * assigned before the idle timer below reads it.
     */
    public PlayerMediaController(SmartExoPlayer player, PlayerControllerBinding binding, @NotNull FragmentManager fragmentManager) {
        this.player = player;
        this.binding = binding;
        this.fragmentManager = fragmentManager;

        final FocusChangeListener onFocusChange = new FocusChangeListener(this);
        // One FocusChangeListener instance, wrapped in a lambda, serves all ten control buttons.
        final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> onFocusChange.invoke(view, hasFocus);
        binding.previousButton.setOnFocusChangeListener(focusChangeListener);
        binding.rewindButton.setOnFocusChangeListener(focusChangeListener);
        binding.playPauseButton.setOnFocusChangeListener(focusChangeListener);
        binding.forwardButton.setOnFocusChangeListener(focusChangeListener);
        binding.nextButton.setOnFocusChangeListener(focusChangeListener);
        binding.audioButton.setOnFocusChangeListener(focusChangeListener);
        binding.subtitleButton.setOnFocusChangeListener(focusChangeListener);
        binding.settingsButton.setOnFocusChangeListener(focusChangeListener);
        binding.backButton.setOnFocusChangeListener(focusChangeListener);
        binding.infoButton.setOnFocusChangeListener(focusChangeListener);

        binding.timeBar.setEnabled(true);
        // Each key step on the time bar moves playback by 10 seconds.
        binding.timeBar.setKeyTimeIncrement(10 * 1000L);
        binding.timeBar.addListener(new ScrubListener(this));

        hideDelayMs = 5000;

        {
            // Starts a timer that does nothing so hideTimer is non-null before the first hide() or
            // show() cancels it.
            final CountDownTimer timer = new CountDownTimer(hideDelayMs, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                }
            };

            hideTimer = timer.start();
        }
    }
}
