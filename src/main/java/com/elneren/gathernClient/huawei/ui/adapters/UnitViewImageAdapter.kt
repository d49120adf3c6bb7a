/*
 * Shows a unit's gallery in a staggered grid where the first tile spans every column.
 * onBindViewHolder loads each thumbnail with Picasso. When the load succeeds, video tiles get a
 * dim overlay and play button. When it fails, the entry is dropped from galleryList. Tapping a
 * video tile downloads the file on a background thread through Globals.createFileFromStream, then
 * hands it to an external viewer with startFileActivity on the UI thread. Tapping any other tile
 * forwards the position and the current list to the OnEntryClickListener registered with
 * setmOnEntryClickListener.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.UnitImagesBinding
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.getFileUri
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.myToast
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.File
import java.io.InputStream
import java.net.URL

class UnitViewImageAdapter(val galleryList: ArrayList<UnitModel.Gallery>, private val activity: Activity) :
    RecyclerView.Adapter<UnitViewImageAdapter.BannerHolder>() {
    /**
     * Stays null until setmOnEntryClickListener is called; while it is null, taps on image tiles
     * do nothing.
     */
    private var mOnEntryClickListener: OnEntryClickListener? = null
    /**
     * Tag passed to logs for the image-load and download messages.
     */
    internal val TAG = "UnitImagesViewModelAdapter"

    interface OnEntryClickListener {
        fun onEntryClick(view: View?, position: Int, currentList: ArrayList<UnitModel.Gallery>)
    }

    inner class BannerHolder(val bind: UnitImagesBinding) :
        RecyclerView.ViewHolder(bind.root),
        View.OnClickListener {
        /**
         * layoutPosition is the tile's index in the current layout, and that index is used against
         * galleryList.
         */
        override fun onClick(v: View) {
            val gallery = galleryList[layoutPosition]
            if (gallery?.isVideo == true) {
                // The loader goes to createFileFromStream and is dismissed on the UI thread after
                // either success or an exception.
                val defaultLoader = DefaultLoader(activity, null)
                val videoUrl = gallery.videoUrl ?: return
                // Download the video on a background thread, then open it with an external viewer
                val updaterThread = object : Thread() {
                    override fun run() {
                        try {
                            // The URL's last path segment becomes the file name. A URL ending in
                            // "/videos/clip.mp4" gives "clip.mp4", and a URL with no path segment
                            // ends the thread without downloading.
                            val uriStringValues =
                                Uri.parse(videoUrl).lastPathSegment
                                    ?: return
                            // The network read must stay off the main thread, which is why the
                            // whole download runs inside this Thread.
                            val `in`: InputStream = URL(videoUrl).openStream()
                            logs(TAG, "size " + `in`.available())
                            val file = Globals.createFileFromStream(`in`, uriStringValues, activity, null, defaultLoader)
                            // A null file leaves everything on screen unchanged; only a non-null
                            // file is opened, and only back on the UI thread.
                            file?.let {
                                activity.runOnUiThread {
                                    defaultLoader.dismiss()
                                    startFileActivity(it)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.runOnUiThread {
                                defaultLoader.dismiss()
                                // Shows the localized connection error with the exception text on
                                // the next line.
                                val err = activity.getString(R.string.connectionErr) + "\n" + e
                                myToast(err)
                            }
                        }
                    }
                }
                updaterThread.start()
            } else {
                mOnEntryClickListener?.onEntryClick(v, layoutPosition, galleryList)
            }
        }

        init {
            bind.root.setOnClickListener(this)
        }
    }

    private fun startFileActivity(file: File) {
        try {
            file.toURI()
            val intent = Intent(Intent.ACTION_VIEW)
            // getFileUri turns the file into a URI for the intent. FLAG_GRANT_READ_URI_PERMISSION
            // lets the receiving app read it.
            intent.data = activity.getFileUri(file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.mStartActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val err = e.toString()
            myToast(err)
        }
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val gallery = galleryList[position]
        val params = holder.itemView.layoutParams
        // Copies the existing params into staggered-grid params so that isFullSpan can be set.
        // Only position 0 spans the full width.
        val staggeredLp = StaggeredGridLayoutManager.LayoutParams(
            params
        )
        staggeredLp.isFullSpan = position == 0
        holder.itemView.layoutParams = staggeredLp
        // Holders are recycled, so the overlays and date label start hidden on every bind. The
        // play overlay then appears only after this tile's image loads.
        holder.bind.dimView.visibility = View.GONE
        holder.bind.playBtn.visibility = View.GONE
        holder.bind.createdAtTv.visibility = View.GONE

        gallery?.apply {
            // The created-at label is shown only when createdAtFormat is non-null and non-empty.
            if (gallery.createdAtFormat != null && gallery.createdAtFormat!!.isNotEmpty()) {
                holder.bind.createdAtTv.visibility = View.VISIBLE
                holder.bind.createdAtTv.text = gallery.createdAtFormat
            }
        }
        try {
            logs(TAG, "adapter start load image position $position")
            Picasso.get()
                    .load(gallery?.small)
                    .into(
                            holder.bind.bannerImage,
                            object : Callback {
                                override fun onSuccess() {
                                    if (gallery?.isVideo == true) {
                                        holder.bind.dimView.visibility = View.VISIBLE
                                        holder.bind.playBtn.visibility = View.VISIBLE
                                    }
                                    logs(TAG, "onSuccess position $position")
                                }
                                // A failed thumbnail removes its entry from galleryList, so the
                                // grid keeps only entries whose image loads. The adapter then
                                // reports both the removed position and a full data change.
                                override fun onError(e: Exception?) {
                                    logs(TAG, "onError position $position e $e")
                                    galleryList.remove(gallery)
                                    notifyItemRemoved(position)
                                    notifyDataSetChanged()
                                }
                            }
                    )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerHolder {
        val context = parent.context
        val binding = UnitImagesBinding.inflate(Inflater(context), parent, false)
        return BannerHolder(binding)
    }

    override fun getItemCount(): Int {
        return galleryList.size
    }

    fun setmOnEntryClickListener(onEntryClickListener: OnEntryClickListener?) {
        mOnEntryClickListener = onEntryClickListener
    }
}
