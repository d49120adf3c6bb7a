/*
 * onCreate reads the unit id extra and parses the cached unit JSON into a UnitModel once. A parse
 * failure leaves model null, and every field on the screen then shows empty. setViews only reads
 * that model. contactHost disables the button while the request runs. On success it passes the
 * answer's chat fields to openChatRoom and finishes; any other answer shows its message or a
 * connection error.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.os.Bundle
import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.AddContactBinding
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.openChatRoom
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.ui.adapters.TermsAdapter
import com.squareup.picasso.Picasso

/**
 * Contact the host before booking: the unit opened in UnitDetails (its cached result), the host's
 * reply rate and time, the booking terms and the cancel policy. The contact button asks the chat
 * service for the chat with this unit's host (check_chat_users) and opens that chat room.
 */
class AddContact : BaseActivity() {
    private lateinit var binding: AddContactBinding
    private lateinit var g: Globals
    private var model: UnitModel? = null
    private var unitId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = AddContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        g = Globals(this)
        // A missing extra leaves the id empty, and the empty id is still sent by contactHost.
        unitId = intent.extras?.getString("unit_id") ?: ""
        try {
            // On any parse error model stays null. setViews then sets null texts and an adapter
            // built on null conditions.
            model = Globals.getGson().fromJson(Repository.getUnitResult(), UnitModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setViews()
        binding.contactBtn.setOnClickListener { contactHost() }
    }

    private fun setViews() {
        binding.pageTitle.text = getString(R.string.lbl_call_host)
        binding.title.text = model?.chaletTitle
        binding.checkInTimeTv.text = model?.chalet?.checkInHour
        binding.checkOutTimeTv.text = model?.chalet?.checkOutHour
        binding.responsePercentTv.text = model?.responseRate
        // The hour label is shown even without a value. For example, 3 gives "3 <hour>", and null
        // gives " <hour>".
        binding.responseTimeTv.text = "${model?.avgResponseTime ?: ""} ${getString(R.string.hour)}"
        binding.policyTv.text = model?.chalet?.cancelPolicy
        binding.termsRv.adapter = TermsAdapter(model?.chalet?.reserveConditions)
        try {
            // Picasso throws IllegalArgumentException for an empty path. The catch lets the rest
            // of the screen show without the cover image.
            Picasso.get().load(model?.coverphoto?.thumb).fit().into(binding.unitCoverIV)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loadingRequest.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabling the button stops a second tap from sending another request while the first is
        // pending.
        binding.contactBtn.isEnabled = !isLoading
    }

    private fun contactHost() {
        showLoading(true)
        // The chat uid is the answer: the service finds (or opens) this user's chat with the
        // unit's host.
        Repository.addContact("", unitId) { response, code ->
            showLoading(false)
            // Both an HTTP 200 and success true are required; a 200 with success false takes the
            // toast branch.
            if (code == 200 && response.optBoolean("success")) {
                openChatRoom(
                    this,
                    model?.coverphoto?.thumb,
                    model?.isUnitAvailable,
                    "0",
                    response.optString("chat_uid"),
                    response.optString("provider_id"),
                    response.optString("unit_id", unitId),
                    response.optString("name")
                )
                // Finishing means going back from the chat room skips this screen.
                finish()
            } else {
                // A blank message falls back to the generic connection error text.
                g.myToast(response.optString("message").ifEmpty { getString(R.string.connectionErr) })
            }
        }
    }
}
