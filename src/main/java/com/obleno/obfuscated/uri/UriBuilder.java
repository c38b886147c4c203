package com.obleno.obfuscated.uri;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Builds encoded URIs once a task they wait on ends, caching them by request URI when allowed. */
public final class UriBuilder {
    public interface Listener {
        void onUriBuilt(String encodedUri);
    }

    public final Listener listener;
    /**
     * A plain HashMap; Task listeners without an executor run on the main thread.
     */
    public final Map<String, String> cache = new HashMap<>();

    public UriBuilder(Listener listener) {
        this.listener = listener;
    }

    /** Completes the build when the task ends, whether it succeeded, failed or was canceled. */
    public void build(UriBuildRequest request, boolean useCache, Task<?> task) {
        // Characters in the second argument stay as they are, and everything else is
        // percent-encoded: "a b" becomes "a%20b". '%' is kept, so existing escapes are not encoded
        // twice.
        String encodedUri = Uri.encode(request.uri, ":/?#[]@!$&'()*+,;=%");
        task.addOnCompleteListener(done -> {
            // A canceled task is left to the canceled listener below.
            if (!done.isCanceled()) {
                completeUriBuild(request.allowCache, useCache, encodedUri, request.uri);
            }
        });
        task.addOnCanceledListener(new UriBuildCanceledListener(request, useCache, encodedUri));
    }

    void completeUriBuild(boolean allowCache, boolean useCache, String encodedUri, String uri) {
        // The result is cached only when both the request and this call allow it.
        if (allowCache && useCache) {
            cache.put(uri, encodedUri);
        }
        listener.onUriBuilt(encodedUri);
    }
}
