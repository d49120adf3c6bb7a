/*
 * Displays a single unit image that Picasso loads from a URL passed through the fragment
 * arguments. Taps on the image are reported to onFragmentClicked together with that URL.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.databinding.FragmentUnitImageBinding
import com.elneren.gathernClient.huawei.interfaces.OnFragmentClicked
import com.squareup.picasso.Picasso

private const val UNIT_IMAGE_ARG = "UNIT_IMAGE_ARG"

class UnitImageFragment : BaseFragment(), View.OnClickListener {

    private var binding: FragmentUnitImageBinding? = null
    private var unitImageUrl: String? = null

    var onFragmentClicked: OnFragmentClicked? = null

    companion object {
        @JvmStatic
        fun newInstance(unitImage: String) =
            UnitImageFragment().apply {
                arguments = Bundle().apply {
                    putString(UNIT_IMAGE_ARG, unitImage)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            unitImageUrl = it.getString(UNIT_IMAGE_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentUnitImageBinding.inflate(inflater, container, false)

        try {
            // fit() scales the image to the ImageView's measured size. Exceptions raised while
            // setting up the request are printed and swallowed, so the view is still returned.
            Picasso.get()
                .load(unitImageUrl)
                .fit()
                .into(binding?.unitIv)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The fragment itself receives the tap in onClick.
        binding?.unitIv?.setOnClickListener(this)

        return binding?.root
    }

    override fun onClick(v: View?) {
        // A missing URL is sent as an empty string, so the listener never receives null.
        onFragmentClicked?.onClicked(unitImageUrl?: "")
    }
}
