/*
 * Builds one page of a search-result image pager. newInstance packs the image URL, unit id,
 * position and favourite flag into the arguments bundle, onCreate unpacks them, and onCreateView
 * loads the image with Picasso. Tapping the image notifies onFragmentClicked, stores the page
 * position in SearchResult's static fields and opens UnitDetails for the unit. A fragment built
 * without newInstance keeps all four fields null.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.databinding.FragmentSearchPagerBinding
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.interfaces.OnFragmentClicked
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.jvm.JvmStatic

/**
 * newInstance writes these keys and onCreate reads them, so renaming one side alone leaves the
 * fields empty.
 */
private const val IMAGE_URL_ARG = "IMAGE_URL_ARG"
private const val UNIT_ID_ARG = "UNIT_ID_ARG"
private const val POSITION_ARG = "POSITION_ARG"
private const val IS_FAV_ARG = "IS_FAV_ARG"

@SuppressLint("ClickableViewAccessibility")
class SearchPagerFragment : BaseFragment(), View.OnClickListener  {

    private lateinit var binding: FragmentSearchPagerBinding
    var onFragmentClicked: OnFragmentClicked ?= null
    private val TAG = "SimilarAdapter_Fragment"

    private var imageUrl: String? = null
    private var unitId: String ?= null
    private var position: Int ?= null
    private var isFav: Boolean ?= null

    override fun onClick(v: View?) {
        onFragmentClicked?.onClicked(javaClass.simpleName)
        SearchResult.isOpenUnit = true
        // The position and isOpenUnit stored in SearchResult are shared static state that outlives
        // this fragment.
        position?.let { SearchResult.position = it }
        context?.mStartActivity(Intent(context, UnitDetails::class.java).apply {
            putExtra("unit_id", unitId)
            // UnitDetails receives the flag as an int, 1 for true and 0 otherwise, so a null isFav
            // counts as 0.
            putExtra("isFav",if (isFav == true) 1 else 0)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString(IMAGE_URL_ARG)
            unitId = it.getString(UNIT_ID_ARG)
            // getInt and getBoolean return 0 and false for absent keys, so position and isFav are
            // non-null whenever arguments exist.
            position = it.getInt(POSITION_ARG)
            isFav = it.getBoolean(IS_FAV_ARG)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentSearchPagerBinding.inflate(inflater, container, false)
        binding.iv.setOnClickListener(this)
        binding.apply {

            try {
                Picasso.get().load(imageUrl)
                    .fit()
                    .into(iv, object : Callback {
                        override fun onSuccess() {
                            // Clears the view's background once the image has loaded; on error the
                            // background is left unchanged.
                            binding.iv.background = null
                        }

                        override fun onError(e: Exception?) {
                        }
                    })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(
            imageUrl: String,
            position: Int,
            unitId: String,
            isFav: Boolean
        ): SearchPagerFragment = SearchPagerFragment().apply {
            arguments = Bundle().apply {
                putString(IMAGE_URL_ARG, imageUrl)
                putString(UNIT_ID_ARG, unitId)
                putInt(POSITION_ARG, position)
                putBoolean(IS_FAV_ARG, isFav)

            }
        }
    }


}
