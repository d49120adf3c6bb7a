/*
 * Base RecyclerView adapter over a nullable list: subclasses create holders and bind rows, and
 * this class resolves the model for each position. Its inner holder sets itself as click listener
 * on every view in its views list and forwards clicks to the one listener set through
 * setOnAdapterClick.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import java.util.ArrayList

abstract class GeneralAdapter<DataModel, BINGING_ROW: ViewBinding>(var arrayList: ArrayList<DataModel>?):
RecyclerView.Adapter<GeneralAdapter<DataModel,BINGING_ROW>.CustomViewHolder>() {

    val TAG = "GeneralAdapter"


    fun interface OnAdapterClick {
        fun onViewClicked(view: View?, position: Int)
    }

    private var onAdapterClick: OnAdapterClick? = null

    fun setOnAdapterClick(onAdapterClick: OnAdapterClick?){
        this.onAdapterClick = onAdapterClick
    }
    
    inner class CustomViewHolder(var binding: BINGING_ROW, 
                                 var viewsList: ArrayList<View>?):
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            viewsList?.forEach {
                it.setOnClickListener(this@CustomViewHolder)
            }
        }

        override fun onClick(v: View) {
            if (onAdapterClick!=null){
                val count = arrayList?.size?:0
                // The position is wrapped into the list size before it is reported, so with 5
                // items a layoutPosition of 7 reports 2.
                val item = layoutPosition%count
                onAdapterClick?.onViewClicked(v,item)
            }
        }

    }

    /**
     * Swaps the list without notifying the RecyclerView, so callers must trigger a notify call
     * themselves for rows to refresh.
     */
    fun updateAdapter(arrayList: ArrayList<DataModel>){
        this.arrayList = arrayList
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
    GeneralAdapter<DataModel,BINGING_ROW>.CustomViewHolder

    abstract fun onBind(holder: CustomViewHolder, position: Int, model: DataModel?)

    override fun getItemCount(): Int {
        return  arrayList?.size?:0
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val count = arrayList?.size?:0
        var model: DataModel? = null
        // Positions outside the list pass a null model, so onBind implementations must handle
        // null.
        if (position in 0..(count - 1)){
            model = arrayList?.get(position)
        }
        onBind(holder, position, model)
    }


    fun getList(): ArrayList<DataModel>?{
        return arrayList
    }

}
