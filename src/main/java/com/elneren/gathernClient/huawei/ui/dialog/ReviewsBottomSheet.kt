/*
 * A bottom sheet that walks the user through a four-step review of a booking and posts it as a
 * multipart form. Six lists of labels "1" to "10" feed six rating strings through adapter click
 * callbacks, and `index` decides which panel `switchIndex` shows while `validate` gates each
 * forward step. Moving past step 4 calls `sendReview`, which attaches an optional photo that was
 * written to disk by `setImage`. On success it marks the booking item reviewed and tells the
 * `Booking` activity, or clears `FirstScreen.mustReview` when no activity was given. A keyboard
 * height provider, started after layout, moves the sheet's container up while the keyboard is
 * shown.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ReviewsPopupBinding
import com.elneren.gathernClient.huawei.dataModel.MyBookingModel
import com.elneren.gathernClient.huawei.dataModel.SuccessMsgModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.KeyboardHeightProvider
import com.elneren.gathernClient.huawei.interfaces.AdapterClickListener
import com.elneren.gathernClient.huawei.interfaces.KeyboardHeightObserver
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.huawei.ui.adapters.ReviewsAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * bookingActivity and bookingItem may be null; sendReview uses a null bookingActivity to take the
 * FirstScreen branch instead. reservationId is sent as reservation_id, while the cover, names and
 * dates only fill the header.
 */
@Instrumented
class ReviewsBottomSheet(private val bookingActivity: Booking?,private val bookingItem : MyBookingModel.Item?,private val mActivity: Activity ,private val reservationId : String,private val chaletCover: String,private val chaletName: String,private val unitName: String,private val checkIn : String,private val checkOut : String) : BaseSheet(mActivity), View.OnClickListener, KeyboardHeightObserver {

    /**
     * Each adapter is bound to one RecyclerView and one list, and its click callback writes one
     * rating string.
     */
    private lateinit var adapter1 : ReviewsAdapter
    private lateinit var adapter2 : ReviewsAdapter
    private lateinit var adapter3 : ReviewsAdapter
    private lateinit var adapter4 : ReviewsAdapter
    private lateinit var adapter5 : ReviewsAdapter
    private lateinit var adapter6 : ReviewsAdapter
    /**
     * Decides whether a tap on frameImageTransfer clears the current photo or asks the listener to
     * open the gallery.
     */
    private var imageHasPhoto = false
    /**
     * Non-null only after setImage has written the PNG; sendReview attaches it as the "photo" part
     * whenever it is set.
     */
    private var imgFile: File? = null

    /**
     * Created inside the post block in init, so it is still null if onStart runs before that
     * block; the safe calls elsewhere cover this.
     */
    private var keyboardHeightProvider : KeyboardHeightProvider? = null
    private var openGallery : OpenGalleryListener? = null

    /**
     * Property initializers run before the init block below, so binding already exists when
     * setContentView uses it.
     */
    private var binding : ReviewsPopupBinding = ReviewsPopupBinding.inflate(layoutInflater)
    private var g = Globals(mActivity)

    /**
     * Each list gets ten entries labelled "1" to "10" from setArrays, with isChecked starting
     * false.
     */
    private val arrayList1 = ArrayList<ReviewClass>()
    private val arrayList2 = ArrayList<ReviewClass>()
    private val arrayList3 = ArrayList<ReviewClass>()
    private val arrayList4 = ArrayList<ReviewClass>()
    private val arrayList5 = ArrayList<ReviewClass>()
    private val arrayList6 = ArrayList<ReviewClass>()

    /**
     * An empty string means no choice has been made yet; validate tests for emptiness, and
     * sendReview sends the values as they stand.
     */
    private var cleanRate = ""
    private var chaletRate = ""
    private var stuffRate = ""
    private var appRate = ""
    private var locationInfo = ""
    private var inviteFriendText = ""

    /**
     * Values 1 to 3 select parts of the first container and 4 selects the second container;
     * switchIndex sends the review for any other value.
     */
    private var index = 1
    private val TAG = "ReviewsBottomSheetTag"
    private var designBottomSheet : View? = null

    init {
        setContentView(binding.root)

        // Deferred until the root view is laid out so the window exists; ADJUST_NOTHING stops the
        // system from resizing the sheet, leaving onKeyboardHeightChanged to move it.
        binding.root.post {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            keyboardHeightProvider = KeyboardHeightProvider(mActivity)
            keyboardHeightProvider!!.setkeyPadObserver(this)
            keyboardHeightProvider?.start()
        }

        // Clears the default background of the material sheet frame so that only the inflated
        // layout's own background shows.
        designBottomSheet = window?.findViewById(R.id.design_bottom_sheet)
        designBottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        setCancelable(true)
        // Opens fully expanded rather than peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The lists must be filled before initAdapters hands them to the adapters; switchIndex
        // then shows step 1.
        setArrays()
        initAdapters()
        initReferenceAndText()
        switchIndex()
    }

