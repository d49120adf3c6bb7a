/*
 * Binds a chat room's message list to a RecyclerView with one row layout per message kind, plus a
 * trailing warning row for chats that are not with support. getItemViewType reads each ChatClass's
 * viewType, onCreateViewHolder maps that code to a holder, and onBindViewHolder dispatches to the
 * matching init function. Each holder's init block sets the content that is the same for every
 * row, such as the other party's name and photo. Taps in rows pass through adapterClicked and then
 * lead to one of several outcomes: an image goes to the host through AdapterListener, a file is
 * downloaded on a background thread and opened through FileProvider, and a link opens with
 * ACTION_VIEW. arrayList is shared state: it is read by position on bind and on tap, and the
 * resend tap changes a message's seenFlag in place.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ChatMeFilesBinding
import com.elneren.gathernClient.databinding.ChatMeImageBinding
import com.elneren.gathernClient.databinding.ChatRoomLabelBinding
import com.elneren.gathernClient.databinding.ChatRoomMeBinding
import com.elneren.gathernClient.databinding.ChatRoomOtherBinding
import com.elneren.gathernClient.databinding.ChatUnitBinding
import com.elneren.gathernClient.databinding.ChatUnitRvBinding
import com.elneren.gathernClient.databinding.ChatWarningMsgBinding
import com.elneren.gathernClient.huawei.dataModel.ChatClass
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.helper.getAvatar
import com.elneren.gathernClient.huawei.helper.isInternet
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.toFileExtension
import com.elneren.gathernClient.huawei.helper.myToast
import com.elneren.gathernClient.huawei.helper.safeConvertToLong
import com.elneren.gathernClient.huawei.interfaces.CustomDismissListener
import com.elneren.gathernClient.huawei.ui.activities.Congratulations
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.VerifyProfilePopup
import com.elneren.gathernClient.huawei.viewModels.ChatRoomViewModel
import com.squareup.picasso.Picasso

import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows come from arrayList, which is read by adapter position and also written by the resend tap,
 * so the caller must notify this adapter after changing it. isSupport sets the header identity:
 * the support title and bundled icon, or otherUserName and otherUserImage. It also decides whether
 * a trailing warning row is appended, and reservationId picks which warning text that row shows.
 */
