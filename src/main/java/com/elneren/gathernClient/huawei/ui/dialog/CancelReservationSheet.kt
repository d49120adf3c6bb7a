/*
 * Runs a reservation cancellation in a non-cancelable bottom sheet with a reason screen and a
 * refund-type screen, chosen by screenIndex and shown by switchIndex after each click or back
 * step. A reason is required. For a payment method containing "tamara" the sheet asks for
 * confirmation in an Alert and cancels at once; otherwise it moves to the refund screen, where the
 * radio group sets currentRefundType. cancelReservation sends these through Repository, parses the
 * reply into SuccessMsgModel and, on success, shows an Alert whose action finishes the activity
 * and flags Booking for refresh. A keyboard height provider lifts the container while the keyboard
 * is open.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.CancelBottomSheetBinding
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SuccessMsgModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.KeyboardHeightProvider
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.interfaces.KeyboardHeightObserver
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.elneren.gathernClient.huawei.ui.activities.Congratulations
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@SuppressLint("SetTextI18n")
class CancelReservationSheet(
    private val activity: Congratulations,
    private val reservationId: String,
    private var paid: String,
    private val paymentMethod: String
) :
    MainSheet(activity), View.OnClickListener, KeyboardHeightObserver, RadioGroup.OnCheckedChangeListener {

    private val tag = "CancelReservationSheet"
    private var bankName = ""
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private val binding = CancelBottomSheetBinding.inflate(layoutInflater)
    private val RESAON_SCREEN = 2
    private val SELECT_REFUND_TYPE_SCREEN = 3
    private val CHARGE_WALLET_SCREEN = 4
    /**
     * Starts on the reason screen; back() and the save button move it, and switchIndex renders it.
     */
    private var screenIndex = RESAON_SCREEN
    private var reason = ""
    private val g = Globals(activity)
    private val TAG = "CancelReservationTAG"
    /**
     * Refund type sent to the server; it is set from paymentMethod in setTextViews, then changed
     * by the radio group or the tamara branch.
     */
    private var currentRefundType = CANCEL_WALLET

    init {
        setContentView(binding.root)
        // The provider is created in a posted block, after the content view is set. onStart only
        // starts a provider that already exists, so the block also starts this one itself.
        binding.root.post {
            // Adjust-nothing keeps the window from resizing for the keyboard;
            // onKeyboardHeightChanged moves the container instead.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            keyboardHeightProvider = KeyboardHeightProvider(activity).also {
                it.setkeyPadObserver(this@CancelReservationSheet)
                it.start()
            }
        }

        super.initialize()
        // Back presses and outside taps do not dismiss the sheet; the header buttons are the way
        // out.
        setCancelable(false)
        setListeners()
        setTextViews()
        switchIndex()
    }

    private fun cancelReservation() {
        val loader = DefaultLoader(activity, activity.getString(R.string.refunding))
        loader.show()
        // The loader is dismissed as soon as the callback runs, before the reply is parsed, so it
        // also closes on failures.
        Repository.cancelReservation(reservationId, reason, currentRefundType) { data, code ->
            loader.dismiss()
            try {

                // get the success data
                val obj = Globals.getGson().fromJson(data.toString(), SuccessMsgModel::class.java)
                // Only a true success flag leads to the thank-you alert.
                if (obj.success == true) {
                    // The sheet closes before the alert is shown, and the activity only finishes
                    // when the alert's action runs.
                    super.programmaticallyClose()
                    val runnable = Runnable {
                        activity.finish()
                        Booking.isShouldRefresh = true
                    }
                    // show thank you msg
                    Alert(activity, runnable, obj.message).show()

                } else
                // if error occurred, show a toast message
                    g.myToast(obj.message.orEmpty().ifEmpty { activity.getString(R.string.connectionErr) })

            } catch (e: Exception) {
                // Parse failures are printed and shown as a connection error. The sheet stays open.
                e.printStackTrace()
                g.myToast(activity.getString(R.string.connectionErr))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        keyboardHeightProvider?.start()
    }

    override fun onStop() {
        super.onStop()
        // The provider is closed on each stop and started again in onStart, so it only listens
        // while the sheet is started.
        keyboardHeightProvider?.close()
    }

    private fun hideAll() {
        binding.cancelReason.root.visibility = View.GONE
        binding.selectRefundType.root.visibility = View.GONE
    }

    private fun setListeners() {
        binding.header.close.setOnClickListener(this)
        binding.header.back.setOnClickListener(this)
        binding.cancelReason.save.setOnClickListener(this)
        binding.selectRefundType.radioGroup.setOnCheckedChangeListener(this)
        binding.selectRefundType.confirmCancelBtn.setOnClickListener(this)
    }

    private fun setTextViews() {

        // Any method containing "tamara", such as "tamara_pay", gives the tamara type; all others
        // start as wallet.
        currentRefundType = if (paymentMethod.contains("tamara"))
            CANCEL_TAMARA
        else
            CANCEL_WALLET

        val title = paid + " " + activity.getString(R.string.rial)
        binding.selectRefundType.paidAmountTv.text = title

        // Only an exact "wallet" method hides the credit option and its description.
        if (paymentMethod == CANCEL_WALLET) {
            binding.selectRefundType.creditRadio.visibility = View.GONE
            binding.selectRefundType.creditDescription.visibility = View.GONE

        }
    }

    private fun switchIndex() {
        behavior.isDraggable = true
        // Every panel is hidden first, so only the one matching screenIndex is visible afterwards.
        hideAll()

        when (screenIndex) {

            RESAON_SCREEN -> {
                binding.cancelReason.root.visibility = View.VISIBLE
                val title = activity.getString(R.string.cancelBookingThankYou)
                setTitle(title)
            }

            SELECT_REFUND_TYPE_SCREEN -> {
                binding.selectRefundType.root.visibility = View.VISIBLE
                val title = activity.getString(R.string.cancelReservationTitle)
                setTitle(title)
            }
        }
    }

    /**
     * Steps back one screen; from the reason screen it dismisses the sheet, and switchIndex still
     * runs after that.
     */
    fun back() {
        when (screenIndex) {

            RESAON_SCREEN -> dismiss()
            SELECT_REFUND_TYPE_SCREEN -> screenIndex = RESAON_SCREEN
            CHARGE_WALLET_SCREEN -> screenIndex = SELECT_REFUND_TYPE_SCREEN

        }
        switchIndex()
    }

    override fun onClick(view: View?) {
        when (view) {

            binding.header.close -> super.customClose()
            binding.header.back -> back()

            binding.cancelReason.save -> {
                // An empty reason shows the error and keeps the reason screen; a null text does
                // not count as empty.
                if (binding.cancelReason.reportEt.text?.isEmpty() == true)
                    binding.cancelReason.errTv.visibility = View.VISIBLE
                else if (paymentMethod.contains("tamara")) {

                    reason = binding.cancelReason.reportEt.text.toString()
                    currentRefundType = CANCEL_TAMARA

                    // if the payment method was tamara, ask for confirmation and then cancel directly
                    val runnable = Runnable {
                        cancelReservation()

                    }
                    val title = activity.getString(R.string.confirmRefundTamara)
                    val btn1 = activity.getString(R.string.sure)
                    val btn2 = activity.getString(R.string.notSure)
                    // The confirm Alert is shown and then the sheet closes; cancelReservation runs
                    // only if the alert's positive action runs.
                    Alert(
                        activity,
                        runnable,
                        title,
                        isNegButtonShown = true,
                        posBtnTxt = btn1,
                        negBtnTxt = btn2
                    ).show()

                    // close this bottom sheet
                    super.programmaticallyClose()

                } else {
                    reason = binding.cancelReason.reportEt.text.toString()
                    binding.cancelReason.errTv.visibility = View.GONE
                    reason = binding.cancelReason.reportEt.text.toString()
                    // The move to the refund screen takes effect through the switchIndex call at
                    // the end of onClick.
                    screenIndex = SELECT_REFUND_TYPE_SCREEN
                }
            }

            // Sends the cancellation with the type picked on the refund screen.
            binding.selectRefundType.confirmCancelBtn -> cancelReservation()

        }
        // Runs after every click, so each screen change above is drawn here.
        switchIndex()
    }


    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val frame = window?.findViewById<FrameLayout>(R.id.container)
        logs(tag, "original y " + frame?.y)

        // Negative heights count as zero. A 600 px keyboard sets y to -600, lifting the container
        // by that height, and a closed keyboard returns it to 0.
        val h = if (height > 0) height else 0
        val targetY: Float = h * -1f

        frame?.y = targetY
        logs(tag, "targetY $targetY height $height")
    }

    private fun setTitle(title: String) {
        binding.header.titleTv.text = title
    }

    /**
     * Any change in the group sets the type from the wallet radio alone: wallet when it is
     * checked, otherwise the credit value.
     */
    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
        currentRefundType = if (binding.selectRefundType.walletRadio.isChecked) {
            CANCEL_WALLET
        } else {
            "credit"
        }
    }
}
