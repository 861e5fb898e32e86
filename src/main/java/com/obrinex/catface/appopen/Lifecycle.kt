/*
 * Activity lifecycle hooks that a helper receives forwarded from its host activity.
 */
package com.obrinex.catface.appopen

import android.app.Activity

interface Lifecycle {
    fun onCreate(activity: Activity)
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    fun onDestroy(activity: Activity)
}
