/*
 * Reads and writes typed values in one private SharedPreferences file, held in companion state so
 * every Pref instance, cached or not, uses the same store. init must run first. Until then the
 * store is null: getters fall back to fixed defaults and every put, remove and clear does nothing.
 * Doubles are kept as strings and parsed back. Writes go through apply, and the put methods with a
 * String key throw NullPointerException on a null key before writing.
 */
package com.elneren.gathernClient.huawei.helper

import android.content.Context
import android.content.SharedPreferences

import com.elneren.gathernClient.huawei.App

/**
 * Wraps shared preference to support storing variety of data types, by calling similar named
 * function to get and set values.
 *
 * Call [Companion.init] function to initiate Pref with application context.
 *
 * Pref settings are stored in a preference file with specified file name ([prefFileName]).
 *
 * For each type, a function with parameter e.g. putString(key, value) and another function
 * getString(key) are provided.
 */

class Pref {

    companion object {
        private const val prefFileName: String = "com.elneren.gathernClient_preferences"
        /**
         * pref is only the cached instance, while preferences is what every instance actually
         * reads and writes.
         */
        private var pref: Pref? = null
        private var preferences: SharedPreferences? = null

        /**
         * Calling again replaces both the store and the cached instance.
         */
        fun init(appContext: Context) {
            preferences = appContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            pref = Pref()
        }

        // Falls back to a fresh, uncached instance when init has not been called yet
        fun getPref(): Pref {
            return pref ?: Pref()
        }
    }

    fun getAll(): MutableMap<String, *>? {
        preferences?.let {
            return it.all
        }
        return null
    }

    fun getBoolean(key: String?): Boolean {
        preferences?.let {
            return it.getBoolean(key, false)
        }
        return false
    }

    /**
     * A missing key yields an empty string, which fails parsing, so the default is returned; e.g.
     * absent key with default 1.5 gives 1.5, stored "2.5" gives 2.5.
     */
    fun getDouble(key: String?, defaultValue: Double): Double {
        var value = defaultValue
        try {
            value = getString(key).toDouble()
        } catch (ex: NumberFormatException) {
        }

        return value
    }

    fun getFloat(key: String?): Float {
        preferences?.let {
            return it.getFloat(key, 0f)
        }
        return 0.0f
    }

    fun getInt(key: String?): Int {
        preferences?.let {
            return it.getInt(key, 0)
        }
        return 0
    }

    /**
     * When init has not run this returns 0, not defaultValue.
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        preferences?.let {
            return@getLong it.getLong(key, defaultValue)
        }
        return 0
    }

    /**
     * An absent key and an uninitialized store both give an empty string, so callers cannot tell
     * them apart from a stored empty value.
     */
    fun getString(key: String?): String {
        return preferences?.getString(key, "") ?: ""
    }

    fun putBoolean(key: String?, value: Boolean) {
        checkForNullKey(key)
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * Stored as text, e.g. 2.5 becomes "2.5", so the key must be read back with getDouble or
     * getString.
     */
    fun putDouble(key: String?, value: Double) {
        checkForNullKey(key)
        putString(key, value.toString())
    }

    fun putFloat(key: String?, value: Float) {
        checkForNullKey(key)
        preferences?.edit()?.putFloat(key, value)?.apply()
    }

    fun putInt(key: String?, value: Int) {
        checkForNullKey(key)
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String?, value: Long) {
        checkForNullKey(key)
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String?, value: String?) {
        checkForNullKey(key)
        checkForNullValue(value)
        preferences?.edit()?.putString(key, value)?.apply()
    }

    /**
     * The key comes from a string resource via App.application. If the application is null the key
     * is null, checkForNullKey throws, and the catch prints it, so nothing is written.
     */
    fun putString(resourceId: Int, value: String?) {
        try {
            val context: Context? = App.application
            val key = context?.getString(resourceId)
            checkForNullKey(key)
            checkForNullValue(value)
            preferences?.edit()?.putString(key, value)?.apply()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Resolves the key the same way, and any failure returns an empty string.
     */
    fun getString(resourceId: Int): String {
        try {
            val context: Context? = App.application
            val key = context?.getString(resourceId)
            return preferences?.getString(key, "") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return ""
    }


    /**
     * Makes puts fail before an editor is opened, rather than storing under a null key.
     */
    fun checkForNullKey(key: String?) {
        if (key == null) {
            throw NullPointerException()
        }
    }

    fun checkForNullValue(value: String?) {
        if (value == null) {
            throw NullPointerException()
        }
    }

    /**
     * Removes every key in the file, not only those written through this class.
     */
    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }

    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences?.registerOnSharedPreferenceChangeListener(listener)
    }

    fun remove(key: String?) {
        preferences?.edit()?.remove(key)?.apply()
    }

    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences?.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
