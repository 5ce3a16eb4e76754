package com.jalvavia.extension

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The flow as LiveData: collected on the main thread while the LiveData has active observers. */
fun <T> Flow<T>.asLiveData(): LiveData<T> = object : LiveData<T>() {
    private var job: Job? = null

    override fun onActive() {
        job = MainScope().launch { collect { value = it } }
    }

    override fun onInactive() {
        job?.cancel()
    }
}
