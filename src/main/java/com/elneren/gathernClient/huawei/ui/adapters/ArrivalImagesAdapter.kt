/*
 * Shows arrival images from a list of URLs. Picasso loads each one into an item view, and the view
 * is dimmed unless isCheckInToday is true. A listener is notified once, when the image at the last
 * list position has finished loading, whether it succeeded or failed. The list is cast to nullable
 * elements so it can be handed to the loader-capable base adapter.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.gathernClient.databinding.ArrivalImageItemBinding
import com.elneren.gathernClient.huawei.helper.logs
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

@Suppress("UNCHECKED_CAST")
class ArrivalImagesAdapter(
    private val urlsList: ArrayList<String>?, private val isCheckInToday: Boolean?
) : GeneralAdapterWithLoader<String, ArrivalImageItemBinding>(urlsList as ArrayList<String?>?) {
    interface OnImageCompleteLoaded {
        fun onComplete()
    }

    val tag = "ArrivalImagesAdapter"
    var onImageCompleteLoaded: OnImageCompleteLoaded? = null

    override fun mOnCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CustomViewHolder<ArrivalImageItemBinding> {
        val binding = ArrivalImageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomViewHolder(
            binding, arrayListOf<View>().apply { add(binding.root) })
    }

    override fun onBind(holder: CustomViewHolder<ArrivalImageItemBinding>, position: Int, model: String?) {
        try {
            // Both false and null give the dimmed 0.2 alpha; only true shows the image at full
            // opacity.
            val alpha = if (isCheckInToday != true) 0.2f else 1f
            holder.binding.arrivalImg.alpha = alpha
            Picasso.get().load(model).into(holder.binding.arrivalImg, object : Callback {
                override fun onError(e: java.lang.Exception?) {
                    logs(tag, "onError")
                    // Only the load of the last position triggers the callback, not the loads of
                    // every image, and loads may finish out of order. With a null list the target
                    // is -1, which no position matches. Clearing the listener makes it fire at
                    // most once.
                    if (position == (urlsList?.size ?: 0) - 1) {
                        onImageCompleteLoaded?.onComplete()
                        onImageCompleteLoaded = null
                    }
                }

                override fun onSuccess() {
                    logs(tag, "onSuccess")
                    // Success uses the same last-position rule as onError, so the listener fires
                    // however the final image ends.
                    if (position == (urlsList?.size ?: 0) - 1) {
                        onImageCompleteLoaded?.onComplete()
                        onImageCompleteLoaded = null
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
