/*
 * Runs the home screen. On creation it reads the cached app data model to fill the banners,
 * category tiles and greeting, and it starts requests for the sticky cities and the visited units.
 * Taps on a header banner, a category, a city, a promo banner or the search bar all lead to
 * showBottomSheet. That method either builds a HomeBottomSheet with city, property-type and date
 * steps, or goes straight to SearchResult when the tap already supplies everything. The
 * isPopupShown flag is shared by the agreement popup, the pending review sheet and every search
 * sheet, and each of them clears it in its dismiss listener. On every scroll the floating search
 * layout is moved to follow a placeholder view, and a New Relic interaction opened in onCreate is
 * closed when the banner adapter reports its first image.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.HomePageBinding
import com.elneren.gathernClient.databinding.StickyCitiesRowBinding
import com.elneren.gathernClient.getNotificationToken
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.ProfileModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.EventHandler
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.actionChooseCity
import com.elneren.gathernClient.huawei.helper.actionStartDestinationSearch
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.getCountryByCode
import com.elneren.gathernClient.huawei.helper.getGson
import com.elneren.gathernClient.huawei.helper.getNextDays
import com.elneren.gathernClient.huawei.helper.getNights
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.helper.getTomorrow
import com.elneren.gathernClient.huawei.helper.hostWithUs
import com.elneren.gathernClient.huawei.helper.initFilterList
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.openWeb
import com.elneren.gathernClient.huawei.helper.screenHomeLanding
import com.elneren.gathernClient.huawei.helper.setAvatar
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.setDarkStatusBar
import com.elneren.gathernClient.huawei.helper.setLightStatusBar
import com.elneren.gathernClient.huawei.helper.toDrawableValue
import com.elneren.gathernClient.huawei.helper.toPx
import com.elneren.gathernClient.huawei.interfaces.ClickCallback
import com.elneren.gathernClient.huawei.ui.adapters.BannerAdapter
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapter
import com.elneren.gathernClient.huawei.ui.adapters.VisitedAdapter
import com.elneren.gathernClient.huawei.ui.dialog.AgreementPopUp
import com.elneren.gathernClient.huawei.ui.dialog.Alert
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.HomeBottomSheet
import com.elneren.gathernClient.huawei.ui.dialog.ReviewsBottomSheet
import com.elneren.gathernClient.huawei.ui.fragments.BottomBarFragment
import com.elneren.gathernClient.huawei.ui.fragments.SelectCityFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectDateFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectPropertyTypeFrag
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.webengage.sdk.android.WebEngage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own listener for the review sheet's gallery request, for clicks on the two
 * promo banners, for scroll changes, for header banner taps and for the first banner image load.
 */
