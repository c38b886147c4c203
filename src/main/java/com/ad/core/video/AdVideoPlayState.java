/*
 * The three play states AdVideoModel tracks, starting at IDLE.
 */
package com.ad.core.video;

public enum AdVideoPlayState { IDLE, PLAYING, BUFFERING }
