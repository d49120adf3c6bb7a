/*
 * Shows one reservation after booking or when it is reopened. It loads the reservation from the
 * server, fills the summary, arrival, payment, invoice and host sections, and offers cancel, edit,
 * contact, map, share and payment actions. onCreate reads the intent extras, then
 * getDataFromServer parses the reservation into model, builds the fee list and starts the rights
 * web page; setText binds model into the views and reveals the main layout only when that page
 * finishes. A second request fills invoiceModel and a hidden invoice layout, which
 * createPdfFromBitmap renders into a shareable PDF. The first-time confirmation popup leads into
 * the profile verification popup, and closing that popup restarts this screen with a flag that
 * suppresses both.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.CongratulationsBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FeesModelItem
import com.elneren.gathernClient.huawei.dataModel.ResInvoiceModel
import com.elneren.gathernClient.huawei.dataModel.ReservationView
import com.elneren.gathernClient.huawei.helper.ActionSelectUnitSource
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.EventHandler
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.actionContactHost
import com.elneren.gathernClient.huawei.helper.actionSelectUnit
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.helper.getCapturedBitmap
import com.elneren.gathernClient.huawei.helper.openChatRoom
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.helper.toKSADate
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.dial
import com.elneren.gathernClient.huawei.helper.openSettingToGivePermission
import com.elneren.gathernClient.huawei.helper.getWhatsAppText
import com.elneren.gathernClient.huawei.interfaces.CustomRunnable
import com.elneren.gathernClient.huawei.ui.adapters.ArrivalImagesAdapter
import com.elneren.gathernClient.huawei.ui.adapters.FeesAdapterWithInfo
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapterWithLoader
import com.elneren.gathernClient.huawei.ui.adapters.TermsAdapter
import com.elneren.gathernClient.huawei.ui.dialog.Alert
import com.elneren.gathernClient.huawei.ui.dialog.CancelReservationSheet
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationPopup
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationTitleContent
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.EditReservationDate
import com.elneren.gathernClient.huawei.ui.dialog.InfoPopup
import com.elneren.gathernClient.huawei.ui.dialog.ReportReservationDialog
import com.elneren.gathernClient.huawei.ui.dialog.ReviewsBottomSheet
import com.elneren.gathernClient.huawei.ui.dialog.VerifyProfilePopup
import com.elneren.gathernClient.huawei.ui.dialog.ZoomDialog
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.wasabeef.blurry.Blurry

import org.json.JSONException

/**
 * Activity for the reservation named by the reservation_id extra. It also receives gallery
 * requests from the report dialog and image-load completion from the arrival images adapter, and
 * both lead back into the methods below.
 */
