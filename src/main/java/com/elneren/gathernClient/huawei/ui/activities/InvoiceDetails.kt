/*
 * Shows one reservation's invoice, filling a host invoice section and, when present, a second
 * Gathern invoice section, and can export both sections as a PDF to share. onCreate reads the
 * extras, then getData either reuses a result cached in Globals or fetches the
 * "reservation/invoice" endpoint. Either way it passes the JSON text to setViews, which parses it
 * into ResInvoiceModel and hands off to setGathernInvoice. shareInvoice draws the visible frames
 * into a PdfDocument saved in filesDir and sends its content URI through a chooser. The id field
 * is used by the request URL, the PDF file name and the Gathern invoice number, so getBundle must
 * run before getData.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ActivityInvoiceDetailsBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.ResInvoiceModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.ui.adapters.FeesAdapterWithInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

@SuppressLint("SetTextI18n")
@Instrumented
class InvoiceDetails : BaseActivity() {
    /**
     * Nullable binding, so every view access below goes through safe calls and silently does
     * nothing if it is null.
     */
    private var binding: ActivityInvoiceDetailsBinding? = null
    private var g: Globals? = null
    private var unitCover: String = ""
    /**
     * Taken from the "id" extra; empty when the extra is missing.
     */
    private var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = ActivityInvoiceDetailsBinding.inflate(layoutInflater)
        g = Globals(this)
        setContentView(binding?.root)
        // Must come before getData, which builds its request URL from id.
        getBundle()
        getData()
    }

    fun back(view: View) {
        super.onBackPressed()
    }

    fun shareInvoice(view: View) {
        // generatePdf finishes writing and closes the file before the URI is built, so the shared
        // file is complete.
        shareImage(Globals.getFileUri(this, generatePdf()))
    }

    // Draws the invoice frame on page 1 and, when shown, the Gathern invoice frame on page 2.
    private fun generatePdf(): File {
        // Keyed only by id, so sharing the same invoice again overwrites the file, e.g. id "123"
        // always gives "invoice_123_details.pdf".
        val fileNewName = "invoice_${id}_details.pdf"

        val pdfFile = File(filesDir, fileNewName)

        val fileOutputStream = FileOutputStream(pdfFile)

        val pdfDocument = PdfDocument()
        try {

            // The page takes the frame's current pixel size, so the drawn view fills the page
            // exactly.
            val page = pdfDocument.startPage(getPageInfo(binding?.capturedFrame , 1))

            val canvas: Canvas = page.canvas
            binding?.capturedFrame?.draw(canvas)
            pdfDocument.finishPage(page)

            val page2View = binding?.gathernInvoiceFrame

            if (page2View != null) {
                // The second page exists only when setGathernInvoice made the frame visible;
                // otherwise the PDF has one page.
                if (page2View.visibility == View.VISIBLE){
                    val page2 = pdfDocument.startPage(getPageInfo(page2View , 2))
                    val canvas2: Canvas = page2.canvas
                    page2View.draw(canvas2)
                    pdfDocument.finishPage(page2)
                }
            }

            pdfDocument.writeTo(fileOutputStream)
        } finally {
            // Runs even if drawing or writing throws, releasing the stream and document; the
            // exception still reaches shareInvoice.
            fileOutputStream.close()
            pdfDocument.close()
        }

        return pdfFile
    }

    private fun shareImage(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the app picked in the chooser read the file behind the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mStartActivity(Intent.createChooser(intent, getString(R.string.shareWith)))
    }

    private fun getBundle(){
        id = intent.extras?.getString("id") ?: ""
        unitCover = intent.extras?.getString("unitCover") ?: ""
    }

    private fun getData(){
        // A non-empty cached result skips the network request and the loading state entirely.
        val result = g?.getInvoiceDetailsResult() ?: ""
        if (result.isNotEmpty()){
            setViews(result)
        }else{
            binding?.loadingAnimation?.visibility = View.VISIBLE
            binding?.mainView?.visibility = View.GONE

            Connect.getInstance().api("reservation/invoice?id=" + id + "&expand=services")
                .callJson { obj, _ ->
                    binding?.loadingAnimation?.visibility = View.GONE
                    binding?.mainView?.visibility = View.VISIBLE
                    try{
                        // JSONObject goes through the instrumented toString; any other response
                        // type uses its own toString.
                        val result = if (obj is JSONObject) JSONObjectInstrumentation.toString(obj) else obj.toString()
                        setViews(result)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
        }
    }

    private fun getPageInfo(view: View?, pageNumber: Int): PdfDocument.PageInfo {
        // When the view is null, the page falls back to the app's screen dimensions.
        val width = view?.width ?: App.screenWidth
        val height = view?.height ?: App.screenHeight
        return PdfDocument.PageInfo.Builder(width, height, pageNumber).create()
    }

    private fun setViews(result: String) {
        val res = Globals.getGson().fromJson(result, ResInvoiceModel::class.java)

        try {
            // The image load has its own try, so a failing load cannot stop the text fields below
            // from being filled.
            if (res.unitPhoto?.isNotEmpty() == true){
                Picasso.get().load(res.unitPhoto).into(binding?.unitImage)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        binding?.pageTitle?.text = "${res.id}${getString(R.string.invoice)}"

        val g = Globals(this)
        val ii = res.invoiceItems
        val vatAmount = ii?.vatAmount ?: ""
        binding?.invoiceNumberTv?.text = "${getString(R.string.invoiceNumber)} #${res.id}"
        binding?.invoiceDateTv?.text = "${getString(R.string.invoiceDate)} ${res.invoiceDate}"
        binding?.invoicePaidTv?.text = "${getString(R.string.invoicePaid)} ${res.dueDate}"
        binding?.hostName?.text = res.hostName.toString()
        binding?.hostAddress?.text = res.hostAddress.toString()
        binding?.userName?.text = res.userName.toString()
        binding?.userAddress?.text = res.userAddress.toString()
        binding?.vatRecord?.text = "${getString(R.string.vatNumber)} ${ii?.vatRecord}"
        binding?.nightsTextTv?.text = g.getNightsText(ii?.nights ?: 0)
        binding?.dayPrice?.text = "${ii?.avgPrice} ${getString(R.string.SR)}"
        binding?.subTotalTv?.text = "${ii?.originalPrice} ${getString(R.string.SR)}"
        binding?.totalPriceTv?.text = "${ii?.price} ${getString(R.string.SR)}"
        binding?.vatAmount?.text = "${vatAmount} ${getString(R.string.SR)}"
        // A VAT amount converting to 0 hides the VAT row. Hint and record are also hidden when the
        // record is null or empty, so "15" with an empty record keeps the row but hides both.
        if (vatAmount.safeConvertToInt() == 0) binding?.vatLayout?.visibility = View.GONE
        if (vatAmount.safeConvertToInt() == 0 || ii?.vatRecord.isNullOrEmpty()){
            binding?.vatHint?.visibility = View.GONE
            binding?.vatRecord?.visibility = View.GONE
        }
        ii?.services?.forEach {
            if (it != null) {
                // Only a service whose id is exactly 0 is marked as a discount; a null or any
                // other id is not.
                it.isDiscount = it.id != null && it.id == 0
            }
        }
        binding?.feesRv?.adapter=FeesAdapterWithInfo(ii?.services)
        // The discount row appears only when the coupon converts to a positive integer, shown with
        // a leading minus, e.g. "25" becomes "-25" followed by the currency string.
        if ((ii?.couponDiscount ?: "").safeConvertToInt() > 0){
            binding?.discountLayout?.visibility = View.VISIBLE
            binding?.discountValue?.text = "-${ii?.couponDiscount} ${getString(R.string.SR)}"
        }

        // Runs last so the Gathern frame's visibility is settled before any share reads it in
        // generatePdf.
        setGathernInvoice(res)
    }

    private fun setGathernInvoice(res: ResInvoiceModel?) {
        val gi = res?.gathernInvoice

        if (gi != null) {
            binding?.gathernInvoiceFrame?.visibility = View.VISIBLE
            val vatAmount = gi.vatAmount ?: ""
            // Uses the activity's id from the extras rather than a number from the Gathern invoice
            // data.
            binding?.invoiceNumberTvGathern?.text = "${getString(R.string.invoiceNumber)} #${id}"
            binding?.invoiceDateTvGathern?.text = "${getString(R.string.invoiceDate)} ${gi.invoiceDate}"
            binding?.invoicePaidTvGathern?.text = "${getString(R.string.invoicePaid)} ${gi.dueDate}"
            binding?.hostNameGathern?.text = gi.hostName.toString()
            binding?.hostAddressGathern?.text = gi.hostAddress.toString()
            binding?.userNameGathern?.text = gi.userName.toString()
            binding?.userAddressGathern?.text = gi.userAddress.toString()
            binding?.vatRecordGathern?.text = "${getString(R.string.vatNumber)} ${gi.vatRecord}"
            binding?.totalPriceTvGathern?.text = "${gi.total} ${getString(R.string.SR)}"
            binding?.vatAmountGathern?.text = "${gi.vatAmount} ${getString(R.string.SR)}"
            // Same VAT hiding rules as the host section, applied to the Gathern views.
            if (vatAmount.safeConvertToInt() == 0) binding?.vatLayoutGathern?.visibility = View.GONE
            if (vatAmount.safeConvertToInt() == 0 || gi.vatRecord.isNullOrEmpty()){
                binding?.vatHintGathern?.visibility = View.GONE
                binding?.vatRecordGathern?.visibility = View.GONE
            }
            gi.invoiceItems?.forEach {
                if (it != null) {
                    // Same discount rule as the host services: only id 0 counts as a discount.
                    it.isDiscount = it.id != null && it.id == 0
                }
            }
            binding?.feesRvGathern?.adapter=FeesAdapterWithInfo(gi.invoiceItems)
        }else{
            // Hiding the frame here also keeps generatePdf from adding a second page.
            binding?.gathernInvoiceFrame?.visibility = View.GONE
        }
    }
}
