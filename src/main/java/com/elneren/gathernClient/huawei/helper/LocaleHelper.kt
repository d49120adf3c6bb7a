/*
 * Builds a context whose resources resolve against the language returned by
 * Globals.selectedLang(), and makes that language the process default as a side effect. The class
 * adds nothing to ContextWrapper itself; callers use the companion wrap, which returns a new
 * wrapper on each call.
 */
package com.elneren.gathernClient.huawei.helper

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleHelper(base: Context?) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context): ContextWrapper {
            val g = Globals(context)
            val locale = Locale(g.selectedLang())
            Locale.setDefault(locale)
            var configuration = context.resources.configuration
            val localizedContext: Context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale)
                val localeList = LocaleList(locale)
                // On N and later the default LocaleList is replaced as well, so lookups by locale
                // list see only the chosen locale.
                LocaleList.setDefault(localeList)
                configuration.locales = localeList
                localizedContext = context.createConfigurationContext(configuration)
            } else {
                configuration.setLocale(locale)
                localizedContext = context.createConfigurationContext(configuration)
            }
            return ContextWrapper(localizedContext)
        }
    }
}
