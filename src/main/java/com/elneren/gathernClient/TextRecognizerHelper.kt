/*
 * Scans a payment card with the back camera and pulls a card number and an expiry date out of the
 * recognized text. startCameraSource builds a text recognizer and a camera source, ties camera
 * start and stop to the preview surface, and installs a processor that checks the first line of
 * each detected text block. Matches are kept in fields that persist across frames. On the view's
 * thread the current result is shown and updateValues saves both values once, then calls onUpdate,
 * so onUpdate must be set before both are found.
 */
package com.elneren.gathernClient

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.SurfaceHolder
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.elneren.gathernClient.databinding.ScanCardBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.myToast
import java.io.IOException

class TextRecognizerHelper(
    private val activity: AppCompatActivity,
    private val binding: ScanCardBinding
) {
    /**
     * Holds the first number matched, e.g. "1234 5678 9012 3456". Once it is non-empty, later
     * frames no longer overwrite it.
     */
    private var cardNumber: String = ""
    private var expire: String = ""
    /**
     * Makes saving and the finish callback happen at most once for each helper instance.
     */
    private var isUpdated = false

    var onUpdate: OnUpdate? = null
    private val requestPermissionID = 22
    private var mCameraSource: CameraSource? = null

    interface OnUpdate {
        fun finishAfterUpdate()
    }

    private fun checkCardNumber(strNumber: String): String {
        // specify the pattern to match the credit card number
        val pattern = Regex("[0-9]{4} [0-9]{4} [0-9]{4} [0-9]{4}")
        // Takes the first match anywhere in the line, so "CARD 1234 5678 9012 3456 X" yields the
        // spaced digits. No match gives "", which lets later frames try again.
        return pattern.find(strNumber)?.value ?: ""
    }

    private fun checkExpire(strExpire: String): String {
        var strExpire = strExpire
        // remove the spaces before matching the date
        strExpire = strExpire.replace(" ", "")
        // specify the pattern to match the credit card expire
        val pattern = Regex("[0-9]{2}/[0-9]{2}")
        return pattern.find(strExpire)?.value ?: ""
    }

    private fun updateValues() {
        // Nothing is saved until both values are found. After the first save, further calls do
        // nothing.
        if (!isUpdated && cardNumber.isNotEmpty() && expire.isNotEmpty()) {
            isUpdated = true
            // Values are stored without separators, e.g. "1234567890123456" and "1225".
            cardNumber = cardNumber.replace(" ".toRegex(), "")
            expire = expire.replace("/".toRegex(), "")
            Pref.getPref().putString("cardNumber", cardNumber)
            Pref.getPref().putString("cardExpire", expire)
            onUpdate?.finishAfterUpdate()
        }
    }

    @SuppressLint("MissingPermission")
    fun startCameraSource() {
        // Without an application instance, no camera or recognizer is set up.
        val application = App.application ?: return
        val textRecognizer: TextRecognizer =
            TextRecognizer.Builder(application).build()
        // If the recognizer is not operational, no camera source or surface callback is created,
        // so no preview or detection happens.
        if (textRecognizer.isOperational) {
            mCameraSource = CameraSource.Builder(application, textRecognizer)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(3000, 3000)
                .setAutoFocusEnabled(true)
                .setRequestedFps(2.0f)
                .build()

            // The camera is started only once the preview surface exists and is stopped when the
            // surface is destroyed.
            binding.mCameraView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(p0: SurfaceHolder) {
                    try {
                        mCameraSource?.start(binding.mCameraView.holder)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        myToast(e.message ?: e.toString())
                    }
                }

                override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {}

                override fun surfaceDestroyed(p0: SurfaceHolder) {
                    mCameraSource?.stop()
                }

            })
            textRecognizer.setProcessor(object : Detector.Processor<TextBlock> {
                override fun release() {}

                override fun receiveDetections(detections: Detector.Detections<TextBlock?>) {
                    val items: SparseArray<TextBlock?> = detections.detectedItems
                    if (items.size() == 0) return
                    for (i in 0 until items.size()) {
                        val item = items.valueAt(i)?.value

                        var itemValue = item ?: ""
                        val value = itemValue.split("\n")
                        if (value.isEmpty()) continue

                        // only the first line of each block is checked
                        if (cardNumber.isEmpty()) {
                            cardNumber = checkCardNumber(value[0])
                        }

                        if (expire.isEmpty()) {
                            expire = checkExpire(value[0])
                        }

                    }

                    val resultText = """
    number =$cardNumber
    expire =$expire
    """.trimIndent()

                    // Detections arrive off the UI thread, so the text update and the save step
                    // are posted to the view's thread.
                    binding.textView.post {
                        binding.textView.text = resultText
                        updateValues()
                    }
                }
            })
        }
    }


}
