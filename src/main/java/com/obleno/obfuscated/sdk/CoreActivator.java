/*
 * Starts the SDK's core components once per process, using the application context of the context
 * it is given. A shared static state object records activation, so later calls skip startup.
 * Components start in a fixed order: network, then events, then context binding, then cache.
 */
package com.obleno.obfuscated.sdk;

import android.content.Context;

import com.obleno.obfuscated.common.ArgumentChecker;
import com.obleno.obfuscated.common.ContextBinder;
import com.obleno.obfuscated.startup.CacheStarter;
import com.obleno.obfuscated.startup.EventStarter;
import com.obleno.obfuscated.startup.NetworkStarter;

public final class CoreActivator {
    public static ActivationState state = new ActivationState();

    /**
     * A null context argument throws NullPointerException at getApplicationContext, before the
     * check runs.
     */
    public static void activate(Context context) {
        Context applicationContext = context.getApplicationContext();
        ArgumentChecker.checkNotNull(applicationContext, "Application Context cannot be null");
        // Components are started only on the first activation
        if (!state.active) {
            // The flag is set before any component starts, so a re-entrant call made during
            // startup does not start them twice.
            state.active = true;
            NetworkStarter.getInstance().start(applicationContext);
            EventStarter.getInstance().start(applicationContext);
            ContextBinder.bind(applicationContext);
            CacheStarter.getInstance().start(applicationContext);
        }
    }

    public static boolean isActive() {
        return state.active;
    }

    public static String getVersion() {
        return "1.3.29-Obleno";
    }
}
