/*
 * Hosts the terms-and-privacy screen: onCreate inflates the layout, applies the shared metrics
 * setup and places a TermsAndPrivacyFrag into the termsFrag container.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.os.Bundle
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewTermsAndPrivacyBinding
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.setFragment
import com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag

class TermsAndPrivacy : BaseActivity() {

    var binding:NewTermsAndPrivacyBinding ?= null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewTermsAndPrivacyBinding.inflate(layoutInflater)
        // binding is assigned on the line above, so the safe call here always finds a root.
        setContentView(binding?.root)
        setCustomMetrics(this)
        setFragment(this, R.id.termsFrag,  TermsAndPrivacyFrag())
    }
}
