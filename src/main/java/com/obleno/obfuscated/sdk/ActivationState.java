/*
 * Mutable holder recording whether the core components were already started.
 */
package com.obleno.obfuscated.sdk;

public class ActivationState {
    public boolean active;
}
