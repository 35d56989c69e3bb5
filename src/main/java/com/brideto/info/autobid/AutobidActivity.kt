/*
 * Shows the autobid screen from a view binding and closes it when the close button is tapped.
 * Callers get the launching Intent from newInstance, which needs only a Context and adds no
 * extras.
 */
package com.brideto.info.autobid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityAutobidBinding

class AutobidActivity : BaseActivity() {

    private lateinit var binding: ActivityAutobidBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before the listener and setContentView use it.
        binding = ActivityAutobidBinding.inflate(layoutInflater)

        binding.closeButton.setOnClickListener {
            this.onCloseClick()
        }

        setContentView(binding.root)
    }

    private fun onCloseClick() {
        finish()
    }

    companion object {
        fun newInstance(context: Context): Intent {
            return Intent(context, AutobidActivity::class.java)
        }
    }
}
