/*
 * Exposes synchronous JavaScript functions that read and write one string under a fixed key in the
 * app's private SharedPreferences file. getItem returns the default URL until setItem has stored a
 * value, and setItem uses commit, so it blocks until the write finishes.
 */
package expo.modules.androidsharedpreferences

import android.content.Context
import android.content.SharedPreferences
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

private val moduleName = "AndroidSharedPreferences"

private val sharedDataKey = "widgetData"

private val defaultUrl = "https://app.example"

class AndroidSharedPreferencesModule : Module() {

    override fun definition() = ModuleDefinition {
        Name(moduleName)


        Function("getItem") {
            sharedPreferences.getString(sharedDataKey, defaultUrl)
        }

        Function("setItem") { data: String ->
            sharedPreferences.edit().putString(sharedDataKey, data).commit()
        }
    }


    /**
     * Resolved on each access, so a missing React context makes getItem or setItem throw when
     * called, not when the module loads.
     */
    private val context: Context
        get() = appContext.reactContext ?: throw IllegalArgumentException("ReactApplicationContext is not available.")

    private val sharedPreferences: SharedPreferences
        get() {
            // The file name follows the package name, so a package named com.x uses the file
            // com.x.settings.
            val key = "${context.packageName}.settings"
            return context.getSharedPreferences(key, Context.MODE_PRIVATE)
        }


}
