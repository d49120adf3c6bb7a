/*
 * Row holder for a RecyclerView that inflates the loading item layout against the given parent
 * without attaching it, as RecyclerView requires.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.databinding.ItemLoadingBinding

class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(
    parent.context), parent, false).root)
