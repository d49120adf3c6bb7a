/*
 * Bottom-anchored dialog where the user reports a reservation. The user picks one reason, writes
 * details and may attach a photo, then the dialog posts a multipart form to
 * "reservation/add-report". onCreate inflates the binding and calls setViews, which puts each
 * reason on a hidden radio button and wires the listeners. Radio checks and text edits call
 * validate, which updates the error labels, and save only calls reportProblem when validate
 * passes. For a photo, the host registers a listener through setOpenGalleryListener, opens the
 * gallery when asked and passes the result back through setImage, which stores a PNG copy that
 * reportProblem attaches.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ReportReservationLayoutBinding
import com.elneren.gathernClient.huawei.dataModel.SuccessMsgModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.myToast
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * reservationId is sent with every report. reportsTags maps each tag id, sent as tag_id, to the
 * label shown on a radio; when it is null no radio is filled.
 */
@Instrumented
class ReportReservationDialog(
    context: Context,
    private val reservationId: String,
    private val reportsTags: LinkedHashMap<String, String>?
) : BaseDialog(context), View.OnClickListener, TextWatcher,
    RadioGroup.OnCheckedChangeListener {
    private val tag = "ReportReservationTag"

    private var binding: ReportReservationLayoutBinding? = null

    /**
     * Stays null until setOpenGalleryListener is called; until then a tap on the image frame does
     * nothing.
     */
    private var openGallery: ReviewsBottomSheet.OpenGalleryListener? = null

    /**
     * Set only once setImage has started writing the PNG and cleared by deleteImage; a non-null
     * value makes reportProblem add an image part.
     */
    private var imgFile: File? = null

    /**
     * Decides whether a tap on the image frame removes the current photo or asks for a new one.
     */
    private var imageHasPhoto = false

    /**
     * Empty means no reason is chosen yet; validate treats an empty value as missing and shows
     * reportKindError.
     */
    private var tagId:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated after the title feature request, because Android rejects window features once
        // content has been set.
        binding = ReportReservationLayoutBinding.inflate(layoutInflater)
        if (binding?.root != null){
            setContentView(binding?.root!!)
        }
        // Full width and content height, pinned to the bottom, with a transparent window so only
        // the layout's own background shows.
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.window?.setGravity(Gravity.BOTTOM)
        //set background of the view to transparent
        val d = ColorDrawable(Color.TRANSPARENT)
        this.window?.setBackgroundDrawable(d)

        setViews()

    }

    /**
     * Fills a radio only while it is still GONE, making it visible and keeping the tag id in its
     * tag; returns false for an already used radio so the caller moves on to the next one.
     */
    private fun setRadio(radio: RadioButton?, text: String, tag: String):Boolean{
        return if (radio?.visibility == View.GONE) {
            radio.visibility = View.VISIBLE
            radio.text = text
            radio.tag = tag
            true
        }else{
            false
        }
    }
    private fun setViews() {

        // Keys are placed in the map's insertion order: with keys "5" then "7", radio1 gets "5"
        // and radio2 gets "7". Keys after the tenth find no free radio and are not shown, and a
        // null label becomes empty text.
        reportsTags?.let {
            val keys = reportsTags.keys
            for (key in keys) {
                logs(tag, "key : $key")
                val str = reportsTags[key] ?: ""
                if (!setRadio(binding?.radio1, str, key))
                    if (!setRadio(binding?.radio2, str, key))
                        if (!setRadio(binding?.radio3, str, key))
                            if (!setRadio(binding?.radio4, str, key))
                                if (!setRadio(binding?.radio5, str, key))
                                    if (!setRadio(binding?.radio6, str, key))
                                        if (!setRadio(binding?.radio7, str, key))
                                            if (!setRadio(binding?.radio8, str, key))
                                                if (!setRadio(binding?.radio9, str, key))
                                                    setRadio(binding?.radio10, str, key)
            }
        }


        binding?.radioGroup?.setOnCheckedChangeListener(this@ReportReservationDialog)
        binding?.save?.setOnClickListener(this@ReportReservationDialog)
        binding?.closeIV?.setOnClickListener(this@ReportReservationDialog)
        binding?.reportEt?.addTextChangedListener(this)
        binding?.frameImageTransfer?.setOnClickListener(this)

    }

    /**
     * Reads the tag id back from the checked radio's tag, so tag_id always follows the selected
     * reason.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val checkedRadio = findViewById<RadioButton>(checkedId)
        tagId = checkedRadio.tag.toString()
        validate()
    }

    private fun showLoading() {
        binding?.apply {
            save.alpha = 0.5F
            save.isEnabled = false
            save.text = ""
            loadingRequest.visibility = View.VISIBLE
        }

    }

    private fun hideLoading() {
        binding?.apply {
            save.alpha = 1F
            save.isEnabled = true
            save.text = context.getString(R.string.save)
            loadingRequest.visibility = View.GONE
        }

    }

    /**
     * The text is split on single spaces, and the first three pieces must be non-empty. For
     * example, "room was dirty" passes, "room  dirty" fails because the double space makes the
     * second piece empty, and "dirty" fails with one piece. Both error labels are updated on each
     * call.
     */
    private fun validate(): Boolean {

        val reportDetails = binding?.reportEt?.text?.toString() ?: ""
        val reportSpace = reportDetails.split(" ")

        val isValidReport = reportSpace.size >= 3 && reportSpace[0].isNotEmpty()
                && reportSpace[1].isNotEmpty() && reportSpace[2].isNotEmpty()

        binding?.reportKindError?.visibility =
            if (tagId.isEmpty()) View.VISIBLE
            else View.GONE
        binding?.reportDetailsError?.visibility = if (isValidReport) View.GONE else View.VISIBLE

        return isValidReport && tagId.isNotEmpty()

    }

    /**
     * Views are matched by identity against the binding's views.
     */
    override fun onClick(v: View?) {

        when (v) {
            binding?.save -> {
                if (validate()) {
                    reportProblem()
                }
            }
            binding?.closeIV -> {
                dismiss()
            }
            binding?.frameImageTransfer -> {
                // The image frame toggles between removing the current photo and asking the host
                // to open the gallery.
                if (imageHasPhoto) {
                    deleteImage()
                } else {
                    openGallery?.let {
                        it.openGallery()
                    }
                }
            }
        }

    }

    fun setOpenGalleryListener(openGallery: ReviewsBottomSheet.OpenGalleryListener) {
        this.openGallery = openGallery
    }

    /**
     * A failure clears the photo and shows a toast.
     */
    fun setImage(uri: Uri) {
        // The stream is closed by use after decoding. The resized bitmap is shown and then written
        // as a PNG, where the quality argument has no effect.
        try {
            //decode the picked image
            val image = context.contentResolver?.openInputStream(
                uri
            ).use { BitmapFactory.decodeStream(it) }

            val resizeBitmap = Globals.resizeBitmap(image, 1000)
            binding?.imageInvoice?.setImageBitmap(resizeBitmap)
            binding?.textOnImage?.visibility = View.GONE
            binding?.photoCapture?.visibility = View.GONE
            imageHasPhoto = true
            binding?.cancelImage?.visibility = View.VISIBLE
            // The fixed name means each new pick overwrites the previously saved file.
            imgFile = File(context.filesDir, "img2.png")
            FileOutputStream(imgFile).use { fOut ->
                resizeBitmap?.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            deleteImage()
            myToast(context.getString(R.string.errWhileLoadingImage))
        }
    }

    /**
     * Resets the image area and drops the file reference so no image is sent; the file itself is
     * left on disk.
     */
    private fun deleteImage() {
        binding?.imageInvoice?.setImageBitmap(null)
        binding?.cancelImage?.visibility = View.GONE
        binding?.textOnImage?.visibility = View.VISIBLE
        binding?.photoCapture?.visibility = View.VISIBLE
        imageHasPhoto = false
        imgFile = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Every edit revalidates, so the error labels follow the text as it is typed.
     */
    override fun afterTextChanged(s: Editable?) {
        validate()
    }

    /**
     * Sends reservation_id, comment and tag_id as form fields, plus an image part when a photo is
     * attached. The loading state disables save until the reply arrives.
     */
    private fun reportProblem() {
        showLoading()
        val comment = binding?.reportEt?.text?.toString() ?: ""
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("reservation_id", reservationId)
            .addFormDataPart("comment", comment)
            .addFormDataPart("tag_id", tagId)
        logs("ConnectTag", "\"reservation_id\", $reservationId ")
        logs("ConnectTag", "\"comment\", $comment")
        logs("ConnectTag", "\"tag_id\", $tagId")
        // The file is sent under its own name, with MultipartBody.FORM as its media type.
        imgFile?.let {
            val fileName = imgFile?.name
            body.addFormDataPart(
                "image",
                fileName,
                imgFile!!.asRequestBody(MultipartBody.FORM)
            )
            logs("ConnectTag", "\"image\", ${imgFile?.name}")
        }
        val connection = Connect.getInstance().api("reservation/add-report").bodyPart(body)

        // hideLoading runs on success and on error. Only a non-null json is parsed as
        // SuccessMsgModel, toasted and used to close the dialog. On error the dialog stays open
        // with its input kept, so save can be pressed again.
        connection.callJson { json, error ->
            run {
                hideLoading()
                json?.let {
                    val msg = Globals.getGson().fromJson(json.toString(), SuccessMsgModel::class.java)
                    myToast(msg.message)
                    super.programmaticallyClose()
                }
            }

        }
    }
}
