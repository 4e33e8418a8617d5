/*
 * Holds a fixed placeholder string for the user screen and exposes it only as read-only LiveData
 * to observers.
 */
package com.elrarix.bamboo.android.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
}
