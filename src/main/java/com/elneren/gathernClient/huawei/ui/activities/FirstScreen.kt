/*
 * Runs the launch screen: it plays a splash video while three startup steps run in a fixed chain,
 * then sends the user to the right screen. The chain goes location (waited for or skipped), then
 * the app-data request, then the bootstrap request. Each step sets one of the isLocationDone,
 * isAppDataDone and isBootStrabDone flags and passes straight on once its flag is set. enterApp is
 * the single gate: with all three flags set it calls switchActivities, otherwise it reruns
 * initAllPage, and the video completion and touch listeners call it again and again, so failed
 * steps are retried on each loop. An incoming link is parsed once in onCreate into
 * currentUriMatcher and the FromDeepLink fields, which switchActivities later reads to pick the
 * target screen and dates.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.UriMatcher
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.elneren.gathernClient.LocationHelper
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SplashScreenBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.ClosingService
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.apiDateFormat
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.isLaunchFromHistory
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.ui.adapters.NewCalenderAdapter
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationPopup
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener for the fallback animation view, and registers itself with the
 * process lifecycle in onCreate and removes itself in onDestroy.
 */
class FirstScreen : BaseActivity(), LifecycleObserver, View.OnClickListener {
    private val TAG = "SplashScreenTag"

    private lateinit var binding: SplashScreenBinding

    private lateinit var g: Globals

    /**
     * Startup gates: each turns true once its step succeeds, after which that step hands straight
     * on to the next one; enterApp leaves the screen only when all three are true.
     */
    private var isAppDataDone: Boolean = false
    private var isLocationDone: Boolean = false
    private var isBootStrabDone: Boolean = false


    /**
     * Created in onCreate; activity results and permission results are forwarded to it.
     */
    private var locationHelper: LocationHelper? = null

    private var isChatIntent = false
    private var selectLangPopup: ConfirmationPopup? = null
    /**
     * Filled only by switchDeepLink from query parameters; an empty string means the link did not
     * carry that value.
     */
    private var unitIdFromDeepLink = ""
    private var checkInFromDeepLink = ""
    private var checkoutFromDeepLink = ""
    private var cityIdFromDeepLink = ""
    /**
     * Comma-split category ids from a search link's types parameter; while it is null,
     * initArrayInFilter does nothing.
     */
    private var propertyTypesFromDeepLink: List<String>? = null
    /**
     * Set when the national-day clip reports no usable size; the animation view then replaces the
     * video and becomes the way to enter.
     */
    private var isGiffMode = false

    /**
     * Codes returned by the UriMatcher built in switchDeepLink; any other value in
     * currentUriMatcher sends a signed-in user to HomePage.
     */
    private val unitMatcherCode = 3
    private val searchMatcherCode = 4
    private val propertyMatcherCode = 5
    private var currentUriMatcher = UriMatcher.NO_MATCH

    /**
     * Interaction id started in onCreate and ended in switchActivities, timing the splash.
     */
    private var interActionId = ""

    /**
     * Second step of the chain. On a successful response it copies the agreement fields into App,
     * stores the raw JSON in Repository and moves on to bootstrap. When success is not true, or
     * parsing throws, the flag stays false, so the next enterApp pass requests app data again.
     */
    private fun appDataFromApi() {
        if (isAppDataDone) {
            getBootStrapAndEnter("328")
            return
        }
        Repository.callAppData { jsonObject, error ->
            try {
                val appData =
                    Globals.getGson().fromJson(
                        jsonObject.toString(),
                        AppData::class.java
                    )
                if (appData.success == true) {
                    // A missing moiAgreement falls back to false, false and an empty message.
                    App.userAgreement = appData.moiAgreement?.userAgreement ?: false
                    App.showAgreement = appData.moiAgreement?.showAgreement ?: false
                    App.messageAgreement = appData.moiAgreement?.messageAgreement ?: ""
                    Repository.setAppData(jsonObject.toString())
                    isAppDataDone = true
                    getBootStrapAndEnter("341")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only Android 13 and later have a runtime notification permission, so nothing is asked on
     * older versions. The result comes back through onRequestPermissionsResult.
     */
    private fun askNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                logs(TAG, "POST_NOTIFICATIONS granted")
            } else {
                logs(TAG, "ask POST_NOTIFICATIONS")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    23
                )
            }
        }
    }

