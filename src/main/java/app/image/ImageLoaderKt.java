package app.image;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.fourk.general.R;
import com.google.android.material.imageview.ShapeableImageView;

import p2.m_2;

import y2.d_2;

/**
 * Static helpers that build a Glide Drawable request for the given string and hand it to the given
 * view; each call starts from that view's own context.
 */
public final class ImageLoaderKt {

    public static final void loadAppIcon(AppCompatImageView appCompatImageView, String str) {
        RequestManager requestManager = Glide.d(appCompatImageView.getContext());
        RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.s, requestManager, Drawable.class, requestManager.t)
                .G(str)
                .d(i2.f_2.a)
                .t(n2.a_2.b, 15000)
                .f(R.drawable.ic_app_icon)
                .e(R.drawable.ic_app_icon);
        com.bumptech.glide.a_2 transitionOptions = new com.bumptech.glide.a_2();
        transitionOptions.s = new a3.a_2(500);
        requestBuilder.I(transitionOptions).q(DownsampleStrategy.b, new p2.i_2(), true).E(appCompatImageView);
    }

    public static final void loadRounded(AppCompatImageView appCompatImageView, String str) {
        RequestManager requestManager = Glide.d(appCompatImageView.getContext());
        RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.s, requestManager, Drawable.class, requestManager.t)
                .G(str);
        ie.a_2 transformation = new ie.a_2(3);
        RequestBuilder<Drawable> transformedBuilder = requestBuilder.B(new d_2().x(transformation, true));
        com.bumptech.glide.a_2 transitionOptions = new com.bumptech.glide.a_2();
        transitionOptions.s = new a3.a_2(2000);
        transformedBuilder.I(transitionOptions).E(appCompatImageView);
    }

    public static final void loadMoviePoster(AppCompatImageView appCompatImageView, String str) {
        RequestManager requestManager = Glide.d(appCompatImageView.getContext());
        RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.s, requestManager, Drawable.class, requestManager.t)
                .G(str)
                .t(n2.a_2.b, 15000);
        requestBuilder.B(new d_2().n().e(R.drawable.default_movie_poster).q(DownsampleStrategy.a, new m_2(), true)).E(appCompatImageView);
    }

    public static final void loadShapedPoster(ShapeableImageView shapeableImageView, String str) {
        RequestManager requestManager = Glide.d(shapeableImageView.getContext());
        // Unlike loadMoviePoster, this chain passes the poster drawable to both f and e on the
        // builder, and again inside the options applied on the next line.
        RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.s, requestManager, Drawable.class, requestManager.t)
                .G(str)
                .t(n2.a_2.b, 15000)
                .d(i2.f_2.a)
                .f(R.drawable.default_movie_poster)
                .e(R.drawable.default_movie_poster);
        requestBuilder.B(new d_2().n().f(R.drawable.default_movie_poster).e(R.drawable.default_movie_poster).q(DownsampleStrategy.a, new m_2(), true)).E(shapeableImageView);
    }

    // Shows a single-character score with one decimal, or "N/A" when there is none.
    @SuppressLint("SetTextI18n")
    public static final void setScoreText(AppCompatTextView appCompatTextView, String str) {
        // A null score counts as length 0, so concat is never reached with null. For example, "7"
        // becomes "7.0", while "7.5" or "10" pass through unchanged.
        if ((str != null ? str.length() : 0) == 1) {
            str = str.concat(".0");
        } else if (str == null || "".equals(str)) {
            str = "N/A";
        }
        appCompatTextView.setText(str);
    }
}
