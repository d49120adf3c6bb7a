/*
 * Each getInstance call creates a new Connect whose OkHttpClient comes from one shared base client
 * through newBuilder. The instances therefore share OkHttp's connection pool and dispatcher, while
 * each can have its own timeouts. The builder methods only record the url, the headers and the
 * body; nothing goes out until callJson or callString, and both of those end in call. call builds
 * the Request and enqueues it on OkHttp's threads. Every outcome (a bad URL, a network failure, an
 * unreadable body or a real reply) is posted through one main-looper Handler, so the callback runs
 * once, on the UI thread.
 */
package com.elneren.gathernClient.huawei.helper

import android.os.Handler
import android.os.Looper
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.App
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * One HTTP request, built fluently: api(path) or url(abs), then the body (bodyMap = form POST,
 * bodyJson = JSON POST, bodyPart = multipart POST from its builder; no body = GET), then callJson/callString, which
 * deliver the result and the HTTP code (0 when no answer came) on the main thread.
 */
class Connect private constructor(private val client: OkHttpClient) {

    /**
     * A functional interface, so callJson accepts a Kotlin lambda. The JSON passed in is never
     * null: it is an empty object whenever the text fails to parse.
     */
    fun interface ListenJson {
        fun onResult(json: JSONObject, code: Int)
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 30L
        /**
         * Built once for the whole app. Every instance derives its client from this one.
         */
        private val baseClient = OkHttpClient()
        /**
         * OkHttp invokes its callbacks on background threads, so every result is handed to the UI
         * thread through this handler.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /** A timeout of 0 waits without limit (uploads). */
        fun getInstance(timeout: Long = DEFAULT_TIMEOUT): Connect = Connect(
            baseClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build()
        )
    }

    /**
     * Stays empty until api or url is called. Request.Builder.url rejects an empty string with
     * IllegalArgumentException, and call turns that into a delivery of ("", 0).
     */
    private var url = ""
    private val headers = HashMap<String, String>()
    private var defaultHeaders = true
    private var body: RequestBody? = null

    /**
     * When App.application is null, the base part becomes empty and the path is used alone. A
     * relative path like that fails in Request.Builder and is delivered as ("", 0).
     */
    fun api(path: String) = apply { url = (App.application?.getString(R.string.base_url) ?: "") + path }

    fun url(fullUrl: String) = apply { url = fullUrl }

    /** Adds headers; with defaultHeaders false the user token and language are not sent. */
    fun headersMap(map: HashMap<String, String>?, defaultHeaders: Boolean = true) = apply {
        // Calls accumulate, and a later key replaces an earlier one. defaultHeaders takes the
        // value from the most recent call.
        map?.let { headers.putAll(it) }
        this.defaultHeaders = defaultHeaders
    }

    fun bodyMap(map: Map<out String?, Any?>) = apply {
        // A null key or value is sent as an empty string. Other values are sent through toString,
        // so the number 5 goes out as "5".
        body = FormBody.Builder().apply { map.forEach { (k, v) -> add(k ?: "", v?.toString() ?: "") } }.build()
    }

    fun bodyJson(json: JSONObject) = apply {
        body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun bodyPart(part: MultipartBody.Builder) = apply { body = part.build() }

    /**
     * An empty or non-JSON body makes the JSONObject constructor throw. The catch turns that into
     * an empty object, so on a failure the listener receives {} with code 0.
     */
    fun callJson(listener: ListenJson?) = call { text, code ->
        val json = try {
            JSONObject(text)
        } catch (e: Exception) {
            JSONObject()
        }
        listener?.onResult(json, code)
    }

    fun callString(callback: (result: String, code: Int) -> Unit) = call(callback)

    private fun call(deliver: (String, Int) -> Unit) {
        val request = try {
            Request.Builder().url(url).apply {
                if (defaultHeaders) {
                    header("Accept", "application/json")
                    // An empty lang falls back to "ar".
                    header("lang", lang.ifEmpty { "ar" })
                    if (App.token.isNotEmpty()) header("Authorization", "Bearer " + App.token)
                }
                // These headers are applied after the defaults, and header() replaces any earlier
                // value. A caller's map can therefore override Accept, lang or Authorization.
                headers.forEach { (k, v) -> header(k, v) }
                // Setting a body switches the request to POST. Without one, the builder keeps its
                // GET default.
                body?.let { post(it) }
            }.build()
        } catch (e: IllegalArgumentException) {
            // Even a request that fails before it is sent reports through the handler, so the
            // callback is never run synchronously inside call.
            mainHandler.post { deliver("", 0) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logs("Connect", "${request.url} failed: $e")
                mainHandler.post { deliver("", 0) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = try {
                    // use closes the response once the body has been read. The read itself happens
                    // on OkHttp's thread, not on the main thread.
                    response.use { it.body?.string() ?: "" }
                } catch (e: IOException) {
                    logs("Connect", "${request.url} failed: $e")
                    mainHandler.post { deliver("", 0) }
                    return
                }
                // Error statuses such as 404 or 500 also arrive here with their body text. Only
                // the callback decides what counts as success.
                mainHandler.post { deliver(text, response.code) }
            }
        })
    }
}