    /**
     * The from label is not read. Returning while finishing stops a late callback from starting a
     * second screen or restarting the chain after switchActivities has called finish.
     */
    private fun enterApp(from: String) {
        if (isFinishing) {
            return
        }
        if (isAppDataDone && isLocationDone && isBootStrabDone) {
            switchActivities()
        } else {
            initAllPage()
        }
    }

    /**
     * Reads the Adjust device id and the Google advertising id off the main thread and only logs
     * them.
     */
    private fun getAD_ID() {
        Thread {
            val adid = Adjust.getAdid()
            logs(TAG, "adjustId $adid")
            Adjust.getGoogleAdId(this@FirstScreen) { gAID_Id ->
                logs(TAG, "google AD_ID :$gAID_Id")
            }
        }.start()
    }

    /**
     * Sends the lat and lng currently held by Globals with the bootstrap request;
     * updateBootstrabData handles the reply.
     */
    private fun getBootStrapAndEnter(from: String) {
        if (isBootStrabDone) {
            enterApp("385")
            return
        }
        val lat = g.lat()
        val lng = g.lng()
        Repository.getBootstrap(
            { jsonObject, bootstrapData ->
                updateBootstrabData(jsonObject)
            }, lat, lng
        )
    }

    /**
     * Builds the search extras from deep-link categories. Each id gets a key holding its 1-based
     * position, so types 7,9 give "&chalet_cats[1]=" mapped to 7 and "&chalet_cats[2]=" mapped to
     * 9. indexOf returns the first position, so a repeated id reuses the same key. It also falls
     * back to the default city, stores the city in Globals and rebuilds the filter list from
     * stored app data.
     */
    private fun getKeys(): Bundle {
        var args = Bundle()
        propertyTypesFromDeepLink?.forEach {
            val key = "&chalet_cats[" + ((propertyTypesFromDeepLink?.indexOf(
                it
            )
                ?: 0) + 1) + "]" + "="
            args.putString(key, it)
        }


        if (cityIdFromDeepLink.isEmpty()) {
            cityIdFromDeepLink = g.getDefaultCityId().toString()
        }
        g.setCityNameAndId("", cityIdFromDeepLink)
        initArrayInFilter()
        return args
    }

