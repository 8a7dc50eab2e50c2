package com.brarivel.lawyer.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * callback carries (tag, value) pairs to the screen; BaseActivity handles the TAG_* tags.
 */
open class BaseViewModel : ViewModel() {
    val callback = MutableLiveData<Pair<Int, Any?>>()

    companion object {
        const val TAG_SHOW_LOADING = 1
        const val TAG_DISMISS_LOADING = 2
        const val TAG_FINISH_ACTIVITY = 3
    }
}
