/*
 * Wraps another OkHttp request body to report upload progress. writeTo sends the wrapped body's
 * bytes through a CountingSink, which adds up each write's byte count. After each write it calls
 * the Listener with a percent and KB or MB sizes. Type and length pass through to the wrapped
 * body. Sizes are formatted by splitDoubleSt, which cuts them to two decimals.
 */
package com.elneren.gathernClient.huawei.helper

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink
import okio.buffer

class ProgressRequestBody( //实际的待包装请求体
    private val requestBody: RequestBody,
    private val mListener: Listener
) :
    RequestBody() {
    private var mCountingSink: CountingSink? = null
    private val KB = 1024
    private val MB = 1024 * KB
    private val TAG = "ProgressRequestBodyTag"

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    /**
     * An IOException from the wrapped body is reported as -1, meaning unknown length.
     */
    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val bufferedSink: BufferedSink
        // A new counting sink is created on each call, so a repeated writeTo counts from zero
        // again.
        mCountingSink =
            CountingSink(
                sink
            )
        bufferedSink = mCountingSink!!.buffer()
        requestBody.writeTo(bufferedSink)
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush()
    }

    private inner class CountingSink
        (delegate: Sink?) : ForwardingSink(delegate!!) {
        // Running total over all writes within one writeTo call.
        private var bytesWritten: Long = 0 //当前写入字节数
        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            // Forwards first, so progress is reported only after the delegate accepted the bytes.
            super.write(source, byteCount)
            //增加当前写入的字节数
            try {
                bytesWritten += byteCount
                val totalBytes = contentLength()
                // Totals up to 1 MB (1048576 bytes) are shown in KB, above that in MB; e.g.
                // 1536000 bytes gives 1.46484375, shown as "1.46 MB".
                val totalString =
                    if (totalBytes <= MB) splitDoubleSt("" + totalBytes / KB.toDouble()) + " KB" else splitDoubleSt(
                        "" + totalBytes / MB.toDouble()
                    ) + " MB"
                //回调上传接口
                val progress = (100f * bytesWritten / totalBytes).toInt()
                val uploaded =
                    if (bytesWritten <= MB) splitDoubleSt("" + bytesWritten / KB.toDouble()) + " KB" else splitDoubleSt(
                        "" + bytesWritten / MB.toDouble()
                    ) + " MB"
                mListener.onProgress(progress, uploaded, totalString)

            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while computing progress is reported as percent -1 with placeholder
                // size strings.
                mListener.onProgress(-1, "???", "??")
            }
        }
    }

    interface Listener {
        //percent 当前进度 0-100
        //uploaded 当前已经上传的大小（带单位）
        //total 总大小（带单位）
        fun onProgress(percent: Int, uploaded: String?, total: String?)
    }

    /**
     * Truncates rather than rounds, keeping at most two digits after the point: "12.3456" becomes
     * "12.34". Null, empty or point-free input comes back unchanged.
     */
    private fun splitDoubleSt(num: String?): String? {
        var num = num
        try {
            if (num != null && num.length > 0) {
                if (num.contains(".")) {
                    val left = num.substring(0, num.indexOf("."))
                    var right = num.substring(num.indexOf("."))
                    if (right.length > 3) {
                        right = right.substring(0, 3)
                    }
                    num = left + right
                }
            }
            return num
        } catch (e: Exception) {
            return num
        }
    }
}
