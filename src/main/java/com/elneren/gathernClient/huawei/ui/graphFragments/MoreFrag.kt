/*
 * Builds the account menu screen: a profile header, a list of menu rows and the bottom bar.
 * onCreateView inflates the binding, swaps in the bottom bar, sets the update row from the stored
 * app data and starts the profile request. Row clicks all reach onClick, which sends each row to a
 * navigation action, an external intent or a confirmation dialog. The language and logout dialogs
 * run their work only when confirmed, and a language change clears the shared caches before
 * restarting from FirstScreen.
 */
package com.elneren.gathernClient.huawei.ui.graphFragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentMoreBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.ProfileModel
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.HomeCachedData
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.dial
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.hostWithUs
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.myToast
import com.elneren.gathernClient.huawei.helper.openChatWithCs
import com.elneren.gathernClient.huawei.helper.safeNav
import com.elneren.gathernClient.huawei.helper.setLightStatusBarColor
import com.elneren.gathernClient.huawei.helper.setRecentSearchArray
import com.elneren.gathernClient.huawei.helper.toPriceFormat
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.helper.screenViewMore
import com.elneren.gathernClient.huawei.interfaces.CustomRunnable
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationPopup
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationTitleContent
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.fragments.BaseFragment
import com.elneren.gathernClient.huawei.ui.fragments.BottomBarFragment
import com.elneren.gathernClient.huawei.ui.fragments.SelectPropertyTypeFrag

class MoreFrag : BaseFragment(), View.OnClickListener {

	private val TAG = "MoreFragTag"
	/**
	 * Built from the context in onCreateView, so it is null until the view has been created.
	 */
	private var globals: Globals? = null
	private var binding: FragmentMoreBinding? = null
	/**
	 * Starts true, so the update row opens nothing until switchLastUpdate finds a higher server
	 * version.
	 */
	private var isLastUpdate: Boolean = true


	@SuppressLint("SetTextI18n")
	private fun setViews(data: ProfileModel) {
		// The profile names are stored through globals as well as shown, so other screens can read
		// them.
		globals?.setUserData(DbContracts.TableUserData().firstName, data.profile?.firstname)
		globals?.setUserData(DbContracts.TableUserData().lastName, data.profile?.lastname)
		binding?.userNameTv?.text = data.profile?.firstname + " " + data.profile?.lastname

		binding?.moreHeaderPart?.walletBalanceTv?.text = data.wallet.toPriceFormat() + " " + getString(R.string.rial)
		binding?.moreHeaderPart?.blocksCountTv?.text = "0"
		binding?.moreHeaderPart?.reservationCountTv?.text = data.reservations
		// Puts the review count in brackets before the score, so 12 reviews averaging 4.5 read
		// "(12) 10/4.5".
		binding?.moreHeaderPart?.yourRateTv?.text = "(${data.totalReviews}) 10/${data.avgReview.toString()}"
	}

	private fun contactUs() {
		val activity = activity ?: return

		// Dials the client number from the stored app data, or an empty number when no app data is
		// stored.
		val callback = object : CustomRunnable() {
			override fun runWithCallBack(cb: CustomRunnable.OnCompleted?) {
				val clientNumber = getAppDataModel()?.clientNumber ?: ""
				dial(activity, clientNumber)
				cb?.onComplete()
			}
		}

		val runnable = Runnable {
			openChatWithCs(activity)
		}

		// The dialog receives the dial callback and the chat runnable along with the call and chat
		// labels.
		ConfirmationTitleContent(
			activity, getString(R.string.contactSupport), getString(R.string.contactSupportContent), callback, runnable, getString(R.string.call), getString(R.string.chat)
		).show()
	}

	private val isHuawei = com.elneren.gathernClient.huawei.dataModel.Repository.getIsHuawei()

	/**
	 * Matches the clicked view by comparison against each bound row; a view that matches no row
	 * does nothing.
	 */
	override fun onClick(v: View?) {
		if (v == binding?.faqLayout) faq(binding?.faqLayout)
		else if (v == binding?.languageLayout) {
			lang()
		} else if (v == binding?.logoutLayout) {
			logOut()
		} else if (v == binding?.contactUsLayout) {
			contactUs()
		} else if (v == binding?.hostWithUsLayout) {
			context?.hostWithUs()
		} else if (v == binding?.inviteFriendLayout) {
			share()
		} else if (v == binding?.walletLayout) {
			openWallet(binding?.walletLayout)
		} else if (v == binding?.rateUsLayout) {
			rateUs()
		} else if (v == binding?.privacyPolicyLayout) {
			privacyPolicy(binding?.privacyPolicyLayout)
		} else if (v == binding?.paymentMethodLayout) {
			paymentMethods(binding?.paymentMethodLayout)
		} else if (v == binding?.profileLayout) {
			openProfile(binding?.profileLayout)
		} else if (v == binding?.termsLayout) {
			terms(binding?.termsLayout)
		} else if (v == binding?.updateAppLayout) {
			updateApp()
		}
	}

