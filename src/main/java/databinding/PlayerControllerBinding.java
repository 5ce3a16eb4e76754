/*
 * Holds the player controller's views under clearer names than their layout ids, plus two bound
 * values: the movie and a PlayerMediaController. A concrete subclass calls the constructor with
 * the views in a fixed order and implements both setters. The constructor only copies references,
 * so each field points at whatever view the caller passed in that position.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.player.PlayerMediaController;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Base of the movie/series player controller (player_controller). By id: sizes is settingsButton,
 * reset backButton, audios audioButton, subtitles subtitleButton, controller_layout layout (shown
 * and hidden as one), seekbar timeBar, current_time positionText, total_time durationText,
 * recommend_recycler recommendList.
 */
public abstract class PlayerControllerBinding extends ViewDataBinding {
    public final MaterialButton audioButton;
    public final ConstraintLayout layout;
    public final AppCompatTextView positionText;
    public final MaterialButton forwardButton;
    public final MaterialButton infoButton;
    public final AppCompatTextView infoText;
    public final ConstraintLayout rootLayout;
    public final MaterialButton nextButton;
    public final MaterialButton playPauseButton;
    public final MaterialButton previousButton;
    public final RecyclerView recommendList;
    public final MaterialButton rewindButton;
    public final DefaultTimeBar timeBar;
    public final MaterialButton settingsButton;
    public final MaterialButton backButton;
    public final MaterialButton subtitleButton;
    public final AppCompatTextView durationText;

    /**
     * Bound state for a subclass to read. Neither field is assigned in this base, so both stay
     * null until the matching setter runs.
     */
    protected Movie movie;
    protected PlayerMediaController controller;

    /**
     * Ten of these parameters are MaterialButtons, so passing two of them in swapped positions
     * still compiles but wires the wrong button. Callers must follow this exact order.
     */
    protected PlayerControllerBinding(Object bindingComponent, View root, MaterialButton audios,
                                      ConstraintLayout controllerLayout, AppCompatTextView currentTime,
                                      MaterialButton forward, MaterialButton info,
                                      AppCompatTextView infoText, ConstraintLayout rootLayout,
                                      MaterialButton next, MaterialButton play, MaterialButton previous,
                                      RecyclerView recommendRecycler, MaterialButton rewind,
                                      DefaultTimeBar seekbar, MaterialButton sizes, MaterialButton reset,
                                      MaterialButton subtitles, AppCompatTextView totalTime) {
        // The count of 0 declares no observed fields, so changes reach the views only through
        // setMovie and setController.
        super(bindingComponent, root, 0);
        this.audioButton = audios;
        this.layout = controllerLayout;
        this.positionText = currentTime;
        this.forwardButton = forward;
        this.infoButton = info;
        this.infoText = infoText;
        this.rootLayout = rootLayout;
        this.nextButton = next;
        // The play parameter becomes playPauseButton, so a single button covers both play and
        // pause.
        this.playPauseButton = play;
        this.previousButton = previous;
        this.recommendList = recommendRecycler;
        this.rewindButton = rewind;
        this.timeBar = seekbar;
        this.settingsButton = sizes;
        this.backButton = reset;
        this.subtitleButton = subtitles;
        this.durationText = totalTime;
    }

    /**
     * A subclass implements this and is the only place the movie field is written.
     */
    public abstract void setMovie(Movie movie);

    /**
     * Same contract as setMovie, for the controller field.
     */
    public abstract void setController(PlayerMediaController controller);
}
