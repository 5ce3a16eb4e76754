package controls;

import com.google.android.exoplayer2.ui.TimeBar;
import com.jalvavia.mytv.player.PlayerMediaController;

/** Scrubbing the controls' time bar keeps the controls on screen and seeks where it stops. */
public final class ScrubListener implements TimeBar.OnScrubListener {
    private final PlayerMediaController controller;

    public ScrubListener(PlayerMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        controller.show();
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        if (!canceled)
            controller.seekTo(position);
    }
}
