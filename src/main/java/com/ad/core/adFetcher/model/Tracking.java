/*
 * Declares the tracking metric types: linear-ad and companion-ad metrics.
 */
package com.ad.core.adFetcher.model;

public final class Tracking {
    public enum MetricType { LINEAR_AD_METRIC, COMPANION_AD_METRIC }
}
