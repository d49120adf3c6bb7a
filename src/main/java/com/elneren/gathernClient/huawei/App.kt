/*
 * Sets up, once per process, the shared state that screens read from the companion: screen size,
 * connectivity, the stored token and the Firebase app. application is set in attachBaseContext.
 * From then on, deviceId and baseUrl work; before it, they return empty strings.
 */
package com.elneren.gathernClient.huawei

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.HomeCachedData
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.connectionListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/**
 * The process-wide state that screens share, set up once when the process starts.
 */
class App : Application() {

    /**
     * These are plain mutable fields with no locking, and their values hold until the process
     * ends.
     */
    companion object {
        var application: App? = null
        var homeCachedData: HomeCachedData = HomeCachedData()
        var token: String = ""
        var screenWidth: Int = 0
        var screenHeight: Int = 0
        var isConnected: Boolean = true
        var showAgreement: Boolean = false
        var userAgreement: Boolean = false
        var messageAgreement: String = ""
        var referral: String = ""
        const val source: String = "android"

        @get:SuppressLint("HardwareIds")
        val deviceId: String
            get() = application?.let {
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            } ?: ""

        val baseUrl: String
            get() = application?.getString(R.string.base_url) ?: ""
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here, ahead of onCreate, so code that runs before onCreate already finds
        // application.
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        Pref.init(this)
        Repository.setAppOpens() // Home's advertisement label rotates by this count
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        isConnected = connectivity?.activeNetwork != null
        token = Repository.getToken()
        connectionListener()
        // The application id and the project id both reuse the package name.
        FirebaseApp.initializeApp(
            this, FirebaseOptions.Builder()
                .setApplicationId(packageName)
                .setProjectId(packageName)
                .setDatabaseUrl(getString(R.string.firebase_database_url))
                .build()
        )
    }
}
