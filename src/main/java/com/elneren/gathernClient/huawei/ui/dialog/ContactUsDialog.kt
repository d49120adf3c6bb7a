/*
 * Shows a full-width dialog pinned to the bottom of the screen with up to three contact options.
 * Each option's title, hint and action come from the contactUsDialog map in the app data model.
 * onCreate reads that map into dialogList, fills the three rows by each entry's sort value ("1" to
 * "3") and only then attaches the click listeners. Clicking a row button finds the entries with
 * the matching sort and runs their action ("call", "chat" or "whatsapp"). Every click, including
 * the close text, then closes the dialog.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ContactUsDialogBinding
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.openChatWithCs

class ContactUsDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    private lateinit var binding : ContactUsDialogBinding

    private val globals = Globals(context)

    /**
     * The map keys play no part in placement; only each entry's sort field decides which row it
     * fills and which button triggers it.
     */
    private var dialogList : HashMap<String, AppData.DialogBtn>? = null

    private fun initReference() {
        binding.firstBtn.setOnClickListener(this)
        binding.secondBtn.setOnClickListener(this)
        binding.thirdBtn.setOnClickListener(this)
        binding.closeTv.setOnClickListener(this)
    }

    /**
     * ACTION_DIAL opens the dialer with the number already filled in, but it does not place the
     * call itself.
     */
    private fun call(){
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:000000000")
        context.mStartActivity(intent)
    }
    private fun setTextViews(dialogList : HashMap<String, AppData.DialogBtn>?){
        // The map is applied only when it has exactly three entries; a null map or any other size
        // leaves the layout's default texts and keeps all rows visible.
        if (dialogList != null && dialogList.size == 3){
            var firstTitle : CharSequence = ""
            var firstHint = ""
            var secondTitle : CharSequence = ""
            var secondHint = ""
            var thirdTitle : CharSequence = ""
            var thirdHint = ""
            // Entries whose sort is not "1", "2" or "3" are ignored. If two entries share a sort,
            // the one reached last wins, and HashMap iteration order is unspecified.
            for(site in dialogList.keys){
                val btn = dialogList[site]
                if (btn != null){
                    when (btn.sort) {
                        "1" -> {
                            firstTitle = btn.title ?: ""
                            firstHint = btn.hint ?: ""
                        }
                        "2" -> {
                            secondTitle = btn.title ?: ""
                            secondHint = btn.hint ?: ""
                        }
                        "3" -> {
                            thirdTitle = btn.title ?: ""
                            thirdHint = btn.hint ?: ""
                        }
                    }
                }
            }
            binding.firstBtn.text = firstTitle
            binding.firstHint.text = firstHint
            // A row is hidden when no entry supplied a title for it. For example, sorts "1", "1"
            // and "3" leave secondTitle as "", so the second row is gone.
            if (firstTitle.isEmpty()) binding.firstLayout.visibility = View.GONE
            binding.secondBtn.text = secondTitle
            binding.secondHint.text = secondHint
            if (secondTitle.isEmpty()) binding.secondLayout.visibility = View.GONE
            binding.thirdBtn.text = thirdTitle
            binding.thirdHint.text = thirdHint
            if (thirdTitle.isEmpty()) binding.thirdLayout.visibility = View.GONE
        }

    }

    /**
     * A null or unrecognised action does nothing, and the dialog still closes afterwards in
     * onClick.
     */
    private fun switchAction(action: String?) {
        when(action){
            "call" ->{  call() }
            "chat" ->{ openChatWithCs(context) }
            "whatsapp" ->{ globals.contactUsByWhatsapp() }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.firstBtn ->{
                // Every entry is scanned, so if several entries carry sort "1", each of their
                // actions runs in turn.
                dialogList?.keys?.forEach { site ->
                    val btn = dialogList?.get(site)
                    if (btn != null && btn.sort == "1")
                        switchAction(btn.action)
                }
            }
            R.id.secondBtn ->{
                dialogList?.keys?.forEach { site ->
                    val btn = dialogList?.get(site)
                    if (btn != null && btn.sort == "2")
                        switchAction(btn.action)
                }
            }
            R.id.thirdBtn ->{
                dialogList?.keys?.forEach { site ->
                    val btn = dialogList?.get(site)
                    if (btn != null && btn.sort == "3")
                        switchAction(btn.action)
                }
            }
        }
        // This runs after any action and also for closeTv, which matches none of the branches
        // above.
        super.programmaticallyClose()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ContactUsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // dialogList must be loaded before setTextViews and before any click can reach onClick,
        // which reads the same field.
        dialogList = getAppDataModel()?.contactUsDialog
        setTextViews(dialogList)
        initReference()
    }
}
