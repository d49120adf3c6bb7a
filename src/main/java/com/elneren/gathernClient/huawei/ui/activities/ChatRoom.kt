/*
 * Runs a chat screen between the client and either a host or customer support, with messages shown
 * newest-first in a reversed RecyclerView backed by arrayList. onCreate reads the launch extras,
 * then loads the first page from the repository, connects the view model's live channel and
 * subscribes to its LiveData streams. Each server page appends older messages to the end of
 * arrayList and live or sent messages are inserted at index 0, so index 0 always holds the newest
 * item. A header above the chat reflects the unit and reservation and decides what a tap on the
 * date hint does. Picked files come back through GalleryHelper, are copied into app storage and
 * uploaded with a progress dialog.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ActivityChatBinding
import com.elneren.gathernClient.huawei.dataModel.ChatClass
import com.elneren.gathernClient.huawei.dataModel.ChatRoomModel2
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.GalleryHelper
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.KeypadWithRecyclerHelper
import com.elneren.gathernClient.huawei.helper.ProgressRequestBody
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.dial
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.getImageRotation
import com.elneren.gathernClient.huawei.helper.getNights
import com.elneren.gathernClient.huawei.helper.isAtLeastAndroid11
import com.elneren.gathernClient.huawei.helper.isInternet
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.mUuid
import com.elneren.gathernClient.huawei.helper.toFileExtension
import com.elneren.gathernClient.huawei.helper.myToast
import com.elneren.gathernClient.huawei.helper.openChatWithCs
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.toChatDate
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.CustomRunnable
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.interfaces.isKeyPadVisible
import com.elneren.gathernClient.huawei.ui.adapters.ChatAdapter
import com.elneren.gathernClient.huawei.ui.dialog.Alert
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationTitleContent
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.ZoomDialog
import com.elneren.gathernClient.huawei.viewModels.ChatRoomViewModel
import com.elneren.gathernClient.huawei.viewModels.USER_STATUS
import com.squareup.picasso.Picasso
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

class ChatRoom : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, GalleryHelper.UriListener,
    ChatAdapter.AdapterListener, OnCalenderSheetDateSelected, isKeyPadVisible {

    private lateinit var binding: ActivityChatBinding

    /**
     * Transition animation resources read from the launch extras; the first pair is applied on
     * open and the finish pair in onBackPressed.
     */
    private var enterAnim = 0
    private var exitAnim = 0
    private var finishEnterAnim = 0
    private var finishExitAnim = 0

    /**
     * Assigned in onCreate only after getBundle, so nothing run before that point may touch it.
     */
    private lateinit var g: Globals
    private val repo = Repository
    private var galleryHelper: GalleryHelper? = null
    /**
     * Files larger than this many bytes are refused in upload before the progress dialog is shown.
     */
    private val limit = 134217728 // 128mb
    /**
     * Used by scrollToEnd as the milliseconds needed to scroll one inch.
     */
    private val MILLISECONDS_PER_INCH = 1

    /**
     * Backing list shared with ChatAdapter; index 0 is the newest message, and after each server
     * group a label item is appended at the end.
     */
    private val arrayList = arrayListOf<ChatClass>()
    private var model: ChatRoomModel2? = null
    /**
     * Set from each server page; onRefresh only requests another page while this is true.
     */
    private var hasNext = false

    private var linearLayoutManager: LinearLayoutManager? = null
    private var chatVm: ChatRoomViewModel? = null
    private val TAG = "ChatRoomGB"
    /**
     * Read once when the activity is constructed; messages whose sender id equals this value are
     * drawn as the user's own.
     */
    private var clientId: String = repo.getClientId()
    private var providerId: String = ""
    /**
     * Label of the oldest group on screen when an older page is requested, so listFromServer can
     * merge a group split across two pages.
     */
    private var currentLabel = ""
    private var title = ""
    /**
     * Page number sent to the server; page 1 builds the adapter and later pages only refresh it.
     */
    private var pageIndex = 1
    private var unitId = ""
    /**
     * Either "0" for a host chat or "1" for a support chat, compared as a string throughout.
     */
    private var isSupport = "0"
    private var isPublished = false
    private var unitPhoto = ""
    /**
     * Chosen by setupViews and read by dateHintClick to decide what a tap on the date hint opens.
     */
    private var dateMode: DateMode = DateMode.NONE
    private var chatUid = ""

    /**
     * Shows a file the user just uploaded: jpg, png and jpeg names become an image bubble and any
     * other extension becomes a generic file bubble, inserted as the newest item.
     */
    private fun addFileMe(time: String?, seen: String?, msg_id: String?, file: File?) {
        val cc = ChatClass()
        val extension = file?.name.toFileExtension()
        logs(TAG, "addFileMe path $extension")
        if (extension == "jpg" || extension == "png" || extension == "jpeg") {
            cc.chatMeImg = cc.ChatMeImg(time, seen, msg_id, file, "")
        } else
            cc.chatMeFiles = cc.ChatMeFiles(time, seen, msg_id, file, "", null)
        arrayList.add(0, cc)
        // The list is still updated when the adapter is not built yet; initAdapter later shows it
        // and scrolls.
        adapter?.let {
            it.notifyItemInserted(0)
            scrollToEnd()
        }
    }

    /**
     * Shows an incoming message as the newest item; an empty text adds nothing, which also drops
     * attachments whose url came back empty.
     */
    private fun addOtherMsg(msg: String, time: String?, msg_id: String?, hasAttach: String?, url: String?, showVerificationMsg: Boolean?) {
        if (msg.isNotEmpty()) {
            val cc = ChatClass()
            cc.chatOther = cc.ChatOther(showVerificationMsg, msg, time, hasAttach, url, null)
            arrayList.add(0, cc)
            adapter?.notifyItemInserted(0)
            scrollToEnd()
        }
    }

    /**
     * Echoes the user's own text as the newest item; send uses it with a fresh id so that
     * loopToChangeSendStatus can later find this row by msg_id.
     */
    private fun addTextMe(msg: String?, time: String?, seen: String?, msg_id: String?, file: File?, hasAttach: String?) {
        val cc = ChatClass()
        cc.chatTextMe = cc.ChatTextMe(msg, time, seen, msg_id, hasAttach, "")
        arrayList.add(0, cc)
        adapter?.let {
            it.notifyItemInserted(0)
            scrollToEnd()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getBundle() {
        try {
            intent.extras?.let {
                enterAnim = it.getInt(getString(R.string.enterAnim))
                exitAnim = it.getInt(getString(R.string.exitAnim))
                finishEnterAnim = it.getInt(getString(R.string.finishEnterAnim))
                finishExitAnim = it.getInt(getString(R.string.finishExitAnim))
                isSupport = it.getString("isSupportKey", "0")
                chatUid = it.getString("chatUidKey", "")
                providerId = it.getString("providerIdKey", "")
                unitId = it.getString("unitIdKey", "")
                isPublished = it.getBoolean("isPublishedKey")
                unitPhoto = it.getString("unitPhotoKey", "")
                title = it.getString("hostNameKey", "")

                // In support mode the attachment icon appears and the chat id is built from the
                // client id, e.g. client "42" gives chat id "142", replacing any chatUidKey extra.
                if (isSupport == "1") {
                    binding.attachmentIcon.visibility = View.VISIBLE
                    chatUid = "1" + clientId
                } else
                    binding.attachmentIcon.visibility = View.GONE
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun getTime(): String {
        val cal = Calendar.getInstance()
        // HOUR runs 0–11 and 0 stands for 12, so 9:05 PM gives "09:05 PM" and 12:30 PM gives "12:30 PM".
        val hour = cal[Calendar.HOUR].let { if (it == 0) 12 else it }
        val minute = cal[Calendar.MINUTE]
        val amPm = cal[Calendar.AM_PM]
        val h = StringBuilder()
        val m = StringBuilder()
        if (hour < 10) h.append("0")
        h.append(hour)

        if (minute < 10) m.append("0")
        m.append(minute)

        val haf = if (amPm == Calendar.PM) "PM" else "AM"
        return "$h:$m $haf"
    }

    private var adapter: ChatAdapter? = null
    private var keypadWithRecyclerHelper: KeypadWithRecyclerHelper? = null

    /**
     * Builds the adapter over arrayList with the names and images from the first page; the layout
     * manager comes from keypadWithRecyclerHelper, which must exist first.
     */
    private fun initAdapter(clientName: String = "", providerName: String = "", providerImage: String = "", clientImage: String = "") {
        linearLayoutManager = keypadWithRecyclerHelper?.createLinearLayoutManager(this)
        val listener = keypadWithRecyclerHelper?.getAdapterListener()
        val unitUid = model?.reservation?.id?.toString() ?: ""
        adapter = ChatAdapter(
            arrayList, this, this, listener, providerName,
            providerImage, unitUid, isSupport == "1", clientName, clientImage, chatVm
        )
        binding.recyclerView.adapter = adapter
        // Reversed layout draws index 0 at the bottom, so the newest message sits above the input
        // box and older pages grow upward.
        linearLayoutManager?.reverseLayout = true
        binding.recyclerView.layoutManager = linearLayoutManager
        scrollToEnd()
    }


    /**
     * Connects the view model streams to the screen: typing status to the hint, send results to
     * row status, incoming messages and attachments to new rows, and upload results to the dialog.
     */
    private fun initObservers() {
        chatVm?.typingLiveData?.observe(this) {
            when (it) {
                USER_STATUS.TYPING -> binding.statusHint.text = getString(R.string.typing)
                // Connection state text is shown only in host chats; support chats clear the hint.
                USER_STATUS.CONNECTED -> binding.statusHint.text =
                    if (isSupport == "0") getString(R.string.connected) else ""
                USER_STATUS.NOT_CONNECTED -> binding.statusHint.text =
                    if (isSupport == "0") getString(R.string.disConnected) else ""
                else -> {
                }
            }
        }
        // A successful send delivers the message id, and the matching row's flag becomes "0".
        chatVm?.successSendMsgLiveData?.observe(this) {
            loopToChangeSendStatus(it, "0")
        }
        // Live messages sent from this client id, for example from another session, are drawn as
        // the user's own text rather than as incoming.
        chatVm?.otherMsgLiveData?.observe(this) {
            if (it.message?.senderId ?: "" != clientId) {
                addOtherMsg(it.message?.content ?: "", getTime(), it.message?.hash ?: "", null, null, false)
            } else {
                addTextMe(it.message?.content ?: "", getTime(), "0", it.message?.hash ?: "", null, "0")
            }
        }
        // A failed send marks the row with "P" and closes the upload dialog if a file upload was
        // in progress.
        chatVm?.msgSentErrorLiveData?.observe(this) {
            loopToChangeSendStatus(it, "P")
            uploadDialog?.let { d ->
                if (d.isShowing) d.dismiss()
            }
        }
        chatVm?.successUploadAttachmentLiveData?.observe(this) {
            uploadDialog?.dismiss()
            // The upload result file is shown locally with the fixed id "msgId".
            addFileMe(getTime(), "0", "msgId", it)
        }
        chatVm?.incomingAttachmentLiveData?.observe(this) {
            // Only the first attachment's url is used, as both the bubble text and its link.
            val url = it.attachments?.get(0)?.url?: ""
            logs(TAG, "url $url")
            addOtherMsg(url, getTime(), it.message?.id?.toString() ?: "", "1", url, false)
        }
    }

    /**
     * Scans every item and updates each own-text row whose msg_id matches, then redraws that row.
     */
    private fun loopToChangeSendStatus(msg_id: String?, seen: String?) {
        for (item in arrayList) {
            if (item.chatTextMe?.msg_id == msg_id) {
                item.chatTextMe?.seenFlag = seen
                adapter?.let {
                    it.notifyItemChanged(arrayList.indexOf(item))
                }
            }
        }
    }

    /**
     * A published unit opens its details once dates are stored; with no dates the date sheet opens
     * with this activity as listener, and newDateSelected then opens the details. An unpublished
     * unit only shows a toast.
     */
    private fun openUnitDetails(unitId: String?, isPublished: Boolean) {
        if (isPublished)
            if (isDateChecked()) {
                val intent = Intent(this, UnitDetails::class.java)
                intent.putExtra("unit_id", unitId)
                this.mStartActivity(intent)
            } else
                callDisabledDates(unitId ?: "", this, false)
        else
            g.myToastCentered(getString(R.string.notAvailable2))
    }

    /**---------------------
     * @keypad listener below
     -----------------------*/
    private fun keyPadListener() {
        binding.msgEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Spaces and newlines are stripped, so whitespace-only input counts as empty,
                // reports not typing and shows the gray send button.
                val msg = editable.toString().replace(" ", "").replace("\n", "")
                chatVm?.onUserTyping(msg.isNotEmpty())
                if (msg.isNotEmpty()) {
                    binding.sendLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_color_white_radius60_stroke_black, null)
                    binding.sendIv.setImageResource(R.drawable.send_chat)
                } else {
                    binding.sendLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_color_white_radius60_stroke_gray, null)
                    binding.sendIv.setImageResource(R.drawable.send_chat_gray)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }


    /**
     * Fetches one page for pageIndex and folds it into arrayList; the callback runs all screen
     * work, including the header and the adapter build.
     */
    private fun listFromServer() {
        repo.callChatDetails(isSupport, chatUid, unitId, pageIndex) { obj, e ->
            binding.swipeRefresh?.let { if (it.isRefreshing) it.isRefreshing = false }
            try {
                val objStr = obj.toString()
                // The raw response is turned into a string and parsed with Gson; a parse failure
                // skips the items but still reaches the adapter step below.
                model = Globals.getGson().fromJson(objStr, ChatRoomModel2::class.java)
                hasNext = model?.hasNext ?: false
                binding.pageTitle.text = if (isSupport == "0") model?.chatInfo?.providerName else getString(R.string.csSupportTitle)
                if (model?.isSuspend == true) {
                    showBlockPopup(model?.suspendMsg)
                }
                setupViews()

                logs(TAG, " model?.messages " + model?.messages)
                model?.messages?.let { messages ->
                    for (key in messages.keys) {
                        if (currentLabel.isNotEmpty()) {
                            // If this page starts with the same group that ended the last page,
                            // that group's label at the end is removed; the older messages then
                            // continue the group and the label is re-added after them. For
                            // example, a page ending in "Today" and a next page starting with
                            // "Today" yield one "Today" label.
                            if (key == currentLabel) {
                                arrayList.removeAt(arrayList.size - 1)
                            }
                        }
                        model?.messages?.getValue(key)?.let { msgArray ->
                            logs(TAG, "msgArray $msgArray")
                            for (i in msgArray.indices) {
                                val msgItem = msgArray[i]
                                logs(TAG, "msgItem $msgItem")
                                val message = msgItem?.message ?: ""
                                logs(TAG, "message $message")
                                val seen = msgItem?.seen ?: ""
                                val time = msgItem?.messageTo?.createdAt?.toChatDate() ?: ""
                                val cc = ChatClass()
                                val hasAttachments = msgItem?.attachment?.isNotEmpty() == true
                                // Only the first attachment is shown; its url extension decides
                                // between the image and file bubbles for own messages.
                                val file = if (hasAttachments) msgItem?.attachment?.get(0) else null
                                val url = if (hasAttachments) msgItem?.attachment?.get(0)?.url ?: "" else ""
                                val fileExtension = if (hasAttachments) url.toFileExtension() else ""

                                // Loaded own messages get the fixed id "app_msg_id" instead of
                                // their server id.
                                if (msgItem?.senderId?.toString() == clientId) {
                                    if (!hasAttachments)
                                        cc.chatTextMe = cc.ChatTextMe(message, time, seen, "app_msg_id", null, null)
                                    else {
                                        if (fileExtension == "png" || fileExtension == "jpg" || fileExtension == "jpeg")
                                            cc.chatMeImg = cc.ChatMeImg(time, seen, "app_msg_id", null, url)
                                        else
                                            cc.chatMeFiles = cc.ChatMeFiles(time, seen, "app_msg_id", null, url, file)
                                    }
                                } else {
                                    // Incoming messages that carry linked units become a row of
                                    // unit cards; the text of such a message is not shown.
                                    if (msgItem?.gathernLinked?.isNotEmpty() == true) {
                                        msgItem.gathernLinked?.forEach {
                                            cc.chatUnitRvList.add(cc.ChatUnitRv(
                                                it?.unit_custom_title,
                                                it?.unit_cover_photo,
                                                it?.unit_code,
                                                it?.unit_rating,
                                                it?.unit_rating_total,
                                                it?.unit_city,
                                                it?.unit_area,
                                                it?.message_url,
                                                time
                                            ))
                                        }
                                    } else {
                                        cc.chatOther = cc.ChatOther(msgItem?.showVerificationMsg == "1", message, time, if (hasAttachments) "1" else "0", url, file)
                                    }
                                }
                                arrayList.add(cc)
                            }
                            val cc = ChatClass()
                            cc.chatLabel = cc.ChatLabel(key)
                            arrayList.add(cc)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The first page builds the adapter and scrolls to the newest item; later pages redraw
            // all rows and scroll toward the oldest loaded item.
            if (pageIndex == 1) {
                val clientName = model?.chatInfo?.clientName ?: ""
                val providerName = model?.chatInfo?.providerName ?: ""
                val providerImage = model?.chatInfo?.providerImage ?: ""
                val clientImage = model?.chatInfo?.clientImage ?: ""
                initAdapter(clientName, providerName, providerImage, clientImage)
            } else {
                notifyAdapter()
                scrollToFirst()
            }
        }
    }

    private fun notifyAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**---------------------------------
     * this method is to scroll to first item
     -----------------------------------*/
    private fun scrollToFirst() {
        // The last index is the oldest loaded item, drawn at the top in the reversed layout.
        val state = RecyclerView.State()
        linearLayoutManager?.let {
            if (arrayList.size > 0) {
                it.smoothScrollToPosition(binding.recyclerView, state, arrayList.size - 1)
            }
        }
    }

    /**--------------------------------------------
     * this method is to scroll smoothly
     * scroll to end to getting last message index 0 (PageIndex = 1)
     ----------------------------------------------*/
    private fun scrollToEnd() {
        if (arrayList.isNotEmpty()) {
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(this) {
                // Returns milliseconds per pixel as 1 / density; at density 3 each pixel takes
                // about 0.33 ms, so a 3000-pixel scroll lasts about one second.
                protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    val density = displayMetrics?.density ?: 0f
                    return (MILLISECONDS_PER_INCH / density)
                }
            }
            // Position 0 is the newest message, drawn at the bottom.
            smoothScroller.targetPosition = 0
            linearLayoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**--------------------------------
     * @isDateChecked return boolean
     * for check date if selected or not?
     -----------------------------------*/
    private fun isDateChecked(): Boolean {
        // Dates count as chosen when the stored from-date is not empty.
        return g.eventFromDateApi().isNotEmpty()
    }

    private fun sendTracking() {
        // Screen tracking is sent only for host chats.
        if (isSupport == "0")
            "screen_host_chat".trigger()
    }

    /**
     * Builds the support text with a heart image over its last two characters, which are the
     * trailing spaces added to the string.
     */
    private fun setSupportText() {
        val text = getString(R.string.supportText) + "   "
        val spannable = SpannableString(text)
        val d = ContextCompat.getDrawable(this, R.drawable.heart2) ?: return
        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        val span = ImageSpan(d, ImageSpan.ALIGN_BASELINE)
        spannable.setSpan(span, text.length - 2, text.length, 0)
    }

    private fun setSwipeRefresh() {
        binding.swipeRefresh.run {
            setOnRefreshListener(this@ChatRoom)
            setColorSchemeResources(R.color.colorPrimary)
            // Posted so the spinner starts once the layout is attached; listFromServer turns it
            // off when the first page arrives.
            post { binding.swipeRefresh.isRefreshing = true }
        }
    }

    /**---------------------------------
     * this method is to setup some views
     -----------------------------------*/
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.unitNameTv.text = model?.unitName

        binding.unitNameTv.paintFlags = binding.dateHint.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        try {
            Picasso.get().load(model?.unitImage).fit().into(binding.unitImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.dateHint.paintFlags = binding.dateHint.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        if (isSupport == "1") {
            binding.customHeaderLayout.visibility = View.GONE
            binding.firstLine.visibility = View.GONE
        } else {
            if (model?.reservation?.id != null) {//->has already reservation
                dateMode = DateMode.OPEN_THANKS_PAGE
                binding.dateHint.text = getString(R.string.confirmedBooking)
                // Missing reservation data defaults to one night and empty dates for the display
                // string.
                val nights = model?.reservation?.nights ?: 1
                val from = model?.reservation?.checkIn ?: ""
                val to = model?.reservation?.checkOut ?: ""
                val date = g.getDisplayingDateFromLocalStorage(from, to, nights)
                binding.dateTv.text = date

                if (model?.reservation?.isCheckInToday == true)
                    binding.callHostTv.visibility = View.VISIBLE

            } else {//->has not reservation
                val from = g.eventFromDateApi()
                val to = g.eventToDateApi()
                val nights = getNights(from, to)
                val date = g.getDisplayingDateFromLocalStorage(from, to, nights)
                // A valid stored range shows the dates and the book button, and clears the
                // underline set above because the hint is then not a link.
                if (nights > 0) {
                    binding.dateHint.text = getString(R.string.choseDate)
                    binding.dateTv.text = date
                    binding.dateTv.visibility = View.VISIBLE
                    dateMode = DateMode.NONE
                    binding.bookBtn.visibility = View.VISIBLE
                    binding.dateHint.paintFlags = binding.dateHint.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                } else {
                    dateMode = DateMode.SELECT_DATE
                    binding.dateTv.visibility = View.GONE
                    binding.dateHint.text = getString(R.string.selectDate)
                }
            }
        }
    }

    /**
     * Both the confirm and dismiss actions finish the activity and the close icon is hidden, so
     * the user can only leave the chat. The server's message is used when it is given.
     */
    private fun showBlockPopup(suspendMsg: String?) {
        val msg = "${getString(R.string.chatBlockHint1)}\n${getString(R.string.chatBlockHint2)}"
        val s = Alert(this, { finish() }, suspendMsg ?: msg, null, null, { finish() })
        s.binding.closeIV.visibility = View.GONE
        s.binding.bodyTv.textAlignment = View.TEXT_ALIGNMENT_CENTER
        s.show()
    }

    /**
     * The order matters: binding before getBundle, getBundle before the transition and
     * connectPusher that use its values, g before any callback reaches setupViews, and the view
     * model before initObservers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // On Android 11 and later the window draws behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, !isAtLeastAndroid11())
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.keepScreenOn = true
        uploadDialog = DefaultLoader(this, null)
        chatVm = ViewModelProvider(this)[ChatRoomViewModel::class.java]
        keypadWithRecyclerHelper = KeypadWithRecyclerHelper(binding).also {
            it.setKeyPadListener(this)
        }
        getBundle()
        overridePendingTransition(enterAnim, exitAnim)
        g = Globals(this)
        galleryHelper = GalleryHelper(this, this)

        setSupportText()
        listFromServer()
        keyPadListener()
        setSwipeRefresh()
        chatVm?.connectPusher(isSupport == "1", chatUid, providerId, unitId)
        initObservers()
        sendTracking()
    }

    /**
     * Called by the date sheet from openUnitDetails once dates are chosen, and opens the unit
     * details.
     */
    override fun newDateSelected(unitId: String) {
        val intent = Intent(this, UnitDetails::class.java)
        intent.putExtra("unit_id", unitId)
        this.mStartActivity(intent)
    }

    /**
     * Rebuilds the header after returning from another screen, where stored dates may have
     * changed.
     */
    override fun onRestart() {
        super.onRestart()
        setupViews()
    }

    /**---------------------
     * @BUTTONS CLICKs
     -----------------------*/
    fun bookNow(v: View) {
        // Opens unit details without checking for dates, unlike openUnit.
        if (isPublished) {
            val intent = Intent(this, UnitDetails::class.java)
            intent.putExtra("unit_id", unitId)
            this.mStartActivity(intent)
        } else g.myToast(getString(R.string.unitNotPublished))
    }

    fun callHost(v: View) {
        val runnable = Runnable {
            // Dials the host's number from the reservation, or an empty number when there is no
            // reservation.
            dial(this, model?.reservation?.hostMobile ?: "")
        }
        Alert(this, runnable, getString(R.string.callHint1), getString(R.string.callingHost)).show()
    }

    fun contactSupport(v: View) {
        val title = getString(R.string.contactSupport)
        val content = getString(R.string.contactSupportContent)
        // The call option dials the client number from app data, then signals completion to the
        // dialog.
        val yes = object : CustomRunnable() {
            override fun runWithCallBack(onCompleted: OnCompleted?) {
                val appData = getAppDataModel()
                dial(this@ChatRoom, appData?.clientNumber ?: "")
                onCompleted?.onComplete()
            }
        }
        val chat = Runnable { openChatWithCs(this) }
        val callText = getString(R.string.call)
        val chatText = getString(R.string.chat)
        ConfirmationTitleContent(this, title, content, yes, chat, callText, chatText).show()
    }

    fun openUnit(v: View) {
        openUnitDetails(unitId, isPublished)
    }

    private enum class DateMode {
        NONE,
        SELECT_DATE,
        OPEN_THANKS_PAGE,
    }

    fun dateHintClick(v: View) {//here this to switch dates
        when (dateMode) {
            // Opens the date sheet; choosing a date only refreshes the header here, with no
            // navigation.
            DateMode.SELECT_DATE -> callDisabledDates(unitId, object : OnCalenderSheetDateSelected {
                override fun newDateSelected(unitId: String) {
                    setupViews()
                }
            }, false)
            // Passes the reservation id and its confirmed flag to the thanks screen.
            DateMode.OPEN_THANKS_PAGE -> {
                val intent = Intent(this, Congratulations::class.java)
                intent.putExtra("reservation_id", model?.reservation?.id?.toString())
                intent.putExtra(getString(R.string.isConfirmedComing), model?.reservation?.isConfirmed)
                this.mStartActivity(intent)
            }
            else -> {
            }
        }
    }

    private var zoomDialog: ZoomDialog? = null
    /**
     * Kept in a field so the back button can close the zoom dialog before leaving.
     */
    override fun onOpenImage(url: String, file: File?) {
        zoomDialog = ZoomDialog(this, url, file).also {
            it.show()
        }
    }

    private var uploadDialog: DefaultLoader? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes an open image zoom; otherwise the screen finishes with the finish
        // animations from the extras.
        if (zoomDialog?.isShowing == true) {
            zoomDialog?.dismiss()
        } else {
            finish()
            overridePendingTransition(finishEnterAnim, finishExitAnim)
        }
    }

    fun attachFile(view: View) {
        // The result reaches onUriAvailable through this activity, which GalleryHelper received as
        // its UriListener.
        galleryHelper?.open()
    }

    override fun onRefresh() {
        // A pull loads the next older page only when the last page reported more; otherwise the
        // spinner is just stopped.
        if (hasNext) {
            pageIndex++
            if (arrayList[arrayList.size - 1].viewType == 2) currentLabel = arrayList[arrayList.size - 1].chatLabel?.label ?: ""
            listFromServer()
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Hands the pause to the helper that links the keypad and the list.
        keypadWithRecyclerHelper?.onActivityPaused()
    }

    override fun isKeyPadVisible(isVisible: Boolean) {
        // A hidden keyboard is reported as not typing; showing it reports nothing until text
        // changes.
        if (!isVisible)
            chatVm?.onUserTyping(false)
    }

    /**
     * ---------------------
     * @UPLOAD_FILES
     * return image or file
     @onUriAvailable & @upload
     -----------------------*/

    override fun onUriAvailable(uri: Uri) {
        // The extension comes from the MIME type, not from the picked file's name; an unknown type
        // gives an empty extension.
        val mimeType = contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
        if (mimeType?.contains("image") == true) {
            val inputStream = contentResolver.openInputStream(uri) ?: return
            // The EXIF rotation is read from one stream and the image decoded from a second,
            // because reading the first stream consumes it.
            val degree = inputStream.use { it.getImageRotation() }
            val file = File(filesDir, "${System.currentTimeMillis()}.$extension")
            val fOut = FileOutputStream(file)
            var bmp: Bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            // Only a positive rotation rotates the bitmap; a rotated image is saved as PNG when
            // the extension is png and as JPEG otherwise.
            if (degree > 0) {
                val matrix = Matrix()
                matrix.postRotate(degree.toFloat())
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                if (extension == "png")
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                else
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
                upload(file)
            } else {
                // An unrotated image is always written as PNG; the quality value 100 has no effect
                // on PNG output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                fOut.close()
                upload(file)
            }
        } else {
            // Other files are copied into app storage; a failed copy ends the pick silently.
            val file = Globals.createFileFromUri(uri, this) ?: return
            upload(file)
        }
    }

    /**
     * Checks the size, shows the dialog at 0 percent, and sends the file with an empty text; the
     * dialog is closed by the success or send-error observers.
     */
    private fun upload(file: File) {
        val fileSize = file.length()
        logs(TAG, "file size $fileSize limit $limit")
        if (fileSize > limit) {
            g.myToast(getString(R.string.fileLimit))
            return
        }
        uploadDialog?.let {
            it.show()
            it.updateProgress(0)
        }
        val fileBody = file.asRequestBody(MultipartBody.FORM)

        val progressRequestBody = ProgressRequestBody(fileBody, object : ProgressRequestBody.Listener {
            override fun onProgress(percent: Int, bytesReadSoFar: String?, size: String?) {
                // Progress updates go through runOnUiThread so the dialog changes on the main
                // thread, whatever thread reports progress.
                runOnUiThread {
                    uploadDialog?.updateProgress(percent)
                }
            }
        })

        chatVm?.sendFileSupport("", file, progressRequestBody)
    }

    /**---------------------------------
     * @SEND_MESSAGES
     * used @send button
     -----------------------------------*/
    fun send(view: View?) {
        // With no connection the text stays in the box so nothing typed is lost.
        if (!isInternet()) {
            myToast(getString(R.string.noInternet))
            return
        }
        val msg = binding.msgEt.text.toString()
        // The message is echoed at once with a new UUID and then sent under that same id, so its
        // status can be updated by id later. Whitespace-only input is not sent but the box is
        // still cleared.
        if (msg.replace(" ", "").replace("\n", "").isNotEmpty()) {//in case if it has text only
            val msgId = mUuid()
            addTextMe(msg, getTime(), "0", msgId, null, "0")
            chatVm?.sendMsg(msg, msgId)
        }
        binding.msgEt.setText("")
        binding.msgEt.requestFocus()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the picker result to GalleryHelper, which delivers a picked file through
        // onUriAvailable.
        galleryHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to GalleryHelper so it can go on opening the picker once
        // access is granted.
        galleryHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
