/*
 * A bottom dialog where the user types a report about a chalet and unit, then posts it as unit_id,
 * chalet_id and body to a ticket endpoint through Connect. binding and g are lateinit and assigned
 * in onCreate, so initReference and click handling need onCreate to have run first. While a
 * request is in flight the send button is disabled and faded. The callback re-enables it, toasts
 * either the server message or the first error, and closes the dialog.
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

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ReportDialogBinding
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals

import org.json.JSONException

class ReportDialog( private val mContext: Context , private val chalet_id : String , private val unit_id : String): BaseDialog(mContext), View.OnClickListener{
   private lateinit var binding: ReportDialogBinding
   private lateinit var g: Globals
   /**
    * Holds the last text read from the field; it is overwritten on each send attempt.
    */
   private var msg = ""


    /**
     * Restores full opacity at once and re-enables the button that showLoading disabled.
     */
    private fun hideLoading() {
        binding.sendReportTv.alpha =1f
        binding.sendReportTv.isEnabled = true
    }


    private fun initReference() {
        binding.sendReportTv.background = g.shapeBlueRad60()
        binding.sendReportTv.setOnClickListener(this)
        binding.reportMsgEt.background = g.shapeWhiteRad5()
        // The field gets a blue-stroked background while it has focus and returns to the plain one
        // when it loses focus.
        binding.reportMsgEt.setOnFocusChangeListener { _, b ->
            if (b){
                binding.reportMsgEt.background = g.shapeWhiteRad5StrokeBlue()
            }else{
                binding.reportMsgEt.background = g.shapeWhiteRad5()
            }
        }

    }

    private fun sendReportToServer() {
        try {

            if(binding.reportMsgEt.text != null){
                msg = binding.reportMsgEt.text.toString()
            }

            // Empty text sends nothing and shows a toast asking the user to type a message.
            if(msg.isNotEmpty()) {
                showLoading()
                // The access token travels as a query parameter, while the report fields go in the
                // body map.
                val api = "profile/ticket?access-token=${g.getToken()}"

                val fields: MutableMap<String, String> = mutableMapOf()
                fields["unit_id"] = unit_id
                fields["chalet_id"] = chalet_id
                fields["body"] = msg

                Connect.getInstance().api(api).bodyMap(fields).callJson { response, _ ->
                    hideLoading()
                    try {
                        // optBoolean gives false when the key is missing. A response with neither
                        // success nor errors therefore shows no toast but still closes.
                        val success = response.optBoolean("success")
                        if(success){
                            val res = response.optString("msg")
                            g.myToast(res)
                        }
                        else if(response.has("errors")){
                            // Only the first error string is shown; a missing array gives null,
                            // which becomes an empty toast.
                            val res = response.optJSONArray("errors")?.optString(0)
                            g.myToast(res ?: "")
                        }
                        // Closes after any response that reaches this point, whether it succeeded
                        // or not.
                        super.programmaticallyClose()
                    }
                    catch (e: JSONException){
                        e.printStackTrace()
                    }
                    catch (e: NullPointerException){
                        e.printStackTrace()
                    }
                }
            }
            else{
                g.myToast(mContext.getString(R.string.pleaseTypeMessage))
            }

        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    private fun showLoading() {
        // Disabled at once so repeated taps cannot send twice; the 500 ms fade to half opacity is
        // only visual.
        binding.sendReportTv.isEnabled = false
        binding.sendReportTv.animate().alpha(0.5f).setDuration(500).start()
    }



    override fun onClick(v: View) {
        when(v.id){
            R.id.sendReportTv ->{
               sendReportToServer()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before the binding is inflated and set as content, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ReportDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigned before initReference, which reads it for the backgrounds.
        g = Globals(mContext)
        initReference()
    }

}
