// Stand-in for React Native's Arguments: makes the arrays native code hands to JavaScript.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
