/*
 * Converts React Native bridge maps and arrays into org.json trees, and builds an UpdatedTrackInfo
 * from a map's title, artwork and artist strings. toJSONObject and iToJSONObject walk a map's keys
 * and switch on each value's ReadableType. Nested maps go to iToJSONObject and nested arrays go to
 * toJSONArray, and the two recurse into each other to any depth.
 */
package com.elvoria.gruvr.v11

import android.util.Log
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.elvoria.gruvr.v11.auto.model.UpdatedTrackInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun ReadableMap.toUpdatedTrackInfo(): UpdatedTrackInfo {
  // The whole map is converted first, and a missing title, artwork or artist makes getString throw
  // JSONException to the caller.
  val updatedTrackInfoJson = this.toJSONObject()
  return UpdatedTrackInfo(
    title = updatedTrackInfoJson.getString("title"),
    artwork = updatedTrackInfoJson.getString("artwork"),
    artist = updatedTrackInfoJson.getString("artist")
  )
}

/**
 * Converts RN ReadableMap object to JSONObject.
 *
 * @return JSONObject result of conversion.
 */
@Throws(JSONException::class)
fun ReadableMap.toJSONObject(): JSONObject {
  val json = JSONObject()
  val iterator = keySetIterator()
  while (iterator.hasNextKey()) {
    val key = iterator.nextKey()
    // Every key is logged at debug level as it is visited.
    Log.d("ReadableMap", key)
    when (this.getType(key)) {
      // With org.json, putting null removes the key, so Null entries are absent from the result
      // rather than stored as JSON null.
      ReadableType.Null -> json.put(key, null)
      ReadableType.Boolean -> json.put(key, this.getBoolean(key))
      // All numbers are read as double, so an integer 3 comes out as 3.0.
      ReadableType.Number -> json.put(key, this.getDouble(key))
      ReadableType.String -> json.put(key, this.getString(key))
      // The !! relies on getType having just reported Map for this key.
      ReadableType.Map -> json.put(key, iToJSONObject(this.getMap(key)!!))
      ReadableType.Array -> json.put(key, toJSONArray(this.getArray(key)!!))
    }
  }
  return json
}

/**
 * Performs the same per-type conversion as toJSONObject, but takes the map as a parameter and logs
 * nothing; it handles nested maps at every depth.
 */
@Throws(JSONException::class)
fun iToJSONObject(readableMap: ReadableMap): JSONObject {
  val json = JSONObject()
  val iterator = readableMap.keySetIterator()
  while (iterator.hasNextKey()) {
    val key = iterator.nextKey()
    when (readableMap.getType(key)) {
      ReadableType.Null -> json.put(key, null)
      ReadableType.Boolean -> json.put(key, readableMap.getBoolean(key))
      ReadableType.Number -> json.put(key, readableMap.getDouble(key))
      ReadableType.String -> json.put(key, readableMap.getString(key))
      ReadableType.Map -> json.put(key, iToJSONObject(readableMap.getMap(key)!!))
      ReadableType.Array -> json.put(key, toJSONArray(readableMap.getArray(key)!!))
    }
  }
  return json
}

/**
 * Converts RN ReadableArray object to JSONArray.
 *
 * @return JSONArray result of conversion.
 */
@Throws(JSONException::class)
fun toJSONArray(readableArray: ReadableArray): JSONArray {
  val json = JSONArray()
  // An empty array yields an empty JSONArray.
  for (index in 0 until readableArray.size()) {
    when (readableArray.getType(index)) {
      // Putting null by index keeps the slot, so later elements stay at the same positions.
      ReadableType.Null -> json.put(index, null)
      ReadableType.Boolean -> json.put(index, readableArray.getBoolean(index))
      ReadableType.Number -> json.put(index, readableArray.getDouble(index))
      ReadableType.String -> json.put(index, readableArray.getString(index))
      ReadableType.Map -> json.put(index, iToJSONObject(readableArray.getMap(index)!!))
      ReadableType.Array -> json.put(index, toJSONArray(readableArray.getArray(index)!!))
    }
  }
  return json
}
