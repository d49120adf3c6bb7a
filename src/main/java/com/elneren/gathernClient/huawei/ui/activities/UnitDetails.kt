/*
 * Shows one rental unit's details and lets the user act on it: photos, description, reviews, map,
 * terms, favourite toggling, sharing and booking. onCreate reads the launching intent's extras,
 * clears the stored unit result and fetches the unit from the server. The response is parsed into
 * a UnitModel, which fills the photo pager and the price and booking bar, then builds the four-tab
 * fragment pager. The tab pager's height follows whichever tab is selected and is re-measured when
 * a fragment reports a height change. Scroll position, unit id, favourite flag and 360 images live
 * in the companion object, so they are shared across instances of the screen.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewUnitDetailsBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FeesModelItem
import com.elneren.gathernClient.huawei.dataModel.Invoice
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.Slide
import com.elneren.gathernClient.huawei.helper.actionSlideUnitPhoto
import com.elneren.gathernClient.huawei.helper.actionViewUnitMap
import com.elneren.gathernClient.huawei.helper.actionViewUnitReviews
import com.elneren.gathernClient.huawei.helper.actionViewUnitTerms
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_100
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_min100
import com.elneren.gathernClient.huawei.helper.from_x_100_to_x_0
import com.elneren.gathernClient.huawei.helper.from_x_min100_to_x_0
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.helper.logAdjustEvent
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.noStartAnimation
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.helper.updateHeight
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.interfaces.OnFragmentClicked
import com.elneren.gathernClient.huawei.interfaces.OnHeightChanged
import com.elneren.gathernClient.huawei.ui.adapters.PagerAdapterForSearchResult
import com.elneren.gathernClient.huawei.ui.adapters.UnitReviewsAdapter
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.dialog.Alert
import com.elneren.gathernClient.huawei.ui.dialog.FeesServicesPopup
import com.elneren.gathernClient.huawei.ui.dialog.ReportDialog
import com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment
import com.elneren.gathernClient.huawei.ui.fragments.MapUnitDetailsFragment
import com.elneren.gathernClient.huawei.ui.fragments.TermsFragment
import com.elneren.gathernClient.huawei.ui.fragments.UnitImageFragment
import com.elneren.gathernClient.huawei.ui.fragments.UnitReviewsFrag
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.Picasso

import java.util.HashMap

import org.json.JSONException

/**
 * Implements the listeners its child fragments call: review zoom, calendar date selection, height
 * changes, description swipe toggling and image clicks.
 */
