// Stand-in for React Native's JavaOnlyArray: a ReadableArray/WritableArray backed by a Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements WritableArray {
    private final List<Object> list = new ArrayList<>();

    public static JavaOnlyArray of(Object... values) {
        JavaOnlyArray result = new JavaOnlyArray();
        result.list.addAll(Arrays.asList(values));
        return result;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(list.get(index));
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) list.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) list.get(index)).doubleValue();
    }

    @Override
    public String getString(int index) {
        return (String) list.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) list.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) list.get(index);
    }

    @Override
    public void pushString(String value) {
        list.add(value);
    }
}
