/*
 * Runs a two-step account deletion inside one dialog that can't be dismissed by back or outside
 * taps. In ask mode it asks for confirmation. The positive button sends Repository.callDelete
 * while a DefaultLoader is showing. A successful response switches mode to confirm and rebuilds
 * the views with the server message. In that mode the remaining button signs the user out. A
 * failed response shows its message as a toast and closes the dialog.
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
import com.elneren.gathernClient.databinding.DeletePopupBinding
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SuccessMsgModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.getGson
import com.elneren.gathernClient.huawei.helper.myToast

class DeletePopup(private val ctx : Context): BaseDialog(ctx), View.OnClickListener {
    private val binding : DeletePopupBinding = DeletePopupBinding.inflate(layoutInflater)
    /**
     * mode only ever holds one of these two strings; it starts in ask and becomes confirm only
     * after a successful delete response.
     */
    private val ask = "ASK"
    private val confirm = "CONFIRM"
    private var mode = ask
    private var model : SuccessMsgModel ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        binding.positiveButton.setOnClickListener(this)
        binding.negativeButton.setOnClickListener(this)
        setViews()
    }

    /**
     * msg is read only in confirm mode; a null or empty value falls back to the default deletion
     * notice.
     */
    private fun setViews(msg : String ?=null) {
        if (mode == ask) {
            binding.positiveButton.visibility = View.VISIBLE
            binding.popupTitleTv.text = ctx.getString(R.string.areUSure)
            binding.content.text = ctx.getString(R.string.willDelete)
            binding.negativeButton.text = ctx.getString(R.string.cancelBtn)
        }else if (mode == confirm) {
            binding.popupTitleTv.text = ctx.getString(R.string.deletedSuccessfully)
            val message = if (msg.isNullOrEmpty()) ctx.getString(R.string.willDeleteAfter14Day) else msg
            binding.content.text = message
            // Hiding the positive button in confirm mode stops deleteAccount from being called a
            // second time.
            binding.positiveButton.visibility = View.GONE
            binding.negativeButton.text = ctx.getString(R.string.ok)
        }
    }

    override fun onClick(v: View?) {
        when {
            v == binding.positiveButton -> deleteAccount()
            v == binding.negativeButton -> {
                when {
                    mode == ask -> super.programmaticallyClose()
                    // In confirm mode the negative button acts as OK and signs the user out
                    // instead of just closing the popup.
                    mode == confirm -> {
                        val globals = Globals(ctx)
                        globals.signOut()
                    }
                }
            }
        }
    }

    private fun deleteAccount() {
        val loader = DefaultLoader(ctx,null)
        loader.show()
        // The loader is dismissed first in the callback, so it disappears even when parsing fails.
        Repository.callDelete { res, _ ->
            loader.dismiss()
            // Any exception from parsing the response is only printed, which leaves the popup open
            // in ask mode.
            try{
                val result = res.toString()
                model = getGson().fromJson(result, SuccessMsgModel::class.java)
                // Only an explicit true counts as success; a missing or false flag, or a null
                // model, takes the failure branch.
                val success = model?.success == true
                if (success) {
                    mode = confirm
                    setViews(model?.message)
                } else {
                    myToast(model?.message)
                    super.programmaticallyClose()
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

}