    /**
     * Saves campaign data only when at least one of the three keys has a value; optString returns
     * an empty string for a missing key, so absent keys do not count.
     */
    private fun getSource(referringParams: JSONObject, from: String) {
        logs(TAG, "line $from referringParams ${referringParams.toString(1)}")
        try {
            val feature = referringParams.optString("~feature")
            val campaign = referringParams.optString("~campaign")
            val channel = referringParams.optString("~channel")
            if (feature.isNotEmpty() || campaign.isNotEmpty() || channel.isNotEmpty()) {
                g.saveBranchCampaignData(channel, feature, campaign)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First step of the chain and its restart point. Each run resets the booking dates and
     * restarts the video. Location is waited for only when it has never been asked before;
     * otherwise, or once it is done in this activity, the step is marked done at once and app data
     * is requested.
     */
    private fun initAllPage() {
        binding.animationView.setOnClickListener(this)
        binding.videoView.visibility = View.GONE
        g.setBookingDate("", "", "", "")

        initVideo()

        logs(TAG, "g.isLocationAsked() ${g.isLocationAsked()}")

        if (!g.isLocationAsked() && !isLocationDone) {
            logs(TAG, "g.isLocationAsked 2 ${g.isLocationAsked()}")

            // If locationHelper or gps() is null, no listener is set and the chain waits. The
            // callback ignores its arguments, so any update completes the step, and marking
            // location as asked lets later launches skip this wait.
            locationHelper?.gps()?.setOnLocationUpdated { lastLocation, isEnd, isNewLocation ->
                logs(TAG, "setOnLocationUpdated")
                g.setLocationAsked()
                isLocationDone = true
                appDataFromApi()
            }
        } else {
            logs(TAG, "isLocationDone = true")
            isLocationDone = true
            appDataFromApi()
        }
    }

    /**
     * Rebuilds the shared FilterSheet.propertyTypeList from the categories in stored app data,
     * marking those whose id appears in the deep link. Unlike getKeys, each entry's key uses the
     * category id itself. Entries with a null id or value are skipped.
     */
    private fun initArrayInFilter() {
        if (propertyTypesFromDeepLink == null) return

        try {
            val appDataModel = getAppDataModel()
            val chaletFilters = appDataModel?.data?.chaletCats
            // The list is cleared even when app data has no categories, which leaves it empty.
            FilterSheet.propertyTypeList.clear()
            chaletFilters?.forEach { model ->
                val id = model?.id
                val value = model?.value
                val isSelected = propertyTypesFromDeepLink!!.contains(id)
                value?.let { name ->
                    id?.let {
                        FilterSheet.propertyTypeList.add(
                            FilterClass(
                                name,
                                it,
                                "&chalet_cats[$id]" + "=",
                                isSelected,
                                false,
                                ""
                            )
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVideo() {
        try {
            var oldVideo = R.raw.logo
            val isNationalDay = Repository.getAppDataModel()?.nationalDay == 1
            if (isNationalDay) {
                oldVideo = R.raw.recorded_national_day
            }
            val uri = Uri.parse("android.resource://${packageName}/$oldVideo")


            binding.videoView.setVideoURI(uri)
            binding.videoView.start()
            // The logo clip goes on top at once; the national-day clip goes on top only after its
            // size is known in the prepared listener.
            if (!isNationalDay) {
                binding.videoView.setZOrderOnTop(true)
            }
            binding.videoView.visibility = View.VISIBLE

            // Only the national-day clip is resized here. A zero or negative size switches to the
            // animation view instead.
            binding.videoView.setOnPreparedListener { mp ->
                if (mp != null && isNationalDay) {
                    try {


                        val mpW = mp.videoWidth.toFloat()
                        val mpH = mp.videoHeight.toFloat()
                        val viewW = binding.videoView.width.toFloat()
                        val viewH = binding.videoView.height.toFloat()
                        logs(TAG, "mpW $mpW mpH $mpH viewW $viewW viewH $viewH")


                        if ((mpH <= 0f || mpW <= 0f) && isNationalDay) {
                            isGiffMode = true
                            binding.animationView
                                .visibility = View.VISIBLE
                            if (binding.videoView
                                    .isPlaying
                            ) {
                                binding.videoView
                                    .stopPlayback()
                            }
                            return@setOnPreparedListener
                        }


                        binding.videoView.setZOrderOnTop(true)


                        // Stretches the video along one axis by comparing aspect ratios. Example:
                        // a 720x1600 clip (0.45) in a 1080x1920 view (0.5625) gives scale 0.8, so
                        // scaleY becomes 1.25. A 1080x1920 clip in a 1080x2340 view gives about
                        // 1.22, which is set on scaleX.
                        val videoRatio = mpW / mpH
                        val screenRatio = viewW / viewH
                        val scale = videoRatio / screenRatio
                        val reverseScale = 1f / scale


                        if (scale >= 1.0) {
                            binding.videoView.scaleX = scale
                        } else if (scale > 0) {
                            binding.videoView.scaleY = reverseScale
                        }
                        logs(
                            TAG,
                            "mpW $mpW mpH $mpH viewW $viewW viewH $viewH videoRatio $videoRatio screenRatio $screenRatio scale $scale reverseScale $reverseScale"
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        logs(TAG, "SPLASH E $e")
                    }
                }
            }
            // In animation mode the player is released and nothing else happens. Otherwise the
            // clip restarts and enterApp runs, so the video loops until all three flags are set.
            binding.videoView.setOnCompletionListener { mp ->
                if (isGiffMode) {
                    mp?.stop()
                    mp?.reset()
                    mp?.release()
                    return@setOnCompletionListener
                }
                binding.videoView.start()
                enterApp("527")
            }
            // Any touch on the video also tries to enter; returning false leaves the event
            // unconsumed.
            binding.videoView.setOnTouchListener { v, event ->
                enterApp("530")
                false
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports whether the window's root view is shown, and treats a missing view as not shown.
     */
    private fun isActive(): Boolean {
        return try {
            window.decorView.rootView.isShown
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Shows the popup built in setupLangPopup, and only while the window is visible and the popup
     * is not already up.
     */
    private fun openOnBoardingScreen() {
        if (!isActive()) return
        selectLangPopup?.let {
            if (!it.isShowing) it.show()
        }
    }

    /**
     * Check-in defaults to today; a 10-character deep-link date replaces it only if it parses and
     * is not earlier than now. Check-out stays empty unless it parses and is strictly after the
     * parsed deep-link check-in, so without a parsed check-in there is no check-out. The same pair
     * is stored as both the displayed dates and the API dates.
     */
    private fun setDateAsToday(checkinDeep: String, checkoutDeep: String) {
        var checkIn: Date? = null
        var checkOut: Date? = null


        val today = Date()
        var finalCheckInDate =
            apiDateFormat().format(today)
        if (checkinDeep.length == 10) {
            try {
                checkIn = apiDateFormat().parse(checkinDeep)
                if (checkIn != null) {
                    if (today.compareTo(checkIn) <= 0)
                        finalCheckInDate =
                            apiDateFormat().format(checkIn)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        var finalCheckOutDate = ""
        if (checkoutDeep.length == 10) {
            try {
                checkOut = apiDateFormat().parse(checkoutDeep)
                if (checkOut != null && checkIn != null) {
                    if (checkOut.compareTo(checkIn) > 0)
                        finalCheckOutDate =
                            apiDateFormat().format(checkOut)
                }
                if (checkOut != null && checkIn != null){
                    val diff = checkOut.time - checkIn.time
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        g.setDisplayingDate(
            finalCheckInDate,
            finalCheckOutDate
        )
        g.setEventDateApi(finalCheckInDate, finalCheckOutDate)
    }

    /**
     * Both choices set the language, open OnBoarding and close this screen; the English path also
     * calls Repository.callAppData with no callback.
     */
    private fun setupLangPopup() {
        val intent = Intent(
            this,
            OnBoarding::class.java
        )
        val arabicCallback = Runnable {
            g.setArabic()
            mStartActivity(intent)
            finish()
        }
        val englishCallback = Runnable {
            g.setEn()
            Repository.callAppData(null)
            mStartActivity(intent)
            finish()
        }
        val msg = resources.getString(R.string.choseLang)
        val yesMse = resources.getString(R.string.arabic)
        val noMse = resources.getString(R.string.english)
        // The popup is only built here; openOnBoardingScreen shows it when a user who is not
        // signed in reaches switchActivities.
        selectLangPopup =
            ConfirmationPopup(
                this,
                msg,
                null,
                arabicCallback,
                englishCallback,
                true,
                true,
                false,
                yesMse,
                noMse,
            )
    }

    private fun startClosingService() {
        startService(Intent(this, ClosingService::class.java))
    }

    /**
     * Final routing, reached through enterApp once all flags are set. A signed-in user goes to the
     * chat list, to the screen chosen by the deep link, or to HomePage, and this screen finishes.
     * Any other signed state shows the language popup and leaves this screen open.
     */
    private fun switchActivities() {
        NewRelicHandler.end(interActionId)
        if (Repository.getSingedState() == 1) {
            if (isChatIntent) {
                mStartActivity(Intent(this, ChatList::class.java))
                isChatIntent = false
            } else
                when (currentUriMatcher) {
                    unitMatcherCode -> {
                        // open unit
                        setDateAsToday(checkInFromDeepLink, checkoutFromDeepLink)
                        val intent =
                            Intent(
                                this,
                                UnitDetails::class.java
                            )
                        intent.putExtra(
                            "unit_id", unitIdFromDeepLink
                        )
                        mStartActivity(intent)

                        // The launch intent's data is cleared once the unit screen is started, so
                        // later reads of intent.data see no link.
                        this.intent.data = null
                    }
                    searchMatcherCode -> {
                        // open search result page
                        setDateAsToday(checkInFromDeepLink, checkoutFromDeepLink)
                        // getKeys also writes the city to Globals and refreshes the filter list
                        // before the search screen opens.
                        val args =
                            getKeys()
                        val intent =
                            Intent(
                                this,
                                SearchResult::class.java
                            )
                        intent.putExtra("metaBundle", args)

                        mStartActivity(intent)
                    }
                    propertyMatcherCode -> {
                        // open property activity with referral code
                        val intent =
                            Intent(
                                this,
                                PropertyScreen::class.java
                            )
                        intent.putExtra(
                            getString(R.string.referal),
                            this.intent.data?.lastPathSegment
                        )
                        mStartActivity(intent)
                    }
                    else -> {
                        mStartActivity(
                            Intent(this, HomePage::class.java)
                        )
                    }
                }

            finish()
        } else {
            openOnBoardingScreen()
        }
    }

    private fun sendTracking() {
    }

    /**
     * Matches on the domain string resource as the authority plus the path, so the scheme plays no
     * part. Example: a link to link/view?id=12 on that domain gives unitMatcherCode and sets
     * unitIdFromDeepLink to 12. Unknown query keys are ignored, and a key with no value gives an
     * empty string.
     */
    private fun switchDeepLink(uri: Uri?): Int {
        if (uri == null) return UriMatcher.NO_MATCH
        // A launch from recents returns NO_MATCH so an old link is not replayed.
        if (intent.isLaunchFromHistory()) return UriMatcher.NO_MATCH
        val surlMatcher =
            UriMatcher(
                UriMatcher.NO_MATCH
            )
        surlMatcher.addURI(
            getString(R.string.domain), "link/view", unitMatcherCode
        )
        surlMatcher.addURI(
            getString(R.string.domain), "link/search", searchMatcherCode
        )
        surlMatcher.addURI(
            getString(R.string.domain), "r/*", propertyMatcherCode
        )

        logs(TAG, "uri.scheme ${uri.scheme} params ${uri.queryParameterNames}")
        val matchCode = surlMatcher.match(uri)
        if (matchCode == unitMatcherCode) {
            val keys = uri.queryParameterNames
            keys.forEach { key ->
                val value = uri.getQueryParameter(key) ?: ""
                when (key) {
                    "id" -> unitIdFromDeepLink = value
                    "check_in" -> checkInFromDeepLink = value
                    "check_out" -> checkoutFromDeepLink = value
                }
            }
        } else if (matchCode == searchMatcherCode) {
            val keys = uri.queryParameterNames
            keys.forEach { key ->
                val value = uri.getQueryParameter(key) ?: ""
                when (key) {
                    "city" -> cityIdFromDeepLink = value
                    "check_in" -> checkInFromDeepLink = value
                    "check_out" -> checkoutFromDeepLink = value
                    "types" -> {
                        // A value such as "2,5" gives the list 2 and 5; an empty value gives one
                        // empty string.
                        propertyTypesFromDeepLink = value.split(",")
                    }
                }
            }
        }
        // NO_MATCH is the value the rest of the class treats as "no deep link".
        return surlMatcher.match(uri)
    }

    /**
     * Handles the bootstrap reply. getBoolean throws when any of the four flags is missing, and
     * the catch then leaves the step undone. A forced or required update opens ForceUpdate without
     * setting isBootStrabDone, so enterApp cannot route on. Review data is stored in the companion
     * only when require_review is true.
     */
    private fun updateBootstrabData(jsonObject: JSONObject) {
        try {
            val isSuccess = jsonObject.getBoolean("success")
            val requireUpdate = jsonObject.getBoolean("require_updates")
            val forceUpdate = jsonObject.getBoolean("force_update")
            val requireReview = jsonObject.getBoolean("require_review")
            val mustReview = jsonObject.optJSONObject("review_reservations")

            if (isSuccess) {
                Repository.setForceUpdate(forceUpdate)
                if (forceUpdate) {
                    mStartActivity(Intent(baseContext, ForceUpdate::class.java))
                } else if (requireUpdate) {
                    mStartActivity(Intent(baseContext, ForceUpdate::class.java))
                } else if (requireReview) {
                    FirstScreen.mustReview = mustReview
                    isBootStrabDone = true
                } else {
                    isBootStrabDone = true
                }
                // In animation mode no video completion calls enterApp, so it is called here.
                if (isGiffMode) {
                    enterApp("454")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Every result is forwarded to the location helper, which may be waiting on one during the
     * location step.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        locationHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the animation view is registered with this listener, in initAllPage.
     */
    override fun onClick(v: View?) {
        if (v == binding.animationView) {
            enterApp("597")
        }
    }

    /**
     * Order matters here: Globals is created before any step that reads it, the link is parsed
     * before the task-root checks read currentUriMatcher, and binding and locationHelper are set
     * before initAllPage uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        NewRelicHandler.initialize(this)

        val signedState = Repository.getSignedState()

        interActionId = if (signedState == 1) {
            NewRelicHandler.start("screen_app_splash")
        } else {
            NewRelicHandler.start("screen_app_splash_new_login")
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        g = Globals(this)
        // The app_open event fires only when this activity is the root of its task.
        if (isTaskRoot) "app_open".trigger()

        askNotification()
        sendTracking()
        setupLangPopup()
        logs(TAG, "intent.data ${intent.data}")
        intent.extras?.keySet()?.forEach { key ->
            logs(TAG, "intent.extras key$key value ${intent.extras?.getString(key)}")
        }

        currentUriMatcher = switchDeepLink(intent.data)

        // The extra counts as a chat launch only if its string form is "true", so both a Boolean
        // true and the text "true" qualify.
        isChatIntent = intent.extras?.containsKey("gathern") == true
        if (isChatIntent) {
            isChatIntent = intent.extras?.get("gathern").toString() == "true"
        }
        logs(TAG, "isTaskRoot $isTaskRoot isChatIntent $isChatIntent")
        if (!isTaskRoot && isChatIntent) {
            switchActivities()
            finish()
        }
        // When opened on top of an existing task without a recognised link, the screen closes
        // before inflating anything, which returns to that task.
        if (!isTaskRoot && currentUriMatcher == UriMatcher.NO_MATCH) {
            finish()
            return
        }
        binding = SplashScreenBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)


        // Receives process-wide lifecycle events; onDestroy removes the observer so the process
        // lifecycle stops holding this activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        locationHelper = LocationHelper(this, false)
        g.installReferral()
        // Resets shared state so each launch starts with no calendar edit by the user and with
        // Globals data cleared.
        NewCalenderAdapter.isCalenderEditedByUser = false
        g.clearData()

        initAllPage()

        getAD_ID()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    /**
     * Returning to this screen restarts the video and the chain; steps already done pass straight
     * through.
     */
    override fun onRestart() {
        super.onRestart()
        initAllPage()
    }

    /**
     * Runs on the process ON_STOP event, when the whole app goes to the background, and only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        logs(TAG, "onAppBackgrounded")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppForegrounded() {
        logs(TAG, "onAppForegrounded")
    }

    /**
     * Holds the review_reservations object from the last bootstrap reply that had require_review
     * set to true; optJSONObject makes it null when that key is absent or is not an object.
     */
    companion object {
        var mustReview: JSONObject? = null
    }
}
