package com.elneren.gathernClient.huawei.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.BottomBarFragmentBinding
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.elneren.gathernClient.huawei.ui.activities.ChatList
import com.elneren.gathernClient.huawei.ui.activities.Favorite
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.More
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView

/**
 * The bar every main screen carries: Home, Reservations, Favourites, Chat and More. The tab of the
 * screen that holds the bar is coloured, and tapping it does nothing; the other tabs open their
 * screen. The chat tab shows the unread count of the chat service, kept in Repository.badge().
 */
class BottomBarFragment : BaseFragment(), View.OnClickListener {

    private var binding: BottomBarFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomBarFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            houses.setOnClickListener(this@BottomBarFragment)
            booking.setOnClickListener(this@BottomBarFragment)
            favLayout.setOnClickListener(this@BottomBarFragment)
            chatLayout.setOnClickListener(this@BottomBarFragment)
            more.setOnClickListener(this@BottomBarFragment)
            select(houseslogo, houseText, activity is HomePage)
            select(bookImage, bookText, activity is Booking)
            select(favImage, favText, activity is Favorite)
            select(chatIv, chatTv, activity is ChatList)
            select(moreImage, moreText, activity is More)
        }
    }

    /**
     * The last known count shows at once; the chat service's unread count then replaces it and is
     * kept for the next screen.
     */
    override fun onResume() {
        super.onResume()
        setBadge()
        Repository.callUnReadMsg { json, code ->
            if (code == 200 && json.has("unread_messages")) {
                Repository.setBadge(json.optInt("unread_messages"))
                setBadge()
            }
        }
    }

    /**
     * A count of 0 or less hides the badge.
     */
    fun setBadge() {
        val badge = Repository.badge()
        binding?.unreadTv?.text = badge.toString()
        binding?.unreadTv?.visibility = if (badge > 0) View.VISIBLE else View.GONE
    }

    private fun select(icon: ImageView, text: MyTextView, isSelected: Boolean) {
        val color = ResourcesCompat.getColor(resources, if (isSelected) R.color.colorPrimary else R.color.gray_text, null)
        icon.setColorFilter(color)
        text.setTextColor(color)
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        val target: Class<out Activity> = when (v) {
            b.houses -> HomePage::class.java
            b.booking -> Booking::class.java
            b.favLayout -> Favorite::class.java
            b.chatLayout -> ChatList::class.java
            b.more -> More::class.java
            else -> return
        }
        // The current screen's own tab is ignored.
        if (target.isInstance(activity)) return
        activity?.mStartActivity(Intent(activity, target))
    }
}
