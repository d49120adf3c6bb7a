/*
 * Shows a 360° image in an ImageView above a horizontal strip of thumbnails from
 * UnitDetails.image360List. onCreate picks the URL: MOBILE_SRC if it is set, otherwise the first
 * entry's mobileSrc. setImage then loads it with the activity itself as the Picasso Target, so
 * onPrepareLoad, onBitmapLoaded and onBitmapFailed drive the loading indicator and the display.
 * Tapping a thumbnail stores its mobileSrc in MOBILE_SRC and restarts the activity with the same
 * intent, so the new instance loads that image.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.PanoramaBinding
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class MyPanorama : BaseActivity(), Target {
    private lateinit var binding: PanoramaBinding

    private val TAG = "MyPanoramaImage"
    /**
     * Target size of the full image, a 2:1 width-to-height ratio; setImage passes WIDTH first to
     * resize.
     */
    private val HEGHT: Int = 1024
    private val WIDTH: Int = 2048
    private lateinit var globals: Globals
    private var arch: String = ""
    /**
     * Set by setImage and shut down in onDestroy; it stays null when setImage never runs, as with
     * an empty image list.
     */
    private var panoramaPicasso: Picasso? = null

    companion object {
        // Image chosen from the thumbnail list; shown instead of the first one when the activity restarts
        var MOBILE_SRC: String = ""
    }

    /**
     * Binds every entry of the shared image list as a horizontally scrolling row of thumbnails.
     */
    private fun initAdapter() {
        val adapter = Adapter(UnitDetails.image360List)
        binding.image360Rv.adapter = adapter
        binding.image360Rv.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private fun setImage(imageURl: String) {
        // Connect and read timeouts of 0 mean OkHttp waits without limit, so a slow download of a
        // large image is not cut off. A RuntimeException while building or starting the request is
        // only printed.
        try {
            @Suppress("DEPRECATION") val client =
                OkHttpClient().newBuilder().connectTimeout(0, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.SECONDS).build()
            val okHttp3Downloader = OkHttp3Downloader(client)
            // A separate instance lets the load use this client. onDestroy shuts only this one
            // down, while the thumbnails keep using Picasso.get().
            val picasso = Picasso.Builder(this).downloader(okHttp3Downloader).build()
            panoramaPicasso = picasso
            // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the result out of it, so
            // every open downloads again. The bitmap is resized to 2048 wide by 1024 high.
            picasso.load(imageURl)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).resize(WIDTH, HEGHT).into(this)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

    }

    /**
     * Hides the spinner and toasts the error text, then a newline and the exception's string form,
     * which is "null" when Picasso passes no exception.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        binding.loading.visibility = View.GONE
        var errItem: String = getString(R.string.errWhileLoadingImage)
        errItem += " \n $e"
        globals.myToast(errItem)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.imageBack -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = PanoramaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        globals = Globals(this)
        arch = System.getProperty("os.arch") ?: ""

        // With an empty list nothing is requested and no Target callback runs; the thumbnail strip
        // is still set up, with no rows.
        if (UnitDetails.image360List.size > 0) {
            val image360Class = UnitDetails.image360List[0]
            val mobileSrc = image360Class.mobileSrc
            // MOBILE_SRC lives in the companion, so a choice made in an earlier instance outranks
            // the first entry here.
            if (MOBILE_SRC.isNotEmpty()) {
                setImage(MOBILE_SRC)
            } else {
                setImage(mobileSrc)
            }
        }
        initAdapter()
    }

    private fun loadPhotoSphere(bts: Bitmap) {
        // The 360° image fills the height and pans sideways.
        findViewById<ImageView>(R.id.panoramaIv).setImageBitmap(bts)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        binding.loading.visibility = View.GONE
        loadPhotoSphere(bitmap)
    }

    override fun onDestroy() {
        panoramaPicasso?.shutdown()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        binding.loading.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Picasso Adapter
     */
    private inner class Adapter(var arrayList: java.util.ArrayList<UnitDetails.Image360Class>) :
        RecyclerView.Adapter<Adapter.ItemViewHolder>() {
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            var image: ImageView = itemView.findViewById(R.id.image)

            override fun onClick(view: View) {
                // layoutPosition is read at tap time, so the entry matches the row as it is laid
                // out now. finish() followed by starting intent, the one that opened this
                // activity, replaces this screen with a fresh instance whose onCreate reads the
                // updated MOBILE_SRC.
                val image360Class = arrayList[layoutPosition]
                MOBILE_SRC = image360Class.mobileSrc
                finish()
                this@MyPanorama.mStartActivity(intent)
            }

            init {
                itemView.setOnClickListener(this)
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val image360Class = arrayList[position]
            try {
                // Thumbnails go through the shared Picasso.get() instance, and fit() scales each
                // one to the ImageView's measured size. An IllegalArgumentException from load is
                // only printed.
                Picasso.get().load(image360Class.thumb).fit().into(holder.image)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.img_360_row, parent, false)
            return ItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }
    }
}
