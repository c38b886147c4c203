/*
 * Forwards cancellation of a Play services Task to the request's uriBuilder. A cancelled build
 * still goes through completeUriBuild, with the request's allowCache flag and uri plus the
 * captured useCache flag and encoded uri.
 */
package com.obleno.obfuscated.uri;

import com.google.android.gms.tasks.OnCanceledListener;

public final class UriBuildCanceledListener implements OnCanceledListener {
    public final UriBuildRequest request;
    public final boolean useCache;
    public final String encodedUri;

    public UriBuildCanceledListener(UriBuildRequest request, boolean useCache, String encodedUri) {
        this.request = request;
        this.useCache = useCache;
        this.encodedUri = encodedUri;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        this.request.uriBuilder.completeUriBuild(this.request.allowCache, this.useCache, this.encodedUri, this.request.uri);
    }
}
