/*
 * Compares JSON trees by content rather than by identity. isEqual checks that both objects have
 * the same number of keys and that each key of the first is present in the second with an equal
 * value. valuesEqual recurses into nested objects, and into arrays element by element in order,
 * and falls back to Objects.equals for everything else.
 */
package com.obleno.obfuscated.util;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    /** Same keys with equal values, nested objects and arrays compared alike; two nulls are equal. */
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        // Equal sizes plus every key of a being found in b means the key sets match, so b is not
        // scanned a second time.
        if (a.length() != b.length()) {
            return false;
        }
        for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!b.has(key) || !valuesEqual(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEqual(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            return isEqual((JSONObject) a, (JSONObject) b);
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!valuesEqual(x.opt(i), y.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Values of different kinds compare with equals. An object against an array is false, and
        // so is an Integer 1 against a Long 1.
        return Objects.equals(a, b);
    }
}
