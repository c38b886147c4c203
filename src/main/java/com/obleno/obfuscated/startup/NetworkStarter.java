/*
 * Tracks the transport of the system's default network in one shared field. start registers the
 * singleton as the default-network callback. Each capability change rewrites the field from the
 * enum's network constants, and loss of the network clears it to null.
 */
package com.obleno.obfuscated.startup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.obleno.obfuscated.network.TransportType;

/** Follows the default network and keeps its transport type (null when none is known). */
public final class NetworkStarter extends ConnectivityManager.NetworkCallback {
    private static final NetworkStarter instance = new NetworkStarter();
    public volatile TransportType transportType;

    public static NetworkStarter getInstance() {
        return instance;
    }

    public void start(Context context) {
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(this);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        TransportType found = null;
        // Every constant is checked and a later match overwrites an earlier one. If the
        // capabilities report two known transports, the one declared later in the enum wins; if
        // none matches, the result is null.
        for (TransportType type : TransportType.values()) {
            if (capabilities.hasTransport(type.getNetworkConstant())) {
                found = type;
            }
        }
        // The result is built in a local and stored in a single volatile write, so a reader on
        // another thread sees either the old type or the new one.
        transportType = found;
    }

    @Override
    public void onLost(Network network) {
        transportType = null;
    }
}
