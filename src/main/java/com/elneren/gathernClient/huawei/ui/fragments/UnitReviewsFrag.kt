/*
 * Shows a unit's reviews as a paged list. The chalet id and cover URL travel through the fragment
 * arguments into onCreate, and onViewCreated resets paging and fetches page 1. The page-1 response
 * builds the adapter with a summary row followed by review rows. Later pages are requested when
 * scrolling stops with the last row fully visible, and they are appended through updateList.
 * pageIndex, hasNext and isLoadingMore are shared by the fetch callback and the scroll listener,
 * and hasNext is refreshed only inside initList.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.databinding.FragmentUnitReviewsBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.UnitReviewModel
import com.elneren.gathernClient.huawei.dataModel.UnitReviewModel.AvgReviewsItem
import com.elneren.gathernClient.huawei.dataModel.UnitReviewModel.Item
import com.elneren.gathernClient.huawei.dataModel.UnitReviewModel.ReviewsData
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.OnHeightChanged
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.adapters.UnitReviewsAdapter
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val chaletIdKey = "chaletIdKey"
private const val unitCoverKey = "unitCoverKey"

@Instrumented
@SuppressLint("UseRequireInsteadOfGet")
class UnitReviewsFrag : BaseFragment() {
    private var chaletId: String? = null
    private var coverPhotoUrl: String = ""
    var binding: FragmentUnitReviewsBinding? = null
    private var unitDetails: UnitDetails? = null
    private var g: Globals? = null
    /**
     * Set from links.next in initList on every response; loadMore requests nothing while it is
     * false.
     */
    private var hasNext = false
    var onHeightChanged: OnHeightChanged? = null
    var zoomLayoutListener: UnitReviewsAdapter.OnShowZoomLayoutListener? = null
    private var adapter: UnitReviewsAdapter? = null
    /**
     * One-based page number sent in the request; page 1 builds the adapter and higher pages append
     * to it.
     */
    private var pageIndex = 1
    private var isRunning = false
    /**
     * Blocks duplicate page requests: computeScroll sets it before calling loadMore, and the
     * response callback clears it.
     */
    private var isLoadingMore = false
    private var totalReviews = 0
    private var interactionId: String? = null
    private val TAG = "UnitReviewsFrag"

    /**
     * Each row holds either the rating summary (reviewsData set, bodyItem null) or one review
     * (bodyItem set, reviewsData null).
     */
    data class RatingClass(
        val reviewsData: ReviewsData?, val bodyItem: Item?
    )

    companion object {
        @JvmStatic
        fun newInstance(
            chaletId: String?, unitCover: String?
        ) = UnitReviewsFrag().apply {
            arguments = Bundle().apply {
                putString(chaletIdKey, chaletId)
                putString(unitCoverKey, unitCover)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (context != null) g = Globals(context!!)
        unitDetails = activity as UnitDetails
        binding = FragmentUnitReviewsBinding.inflate(layoutInflater, container, false)
        Log.v(TAG, "onCreateView")
        // Gives the list a fixed height taken from App.screenHeight.
        binding?.ratingRv?.layoutParams?.height = App.screenHeight
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interaction is ended on the first response, after which the id is set to null, so
        // later page responses pass null to end.
        interactionId = NewRelicHandler.start("screen_view_unit_reviews")
        arguments?.let {
            chaletId = it.getString(chaletIdKey)
            coverPhotoUrl = it.getString(unitCoverKey) ?: ""
        }
    }


    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Resets paging every time the view is created, so the list always restarts from page 1.
        pageIndex = 1
        isLoadingMore = false
        getDataFromServer()
        logs(TAG, "onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        "screen_view_unit_reviews".trigger()
        isRunning = true
        onHeightChanged?.onHeightChangedCallback(binding?.root)
        try {
            binding?.ratingRv?.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logs(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
        logs(TAG, "onPause")
    }

    override fun onStart() {
        super.onStart()
        logs(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        logs(TAG, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        logs(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logs(TAG, "onDestroyView")
    }

    private fun getDataFromServer() {
        if (pageIndex == 1) {
            showLoading()
        }
        // For example, chaletId "42" and pageIndex 2 give "reviews/list?chalet_id=42&page=2"; a
        // null chaletId is inserted as the text "null".
        val api ="reviews/list?chalet_id=" + chaletId + "&page=" + pageIndex
        Log.v(TAG, "api :$api")
        Connect.getInstance().api(api).callJson { response, _ ->
            NewRelicHandler.end(interactionId)
            interactionId = null
            hideLoading()
            val reviewModel = Globals.getGson().fromJson(response.toString(), UnitReviewModel::class.java)
            // Both branches call initList, so hasNext and totalReviews are updated from this
            // response before the check below.
            if (pageIndex == 1) {
                onHeightChanged?.onHeightChangedCallback(binding?.root)
                initRateAdapter(initList(reviewModel), reviewModel.avgReviews)
            } else {
                val list = reviewModel.let { initList(it) }
                adapter?.run {
                    hideLoading()
                    updateList(list)
                }
            }
            // Uses the hasNext value just refreshed by initList, so the adapter's trailing loader
            // appears only when another page exists.
            if (hasNext) adapter?.showLoading()
            isLoadingMore = false
        }
    }

    fun showLoading() {
        binding?.loading?.visibility = View.VISIBLE
        binding?.ratingRv?.visibility = View.GONE
    }

    fun hideLoading() {
        binding?.loading?.visibility = View.GONE
        binding?.ratingRv?.visibility = View.VISIBLE
    }

    private fun initList(reviewModel: UnitReviewModel): ArrayList<RatingClass?> {
        val list: ArrayList<RatingClass?> = ArrayList()
        try {
            val next = reviewModel.links?.next
            hasNext = next?.isNotEmpty() == true
            totalReviews = reviewModel.meta?.totalCount ?: 0
            // The summary row is added only for page 1, so a page-1 list holds the number of
            // reviews plus one.
            if (pageIndex == 1) list.add(RatingClass(reviewModel.reviewsData, null))

            val items = reviewModel.reviews
            items?.forEach { item ->
                list.add(RatingClass(null, item))
            }
        } catch (e: Exception) {
            // A parse failure is only printed, and the method returns whatever rows were added
            // before it.
            e.printStackTrace()
        }
        return list
    }

    private fun initRateAdapter(totalList: ArrayList<RatingClass?>, avgReviews: ArrayList<AvgReviewsItem>?) {
        context?.let {
            adapter = UnitReviewsAdapter(
                it, totalReviews.toString(), coverPhotoUrl, avgReviews
            )
        }
        // The adapter stays null if there was no context, and then every adapter call below does
        // nothing.
        binding?.ratingRv?.adapter = adapter
        adapter?.addListFirstTime(totalList)
        adapter?.zoomLayoutListener = zoomLayoutListener
        initScrollListener()
        // A size of 1 means only the summary row and no reviews. For example, 3 reviews give a
        // size of 4, so the list is shown.
        if (totalList.size >= 2) {
            binding?.ratingRv?.visibility = View.VISIBLE
            binding?.noReviews?.visibility = View.GONE
        } else {
            binding?.ratingRv?.visibility = View.GONE
            binding?.noReviews?.visibility = View.VISIBLE
        }
    }

    // Requests the next page once the last review is fully visible.
    private fun computeScroll() {
        if (!isLoadingMore) {
            val lastVisibleItem =
                (binding?.ratingRv?.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            val size = adapter?.arrayList?.size ?: 0
            // For example, with 11 rows the request fires only when position 10 is fully visible;
            // an empty adapter never triggers it.
            if (size > 0 && lastVisibleItem == size - 1) {
                isLoadingMore = true
                loadMore()
            }
        }
    }

    private fun initScrollListener() {
        // A new listener is added each time page 1 builds the adapter.
        binding?.ratingRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only when scrolling settles, so a fling triggers at most one
                // check rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    computeScroll()
                }
            }
        })
    }

    private fun loadMore() {
        Log.v(TAG, "loadMore")
        if (hasNext) {
            // The page number is raised before the fetch, so both the request URL and the
            // callback's page-1 test see the new page.
            pageIndex += 1
            getDataFromServer()
        }
    }
}
