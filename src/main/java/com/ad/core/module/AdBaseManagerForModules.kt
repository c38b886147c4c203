package com.ad.core.module

import com.obleno.common.AdPlayer

/** The ad manager as modules see it; handed in by the SDK's caller. */
interface AdBaseManagerForModules {
    /**
     * Both members are nullable, so modules must check them before use.
     */
    val videoViewId: Int?
    val adPlayer: AdPlayer?
}
