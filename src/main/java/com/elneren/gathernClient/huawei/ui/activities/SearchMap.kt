/*
 * Hosts the map view of search results: it draws edge to edge behind a transparent, light-styled
 * status bar, logs a screen event, and places SearchMapFrag, built from the intent's extras, in
 * the base frame.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.SearchMapFrag
import com.elneren.gathernClient.databinding.ActivitySearchMapBinding
import com.elneren.gathernClient.huawei.helper.setFragment
import com.elneren.gathernClient.huawei.helper.setLightStatusBarColor
import com.elneren.gathernClient.huawei.helper.trigger

class SearchMap : BaseActivity() {

    private val tag = "SearchMapTag"
    private lateinit var binding: ActivitySearchMapBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window stops fitting itself to the system bars, so content can sit under the
        // transparent status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setLightStatusBarColor(this)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivitySearchMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        "screen_search_result_map".trigger()
        setFragment(this, R.id.baseFrame, SearchMapFrag.newInstance(intent.extras))
    }
}
