/*
 * Only stores these settings, while the real SDK contacts OneSignal's servers.
 */
package com.onesignal

import android.content.Context

/**
 * Stand-in for the OneSignal push SDK, which needs Firebase, Play services and OneSignal's server,
 * none of which run here. It keeps what the app gives it and sends nothing.
 */
object OneSignal {
    enum class LOG_LEVEL { NONE, VERBOSE }

    var logLevel = LOG_LEVEL.NONE
        private set
    var visualLogLevel = LOG_LEVEL.NONE
        private set
    var context: Context? = null
        private set
    var appId: String? = null
        private set

    fun setLogLevel(logLevel: LOG_LEVEL, visualLogLevel: LOG_LEVEL) {
        this.logLevel = logLevel
        this.visualLogLevel = visualLogLevel
    }

    fun initWithContext(context: Context) {
        this.context = context.applicationContext
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }
}
