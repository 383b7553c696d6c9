/*
 * Shows the demo layout and gets a DemoViewModel scoped to this activity. Because it is scoped
 * this way, the same instance is returned after configuration changes such as rotation instead of
 * a new one being built.
 */
package com.ixdarix.yykywd.mvvm

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.ixdarix.yykywd.R

class DemoActivity : AppCompatActivity() {
    companion object {
        const val TAG = "DemoActivity"
    }

    private lateinit var viewModel: DemoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo)
        Log.i(TAG, "Called ViewModelProviders.of")
        viewModel = ViewModelProviders.of(this).get(DemoViewModel::class.java)
    }
}