@SuppressLint("SetTextI18n")
@Instrumented
class HomePage : BaseActivity() , ReviewsBottomSheet.OpenGalleryListener, View.OnClickListener,
    NestedScrollView.OnScrollChangeListener, GeneralAdapter.OnAdapterClick,
    BannerAdapter.OnFirstImageLoaded {

    /**
     * The four type constants are stored in App.homeCachedData.preSelectedPropertyType by the
     * open* category handlers. category is a static shared value that is overwritten by whichever
     * category was tapped last and outlives the activity.
     */
    companion object {
        val CHALET_REST = 1
        val CAMPS = 2
        val FARMS = 3
        val HOUSES = 4
        var category: String = ""
    }

    private lateinit var binding : HomePageBinding
    private lateinit var g : Globals
    /**
     * Set once in switchColor and read on every setRadiusToSearchHeader call to show or hide
     * nationalDayIv.
     */
    private var isNationalDay = false
    /**
     * Holds the pending review sheet so that onActivityResult can hand it the picked image; it
     * stays null when no review was pending.
     */
    private var reviewsBottomSheet: ReviewsBottomSheet? = null
    /**
     * Stores the result of the first screenHomeLanding call; when it is false, the profile
     * callback calls screenHomeLanding again.
     */
    private var isHomeEventSent = false
    /**
     * A single gate shared by the agreement popup, the review sheet and the search sheets: a new
     * one is not shown while this is true, and each dismiss listener sets it back to false.
     */
    private var isPopupShown = false

    /**
     * True while the force-update alert is on screen, so that onResume does not stack a second
     * copy on top of it.
     */
    private var isForceUpdateShown = false

    /**
     * The New Relic interaction id returned in onCreate, passed to NewRelicHandler.end in
     * whenFirstImageLoaded.
     */
    private var interactionId: String? = null

    private val repo = Repository

    /**
     * Request code for the storage permission dialog; it is matched in onRequestPermissionsResult.
     */
    private val REQUEST_CODE_FROM_GALLERY_PERMISSION = 22
    /**
     * Request code for the gallery picker; it is matched in onActivityResult.
     */
    private val REQUEST_CODE_FROM_GALLERY = 33

    private val TAG = "homeTag"

    /**********   activity life cycle    ************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomMetrics(this)

        // Started before the layout is inflated, so the measured interaction covers inflation
        // through to the first banner image load.
        interactionId = NewRelicHandler.start("screen_home_landing")

        binding = HomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = Color.TRANSPARENT

        // updateProfile, called next, reads this flag in its callback, so the flag has to be
        // assigned first.
        isHomeEventSent = screenHomeLanding()

        updateProfile()

        showForceUpdate()

        switchColor()

        // g must be assigned before visitedFromServer and cityFromServer, because both read
        // g.getToken() right away. showForceUpdate above touches g only inside a click callback,
        // which can run only after onCreate has finished.
        g = Globals(this)

        // showAgreement runs before openReview. When the agreement popup takes isPopupShown, the
        // review sheet is built but not shown.
        showAgreement()
        setFragment()

        visitedFromServer()

        cityFromServer()

        // Clears any search selections and filters cached from an earlier visit before the user
        // starts a new search.
        resetBottomSheet()

        openReview()

        fireBaseToken()

        initDimen()

        setViews()

        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // The alert is shown again on resume, once it has been closed, for as long as
        // Repository.forceUpdate stays set.
        showForceUpdate()
    }

    override fun onStart() {
        super.onStart()

        // Posted to the root view's queue so that the placeholder position and the searchLayout
        // height are read after layout, not during onStart.
        binding.root.post(Runnable {
            setupSearchLayoutPosition()

            // The monthly and discount banner artwork is picked per language: the Arabic drawables
            // for "ar" and the _en drawables for every other language.
            val isAr = Repository.selectedLang() == "ar"
            if (isAr) {
                binding.monthlyBannerIv.setImageResource(R.drawable.home_banner_monthly)
                binding.discountBannerIv.setImageResource(R.drawable.home_banner_discounts)
            } else {
                binding.monthlyBannerIv.setImageResource(R.drawable.home_banner_monthly_en)
                binding.discountBannerIv.setImageResource(R.drawable.home_banner_discounts_en)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the home screen
        // stays alive under the launcher.
        moveTaskToBack(true)
    }

    private fun cityFromServer(){
        logs(TAG , "cityFromServer")
        // The access token travels as a query parameter. The response string goes to
        // updateCityList, and the callback's second argument is ignored.
        val url =  "chalet/sticky-cities" + "?access-token=" + g.getToken()
        Connect.getInstance().api(url).callString { result, _ ->
            updateCityList(result)
        }
    }

    private fun visitedFromServer(){
        // Same request pattern as cityFromServer; the response is parsed by updateList into the
        // visited units row.
        val url =  "profile/user-visits" + "?access-token=" + g.getToken()
        Connect.getInstance().api(url).callString { result, _ ->
            updateList(result)
        }
    }

    override fun openGallery() {
        // With the permission held it opens the picker at once. Otherwise it asks first, and
        // onRequestPermissionsResult opens the picker once the permission is granted.
        if(isPermissionGallery()) openGalleryIntent() else askPermission()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked image URI is forwarded only for this request code with RESULT_OK and non-null
        // data. If no review sheet exists, the URI is dropped.
        if (requestCode == REQUEST_CODE_FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            val imageUri = data.data
            if (imageUri != null) {
                reviewsBottomSheet?.setImage(imageUri)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial, or an empty result from a cancelled
        // dialog, leaves the picker closed and does nothing else.
        if((requestCode == REQUEST_CODE_FROM_GALLERY_PERMISSION) && (grantResults.isNotEmpty())){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openGalleryIntent()
        }
    }

    private fun isPermissionGallery() : Boolean {

        var isPermission = true

        // Below API 23 there is no runtime permission check, so the method returns true. A
        // NullPointerException from the check is treated as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                isPermission =
                    (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            }catch (exception: NullPointerException){
                exception.printStackTrace()
                isPermission = false
            }
        }

        return isPermission
    }

    private fun openGalleryIntent(){
        val galleryIntent = Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chosen image comes back through onActivityResult with REQUEST_CODE_FROM_GALLERY.
        startActivityForResult(galleryIntent, REQUEST_CODE_FROM_GALLERY);

    }

    private fun askPermission(){
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_CODE_FROM_GALLERY_PERMISSION
        )
    }

    private fun switchColor() {
        val setModel: AppData? = Repository.getAppDataModel()
        // Only a nationalDay value of exactly 1 turns the flag on; a null model or any other value
        // leaves it false.
        isNationalDay = setModel?.nationalDay == 1
    }

    private fun isDateChecked() : Boolean{
        return g.eventFromDateApi().isNotEmpty()
    }

    private fun showForceUpdate() {
        // Nothing happens unless Repository reports a forced update and no alert is already
        // showing.
        if(!Repository.getForceUpdate() || isForceUpdateShown) return
        val p = object : ClickCallback {
            override fun onClick() {
                g.logFireBaseEvent("Force_Update_Button")
            }
        }
        // r opens the store listing through openWeb, and p only logs the Force_Update_Button
        // event. Both are handed to an Alert that has no negative button.
        val r = Runnable {
            this@HomePage.openWeb("https://play.google.com/store/apps/details?id=com.elneren.gathernClient")
        }
        val alert = Alert(this, r,
            title = getString(R.string.forceUpdate),
            posBtnTxt = getString(R.string.forceUpdateNow),
            isNegButtonShown = false,
            clickCallback = p)
        // Clearing the flag on dismiss is what lets the next onResume show the alert again.
        alert.setOnCustomDismissListener { isForceUpdateShown = false }
        alert.show()
        isForceUpdateShown = true
    }

    private fun setRadiusToSearchHeader(isCurved : Boolean){
        if (isNationalDay) binding.nationalDayIv.visibility = View.VISIBLE else binding.nationalDayIv.visibility = View.GONE
        // isCurved is true while the placeholder sits at or above the top of the screen. The title
        // is then hidden and the rounded-bottom background is used; otherwise the title shows on a
        // flat primary-colour background.
        if (isCurved){
            binding.searchTitle.visibility = View.INVISIBLE
            binding.searchLayout.background = toDrawableValue(R.drawable.shape_color_primary_radius_bottom_15)
        } else {
            binding.searchTitle.visibility = View.VISIBLE
            binding.searchLayout.background = toDrawableValue(R.color.colorPrimary)
        }
    }

    private fun initCityAdapter(arrayList: ArrayList<CityClass>){
        // An empty list hides the title. updateCityList always appends the "more" item, so the
        // list it passes is never empty.
        binding.cityTitle.visibility = if (arrayList.size == 0) View.GONE else View.VISIBLE
        val adapter = CityAdapter(arrayList)
        binding.cityRv.adapter = adapter
    }

    private fun initVisitedAdapter(arrayList: ArrayList<UnitModel>){
        try {
            // The visited section title is hidden when the server returns no units.
            binding.visitedTitle.visibility = if (arrayList.size == 0) View.GONE else View.VISIBLE
            val adapter = VisitedAdapter(arrayList)
            binding.recommendedRv.adapter = adapter

        }catch (e : Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Expects a top-level JSON array. Each element is turned back into a string and parsed by Gson
     * into a UnitModel. Any exception, such as a response that is not an array, is caught, and the
     * existing adapter stays as it was.
     */
    private fun updateList(result: String){
        try {
            val arrayList= ArrayList<UnitModel>()
            val jsonArray = JSONArray(result)
            val length = jsonArray.length()
            for (i in 0 until length) {
                val obj = jsonArray.optJSONObject(i)
                val item  = getGson().fromJson(obj.toString(), UnitModel::class.java)
                arrayList.add(item)
            }

            initVisitedAdapter(arrayList)

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Expects an object with an "items" array. For example, three items produce four rows, the
     * fourth being the "more" tile; a missing "items" key produces the "more" tile alone. An
     * element that is not an object makes optInt throw, and the catch then drops the whole list.
     */
    private fun updateCityList(result: String){
        try {
            val arrayList= ArrayList<CityClass>()
            val json = JSONObject(result)
            val jsonArray = json.optJSONArray("items")
            if (jsonArray != null) {
                for (i in 0 until  jsonArray.length()){
                    val obj = jsonArray.optJSONObject(i)
                    // Missing fields fall back to optInt's 0 and optString's empty string, so a
                    // city can arrive with id 0 or an empty image.
                    val city_id = obj.optInt("city_id")
                    val name = obj.optString("name")
                    val image = obj.optString("image")
                    val name_en = obj.optString("name_en")
                    val cc  =  CityClass(city_id, name,image, name_en = name_en)
                    arrayList.add(cc)
                }
            }
            // trailing "more" item
            arrayList.add(CityClass(0,"", "", true, ""))
            initCityAdapter(arrayList)

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun openReview() {
        // FirstScreen.mustReview holds the JSON of a stay that is waiting for a review; it is null
        // when there is none.
        val review = FirstScreen.mustReview
        if (review != null) {
            reviewsBottomSheet = ReviewsBottomSheet(
                null, null, this@HomePage, review.optInt("id").toString(),
                review.optString("chaletCover"),
                review.optString("chaletName"),
                review.optString("unitName"),
                review.optString("check_in"),
                review.optString("check_out")
            )

            reviewsBottomSheet?.setOpenGalleryListener(this)
            // When another popup already holds the gate, the sheet is built but not shown, and
            // mustReview is left set, so a later onCreate tries again.
            if (isPopupShown) return
            reviewsBottomSheet?.show()
            isPopupShown = true
            reviewsBottomSheet?.setOnCustomDismissListener { isPopupShown = false }
            // Cleared only after the sheet is actually shown, so a review is offered once per
            // pending entry.
            FirstScreen.mustReview = null
        }
    }

    private fun openMonthlyBanner() {
        // set date from today to next month, filter by rating 7+, and sort by lowest price
        val today = getToday()
        // The stored range is today through getNextDays(today, 30). No checkIn or checkOut is
        // passed to showBottomSheet, so the date step is still added to the sheet.
        val nextMonth = getNextDays(today, 30)
        repo.setEventDateApi(today, nextMonth)

        val bannerData = ArrayList<AppData.BannerFilterListIdValue>()
        bannerData.add(AppData.BannerFilterListIdValue("reviews[]", "7+"))
        // Replaces the cached filter list with a single reviews[] = 7+ filter before the keys
        // bundle is built.
        initFilterList(bannerData)

        val keysBundle = FilterSheet.keysBundle(false, "", g)
        // The "&orderby=" key travels inside the bundle handed to HomeBottomSheet, and from there
        // to SearchResult as metaBundle.
        keysBundle.putString("&orderby=", "price_lowest")
        // No city is given and showPropertyType keeps its default of true, so the city, type and
        // date steps all appear, with search history hidden.
        showBottomSheet(customMetaBundle = keysBundle, isShowHistory = false, source = "monthly_banner")
    }

    private fun openDiscountBanner() {
        // set date from today to next day, and filter has discount
        val bannerData = ArrayList<AppData.BannerFilterListIdValue>()
        // The cached filter list is replaced with has_offer = true only; unlike the monthly
        // banner, no reviews filter or sort key is added.
        bannerData.add(AppData.BannerFilterListIdValue("has_offer", "true"))
        initFilterList(bannerData)

        val keysBundle = FilterSheet.keysBundle(false, "", g)
        val today = getToday()
        repo.setEventDateApi(today, getTomorrow(today))
        // As with the monthly banner, all three steps are still offered, and the one-night range
        // is only preset through repo.
        showBottomSheet(customMetaBundle = keysBundle, isShowHistory = false, source = "discount_banner")
    }

    private fun fireBaseToken(){
        // The callback receives the push token, or null when none could be obtained; a null token
        // changes nothing.
        getNotificationToken(this) { fireBaseToken ->
            logs(TAG, "firebaseToken " + if (fireBaseToken != null) "received" else "null")
            // A token is pushed to WebEngage, the backend and Adjust only when it differs from the
            // cached one. It is cached once the backend has saved it, so a failed save is sent
            // again on the next visit.
            if (fireBaseToken != null && fireBaseToken != repo.getFireBaseToken()) {
                logs(TAG, "start send token to backend")
                WebEngage.get().setRegistrationID(fireBaseToken)
                updateUserToken(fireBaseToken)
                Adjust.setPushToken(fireBaseToken, this@HomePage)
            }
        }
    }

    private fun updateUserToken(fireBaseToken : String){
        // Sends the user id and the token as hms_token. The token is cached through
        // repo.setFireBaseToken only when the response has success true, which the comparison in
        // fireBaseToken relies on.
        val url = "auth/save-fb-token" + "?access-token=" + g.getToken()
        val body = HashMap<String, String>()
        body["user_id"] = g.clientUID()
        body["hms_token"] = fireBaseToken

        Connect.getInstance().api(url).bodyMap(body).callJson(){ json, _ ->
            if (json.optBoolean("success")) repo.setFireBaseToken(fireBaseToken)
        }
    }

    private fun initDimen(){
    }

    private fun resetBottomSheet() {
        // Clears the shared App.homeCachedData and calls initFilterList with no arguments. It runs
        // in onCreate and after every search sheet dismissal, so one search's city, dates and type
        // do not leak into the next.
        App.homeCachedData.reset()
        initFilterList()
    }

    private fun setFragment() {
        val fragment = BottomBarFragment()
        // replace puts the bottom bar fragment into the fragmentBottomBar container, dropping
        // whatever fragment was there.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentBottomBar, fragment).commit()
    }

    private fun setViews(){
        val model = getAppDataModel()
        val sponsorBanner = model?.sponsorBanner

        // A null or empty sponsorBanner hides the whole aglanCardView instead of leaving an empty
        // image.
        if (!sponsorBanner.isNullOrEmpty()){
            try {
                Picasso.get().load(sponsorBanner).into(binding.aglanBanner)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }else {
           binding.aglanCardView.visibility = View.GONE
        }

        // The game banner shows only when game_banner is true; a null model hides it.
        if (model?.game_banner == true) {
            binding.gameIv.visibility = View.VISIBLE
            try {
                Picasso.get().load(R.drawable.banner_game).into(binding.gameIv)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }else{
            binding.gameIv.visibility = View.GONE
        }

        try {
            // fit() makes Picasso size the image to the target view's measured bounds.
            Picasso.get().load(R.drawable.chalet_rest).fit().into(binding.cat1Image)
            Picasso.get().load(R.drawable.houses).fit().into(binding.cat3Image)
        }catch (e : Exception){
            e.printStackTrace()
        }

        val userName = g.firstName()
        val string = getString(R.string.greetings )+" $userName"
        // The greeting is the string resource, a space, then the first name. With a 6-character
        // greeting and a 4-character name the string is 11 long, and the colour span covers
        // indices 7 to 11.
        val spanText = SpannableString(string)
        // The color covers userName at the end of the greeting.
        spanText.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.colorPrimary, null)), string.length - userName.length,string.length,0)

        binding.userNameTv.text = spanText
        binding.adsTv.text = Repository.getAdvertisementText()

        // Hint 4 is deliberately first; searchTextBtn receives the hints in the order 4, 1, 2, 3.
        val list = ArrayList<String>()
        list.add(getString(R.string.searchHint4))
        list.add(getString(R.string.searchHint1))
        list.add(getString(R.string.searchHint2))
        list.add(getString(R.string.searchHint3))

        binding.searchTextBtn.setArrayOfText(list)


        // The six trailing spaces are slots for the images. With a 10-character title the length
        // is 16: the flag replaces indices 11–13 and the heart replaces 14–16, leaving single
        // spaces at 10 and 13 as gaps.
        val string2 = getString(R.string.homeCategoryTitle2)+"      "
        val spanText2 = SpannableString(string2)
        val heart2: Drawable? = ContextCompat.getDrawable(this, R.drawable.heart_home)
        val flag: Drawable? = ContextCompat.getDrawable(this, R.drawable.saudi_flag)

        // Bounds must be set before wrapping a drawable in an ImageSpan, or it would draw with
        // zero size.
        heart2?.setBounds(0, 0, heart2.intrinsicWidth, heart2.intrinsicHeight)
        flag?.setBounds(0, 0, flag.intrinsicWidth, flag.intrinsicHeight)

        val span0 = heart2?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
        val span1 = flag?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
        spanText2.setSpan(span1, string2.length - 5 , string2.length - 3, 0)

        spanText2.setSpan(span0, string2.length - 2, string2.length, 0)

        binding.searchPropertyTv2.text = spanText2

        // Entries are added in homeBanner order, including null images, so a pager position in
        // onViewClicked indexes the same banner in homeBanner.
        val bannerImages = ArrayList<String?>()

        if (model != null) {
            model.homeBanner?.forEach {
                bannerImages.add(it?.image)
            }
        }

        // A null model or an empty homeBanner hides the pager, and no BannerAdapter is created.
        if (bannerImages.isNotEmpty()) {
            val adapter = BannerAdapter(bannerImages)
            adapter.setOnAdapterClick(this)
            adapter.onFirstImageLoaded = this
            binding.bannerPagerRv.adapter = adapter
        }else {
            binding.bannerPagerRv.visibility = View.GONE
        }

    }

    private fun setupListeners() {
        // The activity itself handles scroll changes and the two promo banner clicks through
        // onScrollChange and onClick.
        binding.nestedScroll.setOnScrollChangeListener(this)
        binding.monthlyBannerIv.setOnClickListener(this@HomePage)
        binding.discountBannerIv.setOnClickListener(this@HomePage)
    }

    override fun onClick(v: View?) {
        // Matched by view identity; any other view passed in is ignored.
        if (v == binding.monthlyBannerIv) {
            openMonthlyBanner()
        } else if (v == binding.discountBannerIv) {
            openDiscountBanner()
        }
    }

    override fun onViewClicked(view: View?, position: Int) {
        val model = getAppDataModel()
        logs(TAG, "currentItem $position")

        // position indexes homeBanner directly, matching the order in which setViews filled
        // bannerImages.
        val bannerItem = model?.homeBanner?.get(position)
        // The banner's own filter list and property type are loaded into the cache before the keys
        // bundle is built and the sheet opens.
        initFilterList(bannerItem?.filterList, bannerItem?.propertyType)
        val keysBundle = FilterSheet.keysBundle(false, "", g)
        // Riyadh-season banners open the event sheet, which has a city step and a date step but no
        // type step, and they ignore the banner's city and dates.
        if (bannerItem?.riyadh_season == true) {
            openRiyadhEvent(position.toString(), bannerItem.id.orEmpty())
        } else {
            // The type step is shown only when the banner has no propertyType. A banner carrying a
            // city, both dates and a propertyType skips every step and opens SearchResult
            // directly.
            showBottomSheet(cityName = bannerItem?.cityName.orEmpty(),
                cityId = bannerItem?.cityId.orEmpty(),
                checkIn = bannerItem?.checkIn.orEmpty(),
                checkOut = bannerItem?.checkOut.orEmpty(),
                customMetaBundle = keysBundle,
                showPropertyType = bannerItem?.propertyType.isNullOrEmpty(),
                isShowHistory = false,
                source = "header_banner", headerBannerIndex = position.toString(),
                headerBannerId = bannerItem?.id.orEmpty())
        }
    }

    private fun showAgreement(){
        if (isPopupShown) return
        // Shown only when the server asks for the agreement and the user has not yet accepted it.
        if (App.showAgreement && !App.userAgreement){
            val popUp = AgreementPopUp(this, spannableString = null, title = App.messageAgreement)
            popUp.show()
            isPopupShown = true
            popUp.setOnCustomDismissListener { isPopupShown = false }
        }
    }

    fun openChalets(view: View?) {
        // The chalet tile covers three type ids: contentToString turns intArrayOf(1, 2, 3) into
        // "[1, 2, 3]" for unitTypeIds.
        App.homeCachedData.preSelectedPropertyType = CHALET_REST
        App.homeCachedData.propertyName = getString(R.string.chaletResortRest)

        App.homeCachedData.propertyIds = intArrayOf(1, 2, 3)
        // The unitTypeIndex sent with the event is "0" for apartments, "1" for chalets, "2" for
        // camps and "3" for farms, which differs from the companion constant values.
        showBottomSheet(showPropertyType = false, source = "unit_type_banner", unitTypeIndex = "1", unitTypeIds = App.homeCachedData.propertyIds.contentToString())
        category = "شاليهات و استراحات"
        g.logFireBaseEvent("Android_Chalet_Click", null)
    }

    fun openCamps(view: View?){
        App.homeCachedData.preSelectedPropertyType = CAMPS
        // Unlike openChalets, the property name is copied from the tile's TextView, so it matches
        // whatever text the layout shows.
        App.homeCachedData.propertyName = binding.cat4Text.text.toString()
        App.homeCachedData.propertyIds = intArrayOf(5)
        showBottomSheet(showPropertyType = false, source = "unit_type_banner", unitTypeIndex = "2", unitTypeIds = App.homeCachedData.propertyIds.contentToString())
        category = "مخيمات"
        g.logFireBaseEvent("Android_Camps_Click", null)
    }

    fun openApartments(view: View?){
        App.homeCachedData.preSelectedPropertyType = HOUSES
        App.homeCachedData.propertyName = binding.cat3Text.text.toString()
        App.homeCachedData.propertyIds = intArrayOf(6,7,8)
        showBottomSheet(showPropertyType = false, source = "unit_type_banner", unitTypeIndex = "0", unitTypeIds = App.homeCachedData.propertyIds.contentToString())
        category = "فلل و شقق"
        g.logFireBaseEvent("Android_Apartment_Click", null)
    }

    fun openFarms(view: View?) {
        App.homeCachedData.preSelectedPropertyType = FARMS
        App.homeCachedData.propertyName = binding.cat2Text.text.toString()
        App.homeCachedData.propertyIds = intArrayOf(4)
        showBottomSheet(showPropertyType = false, source = "unit_type_banner", unitTypeIndex = "3", unitTypeIds = App.homeCachedData.propertyIds.contentToString())
        category = "مزارع"
        g.logFireBaseEvent("Android_Farms_Click", null)
    }

    @Throws(JSONException::class)
    fun openGame(view: View) {
        // The loader is created on every tap but shown only once all the game data is present.
        val loader = DefaultLoader(this, null)
        val model = getAppDataModel()
        if (model != null) {
            val game = model.game
            if (game != null) {
                val serverUrl = game.server_url
                if (serverUrl != null) {
                    // Any missing piece (model, game, server_url or data) makes the tap do
                    // nothing, and the loader is never shown.
                    val data = game.data ?: return
                    loader.show()
                    Repository.callGameAuth(serverUrl, data) { obj, _ ->
                        loader.dismiss()
                        if (obj.optBoolean("success")) {
                            val token = obj.optString("token")
                            // With webview_url W and returned token T, the page opened is
                            // "W?token=T"; exit_url is passed along separately.
                            val gameUrl = game.webview_url + "?token=" + token
                            logs(TAG, "gameWebViewUrl " + game.webview_url)
                            val intent = Intent(this@HomePage, GameActivity::class.java)
                            intent.putExtra("gameUrl", gameUrl)
                            intent.putExtra("exitUrl", game.exit_url)
                            mStartActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {

        // Re-runs on every scroll event, so the floating search bar and the status bar style
        // follow the placeholder continuously.
        setupSearchLayoutPosition()

        logs(TAG, "scrollY $scrollY oldScrollY $oldScrollY ")
    }

    private fun setupSearchLayoutPosition(){
        val loc = IntArray(2)
        // Fills loc with the placeholder's on-screen x and y; only y is used.
        binding.searchLayoutPlaceHolder.getLocationOnScreen(loc)
        val yPosition = loc[1]
        // Once the placeholder scrolls above the screen top, the bar is pinned at -5 px instead of
        // following it off screen.
        binding.searchLayout.y = if(yPosition < 0) -5f else yPosition.toFloat()

        val param = binding.searchLayoutPlaceHolder.layoutParams
        // Gives the placeholder the floating bar's height, so the content below starts beneath the
        // bar instead of under it.
        param.height = binding.searchLayout.height
        binding.searchLayoutPlaceHolder.layoutParams = param
        setRadiusToSearchHeader(yPosition <= 0)

        // While the placeholder is more than 20.toPx() below the top, setLightStatusBar is
        // applied; at or above that point, setDarkStatusBar is applied.
        if (yPosition > 20.toPx()){
            setLightStatusBar(this)
        }else{
            setDarkStatusBar(this)
        }
    }

    fun openAglanBrowser(view: View){
        val model = getAppDataModel()
        // The url may be null when the model or the field is missing; it is passed to g.openWeb
        // unchanged.
        val url = model?.sponsorBannerUrl
       g.openWeb(url)
    }

    /** sending user attributes **/

    private fun updateProfile(){
        // The stored chat token is read before the request; the callback compares its length.
        val token = repo.getChatToken()

        repo.callProfile(object : Repository.RepoResult<ProfileModel> { override fun result(model: ProfileModel?, code: Int) {
            logs( "EventHandlerTag", "updateProfile in home isHomeEventSent $isHomeEventSent" )
            try {
                // Retries the landing event only if the call made in onCreate returned false.
                if (!isHomeEventSent) screenHomeLanding()
                // The numeric country code is converted to a string first; a null model or code
                // becomes an empty string before getCountryByCode.
                EventHandler.sendUserAttributes(this@HomePage.getCountryByCode(model?.countryCode?.toString().orEmpty()))
                model?.avatar?.let { setAvatar(it) }

                val chatToken = model?.chatAccessToken
                // A chat token from the profile replaces the stored one only when the stored one
                // is shorter than 10 characters.
                if (chatToken != null && token.length < 10)
                    repo.setChatToken(chatToken)

            }catch (e: Exception){
                e.printStackTrace()
            }
        } })
    }

    /******************************* Click Events **********/
    fun addProperty(view: View) {
        hostWithUs()
    }

    fun openBottomSheet(view: View?) {
        // The search bar uses every default: all three steps and search history shown.
        showBottomSheet(source = "home_search_bar")
    }

    private fun showBottomSheet(
        cityName: String = "",
        cityId: String = "",
        checkIn: String = "",
        checkOut: String = "",
        customMetaBundle: Bundle? = null,
        showPropertyType: Boolean = true,
        isShowHistory: Boolean = true,
        source: String,
        headerBannerIndex: String? = null,
        unitTypeIndex: String? = null,
        unitTypeIds: String? = null,
        headerBannerId: String? = null,
    ) {

        // With an empty source, as on city tile taps, actionStartDestinationSearch is not called
        // and the city step gets an empty event map.
        val srcData: HashMap<String, Any?> = if (source.isNotEmpty()) {
            actionStartDestinationSearch(
                source,
                headerBannerIndex,
                unitTypeIndex,
                unitTypeIds,
                headerBannerId
            )
        } else HashMap()

        logs(TAG,"showBottomSheet")
        val cityFrag = SelectCityFrag.newInstance(isShowHistory = isShowHistory, eventMap = srcData)
        val typeFrag = SelectPropertyTypeFrag.newInstance(source = "action_choose_city")
        val dateFrag = SelectDateFrag()
        val arrayFrags: ArrayList<Fragment> = ArrayList()
        // A supplied city is cached and logged through actionChooseCity with "banner_featured",
        // and the city step is left out; otherwise the city step comes first.
        if ((cityName.isNotEmpty()) && (cityId.isNotEmpty())) {
            App.homeCachedData.cityName = cityName
            App.homeCachedData.cityId = cityId

            actionChooseCity(
                "banner_featured",
                city = cityName,
                cityBannerId = headerBannerId
            )
        } else {
            arrayFrags.add(cityFrag)
        }
        if (showPropertyType) arrayFrags.add(typeFrag)
        // Both dates are needed to skip the date step. The nights count comes from getNights, and
        // SelectDateFrag.isDateSelected is set as a static flag.
        if ((checkIn.isNotEmpty()) && (checkOut.isNotEmpty())){
            App.homeCachedData.checkIn = checkIn
            App.homeCachedData.checkOut = checkOut
            App.homeCachedData.nights = getNights(checkIn, checkOut)
            SelectDateFrag.isDateSelected = true
        } else {
            arrayFrags.add(dateFrag)
        }

        customMetaBundle?.let {
            for (key in it.keySet()) {
                logs(TAG, "customMetaBundle bundle key :" + key + " value " + it.get(key))
            }
        }

        // The sheet is constructed even when no steps remain, but it is shown only in the branch
        // below.
        val sheet = HomeBottomSheet(this@HomePage, arrayFrags, customMetaBundle = customMetaBundle)
        if (arrayFrags.size > 0) {
            // All three fragments get the sheet reference, including any left out of arrayFrags.
            cityFrag.setViewPagerStack(sheet)
            typeFrag.setViewPagerStack(sheet)
            dateFrag.setViewPagerStack(sheet)
            // When another popup holds the gate, the prepared sheet is dropped, though any city or
            // dates cached above stay in App.homeCachedData.
            if (isPopupShown) return
            sheet.show()
            isPopupShown = true
            // Dismissing clears the gate and calls resetBottomSheet, which wipes the cached
            // selections for the next search.
            sheet.setOnCustomDismissListener {
                isPopupShown = false
                resetBottomSheet()
                logs(TAG, "resetBottomSheet")
            }
        } else {
            // This branch runs only when a city and both dates were supplied and showPropertyType
            // is false, so the cached values are exactly those set above. They are copied into
            // Globals before SearchResult opens.
            g.setEventDateApi(
                App.homeCachedData.checkIn,
                App.homeCachedData.checkOut
            )
            g.setCityNameAndId(
                App.homeCachedData.cityName,
                App.homeCachedData.cityId
            )
            val intent = Intent(this@HomePage, SearchResult::class.java)
            // metaBundle is null when no customMetaBundle was passed, for example on a city tile
            // tap.
            intent.putExtra("metaBundle", customMetaBundle)
            mStartActivity(intent)
        }
    }

    private fun openRiyadhEvent(headerBannerIndex: String, headerBannerId: String) {
        val srcData = actionStartDestinationSearch(
            "header_banner",
            headerBannerIndex,
            headerBannerId = headerBannerId
        )
        // The property name is set to all types because the event sheet has no type step.
        App.homeCachedData.propertyName = getString(R.string.allPropertyType)

        val cityFrag =
            SelectCityFrag.newInstance(isFromEvent = true, eventMap = srcData)
        val dateFrag = SelectDateFrag.newInstance(isFromEvent = true)

        val arrayFrags = ArrayList<Fragment>()
        arrayFrags.add(cityFrag)
        arrayFrags.add(dateFrag)

        // isFromEvent is passed to the sheet and both steps; no customMetaBundle is attached here.
        val sheet = HomeBottomSheet(this@HomePage, arrayFrags, isFromEvent = true)

        cityFrag.setViewPagerStack(sheet)
        dateFrag.setViewPagerStack(sheet)

        // Same gate as showBottomSheet, but dismissing this sheet only clears the flag and does
        // not reset the cached data.
        if (isPopupShown) return
        sheet.show()
        isPopupShown = true
        sheet.setOnCustomDismissListener {
            isPopupShown = false
        }
    }

    /*********************************    Cities Adapter    ***********************************************/
    private inner class CityClass(
        val city_id : Int, val name: String, val image : String,
        val isPlus: Boolean = false, val name_en : String,)

    /**
     * Lists the sticky cities followed by the "more" tile, which is the CityClass with isPlus
     * true, city_id 0 and empty strings. The holder's click handler opens the search sheet for a
     * city or for a free choice.
     */
    private inner class CityAdapter(var arrayList: ArrayList<CityClass>) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {
        private inner class CityViewHolder(val binding: StickyCitiesRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
            init {
                binding.root.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // layoutPosition is the holder's current place in the list, used to look up the
                // tapped CityClass.
                val pos: Int = layoutPosition
                val cc: CityClass = arrayList[pos]
                /** more action**/
                if (pos < arrayList.size - 1){
                    // cityBannerCount includes the "more" tile, so three cities report 4. Because
                    // a city is then passed to showBottomSheet, actionChooseCity runs a second
                    // time there with "banner_featured".
                    actionChooseCity(
                        "",
                        cityBannerCount = arrayList.size,
                        city = cc.name,
                        cityBannerId = cc.city_id.toString()
                    )
                    showBottomSheet(cityName = cc.name, cityId = cc.city_id.toString() ,source = "")
                }else{
                    showBottomSheet( source = "city_banner_more")
                }


            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
            // The row inflater is built from the parent's context, and the row is inflated without
            // being attached to the parent.
            val inflater = Inflater(parent.context)
            val itemBinding: StickyCitiesRowBinding = StickyCitiesRowBinding.inflate(inflater, parent, false)
            return CityViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
            val cc = arrayList[position]

            // Both branches set every field, because recycled holders may still show a city or the
            // "more" look from earlier.
            if (cc.isPlus) {
                holder.binding.imageFrameLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_color_white_radius10_stroke_gray, null)
                holder.binding.moreTv.visibility = View.VISIBLE
                holder.binding.cityNameTv.text = ""
                // Resource id 0 clears any city image left on a recycled holder.
                holder.binding.image.setImageResource(0)
            } else {
                holder.binding.imageFrameLayout.background = null
                holder.binding.moreTv.visibility = View.GONE
                holder.binding.cityNameTv.text = cc.name
                try {
                // The NO_CACHE and NO_STORE policies make Picasso neither read this image from its
                // memory cache nor store it there. An empty image path makes load throw
                // IllegalArgumentException, which is caught, and the row is left without an image.
                Picasso.get().load(cc.image).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.binding.image)
                }catch (e : IllegalArgumentException){
                   e.printStackTrace()
                }
            }
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }
    }

    override fun whenFirstImageLoaded(isSuccess: Boolean) {
        // The interaction is closed whether or not the image loaded, so the timing ends at the
        // first load attempt.
        NewRelicHandler.end(interactionId)
    }
}