@SuppressLint("SetTextI18n")
class Congratulations : BaseActivity(), View.OnClickListener, ReviewsBottomSheet.OpenGalleryListener,
    ArrivalImagesAdapter.OnImageCompleteLoaded {

    private val TAG = "CongratA"
    /**
     * Service fees of the reservation, appended by getJson from model.services. The fees adapter
     * and its info popup index into this same list by position, so it must be filled before
     * setText builds the adapter, which the load order in getDataFromServer ensures.
     */
    private val feesList = arrayListOf<FeesModelItem?>()
    private lateinit var binding: CongratulationsBinding
    private lateinit var g: Globals
    private val pref = Pref.getPref()
    /**
     * Parsed reservation, null until the reservation request succeeds. The view setters read it
     * through safe calls, so they show blanks, "null" text or defaults when a field is missing.
     */
    private var model: ReservationView? = null
    /**
     * Parsed invoice. shareInvoice treats a non-null value as meaning the hidden invoice layout is
     * already filled and can be rendered without another request.
     */
    private var invoiceModel: ResInvoiceModel? = null
    /**
     * True when the screen follows a fresh confirmation. It enables the first-time popup and
     * booking analytics in getJson, and customFinish uses it to send the user to Booking when
     * leaving.
     */
    private var isSendConfirmToFireBase: Boolean = false
    /**
     * Defaults to true. When false the screen acts as a status view: the report link, first
     * section, cancel and share parts are hidden, and the unit's custom title replaces the
     * original names.
     */
    private var isConfirmedComing: Boolean = true
    /**
     * Handle from NewRelicHandler.start, set only when the event source is unit checkout.
     * getDataFromServer ends and clears it on the response.
     */
    private var interactionId: String? = null
    /**
     * Set on the intent when the verify popup restarts this screen, so the new instance skips the
     * first-time popup, the booking analytics and the automatic verify popup.
     */
    private var refreshedDontShowVerify: Boolean = false

    /**
     * Stays empty when the extra is missing, and the request URLs then carry an empty id.
     */
    private var reservation_id: kotlin.String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        if (EventHandler.source == "screen_unit_checkout") {
            interactionId = NewRelicHandler.start("action_select_reservation")
        }
        binding = CongratulationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // g must exist before getDataFromServer and the methods it triggers run.
        g = Globals(this)
        // Must run before screenReservation, setViews and getDataFromServer, which read the id and
        // flags it copies from the extras.
        reservationId()
        screenReservation()
        setViews()
        // Both stored results are cleared before the two requests below store them again, so they
        // stay empty until the responses arrive.
        g.setInvoiceDetailsResult("")
        g.setReservationResult("")
        getDataFromServer()
        val bundle = Bundle()
        bundle.putString("Android_Thank_you_Page", "Android_Thank_you_Page")
        g.logFireBaseEvent("Android_Thank_you_Page", bundle)
    }

    private fun reservationId() {
        // Missing extras leave every field at its declared default. Inside the bundle,
        // refreshedDontShowVerify and isSendConfirmToFireBase default to false and
        // isConfirmedComing to true.
        intent.extras?.let {
            refreshedDontShowVerify = it.getBoolean("refreshedDontShowVerify")
            isSendConfirmToFireBase = it.getBoolean(getString(R.string.isSendConfirmToFireBase), false)
            reservation_id = it.getString("reservation_id") ?: ""
            isConfirmedComing = it.getBoolean(getString(R.string.isConfirmedComing), true)
        }
    }

    private fun setViews() {
        binding.invoicePartLayout.showInvoiceScreen.apply {
            // OR-ing the underline flag into the existing flags keeps any other paint flags
            // already set on the text.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(this@Congratulations)
        }

        // These views share the activity's onClick, which tells them apart by reference.
        binding.clientDetailsLayout.editProfileIv.setOnClickListener(this)
        binding.clientDetailsLayout.flagIv.setOnClickListener(this)
        binding.clientDetailsLayout.flagTv.setOnClickListener(this)
        binding.rightsObligationsLayout.reportLayout.reportLinearLayout.setOnClickListener(this)
        binding.paymentDetailsLayout.payWithCard.setOnClickListener(this)

        binding.rightsObligationsLayout.reportLayout.reportTv.text = getString(R.string.reportProblemThanks)
        // GONE removes the report link and its space in the status view.
        if (!isConfirmedComing) {
            binding.rightsObligationsLayout.reportLayout.root.visibility = View.GONE
        }
    }

    /**
     * Called only after model is parsed. The page-finished callback is what reveals the main
     * layout and binds model, so the loading view stays on screen until the rights page finishes
     * loading.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.rightsObligationsLayout.webView.apply {
            this.settings.javaScriptCanOpenWindowsAutomatically = true
            this.settings.javaScriptEnabled = true
            this.settings.builtInZoomControls = false
            this.webViewClient = object : WebViewClient() {
                // WebView can report a finished page more than once for one load. setText then
                // rebinds the same model and rebuilds its adapters.
                override fun onPageFinished(view: WebView?, url: kotlin.String) {
                    hideTopLoadingImage()
                    setText(model)
                }
            }
            val url = App.baseUrl + "reservation/view-rights-obligations"
            // loadUrl sends this map as extra HTTP request headers, so the selected language
            // travels as a "lang" header and not as a query parameter.
            val txt = mutableMapOf<String, String>()
            txt["lang"] = pref.getString("SELECTED_LANG")
            loadUrl(url, txt)
        }
    }

    private fun showTopLoadingImage() {
        binding.mainLayout.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
    }

    private fun hideTopLoadingImage() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
    }

    /**
     * Hides both the content and the loading view so that only the error text remains. Nothing in
     * this class hides errorTv again.
     */
    private fun showErrorUI() {
        binding.mainLayout.visibility = View.GONE
        binding.loading.visibility = View.GONE
        binding.errorTv.visibility = View.VISIBLE
    }

    /**
     * Opens the cancel sheet with the paid amount and payment method key, using empty strings when
     * model is null.
     */
    private fun askCancel(reservationId: kotlin.String) {
        val dialog = CancelReservationSheet(this, reservationId, model?.paid ?: "", model?.paymentMethodKey ?: "")
        dialog.show()
        // The back key is consumed on key-up and handed to dialog.back(), so the sheet runs its
        // own back step. Other keys and key-down return false and keep the default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            Log.v(TAG, "keyCode $keyCode event $event ")
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.back()
                true
            } else false
        }
    }


    /**
     * Works like askCancel but for changing dates. Dates fall back to empty strings and nights to
     * 0 when model is null.
     */
    private fun editReservationDate(reservationId: kotlin.String) {
        val dialog = EditReservationDate(
            this,
            reservationId,
            model?.checkIn ?: "",
            model?.checkOut ?: "",
            model?.nights ?: 0,
            model?.paid ?: "",
            model?.paymentMethodKey ?: ""
        )
        dialog.show()
        dialog.setOnKeyListener { _, keyCode, event ->
            Log.v(TAG, "keyCode $keyCode event $event ")
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.back()
                true
            } else false
        }
    }

    /**
     * Binds the reservation into every section. It is called from the page callback with model
     * itself, so resView and the model field refer to the same object here.
     */
    private fun setText(resView: ReservationView?) {
        val vatPercent = model?.vatAmount ?: ""
        val vatNo = model?.vatRecord ?: ""
        // The VAT hint and value are hidden when either the VAT amount or the VAT record is empty.
        // The value text is assigned on the next line in both cases.
        if (vatNo.isEmpty() || vatPercent.isEmpty()) {
            binding.invoicePartLayout.apply {
                vatHint1.visibility = View.GONE
                vatValue.visibility = View.GONE
            }
        }
        binding.invoicePartLayout.vatValue.text = "${getString(R.string.taxNamber)} ${model?.vatRecord}"

        setNationalIdTitle(resView?.host_info?.hostResidentType)

        binding.cancelLayout.reservationTermsTv.text = resView?.cancelPolicy
        // allowCancel shows or hides the cancel and edit-date links together. allowEdit only picks
        // a gray or red color for the cancel policy text.
        if (resView?.allowCancel == true) {
            binding.cancelLayout.cancelTv.visibility = View.VISIBLE
            binding.cancelLayout.editDateTv.visibility = View.VISIBLE
        } else {
            binding.cancelLayout.cancelTv.visibility = View.GONE
            binding.cancelLayout.editDateTv.visibility = View.GONE
        }

        if (resView?.allowEdit == true) {
            binding.cancelLayout.reservationTermsTv.setTextColor(ResourcesCompat.getColor(resources, R.color.gray_text, null))
        } else {
            binding.cancelLayout.reservationTermsTv.setTextColor(ResourcesCompat.getColor(resources, R.color.myRed, null))
        }

        // A false or null isCheckinToday means the arrival section is blurred.
        setArrivalInfo(resView?.isCheckinToday == true)

        binding.clientDetailsLayout.apply {
            NameTv.text = resView?.host_info?.hostName
            dateOfBirthTv.text = resView?.host_info?.hostDob
            val nationalId = resView?.host_info?.hostIdentificationNumber ?: ""
            nationalIdTv.text = if (nationalId.isNotEmpty()) nationalId else "-"
            // Only a status of exactly 1 counts as a completed profile. Null or any other value
            // leaves the incomplete defaults in place.
            switchProfile(resView?.hostinfoStatus != null && resView?.hostinfoStatus == 1)
        }

        // A zero or negative remaining amount counts as fully paid, and a null remaining becomes 0
        // and is therefore paid. For example, "150" gives 150, so switchPayment(false) keeps the
        // pay button; "0" gives switchPayment(true).
        val rem = resView?.remaining?.safeConvertToInt() ?: 0
        switchPayment(rem <= 0)

        resView?.chalet?.reserveConditions?.let {
            for (item in it) {
            }
        }
        // The adapter receives the conditions list as it is, including null.
        val adapter = TermsAdapter(resView?.chalet?.reserveConditions)
        binding.termsLayout.termsRv.adapter = adapter

        binding.firstLayout.presentationMsg.text = "${g.s(R.string.confirmationSent)} ${resView?.hostName ?: ""}"
        binding.firstLayout.reserveId.text = reservation_id


        binding.reservationDetailsLayout.apply {
            // In the status view both name fields show the unit's custom title.
            chaletNameTv.text = if (isConfirmedComing) model?.chaletOriginalTitle else model?.unitCustomTitle
            unitNameTv.text = if (isConfirmedComing) model?.unitName else model?.unitCustomTitle
            insuranceTv.text = model?.insurance ?: "0"
        }

        binding.firstLayout.apply {
            insuranceTv.text = "${getString(R.string.insurance)} ${model?.insurance ?: 0} ${getString(R.string.SR)}"
        }

        if (model?.arrivalInfo == null) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.firstLayout.arrivalBtn.visibility = View.INVISIBLE
        }

        binding.reservationDetailsLayout.apply {
            checkInDateTv.text = g.getDateFormatDMY(model?.checkIn)
            checkOutDateTv.text = g.getDateFormatDMY(model?.checkOut)
            nightsTv.text = g.getNightsText(model?.nights ?: 0)
            checkInTimeTv.text = model?.checkInHour
            checkOutTimeTv.text = model?.checkOutHour
            cityNameTv.text = resView?.chalet?.address?.city
            areaNameTv.text = resView?.chalet?.address?.area
        }

        binding.invoicePartLayout.avgPriceTv.text = "${model?.dayPriceFormat} ${getString(R.string.SR)}"

        binding.invoicePartLayout.nightsTextTv.text = g.getNightsText(model?.nights ?: 0)

        binding.invoicePartLayout.subTotalTv.text = "${model?.priceBeforeDiscount} ${getString(R.string.SR)}"

        binding.invoicePartLayout.totalTv.text = "${model?.total} ${getString(R.string.SR)}"
        binding.paymentDetailsLayout.totalPaymentTv.text = "${model?.total} ${getString(R.string.SR)}"


        // Built from feesList, which getJson filled before the web page began loading. Tapping the
        // info icon shows the title and description of the fee at that position.
        val adapterFees = FeesAdapterWithInfo(feesList)
        adapterFees.setOnAdapterClick(object : GeneralAdapterWithLoader.OnAdapterClick { override fun onViewClicked(view: View?, position: Int) {
            if (view?.id == R.id.infoIv) {
                val fee = feesList[position]
                InfoPopup(this@Congratulations, fee?.title, fee?.description).show()
            }
        } })
        binding.invoicePartLayout.feesRv.adapter = adapterFees

        val disc = model?.couponDiscount?.safeConvertToInt() ?: 0
        // The discount row appears only when the coupon discount parses to more than 0. Its text
        // keeps the raw string with a leading minus, so "25" is shown as "-25" followed by the
        // currency label.
        if (disc > 0) {
            binding.invoicePartLayout.discountLayout.visibility = View.VISIBLE
            binding.invoicePartLayout.discountValue.text = "-${model?.couponDiscount} ${getString(R.string.SR)}"
        }

        binding.paymentDetailsLayout.paymentTypeTv.text = resView?.paymentMethod
        binding.paymentDetailsLayout.paidTv.text = "${resView?.paid} ${getString(R.string.SR)}"
        binding.paymentDetailsLayout.remainingTv.text = "${resView?.remaining} ${getString(R.string.SR)}"


        // A wallet-only payment relabels the paid row. A key containing "mixed" instead reveals a
        // separate row with the wallet amount. Any other key leaves both rows as they are.
        if (resView?.paymentMethodKey == "wallet") {
            binding.paymentDetailsLayout.paidTitleTv.text = "${getString(R.string.paid)} (${getString(R.string.wallet)})"
        } else if (resView?.paymentMethodKey?.contains("mixed") == true) {
            binding.paymentDetailsLayout.walletLayout.visibility = View.VISIBLE
            binding.paymentDetailsLayout.paidFromWalletTv.text = "${resView?.wallet?.amount} ${getString(R.string.SR)}"
        }
    }

    /**
     * Maps the host resident type to the title of the ID field. Type 1 and unknown values give the
     * national ID label, and types 2 to 4 give their own labels. A null type returns early and
     * keeps the title from the layout.
     */
    private fun setNationalIdTitle(nationalType: Int?) {

        if (nationalType == null) {
            return
        }
        val nationalString = when (nationalType) {
            1 -> getString(R.string.nationalId)
            2 -> getString(R.string.idType2)
            3 -> getString(R.string.idType3)
            4 -> getString(R.string.idType4)
            else -> getString(R.string.nationalId)
        }
        binding.clientDetailsLayout.nationalIdTitleTv.text = nationalString
    }

    /**
     * Decides whether the arrival instructions are readable. Without arrival info the whole blur
     * frame is removed. On check-in day the real text is filled in. Otherwise the titles go
     * invisible and the section is blurred: at once when the image list is null or empty, or after
     * the images adapter reports loading through onComplete, so that the captured bitmap includes
     * the images. For example, 3 images before check-in day wait for the adapter, while 0 images
     * blur immediately.
     */
    private fun setArrivalInfo(showHiddenPart: Boolean) {
        if (model?.arrivalInfo == null) {
            binding.blurFrame.visibility = View.GONE
            return
        }
        if (showHiddenPart) {
            setRightDataForUnBlur()
        } else {
            binding.arrivalInstruction.title.visibility = View.INVISIBLE
            binding.arrivalInstruction.otherTitle.visibility = View.INVISIBLE
            binding.arrivalInstruction.imageTitle.visibility = View.INVISIBLE


            if (model?.arrivalInfo?.image?.urls == null) {
                binding.arrivalInstruction.imageTitle.visibility = View.GONE
                binding.arrivalInstruction.imageTitlePlaceHolder.visibility = View.GONE
            }

            if ((model?.arrivalInfo?.image?.urls?.size ?: 0) == 0) {
                blur()
            }


        }

        // On check-in day the adapter gets no load listener, so no blur is started.
        setImagesAdapter(!showHiddenPart)

    }

    /**
     * An empty list returns before any adapter is set, and a null list sets a null adapter. A
     * tapped image is looked up again in model by position, with an empty string when it is
     * missing.
     */
    private fun setImagesAdapter(blur: Boolean) {
        val images = model?.arrivalInfo?.image?.urls

        val adapterImages = if (images != null) {
            if (images.size == 0) {
                return
            }
            ArrivalImagesAdapter(images, model?.isCheckinToday).apply {
                if (blur) {
                    onImageCompleteLoaded = this@Congratulations
                }
            }
        } else null

        binding.arrivalInstruction.imagesRv.adapter = adapterImages
        adapterImages?.setOnAdapterClick(object : GeneralAdapterWithLoader.OnAdapterClick { override fun onViewClicked(view: View?, position: Int) {
            val img = model?.arrivalInfo?.image?.urls?.get(position) ?: ""
            openArrivalImage(img)
        } })
    }

    /**
     * The placeholders are hidden before the capture so they are not drawn into the blurred
     * bitmap. They are shown over it afterwards.
     */
    private fun blur() {

        binding.arrivalInstruction.apply {

            titlePlaceHolder.visibility = View.GONE
            otherTitlePlaceHolder.visibility = View.GONE
            imageTitlePlaceHolder.visibility = View.GONE
        }


        // One Blurry builder with a tint color, radius and sampling. It is applied inside the
        // posted block below.
        val blurFrame = Blurry.with(this).color(
            ResourcesCompat.getColor(
                resources,
                R.color.transBlack10, null
            )
        ).radius(10).sampling(2)

        // Capture the laid-out arrival section and draw it blurred on top
        binding.arrivalInstruction.root.post {

            // post runs after layout, so getCapturedBitmap captures the measured section and not
            // an unlaid view.
            blurFrame.from(getCapturedBitmap(binding.arrivalInstruction.root))
                .into(binding.arrivalInstruction.blurImage)

            binding.arrivalInstruction.blurImage.visibility = View.VISIBLE
            binding.arrivalInstruction.arrivalBlurBlackHint.visibility = View.VISIBLE
            binding.arrivalInstruction.titlePlaceHolder.visibility = View.VISIBLE
            binding.arrivalInstruction.otherTitlePlaceHolder.visibility = View.VISIBLE
            // The image-title placeholder returns only when there is at least one image.
            val size = model?.arrivalInfo?.image?.urls?.size ?: 0
            if (size > 0) {
                binding.arrivalInstruction.imageTitlePlaceHolder.visibility = View.VISIBLE
            }


        }
    }

    /**
     * Callback from ArrivalImagesAdapter, registered only when the section should be blurred. It
     * starts the blur once the images have loaded.
     */
    override fun onComplete() {
        blur()
    }

    private fun setRightDataForUnBlur() {
        val textSpan = getSpanInfo(model?.arrivalInfo?.info, model?.arrivalInfo?.mobile)
        binding.arrivalInstruction.infoTv.text = textSpan
        // LinkMovementMethod is needed for the ClickableSpan in the text to receive taps.
        binding.arrivalInstruction.infoTv.movementMethod = LinkMovementMethod.getInstance()

        val otherInfo = model?.arrivalInfo?.otherInfo ?: ""
        binding.arrivalInstruction.otherInfoTv.text = otherInfo
        // Empty other info removes both the text and its title.
        if (otherInfo.isEmpty()) {
            binding.arrivalInstruction.otherInfoTv.visibility = View.GONE
            binding.arrivalInstruction.otherTitle.visibility = View.GONE
        }

        // Without images the image title and its placeholder are removed.
        val size = model?.arrivalInfo?.image?.urls?.size ?: 0
        if (size == 0) {
            binding.arrivalInstruction.apply {
                imageTitlePlaceHolder.visibility = View.GONE
                imageTitle.visibility = View.GONE
            }
        }

    }

    /**
     * Builds the info text followed by the mobile on a new line, and makes only the mobile
     * clickable. For example, info "Gate 4" (6 chars) and mobile "12345" give "Gate 4\n12345" with
     * the span from 7 to 12, where the +1 skips the newline. Null info returns null, and a null or
     * empty mobile returns the info alone.
     */
    private fun getSpanInfo(info: kotlin.String?, mobile: kotlin.String?): SpannableString? {
        if (info == null) {
            return null
        }
        if (mobile == null || mobile.isEmpty()) {
            return SpannableString(info)
        }
        val text = "$info\n$mobile"
        val textSpan = SpannableString(text)

        // Make the mobile number part clickable to place a call
        val startIndexOfLink = info.length + 1
        val endIndexOfLink = startIndexOfLink + mobile.length
        textSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                g.call(mobile)
            }

        }, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return textSpan
    }

    /**
     * Views are matched by reference. Edit-date first shows an Alert whose confirm action runs
     * editReservationDate. The report dialog is kept in report so that onActivityResult can hand
     * the picked image back to it.
     */
    override fun onClick(view: View) {
        if (view == binding.invoicePartLayout.showInvoiceScreen) {
            val intent = Intent(this, InvoiceDetails::class.java)
            intent.putExtra("id", reservation_id)
            intent.putExtra("unitCover", model?.chalet?.coverphoto?.thumb)
            mStartActivity(intent)
        } else if (view == binding.imageBack) {
            onBackPressed()
        } else if (view == binding.cancelLayout.cancelTv) {
            askCancel(reservation_id)
        } else if (view == binding.cancelLayout.editDateTv) {
            Alert(this, Runnable {
                editReservationDate(reservation_id)
            }, getString(R.string.editResUniqueText), null, null, null,
                true, null, false, getString(R.string.edit)).show()
        } else if (view == binding.clientDetailsLayout.editProfileIv ||
            view == binding.clientDetailsLayout.flagIv || view == binding.clientDetailsLayout.flagTv
        ) {
            // direct = true skips the daily and restart checks, but showVerifyPopup still returns
            // when the profile is complete.
            showVerifyPopup(true)
        } else if (view == binding.rightsObligationsLayout.reportLayout.reportLinearLayout) {
            report = ReportReservationDialog(this, reservation_id, model?.reportsTags)
            report?.show()
            report?.setOpenGalleryListener(this)
        } else if (view == binding.paymentDetailsLayout.payWithCard) {
            openPayment()
        }
    }

    /**
     * Fetches the reservation with the chalet, payment, services and unit expansions. On success
     * the order is hideParts, then getJson (fees and popups), then setupWebView, which later
     * triggers setText. captureInvoice(false) runs after either branch to fill the hidden invoice
     * without a loader or sharing. Any exception, including one from hideParts or getJson, leads
     * to the error UI.
     */
    private fun getDataFromServer() {
        showTopLoadingImage()
        val myCall = Connect.getInstance().api("reservation/view?id=$reservation_id&expand=chalet,payment,services,unitReservation")
        myCall.callJson { res, _ ->
            NewRelicHandler.end(interactionId)
            interactionId = null
            try {
                g.setReservationResult(res.toString())
                val newGson = Globals.getGson()
                model = newGson.fromJson(res.toString(), ReservationView::class.java)
                // A response without an id is treated as a failure, and its msg is shown as a
                // toast.
                if (model?.id != null) {
                    hideParts()
                    getJson(model!!)
                    setupWebView()

                    val msg = "${getString(R.string.reservationNo)} $reservation_id"
                    binding.invoiceNumberTv.text = msg
                } else {
                    showErrorUI()
                    g.myToast(model?.msg)
                    binding.mainLayout.visibility = View.GONE
                }

                captureInvoice(false)

            } catch (e: Exception) {
                e.printStackTrace()
                binding.mainLayout.visibility = View.GONE
                showErrorUI()
            }
        }
    }

    private fun hideParts() {
        // Runs only for the status view. The color falls back to "#000000". A color string that
        // Color.parseColor cannot read throws IllegalArgumentException, which getDataFromServer
        // catches and then shows the error UI.
        if (!isConfirmedComing) {
            val color = model?.color ?: "#000000"
            binding.apply {
                firstLayout.root.visibility = View.GONE
                reservationDetailsLayout.shareLayout.visibility = View.GONE
                cancelLayout.root.visibility = View.GONE
                blurFrame.visibility = View.GONE
                paymentDetailsLayout.hideableLayout.visibility = View.GONE


                statusFrame.visibility = View.VISIBLE

                statusFrame.background = Globals.shapeTransColorLabel(color, 10, "20")
                statusTv.setTextColor(Color.parseColor(color))
                reservationHintTv.setTextColor(Color.parseColor(color))
                reservationNumberTv.setTextColor(Color.parseColor(color))
                reservationNumberTv.text = model?.id?.toString()
                statusTv.text = model?.statusText
            }
        }

    }

    /**
     * Turns the services into fee rows and then takes either the first-time confirmation path or
     * the verify popup. Only JSONException and NullPointerException are caught here; other
     * exceptions reach the handler in getDataFromServer.
     */
    private fun getJson(resView: ReservationView) {
        try {
            resView.services?.forEach {
                val fees = FeesModelItem(it?.amountValue, it?.description, it?.id, it?.title)
                feesList.add(fees)
            }

            // Id 0 marks a discount row. A null id gives false.
            feesList.forEach { fees -> fees?.isDiscount = fees?.id == 0 }

            val commission = resView.commission?.toDouble() ?: 0.0

            val chaletOptions = resView.chaletForText ?: ""
            val chaletTime = resView.checkinHour ?: ""
            val chaletCategory = resView.chaletCategoryText ?: ""
            val chaletCoverPhoto = resView.chaletCover ?: ""
            val chaletCheckIn = resView.checkIn ?: ""
            val chaletCheckInTime = "$chaletCheckIn $chaletTime"

            // The first-time path needs a fresh confirmation on a screen that was not restarted.
            // showPopupFirstTime opens the verify popup when it closes, so the else branch covers
            // only the remaining cases.
            if (isSendConfirmToFireBase && !refreshedDontShowVerify) {

                // A remaining amount of 0 or less counts as paid and drops the payment row from
                // the popup.
                showPopupFirstTime((resView.remaining?.safeConvertToInt() ?: 0) <= 0)

                val bundle = Bundle()
                bundle.putString("Unite_Name", resView.unitName)
                bundle.putString("Chalet_Name", resView.chaletName)
                bundle.putString("City", resView.chalet?.address?.city)
                bundle.putString("Area", resView.chalet?.address?.area)
                bundle.putString("Customer_Type", chaletOptions)
                bundle.putString("Property_Type", chaletCategory)
                bundle.putString("Price", resView.total)
                bundle.putString("Check_in_Date", chaletCheckIn)
                bundle.putString("Comission", commission.toString())
                g.logFireBaseEvent("Android_Confirmed_Booking", bundle, resView.chaletId?.toString())


                // The same booking goes out as a second event, with dates passed through
                // toKSADate. Checkin_Time joins the check-in date and hour with a space before
                // conversion.
                val properties = hashMapOf<String, Any?>()
                properties["City"] = g.getCityName()
                properties["Check_in_Date"] = chaletCheckIn.toKSADate()
                properties["Created_at_Date"] = resView.createdAt?.toKSADate()
                properties["Unit_ID"] = resView.unitId?.toString()
                properties["Category"] = chaletCategory
                properties["Area"] = resView.chalet?.address?.area
                properties["Price"] = resView.total
                properties["Comission"] = commission
                properties["Chalet_Name"] = resView.chaletName
                properties["Customer_Type"] = chaletOptions
                properties["image_url"] = chaletCoverPhoto
                properties["Property_Name"] = resView.chaletName
                properties["Property_Unit_Name"] = resView.unitName
                properties["Checkin_Time"] = chaletCheckInTime.toKSADate()
                properties["Unite_Name"] = resView.unitName
                properties["Property_Type"] = chaletCategory
                properties["reservation_id"] = reservation_id
                properties["checkinHourValue"] = chaletTime
                g.sendWebEngageEvent("Confirmed Booking", properties)


            } else {
                showVerifyPopup(false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        Log.v(TAG, "onBackPressed")
        val rateUs = pref.getString(getString(R.string.rateUs))
        val rateUsDate = pref.getString(getString(R.string.rateUsDate))
        if (rateUs == "1") {
            customFinish()
        } else {
            if (getToday() != rateUsDate) {
                pref.putString(getString(R.string.rateUsDate), getToday())
                val msg = "${g.s(R.string.intersted)}\n${g.s(R.string.rateusOnGoolge)}"
                val popup = ConfirmationPopup(this, msg, null, Runnable {
                    g.openHuaweiAppGalleryRating()
                }, Runnable {
                    customFinish()
                }, true, true, false, "", "")
                popup.show()
            } else {
                customFinish()
            }
        }
    }

    /**
     * After a fresh confirmation, leaving this screen opens Booking.
     */
    private fun customFinish() {
        finish()
        if (isSendConfirmToFireBase) {
            mStartActivity(Intent(this@Congratulations, Booking::class.java))
        }
    }

    /**
     * Layout click handler; the view argument is unused.
     */
    fun openLocation(view: View) {
        openMap()
    }

    private fun openMap() {
        g.logFireBaseEvent("Android_Direction", null)
        val lat = model?.chalet?.lat
        val lng = model?.chalet?.lng
        // Null coordinates are written into the URI as the text "null".
        val loc = "petalmaps://navigation?daddr=$lat,$lng"

        val gmmIntentUri = Uri.parse(loc)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        try {
            mStartActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * On check-in day the user chooses between chat and phone. Before that day an Alert offers
     * only chat, which records the contact as chat and opens the chat room.
     */
    fun callHost(view: View) {
        if (model?.isCheckinToday == true) {
            showDialogToSelectChatOrCall()

        } else {
            Alert(
                this, Runnable {
                    actionContactHost(true)
                    addContact(null)
                },
                "${getString(R.string.thanksHintChat1)} ${model?.hostName} ${getString(R.string.thanksHintChat2)}",
                "${getString(R.string.contactWithHost2)} ${model?.hostName}"
            ).show()
        }
    }

    private fun showDialogToSelectChatOrCall() {
        // The chat option is a CustomRunnable whose completion callback runs after the chat room
        // is opened. The phone option dials reserveManagerMobile, or an empty string if it is
        // missing, and records the contact with false.
        ConfirmationTitleContent(
            this,
            "${getString(R.string.contactWithHost2)} ${model?.hostName}",
            "${getString(R.string.prefferedContact)} ${model?.hostName}",
            object : CustomRunnable() {

                override fun runWithCallBack(cb: CustomRunnable.OnCompleted?) {
                    addContact(cb)
                    actionContactHost(true)
                }
            },
            Runnable {
                val mobile = model?.reserveManagerMobile ?: ""
                dial(this, mobile)
                actionContactHost(false)
            },
            getString(R.string.inChat),
            getString(R.string.byMobile)
        ).show()
    }

    /**
     * Opens the chat room, then signals completion to the caller's callback, if any.
     */
    private fun addContact(cb: CustomRunnable.OnCompleted?) {
        chatRoomIntent()
        cb?.onComplete()
    }

    private fun chatRoomIntent() {
        // Missing chat uid and unit id become empty strings. The other values are passed as they
        // are, including null.
        openChatRoom(
            this,
            model?.chaletCover,
            model?.isUnitPublished,
            "0",
            model?.chatOptions?.chatUid ?: "",
            model?.providerId?.toString(),
            model?.unitId?.toString() ?: "",
            model?.hostName
        )
    }

    /**
     * Builds a plain-text share chooser with text from getWhatsAppText. A null model puts null
     * text into the extra.
     */
    private fun openWhatsApp() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        val txt = model?.let { it.getWhatsAppText(g.firstName(), this) }
        share.putExtra(Intent.EXTRA_TEXT, txt)
        mStartActivity(Intent.createChooser(share, getString(R.string.shareWith)))
    }

    fun share(view: View?) {
        g.logFireBaseEvent("Android_Booking Share", null)
        openWhatsApp()
    }

    private fun askPermission() {
        // Below API 23 nothing happens. If a rationale is due, a popup offers to open settings.
        // Otherwise the system request uses request code 44, and onRequestPermissionsResult
        // handles its result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val showRationale = this.shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE)
            if (showRationale) {
                val runnable = Runnable { openSettingToGivePermission() }
                val message = getString(R.string.shouldAcceptPermissionGallery)
                val allow = getString(R.string.openSetting)
                val cancel = getString(R.string.cancelBtn)
                ConfirmationPopup(this, message, null, runnable, null,
                    true, true, false, allow, cancel).show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_FROM_GALLERY_PERMISSION)
            }
        }
    }

    private fun isPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun isPermissionGallery(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                this.checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            } catch (e: NullPointerException) {
                e.printStackTrace()
                false
            }
        } else true
    }

    /**
     * Called by the report dialog.
     */
    override fun openGallery() {
        if (isPermissionGallery()) {
            openGalleryIntent()
        } else {
            askPermission()
        }
    }

    /**
     * These codes separate the picker result from the permission result.
     */
    private val REQUEST_CODE_FROM_GALLERY: Int = 33
    private val REQUEST_CODE_FROM_GALLERY_PERMISSION = 44

    /**
     * Opens the system image picker. Its result arrives in onActivityResult under code 33.
     */
    private fun openGalleryIntent() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            REQUEST_CODE_FROM_GALLERY
        )
    }

    /**
     * Dialog last opened from the report link. It receives the picked image.
     */
    private var report: ReportReservationDialog? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with data and a URI is forwarded. A cancelled pick, or no report
        // dialog, does nothing.
        if (requestCode == REQUEST_CODE_FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            val filePath = data.data
            if (filePath != null) {
                report?.setImage(filePath)
            }
        }

    }

    private fun isCheckInToday(checkIn: kotlin.String?) = format().format(Date()) == checkIn

    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out kotlin.String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requestCode is not checked. The permission is read again and the gallery opens only if
        // it is now granted, so a denial does nothing.
        if (isPermissionGallery()) {
            openGalleryIntent()
        }
    }

    private fun openArrivalImage(img: kotlin.String) {
        // The zoom opens only on check-in day; taps before then are ignored.
        if (model?.isCheckinToday == true) {
            val zoom = ZoomDialog(this, img)
            zoom.show()
        }
    }

    /**
     * One subtitle and body row of the first-time Alert.
     */
    data class PopupContent(val subTitle: kotlin.String, val content: kotlin.String)

    /**
     * Two rows are always added, and a third payment row is added when the reservation is not
     * fully paid. Closing the popup calls showVerifyPopup(false), which still applies its status,
     * daily and restart checks.
     */
    private fun showPopupFirstTime(isCompleted: Boolean) {
        val content = arrayListOf<PopupContent>()
        content.add(PopupContent(getString(R.string.contactWithHost2), getString(R.string.popupHint1)))
        content.add(PopupContent(getString(R.string.locationOnMap), getString(R.string.popupHint2)))
        if (!isCompleted) {
            content.add(PopupContent(getString(R.string.payRemainginAmount), getString(R.string.popupHint3)))
        }

        val popup = Alert(this, null, null, getString(R.string.confirmedSuccessfully), content, null)
        popup.show()
        popup.setOnCustomDismissListener {
            showVerifyPopup(false)
        }
    }

    /**
     * Returns when the profile is complete. A direct call shows the popup regardless of the other
     * checks. An automatic call needs the confirmed view, a screen that was not restarted, and a
     * stored previousVerifyDate different from today. Closing the popup finishes and restarts this
     * activity with the same intent plus refreshedDontShowVerify, so a fresh instance reloads the
     * reservation without showing it again.
     */
    private fun showVerifyPopup(direct: Boolean) {
        if (model?.hostinfoStatus == 1) {
            return
        }
        val notShownToday = pref.getString("previousVerifyDate") != getToday()
        if (direct || (isConfirmedComing && !refreshedDontShowVerify && notShownToday)) {
            if (direct) {
                EventHandler.addSource("action_edit_guest_details")
            } else {
                EventHandler.addSource("action_select_reservation")
            }
            val popup2 = VerifyProfilePopup(this)
            popup2.show()
            popup2.setOnCustomDismissListener {
                finish()
                mStartActivity(intent.putExtra("refreshedDontShowVerify", true))
            }
        }
    }

    fun scrollToArrivalInfo(view: View) {
        // Posting waits for layout so that the frame's position is known.
        binding.blurFrame.post {

            val location = IntArray(2)
            binding.blurFrame.getLocationOnScreen(location)
            val y = location[1]

            // Aims to place the arrival frame a third of the screen below the top. For example, y
            // = 1500 on a 1800 px screen gives 1500 - 600 = 900.
            val target = (y - App.screenHeight / 3)
            logs(TAG, "Y : $y target $target")

            binding.mainScroll.smoothScrollTo(0, target)
        }

    }

    /**
     * Shows the insurance amount, or 0 when it is missing, in an Alert, then triggers the
     * insurance action event.
     */
    fun openInsurance(view: View) {
        Alert(
            this, null, "${model?.insurance ?: 0} ${getString(R.string.insuranceThanks1)}",
            getString(R.string.insurance)
        ).show()
        actionUnitInsurance()
    }

    private fun actionUnitInsurance() {
        "action_unit_insurance".trigger()
    }

    fun openUnitFeatures(view: View) {

        // A published unit records the selection and opens UnitDetails with unit_id. Otherwise
        // only a toast is shown.
        if (model?.isUnitPublished == true) {
            val unitId = model?.unitId?.toString()

            actionSelectUnit(ActionSelectUnitSource.screen_reservation, null, null, null, null, unitId)
            val intent = Intent(this, UnitDetails::class.java)
            intent.putExtra("unit_id", unitId)
            mStartActivity(intent)
        } else {
            g.myToast(getString(R.string.unitNotPublished))
        }

    }

    /**
     * Runs after reservationId, so the event carries the id from the extras.
     */
    private fun screenReservation() {
        val map = hashMapOf<kotlin.String, Any?>()
        map["reservation_id"] = reservation_id
        "screen_reservation".trigger(map = map)
    }

    /**
     * Sizes the PDF page from the view's current width and height, using the screen size only for
     * a null view. index becomes the page number.
     */
    private fun getPageInfo(view: View?, index: Int): PdfDocument.PageInfo {
        return PdfDocument.PageInfo.Builder(
            view?.width ?: App.screenWidth,
            view?.height ?: App.screenHeight,
            index
        ).create()

    }

    /**
     * Renders capturedFrame as page 1 and, when the second invoice frame is visible, that frame as
     * page 2. The file goes into the app's files dir under a name per reservation, so a later
     * share replaces the earlier file. finally closes the stream and the document even when
     * drawing fails, and the exception still reaches the caller.
     */
    private fun createPdfFromBitmap(): File {
        val name = "invoice_${reservation_id}_details.pdf"
        val file = File(filesDir, name)
        val fileOutputStream = FileOutputStream(file)

        val pdfDocument = PdfDocument()

        try {
            var pageInfo = getPageInfo(binding.hiddenInvoice.capturedFrame, 1)
            var page = pdfDocument.startPage(pageInfo)
            var canvas = page.canvas
            binding.hiddenInvoice.capturedFrame.draw(canvas)
            pdfDocument.finishPage(page)

            // Visibility is set by setGathernInvoice, so this check follows whether the invoice
            // response had a second invoice.
            if (binding.hiddenInvoice.gathernInvoiceFrame.visibility == View.VISIBLE) {
                pageInfo = getPageInfo(binding.hiddenInvoice.gathernInvoiceFrame, 2)
                page = pdfDocument.startPage(pageInfo)
                canvas = page.canvas
                binding.hiddenInvoice.gathernInvoiceFrame.draw(canvas)
                pdfDocument.finishPage(page)
            }

            pdfDocument.writeTo(fileOutputStream)
        } finally {
            fileOutputStream.close()
            pdfDocument.close()
        }
        return file
    }

    /**
     * Requests the invoice; the loader is shown only when sharing was asked for. The raw result is
     * stored before parsing. A parse failure dismisses the loader and stops. A failing photo load
     * does not block the texts. The posted block waits for the hidden frame's layout, and only the
     * showLoading path renders and shares the PDF; the prefetch only fills the views.
     */
    private fun captureInvoice(showLoading: Boolean) {
        val loading = DefaultLoader(this, null)
        if (showLoading) {
            loading.show()
        }
        val myCall = Connect.getInstance().api("reservation/invoice?id=$reservation_id&expand=services")
        myCall.callJson { res, code ->
            g.setInvoiceDetailsResult(res.toString())
            try {
                val newGson = Globals.getGson()
                invoiceModel = newGson.fromJson(res.toString(), ResInvoiceModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                loading.dismiss()
                return@callJson

            }

            try {

                if (invoiceModel?.unitPhoto?.isNotEmpty() == true) {
                    Picasso.get().load(invoiceModel?.unitPhoto).into(binding.hiddenInvoice.unitImage)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val vatPercent = invoiceModel?.invoiceItems?.vatAmount ?: ""

                binding.hiddenInvoice.invoiceNumberTv.text = getString(R.string.invoiceNumber) + " #" + reservation_id
                binding.hiddenInvoice.invoiceDateTv.text = "${getString(R.string.invoiceDate)} ${invoiceModel?.invoiceDate}"
                binding.hiddenInvoice.invoicePaidTv.text = "${getString(R.string.invoicePaid)} ${invoiceModel?.dueDate}"

                binding.hiddenInvoice.hostName.text = invoiceModel?.hostName.toString()
                binding.hiddenInvoice.hostAddress.text = invoiceModel?.hostAddress.toString()

                binding.hiddenInvoice.userName.text = invoiceModel?.userName.toString()
                binding.hiddenInvoice.userAddress.text = invoiceModel?.userAddress.toString()

                binding.hiddenInvoice.vatRecord.text = "${getString(R.string.vatNumber)} ${invoiceModel?.invoiceItems?.vatRecord}"
                binding.hiddenInvoice.nightsTextTv.text = g.getNightsText(invoiceModel?.invoiceItems?.nights ?: 0)
                binding.hiddenInvoice.dayPrice.text = "${invoiceModel?.invoiceItems?.avgPrice} ${getString(R.string.SR)}"
                binding.hiddenInvoice.subTotalTv.text = "${invoiceModel?.invoiceItems?.originalPrice} ${getString(R.string.SR)}"
                binding.hiddenInvoice.totalPriceTv.text =
                    "${invoiceModel?.invoiceItems?.price} ${getString(R.string.SR)}"
                binding.hiddenInvoice.vatAmount.text =
                    "${invoiceModel?.invoiceItems?.vatAmount} ${getString(R.string.SR)}"

                // An empty VAT amount removes the VAT row. The hint and record also go when the
                // record is empty or null.
                if (vatPercent.isEmpty()) {
                    binding.hiddenInvoice.vatLayout.visibility = View.GONE
                }

                if (vatPercent.isEmpty() || (invoiceModel?.invoiceItems?.vatRecord?.isEmpty() == true) || (invoiceModel?.invoiceItems?.vatRecord == null)) {
                    binding.hiddenInvoice.apply {
                        vatHint.visibility = View.GONE
                        vatRecord.visibility = View.GONE
                    }

                }

                setGathernInvoice(invoiceModel)

                // Wait for the hidden invoice layout to be drawn before rendering it into the PDF
                binding.hiddenFrame.post {
                    if (showLoading) {
                        loading.dismiss()
                        shareImage(Globals.getFileUri(this, createPdfFromBitmap()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills the second invoice block from gathernInvoice and shows its frame, or hides the frame
     * when the block is absent. That visibility decides whether the PDF gets a second page. VAT
     * rows follow the same rules as the first invoice, and items with id 0 are flagged as
     * discounts.
     */
    private fun setGathernInvoice(invoiceModel: ResInvoiceModel?) {

        if (invoiceModel?.gathernInvoice != null) {
            binding.hiddenInvoice.gathernInvoiceFrame.visibility = View.VISIBLE
            val vatPercent = invoiceModel.gathernInvoice?.vatAmount ?: ""
            binding.hiddenInvoice.invoiceNumberTvGathern.text = getString(R.string.invoiceNumber) + " #" + reservation_id
            binding.hiddenInvoice.invoiceDateTvGathern.text = "${getString(R.string.invoiceDate)} ${invoiceModel.gathernInvoice?.invoiceDate}"
            binding.hiddenInvoice.invoicePaidTvGathern.text = "${getString(R.string.invoicePaid)} ${invoiceModel.gathernInvoice?.dueDate}"

            binding.hiddenInvoice.hostNameGathern.text = invoiceModel.gathernInvoice?.hostName.toString()
            binding.hiddenInvoice.hostAddressGathern.text = invoiceModel.gathernInvoice?.hostAddress.toString()

            binding.hiddenInvoice.userNameGathern.text = invoiceModel.gathernInvoice?.userName.toString()
            binding.hiddenInvoice.userAddressGathern.text = invoiceModel.gathernInvoice?.userAddress.toString()
            binding.hiddenInvoice.vatRecordGathern.text = "${getString(R.string.vatNumber)} ${invoiceModel.gathernInvoice?.vatRecord}"
            binding.hiddenInvoice.totalPriceTvGathern.text = "${invoiceModel.gathernInvoice?.total} ${getString(R.string.SR)}"
            binding.hiddenInvoice.vatAmountGathern.text = "${invoiceModel.gathernInvoice?.vatAmount} ${getString(R.string.SR)}"

            if (vatPercent.isEmpty()) {
                binding.hiddenInvoice.vatLayoutGathern.visibility = View.GONE
            }

            if (vatPercent.isEmpty() || (invoiceModel.gathernInvoice?.vatRecord?.isEmpty() == true) || (invoiceModel.gathernInvoice?.vatRecord == null)) {
                binding.hiddenInvoice.apply {
                    vatHintGathern.visibility = View.GONE
                    vatRecordGathern.visibility = View.GONE
                }
            }

            invoiceModel.gathernInvoice?.invoiceItems?.forEach { fees -> fees?.isDiscount = fees?.id == 0 }
            val adapter = FeesAdapterWithInfo(invoiceModel.gathernInvoice?.invoiceItems)
            binding.hiddenInvoice.feesRvGathern.adapter = adapter
        } else {
            binding.hiddenInvoice.gathernInvoiceFrame.visibility = View.GONE
        }
    }

    /**
     * Shares the PDF URI through a chooser. The read grant lets the receiving app open the URI.
     */
    private fun shareImage(uri: Uri) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "application/pdf"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mStartActivity(Intent.createChooser(share, getString(R.string.shareWith)))
    }

    /**
     * With the invoice already loaded, the PDF is built and shared at once. Otherwise the invoice
     * is fetched with a loader, and captureInvoice shares it when done.
     */
    fun shareInvoice(view: View) {
        if (invoiceModel != null) {
            shareImage(Globals.getFileUri(this, createPdfFromBitmap()))
        } else {
            captureInvoice(true)
        }
    }

    /**
     * Acts only when the profile is complete; otherwise the layout's defaults stay.
     */
    private fun switchProfile(complete: Boolean) {
        if (complete) {
            val color = ResourcesCompat.getColor(resources, R.color.newGreen, null)
            binding.apply {
                clientDetailsLayout.editProfileIv.visibility = View.GONE
                clientDetailsLayout.flagTv.text = getString(R.string.completed)
                clientDetailsLayout.flagTv.setTextColor(color)
                clientDetailsLayout.flagIv.setImageResource(R.drawable.checked_green)
                clientDetailsLayout.flagIv.setColorFilter(ContextCompat.getColor(baseContext, R.color.newGreen), PorterDuff.Mode.SRC_IN)
                clientDetailsLayout.profileHint.visibility = View.GONE
                firstLayout.profileFlag.setImageResource(R.drawable.checked_thank_you)
                firstLayout.profileLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A paid reservation hides the pay button and marks payment completed. Separately, any key
     * containing "wire-transfer" hides the pay button and hints even when money remains.
     */
    private fun switchPayment(complete: Boolean) {
        if (complete) {
            val color = ResourcesCompat.getColor(resources, R.color.newGreen, null)
            binding.apply {
                firstLayout.paymentHintLayout.visibility = View.GONE

                paymentDetailsLayout.paymentBtnLayout.visibility = View.GONE
                paymentDetailsLayout.paymentFlagTv.text = getString(R.string.completed)
                paymentDetailsLayout.paymentFlagTv.setTextColor(color)
                paymentDetailsLayout.paymentFlagIv.setImageResource(R.drawable.checked_green)
                paymentDetailsLayout.paymentHintTv.visibility = View.GONE

            }
        }

        if (model?.paymentMethodKey?.contains("wire-transfer") == true) {
            binding.paymentDetailsLayout.paymentHintTv.visibility = View.GONE
            binding.paymentDetailsLayout.paymentBtnLayout.visibility = View.GONE
            binding.firstLayout.paymentHintLayout.visibility = View.GONE
        }
    }

    private fun openPayment() {
        // Passes the id, a flag marking this screen as the caller, and the raw remaining string.
        val intent = Intent(this@Congratulations, MergedPaymentFromBackend::class.java)
        intent.putExtra("reservationId", reservation_id)
        intent.putExtra("IS_THANKS_PAGE", true)
        intent.putExtra("REMAINING_VALUE", model?.remaining)
        mStartActivity(intent)

    }

    fun showHideRights(view: View) {
        // Toggles the rights content between VISIBLE and GONE.
        if (binding.rightsObligationsLayout.contentLayout.visibility == View.VISIBLE) {
            binding.rightsObligationsLayout.contentLayout.visibility = View.GONE
        } else {
            binding.rightsObligationsLayout.contentLayout.visibility = View.VISIBLE

        }
    }

}
