/*
 * Base adapter whose list may hold null entries that act as loading rows. getItemViewType gives 1
 * for real items and 0 for null, onCreateViewHolder builds a LoadingViewHolder for type 0, and
 * onBindViewHolder binds only non-null items. showLoading appends one null placeholder, guarded by
 * isLoaderShown, and hideLoading removes the placeholders and clears the flag, so the two are
 * called in pairs around a page load.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.elneren.gathernClient.huawei.ui.customViews.LoadingViewHolder

import java.util.ArrayList

abstract class GeneralAdapterWithLoader<DataModel, BINGING_ROW: ViewBinding>(private var mList: ArrayList<DataModel?>?):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeItem = 1

    val TAG = "GeneralAdapter"


    fun interface OnAdapterClick {
        fun onViewClicked(view: View?, position: Int)
    }

    private var onAdapterClick: OnAdapterClick? = null

    fun setOnAdapterClick(onAdapterClick: OnAdapterClick?){
        this.onAdapterClick = onAdapterClick
    }


    fun setList(arrayList: ArrayList<DataModel?>?){
        this.mList = arrayList
        notifyDataSetChanged()
    }

    abstract fun mOnCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder<BINGING_ROW>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return if (viewTypeItem == viewType){
            val holder = mOnCreateViewHolder(parent, viewType)
            // Each holder copies the listener that is current when it is created, so setting a new
            // listener later does not reach holders that already exist.
            holder.onAdapterClick = onAdapterClick
            holder
        }
        else{
            LoadingViewHolder(parent)
        }
    }

    abstract fun onBind(holder: CustomViewHolder<BINGING_ROW>, position: Int, model: DataModel?)

    override fun getItemCount(): Int {
        return  mList?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mList?.get(position)
        if (model != null){
            if (holder is CustomViewHolder<*>){
                onBind(holder as CustomViewHolder<BINGING_ROW>, position, model)
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (mList?.get(position)!=null) viewTypeItem else 0
    }


    /**
     * Keeps showLoading from adding a second placeholder before hideLoading runs.
     */
    private var isLoaderShown = false
    fun showLoading(){
        try {
            if (isLoaderShown){
                return
            }
            isLoaderShown = true
            mList?.add(null)
            mList?:return
            // Announces only the new last row: 10 items become 11, and index 10 is reported as
            // inserted.
            notifyItemInserted(mList!!.size - 1)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun hideLoading(){
        try {
            mList?:return
            // iterate over a copy so removing the loader does not break the iteration
            mList?.toList()?.forEach {
                if (it==null){
                    mList?:return
                    // indexOf(null) finds the first remaining null, which is the one removed in
                    // this pass, so each removal notifies its current index.
                    val position = mList?.indexOf(it)?:0
                    mList?.remove(it)
                    notifyItemRemoved(position)
                }
            }
            isLoaderShown = false
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    fun getList(): ArrayList<DataModel?>?{
        return mList
    }

    /**
     * New items go after everything already in the list, including a loader placeholder, so
     * hideLoading should run first to keep the loader from sitting between pages.
     */
    fun appendToAdapter(newList: ArrayList<DataModel?>?){
        if (newList!=null){
            mList?.addAll(newList)
        }
        notifyDataSetChanged()
    }

}
