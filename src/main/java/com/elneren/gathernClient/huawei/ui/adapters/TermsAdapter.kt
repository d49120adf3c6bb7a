/*
 * Shows a list of condition strings, one text row each, by extending GeneralAdapter, whose onBind
 * receives each row's string; a null string leaves that row's text empty.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elneren.gathernClient.databinding.TermsRowBinding

class TermsAdapter (reserveConditions: ArrayList<String>?): GeneralAdapter<String, TermsRowBinding>(reserveConditions){
    override fun onBind(holder: CustomViewHolder, position: Int, model: String?) {
        holder.binding.termsTv.text = model
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding:TermsRowBinding = TermsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding, null)
    }

}
