/*
 * Full-screen, non-cancellable loading dialog with a message, an optional lock image and a
 * continuously spinning image. The caller must dismiss it, since back presses and outside taps are
 * ignored.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView

class PayFortLoading(context: Context, private val msg: String,private val isLockImageShown: Boolean) : BaseDialog(context)
{

    private fun initReference() {
        // Views are looked up here, so this must run after setContentView in onCreate, or the
        // lookups fail.
        val lockImage = findViewById<View>(R.id.LockImageView) as ImageView
        if (isLockImageShown)
            lockImage.visibility = View.VISIBLE
        else
            lockImage.visibility = View.GONE


        val msgTv = findViewById<MyTextView>(R.id.msgTv)
        msgTv.text = msg

        // The pivot sits at the view's centre (0.5 relative to itself), and the image makes one
        // full turn every 1500 ms at constant speed.
        val rotate = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        rotate.duration = 1500L
        rotate.interpolator = LinearInterpolator()
        // The image spins for as long as the dialog is shown.
        rotate.repeatCount = Animation.INFINITE
        rotate.repeatMode = Animation.RESTART
        rotate.start()
        val image = findViewById<View>(R.id.imageLoading) as ImageView
        image.animation = rotate
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.payfort_loading)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initReference()
        setCancelable(false)

    }
}
