/*
 * Accepts string updates from a LiveData and discards each one unhandled.
 */
package com.ixdarix.yykywd.mvvm.ui

import androidx.lifecycle.Observer

internal class ErrorObserver : Observer<String> {

    override fun onChanged(t: String?) {
    }

}
