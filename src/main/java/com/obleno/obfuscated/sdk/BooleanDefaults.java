/*
 * Holds a shared boxed Boolean constant whose value is false.
 */
package com.obleno.obfuscated.sdk;

public final class BooleanDefaults {
    public static final Boolean defaultFlag = Boolean.FALSE;
}
