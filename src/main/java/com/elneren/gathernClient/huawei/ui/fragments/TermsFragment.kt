/*
 * Shows a unit's booking terms and cancellation policy. newInstance stores the conditions list and
 * policy text in the fragment arguments, and onCreate reads them back into fields. onCreateView
 * inflates the binding and keeps the host activity. Each onStart fills the two titles, the policy
 * text and the terms list, then registers a layout listener that reports the root view to
 * onHeightChanged.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentTermsBinding
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.OnHeightChanged
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.adapters.TermsAdapter

private const val reserveConditionsKey = "reserveConditionsKey"
private const val cancelPolicyKey = "cancelPolicyKey"

class TermsFragment : BaseFragment() {

    private val TAG = "NewUnitDetailsTag" + "Terms"

    var binding: FragmentTermsBinding? = null
    var onHeightChanged: OnHeightChanged? = null
    /**
     * Runs on every layout pass of the root and passes it to onHeightChanged, so the host can
     * track this fragment's height. It does nothing while no callback is assigned.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onHeightChanged?.onHeightChangedCallback(binding?.root) }

    private var reserveConditions: ArrayList<String>? = null
    private var cancelPolicy: String? = null

    private var unitDetails: UnitDetails? = null

    companion object {
        @JvmStatic
        fun newInstance(reserveConditions: ArrayList<String>?, cancelPolicy: String?): TermsFragment {
            return TermsFragment().apply {
                // Null arguments are stored as they are, so the policy text and the adapter can
                // later receive null.
                arguments = Bundle().apply {
                    putStringArrayList(reserveConditionsKey, reserveConditions)
                    putString(cancelPolicyKey, cancelPolicy)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields stay null if the fragment was created without arguments.
        reserveConditions = arguments?.getStringArrayList(reserveConditionsKey)
        cancelPolicy = arguments?.getString(cancelPolicyKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentTermsBinding.inflate(layoutInflater, container, false)
        // The host activity must be UnitDetails, or this cast throws when the view is created.
        unitDetails = activity as UnitDetails

        return binding?.root
    }


    override fun onResume() {
        super.onResume()

        logs(TAG, "onResume")
        "screen_view_unit_terms".trigger()
    }

    override fun onStart() {
        super.onStart()

        logs(TAG, "onStart")


        val termsTvText = getString(R.string.bookTerms)
        val policyTvText = getString(R.string.cancelPolicy)

        binding?.termsTitleTv?.text = termsTvText
        binding?.policyTitleTv?.text = policyTvText
        binding?.policyTv?.text = cancelPolicy
        // A new adapter is built on each start from the current conditions list.
        binding?.termsRv?.adapter = TermsAdapter(reserveConditions)

        // Removing before adding keeps only one registration even though onStart runs again after
        // each stop. Without it, each restart would stack another listener and fire the height
        // callback several times per layout.
        binding?.root?.removeOnLayoutChangeListener(layoutChangeListener)
        binding?.root?.addOnLayoutChangeListener(layoutChangeListener)
    }
}
