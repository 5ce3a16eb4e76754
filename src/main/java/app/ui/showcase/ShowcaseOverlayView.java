/*
 * Hosts a showcase overlay for an Activity, holding the config, the animation queue and a
 * ShowcasePresenter built from ScreenMetrics. The constructor fills config defaults through the
 * presenter before anything reads them. The focus getters read from the presenter and throw
 * Kotlin's UninitializedPropertyAccessException when it is null, and the queue listener accessors
 * only check that config is non-null.
 */
package app.ui.showcase;

import android.app.Activity;
import android.widget.FrameLayout;

import com.fourk.general.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import listeners.QueueListener;

import me.toptas.fancyshowcase.FocusShape;

import queue.ShowcaseQueueController;

import showcase.ScreenMetrics;
import showcase.ShowcaseAnimator;
import showcase.ShowcaseConfig;
import showcase.ShowcaseListener;
import showcase.ShowcasePresenter;
import showcase.ShowcaseAnimations;

public final class ShowcaseOverlayView extends FrameLayout {
    public ShowcaseConfig config = new ShowcaseConfig(0);
    public ShowcaseAnimations queue;
    public ShowcasePresenter presenter;
    public Activity activity;

    /**
     * The incoming config replaces the field's default ShowcaseConfig(0) before the presenter is
     * built, so the presenter receives the caller's config.
     */
    public ShowcaseOverlayView(Activity context, final ShowcaseConfig config, final ShowcaseAnimations queue) {
        super(context, null, 0);
        new ShowcaseListener();
        new ShowcaseAnimator();
        this.config = config;
        this.activity = context;
        this.queue = queue;
        final ScreenMetrics screenMetrics = new ScreenMetrics(context, this);
        final ShowcasePresenter presenter = new ShowcasePresenter(new AppUtils(context), screenMetrics, this.config);
        this.presenter = presenter;
        new ShowcaseQueueController(this.queue, screenMetrics);
        final ShowcasePresenter presenter2 = this.presenter;

        if (presenter2 != null) {
            // Zero means no background colour was chosen, so the display's default background
            // colour is filled in.
            if (presenter2.config.backgroundColor == 0) {
                presenter2.config.backgroundColor = presenter2.display.getBackgroundColor();
            }
            // A negative gravity counts as unset and becomes 17; a zero title style falls back to
            // FancyShowCaseDefaultTitleStyle.
            if (presenter2.config.titleGravity < 0) {
                presenter2.config.titleGravity = 17;
            }
            if (presenter2.config.titleStyle == 0) {
                presenter2.config.titleStyle = R.style.FancyShowCaseDefaultTitleStyle;
            }
            // The screen centre is computed but not used further.
            final int centerX = presenter2.display.getWidth() / 2;
            final int centerY = presenter2.display.getHeight() / 2;
        }
    }

    /**
     * Returns whatever focus shape the presenter holds; throwUninitializedPropertyAccessException
     * always throws, so the throw null after it is never reached.
     */
    public final FocusShape getFocusShape() {
        final ShowcasePresenter presenter = this.presenter;

        if (presenter != null) {
            return presenter.focusShape;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * This and the other focus geometry getters return 0 whenever a presenter exists, and throw
     * through throwUninitializedPropertyAccessException otherwise.
     */
    public final int getFocusCenterX() {
        final ShowcasePresenter presenter = this.presenter;

        if (presenter != null) {
            presenter.getClass();return 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final int getFocusCenterY() {
        final ShowcasePresenter presenter = this.presenter;

        if (presenter != null) {
            presenter.getClass();return 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final int getFocusWidth() {
        final ShowcasePresenter presenter = this.presenter;

        if (presenter != null) {
            presenter.getClass();return 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final int getFocusHeight() {
        final ShowcasePresenter presenter = this.presenter;

        if (presenter != null) {
            presenter.getClass();return 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * config.getClass() throws NullPointerException when config is null; otherwise null is
     * returned.
     */
    public final QueueListener getQueueListener() {
        this.config.getClass();
        return null;
    }

    /**
     * Dereferences config the same way and throws on null; the given listener is not kept here.
     */
    public final void setQueueListener(final QueueListener queueListener) {
        this.config.getClass();
    }
}
