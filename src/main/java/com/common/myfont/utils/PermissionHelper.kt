package com.common.myfont.utils

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/**
 * The two permissions the guides ask for: this app's keyboard enabled, and chosen as the default.
 */
object PermissionHelper {
    fun isInputMethodEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return manager.enabledInputMethodList.any { it.packageName == context.packageName }
    }

    fun isInputMethodDefault(context: Context): Boolean {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return id != null && ComponentName.unflattenFromString(id)?.packageName == context.packageName
    }
}
