/*
 * Fills a unit-details screen from the unit JSON held by Repository. It parses that JSON into
 * UnitModel, binds text, dates, rating, label and discount views, builds the expandable option
 * sections and the top-reviews list, and asks the server for similar units. onCreateView inflates
 * the binding and captures the host UnitDetails; onViewCreated then calls initialize, which wires
 * listeners, parses the model and fills the views in a fixed order. Touches coordinate with the
 * host through EnableSwipe: touching the root enables swiping, and pressing inside the rating or
 * similar lists disables it. Layout changes report the root view to OnHeightChanged while the
 * fragment is resumed.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.DescriptionFragmentBinding
import com.elneren.gathernClient.huawei.dataModel.FeesModelItem
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.dataModel.UnitReviewModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionContactHost
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.noStartAnimation
import com.elneren.gathernClient.huawei.helper.screenViewUnitMain
import com.elneren.gathernClient.huawei.helper.toKSADate
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.interfaces.OnHeightChanged
import com.elneren.gathernClient.huawei.ui.activities.AddContact
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.adapters.UnitParentAdapter
import com.elneren.gathernClient.huawei.ui.adapters.UnitTopReviewsAdapter
import com.elneren.gathernClient.huawei.ui.adapters.VisitedAdapter
import com.elneren.gathernClient.huawei.ui.dialog.FeesServicesPopup
import com.elneren.gathernClient.huawei.ui.dialog.GranteePopup

/**
 * The suppression covers the context!! calls, each made right after an explicit null check.
 */
