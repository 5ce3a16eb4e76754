/*
 * Static helpers that start Glide image loads into image views and format a score for a text view.
 * Each loader gets a request manager from the view's context, builds a drawable request for the
 * URL, adds cache, timeout, fallback drawable, scaling and transition options, and ends with
 * into(view), which binds the load to that view. The methods share no state and need no call
 * order.
 */
package app.image;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fourk.general.R;
import com.google.android.material.imageview.ShapeableImageView;

import com.bumptech.glide.request.RequestOptions;

public final class ImageLoaderKt {

    public static void loadAppIcon(AppCompatImageView view, String url) {
        RequestManager requestManager = Glide.with(view.getContext());
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                .placeholder(R.drawable.ic_app_icon)
                .error(R.drawable.ic_app_icon);
        // The loaded icon fades in over 500 ms, replacing the placeholder.
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(500);
        // centerInside only shrinks an oversized icon to fit and never crops it.
        requestBuilder.transition(transitionOptions).centerInside().into(view);
    }

    public static void loadRounded(AppCompatImageView view, String url) {
        RequestManager requestManager = Glide.with(view.getContext());
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable()
                .load(url);
        // Corner radius is 3 pixels on the decoded bitmap.
        RoundedCorners transformation = new RoundedCorners(3);
        RequestBuilder<Drawable> transformedBuilder = requestBuilder.apply(new RequestOptions().transform(transformation));
        // This request sets no placeholder or error drawable, and its fade lasts 2000 ms.
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(2000);
        transformedBuilder.transition(transitionOptions).into(view);
    }

    public static void loadMoviePoster(AppCompatImageView view, String url) {
        RequestManager requestManager = Glide.with(view.getContext());
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable()
                .load(url)
                .set(HttpGlideUrlLoader.TIMEOUT, 15000);
        // dontAnimate drops any transition, a failed load shows the default poster, and fitCenter
        // scales the image to fit the view.
        requestBuilder.apply(new RequestOptions().dontAnimate().error(R.drawable.default_movie_poster).fitCenter()).into(view);
    }

    public static void loadShapedPoster(ShapeableImageView view, String url) {
        RequestManager requestManager = Glide.with(view.getContext());
        // Unlike loadMoviePoster, this chain passes the poster drawable as placeholder and error on the
        // builder, and again inside the options applied on the next line.
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable()
                .load(url)
                .set(HttpGlideUrlLoader.TIMEOUT, 15000)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_movie_poster)
                .error(R.drawable.default_movie_poster);
        requestBuilder.apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_movie_poster).error(R.drawable.default_movie_poster).fitCenter()).into(view);
    }

    // Shows a single-character score with one decimal, or "N/A" when there is none.
    @SuppressLint("SetTextI18n")
    public static void setScoreText(AppCompatTextView view, String score) {
        // A null score counts as length 0 here, so only a one-character score is padded, for
        // example "7" becomes "7.0".
        if ((score != null ? score.length() : 0) == 1) {
            score = score.concat(".0");
        } else if (score == null || "".equals(score)) {
            score = "N/A";
        }
        view.setText(score);
    }
}
