/*
 * Handles profile clicks in two ways, chosen by kind. Kind 0 starts fragment.connect for the
 * profile in the fragment's view coroutine scope. Any other kind forwards the click to the item
 * listener set on a HorizontalProfileAdapter, if there is one.
 */
package com.jalvavia.mytv.ui.login;

import android.view.View;

import com.jalvavia.tvmanager.data.Profile;

import adapter.HorizontalProfileAdapter;

import listener.ItemClickListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Click listener shared by FourKNlFragment and the horizontal profile adapter; kind selects which.
public final class ProfileClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;
    public final Profile profile;

    /**
     * The arguments come in the order target, profile, kind, which differs from
     * ObserverDispatcher's kind-first constructor.
     */
    public ProfileClickListener(Object target, Profile profile, int kind) {
        this.kind = kind;
        this.target = target;
        this.profile = profile;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FourKNlFragment fragment = (FourKNlFragment) target;
                Profile dbProfile = profile;
                // connect(dbProfile) is called at click time to build the coroutine body; launch
                // with CoroutineStart.DEFAULT schedules it at once in the fragment's view scope.
                BuildersKt.launch(fragment.getViewScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, fragment.connect(dbProfile));
                return;
            }
            default: {
                HorizontalProfileAdapter adapter = (HorizontalProfileAdapter) target;
                Profile item = profile;
                // A null profile fails this Kotlin null check before the adapter's listener is
                // read.
                Intrinsics.checkNotNullParameter(item, "$item");
                ItemClickListener listener = adapter.clickListener;
                // If no listener has been set on the adapter, the click is ignored.
                if (listener != null) {
                    listener.onItemClick(item, view);
                    return;
                }
                return;
            }
        }
    }
}