@SuppressLint("SetTextI18n")
class ChatAdapter(
    val arrayList: ArrayList<ChatClass>,
    val activity: Activity,
    private val adapterListener: AdapterListener,
    private val adapterClicked: OnAdapterClicked?,
    private val otherUserName: String,
    private val otherUserImage: String,
    private val reservationId: String,
    private val isSupport: Boolean,
    private val clientName: String,
    private val clientImage: String,
    private val chatVm: ChatRoomViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tag passed to logs for the view-type and extension traces below.
     */
    val TAG = "ChatAdapterTag"
    /**
     * Globals bound to the activity, used here for toasts and string lookups on failure paths; it
     * is built once when the adapter is constructed.
     */
    val g = Globals(activity)

    /**
     * The authority string must match a FileProvider declared in the app manifest, otherwise
     * getUriForFile throws IllegalArgumentException, which startFileActivity catches and shows as
     * a toast.
     */
    private fun getFileUri(file: File): Uri {
        return FileProvider.getUriForFile(activity, "com.elneren.gathernClient.provider", file)
    }

    /**
     * Fills a row that carries a list of units: the row time comes from the first unit, and a
     * fresh GeneralAdapter over a copy of chatUnitRvList is attached on every bind, so a recycled
     * holder does not keep the previous row's units.
     */
    private fun initChatUnitRv(holder: ChatUnitRvHolder, position: Int) {
        val cc = arrayList[position]
        // An empty unit list skips the time update.
        if (cc.chatUnitRvList.isNotEmpty())
            holder.binding.timeTv.text = cc.chatUnitRvList[0]?.time
        val adapter = object : GeneralAdapter<ChatClass.ChatUnitRv, ChatUnitBinding>(ArrayList(cc.chatUnitRvList)) {
            @SuppressLint("SetTextI18n")
            override fun onBind(
                holder: CustomViewHolder,
                position: Int,
                model: ChatClass.ChatUnitRv?
            ) {
                holder.binding.apply {
                    unitNameTv.text = model?.unit_custom_title
                    unitCodeTv.text = "(${model?.unit_code})"
                    val rate = model?.unit_rating_total
                    val rating = model?.unit_rating
                    // Worked example: rating 4.5 and total 20 give "4.5 (20) " followed by the
                    // rate label, and the bold span covers the first three characters, the rating
                    // digits only.
                    val ratingTxt: String = rating?.toString() + " (${rate}) " + activity.getString(R.string.rate)
                    val mSpannableStr = SpannableString(ratingTxt)
                    // When rating is absent the end index falls back to 0, so the span is empty
                    // and nothing is bolded.
                    mSpannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, rating?.toString()?.length ?: 0, 0)
                    ratingTv.text = mSpannableStr
                    unitAreaTv.text = "${model?.unit_city} - ${model?.unit_area}"
                    // Picasso loads asynchronously; this catch only covers errors thrown while the
                    // request is built, not a failed download.
                    try {
                        Picasso.get().load(model?.unit_cover_photo).into(unitImage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
                val itemBinding =
                    ChatUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CustomViewHolder(itemBinding, arrayListOf(itemBinding.root))
            }
        }
        holder.binding.unitRv.adapter = adapter

        // The position here is the inner list's position, so it indexes the cc.chatUnitRvList
        // captured for this bind, not the outer arrayList.
        adapter.setOnAdapterClick(object : GeneralAdapter.OnAdapterClick {
            override fun onViewClicked(view: View?, position: Int) {
                val model = cc.chatUnitRvList[position]
                try {
                    // Each unit opens its message_url in whatever app handles ACTION_VIEW; an
                    // exception here is printed and the tap does nothing else.
                    val uri = Uri.parse(model.message_url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    activity.mStartActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Reformats the label from yyyy-MM-dd to dd MMM,yyyy with English month abbreviations.
     */
    private fun initLabels(holder: ChatLabel, position: Int) {
        try {
            val cc = arrayList[position]
            val input = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // SimpleDateFormat.parse throws ParseException for an empty or malformed label, so the
            // catch below leaves labelTv unchanged rather than reaching the Date() fallback.
            val d = input.parse(cc.chatLabel?.label ?: "") ?: Date()
            val output = SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH)
            val str = output.format(d)
            holder.binding.labelTv.text = str
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the time and then lets switchLayoutFile pick the icon and name for the attachment.
     */
    private fun initMyFiles(holder: ChatMeFiles, position: Int) {
        val cc = arrayList[position]
        holder.binding.timeMeTv.text = cc.chatMeFiles?.timeMe
        switchLayoutFile(holder.binding, cc.chatMeFiles)
    }

    @SuppressLint("SetTextI18n")
    private fun initMyImg(holder: ChatMeImage, position: Int) {
        // A non-empty url is preferred over fileMe; only the fileMe branch calls fit(), and when
        // both are missing the image view is left untouched.
        val cc = arrayList[position]
        holder.binding.timeMeTv.text = cc.chatMeImg?.timeMe
        try {
            if (cc.chatMeImg?.url != null && cc.chatMeImg?.url !!.length > 0)
                Picasso.get().load(cc.chatMeImg?.url).into(holder.binding.attachmentIv)
            else if (cc.chatMeImg?.fileMe != null)
                Picasso.get().load(cc.chatMeImg?.fileMe !!).fit().into(holder.binding.attachmentIv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows an own text message; seenFlag "P" reveals the resend control and any other value hides
     * it, which is why ChatMe.onClick sets the flag to "0" and rebinds before resending.
     */
    private fun initMyText(holder: ChatMe, position: Int) {
        val cc = arrayList[position]
        holder.binding.timeMeTv.text = cc.chatTextMe?.timeMe
        holder.binding.msgMeTv.text = cc.chatTextMe?.msgMe
        if (cc.chatTextMe?.seenFlag == "P")
            holder.binding.resendTv.visibility = View.VISIBLE
        else
            holder.binding.resendTv.visibility = View.GONE

            try {
                // The client image is loaded into userPhoto only when getAvatar() returns a
                // non-empty value; otherwise the view keeps what it had.
                if (getAvatar().isNotEmpty())Picasso.get().load(clientImage).fit().into(
                    holder.binding.userPhoto
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the incoming message text and picks which attachment view, if any, is visible.
     */
    private fun initOtherMsg(holder: ChatOther, position: Int) {
        val cc = arrayList[position]
        val showVerificationMsg = cc.chatOther?.showVerificationMsg ?: false
        val textStr = cc.chatOther?.msgOther
        var mSpannableStr = SpannableString(textStr)
        // Worked example: message "Hi" and a verify string of 6 characters give a total of 9
        // characters, so start = 9 - 6 = 3 and end = 9; underline, primary color, bold and 1.2x
        // size apply only to the appended verify text after the newline.
        if (showVerificationMsg) {
            val VerifyString = activity.getString(R.string.verify)
            val totalText = textStr + "\n" + VerifyString
            mSpannableStr = SpannableString(totalText)
            val start = totalText.length - VerifyString.length
            val end = totalText.length
            mSpannableStr.setSpan(UnderlineSpan(), start, end, 0)
            val color = ResourcesCompat.getColor(
                activity.resources,
                R.color.colorPrimary,
                null
            )
            mSpannableStr.setSpan(ForegroundColorSpan(color), start, end, 0)
            mSpannableStr.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
            mSpannableStr.setSpan(RelativeSizeSpan(1.2f), start, end, 0)
        }
        holder.binding.msgOtherTv.text = mSpannableStr
        holder.binding.timeOtherTv.text = cc.chatOther?.timeOther
        // Attachment rows hide the text and both attachment views first, so a recycled holder
        // starts from a clean state and only the branch matched below turns one view back on.
        if (cc.chatOther?.hasAttachment == "1") {
            holder.binding.msgOtherTv.visibility = View.GONE
            holder.binding.attachImgFrame.visibility = View.GONE
            holder.binding.filesLayout.visibility = View.GONE
            val url = cc.chatOther?.url ?: ""
            // The URL's query and fragment are cut off first, so "file.pdf?x=1" and "file.PDF"
            // both give "pdf".
            val ext = url.substringBefore("?").substringBefore("#").toFileExtension()
            logs(
                TAG, "ext $ext url $url"
            )
            // Images show in the image frame. Known document, sheet, slide and video extensions
            // show the file row with a matching icon, labelled with the extension itself. Anything
            // else leaves every view hidden.
            when (ext) {
                "jpg", "jpeg", "png" -> {
                    // The frame is made visible only if starting the Picasso request did not
                    // throw.
                    try {
                        Picasso.get().load(url).fit().into(holder.binding.attachImgOther)
                        holder.binding.attachImgFrame.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "doc", "docx", "docm" -> {
                    holder.binding.filesLayout.visibility = View.VISIBLE
                    holder.binding.fileIcon.setImageResource(R.drawable.doc)
                    holder.binding.fileNameTv.text = ext
                }
                "pdf" -> {
                    holder.binding.filesLayout.visibility = View.VISIBLE
                    holder.binding.fileIcon.setImageResource(R.drawable.pdf)
                    holder.binding.fileNameTv.text = ext
                }
                "xls", "xlsx", "xlsm", "xltx" -> {
                    holder.binding.filesLayout.visibility = View.VISIBLE
                    holder.binding.fileIcon.setImageResource(R.drawable.excel)
                    holder.binding.fileNameTv.text = ext
                }
                "ppt", "pptx", "pptm" -> {
                    holder.binding.filesLayout.visibility = View.VISIBLE
                    holder.binding.fileIcon.setImageResource(R.drawable.ppt)
                    holder.binding.fileNameTv.text = ext
                }
                "mp4", "mov" -> {
                    holder.binding.filesLayout.visibility = View.VISIBLE
                    holder.binding.fileIcon.setImageResource(R.drawable.videocam)
                    holder.binding.fileNameTv.text = ext
                }
                else -> {
                    holder.binding.filesLayout.visibility = View.GONE
                }
            }
        } else {
            // Plain text rows show the message and hide both attachment views.
            holder.binding.msgOtherTv.visibility = View.VISIBLE
            holder.binding.attachImgFrame.visibility = View.GONE
            holder.binding.filesLayout.visibility = View.GONE
        }
    }

    // Non-support chats get one extra trailing row for the warning message
    override fun getItemCount(): Int {
        // Example: with 10 messages a support chat has 10 rows and any other chat has 11, the last
        // one at position 10.
        return if (isSupport) arrayList.size else (arrayList.size + 1)
    }

    /**
     * Positions inside arrayList return the model's own viewType; the extra trailing position
     * returns 5, which onCreateViewHolder turns into the warning row, and -1 after an exception
     * falls to the label layout like any unmapped code.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = try {
            if (position < arrayList.size && position >= 0) arrayList[position].viewType
            else 5
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        return viewType
    }

    /**
     * Dispatches by holder class. ChatWarning has no branch, so its text is set only once in its
     * init block.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatUnitRvHolder)
            initChatUnitRv(holder, position)
        else if (holder is ChatMe)
            initMyText(holder, position)
        else if (holder is ChatMeImage)
            initMyImg(holder, position)
        else if (holder is ChatMeFiles)
            initMyFiles(holder, position)
        else if (holder is ChatOther)
            initOtherMsg(holder, position)
        else if (holder is ChatLabel)
            initLabels(holder, position)
    }

    /**
     * Maps view codes to layouts: 0 own text, 1 incoming message, 3 own image, 4 own file, 5
     * warning, 6 unit list; every other code, including 2 and the -1 from getItemViewType,
     * inflates the date label.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        logs(TAG, "onCreateViewHolder viewType $viewType")
        return when (viewType) {
            0 -> {
                val itemBinding =
                    ChatRoomMeBinding.inflate(Inflater(parent.context), parent, false)
                ChatMe(itemBinding)
            }
            1 -> {
                val itemBinding =
                    ChatRoomOtherBinding.inflate(Inflater(parent.context), parent, false)
                ChatOther(itemBinding)
            }
            3 -> {
                val itemBinding =
                    ChatMeImageBinding.inflate(Inflater(parent.context), parent, false)
                ChatMeImage(itemBinding)
            }
            4 -> {
                val itemBinding =
                    ChatMeFilesBinding.inflate(Inflater(parent.context), parent, false)
                ChatMeFiles(itemBinding)
            }
            6 -> {
                val itemBinding =
                    ChatUnitRvBinding.inflate(Inflater(parent.context), parent, false)
                ChatUnitRvHolder(itemBinding)
            }
            5 -> {
                val itemBinding =
                    ChatWarningMsgBinding.inflate(Inflater(parent.context), parent, false)
                ChatWarning(itemBinding)
            }
            else -> {
                val itemBinding =
                    ChatRoomLabelBinding.inflate(Inflater(parent.context), parent, false)
                ChatLabel(itemBinding)
            }
        }
    }

    /**
     * Date separator row; a tap only forwards to adapterClicked.
     */
    inner class ChatLabel(val binding: ChatRoomLabelBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            adapterClicked?.adapterClicked()
        }
    }

    /**
     * Trailing warning row whose text depends only on reservationId, so it is built once here and
     * never rebound.
     */
    inner class ChatWarning(val binding: ChatWarningMsgBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            val pos = adapterPosition
            binding.root.setOnClickListener(this)
            // With a reservation, the warning is followed by a tappable phrase that opens
            // Congratulations with the reservation id; without one, warningMsg1 is shown as plain
            // text.
            if (reservationId.isNotEmpty()) {
                val clickableText = activity.getString(R.string.confirmedClickableText)
                val text = activity.getString(R.string.warningMsg2) + " " + clickableText
                val ss = SpannableString(text)
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(activity, Congratulations::class.java)
                        intent.putExtra("reservation_id", reservationId)
                        activity.mStartActivity(intent)
                    }
                }
                // The span covers the first occurrence of the clickable phrase; since the phrase
                // was appended after a space, that is the appended one unless warningMsg2 already
                // contains the same phrase.
                val a = text.indexOf(clickableText)
                val b: Int = a + clickableText.length
                ss.setSpan(clickableSpan, a, b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.warningTv.text = ss
                // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the
                // text renders but does nothing when touched.
                binding.warningTv.movementMethod = LinkMovementMethod.getInstance()
            } else
                binding.warningTv.text = activity.getString(R.string.warningMsg1)
        }

        override fun onClick(v: View?) {
            adapterClicked?.adapterClicked()
        }
    }

    /**
     * Header name and photo for the unit list depend only on isSupport and constructor values, so
     * they are set once per holder rather than on bind.
     */
    inner class ChatUnitRvHolder(val binding: ChatUnitRvBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
            if (isSupport) {
                binding.userNameTv.text = activity.getString(R.string.csSupportTitle)
            } else
                binding.userNameTv.text = otherUserName
            // Support rows use the bundled icon and other rows load otherUserImage; an error while
            // starting the load is only printed.
            try {
                if (isSupport)
                    Picasso.get().load(R.drawable.round_gathern_icon).fit()
                        .into(binding.userPhoto)
                else
                    Picasso.get().load(otherUserImage).fit().into(binding.userPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onClick(p0: View?) {
            adapterClicked?.adapterClicked()
        }
    }

    /**
     * Own text message row. The client name is the same for every row, so it is set at creation.
     * The root, message and resend views all share one click handler.
     */
    inner class ChatMe(val binding: ChatRoomMeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.userNameTv.text = clientName
            binding.root.setOnClickListener(this)
            binding.msgMeTv.setOnClickListener(this)
            binding.resendTv.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition is read at tap time so it matches the row as currently laid out.
            val i = layoutPosition
            val cc = arrayList[i].chatTextMe
            adapterClicked?.adapterClicked()
            // Resend only runs online. The flag is set to "0" and the row is rebound, which hides
            // resendTv, before chatVm.resend gets the text and message id. Offline, a toast is
            // shown and the flag stays "P".
            if (v == binding.resendTv) {
                if (!isInternet()) {
                    myToast(activity.getString(R.string.noInternet))
                    return
                }
                cc?.seenFlag = "0"
                notifyItemChanged(i)
                chatVm?.resend(cc?.msgMe, cc?.msg_id)
            }
        }
    }

    inner class ChatMeImage(val binding: ChatMeImageBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            adapterClicked?.adapterClicked()
            val i = layoutPosition
            val cc = arrayList[i]
            // Rows that have only a local file and no url do nothing beyond adapterClicked.
            if (cc.chatMeImg?.url != null)
                startImageActivity(cc.chatMeImg?.url!!, cc.chatMeImg?.fileMe)
        }
    }

    /**
     * Own file row; only containerLayout is clickable.
     */
    inner class ChatMeFiles(val binding: ChatMeFilesBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.containerLayout.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            adapterClicked?.adapterClicked()
            val i = layoutPosition
            val cc = arrayList[i]
            // A local file is opened directly through FileProvider; otherwise the remote url is
            // downloaded first.
            if (cc.chatMeFiles?.fileMe != null) {
                startFileActivity(cc.chatMeFiles?.fileMe !!)
                return
            } else {
                val url: URL
                try {
                    // A missing or malformed url makes URL throw, and the tap ends silently.
                    url = URL(cc.chatMeFiles?.url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val loader = DefaultLoader(activity, null)
                // Network I/O runs on a separate thread because Android does not allow it on the
                // main thread; only the loader dismissal and the viewer launch are posted back
                // with runOnUiThread.
                val downloadThread = Thread(Runnable {
                    try {
                        // The name from fileInfo is preferred; URL.file, the fallback, is the path
                        // plus any query string.
                        val name = cc.chatMeFiles?.fileInfo?.name
                            ?: url.file
                        // The connection is opened only to read contentLength, which is -1 when
                        // the server sends no length; the data itself comes from a second request
                        // through openStream.
                        val urlConnection = url.openConnection()
                        val lenghtOfFile = urlConnection.contentLength
                        val inputStream = url.openStream()
                        val file: File? = Globals.createFileFromStream(
                            inputStream,
                            name,
                            activity,
                            lenghtOfFile,
                            loader
                        )
                        // When createFileFromStream returns null, no viewer is started.
                        if (file != null) {
                            activity.runOnUiThread(Runnable {
                                loader.dismiss()
                                startFileActivity(file)
                            })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.runOnUiThread(Runnable {
                            loader.dismiss()
                        })
                    }
                })
                downloadThread.start()
            }
        }
    }

    /**
     * Incoming message row. Name and photo are fixed per holder. Taps on the text, image frame and
     * file row share one handler, and a long press on the text copies it.
     */
    inner class ChatOther(val binding: ChatRoomOtherBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

        init {
            if (isSupport) {
                binding.userNameTv.text = activity.getString(R.string.csSupportTitle)
            } else
                binding.userNameTv.text = otherUserName
            try {
                if (isSupport)
                    Picasso.get().load(R.drawable.round_gathern_icon).fit()
                        .into(binding.userPhoto)
                else
                    Picasso.get().load(otherUserImage).fit().into(binding.userPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.filesLayout.setOnClickListener(this)
            binding.attachImgFrame.setOnClickListener(this)
            binding.msgOtherTv.setOnClickListener(this)
            binding.msgOtherTv.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {
            adapterClicked?.adapterClicked()
            val cc = arrayList[layoutPosition]
            // A message flagged for verification opens VerifyProfilePopup whichever view was
            // tapped, and dismissing the popup rebinds every row through notifyDataSetChanged.
            if (cc.chatOther?.showVerificationMsg == true) {
                val popup = VerifyProfilePopup(activity)
                popup.show()
                popup.setOnCustomDismissListener(object : CustomDismissListener {
                    override fun onCustomDismiss() {
                        notifyDataSetChanged()
                    }
                })
            } else if (v == binding.msgOtherTv) {
                try {
                    // The message text itself is treated as a URI and opened with ACTION_VIEW;
                    // exceptions are printed.
                    val uri = Uri.parse(cc.chatOther?.msgOther)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    activity.mStartActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (v == binding.attachImgFrame) {
                // Images are handed to AdapterListener with no local file.
                cc.chatOther?.url?.let {
                    startImageActivity(it, null)
                }
            } else if (v == binding.filesLayout) {
                // Same download flow as ChatMeFiles, except the file name is the last segment of
                // the url path and a failure also shows a connectionErr toast with the exception
                // text.
                val loader = DefaultLoader(activity, null)
                cc.chatOther?.url?.let { url ->
                    Thread(Runnable {
                        try {
                            val uri = Uri.parse(url)
                            // A url without path segments returns from the Runnable before any
                            // request is made.
                            val file_name = uri.lastPathSegment ?: return@Runnable
                            val urlConnection = URL(url).openConnection()
                            val lenghtOfFile = urlConnection.contentLength
                            val inputStream = URL(url).openStream()
                            val file: File? = Globals.createFileFromStream(
                                inputStream,
                                file_name,
                                activity,
                                lenghtOfFile,
                                loader
                            )
                            if (file != null) {
                                activity.runOnUiThread {
                                    loader.dismiss()
                                    startFileActivity(file)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.runOnUiThread {
                                loader.dismiss()
                                g.myToast(g.s(R.string.connectionErr) + "\n" + e)
                            }
                        }
                    }).start()
                }
            }
        }

        /**
         * Copies the message when it is a positive number or a well-formed URL and returns true,
         * so the ordinary click does not also fire; otherwise it returns false.
         */
        override fun onLongClick(v: View?): Boolean {
            val cc = arrayList[layoutPosition]
            // Example: "12345" converts to 12345, which is above 0, so it is copied as a number;
            // "0", a negative value or text that does not convert falls through to the URL check.
            return if ((cc.chatOther?.msgOther?.safeConvertToLong() ?: 0L) > 0L) {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", cc.chatOther?.msgOther)
                clipboard.setPrimaryClip(clip)
                g.myToast(activity.getString(R.string.numberCopied))
                true
            } else {
                try {
                    // java.net.URL requires a protocol, so text without one throws
                    // MalformedURLException and the long press is left unconsumed.
                    val url = URL(cc.chatOther?.msgOther)
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("", url.toString())
                    clipboard.setPrimaryClip(clip)
                    g.myToast(activity.getString(R.string.linkCopied))
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }

    /**
     * Image opening is delegated to the host through AdapterListener rather than started here.
     */
    private fun startImageActivity(
        url: String,
        file: File?
    ) {
        adapterListener.onOpenImage(url, file)
    }

    /**
     * Implemented by the host to show an image from its url, with a local file when one is known.
     */
    interface AdapterListener {
        fun onOpenImage(
            url: String,
            file: File?
        )
    }

    /**
     * Opens a local file through a content URI with a read grant, which the receiving app needs to
     * read it; any failure is shown as a toast with the exception text.
     */
    private fun startFileActivity(file: File) {
        try {
            file.toURI()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = getFileUri(file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.mStartActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            g.myToast(e.toString())
        }
    }

    /**
     * Sets the name and icon of an own file row; a recognised extension picks its icon, and
     * anything else, including a missing extension, shows the block icon and replaces the name
     * with the invalid label.
     */
    private fun switchLayoutFile(binding: ChatMeFilesBinding, aClass: ChatClass.ChatMeFiles?) {
        // A local file name takes precedence over the remote url. Whatever toFileExtension returns is
        // lowercased, so unlike initOtherMsg, "PDF" matches "pdf".
        val type = if (aClass?.fileMe != null) {
            binding.fileNameTv.text = aClass.fileMe?.name
            aClass.fileMe?.name.toFileExtension()
        } else {
            // For a remote file the name shown comes from fileInfo while the extension comes from
            // the url.
            binding.fileNameTv.text = aClass?.fileInfo?.name
            aClass?.url.toFileExtension()
        }?.lowercase(Locale.getDefault())
        when (type) {
            "doc", "docm", "docx" ->
                binding.attachFileIv.setImageResource(R.drawable.doc)
            "pdf" ->
                binding.attachFileIv.setImageResource(R.drawable.pdf)
            "xls", "xlsx", "xlsm", "xltx" ->
                binding.attachFileIv.setImageResource(R.drawable.excel)
            "ppt", "pptx", "pptm" ->
                binding.attachFileIv.setImageResource(R.drawable.ppt)
            "mp4", "mov" ->
                binding.attachFileIv.setImageResource(R.drawable.videocam)
            else -> {
                binding.attachFileIv.setImageResource(R.drawable.block)
                binding.fileNameTv.text = activity.getString(R.string.invalid)
            }
        }
    }

    /**
     * Maps a seenFlag to a status icon: "P" alarm, "0" one mark and "1" two marks, all gray, and
     * "2" two marks in dark blue; any other value leaves the icon unchanged.
     */
    private fun updateSeenIcon(img: AppCompatImageView, seenFlag: String) {
        when (seenFlag) {
            "P" -> {
                img.setImageResource(R.drawable.ic_chat_alarm)
                img.setColorFilter(
                    activity.resources.getColor(R.color.gray_text),
                    PorterDuff.Mode.SRC_IN
                )
            }
            "0" -> {
                img.setImageResource(R.drawable.one_mark)
                img.setColorFilter(
                    activity.resources.getColor(R.color.gray_text),
                    PorterDuff.Mode.SRC_IN
                )
            }
            "1" -> {
                img.setImageResource(R.drawable.tow_mark)
                img.setColorFilter(
                    activity.resources.getColor(R.color.gray_text),
                    PorterDuff.Mode.SRC_IN
                )
            }
            "2" -> {
                img.setImageResource(R.drawable.tow_mark)
                img.setColorFilter(
                    activity.resources.getColor(R.color.myDarkBlue),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Implemented by the host to be told of taps on rows; every row's onClick calls it ahead of
     * its own action, while long presses and taps on units inside the unit list do not.
     */
    interface OnAdapterClicked {
        fun adapterClicked()
    }
}
