/*
 * Shows the user's reservations as a paged list and lets a review sheet pick an image from the
 * gallery. onCreate installs the bottom bar fragment, shows the loading animation and requests
 * page 1 through Repository, then parses the response with Gson into MyBookingModel. Each response
 * appends its items to arrayList, the list the adapter reads, and the adapter is created only on
 * page 1. Scrolling to the last row calls loadMore, which requests the next page and appends a
 * null placeholder row; the response later removes that row and announces the new range. Gallery
 * picking runs through a permission check, an ACTION_PICK intent and onActivityResult, which
 * passes the chosen uri to the open ReviewsBottomSheet.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewBookingBinding
import com.elneren.gathernClient.huawei.dataModel.MyBookingModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.ui.adapters.BookingAdapter
import com.elneren.gathernClient.huawei.ui.dialog.ReviewsBottomSheet
import com.elneren.gathernClient.huawei.ui.fragments.BottomBarFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class Booking : BaseActivity(), ReviewsBottomSheet.OpenGalleryListener, OnCalenderSheetDateSelected {
    private val TAG = "NewBooking"
    private lateinit var globals: Globals
    private lateinit var binding : NewBookingBinding
    private var pageIndex = 1
    private var adapter: BookingAdapter? = null
    /**
     * Backing list shared with the adapter; a null entry is the loading row added by loadMore, so
     * every reader must handle null.
     */
    private val arrayList: ArrayList<MyBookingModel.Item?> = ArrayList()
    /**
     * Holds the last meta.totalCount received; it keeps its old value when a response has no
     * count.
     */
    var reservationCount = 0
    private var hasNext = false
    /**
     * While true, scrolling starts no new page request; it is cleared only once a later page has
     * been merged or rolled back.
     */
    private var isLoading = false
    private val REQUEST_CODE_FROM_GALLERY_PERMISSION = 2
    private val REQUEST_CODE_FROM_GALLERY = 3
    private var reviewsBottomSheet: ReviewsBottomSheet? = null

    companion object {
        /**
         * Read in onRestart: setting it to true makes this screen relaunch itself once the next
         * time it returns to the foreground.
         */
        var isShouldRefresh = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = NewBookingBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.fadein,R.anim.fadeout)
        globals = Globals(this)
        setFragment()
        startLoading()
        dataFromServer()
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back finishes this screen and opens HomePage rather than returning to whatever screen
        // lay below.
        finish()
        mStartActivity(Intent(this, HomePage::class.java))
    }
    private fun setFragment(){
        val myFragment = BottomBarFragment()
        val fm: FragmentManager = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.fragmentBottomBar, myFragment)
        ft.commit()
    }
    private fun initAdapter() {
        // The null guard creates the adapter once, which also keeps a second scroll listener from
        // being added.
        if (adapter == null) {
            adapter = BookingAdapter(arrayList, this)
            binding.bookingRv.adapter = adapter
            adapter?.setmOnEntryClickListener { view, position ->

                when (view?.id){
                    R.id.reviewBtn -> {
                        // A null row is the loading placeholder, so a click on it opens no sheet.
                        val bookingItem = arrayList[position] ?: return@setmOnEntryClickListener
                        // Missing text fields are passed to the sheet as empty strings.
                        reviewsBottomSheet = ReviewsBottomSheet(this, bookingItem, this, bookingItem.id.toString(), bookingItem.cover ?: "", bookingItem.chaletName ?: "", bookingItem.unitName ?: "", bookingItem.checkIn ?: "", bookingItem.checkOut ?: "")
                        reviewsBottomSheet?.setOpenGalleryListener(this)
                        reviewsBottomSheet?.show()
                    }
                }
            }
            initScrollListener()
        }
    }
    private fun updateList(model : MyBookingModel) {
        try {
            // A response with no next link marks this as the last page.
            hasNext = model.links?.next != null

                model.items?.let { arrayList.addAll(it) }

        }catch (e : Exception){
            e.printStackTrace()
        }
        // Runs even when parsing above failed, so the empty placeholder reflects whatever rows the
        // list already holds.
        if (arrayList.size == 0) {
            binding.placeHolderFrame.visibility = View.VISIBLE
            binding.bookNowTv.background = globals.shapeNewGrayRad60()
        } else {
            binding.placeHolderFrame.visibility = View.GONE
        }
    }
    override fun newDateSelected(unitId: String) {
        mStartActivity(Intent(baseContext, SearchResult::class.java))
    }
    private fun initScrollListener() {
        binding.bookingRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading) {
                    // Fires when the last row is fully visible, e.g. position 9 in a list of 10
                    // rows.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == arrayList.size - 1) {
                        // A list of 8 rows or fewer never pages, even if the server reports a next
                        // page.
                        if (arrayList.size > 8) {
                            loadMore()
                            // Set even when loadMore found no next page, so after the last page
                            // further scrolling makes no request.
                            isLoading = true
                        }
                    }
                }
            }
        })
    }
    private fun dataFromServer() {
        Repository.getReservationList(pageIndex){ response, empty ->
            try {
                stopLoading()

                // Any parse failure jumps to the catch block below.
                val model = Globals.getGson().fromJson(response.toString(),MyBookingModel::class.java)
                model.meta?.totalCount?.let { reservationCount = it }
                screenViewAllReservations(model.meta?.totalCount)
                updateList(model)
                // Page 1 builds the adapter over the already filled list; later pages only notify
                // the existing adapter.
                if (pageIndex == 1) {
                    initAdapter()
                } else {
                    // Runs later on the main thread, after updateList has already appended the new
                    // items behind the placeholder.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        run {
                            // drop the loading placeholder added by loadMore
                            for (i: Int in arrayList.indices){
                                if (arrayList[i] == null){
                                    arrayList.removeAt(i)
                                    adapter?.notifyItemRemoved(i)
                                    adapter?.notifyItemRangeChanged(i,1)
                                    // Only the first placeholder is removed; stopping here also
                                    // avoids indexing past the shortened list.
                                    break
                                }
                            }
                            // Start index is the list size minus the new item count: 10 rows, then
                            // a placeholder at 10, then 10 new items gives 21 rows; removing the
                            // placeholder leaves 20, so the range starts at 10 with 10 items.
                            adapter?.notifyItemRangeInserted(
                                arrayList.size - (model.items?.size ?: 0),
                                model.items?.size ?: 0
                            )
                            isLoading = false
                        }
                    })
                }
            } catch (e : Exception){
                e.printStackTrace()
                // -1 marks a failed load in the analytics event.
                screenViewAllReservations(-1)
                // For later pages the placeholder is dropped and pageIndex rolled back, so the
                // next scroll retries the same page.
                if (pageIndex > 1) {
                    Handler(Looper.getMainLooper()).post {
                        val i = arrayList.indexOf(null)
                        if (i >= 0) {
                            arrayList.removeAt(i)
                            adapter?.notifyItemRemoved(i)
                        }
                        pageIndex -= 1
                        isLoading = false
                    }
                }
            }
        }
    }
    private fun loadMore() {
        if (hasNext) {
            // pageIndex is raised before the request because dataFromServer reads it to choose the
            // page.
            pageIndex += 1
            dataFromServer()
            // Placeholder row for the loading indicator; the response handlers look it up by its
            // null value.
            arrayList.add(null)
            adapter?.notifyItemInserted(arrayList.size - 1)
        }
    }
    private fun screenViewAllReservations(totalReservationsCount: Int?) {
        val map = HashMap<String, Any?>()
        // The count is sent only when known; for a null count the event goes out without it.
        if (totalReservationsCount != null) {
            map["total_reservations_count"] = totalReservationsCount
        }
        "screen_view_all_reservations".trigger(false, map)
    }
    private fun startLoading(){
        binding.loadingAnimation.visibility = View.VISIBLE
    }
    private fun stopLoading(){
        binding.loadingAnimation.visibility = View.GONE
    }
    fun notifyAdapterPos(bookingItem: MyBookingModel.Item?) {
        if (bookingItem == null) return
        try {
            // Looks the row up by equality, so it works only with an item object still held in
            // arrayList.
            adapter?.notifyItemChanged(arrayList.indexOf(bookingItem))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun isDateChecked(): Boolean {
        // A date counts as chosen when eventFromDateApi returns a non-empty value.
        return globals.eventFromDateApi().isNotEmpty()
    }
    private fun sendMetaLink() {
        // With a chosen date, SearchResult opens only when checkIfPastDate is true; otherwise
        // nothing happens.
        if (isDateChecked()) {
            if (globals.checkIfPastDate()) {
                // start search result activity
                mStartActivity(Intent(baseContext, SearchResult::class.java))
            }
        } else {
            // Without a chosen date the request goes to callDisabledDates instead of opening
            // search.
            callDisabledDates("", this,false)
        }
    }
    private fun askPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_CODE_FROM_GALLERY_PERMISSION
        )
    }
    private fun isPermissionGallery(): Boolean {
        // Below API 23 permissions are granted at install, so the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return true
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } else
            return true
        // Reached when the permission is denied or the check threw.
        return false
    }
    fun bookNow(view: View?) {
        sendMetaLink()
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful gallery pick carrying data reaches the sheet; cancels and other
        // request codes are ignored.
        if (requestCode == REQUEST_CODE_FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) reviewsBottomSheet?.setImage(uri)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared before relaunching, so the new instance does not relaunch again.
        if (isShouldRefresh) {
            isShouldRefresh = false
            finish()
            mStartActivity(intent)
        }
    }

    override fun openGallery() {
        if (isPermissionGallery()) {
            openGalleryIntent()
        } else {
            askPermission()
        }
    }

    private fun openGalleryIntent() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_CODE_FROM_GALLERY)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A granted permission opens the gallery at once; a denial does nothing, and the next
            // openGallery asks again.
            REQUEST_CODE_FROM_GALLERY_PERMISSION -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryIntent()
            }
        }
    }

}
