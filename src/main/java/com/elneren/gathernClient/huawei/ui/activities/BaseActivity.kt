package com.elneren.gathernClient.huawei.ui.activities

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.elneren.gathernClient.huawei.helper.LocaleHelper

/**
 * Every screen runs in the language the user chose (LocaleHelper).
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        var fontScale: Float = 1.0f
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }
}
