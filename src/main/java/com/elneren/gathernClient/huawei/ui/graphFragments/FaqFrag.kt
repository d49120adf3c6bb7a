/*
 * Shows a paged, searchable FAQ list. Each page comes from the "faqs" endpoint and is parsed into
 * FaqClass entries in one shared list, which the inner Adapter shows as rows whose answer expands
 * or collapses on tap. The first request runs from onCreateView behind a shimmer. Later pages are
 * requested by the scroll listener, which appends a null entry that the adapter shows as a loading
 * row until the response removes it. A search field that opens and closes with animations
 * highlights every match of the typed text in questions and answers. The flags isLoading, isBack
 * and isAnimationRunning coordinate these paths.
 */
package com.elneren.gathernClient.huawei.ui.graphFragments

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentFaqBinding
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.safeNavBack
import com.elneren.gathernClient.huawei.helper.setDarkStatusBarColor
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.fragments.BaseFragment
import org.json.JSONException
import org.json.JSONObject

class FaqFrag : BaseFragment() {
    /**
     * True while the back control leaves the screen; startSearchAnim clears it so MyHandler.back
     * closes the search instead, and stopSearchAnim sets it again.
     */
    private var isBack = true
    private val TAG = "NewTermsAndPrivacyTag"
    /**
     * Same list instance the Adapter reads, so every add or remove here must be followed by an
     * adapter notification; a null entry marks the loading row at the end during a page request.
     */
    private val arrayList = ArrayList<FaqClass?>()
    private var adapter: Adapter? = null
    /**
     * Set from the latest response: true only when its "_links" object contains a "next" key.
     */
    private var hasNext = false
    /**
     * Blocks the scroll listener from requesting another page; it is reset only after a later page
     * arrives, so once hasNext is false it stays true and paging stops.
     */
    private var isLoading = false
    /**
     * 1-based page number sent in the request; page 1 also decides whether the adapter is created
     * and whether the first item starts expanded.
     */
    private var pageIndex = 1
    /**
     * Null when the fragment has no activity at creation.
     */
    private var g: Globals? = null
    /**
     * Duration in milliseconds of the search field's opening scale animation.
     */
    private val INTERVAL = 300
    /**
     * True while the search field is closing, so clearing its text does not make the text watcher
     * run the highlighting a second time.
     */
    private var isAnimationRunning = false
    private var binding:FragmentFaqBinding?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setDarkStatusBarColor(activity)
        binding = FragmentFaqBinding.inflate(layoutInflater, container, false)
        // Hands the layout binding the MyHandler whose back and startSearch methods switch between
        // navigation and search.
        binding?.myHandler = MyHandler()

        g = activity?.let { Globals(it) }


        // The watcher is attached before any data exists; highlightString over an empty list does
        // nothing.
        submitSearch()
        startLoading()

        // Requests page 1; the adapter is only created once this response arrives.
        getDataFromServer()

