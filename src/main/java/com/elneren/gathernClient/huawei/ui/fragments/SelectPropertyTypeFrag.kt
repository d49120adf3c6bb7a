/*
 * Shows a fixed list of property categories and lets the user pick one or more of them, where the
 * first row stands for all types. The list lives in the companion object, so every instance and
 * the adapter share the same objects. initList rebuilds it on view creation and on resume, taking
 * each row's checked state from App.homeCachedData. Row taps flip the checks and keep the "all"
 * row apart from the specific rows, then refresh the rows, the subtitle and the continue button.
 * Continue writes the chosen ids into App.homeCachedData and moves the ViewPagerStack forward,
 * while back clears the list and moves it back.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentSelectPropertyTypeBinding
import com.elneren.gathernClient.databinding.PropertyItemRowBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionSpecifyUnitType
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.screenSelectUnitType
import com.elneren.gathernClient.huawei.interfaces.ViewPagerStack
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapter
import com.squareup.picasso.Picasso
import java.util.Arrays

@SuppressLint("UseRequireInsteadOfGet")
class SelectPropertyTypeFrag : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView. Every use goes through a safe call, so code that runs before inflation
     * does nothing.
     */
    var binding: FragmentSelectPropertyTypeBinding? = null
    private var adapter: PropertyAdapter? = null
    private var globals: Globals? = null

    /**
     * Supplied by setViewPagerStack. Until then, back, next and setOnDrag are skipped by the safe
     * calls.
     */
    private var viewPagerStack: ViewPagerStack? = null

    private val TAG = "SelectPropertyTag"
    /**
     * Read from the arguments in onCreateView. Only true adds the event name to the subtitle, so
     * null counts as false.
     */
    private var isFromEvent: Boolean? = null
    private var source = ""

    /**
     * isChecked is changed in place by the click handler, and propertyIds are the type ids merged
     * into the cache on continue.
     */
    class PropertyClass(
        var propertyName: String,
        var propertyIds: IntArray?,
        var propertyImgResId: Int,
        var isChecked: Boolean //false-> not selected , true => selected by default
    )

    companion object {
        /**
         * Shared by all instances. PropertyAdapter holds this same object, so changes show after
         * notifyDataSetChanged without handing the adapter a new list.
         */
        val propertyTypeList = ArrayList<PropertyClass>()
        /**
         * Set to true on continue and never reset in this class.
         */
        var isEdited = false

        private const val keyIsFromEvent = "keyIsFromEvent"
        private const val keySource = "keySource"

        @JvmStatic
        fun newInstance(isFromEvent: Boolean = false, source : String) =
            SelectPropertyTypeFrag().apply {
                arguments = Bundle().apply {
                    putBoolean(keyIsFromEvent, isFromEvent)
                    putString(keySource, source)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        isFromEvent = arguments?.getBoolean(keyIsFromEvent)
        source = arguments?.getString(keySource) ?: ""

        binding = FragmentSelectPropertyTypeBinding.inflate(inflater, container, false)


        context?.let {
            globals = Globals(it)
        }

        // The list may still be empty here, or hold another instance's rows. On an empty list
        // validateBtn changes nothing.
        validateBtn()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // Rebuilding the list resets every check to the cached preselection each time the page
        // resumes.
        initList()

        binding?.root?.requestFocus()
        adapter?.notifyDataSetChanged()
        setSubTitle()

        validateBtn()
        viewPagerStack?.setOnDrag(true)

        Globals.hideKeyboard(activity, view)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()
        initViews()
        initAdapter()
        screenSelectUnitType(source)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Globals.hideKeyboard(activity, view)
    }

    /**
     * Example: if the "all" row is checked, the title is only its name. If the rows at positions 1
     * and 3 are checked, the title is their two names joined by a comma. The result is also stored
     * as the cached propertyName.
     */
    private fun setSubTitle() {

        var title = ""

        if (propertyTypeList.size > 0) {
            if (propertyTypeList[0].isChecked) { // if check all
                title = propertyTypeList[0].propertyName
            } else {
                for (property in propertyTypeList) {
                    if (property.isChecked) {
                        val separator = if (title.isNotEmpty()) {
                            ","
                        } else {
                            ""
                        }
                        title += separator + property.propertyName
                    }
                }
            }
        }

        App.homeCachedData.propertyName = title

        val subTitle = if (isFromEvent == true) {
            "${App.homeCachedData.cityName} - ${App.homeCachedData.eventName} - $title"
        } else {
            "${App.homeCachedData.cityName} - $title"
        }
        binding?.subTitleTv?.text = subTitle

    }

    /**
     * check enable or disable selected button
     */
    private fun validateBtn() {

        // Enables the button at the first checked row and returns. Each unchecked row before that
        // disables it, so a list with no checks ends disabled and an empty list leaves it as it
        // was.
        for (property in propertyTypeList) {
            if (property.isChecked) {
                enableBtn()
                return
            } else {
                disableBtn()
            }
        }
    }

    fun setViewPagerStack(viewPagerStack: ViewPagerStack) {
        this.viewPagerStack = viewPagerStack
    }


    private fun initViews() {
        binding?.imgBack?.setOnClickListener(this)
        binding?.continueTv?.setOnClickListener(this)
        binding?.clearBtn?.setOnClickListener(this)
    }


    private fun initAdapter() {
        adapter = PropertyAdapter(propertyTypeList)
        binding?.propertyRv?.adapter = adapter

        // A tap on position 0 unchecks every row if "all" was already checked, and otherwise
        // leaves only "all" checked. Any other tap flips that row and unchecks "all". So "all" and
        // specific rows are never checked together.
        adapter?.setOnAdapterClick(object : GeneralAdapter.OnAdapterClick { override fun onViewClicked(view: View?, pos: Int) {

            if (propertyTypeList.size == 0) {
                return
            }

                if (pos == 0) {
                    if (propertyTypeList[0].isChecked) {
                        for (property in propertyTypeList) {
                            property.isChecked = false
                        }
                    } else {
                        actionSpecifyUnitType("[1,2,3,4,5,6,7,8]")
                        for (property in propertyTypeList) {
                            property.isChecked = false
                        }

                        propertyTypeList[0].isChecked = true
                    }

                } else {
                    // Assumes pos is one of the five indices built by initList.
                    val item = propertyTypeList[pos]
                    item.isChecked =
                        !propertyTypeList[pos].isChecked
                    propertyTypeList[0].isChecked = false

                    // Arrays.toString of the villas row's ids gives "[6, 7, 8]". This is sent
                    // whether the tap checked the row or unchecked it.
                    actionSpecifyUnitType(Arrays.toString(item.propertyIds))
                }

            adapter?.notifyDataSetChanged()
            setSubTitle()
            validateBtn()
        } })
    }

    private fun disableBtn() {
        logs(TAG, "disableBtn")
        binding?.continueTv?.alpha = 0.5f
        binding?.continueTv?.isEnabled = false
    }

    private fun enableBtn() {
        logs(TAG, "enableBtn")
        binding?.continueTv?.alpha = 1f
        binding?.continueTv?.isEnabled = true
    }


    /**
     * The first entry (id 0) stands for all property types.
     */
    private fun initList() {

        // getString needs an attached context. When detached, the list is left unchanged.
        if (context == null) return

        // Clearing first means each call rebuilds the five rows in the same order, which the click
        // handler and the continue branch rely on.
        propertyTypeList.clear()

        if (propertyTypeList.size == 0) {
            propertyTypeList.add(
                PropertyClass(
                    getString(R.string.allPropertyType),
                    intArrayOf(0),
                    R.drawable.gathern_icon,
                    false
                )
            )

            // At most one of rows 1 to 4 starts checked: the row whose HomePage constant equals
            // the cached preSelectedPropertyType.
            propertyTypeList.add(
                PropertyClass(
                    getString(R.string.villasAndPartment),
                    intArrayOf(6, 7, 8),
                    R.drawable.villa_new,
                    (App.homeCachedData.preSelectedPropertyType == HomePage.HOUSES)
                )
            )
            propertyTypeList.add(
                PropertyClass(
                    getString(R.string.chaletResortRest),
                    intArrayOf(1, 2, 3),
                    R.drawable.chalets_rest_new,
                    (App.homeCachedData.preSelectedPropertyType == HomePage.CHALET_REST)
                )
            )
            propertyTypeList.add(
                PropertyClass(
                    getString(R.string.farms),
                    intArrayOf(4),
                    R.drawable.farms_new,
                    (App.homeCachedData.preSelectedPropertyType == HomePage.FARMS)
                )
            )
            propertyTypeList.add(
                PropertyClass(
                    getString(R.string.camps),
                    intArrayOf(5),
                    R.drawable.camps_new,
                    (App.homeCachedData.preSelectedPropertyType == HomePage.CAMPS)
                )
            )
        }
    }

    override fun onClick(v: View?) {

        if (v == binding?.imgBack) { // back

            // Empties the shared list before returning to the previous page.
            propertyTypeList.clear()
            viewPagerStack?.back()
            App.homeCachedData.print()


        } else if (v == binding?.clearBtn) {
            for (property in propertyTypeList) {
                property.isChecked = false
            }

            adapter?.notifyDataSetChanged()
            // Every row was just unchecked, so the button is disabled directly instead of calling
            // validateBtn.
            disableBtn()
        } else if (v == binding?.continueTv) { // continue

            isEdited = true

            // Indexing row 0 is reached only while continue is enabled, which needs at least one
            // checked row, so the list is populated.
            if (propertyTypeList[0].isChecked) { // if checked first item

                // Id 0 matches the "all" row's ids and stands for every type.
                App.homeCachedData.propertyIds = intArrayOf( 0 )
            }else{
                App.homeCachedData.propertyIds = intArrayOf()
                for (item in propertyTypeList){
                    if (item.isChecked && item.propertyIds != null){

                        // Ids are appended in list order. With the villas and farms rows checked,
                        // the result is [6, 7, 8, 4].
                        App.homeCachedData.propertyIds = App.homeCachedData.propertyIds.plus( item.propertyIds!! )
                    }
                }
            }


            viewPagerStack?.next()
            App.homeCachedData.print()

        }
    }

    /**
     * Binds rows straight from the list passed in, which is the shared propertyTypeList.
     */
    class PropertyAdapter(
        arrayList: ArrayList<PropertyClass>
    ) : GeneralAdapter<PropertyClass, PropertyItemRowBinding>(arrayList) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CustomViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = PropertyItemRowBinding.inflate(inflater, parent, false)
            val views = ArrayList<View>()
            // The row root is the only view passed to CustomViewHolder.
            views.add(binding.root)
            return CustomViewHolder(binding, views)
        }

        override fun onBind(
            holder: CustomViewHolder,
            position: Int,
            model: PropertyClass?
        ) {

            holder.binding.propertyNameTv.text = model?.propertyName

            // The done mark shows only for a checked row, and a null model hides it.
            holder.binding.imgDone.visibility =
                if (model != null && model.isChecked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            try {
                // A null model falls back to resource id 0. Any exception is printed and the image
                // is left as it was.
                Picasso.get().load(model?.propertyImgResId ?: 0)
                    .into(holder.binding.propertyImg)
            }catch (e: Exception){
                e.printStackTrace()
            }

        }

    }


}
