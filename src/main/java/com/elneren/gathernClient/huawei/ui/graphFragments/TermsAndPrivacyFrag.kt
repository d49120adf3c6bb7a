/*
 * Shows a terms or privacy page loaded from the server, with in-page search highlighting. The page
 * is picked by the title flag that newInstance stores in the arguments. onCreate reads the flag;
 * onCreateView builds the binding, sets the title, hooks the search watcher, shows the shimmer and
 * sends the request. The response callback hides the shimmer and renders the HTML body. isBack is
 * shared by the search animations and MyHandler.back, so the back button either navigates away or
 * closes the search field.
 */
package com.elneren.gathernClient.huawei.ui.graphFragments

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentTermsAndPrivacyBinding
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.TextViewClickMovement
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.safeNavBack
import com.elneren.gathernClient.huawei.helper.setDarkStatusBarColor
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.fragments.BaseFragment
import org.json.JSONException

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_TITLE_FLAG = "titleFlag"


/**
 * A simple [Fragment] subclass.
 * Use the [TermsAndPrivacyFrag.newInstance] factory method to
 * create an instance of this fragment.
 */

class TermsAndPrivacyFrag : BaseFragment(), TextViewClickMovement.OnTextViewClickMovementListener {
    /**
     * Every access goes through safe calls, so a null binding turns those steps into no-ops.
     */
    private var binding: FragmentTermsAndPrivacyBinding? = null
    private var globals: Globals? = null
    /**
     * Compared by string equality with TERMS and PRIVACY_POLICY; any other value, including null,
     * matches neither.
     */
    private var titleFlag: String? = null
    private val TAG = "NewTermsAndPrivacyTag"

