package com.obleno.obfuscated.startup;

import android.content.Context;

import java.io.File;

/** Creates the SDK's folder in the app's cache dir. */
public final class CacheStarter {
    private static final CacheStarter instance = new CacheStarter();
    public File folder;

    public static CacheStarter getInstance() {
        return instance;
    }

    public void start(Context context) {
        folder = new File(context.getCacheDir(), "obleno");
        // mkdirs returns false when the folder already exists; folder is set either way.
        folder.mkdirs();
    }
}
