/*
 * Lets an activity pick one file through the system content picker and hands the chosen URI to a
 * UriListener, but only if its type maps to an extension in extArray. open starts the flow, which
 * either launches the picker at once or first asks for storage permission. The host activity must
 * forward its onRequestPermissionsResult and onActivityResult calls here, because the permission
 * reply and the picker result both come back through the activity. Each call to open may end in at
 * most one onUriAvailable callback.
 */
package com.elneren.gathernClient.huawei.helper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import com.elneren.gathernClient.R

class GalleryHelper(
    private val activity: Activity,
    val uriListener: UriListener
) {
    private val TAG = "GalleryHelperTag"
    private val REQUEST_CODE_MULTI_PERMISSION = 22
    private val REQUEST_CODE_FOR_Files = 33


    companion object {
        /**
         * Checked by exact match against the extension derived from the MIME type, so entries must
         * be lowercase and without dots.
         */
        val extArray = arrayOf(
            "pdf",
            "ppt",
            "pptx",
            "doc",
            "docx",
            "xls",
            "xlsx",
            "mp4",
            "mov",
            "png",
            "jpg",
            "jpeg"
        )
    }

    /**
     * From API 30 the picker opens without a permission request. From API 23 to 29 it opens only
     * after a runtime grant, and below 23 the permission comes from install time.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            logs(TAG, "condition more than R(30)")
            openFiles()
        } else if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                logs(TAG, "permission granted")
                openFiles()
            } else {
                logs(TAG, "ask permission")
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE_MULTI_PERMISSION
                )
            }
        } else {
            openFiles()
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only one permission is requested, so only the first result is read. A denial or an empty
        // array ends silently.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            when (requestCode) {
                REQUEST_CODE_MULTI_PERMISSION -> {
                    openFiles()
                }
            }
    }

    private fun openFiles() {
        logs(TAG, "start openFiles")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "*/*"
        activity.startActivityForResult(intent, REQUEST_CODE_FOR_Files)
        logs(TAG, "end openFiles")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick, any other result code or a result with no data does nothing.
        // requestCode is not read.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val imageUri: Uri? = data?.data
                if (imageUri != null) {
                    // A rejected file shows a toast and never reaches the listener.
                    if (!isSupported(imageUri)) {
                        Globals(activity).myToast(activity.getString(R.string.notSupported))
                        return
                    }

                    uriListener.onUriAvailable(imageUri)

                }
            }
        }


    }

    /**
     * The MIME type is mapped to an extension and matched exactly against extArray, e.g.
     * "application/pdf" gives "pdf" and passes. An unknown type yields "" and is rejected.
     */
    private fun isSupported(uri: Uri): Boolean {
        val mimeType = activity.contentResolver.getType(uri) ?: ""
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""

        var found = false
        // Stops at the first matching extension. An empty extension never matches, so it returns
        // false.
        for (element in extArray) {
            found = extension == element
            if (found)
                break
        }

        return found
    }

    /**
     * The log runs after the picker or permission dialog has been requested, not after it
     * finishes.
     */
    fun open() {
        checkPermission()
        logs(TAG, "open")
    }

    /**
     * Called on the path that runs through onActivityResult, and only for a URI that passed
     * isSupported.
     */
    interface UriListener {
        fun onUriAvailable(uri: Uri)
    }
}