    companion object {
        val TERMS = "TERMS"
        val PRIVACY_POLICY = "PRIVACY_POLICY"

        @JvmStatic
        fun newInstance(param1: String): TermsAndPrivacyFrag {
            // The flag is kept in the arguments rather than a field because the framework restores
            // fragment arguments when the fragment is recreated.
            val frag = TermsAndPrivacyFrag()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE_FLAG, param1)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDarkStatusBarColor(activity)
        // If the fragment was created without arguments, titleFlag stays null, so no title is set
        // and no known path is chosen.
        arguments?.let {
            titleFlag = it.getString(ARG_TITLE_FLAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsAndPrivacyBinding.inflate(layoutInflater, container, false)
        val handler: MyHandler = MyHandler()
        binding?.myHandler = handler
        // Globals exists only while an activity is attached; otherwise the shape and toast calls
        // that use it are skipped.
        globals = activity?.let { Globals(it) }
        // Order matters: the binding must exist first, and startLoading must run before the
        // request so that stopLoading in the callback has a shimmer to hide.
        initReference()
        submitSearch()
        startLoading()
        getDataFromServer()

        return binding?.root
    }

    /**
     * Maps the flag to an endpoint: TERMS gives "page/terms", PRIVACY_POLICY gives "page/privacy",
     * and anything else gives an empty path.
     */
    private fun getDataFromServer() {
        var path = ""
        if(titleFlag == TERMS) {
            path = "page/terms"
        } else if(titleFlag == PRIVACY_POLICY) {
            path = "page/privacy"
        } else {
            path = ""
        }
        Connect.getInstance()
            .api(path)
            .callJson { obj, error ->
                stopLoading()
                try {
                    // org.json's optString returns an empty string when "body" is missing, so the
                    // page then renders empty.
                    val body = obj.optString("body")

                    binding?.bodyTv?.text = Html.fromHtml(body)

                    // From API 23 the platform LinkMovementMethod handles link taps itself; below
                    // that, TextViewClickMovement reports taps to this fragment through
                    // onLinkClicked.
                    if (Build.VERSION.SDK_INT >= 23){
                        binding?.bodyTv?.setMovementMethod(LinkMovementMethod.getInstance())}
                    else{
                        val mTextViewClickMovement = TextViewClickMovement(this, context)
                        binding?.bodyTv?.setMovementMethod(mTextViewClickMovement)
                    }


                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Copies the current text and strips old BackgroundColorSpans so highlights from the previous
     * query vanish. It then marks every case-sensitive occurrence. Each search resumes after the
     * previous match, so for text "aaaa" and input "aa" the spans cover 0-2 and 2-4 and do not
     * overlap.
     */
    private fun highlightString(input: String, mTextView: MyTextView?) {
        val spannableString = SpannableString(mTextView?.text)
        val spans = spannableString.getSpans(
            0,
            spannableString.length, BackgroundColorSpan::class.java
        )
        for (span in spans) spannableString.removeSpan(span)
        var indexOf: Int = spannableString.toString().indexOf(input)
        // An empty query only clears highlights; indexOf("") would return 0 with a step of zero.
        if (!input.isEmpty()) {
            while (indexOf >= 0) {
                spannableString.setSpan(
                    BackgroundColorSpan(Color.YELLOW), indexOf,
                    input.length + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                indexOf = spannableString.toString()
                    .indexOf(input, indexOf + input.length)
            }
        }
        // Replaces the view's text with the spanned copy.
        mTextView?.text = spannableString
    }


    /**
     * For any other flag, the layout's default title stays.
     */
    private fun initReference() {
        if(titleFlag == TERMS) {
            binding?.pageTitleTv?.text = getString(R.string.terms)           } else if(titleFlag == PRIVACY_POLICY) {
                binding?.pageTitleTv?.text = getString(R.string.privacyPolicy)
            }
    }

    /**
     * The chooser's request code 2323 is the one onActivityResult checks. If no activity can
     * handle the chooser, the exception is recorded to Crashlytics.
     */
    private fun openEmail() {
        try {
            val uri = Uri.parse("mailto:info@mail.example")
            startActivityForResult(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_SENDTO,
                        uri
                    ), getString(R.string.openWith)
                ), 2323
            )
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun startLoading() {
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
    }

    private fun startSearchAnim() {
        // Clearing isBack makes MyHandler.back close the search instead of leaving the screen.
        isBack = false
        // A pivot of 0 makes the scale grow from the left edge.
        binding?.searchEt?.pivotX = 0f
        binding?.searchEt?.background = globals?.shapeWhiteRad60()
        binding?.searchEt?.visibility = View.VISIBLE
        //Anim show
        val animator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)
        animator.setDuration(300)
        animator.setInterpolator(LinearInterpolator())
        animator.start()
        animator.addUpdateListener {
            val value: Float = it.animatedValue as Float
            binding?.searchEt?.scaleX = value
            // Swaps the back button for the close icon only once the animator delivers its end
            // value of 1.
            if (value == 1F) {
                binding?.back?.visibility = View.GONE
                binding?.closeSearchIv?.visibility = View.VISIBLE
            }
        }

    }

    private fun stopLoading() {
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE
    }

    /**
     * True while the search field is closed; read by MyHandler.back and flipped by the two search
     * animations.
     */
    private var isBack = true

    /**
     * Hides the keyboard and empties the field, then shrinks the field from 1 to 0 over 300 ms. At
     * 0 it restores the back button and hides both the close icon and the field.
     */
    private fun stopSearchAnim() {
        activity?.let { hideKeyboard(it) }
        isBack = true
        binding?.searchEt?.setText("")
        binding?.searchEt?.pivotX = 0f
        //Anim hide
        val animator: ValueAnimator = ValueAnimator.ofFloat(1F, 0F)
        animator.setDuration(300)
        animator.setInterpolator(LinearInterpolator())
        animator.start()
        animator.addUpdateListener {
            val value: Float = it.animatedValue as Float
            binding?.searchEt?.scaleX = value
            if (value == 0F) {
                binding?.back?.visibility = View.VISIBLE
                binding?.closeSearchIv?.visibility = View.GONE
                binding?.searchEt?.visibility = View.GONE
            }
        }
    }


    /**
     * Set on the binding as myHandler so the layout can call these methods.
     */
    inner class MyHandler {
        fun back(view: View?) {
            if (isBack) {
                safeNavBack(activity, view)
            } else {
                stopSearchAnim()
            }
        }

        fun startSearch(view: View?) {
            startSearchAnim()
        }

    }

    /**
     * Uses the focused view's window token; with nothing focused the token is null.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view: View? = activity.currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Only reached through TextViewClickMovement. The mail link text opens the email chooser. Any
     * other text of exactly four characters opens a fixed contact page in the default handler for
     * https links, and all other text is ignored.
     */
    override fun onLinkClicked(linkText: String, linkType: TextViewClickMovement.LinkType?) {
        if (linkText == "info@mail.example") {
            openEmail()
        } else if (linkText.length == 4) {
            try {
                val viewIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://")
                )
                // Finds the default handler for https; if none exists, packageName is null and
                // setPackage(null) leaves the intent unrestricted.
                val resolveInfo = activity?.packageManager?.resolveActivity(
                    viewIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                val packageName = resolveInfo?.activityInfo?.packageName
                val urlIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/contact-us"))
                urlIntent.setPackage(packageName)
                context?.mStartActivity(urlIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Long clicks on links are deliberately ignored.
     */
    override fun onLongClick(text: String?) {

    }

    /**
     * Re-highlights after every edit by rescanning the whole body text with the field's current
     * contents.
     */
    private fun submitSearch() {
        binding?.searchEt?.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                highlightString(s.toString(), binding?.bodyTv)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shows the toast only for the request started by openEmail when it returns RESULT_OK.
        if (requestCode == 2323 && resultCode == Activity.RESULT_OK) {
            globals?.myToast(getString(R.string.successSendMail))
        }
    }

}
