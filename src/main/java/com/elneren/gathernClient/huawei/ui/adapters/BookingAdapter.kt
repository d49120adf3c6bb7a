/*
 * Shows a user's bookings in a RecyclerView, where a null entry in the list becomes a loading row
 * and every other entry becomes a booking card. Binding reads the item's status code and flags to
 * decide which buttons and info badges appear. Taps on a card are routed by status: pending
 * bookings go to payment, and other bookings log a selection event and open the Congratulations
 * screen. The re-book button either resumes payment or asks the hosting Booking activity for
 * disabled dates, handing this adapter over as the date-selection callback. Review taps are passed
 * to an external listener that is set through a setter.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewBookingRowBinding
import com.elneren.gathernClient.huawei.dataModel.MyBookingModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.loadNoCache
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.elneren.gathernClient.huawei.ui.activities.Congratulations
import com.elneren.gathernClient.huawei.ui.activities.MergedPaymentFromBackend
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.customViews.LoadingViewHolder
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

/**
 * The list may contain null items, which getItemViewType maps to the loading view type, so every
 * lookup into it is null-checked.
 */
class BookingAdapter(private val arrayList: List<MyBookingModel.Item?>, private val bookingActivity: Booking) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnCalenderSheetDateSelected {
    private val globals = Globals(bookingActivity)
    private var mOnEntryClickListener: OnEntryClickListener? = null
    private val VIEW_TYPE_LOADING = 1
    /**
     * Status codes compared against MyBookingModel.Item.status; they share numeric values with the
     * view-type constants but are a separate set.
     */
    private val PENDING = 1
    private val CANCELED = 2
    private val CONFIRMED = 3
    private val EXPIRED = 4
    private val NOT_COMING = 5
    private val REVERSED = 6
    private val APPLE_PAY = "apple-pay"
    private val WIRE_TRANSFER = "wire-transfer"
    private var VIEW_TYPE_ITEM = 0

    inner class ItemViewHolder(val mBind: NewBookingRowBinding) : RecyclerView.ViewHolder(mBind.root), View.OnClickListener {
        override fun onClick(v: View) {
            // Returns early on a null entry, so a tap on a placeholder position does nothing.
            val booking = arrayList[layoutPosition] ?: return

            if (v == mBind.reSubmitBtn)
                resubmit(booking)
            else if (v == mBind.reviewBtn){
                mOnEntryClickListener?.onEntryClick(v, layoutPosition)

            }else {
                // Pending bookings skip the event and the Congratulations screen and go straight
                // to the payment flow, as the re-book button does.
                if (booking.status?.equals(PENDING) == true) {
                    handlePending(booking)
                    return
                }
                actionSelectReservation(booking.id.toString(), bookingActivity.reservationCount)
                val intent = Intent(bookingActivity, Congratulations::class.java)
                intent.putExtra("reservation_id", booking.id.toString())
                // The nullable isComing flag is passed as a Serializable extra, so a null value is
                // sent as null rather than as false.
                intent.putExtra(bookingActivity.getString(R.string.isConfirmedComing), booking.isComing as Serializable?)
                bookingActivity.mStartActivity(intent)
            }
        }

        /**
         * One listener serves all three views, and onClick tells them apart by comparing the
         * clicked view.
         */
        init {

            mBind.reSubmitBtn.setOnClickListener(this)
            mBind.root.setOnClickListener(this)
            mBind.reviewBtn.setOnClickListener(this)
        }
    }

    /**
     * Builds the analytics parameters for a row tap; reservation_count is left out entirely when
     * the activity has no count, rather than sent as null.
     */
    private fun actionSelectReservation(reservation_id: String, reservation_count: Int?) {
        val params = HashMap<String, Any?>()
        if (reservation_count != null)
            params["reservation_count"] = reservation_count
        params["reservation_id"] = reservation_id
        "action_select_reservation".trigger(false, params)
    }

