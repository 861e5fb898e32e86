/*
 * Callbacks that receive splash progress ticks and a ticker error.
 */
package com.obrinex.catface.appopen

interface AdsLifeRx {
    fun onProgress(progress: Int)
    fun onError()
}
