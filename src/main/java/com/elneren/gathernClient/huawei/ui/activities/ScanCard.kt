/*
 * Runs the camera-based card scan: onCreate hands the layout to TextRecognizerHelper, registers
 * this screen as its update listener and starts the camera source, and the screen closes when the
 * helper calls finishAfterUpdate.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.os.Bundle
import com.elneren.gathernClient.TextRecognizerHelper
import com.elneren.gathernClient.databinding.ScanCardBinding

class ScanCard : BaseActivity(), TextRecognizerHelper.OnUpdate{

    private lateinit var binding: ScanCardBinding
    private var textRecognizerHelper: TextRecognizerHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScanCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        textRecognizerHelper = TextRecognizerHelper(this, binding).apply {
            onUpdate = this@ScanCard
        }
        textRecognizerHelper?.startCameraSource()
    }

    override fun finishAfterUpdate() {
        finish()
    }
}