    override fun getItemViewType(position: Int): Int {
        return if (arrayList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    /**
     * Callback from the date-selection flow started in openUnitDetails; it opens the unit's
     * details page for the given unit id.
     */
    override fun newDateSelected(unitId: String) {
        val intent = Intent(bookingActivity, UnitDetails::class.java)
        intent.putExtra("unit_id", unitId)
        bookingActivity.mStartActivity(intent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder)
            populateItemRows(holder, position)

    }

    /**
     * Holders are recycled, so every visibility, text and colour is reset to its default here
     * before the status-specific changes; without that, a pending or reversed layout would leak
     * into the next row. By default the re-book button is visible, the review button, spacer and
     * info badge are hidden, and statuses without a case (cancelled, expired, not coming) keep
     * these defaults.
     */
    private fun populateItemRows(holder: ItemViewHolder, position: Int) {
        val model = arrayList[position]
        loadNoCache(model?.cover, holder.mBind.coverIv)
        holder.mBind.typeStatusTv.text = model?.statusText
        // The status colour falls back to textBlackColor when the item has no colour or when
        // parseColor rejects the string, for example "red1".
        var color = ResourcesCompat.getColor(bookingActivity.resources, R.color.textBlackColor, null)
        if (model?.color != null)
            try {
                color = Color.parseColor(model.color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        holder.mBind.typeStatusTv.setTextColor(color)
        holder.mBind.buttonsLayout.visibility = View.VISIBLE
        holder.mBind.reviewBtn.visibility = View.GONE
        holder.mBind.spaceView.visibility = View.GONE
        holder.mBind.reSubmitBtn.text = bookingActivity.getString(R.string.reBook)
        holder.mBind.reSubmitBtn.visibility = View.VISIBLE
        holder.mBind.infoLayout.visibility = View.GONE
        holder.mBind.chaletTittleTv.text = model?.chaletName
        holder.mBind.unitTitleTv.text = model?.unitName
        holder.mBind.priceTv.text = "${model?.price} ${globals.s(R.string.SR)}"
        holder.mBind.dateTv.text = model?.checkInOutFormat
        // A null model reaches none of the branches, so the `!!` inside each branch is only hit
        // with a non-null item.
        when (model?.status) {
            CONFIRMED -> {
                // A reviewed booking shows the green "rated" badge in the same colour as the
                // status text.
                if (model!!.isReview == true) {
                    holder.mBind.infoLayout.visibility = View.VISIBLE
                    holder.mBind.infoIv.setImageResource(R.drawable.checked_green)
                    holder.mBind.infoStatusTv.text = bookingActivity.getString(R.string.rated)
                    holder.mBind.infoStatusTv.setTextColor(color)
                }
                if (model.isComing == true)
                    holder.mBind.reSubmitBtn.visibility = View.GONE
                if (model.isReview == false && model.displayReviewButton == true)
                    holder.mBind.reviewBtn.visibility = View.VISIBLE
                // Button layout after the flags: both buttons shown adds the spacer between them;
                // both hidden collapses the whole button row. For example, isComing true and
                // isReview true hides both buttons, so buttonsLayout becomes GONE.
                if (holder.mBind.reSubmitBtn.visibility == View.VISIBLE && holder.mBind.reviewBtn.visibility == View.VISIBLE)
                    holder.mBind.spaceView.visibility = View.VISIBLE
                else if (holder.mBind.reSubmitBtn.visibility == View.GONE && holder.mBind.reviewBtn.visibility == View.GONE)
                    holder.mBind.buttonsLayout.visibility = View.GONE
                else
                    holder.mBind.spaceView.visibility = View.GONE
            }
            // Pending rows keep the re-book button but relabel it, and a tap on it then leads to
            // payment through resubmit.
            PENDING -> holder.mBind.reSubmitBtn.text = bookingActivity.getString(R.string.adv2)
            // Reversed bookings always show the info badge, green for a finished refund and dark
            // blue while the refund is in progress.
            REVERSED -> {
                holder.mBind.infoLayout.visibility = View.VISIBLE
                if (model!!.isRefund == true) {
                    holder.mBind.infoIv.setImageResource(R.drawable.checked_green)
                    holder.mBind.infoStatusTv.text = bookingActivity.getString(R.string.hadRefunded)
                    holder.mBind.infoStatusTv.setTextColor(ResourcesCompat.getColor(bookingActivity.resources, R.color.newGreen, null))
                } else {
                    holder.mBind.infoIv.setImageResource(R.drawable.unchecked_thank_you)
                    holder.mBind.infoStatusTv.text = bookingActivity.getString(R.string.refunding)
                    holder.mBind.infoStatusTv.setTextColor(ResourcesCompat.getColor(bookingActivity.resources, R.color.myDarkBlue, null))
                }
            }
        }
    }

    private fun resubmit(model: MyBookingModel.Item) {
        if (model.status?.equals(PENDING) == true)
            handlePending(model)
        else openUnitDetails(model)
    }

    private fun handlePending(model: MyBookingModel.Item) {
        // The payment key is lowercased with Locale.ROOT before the substring check, so
        // "Apple-Pay" also matches; such bookings get a toast instead of the payment screen.
        if (model.paymentMethodKey?.lowercase(Locale.ROOT)?.contains(APPLE_PAY) == true)
            globals.myToast(bookingActivity.getString(R.string.methodNotAvailable))
        else {
            val intent = Intent(bookingActivity, MergedPaymentFromBackend::class.java)
            // Passes the reservation id under the key "reservationId", which differs from the
            // "reservation_id" key used for the Congratulations screen.
            intent.putExtra("reservationId", model.id.toString() + "")
            bookingActivity.mStartActivity(intent)
        }
    }

    private fun openUnitDetails(bookingClass: MyBookingModel.Item?) {
        // A null unit id is sent as an empty string. This adapter is passed as the
        // OnCalenderSheetDateSelected listener, and its newDateSelected opens UnitDetails.
        bookingActivity.callDisabledDates(bookingClass?.unitId?.toString() ?: "", this, false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_TYPE_ITEM gets a LoadingViewHolder, which onBindViewHolder
        // leaves unbound.
        return if (viewType == VIEW_TYPE_ITEM) {
            val listItem = NewBookingRowBinding.inflate(inflater, parent, false)
            ItemViewHolder(listItem)
        } else LoadingViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun interface OnEntryClickListener {
        fun onEntryClick(view: View?, position: Int)
    }

    /**
     * Only review-button taps reach this listener, and the position passed is the holder's
     * layoutPosition.
     */
    fun setmOnEntryClickListener(onEntryClickListener: OnEntryClickListener?) {
        mOnEntryClickListener = onEntryClickListener
    }

}
