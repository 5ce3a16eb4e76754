package com.jalvavia.mytv.ui.loading.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A screen that loads step by step: it takes actions [A], runs a load from an input [P] to an
 * output [D], reports each step as a result [R] (the step messages are `() -> R` objects), keeps
 * the last one as its state [S] and hands one-shot effects [E] to the screen.
 */
abstract class BaseLoadingViewModel<A, R, S, E, P, D>(private val app: Application) : ViewModel() {
    private val states = MutableStateFlow<S?>(null)
    val state: StateFlow<S?> = states

    private val effects = Channel<E>(Channel.UNLIMITED)
    val effect: Flow<E> = effects.receiveAsFlow()

    private var job: Job? = null

    fun getString(@StringRes id: Int): String = app.getString(id)

    fun send(action: A) = onAction(action)

    protected abstract fun onAction(action: A)

    /** The steps from [input] to the output. */
    protected abstract suspend fun load(input: P): D

    /** The state a step's result leaves, and the effects it shows. */
    protected abstract fun reduce(result: R): S

    protected abstract fun effectsOf(result: R): List<E>

    /** Starts a load of [input]; one still running is cancelled. */
    protected fun start(input: P) {
        job?.cancel()
        job = viewModelScope.launch { load(input) }
    }

    protected fun report(step: () -> R) {
        val result = step()
        states.value = reduce(result)
        effectsOf(result).forEach(::emit)
    }

    protected fun emit(effect: E) {
        effects.trySend(effect)
    }
}
