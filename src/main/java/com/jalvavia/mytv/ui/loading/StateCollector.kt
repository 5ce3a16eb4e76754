/*
 * Turns each loading effect from the view model into a one-off action on the given fragment. The
 * action is a navigation to login or TV, a long snackbar, an error log or a change to the screen's
 * text.
 */
package com.jalvavia.mytv.ui.loading

import com.fourk.general.R
import com.google.android.material.snackbar.Snackbar
import contracts.LoadingEffect
import databinding.AbstractTextBinding
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import navigation.navigate

class StateCollector(private val fragment: BaseLoadingFragment) : FlowCollector<LoadingEffect> {
    override suspend fun emit(value: LoadingEffect) {
        when (value) {
            LoadingEffect.NavigateToLogin -> fragment.navigate(navRes = R.id.action_loadingFragment_to_loginFragment)
            LoadingEffect.NavigateToTv -> fragment.navigate(navRes = R.id.action_loadingFragment_to_tvFragment)
            is LoadingEffect.ShowMessage -> Snackbar.make(
                fragment.requireView(),
                value.message.toString(),
                Snackbar.LENGTH_LONG
            ).show()

            is LoadingEffect.LogError -> if (Timber.treeCount() > 0) {
                // Errors are logged only when a Timber tree is planted; otherwise they are
                // dropped.
                Timber.e(value.error)
            }

            is LoadingEffect.SetText -> {
                // If the binding is null or lacks the expected text view, the exception is caught
                // and logged instead of ending collection.
                try {
                    (fragment.binding!! as AbstractTextBinding).textView.text = value.text.toString()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
