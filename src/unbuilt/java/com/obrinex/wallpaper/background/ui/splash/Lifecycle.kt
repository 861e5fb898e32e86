/*
 * Callbacks for creation, resume, pause and destruction of an activity.
 */
package com.obrinex.wallpaper.background.ui.splash

import android.app.Activity

interface Lifecycle {
    fun onCreate(activity: Activity)
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    fun onDestroy(activity: Activity)
}
