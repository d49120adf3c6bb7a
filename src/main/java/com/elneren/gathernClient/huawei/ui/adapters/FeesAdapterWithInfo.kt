/*
 * Binds fee rows on top of the loader-aware base adapter, which calls onBind only for non-null
 * items. Each row shows a title, a colored label, an amount and an optional description. Expanded
 * state lives on each item: expand and collapse set every item's flag and the adapter-wide
 * isExpanded, then redraw all rows, and onBind reads the item's own flag to show or hide its
 * description. An optional text view passed at construction has its visibility set once from the
 * initial list, or is hidden when there is no list.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ServicesRowWithInfoBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FeesModelItem
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.helper.collapseVisibility
import com.elneren.gathernClient.huawei.helper.shapeTransColor
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView

import java.util.ArrayList

/**
 * The incoming list has a covariant element type and is cast to the invariant type the base
 * adapter needs, and the suppression covers that unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
class FeesAdapterWithInfo(private var mList: ArrayList<out FeesModelItem?>?,
                          private val mTextView: MyTextView? = null): GeneralAdapterWithLoader<FeesModelItem, ServicesRowWithInfoBinding>(mList as ArrayList<FeesModelItem?>?) {

    init {
        mTextView?.visibility = if (mList != null) (mList as ArrayList<FeesModelItem?>).collapseVisibility() else View.GONE
    }


    /**
     * Mirrors the last expand or collapse call for the whole adapter, while rows are drawn from
     * each item's own flag.
     */
    var isExpanded = false
    fun collapse(){
       mList?.forEach {
           it?.isExpanded = false
       }
        isExpanded = false
        notifyDataSetChanged()
    }

    fun expand(){
        mList?.forEach {
            it?.isExpanded = true
        }
        isExpanded = true
        notifyDataSetChanged()
    }

    override fun mOnCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder<ServicesRowWithInfoBinding> {
        val context = parent.context
        val binding = ServicesRowWithInfoBinding.inflate(Inflater(context),parent,false)
        val viewsList: ArrayList<View> = ArrayList<View>()
        return CustomViewHolder(binding,viewsList)
    }

    override fun onBind(
        holder: CustomViewHolder<ServicesRowWithInfoBinding>,
        position: Int,
        model: FeesModelItem?
    ) {

        // discount value always in red if id = 0
        model?.isDiscount = model?.id == 0

        // service title
        holder.binding.titleTv.text = model?.title


        holder.binding.labelTv.background = shapeTransColor(color = model?.labelColor, radius = 10f, opacity = "15")

        //label Color
        model?.labelColor?.let {
            // Color.parseColor throws on strings it cannot read, and catching it here lets the
            // rest of the row still bind.
            try {
                holder.binding.labelTv.setTextColor(Color.parseColor(it))
            }catch (e: Exception) { e.printStackTrace()}
        }

        // service label
        holder.binding.labelTv.text = model?.labelValue
        // service value
        var amountValue = model?.amountValue?:""
        holder.binding.valueTv.text = amountValue
        // description
        holder.binding.descriptionTv.text = model?.description

        // handle expand data visibility
        val descriptionVisibility =
            if (model?.isExpanded == true && !model.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        holder.binding.descriptionTv.visibility = descriptionVisibility

        // Both amount texts are reset to black on every bind because holders are recycled, so a
        // view that turned red for a discount item would otherwise stay red for a regular one.
        App.application?.resources?.let {
            holder.binding.valueTv.setTextColor(ResourcesCompat.getColor(it, R.color.textBlackColor, null))
            holder.binding.srTv.setTextColor(ResourcesCompat.getColor(it, R.color.textBlackColor, null))
        }
        if (model?.isDiscount == true){
            holder.binding.valueTv.text = amountValue
            App.application?.resources?.let {
                val color = ResourcesCompat.getColor(it, R.color.myRed, null)
                holder.binding.valueTv.setTextColor(color)
                holder.binding.srTv.setTextColor(color)
            }
        }
    }
}
