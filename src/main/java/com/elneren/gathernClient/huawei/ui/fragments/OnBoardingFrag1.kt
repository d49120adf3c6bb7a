/*
 * Inflates the first onboarding page and returns its root; the binding is a local value, so the
 * fragment holds no reference to its views after creation.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.databinding.Onboarding1Binding

class OnBoardingFrag1 : BaseFragment() {

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = Onboarding1Binding.inflate(inflater, container, false)
        return binding.root
    }
}
