/*
 * One focus listener serves three kinds of target, chosen by the type given to the constructor,
 * which also decides how target is cast. Type 0 updates a SmartListView: it sets its focused flag,
 * launches its focusUpdate block on its coroutine scope and passes the new state to an optional
 * callback. Type 1 restyles and scales a profile list item. Every other type only sets a
 * BaseSeriesFragment's focused flag. The type must match the target's class, or the cast throws
 * ClassCastException.
 */
package com.jalvavia.customview.smartlistview;

import android.view.View;

import com.fourk.general.R;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import adapter.ProfileAdapter;

public final class SmartListFocusListener implements View.OnFocusChangeListener {
    /*
     * 1 - PROFILE SELECT
     *
     * */


    public final int type;
    public final Object target;

    public SmartListFocusListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0: {
                SmartListView smartListView = (SmartListView) this.target;
                smartListView.focused = hasFocus;
                // focused is written before the launch, so the launched block starts only after
                // the flag already holds the new state.
                BuildersKt.launch(smartListView.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, smartListView.focusUpdate);
                Function1<? super Boolean, Unit> callback = smartListView.focusChangeCallback;
                if (callback != null) {
                    callback.invoke(hasFocus);
                }
                return;
            }
            case 1: {
                ProfileAdapter.ViewHolder holder = (ProfileAdapter.ViewHolder) this.target;
                // Gaining focus sets the active background and scales to 1.1 over 200 ms. Losing
                // focus sets the plain background and scales back to exactly 1.0, so repeated
                // focus changes never compound the scale.
                if (hasFocus) {
                    holder.binding.frame.setBackgroundResource(R.drawable.profile_active_background);
                    holder.binding.getRoot().animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).withLayer().start();
                } else {
                    holder.binding.frame.setBackgroundResource(R.drawable.profile_background);
                    holder.binding.getRoot().animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).withLayer().start();
                }
                // Selected state mirrors focus, so state-based drawables on the root follow it.
                holder.binding.getRoot().setSelected(hasFocus);
                return;
            }
            default: {
                // Reached for every type other than 0 and 1, for example 2.
                BaseSeriesFragment baseSeriesFragment = (BaseSeriesFragment) this.target;
                baseSeriesFragment.focused = hasFocus;
                return;
            }
        }
    }
}
