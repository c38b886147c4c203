// Stand-in for React Native's WritableArray: an array native code builds for JavaScript.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);
}
