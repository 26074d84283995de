package com.calbenix

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * The application context, for code that has no Activity or View at hand (preferences, caches,
 * callbacks started from a background object).
 */
class LibApp private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        private var sLibApp: LibApp? = null

        /**
         * Wraps the running Application (InterviewApplication in the app), as the framework's
         * ActivityThread knows it; made again only when the application changes.
         */
        @JvmStatic
        fun instance(): LibApp {
            val application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            var app = sLibApp
            if (app == null || app.baseContext !== application) {
                app = LibApp(application)
                sLibApp = app
            }
            return app
        }
    }
}
