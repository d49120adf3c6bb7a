/*
 * Shows the second onboarding page and reports any tap on its root view to the listener set
 * through setOnClicked. The receiver gets the simple class name so it can tell which page was
 * tapped. When a context is attached, selectedLang is called on a new Globals each time the view
 * is created.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.databinding.Onboarding2Binding
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.interfaces.OnFragmentClicked

class OnBoardingFrag2() : BaseFragment(), View.OnClickListener {

    private lateinit var binding: Onboarding2Binding
    private var onFragmentClicked: OnFragmentClicked? = null


    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = Onboarding2Binding.inflate(inflater, container, false)
        // The listener sits on the root view, so a touch anywhere on the page counts as a click.
        binding.root.setOnClickListener(this)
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

    private fun resize() {
        binding.iv.post {

        }
    }

    override fun onClick(v: View?) {
        // Taps are ignored until setOnClicked has been called, because the listener starts out
        // null.
        onFragmentClicked?.onClicked(OnBoardingFrag2::class.java.simpleName)
    }


    fun setOnClicked(onFragmentClicked: OnFragmentClicked) {
        this.onFragmentClicked = onFragmentClicked
    }
}