@Instrumented
class UnitDetails : BaseActivity(), UnitReviewsAdapter.OnShowZoomLayoutListener, OnCalenderSheetDateSelected,
    OnHeightChanged, DescriptionFragment.EnableSwipe, OnFragmentClicked {

    lateinit var binding: NewUnitDetailsBinding
    private var unitReviewsFrag: UnitReviewsFrag? = null
    private var mapFrag: MapUnitDetailsFragment? = null
    private var termsFragment: TermsFragment? = null
    private var model: UnitModel? = null
    private var pagerAdapter: PagerAdapterForSearchResult? = null
    /**
     * Set only after a successful favourite toggle; back() hands it to SearchResult so the list
     * can refresh its hearts.
     */
    private var isFavChanged = false
    /**
     * Read from the intent extras and cleared once scrollToSavedPosition has restored the stored
     * scroll offset.
     */
    private var isShouldScroll = false
    /**
     * Becomes true only after updateList has run, and gates the one-time hint in getGlobalRect.
     */
    private var isLoadComplete = false
    private var isOpenedFromThankYou = false
    private var descriptionFrag: DescriptionFragment? = null
    private var fragmentAdapter: FragmentAdapter? = null
    private var callBack: ViewPager2.OnPageChangeCallback? = null
    private lateinit var globalHelper: Globals
    /**
     * Filled from the model's services and passed unchanged to the price breakdown popup.
     */
    private var feesList: ArrayList<FeesModelItem?>? = ArrayList()
    /**
     * Holds thumbnails in display order, which for a gallery is the reverse of the server order.
     */
    private var thumbImageList: ArrayList<String> = ArrayList()
    /**
     * Keeps the server's gallery order; used to build the small and full image lists for the
     * full-screen viewer.
     */
    private val galleryImages: ArrayList<UnitModel.Gallery?> = ArrayList()
    private val TAG = "NewUnitDetailsTag"
    private var chalet_id = ""
    private var unitUrl = ""
    /**
     * Decides whether the booking button opens checkout or the disabled-dates flow; set by
     * goToBookingOrCalender.
     */
    private var isUnitEnabled = true
    /**
     * Default transition resources, replaced by ids from the intent extras when present and
     * applied in onCreate.
     */
    private var enterAnim = from_x_min100_to_x_0()
    private var exitAnim = from_x_0_to_x_100()
    /**
     * Holds the New Relic interaction started in onCreate until the first server response ends it.
     */
    private var interactionId: String? = null

    /**
     * Builds the four tab fragments in the fixed order description, reviews, map, terms. That
     * order is the page index used by the page callback, directUpdatePagerHeight and
     * onHeightChangedCallback, so all of them must change together.
     */
    private fun initFragmentPager(unitModel: UnitModel) {
        val list: ArrayList<Fragment> = ArrayList()
        descriptionFrag = DescriptionFragment()
        unitReviewsFrag =
            UnitReviewsFrag.newInstance(unitModel.chaletId?.toString(), unitModel.coverphoto?.thumb)
        mapFrag = MapUnitDetailsFragment()
        termsFragment =
            TermsFragment.newInstance(unitModel.chalet?.reserveConditions, unitModel.chalet?.cancelPolicy)
        val bundle = Bundle()
        // Lets the description fragment know it was opened from the thank-you flow.
        bundle.putBoolean(getString(R.string.OpenedFromThankYouFlag), isOpenedFromThankYou)
        descriptionFrag?.arguments = bundle
        // The description fragment's click opens a report dialog for the current chalet and unit
        // ids.
        descriptionFrag?.setFragmentListener(object : DescriptionFragment.DescriptionFragmentListener {
            override fun onFragClick(v: View?) {
                ReportDialog(this@UnitDetails, chalet_id, unit_id).show()
            }
        })
        unitReviewsFrag?.zoomLayoutListener = this
        // let(list::add) skips a null fragment, but all four are created just above, so the list
        // always has four pages here.
        descriptionFrag?.let(list::add)
        unitReviewsFrag?.let(list::add)
        mapFrag?.let(list::add)
        termsFragment?.let(list::add)
        // Every fragment reports its content height back to this activity, which resizes the pager
        // only for the visible page.
        descriptionFrag?.onHeightChanged = this
        unitReviewsFrag?.onHeightChanged = this
        mapFrag?.onHeightChanged = this
        termsFragment?.onHeightChanged = this
        fragmentAdapter = FragmentAdapter(this, list)
        binding.fragmentPager.adapter = fragmentAdapter
        // Lets the description page switch pager swiping on and off through onDisable and
        // onEnable.
        descriptionFrag?.enableSwipe = this

        callBack = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                logs("BaseFragment", "onPageSelected $position")

                when (position) {
                    // Page 0 leaves isUserInputEnabled as it is, because the description fragment
                    // controls swiping itself; the other pages turn it back on.
                    0 -> {
                        updatePagerHeightWithAnimation() // scroll first then update height then draw view
                        switchViews(binding.viewDescription, binding.descriptionTv2)
                    }
                    1 -> {
                        actionViewUnitReviews()
                        binding.fragmentPager.isUserInputEnabled = true
                        updatePagerHeightWithAnimation()
                        switchViews(binding.viewRating, binding.ratingTv2)
                    }
                    2 -> {
                        actionViewUnitMap()
                        binding.fragmentPager.isUserInputEnabled = true
                        updatePagerHeightWithAnimation()
                        switchViews(binding.viewMap, binding.mapTv2)
                    }
                    3 -> {
                        actionViewUnitTerms()
                        binding.fragmentPager.isUserInputEnabled = true
                        updatePagerHeightWithAnimation()
                        switchViews(binding.viewTerms, binding.termsTab)
                    }
                }

            }
        }
        callBack?.let {
            binding.fragmentPager.registerOnPageChangeCallback(it)
        }
        // Runs after the pager is attached, so a restored scroll offset has real content to scroll
        // into.
        scrollToSavedPosition()
    }


    /**
     * Resets all four tab underlines and labels to their inactive state, then highlights just the
     * chosen pair, so exactly one tab looks active.
     */
    private fun switchViews(currentView: View, textView: MyTextView) {
        binding.apply {
            viewDescription.visibility = View.INVISIBLE
            viewMap.visibility = View.INVISIBLE
            viewRating.visibility = View.INVISIBLE
            viewTerms.visibility = View.INVISIBLE
            descriptionTv2.setTextColor(resources.getColor(R.color.gray_text))
            ratingTv2.setTextColor(resources.getColor(R.color.gray_text))
            mapTv2.setTextColor(resources.getColor(R.color.gray_text))
            termsTab.setTextColor(resources.getColor(R.color.gray_text))
            textView.setTextColor(resources.getColor(R.color.textBlackColor))
            currentView.visibility = View.VISIBLE
        }
    }

    /**
     * Clearing the view's animation ends the repeating pulse started by animateHeart.
     */
    private fun stopAnimateHeart() {
        binding.favIv.animation = null
    }


    /**
     * A filled heart keeps its own colours; an empty heart is tinted gray with SRC_IN so only its
     * shape shows.
     */
    private fun checkHeart(isChecked: Boolean) {
        if (isChecked) {
            binding.favIv.setImageResource(R.drawable.heart_filled)
            binding.favIv.colorFilter = null
        } else {
            binding.favIv.setImageResource(R.drawable.heart_empty)
            binding.favIv.setColorFilter(
                ResourcesCompat.getColor(resources, R.color.gray_text, null), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Reads launch options from the extras; it must run after globalHelper is created, because it
     * records the unit as viewed.
     */
    private fun getId() {
        intent.extras?.apply {
            isShouldScroll = getBoolean(getString(R.string.isShouldScroll), false)
            enterAnim = getInt(getString(R.string.enterAnim), enterAnim)
            exitAnim = getInt(getString(R.string.exitAnim), exitAnim)
            // A missing unit_id becomes an empty string, and that string is what is sent to the
            // server.
            unit_id = getString("unit_id") ?: ""
            isOpenedFromThankYou = getBoolean(getString(R.string.OpenedFromThankYouFlag), false)
            if (isOpenedFromThankYou) {
                binding.bottomLayout.visibility = View.GONE
            }
        }
        globalHelper.addViewUnitToLocalStorage(unit_id)
        // With no extras at all the comparison is null != 0, which gives true; with extras but no
        // isFav key, getInt returns 0, which gives false. The server value replaces it later in
        // updateList.
        isFav = intent.extras?.getInt("isFav") != 0
        checkHeart(isFav)

    }

    /**
     * Creates one image fragment per thumbnail and attaches a dot indicator sized to the thumbnail
     * count.
     */
    private fun initImagePager() {
        try {
            val list: ArrayList<Fragment> = ArrayList()
            for (i in thumbImageList) {
                val unitImageFragment = UnitImageFragment.newInstance(i)
                unitImageFragment.onFragmentClicked = this
                list.add(unitImageFragment)
            }
            pagerAdapter = PagerAdapterForSearchResult(this@UnitDetails, list)
            binding.viewPager.adapter = pagerAdapter
            binding.apply {
                // The indicator gets the page count here and follows the pager through moveTo in
                // onPageSelected.
                animationRv.setArrayList(thumbImageList.size)
                val callback = object : ViewPager2.OnPageChangeCallback() {
                    var lastPos = -1
                    // Arrow taps log their own slide, so only user drags are logged here.
                    var isDragging = false
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                            isDragging = true
                        } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            isDragging = false
                        }
                    }
                    override fun onPageSelected(pos: Int) {
                        super.onPageSelected(pos)
                        // lastPos is -1 until the first selection, so the initial page callback
                        // never logs a slide.
                        if (lastPos >= 0 && isDragging) {
                            // Because thumbnails are reversed, a higher pager index is an earlier
                            // gallery photo, which is logged as previous. For example, going from
                            // page 2 to page 3 logs Slide.previous.
                            if (lastPos < pos) {
                                actionSlideUnitPhoto(Slide.previous)
                            } else {
                                actionSlideUnitPhoto(Slide.next)
                            }
                        }
                        lastPos = pos
                        // The back arrow moves to higher indices, so it hides on the last page;
                        // the next arrow moves to lower indices, so it hides on page 0.
                        if (pos == (thumbImageList.size - 1)) {
                            backSliderIv.visibility = View.GONE
                        } else {
                            backSliderIv.visibility = View.VISIBLE
                        }
                        if (pos == 0) {
                            nextSliderIv.visibility = View.GONE
                        } else {
                            nextSliderIv.visibility = View.VISIBLE
                        }
                        animationRv.moveTo(pos)
                    }
                }
                binding.viewPager.registerOnPageChangeCallback(callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the booking button label and fades it to half opacity when unavailable; the button
     * stays enabled so that taps can route to the disabled-dates flow.
     */
    private fun goToBookingOrCalender(isAvailable: Boolean, unAvailableText: String) {
        isUnitEnabled = isAvailable
        val txt = if (isAvailable) getString(R.string.chose) else unAvailableText
        binding.payNow.text = txt
        val alpha = if (isAvailable) {
            1f
        } else {
            0.5f
        }
        binding.payNow.alpha = alpha
    }

    /**
     * Shows the loader, requests the unit with the stored check-in date and an optional check-out
     * query, and routes the parsed result to either the blocked, error or normal UI.
     */
    private fun dataFromServer() {
        showLoading()
        val checkIn = Repository.checkInApi()
        val checkout = Repository.checkoutApi()
        // The check_out parameter is added only when a checkout date is stored; otherwise the
        // query fragment is empty.
        val queryCheckOut = if (checkout.isNotEmpty()) {
            "&check_out=$checkout"
        } else {
            ""
        }
        // The callback ends the New Relic interaction and hides the loader before parsing, so both
        // happen even when parsing fails.
        Repository.getUnitDetailsFromServer(unit_id, checkIn, queryCheckOut, App.referral) { response, _ ->
            // New Relic Start
            NewRelicHandler.end(interactionId)
            interactionId = null
            // New Relic End
            hideLoading()
            try {
                // Any parse or UI exception inside this block is caught and printed, which leaves
                // the screen showing whatever state it had reached.
                val unitModel: UnitModel = Globals.getGson().fromJson(response.toString(), UnitModel::class.java)
                model = unitModel
                chalet_id = unitModel.chaletId?.toString() ?: ""
                feesList = unitModel.services
                // A blocked unit shows the server message in an alert whose OK and dismiss actions
                // both leave the screen through back().
                if (model?.isBlocked == true) {
                    val okClickListener = Runnable {
                        back(null)
                    }
                    val msg = model?.msg ?: ""
                    val dismissListener = Runnable {
                        back(null)
                    }
                    val dialog = Alert(
                        this, okClickListener,
                        msg, null, null, dismissListener
                    )
                    // The close icon is hidden, so leaving the dialog always goes through one of
                    // the two Runnables.
                    dialog.binding.closeIV.visibility = View.GONE
                    dialog.binding.bodyTv.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    dialog.show()
                    setupErrorUI(model?.msg)
                } else {
                    // An empty chalet id counts as a failed load: nothing is stored and only the
                    // error message is shown.
                    if (chalet_id.isNotEmpty()) {
                        // Stores the raw response for other screens, which onCreate cleared before
                        // this fetch.
                        Repository.setUnitResult(response.toString())
                        updateList(unitModel)
                        initFragmentPager(unitModel)
                        globalHelper.sendTrackingToBackend()
                    } else {
                        setupErrorUI(model?.msg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the tabs, content, hint, booking bar, share and favourite controls, and shows only the
     * error text.
     */
    private fun setupErrorUI(msg: String?) {
        binding.fragmentPager.visibility = View.GONE
        binding.tabsLayout.visibility = View.GONE
        binding.zoomLayout.visibility = View.GONE
        binding.hintFrameLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.shareIcon.visibility = View.GONE
        binding.favFrame.visibility = View.GONE
        binding.errorTv.visibility = View.VISIBLE
        // With a null message the error view keeps the text already set in its layout.
        if (msg != null) {
            binding.errorTv.text = msg
        }
    }

    /**
     * Fills the photo pager, 360 list, favourite state, booking button and price labels from the
     * parsed model.
     */
    @SuppressLint("SetTextI18n")
    private fun updateList(unitModel: UnitModel) {
        // The 360 list is shared through the companion object, so it is cleared before this unit's
        // panoramas are added.
        image360List.clear()
        try {
            unitModel.gallery?.let {
                galleryImages.addAll(it)
                // Adds thumbnails in reverse; with gallery [a, b, c] the pager shows c, b, a, so
                // page 0 is the last gallery photo.
                for (i in it.indices.reversed()) {
                    thumbImageList.add(it[i]?.thumb ?: "")
                }
            } ?: kotlin.run {
                model?.boxGallery?.forEach {
                    it?.let { image ->
                        thumbImageList.add(image)
                    }
                }
            }
            // Run after the thumbnail list is complete, because it creates one fragment per
            // thumbnail.
            initImagePager()
            unitUrl = unitModel.url ?: ""
            unitModel.panorama?.let {
                for (i in it.indices) {
                    val mSrc = it[i]?.mobileSrc ?: ""
                    val thumb = it[i]?.thumb ?: ""
                    image360List.add(
                        Image360Class(mSrc, thumb)
                    )
                }
            }
            // The 360 entry point is shown only when the model has at least one panorama.
            findViewById<View>(R.id.image360Tv).visibility = if (image360List.isEmpty()) View.GONE else View.VISIBLE

            // Set before getGlobalRect, which returns early until loading has finished.
            isLoadComplete = true
            getGlobalRect()
            isFav = unitModel.favourite?.favourite == true
            checkHeart(isFav)
            // A null availability counts as unavailable.
            val isAvailable = unitModel.isUnitAvailable ?: false
            val notAvailText = getString(R.string.notAvailable)
            goToBookingOrCalender(isAvailable, notAvailText)
            // Applies the minimum-night rule only to available units. For example, minimumNights 3
            // with nights 2 disables booking and shows the minimum-limit text with the nights
            // phrase; 3 with 3 keeps it enabled.
            val minimumNights = model?.minimumNights ?: 0
            val selectedNights = model?.nights ?: 0
            val minimumNightsLimit = getString(R.string.minLimit)
            val text = "$minimumNightsLimit ${globalHelper.getNightsText(minimumNights)}"
            if (isAvailable) {
                goToBookingOrCalender(minimumNights <= selectedNights, text)
            }
            // The offer frame and hint are only ever shown here; nothing in this class hides them
            // again.
            if (model?.hasCancelPrice == true) {
                binding.offerPriceFrameLayout.visibility = View.VISIBLE
                binding.cancelPriceTv.text = model?.cancelPriceFormat
                binding.offerHint.visibility = View.VISIBLE
            }
            // Builds the label as total-price text, final price, currency text and a trailing
            // space.
            var text1 = getString(R.string.totalPrice) + " " + unitModel.finalPriceServices + " " + getString(R.string.SR) + " "
            binding.totalPriceTv.text =  text1
            binding.dayFlagTv.text = " /" + unitModel.dayFlag

            binding.oneNightPriceTV.text = unitModel.avgPriceFormat
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * When the page is scrolled down, it scrolls back to the top over 300 ms and measures only
     * after that delay, so the height change happens with the content at the top.
     */
    private fun updatePagerHeightWithAnimation() {
        // mScrollY is updated by the scroll listener in initListeners.
        if (mScrollY > 0) {
            forceScroll(0, 300)
            Handler(Looper.getMainLooper()).postDelayed({
                directUpdatePagerHeight()
            }, 300)
        } else {
            directUpdatePagerHeight()
        }
    }

    /**
     * Resizes the pager to the root view of the fragment shown on the current page; an index
     * outside 0 to 3 leaves the height unchanged.
     */
    private fun directUpdatePagerHeight() {
        when (binding.fragmentPager.currentItem) {
            0 -> binding.fragmentPager.updateHeight(descriptionFrag?.binding?.root)
            1 -> binding.fragmentPager.updateHeight(unitReviewsFrag?.binding?.root)
            2 -> binding.fragmentPager.updateHeight(mapFrag?.binding?.root)
            3 -> binding.fragmentPager.updateHeight(termsFragment?.binding?.root)
        }
    }

    /**
     * Pairs a panorama's mobile source with its thumbnail for the shared image360List.
     */
    class Image360Class(val mobileSrc: String, val thumb: String)

    /**
     * Serves fragments that were already created instead of building new ones.
     */
    class FragmentAdapter(fm: FragmentActivity, val arrayList: ArrayList<Fragment>) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return arrayList.size
        }

        /**
         * Returns the same instance each time a position is requested, so the activity's fragment
         * fields always point to the pager's pages.
         */
        override fun createFragment(position: Int): Fragment {
            return arrayList[position]
        }
    }

    /**
     * Serves both the back arrow and the system back button.
     */
    fun back(view: View?) {
        // While a zoomed review image is open, back only closes it and stays on the screen.
        if (binding.zoomLayout.visibility == View.VISIBLE) {
            binding.zoomLayout.visibility = View.GONE
        } else {
            // Passes the favourite-changed flag to SearchResult before leaving.
            SearchResult.isShouldNotifyFavourite = isFavChanged
            // When this screen is the only one in its task, the home page is opened so that back
            // does not leave the app.
            if (isTaskRoot) {
                val i = Intent(this, HomePage::class.java)
                mStartActivity(i)
            } else finish()
            // Reverses the direction of the default entry transition.
            overridePendingTransition(from_x_100_to_x_0(), from_x_0_to_x_min100())
        }
    }

    /**
     * Moves to the next higher pager index, which is an earlier gallery photo because of the
     * reversed thumbnail order.
     */
    fun backSlider(view: View?) {
        val pageSelected = binding.viewPager.currentItem
        if (pageSelected < thumbImageList.size) {
            binding.viewPager.setCurrentItem(pageSelected + 1)
            actionSlideUnitPhoto(Slide.previous)
        }
    }

    /**
     * Selects the description tab and updates the tab indicator at once, without waiting for the
     * page callback.
     */
    fun description(view: View?) {
        binding.fragmentPager.currentItem = 0
        switchViews(binding.viewDescription, binding.descriptionTv2)
    }

    /**
     * Selects the map tab, updates the indicator and logs a location event.
     */
    fun map(view: View?) {
        binding.fragmentPager.currentItem = 2
        switchViews(binding.viewMap, binding.mapTv2)
        globalHelper.logFireBaseEvent("Android_Location", null)
    }

    /**
     * Restarts this screen with its original intent so that it fetches prices for the newly chosen
     * dates, and marks the search results for reload.
     */
    override fun newDateSelected(unitId: String) {
        SearchResult.isPageMustReload = true
        val intent = intent
        // Suppresses the start animation so that the relaunch looks like the same screen.
        intent.noStartAnimation()
        finish()
        mStartActivity(intent)
    }

    /**
     * Moves to a lower pager index, which is a later gallery photo, and does nothing on page 0.
     */
    fun nextSlider(view: View?) {
        val pageSelected = binding.viewPager.currentItem
        if (pageSelected > 0) {
            binding.viewPager.currentItem = pageSelected - 1
            actionSlideUnitPhoto(Slide.next)
        }
    }

    /**
     * Logs the enlarge action with the tapped photo's index, then opens the full-screen viewer
     * with small, full and serialized gallery lists.
     */
    override fun onClicked(imageUrl: String) {
        globalHelper.logFireBaseEvent("Android_Picture", null)
        try {
            val map = HashMap<String, Any?>()
            // The index is the photo's position in thumbImageList; if the URL is not found, it is
            // -1.
            val index = thumbImageList.indexOf(imageUrl)
            map["photo_position_count"] = index
            "action_enlarge_unit_photo".trigger(false, map, false, false, false, true)
            val i = Intent(baseContext, UnitImages::class.java)
            val smallImages = ArrayList<String>()
            val fullImages = ArrayList<String>()
            // Null gallery entries become empty strings, so both lists keep the same length as
            // galleryImages.
            for (m in galleryImages) {
                smallImages.add(m?.small ?: "")
                fullImages.add(m?.full ?: "")
            }

            // The TypeToken gives Gson the generic list type, so the JSON extra holds the whole
            // gallery.
            val type = object : TypeToken<ArrayList<UnitModel.Gallery?>?>() {}.type
            val json = Gson().toJson(galleryImages, type)
            i.putStringArrayListExtra("SMALL_IMAGES", smallImages)
            i.putStringArrayListExtra("FULL_IMAGES", fullImages)
            i.putExtra(getString(R.string.serializedList), json)
            mStartActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Disables and dims the booking button while the request is running.
     */
    private fun showLoading() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.payNow.isEnabled = false
        binding.payNow.alpha = 0.5f
    }

    /**
     * Re-enables the button at full opacity; updateList may dim it again afterwards.
     */
    private fun hideLoading() {
        binding.loadingAnimation.visibility = View.GONE
        binding.payNow.isEnabled = true
        binding.payNow.alpha = 1f
    }

    /**
     * The order matters: the binding and globalHelper must exist before getId, and the extras must
     * be read before overridePendingTransition uses their animations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        interactionId = NewRelicHandler.start("screen_view_unit_main")
        binding = NewUnitDetailsBinding.inflate(layoutInflater)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(binding.root)
        logAdjustEvent("6ohgph")
        globalHelper = Globals(this)
        getId()
        overridePendingTransition(enterAnim, exitAnim)
        initListeners()
        // Clears the previous unit's stored result before the new fetch replaces it.
        Repository.setUnitResult("")
        dataFromServer()
        setDateAsToday()
    }

    /**
     * Scrolling past two thirds of the scrim height switches the header to its solid look, and the
     * scrim fades in with scroll progress.
     */
    private fun initListeners() {
        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrimHeight = binding.scrimView.height / 3 * 2
            if (scrollY > scrimHeight) {
                contentScrim(true)
            } else {
                contentScrim(false)
            }
            mScrollY = scrollY
            // The ratio grows past 1 beyond the threshold; for example, scrollY 100 with a
            // threshold of 200 gives alpha 0.5.
            binding.scrimView.alpha = (scrollY.toFloat() / scrimHeight.toFloat())
        })
    }

    /**
     * Stores today's date as both the displayed and the API check-in date when the stored check-in
     * is shorter than ten characters, which includes empty.
     */
    private fun setDateAsToday() {
        val checkIn = globalHelper.eventFromDateApi()
        if (checkIn.length < 10) {
            getToday()
            globalHelper.setDisplayingDate(getToday(), "")
            globalHelper.setEventDateApi(getToday(), "")
        }
    }

    /**
     * Places the one-time hint just below the ratings tab, using that tab's top on screen.
     */
    private fun getGlobalRect() {
        try {
            // Runs only when the hint has not been shown before and the unit data has loaded.
            if (!globalHelper.isHintUnit() && isLoadComplete) {
                val rect = Rect()
                val globalOffset = Point()
                binding.ratingTv2.getGlobalVisibleRect(rect, globalOffset)
                val top = rect.top
                // The margin is set inside post, after the current layout pass, and setHintUnit
                // records that the hint was shown so it never appears again.
                binding.hintLinerLayout.post {
                    (binding.hintLinerLayout.layoutParams as FrameLayout.LayoutParams).also {
                        it.topMargin = top
                        binding.hintLinerLayout.layoutParams = it
                        binding.hintFrameLayout.visibility = View.VISIBLE
                        globalHelper.setHintUnit()
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Scrolls only vertically; x is always 0.
     */
    private fun forceScroll(y: Int, duration: Int) {
        binding.nestedScroll.smoothScrollTo(0, y, duration)
    }

    /**
     * Waits for the scroll view's next layout and another 500 ms, then scrolls over one second to
     * the stored offset and clears the flag so it runs once.
     */
    private fun scrollToSavedPosition() {
        if (isShouldScroll) {
            binding.nestedScroll.post {
                Handler(Looper.getMainLooper()).postDelayed({
                    forceScroll(mScrollY, 1000)
                    isShouldScroll = false
                }, 500)
            }
        }
    }

    /**
     * Resizes the pager only when the fragment that reported the change is the current page; a
     * change on a hidden page is ignored.
     */
    override fun onHeightChangedCallback(root: View?) {
        if ((root == descriptionFrag?.binding?.root) && binding.fragmentPager.currentItem == 0) {
            binding.fragmentPager.updateHeight(root)
        } else if ((root == unitReviewsFrag?.binding?.root) && binding.fragmentPager.currentItem == 1) {
            binding.fragmentPager.updateHeight(root)
        } else if ((root == mapFrag?.binding?.root) && binding.fragmentPager.currentItem == 2) {
            binding.fragmentPager.updateHeight(root)
        } else if ((root == termsFragment?.binding?.root) && binding.fragmentPager.currentItem == 3) {
            binding.fragmentPager.updateHeight(root)
        }
    }

    /**
     * Starts the view fully transparent and fades it in over one second.
     */
    private fun fadeIn(v: View) {
        v.alpha = 0f
        v.visibility = View.VISIBLE
        v.animate().alpha(1f).setDuration(1000).start()
    }

    /**
     * Hides the view at once, without animation.
     */
    private fun fadeOut(v: View) {
        v.visibility = View.GONE
    }

    fun closeHint(view: View?) {
        binding.hintFrameLayout.visibility = View.GONE
    }

    /**
     * Clears the shared panorama source before opening the panorama screen.
     */
    fun open360(view: View?) {
        MyPanorama.MOBILE_SRC = ""
        mStartActivity(Intent(this, MyPanorama::class.java))
    }

    /**
     * Logs the tap; an enabled unit opens the payment screen, and a unit disabled by availability
     * or the night minimum opens the disabled-dates flow instead.
     */
    fun openReviewBooking(view: View?) {
        globalHelper.logFireBaseEvent("Android_Book_Now", null)
        if (isUnitEnabled) {
            val intent = Intent(baseContext, MergedPayment::class.java)
            intent.putExtra("unit_id", unit_id)
            // Down payment and wallet amount are read from the shared Invoice values at the time
            // of the tap.
            intent.putExtra("customDownPayment", Invoice.downPayment)
            intent.putExtra("customWalletAmount", Invoice.walletAmount)
            mStartActivity(intent)
            val params = HashMap<String, Any?>()
            params["days_count"] = Repository.getNights()
            params["unit_id"] = unit_id
            params["total_price"] = model?.finalPriceServices ?: ""
            "action_unit_checkout".trigger(false, params, true, false, false, false)

        } else {
            callDisabledDates(unit_id, this, true)
        }
    }

    /**
     * Selects the reviews tab, logs the rating event and updates the indicator.
     */
    fun rating(view: View?) {
        binding.fragmentPager.currentItem = 1
        globalHelper.logFireBaseEvent("Android_Rating", null)
        switchViews(binding.viewRating, binding.ratingTv2)
    }

    /**
     * Pulses the heart while the favourite request runs; the animation stops on any response.
     */
    fun setFavorite(view: View?) {
        globalHelper.logFireBaseEvent("Android_Unite Favourite", null)
        animateHeart()

        val map = HashMap<String, Any>()
        map["unit_id"] = unit_id

        Connect.getInstance().api("favourite/add").bodyMap(map).callJson { response, _ ->
            stopAnimateHeart()
            try {
                // The local state flips only when the server reports success, so a failed request
                // leaves the heart unchanged.
                if (response.optBoolean("success")) {
                    isFav = !isFav
                    isFavChanged = true
                    checkHeart(isFav)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shares the unit's URL as plain text through the system chooser; the URL is empty until the
     * unit has loaded.
     */
    fun shareUnit(view: View?) {
        globalHelper.logFireBaseEvent("Android_Unit_Share", null)
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, unitUrl)
        mStartActivity(Intent.createChooser(intent, globalHelper.s(R.string.shareAt)))
    }

    /**
     * Selects the terms tab and updates the indicator.
     */
    fun terms(view: View?) {
        binding.fragmentPager.currentItem = 3
        switchViews(binding.viewTerms, binding.termsTab)
    }

    fun openInvoice(view: View?) {
    }

    /**
     * Routes system back through back(), so the zoom-close rule applies to it too.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        back(null)
    }

    /**
     * Companion fields outlive any one instance of this screen and are shared by every screen that
     * reads them.
     */
    companion object {
        /**
         * Set from the intent in getId and read by the report dialog, booking and favourite calls.
         */
        var unit_id = ""
        var isFav = false
        /**
         * Because it is static, a screen restarted by newDateSelected can scroll back to the
         * previous offset.
         */
        private var mScrollY = 0
        var image360List = ArrayList<Image360Class>()
    }

    /**
     * Shows the zoom overlay and loads the review image into it; back() closes it first.
     */
    override fun showZoomLayout(imgUrl: String) {
        binding.zoomLayout.visibility = View.VISIBLE
        try {
            Picasso.get().load(imgUrl).into(binding.zoomImg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideZoomImage(view: View?) {
        binding.zoomLayout.visibility = View.GONE
    }

    /**
     * Called by the description fragment to stop the tab pager from taking swipes.
     */
    override fun onDisable() {
        binding.fragmentPager.isUserInputEnabled = false
    }

    override fun onEnable() {
        binding.fragmentPager.isUserInputEnabled = true
    }

    /**
     * Scales the heart from 1 to 1.5 around its center for 500 ms, reversing and repeating until
     * stopAnimateHeart clears it.
     */
    private fun animateHeart() {
        val scaleAnimation: Animation =
            ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 500
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.interpolator = BounceInterpolator()
        binding.favIv.startAnimation(scaleAnimation)
    }

    /**
     * The solid state uses the header colour for the toolbar and status bar, removes the round
     * icon backgrounds and scales icons to 1.5; the clear state is transparent with white rounded
     * backgrounds at scale 1.
     */
    private fun contentScrim(isScrim: Boolean) {
        var back: Drawable? = null
        var color = Color.TRANSPARENT
        val scale = if (isScrim) {
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.headerColor, null)
            color = ResourcesCompat.getColor(resources, R.color.headerColor, null)
            1.5f
        } else {
            window.statusBarColor = Color.TRANSPARENT
            back = ResourcesCompat.getDrawable(resources, R.drawable.shape_color_white_rad60, null)
            1f
        }
        binding.toolBar.setBackgroundColor(color)
        binding.backIcon.background = back
        binding.backIcon.scaleX = scale
        binding.backIcon.scaleY = scale
        binding.shareIcon.background = back
        binding.shareIcon.scaleY = scale
        binding.shareIcon.scaleX = scale
        binding.favFrame.background = back
        binding.favFrame.scaleX = scale
        binding.favFrame.scaleY = scale
    }

    /**
     * Opens the price breakdown using model values, with empty strings and zero nights as
     * fallbacks before the unit has loaded.
     */
    fun showPricePop(v: View) {
        FeesServicesPopup(
            this,
            model?.priceBeforeDiscount ?: "", model?.dayPriceFormat ?: "", model?.nights ?: 0, feesList,
            model?.finalPriceServices ?: ""
        ).show()
    }

}