    /**
     * Decodes the picked image and scales it with Globals.resizeBitmap. It then shows the image,
     * hides the placeholder views and saves a PNG copy for upload. A null stream hits the !! and
     * throws, and any other failure is handled the same way by the catch block.
     */
    fun setImage(uri : Uri) {
        try {
            var bitmap: Bitmap =
                mActivity.contentResolver?.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
            bitmap = Globals.resizeBitmap(bitmap, 1000)
            binding.imageInvoice.setImageBitmap(bitmap)
            binding.textOnImage.visibility = View.GONE
            binding.photoCapture.visibility = View.GONE
            imageHasPhoto = true
            binding.cancelImage.visibility = View.VISIBLE
            // The file name is fixed, so each new pick overwrites the previous file in filesDir.
            imgFile = File(context.filesDir, "img2.png")
            FileOutputStream(imgFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Exception) {
            // On any failure the sheet returns to the no-photo state, so no half-set imgFile gets
            // uploaded.
            e.printStackTrace()
            deleteImage()
            g.myToast(context.getString(R.string.errWhileLoadingImage))
        }
    }

    /**
     * Setting imgFile to null is what keeps sendReview from adding a photo part; the PNG stays on
     * disk.
     */
    private fun deleteImage() {
        binding.imageInvoice.setImageBitmap(null)
        binding.cancelImage.visibility = View.GONE
        binding.textOnImage.visibility = View.VISIBLE
        binding.photoCapture.visibility = View.VISIBLE
        imageHasPhoto = false
        imgFile = null
    }

    /**
     * Called first in the network callback, so the send button works again whatever the response
     * is.
     */
    private fun hideLoading() {
        binding.callOfActionTv.alpha = 1f
        binding.callOfActionTv.isEnabled = true
        binding.loadingRequest.visibility = View.GONE
    }

    private fun initAdapters() {
        adapter1 = ReviewsAdapter(arrayList1,context)
        binding.cleanRv.adapter = adapter1
        adapter1.setmOnEntryClickListener(object : AdapterClickListener {
            override fun onAdapterClicked(v: View, position: Int) {
                // The stored value is the label text, so tapping position 6 stores "7".
                cleanRate = arrayList1[position].text
            }
        })

        adapter2 = ReviewsAdapter(arrayList2,context)
        binding.chaletRv.adapter = adapter2
        adapter2.setmOnEntryClickListener(object : AdapterClickListener {
            override fun onAdapterClicked(v: View, position: Int) {
                chaletRate = arrayList2[position].text
            }
        })

        adapter3 = ReviewsAdapter(arrayList3,context)
        binding.stuffRv.adapter = adapter3
        adapter3.setmOnEntryClickListener(object : AdapterClickListener {
            override fun onAdapterClicked(v: View, position: Int) {
                stuffRate = arrayList3[position].text
            }
        })

        adapter4 = ReviewsAdapter(arrayList4,context)
        binding.appRv.adapter = adapter4
        adapter4.setmOnEntryClickListener(object : AdapterClickListener {
            override fun onAdapterClicked(v: View, position: Int) {
                appRate = arrayList4[position].text
            }
        })

        adapter5 = ReviewsAdapter(arrayList5,context)
        binding.locationInfoRv.adapter = adapter5
        adapter5.setmOnEntryClickListener(object : AdapterClickListener {
            override fun onAdapterClicked(v: View, position: Int) {
                locationInfo = arrayList5[position].text
            }
        })

        adapter6 = ReviewsAdapter(arrayList6,context)
        binding.inviteFriendRv.adapter = adapter6
        adapter6.setmOnEntryClickListener(object : AdapterClickListener {
            override fun onAdapterClicked(v: View, position: Int) {
                inviteFriendText = arrayList6[position].text
            }
        })

    }

    private fun initReferenceAndText() {
        // Picasso throws IllegalArgumentException for an empty path, which is caught here so the
        // rest of the header still fills. Both memory policies skip Picasso's memory cache.
        try { Picasso.get().load(chaletCover).fit()
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .into(binding.headImage)
        } catch (e : IllegalArgumentException){
            e.printStackTrace()
        }
        binding.chaletNameTv.text = chaletName
        binding.unitNameTv.text = unitName
        // A single line built by Globals from both the check-in and check-out dates.
        binding.checkInTv.text = g.getDisplayingDate(checkIn,checkOut)
        // All four clickable views go to onClick, which tells them apart by id.
        binding.callOfActionTv.setOnClickListener(this)
        binding.backIv.setOnClickListener(this)
        binding.frameImageTransfer.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
    }

    private fun sendReview() {
        showLoading()
        val comment = "${binding.commentEt.text}"
        val gathernComment = binding.commentForGathernEt.text?.toString() ?: ""
        // Each rating is either a label from "1" to "10" or an empty string; gathern_comment may
        // be empty because no step validates it.
        val bodyPart = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("reservation_id",reservationId)
            .addFormDataPart("comment",comment)
            .addFormDataPart("count_clean",cleanRate)
            .addFormDataPart("count_staff",stuffRate)
            .addFormDataPart("count_value",appRate) //for appRate
            .addFormDataPart("count_reality",chaletRate)  // for chaletRate
            .addFormDataPart("count_info",locationInfo)
            .addFormDataPart("count_share",inviteFriendText)
            .addFormDataPart("gathern_comment",gathernComment)

        // The photo part is added only when imgFile is set, so a review without a photo sends only
        // the text fields.
        imgFile?.let { hotelImage ->
            bodyPart.addFormDataPart(
                "photo",
                hotelImage.name,hotelImage.asRequestBody(MultipartBody.FORM)
            )
        }

        // The callback hides loading, shows the server message and dismisses the sheet in every
        // case, including when the response cannot be parsed.
        Connect.getInstance().api("reviews/create")
            .bodyPart(bodyPart)
            .callJson { resp, errorCode ->
                hideLoading()
                try {
                    val model = Globals.getGson().fromJson(resp.toString(), SuccessMsgModel::class.java)
                    g.myToast(model.message)
                    // Compared with true, so a null success counts as failure and leaves the
                    // booking state unchanged.
                    if (model.success == true){
                        if (bookingActivity!=null){
                            bookingItem?.isReview = true
                            bookingActivity.notifyAdapterPos(bookingItem)
                        }
                        else {
                            // With no Booking activity, clearing this static field is the only
                            // record that the pending review was handled.
                            FirstScreen.mustReview = null
                        }

                    }
                    dismiss()
                } catch (e : Exception){
                    e.printStackTrace()
                    g.myToast(context.getString(R.string.errWhileEval))
                    dismiss()
                }
            }
    }

    /**
     * Clearing first means a repeated call cannot double the lists; each list ends with exactly
     * ten entries.
     */
    private fun setArrays() {
        arrayList1.clear()
        for (i in 1..10) arrayList1.add(ReviewClass(false,i.toString()))

        arrayList2.clear()
        for (i in 1..10) arrayList2.add(ReviewClass(false,i.toString()))

        arrayList3.clear()
        for (i in 1..10) arrayList3.add(ReviewClass(false,i.toString()))

        arrayList4.clear()
        for (i in 1..10) arrayList4.add(ReviewClass(false,i.toString()))

        arrayList5.clear()
        for (i in 1..10) arrayList5.add(ReviewClass(false,i.toString()))

        arrayList6.clear()
        for (i in 1..10) arrayList6.add(ReviewClass(false,i.toString()))
    }

    private fun showLoading() {
        binding.callOfActionTv.alpha = 0.5f
        binding.callOfActionTv.isEnabled = false
        binding.loadingRequest.visibility = View.VISIBLE
    }

    /**
     * Shows the panel for the current step. Steps 1 to 3 share the first container, and step 4
     * swaps to the second container and relabels the button as send.
     */
    private fun switchIndex() {
        when (index) {
            1 -> {
                binding.callOfActionTv.setText(R.string.next)
                binding.titleTv.setText(R.string.rateLastBooking)
                binding.firstContainerLayout.visibility = View.VISIBLE
                binding.secondContainerLayout.visibility = View.GONE
                binding.part1Layout.visibility = View.VISIBLE
                binding.part2Layout.visibility = View.INVISIBLE
                binding.part3Layout.visibility = View.INVISIBLE
                binding.backIv.visibility = View.GONE
            }
            2 -> {
                binding.titleTv.setText(R.string.rateLastBooking)
                binding.callOfActionTv.setText(R.string.next)
                binding.firstContainerLayout.visibility = View.VISIBLE
                binding.secondContainerLayout.visibility = View.GONE
                binding.part1Layout.visibility = View.INVISIBLE
                binding.part2Layout.visibility = View.VISIBLE
                binding.part3Layout.visibility = View.INVISIBLE
                binding.backIv.visibility = View.VISIBLE
            }
            3 -> {
                binding.titleTv.setText(R.string.rateLastBooking)
                binding.callOfActionTv.setText(R.string.next)
                binding.firstContainerLayout.visibility = View.VISIBLE
                binding.secondContainerLayout.visibility = View.GONE
                binding.part1Layout.visibility = View.INVISIBLE
                binding.part2Layout.visibility = View.INVISIBLE
                binding.part3Layout.visibility = View.VISIBLE
                binding.backIv.visibility = View.VISIBLE
            }
            4 -> {
                binding.titleTv.setText(R.string.rateGathernPlatform)
                binding.callOfActionTv.setText(R.string.send)
                binding.firstContainerLayout.visibility = View.GONE
                binding.secondContainerLayout.visibility = View.VISIBLE
                binding.backIv.visibility = View.VISIBLE
            }
            else -> {
                // Reached when forward is pressed on step 4, with index at 5. It is pinned back to
                // 4 so the sheet stays on the last step while the request runs, then the review is
                // sent.
                index = 4
                sendReview()
            }
        }
    }

    /** return true if everything okay,false otherwise **/
    private fun validate() : Boolean {
        // Runs before index is advanced, so it checks the step being left. Step 1 needs the clean
        // and property ratings, step 2 needs staff and location, step 3 needs a non-empty comment,
        // and step 4 needs the app rating and the share rating.
        when (index) {
            1 -> {
                if (cleanRate.isEmpty()){
                    g.myToast(mActivity.getString(R.string.rateClean))
                    return false
                }

                if (chaletRate.isEmpty()){
                    g.myToast(mActivity.getString(R.string.rateProperty))
                    return false
                }
                return true
            }
            2 -> {
                if (stuffRate.isEmpty()){
                    g.myToast(mActivity.getString(R.string.rateStuff))
                    return false
                }

                if (locationInfo.isEmpty()){
                    g.myToast(mActivity.getString(R.string.rateLocation))
                    return false
                }
                return true
            }

            3 -> {
                val comment = "${binding.commentEt.text}"
                if (comment.isEmpty()){
                    g.myToast(mActivity.getString(R.string.reviewValidationMsg))
                    return false
                }
                return true
            }

            4 -> {
                if (appRate.isEmpty()){
                    g.myToast(mActivity.getString(R.string.rateApp))
                    return false
                }
                if (inviteFriendText.isEmpty()){
                    g.myToast(mActivity.getString(R.string.reviewValidationMsg))
                    return false
                }
                return true
            } else -> {
                // Any index outside 1 to 4 passes without checks.
                return true
            }
        }
    }


    /**
     * Back moves one step with no validation, while forward moves only after validate passes.
     * backIv is hidden on step 1, so back is not offered there.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backIv -> {
                index--
                switchIndex()
            }
            R.id.callOfActionTv -> {
                if (validate()) {
                    index++
                    switchIndex()
                }
            }
            R.id.closeIv -> {
                this@ReviewsBottomSheet.dismiss()
            }
            R.id.frameImageTransfer -> {
                if (imageHasPhoto) {
                    deleteImage()
                } else {
                    // If no listener has been set, tapping the empty frame does nothing.
                    openGallery?.openGallery()
                }
            }
        }
    }

    /** moves the sheet container up by the keyboard height while the keyboard is shown **/
    override fun onStart() {
        // Restarts the provider each time the sheet is shown; on the first show it is usually
        // still null and is started by the post block in init.
        super.onStart()
        keyboardHeightProvider?.start()
    }

    override fun onStop() {
        super.onStop()
        // Closes the provider while the sheet is hidden; onStart starts it again.
        keyboardHeightProvider?.close()
    }

    /**
     * Moves the container to minus the keyboard height only when the keyboard is open and the
     * container sits at y 0. Every other call animates it back to 0. For example, a height of 800
     * at y 0 animates to -800, and a later height of 0 brings it back to 0.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        var toSet = 0f
        val containerLayout = window?.findViewById<FrameLayout>(R.id.container)
        val y = containerLayout?.y
        if (height > 0 && y == 0f) {
            toSet = height.toFloat() * -1f
        }
        containerLayout?.animate()?.y(toSet)?.setDuration(500)?.start()
    }

    /**
     * Must be set before the user taps the photo frame, because onClick only calls it through a
     * safe call.
     */
    fun setOpenGalleryListener(openGallery: OpenGalleryListener) {
        this.openGallery = openGallery
    }

    interface OpenGalleryListener {
        fun openGallery()
    }

    /**
     * Inner, so each entry keeps a reference to this sheet; text is the label sent as the rating
     * value.
     */
    inner class ReviewClass(var isChecked:Boolean,val text: String)
}
