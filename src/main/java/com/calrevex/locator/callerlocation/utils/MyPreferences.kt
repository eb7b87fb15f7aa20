/*
 * Keeps this app's settings in one private SharedPreferences file. Each property or getter reads
 * straight from storage, and each setter writes through apply(). A list of strings is stored as
 * one Gson JSON string under a single key, and the same key is decoded back into a list.
 */
package com.calrevex.locator.callerlocation.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyPreferences(context: Context) {
    private var count = 0
    private val PREFERENCE_NAME = "My Preferences"

    private val CALL_THEME = "Call Theme"
    private val KEY = "Key"
    private val ICON = "Icon"
    private val COUNT = "Count"
    private val DOWNLOAD = "Auto Download"
    private val FAVORITE_DELETED = "Favorite Deleted"
    private val IS_ITEM_REMOVE = "Is Item Remove"

    /**
     * The store is opened once per instance, and every accessor below goes through it.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    var isItemRemove: Boolean
        get() = preferences.getBoolean(IS_ITEM_REMOVE, false)
        set(value) = preferences.edit().putBoolean(IS_ITEM_REMOVE, value).apply()

    /**
     * Returns null until setCallTheme has stored a path.
     */
    fun getCallTheme() = preferences.getString(CALL_THEME, null)
    fun setCallTheme(path: String) = preferences.edit().putString(CALL_THEME, path).apply()

    var callIcon: Int
        get() = preferences.getInt(ICON, 0)
        set(value) = preferences.edit().putInt(ICON, value).apply()

    /**
     * Replaces any earlier list. A null list is written as JSON null, which getArrayList decodes
     * back to null.
     */
    fun saveArrayList(list: ArrayList<String?>?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(KEY, json)
        editor.apply()
    }

    fun getArrayList(): ArrayList<String>? {
        val gson = Gson()
        val json: String? = preferences.getString(KEY, null)
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayList of
        // strings.
        val type = object : TypeToken<ArrayList<String?>?>() {}.type
        // Yields null when nothing was ever saved under KEY.
        return gson.fromJson(json, type)
    }

    var isAutoDownload: Boolean
        get() = preferences.getBoolean(DOWNLOAD, true)
        set(value) = preferences.edit().putBoolean(DOWNLOAD, value).apply()

    var totalCount: Int
        get() = preferences.getInt(COUNT, count)
        set(value) {
            // Mirrors the last value written through this instance.
            count = value
            preferences.edit().putInt(COUNT, count).apply()
        }

    var isFavoriteDeleted: Boolean
        get() = preferences.getBoolean(FAVORITE_DELETED, false)
        set(value) = preferences.edit().putBoolean(FAVORITE_DELETED, value).apply()
}