@SuppressLint("UseRequireInsteadOfGet")
class DescriptionFragment : BaseFragment(),
    View.OnClickListener,
    OnCalenderSheetDateSelected,
    View.OnLayoutChangeListener,
    RecyclerView.OnItemTouchListener {
    /**
     * Starts false; onClick flips it together with the toggle label and the adapter's
     * showAll/hideAll call, so all three stay in step.
     */
    private var showAll: Boolean = false
    /**
     * Replaced by model.services in setTextViews, so it can become null; it is passed unchanged to
     * FeesServicesPopup.
     */
    private var feesList: ArrayList<FeesModelItem?>? = ArrayList()
    /**
     * Set through setFragmentListener; it receives clicks on reportUnitTv.
     */
    private var descriptionFragmentListener: DescriptionFragmentListener? = null
    private var parentAdapter: UnitParentAdapter? = null
    /**
     * Read from the arguments in onCreateView; true hides hiddenLayout.
     */
    private var isOpenedFromThankYou: Boolean = false
    /**
     * Called with the root view on each layout change while the layout listener is registered.
     */
    var onHeightChanged: OnHeightChanged? = null
    /**
     * Stays null if there was no activity at inflation, so every access goes through safe calls.
     */
    var binding: DescriptionFragmentBinding? = null
    /**
     * Parsed in initialize; it stays null if parsing throws, and every later read is null-safe.
     */
    private var model: UnitModel? = null
    /**
     * Set in onCreateView; used to open the ratings screen from the see-more review tile.
     */
    private var unitDetails: UnitDetails? = null
    /**
     * Supplied by the host; see setupTouchListeners and onInterceptTouchEvent for when each method
     * fires.
     */
    var enableSwipe: EnableSwipe? = null
    private val TAG = "NewUnitDetailsTagDes"
    /**
     * Set once the description has been measured; showMore then flips it with each toggle.
     */
    private var isDescEllipsized = false

    private var g: Globals? = null

    /**
     * The fragment must be hosted by UnitDetails, because the unchecked cast below throws
     * ClassCastException otherwise. Globals is only built when a context exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (context != null) {
            g = Globals(context!!)
        }

        if (activity != null) binding = DescriptionFragmentBinding.inflate(layoutInflater, container, false)

        binding?.myHandler = MyHandler()
        // The argument key is a string resource; a missing argument counts as false.
        isOpenedFromThankYou = arguments?.getBoolean(getString(R.string.OpenedFromThankYouFlag)) ?: false
        if (isOpenedFromThankYou) binding?.hiddenLayout?.visibility = View.GONE

        unitDetails = activity as UnitDetails
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logs(TAG, "onViewCreated")

          // Runs after the view exists, so the binding's views can be wired and filled.
          initialize()
    }

    /**
     * Parses the JSON a second time, separately from model, and keeps only options whose content
     * is non-empty. For example, three options with one empty content give two rows.
     */
    private fun initAllList( str :String) {
        try {
            val unitModel = Globals.getGson().fromJson(str, UnitModel::class.java)


            val list = ArrayList<UnitModel.UnitOptionItem?>()
            unitModel.unitOptions?.forEach {
                if (it?.content?.isNotEmpty() == true) list.add(it)
            }
            parentAdapter = UnitParentAdapter(list)
            binding?.parentRv?.adapter = parentAdapter

            // A null shown flag counts as false, so the first tap expands the row. The analytics
            // event fires only on expanding, with the header, or an empty string, as the section.
            parentAdapter?.setOnAdapterClick { _, pos ->
                list[pos]?.shown = list[pos]?.shown != true



                if (list[pos]?.shown == true){
                    val hashMap = HashMap<String, Any?>()
                    hashMap["section"] = list[pos]?.header?:""
                    "action_expand_unit_details".trigger(false, hashMap)

                }

                // Only the tapped row is rebound.
                parentAdapter?.notifyItemChanged(pos)
            }


        } catch (e: Exception) {
            // A parse failure leaves parentRv without an adapter.
            e.printStackTrace()
        }
    }

    /**
     * Copies the non-null top reviews and appends a see-more item, built with true, only when more
     * reviews exist and at least one was copied. For example, three reviews with hasMoreReviews
     * give four items, the last being the see-more tile. With no reviews, the list and its title
     * are hidden.
     */
    private fun initRatingAdapter() {
        val reviewList = ArrayList<UnitReviewModel.Item>()
        model?.topReviews?.forEach { it?.let { it1 -> reviewList.add(it1) } }
        if (model?.hasMoreReviews == true && reviewList.isNotEmpty()) reviewList.add(UnitReviewModel.Item(true))


        if (reviewList.isNotEmpty()) {
            // The adapter is null when there is no context, which leaves ratingRv without one.
            val adapter = context?.let { it ->
                 val url = model?.coverphoto?.thumb.orEmpty()
                UnitTopReviewsAdapter(it, reviewList, url).apply {
                    setOnAdapterClick { _, pos ->
                        if (reviewList[pos].isSeeMoreTab == true) unitDetails?.rating(null)

                    }
                }
            }
            binding?.ratingRv?.adapter = adapter
        } else {
            binding?.ratingRv?.visibility = View.GONE
            binding?.topReviewsTitle?.visibility = View.GONE
        }
    }

    private fun initReference() {
        binding?.showHideTv?.setOnClickListener(this)
        // reportUnitTv is looked up by id from the root rather than through a binding field.
        binding?.root?.findViewById<View>(R.id.reportUnitTv)?.setOnClickListener { descriptionFragmentListener?.onFragClick(it) }

        // Paired with the removal in onPause and the re-adding in onResume.
        binding?.root?.addOnLayoutChangeListener(this)
    }

    private fun initialize() {
        initReference()

        // Raw JSON text; both model and initAllList parse it independently.
        val str =  Repository.getUnitResult()
        try {
            // A failure here is swallowed and model stays null for all the binding below.
            model = Globals.getGson().fromJson(str, UnitModel::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
        }


        // setTextViews also starts the similar-units request and fills the discounts, before the
        // option and review lists are built.
        setTextViews()
        initAllList(str)
        initRatingAdapter()
        setupTouchListeners()
    }

    /**
     * Records the contact action and a Firebase event, then opens AddContact with the unit id as a
     * string extra named unit_id; a null id gives a null extra.
     */
    private fun openChat() {
        actionContactHost(true)
        g?.logFireBaseEvent("Android_Contact_Host_Click", null)

        val intent = Intent(context, AddContact::class.java)
        intent.putExtra("unit_id", model?.unitId?.toString())
        context?.mStartActivity(intent)
    }

    /**
     * Analytics run first inside their own try, so a failure there does not stop the view binding
     * that follows.
     */
    private fun setTextViews() {
        try {
            feesList = model?.services


            val params = Bundle()
            params.putString("Unite_Name", model?.title)
            params.putString("Chalet_Name", model?.chaletTitle)
            params.putString("City", g?.getCityName())
            params.putString("Area", model?.address?.area)
            params.putString("Customer_Type", model?.chaletForTextWithLabel)
            params.putString("Property_Type", model?.chaletCategoryText)
            params.putString("Price", model?.finalPriceFormat)
            params.putString("Check_in_Date", g?.eventFromDateApi())
            g?.logFireBaseEvent("Android_Unit_Page", params)
            // The WebEngage map converts the check-in date with toKSADate, while the Firebase
            // bundle gets the raw API date.
            val map = hashMapOf<String, Any?>()
            map["City"] = g?.getCityName()
            map["Check_in_Date"] = g?.eventFromDateApi()?.toKSADate()


            map["Category"] = model?.chaletCategoryText
            map["Unit_ID"] = model?.unitId?.toString()
            map["Area"] = model?.address?.area
            map["Unite_Name"] = model?.chaletTitle
            map["Price"] = model?.finalPrice
            map["image_url"] = model?.coverphoto?.thumb
            map["Property_Name"] = model?.chaletOriginalTitle
            map["Property_Unit_Name"] = model?.unitOriginalTitle


            g?.sendWebEngageEvent("Unit Page", map)

        } catch (e: Exception) {
            e.printStackTrace()


        }
        // The insurance layout is made visible only when hasInsuranse is exactly false; null
        // leaves the layout's own visibility.
        if (model?.hasInsuranse == false) binding?.insuranceLayout?.visibility = View.VISIBLE

        if (!model?.freeCancelText.isNullOrEmpty()) {
            binding?.freeLayout?.visibility = View.VISIBLE
            binding?.freeTv?.text = model?.freeCancelText
        } else
            binding?.freeLayout?.visibility = View.GONE


        val blackTextColor = ResourcesCompat.getColor(resources, R.color.textBlackColor, null)
        // The title gets two spaces and the code in parentheses. Spans cover only the title:
        // "Villa" with code 12 gives "Villa  (12)", styled over 0..5.
        val chaletTitle = model?.chaletTitle + "  (${model?.code})"
        val typeface = context?.let {
            ResourcesCompat.getFont(it, R.font.tajawal_bold)
        }
        val textSpan = SpannableString(chaletTitle)

        // Uses the style of the bundled bold font, falling back to Typeface.BOLD when the font
        // cannot be loaded.
        textSpan.setSpan(
            StyleSpan(typeface?.style ?: Typeface.BOLD),
            0, (model?.chaletTitle?.length ?: 0) , 0);
        textSpan.setSpan(
            ForegroundColorSpan(blackTextColor),
            0, (model?.chaletTitle?.length ?: 0) , 0);
        binding?.chaletNameTv?.text = textSpan


        val area = g?.s(R.string.area) + " " + model?.area + " " + getString(R.string.m2)
        binding?.unitCapacityTv?.text = area


        binding?.averageTimeTv?.text = "${getString(R.string.averageTime)} ${model?.avgResponseTime} ${getString(R.string.hour)}"
        val count = "${model?.totalReviews}"
        val presentRate = model?.totalPresent
        // For totalPresent 4.5 and 20 reviews this reads "4.5 (20) " plus the rate label, with the
        // bold span over the three characters of "4.5".
        val rating = "$presentRate ($count) ${getString(R.string.rate)}"
        val spannableString = SpannableString(rating)

        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, presentRate?.toString()?.length ?: 0, 0)

        binding?.ratingTv?.text = spannableString
        // Nights default to 0 when the model has none.
        binding?.nightsTv?.text = "(${g?.getNightsText(model?.nights ?: 0)})"



        binding?.checkInDateTv?.text = g?.getDateFormatDMY(g?.eventFromDateApi())

        // When the stored to-date is empty, check-out shows the day after the from-date; otherwise
        // it formats the stored to-date. When g is null, the else branch runs.
        binding?.checkOutDateTv?.text =
                if (g != null && g?.eventToDateApi()?.isEmpty() == true)
                    g?.getDateFormatDMY(g?.getTomorrow(g?.eventFromDateApi() ?: "") ?: "")
                else
                    g?.getDateFormatDMY(g?.eventToDateApi())

        binding?.checkInTimeTv?.text = model?.chalet?.checkInHour
        binding?.checkOutTimeTv?.text = model?.chalet?.checkOutHour


        val city = model?.address?.city
        val area1 = model?.address?.area
        binding?.unitAreaTv?.text = "$city - $area1"

        binding?.chaletForTv?.text = model?.chaletForTextWithLabel

        // description


        val desc = (model?.description ?: "")
        // Descriptions of two characters or fewer hide the whole section.
        if (desc.length > 2) {

            binding?.descriptionLayout?.visibility = View.VISIBLE

            binding?.unitDescription?.text = desc
            // post defers the check until the text has been laid out, so lineCount and layout are
            // available. ellipsisCount is taken from the last line: with a 400-character text and
            // 120 ellipsized characters, s holds the last 120 characters and the toggle appears.
            binding?.unitDescription?.post {
                // The "more" toggle is shown only when the last visible line got ellipsized
                val rowIndex = (binding?.unitDescription?.lineCount ?: 0) - 1
                val ellipsisCount = binding?.unitDescription?.layout?.getEllipsisCount(rowIndex) ?: 0
                val s = desc.subSequence(desc.length - ellipsisCount, desc.length)

                if (s.isNotEmpty()) {

                    binding?.showMoreTv?.visibility = View.VISIBLE
                    binding?.showMoreTv?.setCustomLine(0F, 100F, 1F, 5f)


                    isDescEllipsized = true
                } else {
                    binding?.showMoreTv?.visibility = View.GONE
                    isDescEllipsized = false


                }

            }

        }else{
            binding?.descriptionLayout?.visibility = View.GONE

        }
        // Routed to onClick, which opens the chat.
        binding?.contactOwnerTv?.setOnClickListener(this)

        // Color.parseColor throws IllegalArgumentException on an unparsable color. That is caught
        // here, and the remaining label steps are skipped.
        try {
            binding?.labelLayout?.visibility = if (model?.label == null) View.GONE else View.VISIBLE
            binding?.labelTitle?.text = model?.label?.label
            model?.label?.color?.let { binding?.labelTitle?.setTextColor(Color.parseColor(it)) }
            binding?.labelDes?.text = model?.label?.description
            model?.label?.color?.let { binding?.labelDes?.setTextColor(Color.parseColor(it)) }


            val shape = Globals.shapeTransColorLabel(model?.label?.color, 10, "15")
            binding?.labelLayout?.background = shape
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupSimilarRv()
        setupDiscount()
    }

    /**
     * The daily discount frame toggles both ways. The suggestion frame is only ever shown, and
     * only when both the text and the value are non-empty.
     */
    private fun setupDiscount() {
        val daily = model?.dailyDiscount ?: ""
        if (daily.isNotEmpty()) {
            binding?.dailyDiscountFrame?.visibility = View.VISIBLE
            binding?.dailyDiscountTv2?.text = daily

        } else
            binding?.dailyDiscountFrame?.visibility = View.GONE

        val suggestion = model?.suggestionDiscount?.suggestion ?: ""
        val discountValue = model?.suggestionDiscount?.discountValue ?: ""

        if (suggestion.isNotEmpty() && discountValue.isNotEmpty()) {
            binding?.suggestionFrame?.visibility = View.VISIBLE
            binding?.suggestionDescription?.text = suggestion
            binding?.suggestionValue?.text = discountValue
        }


    }

    /**
     * A shimmer shows until the response arrives. The callback then stops it and reveals the list
     * whether or not err is set. The request URL carries the unit id and the selected check-in and
     * check-out as query parameters.
     */
    private fun setupSimilarRv() {
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
        binding?.similarRv?.visibility = View.GONE


        val id = model?.id
        val checkIn = model?.selectedCheckIn
        val checkOut = model?.selectedCheckOut
        val url = "chalet/recommendations?id=$id&check_in=$checkIn&check_out=$checkOut"
        Connect.getInstance().api(url).callJson { response, err ->
            binding?.shimmerLayout?.stopShimmer()
            binding?.shimmerLayout?.visibility = View.GONE
            binding?.similarRv?.visibility = View.VISIBLE
            try {
                val list = ArrayList<UnitModel>()

                val jsonArray = response.optJSONArray("items")
                // Each element is turned back into text and parsed by Gson. An index with no
                // object gives the text null, which Gson parses to null, so it is dropped.
                for (i in 0..(jsonArray?.length() ?: 0)) {
                val jsonObject = jsonArray?.optJSONObject(i)

                 val body = "$jsonObject"
                 val unitModel = Globals.getGson().fromJson(body, UnitModel::class.java)
                    if (unitModel != null) list.add(unitModel)
                }
                val adapter = VisitedAdapter(list)
                // An empty result hides both the list and its title.
                if (list.isNotEmpty()) {
                    binding?.similarRv?.adapter = adapter
                } else {
                    binding?.similarRv?.visibility = View.GONE
                    binding?.similarTitle?.visibility = View.GONE
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The root listener returns false, so it only signals the host and never consumes the touch.
     */
    private fun setupTouchListeners() {
        binding?.ratingRv?.addOnItemTouchListener(this)
        binding?.similarRv?.addOnItemTouchListener(this)
        binding?.root?.setOnTouchListener { v, event ->
            enableSwipe?.onEnable()
            logs(TAG, "root event.action y ${event.y}")
            false
        }
    }

    /**
     * A press starting inside either list disables host swiping. Returning false lets the list
     * keep handling the gesture, and later touches that reach the root enable swiping again.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        logs(TAG, "rv id :${rv.id} /onInterceptTouchEvent action ${e.action}")
        if (e.action == MotionEvent.ACTION_DOWN) enableSwipe?.onDisable()

        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    /**
     * Passes the price strings, nights (default 0), the fees list and the final services price,
     * each empty when missing, to the fees popup.
     */
    private fun showPopUp(v: View) {
        context?.let {
            val priceBeforeDiscount = model?.priceBeforeDiscount ?: ""
            val dayPriceFormat = model?.dayPriceFormat ?: ""
            val nights = (model?.nights ?: 0)

            FeesServicesPopup(it, priceBeforeDiscount, dayPriceFormat, nights, feesList, model?.finalPriceServices
                    ?: "").show()
        }
    }


    /**
     * Called when the calendar sheet confirms dates. It marks SearchResult for reload, tags the
     * current intent to skip the start animation and to scroll, then finishes and restarts the
     * activity with that same intent.
     */
    override fun newDateSelected(unitId: String) {
        SearchResult.isPageMustReload = true
        activity?.intent?.noStartAnimation()
        activity?.intent?.putExtra(getString(R.string.isShouldScroll), true)
        activity?.finish()
        context?.mStartActivity(activity?.intent)
    }

    /**
     * Matches the clicked view by identity against the bound views; other views are ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding?.contactOwnerTv -> {
                openChat()
            }

            binding?.showHideTv -> {
                if (!showAll) {
                    binding?.showHideTv?.text = getString(R.string.hideAll)
                    parentAdapter?.showAll()
                    showAll = true
                } else {
                    binding?.showHideTv?.text = getString(R.string.showAll)
                    parentAdapter?.hideAll()
                    showAll = false
                }
            }

        }
    }

    /**
     * Removing the layout listener stops height callbacks while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        logs(TAG, "onPause")

        binding?.root?.removeOnLayoutChangeListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        logs(TAG, "onResume")
        screenViewUnitMain(model)
        binding?.root?.addOnLayoutChangeListener(this)
        binding?.ratingRv?.adapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        logs(TAG, "onStart")
    }

    /**
     * Every layout pass reports the root, whichever bounds changed.
     */
    override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {

        onHeightChanged?.onHeightChangedCallback(binding?.root)
    }

    fun setFragmentListener(descriptionFragmentListener: DescriptionFragmentListener?) {
        this.descriptionFragmentListener = descriptionFragmentListener
    }

    interface DescriptionFragmentListener {
        fun onFragClick(v: View?)
    }

    /**
     * Set on the binding in onCreateView; its methods are the click targets referenced from the
     * layout.
     */
    inner class MyHandler {
        /**
         * The fragment is passed as the OnCalenderSheetDateSelected receiver, so a chosen date
         * comes back through newDateSelected. A null unit id is sent as an empty string.
         */
        fun openCalender(v: View?) {
            context?.callDisabledDates(model?.unitId?.toString() ?: "", this@DescriptionFragment, true)
        }

        fun showGranteePopup(v: View) {
            if (context != null) GranteePopup(context!!).show()
        }


        /**
         * Expanding lifts the line limit entirely; collapsing restores five lines. The label swaps
         * between the less and more strings.
         */
        fun showMore(v: View) {
            if (isDescEllipsized) {
                binding?.unitDescription?.maxLines = Int.MAX_VALUE;
                isDescEllipsized = false
                binding?.showMoreTv?.text = getString(R.string.less)

            } else {
                binding?.unitDescription?.maxLines = 5;
                isDescEllipsized = true
                binding?.showMoreTv?.text = getString(R.string.more)

            }
        }
    }


    /**
     * Implemented by the host to allow or block its own swiping while lists inside this fragment
     * are touched.
     */
    interface EnableSwipe {
        fun onEnable()
        fun onDisable()
    }

}
