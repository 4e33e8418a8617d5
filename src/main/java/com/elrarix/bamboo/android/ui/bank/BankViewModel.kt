/*
 * Holds a fixed placeholder string for the bank screen and exposes it only as read-only LiveData.
 */
package com.elrarix.bamboo.android.ui.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BankViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "维护中"
    }
    val text: LiveData<String> = _text
}