	private fun updateApp() {
		// Opens the store page only when a newer version is known, so the row is inert on an
		// up-to-date install.
		if (!isLastUpdate) {
			val intent = Intent("android.intent.action.VIEW")
			val link = "https://play.google.com/store/apps/details?id=com.elneren.gathernClient"
			intent.data = Uri.parse(link)
			context?.mStartActivity(intent)
		}
	}

	private fun switchLastUpdate() {
		try {
			val appDataModel = getAppDataModel() ?: return
			// Drops the dots so the versions compare as whole numbers: a server value of "9.8.0"
			// becomes 980, which is above 974, so isLastUpdate turns false.
			val androidVersion = appDataModel.androidVersion?.replace("\\.".toRegex(), "")
			val currentVersion = "9.7.4".replace("\\.".toRegex(), "")
			// A missing server version counts as 0, which marks the app as current. A value that
			// is not a number throws, and the catch keeps the previous isLastUpdate.
			isLastUpdate = currentVersion.toInt() >= (androidVersion?.toInt() ?: 0)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// The label and icon are set after the try block, so they still refresh when the
		// comparison fails.
		binding?.versionTv?.text = "V 9.7.4"
		if (isLastUpdate) {
			binding?.updateTV?.visibility = View.GONE
			binding?.updateAppIv?.setImageResource(R.drawable.updated_icon)
		} else {
			binding?.updateTV?.visibility = View.VISIBLE
			binding?.updateAppIv?.setImageResource(R.drawable.refresh)
		}
	}

	/**
	 * The thirteen rows set here are the same thirteen that onClick checks, so a new row needs an
	 * entry in both.
	 */
	private fun setListeners() {
		binding?.faqLayout?.setOnClickListener(this)
		binding?.languageLayout?.setOnClickListener(this)
		binding?.logoutLayout?.setOnClickListener(this)
		binding?.contactUsLayout?.setOnClickListener(this)
		binding?.hostWithUsLayout?.setOnClickListener(this)
		binding?.inviteFriendLayout?.setOnClickListener(this)
		binding?.walletLayout?.setOnClickListener(this)
		binding?.rateUsLayout?.setOnClickListener(this)
		binding?.privacyPolicyLayout?.setOnClickListener(this)
		binding?.paymentMethodLayout?.setOnClickListener(this)
		binding?.profileLayout?.setOnClickListener(this)
		binding?.termsLayout?.setOnClickListener(this)
		binding?.updateAppLayout?.setOnClickListener(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		logs(TAG, "onCreateView")
		setLightStatusBarColor(activity)

		// The binding must exist before the calls below, because each of them writes to views
		// through it.
		binding = FragmentMoreBinding.inflate(layoutInflater, container, false)
		globals = context?.let { Globals(it) }
		setFragment()
		switchLastUpdate()
		updateWallet()
		return binding?.root
	}

	override fun onResume() {
		super.onResume()
		logs(TAG, "onResume")
		// Runs again on resume, so the label and icon stay in step with whatever app data is
		// stored at that moment.
		switchLastUpdate()
	}

	/**
	 * The loader is always hidden, but the content appears only for code 200, so on a failed
	 * request both stay hidden.
	 */
	private fun hideLoading(code: Int) {
		binding?.loadingView?.visibility = View.GONE
		if (code == 200) binding?.maingScroll?.visibility = View.VISIBLE
	}

	private fun showLoading() {
		logs(TAG, "showLoading")
		binding?.loadingView?.visibility = View.VISIBLE
		binding?.maingScroll?.visibility = View.GONE
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setListeners()
	}

	private fun updateWallet() {
		logs(TAG, "updateWallet")
		showLoading()
		// After the result arrives, the header is filled only when a model came back, while
		// screenViewMore runs in both cases.
		com.elneren.gathernClient.huawei.dataModel.Repository.callProfile(object : com.elneren.gathernClient.huawei.dataModel.Repository.RepoResult<ProfileModel> { override fun result(model: ProfileModel?, code: Int) {
			hideLoading(code)
			if (model != null) {
				setViews(model)
			}
			screenViewMore()
		} })
	}

	fun lang() {
		val runnable = Runnable {
			// Switches between "ar" and "en". Any other stored value keeps the language unchanged,
			// but the app still restarts.
			if (globals?.selectedLang() == "ar") {
				globals?.setEn()
			} else if (globals?.selectedLang() == "en") {
				globals?.setArabic()
			}
			restart()
		}
		val title = resources.getString(R.string.toggleLanguage)
		val lable = resources.getString(R.string.confirm)
		val lable2 = resources.getString(R.string.cancelBtn)
		activity?.let {
			ConfirmationPopup(it, title, null, runnable, null, true, true, true, lable, lable2).show()
		}
	}

	@SuppressLint("UnspecifiedImmutableFlag")
	private fun restart() {
		try {
			// Clears the static filters, recent searches, home cache and property type list, so
			// the restarted screens reload their data.
			FilterSheet.emptyAllFilter()
			setRecentSearchArray(arrayListOf())
			App.homeCachedData = HomeCachedData()
			SelectPropertyTypeFrag.propertyTypeList.clear()

			// finishAffinity closes this task's activities, and the two flags then start
			// FirstScreen as the root of a fresh task.
			activity?.finishAffinity()
			val intent = Intent(context, FirstScreen::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
			context?.mStartActivity(intent)
		} catch (e: Exception) {
			e.printStackTrace()
			logs(TAG, "E $e")
		}
	}

	fun share() {
		val shareBody = getString(R.string.gathernText)
		val intent = Intent(Intent.ACTION_SEND)
		intent.type = "text/plain"

		// trimIndent strips the shared indentation, leaving the share text with the store link on
		// the next line.
		intent.putExtra(
			Intent.EXTRA_TEXT, """
     $shareBody
     https://play.google.com/store/apps/details?id=com.elneren.gathernClient
     """.trimIndent()
		)
		context?.mStartActivity(Intent.createChooser(intent, globals?.s(R.string.shareAt)))
	}

	fun rateUs() {
		// The rateUs flag is saved before the store is opened, so it stays set even when no market
		// app can handle the link.
		Pref.getPref().putString("rateUs", "1")

		val uri = Uri.parse("market://details?id=com.elneren.gathernClient")
		val intent = Intent(Intent.ACTION_VIEW, uri)
		try {
			context?.mStartActivity(intent)
		} catch (e: ActivityNotFoundException) {
			myToast("unable to find market app")
		}
	}

	fun terms(view: View?) {
		val bundle = Bundle()
		// Terms and privacy policy go to the same destination and differ only in this titleFlag
		// value.
		bundle.putString("titleFlag", TermsAndPrivacyFrag.TERMS)
		if (view != null) view.safeNav(R.id.action_moreFrag_to_termsAndPrivacyFrag, bundle)
	}

	fun faq(view: View?) {
		if (view != null) view.safeNav(R.id.action_moreFrag_to_faqFrag, null)
	}

	private fun logOut() {
		val runnable = Runnable {
			// signOut runs only when the dialog is confirmed.
			globals?.signOut()
		}
		val title = getString(R.string.confirmLogout)
		activity?.let { ConfirmationPopup(it, title, null, runnable, null, true, true, true, "", "").show() }
		"action_open_log_out".trigger()
	}

	fun openWallet(v: View?) {
		if (v != null) v.safeNav(R.id.walletFragment, null)
	}

	fun openProfile(view: View?) {
		if (view != null) view.safeNav(R.id.action_moreFrag_to_profileFrag, null)
	}

	private fun privacyPolicy(view: View?) {
		val bundle = Bundle()
		bundle.putString("titleFlag", TermsAndPrivacyFrag.PRIVACY_POLICY)
		if (view != null) view.safeNav(R.id.action_moreFrag_to_termsAndPrivacyFrag, bundle)
	}

	private fun paymentMethods(view: View?) {
		if (view != null) view.safeNav(R.id.action_moreFrag_to_savedCardsFrag, null)
	}

	private fun setFragment() {
		// Each call replaces the bottom bar container with a new BottomBarFragment, so this
		// happens again every time the view is created.
		val bottomBarFragment = BottomBarFragment()
		val transaction = activity?.supportFragmentManager?.beginTransaction()
		transaction?.replace(R.id.fragmentBottomBar, bottomBarFragment)
		transaction?.commit()
	}
}
