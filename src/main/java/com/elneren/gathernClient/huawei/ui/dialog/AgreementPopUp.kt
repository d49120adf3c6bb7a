/*
 * Shows a full-width agreement dialog pinned to the bottom of the screen, which the user cannot
 * cancel. The title view shows the spannable text when one is given, otherwise the plain title.
 * Tapping the positive button shows the loading view and sends a request to the profile/agree-moi
 * endpoint through Connect, then restores the button when the reply arrives. Only a reply with
 * success true sets App.userAgreement and closes the dialog through programmaticallyClose, so
 * after any other reply the dialog stays open for another try.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import org.json.JSONException

class AgreementPopUp(
    private val activity: Activity,
    private val title: String,
    private val spannableString: SpannableString?

) : BaseDialog(activity), View.OnClickListener {
    private val TAG = "AgreementPopUp"
    private val globals = Globals(activity)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.agreement_popup)

        this.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        this.window?.setGravity(Gravity.BOTTOM)
        // The transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        initReference()
        // Back presses and outside touches are ignored, so a successful agreement call is how this
        // dialog closes.
        setCancelable(false)


    }


    private fun initReference() {
        val title = findViewById(R.id.popupTitleTv) as MyTextView
        if (spannableString != null) {
            title.text = spannableString
        } else {
            title.text = this.title
        }
        val positiveButton = findViewById(R.id.positiveButton) as MyTextView
        positiveButton.background = globals.shapeBlueRad60()
        positiveButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        if (v.id == R.id.positiveButton) {
            callAgreement()
        }

    }

    private fun callAgreement() {
        showLoading()
        val bodyParams = HashMap<String, String>()
        bodyParams[""] = ""
        Connect.getInstance()
            .api("profile/agree-moi")
            .bodyMap(bodyParams)
            .callJson { resObj, _ ->
                hideLoading()
                try {
                    // optBoolean returns false when the key is missing or is not a boolean, so
                    // such replies leave the dialog open.
                    val result = resObj.optBoolean("success")
                    if (result) {
                        App.userAgreement = true
                        programmaticallyClose()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
    }


    private fun showLoading() {
        val loadingRequest = findViewById(R.id.loadingRequest) as LoadingRequest
        loadingRequest.visibility = View.VISIBLE
        val positiveButton = findViewById(R.id.positiveButton) as MyTextView
        // Clearing the label leaves room for the loading view over the button; hideLoading puts
        // the ok text back.
        positiveButton.text = ""
    }

    private fun hideLoading() {
        val loadingRequest = findViewById(R.id.loadingRequest) as LoadingRequest
        loadingRequest.visibility = View.GONE
        val positiveButton = findViewById(R.id.positiveButton) as MyTextView
        positiveButton.text = activity.getString(R.string.ok)
    }


}
