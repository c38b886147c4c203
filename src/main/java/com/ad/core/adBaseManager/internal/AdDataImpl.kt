/*
 * Carries an ad's type plus the click-through URL and size that modules read through
 * AdDataForModules.
 */
package com.ad.core.adBaseManager.internal

import com.ad.core.adFetcher.model.Ad
import com.ad.core.module.AdDataForModules

class AdDataImpl(
    val adType: Ad.AdType?,
    override val videoClickThroughUrlString: String?,
    override val width: Int?,
    override val height: Int?
) : AdDataForModules
