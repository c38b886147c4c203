/*
 * Holds the extra HTTP headers that RadSubmitter adds to each submission; setup replaces them and
 * cleanup restores the empty map.
 */
package com.obleno.obfuscated.rad;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class RadRequestConfig {
    public static final RadRequestConfig INSTANCE = new RadRequestConfig();
    private Map<String, String> headerFields = Collections.emptyMap();

    public final void setup(Context context, Map<String, String> requestHeaderFields) {
        // Stored by reference, so later changes to the caller's map show up in requests.
        headerFields = requestHeaderFields;
    }

    public final void cleanup() {
        headerFields = Collections.emptyMap();
    }

    /**
     * The header fields each submission sends.
     */
    public final Map<String, String> getHeaderFields() {
        return headerFields;
    }
}
