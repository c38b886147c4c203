package com.obleno.obfuscated.common;

import android.content.Context;

/** Keeps the application context for the SDK. */
public final class ContextBinder {
    /**
     * Null until bind is called; a later bind replaces it.
     */
    public static Context context;

    public static void bind(Context applicationContext) {
        context = applicationContext;
    }
}
