/*
 * Singleton switch that turns a reporting feature on or off, holding its state in a static flag
 * that starts as disabled. Turning it off cleans up the submitter and request config, and also the
 * storage when an application context exists. Turning it on reads limits from the ZCManager
 * config, clamps them, and sets up storage, a daily cleanup scheduler, request headers and the
 * submitter.
 */
package com.obleno.obfuscated.rad;

import android.content.Context;

import com.ad.core.AdSDK;
import com.obleno.core.zc.ZCManager;

import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;

public final class RadController {
    public static final RadController INSTANCE = new RadController();
    public static boolean disabled = true;

    public final boolean getDisabled() {
        return disabled;
    }

    public final void setDisabled(boolean value) {
        // Calls that pass the current value do nothing, so setup or cleanup runs once per change
        // of state.
        if (value != disabled) {
            if (value) {
                System.out.println("Disabled RAD");
                RadSubmitter.INSTANCE.cleanup();
                RadRequestConfig.INSTANCE.cleanup();
                Context context = AdSDK.INSTANCE.getApplicationContext();
                if (context != null) {
                    RadStorage.INSTANCE.cleanup(context);
                }
            } else {
                System.out.println("Enabled RAD");
                Context context = AdSDK.INSTANCE.getApplicationContext();
                if (context != null) {
                    ZCManager zcManager = ZCManager.INSTANCE;
                    // Configuration values are clamped to the supported ranges
                    int batchSizeLimit = RangesKt.coerceIn(zcManager.getZcConfig().getPodcast().getRad().getBatchSize(), 10, 900);
                    // Expiration is clamped between 86400 seconds (one day) and 2592000 seconds
                    // (thirty days), so a configured 0 becomes 86400.
                    long expirationSeconds = RangesKt.coerceIn((long) zcManager.getZcConfig().getPodcast().getRad().getExpirationTimeInterval(), TimeUnit.DAYS.toSeconds(1L), TimeUnit.DAYS.toSeconds(30L));
                    // The submission interval is clamped between 100 and 86400, so a configured
                    // 100000 becomes 86400.
                    long submissionInterval = RangesKt.coerceIn((long) zcManager.getZcConfig().getPodcast().getRad().getSubmissionTimeInterval(), 100L, TimeUnit.DAYS.toSeconds(1L));
                    RadStorage.INSTANCE.setup(context, expirationSeconds);
                    RadCleanupScheduler.INSTANCE.setup(TimeUnit.DAYS.toSeconds(1L));
                    RadRequestConfig.INSTANCE.setup(context, zcManager.getZcConfig().getPodcast().getRad().getRequestHeaderFields());
                    RadSubmitter.INSTANCE.setup(submissionInterval, batchSizeLimit);
                }
            }
            // The flag changes even when no context was available and enabling performed no setup.
            RadController.disabled = value;
        }
    }
}
