/*
 * Declares the ad type enum; VIDEO is its only value.
 */
package com.ad.core.adFetcher.model;

public interface Ad {
    enum AdType { VIDEO }
}
