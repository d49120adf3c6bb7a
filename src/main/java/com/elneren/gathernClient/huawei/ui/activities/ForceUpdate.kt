/*
 * Blocks use of the app until it is updated. The screen offers an update button whose handler
 * opens the app's store listing through an ACTION_VIEW intent. Pressing back closes every activity
 * in the task.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.elneren.gathernClient.databinding.ForceUpdateBinding
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics

class ForceUpdate : BaseActivity() {

    private lateinit var binding: ForceUpdateBinding
    private lateinit var g: Globals

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, finishAffinity also finishes the activities below this
        // one in the task, so the app cannot be reached without updating.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = ForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        g = Globals(this)
        initReference()
    }

    private fun initReference() {
        binding.updateNow.background = g.shapeGreenRad60()
    }

    fun updateApp(view: View?) {
        // If no activity can handle the store link, the exception is only logged and the user
        // stays on this screen.
        try {
            mStartActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.elneren.gathernClient")
                )
            )
        } catch (fu: ActivityNotFoundException) {
            fu.printStackTrace()
        }
    }
}
