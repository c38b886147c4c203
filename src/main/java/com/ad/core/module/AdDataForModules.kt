package com.ad.core.module

/** The current ad as modules see it; handed in by the SDK's caller. */
interface AdDataForModules {
    val videoClickThroughUrlString: String?
    val width: Int?
    val height: Int?
}
