/*
 * Application subclass that, when the process starts, stores itself in a companion holder,
 * initializes Firebase and analytics, and creates the AppOpenManager that later callers share.
 */
package com.calrevex.locator.callerlocation.activities

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.calrevex.locator.callerlocation.utils.AppOpenManager

class MyApp : Application() {
    var isInAppChecked = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var appOpenManager: AppOpenManager? = null

    companion object {
        private lateinit var mContext: Application

        val context: Context
            get() = mContext

        /**
         * The cast holds only because mContext is assigned from this class's onCreate; reading it
         * before onCreate throws UninitializedPropertyAccessException.
         */
        val appClass: MyApp
            get() = mContext as MyApp
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        appOpenManager = AppOpenManager(this)
    }

    fun getAppOpenManager(): AppOpenManager {
        // Builds the manager lazily if it was never set.
        if (appOpenManager == null) appOpenManager = AppOpenManager(this)
        return appOpenManager!!
    }
}
