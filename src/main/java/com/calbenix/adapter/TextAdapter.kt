package com.calbenix.adapter

import android.text.TextWatcher

/**
 * A TextWatcher whose subclasses only say what happens after the text changed.
 */
abstract class TextAdapter : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
