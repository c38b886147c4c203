/*
 * Lists three network transports, each with a text label and an integer constant; they are
 * declared as Ethernet, Wi-Fi, cellular, so ordinal and networkConstant differ.
 */
package com.obleno.obfuscated.network;

public enum TransportType {
    TRANSPORT_ETHERNET("ETHERNET", 3),
    TRANSPORT_WIFI("WIFI", 1),
    TRANSPORT_CELLULAR("CELLULAR", 0);

    public final String type;
    public final int networkConstant;

    TransportType(String type, int networkConstant) {
        this.type = type;
        this.networkConstant = networkConstant;
    }

    public final int getNetworkConstant() {
        return this.networkConstant;
    }

    public final String getType() {
        return this.type;
    }
}