        return binding?.root
    }


    private fun getDataFromServer() {
        // Example: pageIndex 3 gives "faqs?page=3".
        val api = "faqs?page=$pageIndex"
        Connect.getInstance().api(api).callJson { response, _ ->
                stopLoading()
                // New entries are appended after the null placeholder added by loadMore, so
                // removing the placeholder next leaves them in order.
                updateList(response.toString())

                if (pageIndex == 1) {
                    initAdapter()
                } else {
                    // Remove the loading placeholder once the next page has arrived
                    Handler().post {
                        // Searches for the first null entry, removes only that one and stops; with
                        // no null present nothing is removed.
                        val size = arrayList.size
                        for (i in 0 until size) {
                            if (arrayList[i] == null) {
                                arrayList.removeAt(i)
                                adapter?.notifyItemRemoved(i)
                                adapter?.notifyItemRangeChanged(i, 1)
                                break
                            }
                        }
                        // Refreshes all rows so the appended items appear, then allows the next
                        // page request.
                        adapter?.notifyDataSetChanged()
                        isLoading = false
                    }

                }
        }
    }

    private fun updateList(result: String){
        try {
            val json = JSONObject(result)
            // A missing "_links" object gives null, and null == true is false, so hasNext becomes
            // false.
            hasNext = json.optJSONObject("_links")?.has("next") == true
            // A missing "items" array leaves the list unchanged, as does any JSONException caught
            // below.
            val array = json.optJSONArray("items")

            if (array != null) {
                for (i in 0 until array.length()) {
                    val question = array.optJSONObject(i).optString("quiz")
                    val answer = array.optJSONObject(i).optString("answer")
                    // Only the first item of page 1 starts expanded: with two pages of 5, item 0
                    // of page 1 is selected and the other 9 are collapsed.
                    arrayList.add(FaqClass(question, answer, (i == 0) && (pageIndex == 1)))
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Receives the fragment's own list, so items added by updateList and the placeholder added by
     * loadMore show up once notified.
     */
    inner class Adapter(private val arrayList: List<FaqClass?>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_LOADING = 1

        /**
         * A null entry gets the loading layout; any other entry gets the FAQ row.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                arrayList[position] == null -> {
                    VIEW_TYPE_LOADING
                }
                else -> {
                    VIEW_TYPE_ITEM
                }
            }
        }


        /**
         * Loading rows need no binding, so only item holders are filled.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                initItemRow(holder, position)
            }
        }

        /**
         * Parses the HTML only on the first bind and caches the result in the span fields; after
         * highlightString runs, the cached spans carry its highlights and are shown instead.
         */
        private fun initItemRow(holder: ItemViewHolder, position: Int) {
            val faqClass = arrayList[position]
            if (faqClass?.questionSpan!=null){
                holder.questionTv.text = faqClass.questionSpan
            } else {
                holder.questionTv.text = faqClass?.getQuestion()
                // After the first bind the rendered question is kept as a span, while the stored
                // question stays the server markup.
                faqClass?.questionSpan = SpannableString(holder.questionTv.text)
            }
            if (faqClass?.answerSpan!=null){
                holder.answerTv.text = faqClass.answerSpan
            }else {
                holder.answerTv.text = faqClass?.getAnswer()
                faqClass?.answerSpan = SpannableString(holder.answerTv.text)
            }

            // Selected rows show the answer with the arrow at 0 degrees and primary colours;
            // collapsed rows hide the answer, turn the arrow 180 degrees and use grey and default
            // colours.
            if (faqClass == null || faqClass.isSelected) {
                holder.up_collapse.rotation = 0f
                holder.answerTv.visibility = View.VISIBLE
                holder.questionTv.setTextColor(resources.getColor(R.color.colorPrimary))
                holder.parentLayout.setBackgroundColor(Color.parseColor("#FCFCFC"))
                // When the fragment has no context the tint colour falls back to 0.
                holder.selectedIV.setColorFilter(context?.let { ContextCompat.getColor(it, R.color.colorPrimary) } ?: 0, PorterDuff.Mode.SRC_IN)
                holder.up_collapse.setColorFilter(context?.let { ContextCompat.getColor(it, R.color.colorPrimary) } ?: 0, PorterDuff.Mode.SRC_IN)
            } else {
                holder.up_collapse.rotation = 180f
                holder.answerTv.visibility = View.GONE
                holder.parentLayout.setBackgroundColor(resources.getColor(R.color.mywhite))
                holder.questionTv.setTextColor(resources.getColor(R.color.textBlackColor))
                holder.selectedIV.setColorFilter(context?.let { ContextCompat.getColor(it, R.color.gray_text) } ?: 0, PorterDuff.Mode.SRC_IN)
                holder.up_collapse.setColorFilter(context?.let { ContextCompat.getColor(it, R.color.gray_text) } ?: 0, PorterDuff.Mode.SRC_IN)
            }
        }

        private fun rotateDown(imageView: ImageView) {
            imageView.animate()
                .rotation(180f)
                .setDuration(300)
                .start()
        }

        private fun rotateUp(imageView: ImageView) {
            imageView.animate()
                .rotation(0f)
                .setDuration(300)
                .start()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            // Any view type other than the item type inflates the loading layout.
            viewHolder = if (viewType == VIEW_TYPE_ITEM) {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.faq_row, parent, false)
                ItemViewHolder(view)
            } else {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                LoadingViewHolder(view)
            }
            return viewHolder
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }


        private inner class ItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var selectedIV: ImageView
            var up_collapse: ImageView
            var questionTv: MyTextView
            var answerTv: MyTextView
            var questionLayout: LinearLayout
            var parentLayout: LinearLayout

            init {
                selectedIV = itemView.findViewById(R.id.selectedIV)
                up_collapse = itemView.findViewById(R.id.up_collapse)
                questionTv = itemView.findViewById(R.id.questionTv)
                answerTv = itemView.findViewById(R.id.answerTv)
                questionLayout = itemView.findViewById(R.id.questionLayout)

                parentLayout = itemView.findViewById(R.id.parentLayout)
                itemView.setOnClickListener(this)
            }

            /**
             * Flips the clicked entry's expanded state and rebinds only that row, which reapplies
             * rotation, visibility and colours in initItemRow.
             */
            override fun onClick(v: View) {
                arrayList[layoutPosition]?.isSelected = !arrayList[layoutPosition]?.isSelected!!
                adapter?.notifyItemChanged(layoutPosition)
            }
        }

        private inner class LoadingViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var loadingAnimation: LoadingAnimation

            init {
                loadingAnimation = itemView.findViewById(R.id.loadingAnimation)
            }
        }
    }

    /**
     * The null check means the adapter, layout manager and scroll listener are set up once, even
     * if page 1 is loaded again.
     */
    private fun initAdapter() {
        if (adapter == null) {
            adapter = Adapter(arrayList)
            binding?.faqRv?.adapter = adapter
            binding?.faqRv?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            initScrollListener()
        }
    }

    private fun initScrollListener() {
        binding?.faqRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading) {
                    // Fires when the last row is fully visible and the list has more than 8
                    // entries; for example, with 10 entries a last visible position of 9 triggers
                    // loadMore.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == arrayList.size - 1
                        && arrayList.size > 8
                    ) {
                        loadMore()
                        // Set even when loadMore did nothing because hasNext was false, which
                        // stops further requests.
                        isLoading = true
                    }
                }
            }
        })
    }

    private fun loadMore() {
        if (hasNext) {
            // The page number is incremented before the request so the URL names the next page.
            pageIndex++
            getDataFromServer()

            // The placeholder is appended after the request starts; the response handler removes
            // the first null it finds.
            arrayList.add(null)
            adapter?.notifyItemInserted(arrayList.size - 1)
        }
    }

    private fun startLoading() {
        binding?.shimmerLayout?.visibility = View.VISIBLE

        binding?.shimmerLayout?.startShimmer()
    }

    private fun stopLoading() {
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE

    }

    /**
     * Every edit re-runs highlightString over the whole list unless the close animation is
     * running.
     */
    private fun submitSearch(){
        binding?.searchEt?.mEditText?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!isAnimationRunning) highlightString(s.toString())
            }

        })
    }

    private fun startSearchAnim(){
        // Makes the back control close the search until stopSearchAnim runs.
        isBack = false
        // Scaling from the left edge makes the field grow from left to right.
        binding?.searchEt?.pivotX = 0f
        binding?.searchEt?.background = g?.shapeWhiteRad60()
        binding?.searchEt?.visibility = View.VISIBLE

        val va = ValueAnimator.ofFloat(0f, 1f)
        va.duration = INTERVAL.toLong()
        val interpolator = LinearInterpolator()
        va.interpolator = interpolator
        va.start()
        va.addUpdateListener { animation ->
            val `val` = animation.animatedValue as Float
            binding?.searchEt?.scaleX = `val`
            // Only on the final frame, value 1.0, is the back button swapped for the close icon.
            if (`val` == 1.0f) {
                binding?.back?.visibility = View.GONE
                binding?.closeSearchIv?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Collapses the search field over 250 ms. About 50 ms after its last frame, it restores the
     * back button, hides and clears the field and removes all highlights.
     */
    private fun stopSearchAnim(){
        val myRunnable = Runnable {
            binding?.back?.visibility = View.VISIBLE
            binding?.closeSearchIv?.visibility = View.GONE
            binding?.searchEt?.visibility = View.GONE
            binding?.searchEt?.setText("")
            highlightString("")
            // The flag clears only after setText("") and highlightString(""), so the watcher skips
            // the clearing edit and highlighting runs once, here.
            isAnimationRunning = false
        }
        // Set before the animation starts so the watcher ignores any text change during closing.
        isAnimationRunning = true
        activity?.let { hideKeyboard(it) }
        isBack = true
        binding?.searchEt?.pivotX = 0f

        val va = ValueAnimator.ofFloat(1f, 0f)
        va.duration = 250L
        val interpolator = LinearInterpolator()
        va.interpolator = interpolator
        va.start()
        va.addUpdateListener { animation ->
            val `val` = animation.animatedValue as Float
            binding?.searchEt?.scaleX = `val`
            if (`val` == 0.0f) {
                Handler().postDelayed(myRunnable, 50)
            }
        }
    }

    /**
     * Question and answer are kept as HTML strings, and each getter parses them again on every
     * call. The span fields stay null until the row is first bound or a search has run.
     */
    class FaqClass (private var question:String, private var answer:String, var isSelected: Boolean){
        /**
         * Rendered question with any search highlights; once set, initItemRow shows this in place
         * of the parsed HTML.
         */
        var questionSpan: SpannableString? = null
        var answerSpan: SpannableString? = null

        fun getAnswer(): Spanned {
            return Html.fromHtml(answer)
        }

        fun setAnswer(answer: String) {
            this.answer = answer
        }

        fun getQuestion(): Spanned {
            return Html.fromHtml(question)
        }

        fun setQuestion(question: String) {
            this.question = question
        }

    }

    /**
     * For each entry, reparses the HTML, strips any background spans it carried, and marks every
     * non-overlapping, case-sensitive occurrence of input. An empty input leaves the texts
     * unhighlighted, which is how the search is cleared.
     */
    private fun highlightString(input: String) {
        for (i in arrayList.indices) {
            val question = arrayList[i]?.getQuestion()
            val answer = arrayList[i]?.getAnswer()

            val spannableString = SpannableString(question ?: "")
            val spannableStringAnswer = SpannableString(answer ?: "")


            val backgroundSpans: Array<BackgroundColorSpan> = spannableString.getSpans(
                0,
                spannableString.length,
                BackgroundColorSpan::class.java
            )

            val backgroundSpansAnswer: Array<BackgroundColorSpan> = spannableStringAnswer.getSpans(
                0,
                spannableStringAnswer.length,
                BackgroundColorSpan::class.java
            )

            // Removes background colours that came from the HTML so only search matches are
            // coloured.
            for (span in backgroundSpans) spannableString.removeSpan(span)
            for (span in backgroundSpansAnswer) spannableStringAnswer.removeSpan(span)

            // Example: input "ab" in "abab ab" matches at 0, 2 and 5, since each search resumes at
            // the end of the previous match.
            var indexOfKeyword: Int = spannableString.toString().indexOf(input)
            var indexOfKeywordAnswer: Int = spannableStringAnswer.toString().indexOf(input)

            while (input.isNotEmpty() && indexOfKeyword >= 0) {
                // Draw background here with indexOfKeyword as start and indexOfKeyword + input.length() as end
                spannableString.setSpan(
                    BackgroundColorSpan(Color.parseColor("#F1FFC9")),
                    indexOfKeyword,
                    indexOfKeyword + input.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Find the next occurrence of input after the current match
                indexOfKeyword = spannableString.toString()
                    .indexOf(input, indexOfKeyword + input.length)
            }

            while (input.isNotEmpty() && indexOfKeywordAnswer >= 0) {
                // Draw background here with indexOfKeywordAnswer as start and indexOfKeywordAnswer + input.length() as end
                spannableStringAnswer.setSpan(
                    BackgroundColorSpan(Color.parseColor("#F1FFC9")),
                    indexOfKeywordAnswer,
                    indexOfKeywordAnswer + input.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Find the next occurrence of input after the current match
                indexOfKeywordAnswer = spannableStringAnswer.toString()
                    .indexOf(input, indexOfKeywordAnswer + input.length)
            }

            // Null placeholder entries ignore these assignments, but their row is still notified.
            arrayList[i]?.questionSpan = spannableString
            arrayList[i]?.answerSpan = spannableStringAnswer
            adapter?.notifyItemChanged(i)
        }
    }


    inner class MyHandler {
        fun back(view: View?) {
            // Navigates back only when the search is closed; otherwise the same control closes the
            // search.
            if (isBack)
                safeNavBack(activity, view)

            else
                stopSearchAnim()
        }
        fun startSearch(view: View?) {
            startSearchAnim()
        }

    }

    companion object {
        /**
         * Uses the focused view's window token, or a new unattached View when nothing has focus; a
         * NullPointerException is printed and ignored.
         */
        fun hideKeyboard(activity: Activity) {
            try {
                val inputMethodManager: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    (activity.currentFocus ?: View(activity)).windowToken,
                    0
                )
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

}
