package com.obleno.obfuscated.common;

public final class ArgumentChecker {
    /** Refuses a null value with the given message. */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            // Throws IllegalArgumentException rather than NullPointerException.
            throw new IllegalArgumentException(message);
        }
    }
}
