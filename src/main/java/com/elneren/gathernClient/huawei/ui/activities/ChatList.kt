/*
 * Shows a paged, searchable list of chat conversations loaded through Repository.callChatList,
 * with a bottom bar fragment and a broadcast receiver that reloads the list. Each request goes
 * through getListFromServer, whose callback parses the JSON into the shared arrayList with
 * updateList. A first page then builds a new adapter, and any later page is pushed into the
 * existing one. The fields pageIndex, isLoading, hasNext and isSearchMode link scroll paging,
 * search and reload, so a fresh query must set pageIndex to 1 first. The adapter reports its own
 * itemCount, which lets it add a trailing loading row or collapse rows while a search runs.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ActivityChatListBinding
import com.elneren.gathernClient.databinding.ChatListRowBinding
import com.elneren.gathernClient.huawei.dataModel.ChatListModel2
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.openChatRoom
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.ui.customViews.LoadingViewHolder
import com.elneren.gathernClient.huawei.ui.fragments.BottomBarFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.Picasso
import org.json.JSONException

@Instrumented
class ChatList : BaseActivity() {
    private lateinit var binding: ActivityChatListBinding
    private var adapter: Adapter? = null
    val repo = Repository
    /**
     * Number of the page to request next. While it is 1, updateList clears arrayList and
     * getListFromServer builds a new adapter; any higher value appends rows instead.
     */
    private var pageIndex = 1
    private lateinit var g: Globals
    /**
     * Set from whether the last request carried text. loadMore repeats the search text only while
     * this is true, and the text watcher reloads the full list only when the field is emptied
     * while it is true.
     */
    private var isSearchMode = false
    /**
     * Stops the scroll listener from calling loadMore again until a later page's response clears
     * the flag.
     */
    private var isLoading = false
    /**
     * Taken from the last parsed response and treated as false when missing. Scroll paging stops
     * once it is false.
     */
    private var hasNext = false
    /**
     * Keeps registerRec from registering the receiver twice.
     */
    private var isRegistered = false
    private var receiver: MyBroadcastReceiver? = null
    /**
     * showMainLoading runs before the request so that the callback's hideMainLoading can reveal
     * the layout once data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = ActivityChatListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.keepScreenOn = true
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        g = Globals(this)
        clearAllNotifications()
        setFragment()
        showMainLoading()
        getListFromServer("")
        registerRec()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterRec()
    }

    /**
     * Coming back to this screen finishes it and relaunches it with the same intent, so it reloads
     * from page 1 instead of resuming the old list.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
        this.mStartActivity(intent)

    }

    private fun setFragment() {
        val bottomBarFragment = BottomBarFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentBottomBar, bottomBarFragment)
            .commit()
    }

    /**
     * Whatever the outcome, the callback hides both loading indicators and parses the response
     * before it picks the adapter path and the empty-state views.
     */
    private fun getListFromServer(searchText: String) {
        isSearchMode = searchText.isNotEmpty()
        Repository.callChatList(searchText, pageIndex) { obj, _ ->
            hideMainLoading()
            hideSearchLoading()
            updateList(obj.toString())
            // Page 1 binds a new adapter to arrayList. Later pages drop the paging row and pass
            // arrayList again, which is the same instance the adapter already holds, and then
            // unlock paging.
            if (pageIndex == 1) {
                initAdapter()
            } else {
                adapter?.hidePagingLoading()
                adapter?.updateList(arrayList)
                isLoading = false
            }
            if (isSearchMode) {
                // In search mode a single result still shows the no-match text, while the list
                // itself stays visible.
                if (arrayList.size == 1) {
                    binding.noConversionTv.visibility = View.VISIBLE
                    binding.noConversionTv.text = getString(R.string.noMatchSearchResult)
                } else {
                    binding.noConversionTv.visibility = View.GONE
                }
            } else if (arrayList.size == 0) {
                binding.noConversionTv.visibility = View.VISIBLE
                binding.noConversionTv.text = getString(R.string.noConversion)
                binding.searchLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.noConversionTv.visibility = View.GONE
                binding.searchLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE

            }
        }
    }

    private fun showMainLoading() {
        binding.mainLoading.visibility = View.VISIBLE
        binding.mainLayout.visibility = View.GONE
    }

    private fun hideMainLoading() {
        binding.mainLoading.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
    }

    private fun showSearchLoading() {
        binding.searchLoading.visibility = View.VISIBLE
        binding.noConversionTv.visibility = View.GONE
        adapter?.showSearchLoading()
    }

    private fun hideSearchLoading() {
        binding.searchLoading.visibility = View.GONE
        adapter?.hideSearchLoading()
    }

    /**
     * This one list is shared with the adapter by reference, so every change updateList makes
     * reaches the adapter after it is notified.
     */
    private val arrayList = ArrayList<ChatListModel2.Contact>()
    /**
     * hasNext is updated even when status is not true, but the list changes only when status is
     * true. Page 1 clears the list before adding rows, and later pages append: 10 rows on page 1
     * plus 10 on page 2 give 20. A JSONException or NullPointerException is printed and swallowed.
     */
    private fun updateList(result: String) {
        try {
            val chatListModel: ChatListModel2 = Globals.getGson().fromJson(result, ChatListModel2::class.java)
            hasNext = chatListModel.hasNext ?: false
            if (chatListModel.status == true) {
                if (pageIndex == 1)
                    arrayList.clear()
                arrayList.addAll(chatListModel.contactList ?: ArrayList())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }


    private fun initAdapter() {
        adapter = Adapter(arrayList)
        binding.recyclerView.adapter = adapter
        initScrollListener()
    }


    /**
     * Paging starts when the last completely visible position equals arrayList.size - 1 and
     * hasNext is true. With 20 rows, full visibility of row 19 calls loadMore, and isLoading then
     * blocks further calls.
     */
    private fun initScrollListener() {
        try {
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (!isLoading) {
                        val lastVisible = linearLayoutManager?.findLastCompletelyVisibleItemPosition()
                        Log.v(TAG, "lastVisible " + lastVisible + " arrayList.size :" + arrayList.size)
                        if (hasNext) {
                            if (lastVisible == arrayList.size - 1) {
                                loadMore()
                                isLoading = true
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pageIndex rises before the request so that updateList appends rather than clears. The
     * adapter shows its paging row until the callback hides it.
     */
    private fun loadMore() {
        try {
            pageIndex++
            adapter?.showPagingLoading()
            getListFromServer(if (isSearchMode) binding.searchEditText.text.toString() else "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any broadcast matching the registered action resets to page 1 and reloads the unfiltered
     * list. The list is collapsed meanwhile, as it is for a search.
     */
    private inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showSearchLoading()
            pageIndex = 1
            getListFromServer("")
        }
    }

    /**
     * Cancels every notification this app has posted, on each onCreate.
     */
    fun clearAllNotifications() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancelAll()
    }


    private fun registerRec() {
        if (!isRegistered) {
            isRegistered = true
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.elneren.gathernClient")
            receiver = MyBroadcastReceiver()
            // onDestroy removes this registration through unRegisterRec.
            registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * An IllegalArgumentException thrown while unregistering is printed and not rethrown, and
     * isRegistered stays true in that case.
     */
    private fun unRegisterRec() {
        try {
            receiver?.let {
                unregisterReceiver(it)
                isRegistered = false
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private val TAG = "ChatList123"

    /**
     * itemCount is kept apart from arrayList.size, so the adapter can report one extra row for
     * paging or fewer rows while a search loads.
     */
    private inner class Adapter(private var arrayList: ArrayList<ChatListModel2.Contact>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var itemCount: Int = arrayList.size
        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_LOADING = 1

        /**
         * A position equal to the list size can only be the extra row added by showPagingLoading.
         * For example, with 20 contacts and itemCount 21, position 20 gets the loading type.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == arrayList.size) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_ITEM
            }
        }


        override fun getItemCount(): Int = itemCount

        fun showPagingLoading() {
            itemCount = arrayList.size + 1
            notifyDataSetChanged()
        }

        fun hidePagingLoading() {
            itemCount = arrayList.size
            notifyDataSetChanged()
        }

        /**
         * Collapses the list to no rows, unless the first contact has isSupport "1", in which case
         * only that row stays visible.
         */
        fun showSearchLoading() {
            itemCount = if (arrayList.size > 0) {
                if (arrayList[0].isSupport == "1") {
                    1
                } else {
                    0
                }
            } else {
                0
            }
            notifyDataSetChanged()
        }

        fun hideSearchLoading() {
            itemCount = arrayList.size
            notifyDataSetChanged()
        }

        /**
         * Replaces the list reference and resets itemCount, which also removes any paging row.
         */
        fun updateList(filteredList: ArrayList<ChatListModel2.Contact>) {
            arrayList = filteredList
            itemCount = arrayList.size
            notifyDataSetChanged()
        }

        /**
         * Loading rows have nothing to bind, so only ItemViewHolder rows are filled in.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder)
                populateItemRows(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_ITEM) {
                val binding = ChatListRowBinding.inflate(Inflater(parent.context), parent, false)
                ItemViewHolder(binding)
            } else {
                LoadingViewHolder(parent)
            }
        }

        /**
         * Each view state is set explicitly, such as hiding verifiedIv before it may be shown
         * again, because holders are recycled and would otherwise keep a previous row's state.
         */
        private fun populateItemRows(holder: ItemViewHolder, position: Int) {
            val chatListModel = arrayList[position]
            holder.binding.nameTv.text = chatListModel.name
            holder.binding.verifiedIv.visibility = View.GONE
            if (chatListModel.isSupport == "1")
                holder.binding.verifiedIv.visibility = View.VISIBLE
            holder.binding.nameTv.setTextColor(
                    resources.getColor(
                            if (chatListModel.isSupport == "1")
                                R.color.colorPrimary
                            else
                                R.color.textBlackColor
                    )
            )
            try {
                // A failed image load is printed and the rest of the row still binds.
                Picasso.get().load(chatListModel.unitPhoto?.thumb).fit().into(holder.binding.chatIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            holder.binding.noOfMsgTv.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.shape_color_primary_radius60, null
            )
            holder.binding.timeTv.text = chatListModel.createdAt
            holder.binding.msgTv.text = g.splitToPlaceHolder(chatListModel.lastMessage?.message)
            // The unread badge is hidden when the count is null, empty or "0".
            if (chatListModel.unreadMessages.isNullOrEmpty() || chatListModel.unreadMessages == "0") {
                holder.binding.noOfMsgTv.visibility = View.GONE
            } else {
                holder.binding.noOfMsgTv.visibility = View.VISIBLE
            }
            holder.binding.noOfMsgTv.text = chatListModel.unreadMessages


            // The seen indicator appears only on the client's own last message. "0" shows one gray
            // mark, "1" two gray marks, "2" two dark blue marks and "P" an alarm icon. Any other
            // value, including a null seen that becomes "null", hides it.
            if (chatListModel.lastMessage?.senderId == repo.getClientId()) {
                when (chatListModel.lastMessage?.seen.toString()) {
                    "0" -> {
                        holder.binding.seenIv.visibility = View.VISIBLE
                        holder.binding.seenIv.setImageResource(R.drawable.one_mark)
                        holder.binding.seenIv.setColorFilter(
                                ContextCompat.getColor(
                                        baseContext,
                                        R.color.gray_text
                                ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    "1" -> {
                        holder.binding.seenIv.visibility = View.VISIBLE
                        holder.binding.seenIv.setImageResource(R.drawable.tow_mark)
                        holder.binding.seenIv.setColorFilter(
                                ContextCompat.getColor(
                                        baseContext,
                                        R.color.gray_text
                                ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    "2" -> {
                        holder.binding.seenIv.visibility = View.VISIBLE
                        holder.binding.seenIv.setImageResource(R.drawable.tow_mark)
                        holder.binding.seenIv.setColorFilter(
                                ContextCompat.getColor(
                                        baseContext,
                                        R.color.myDarkBlue
                                ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    "P" -> {
                        holder.binding.seenIv.visibility = View.VISIBLE
                        holder.binding.seenIv.setImageResource(R.drawable.ic_chat_alarm)
                        holder.binding.seenIv.setColorFilter(
                                ContextCompat.getColor(
                                        baseContext,
                                        R.color.gray_text
                                ), PorterDuff.Mode.SRC_IN
                        )
                    }
                    else -> holder.binding.seenIv.visibility = View.GONE
                }
            } else {
                holder.binding.seenIv.visibility = View.GONE
            }

        }

        /**
         * The row clicked is found from layoutPosition in the adapter's list. A null isSupport is
         * sent as "0", and a null chatUid or unitId as an empty string.
         */
        inner class ItemViewHolder(val binding: ChatListRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val chatListModel = arrayList[layoutPosition]
                    openChatRoom(
                            this@ChatList,
                            chatListModel.unitPhoto?.thumb,
                            chatListModel.isUnitAvailable,
                            chatListModel.isSupport ?: "0",
                            chatListModel.chatUid ?: "",
                            chatListModel.toId?.toString(),
                            chatListModel.unitId?.toString() ?: "",
                            chatListModel.name
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            init {
                binding.root.setOnClickListener(this)
            }

        }
    }

    /**
     * Starts a fresh page-1 query with the current text. An empty field makes getListFromServer
     * leave search mode.
     */
    fun search(view: View?) {
        val searchText = binding.searchEditText.text.toString()
        showSearchLoading()
        pageIndex = 1
        getListFromServer(searchText)
    }

    /**
     * Typing does not trigger a search. The watcher only reloads the full first page when the
     * field becomes empty while search mode is on.
     */
    private fun initListeners() {
        binding.searchEditText.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty() && isSearchMode) {
                    showSearchLoading()
                    pageIndex = 1
                    getListFromServer("")
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    /**
     * Closes the screen, with the view parameter left unused.
     */
    fun back(view: View?) {
        finish()
    }
}
