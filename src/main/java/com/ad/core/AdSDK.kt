package com.ad.core

import android.content.Context

/**
 * Holds the SDK's application context; null until it is set.
 */
object AdSDK {
    /**
     * Nullable, so every reader must check it before use.
     */
    var applicationContext: Context? = null
}
