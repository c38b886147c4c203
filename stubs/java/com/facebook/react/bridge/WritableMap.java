// Stand-in for React Native's WritableMap: a map native code builds for JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
}
