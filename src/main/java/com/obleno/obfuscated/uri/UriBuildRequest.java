package com.obleno.obfuscated.uri;

/** One URI to build, by the builder that builds it; allowCache lets the result be cached. */
public final class UriBuildRequest {
    public final UriBuilder uriBuilder;
    public final boolean allowCache;
    /**
     * The raw, unencoded URI. UriBuilder uses it as the cache key.
     */
    public final String uri;

    public UriBuildRequest(UriBuilder uriBuilder, boolean allowCache, String uri) {
        this.uriBuilder = uriBuilder;
        this.allowCache = allowCache;
        this.uri = uri;
    }
}
