/*
 * Inflates the third onboarding page into a lateinit binding and calls selectedLang on a Globals
 * built from the context when one is attached. The binding is assigned before resize is first
 * called, and resize runs again on every resume.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.databinding.Onboarding3Binding
import com.elneren.gathernClient.huawei.helper.Globals

class OnBoardingFrag3() : BaseFragment() {

    private lateinit var binding: Onboarding3Binding


    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = Onboarding3Binding.inflate(inflater, container, false)
        context?.let {
            Globals(it).selectedLang()
        }
        resize()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        resize()
    }

    private fun resize() {}



}
