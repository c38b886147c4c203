/*
 * Declares the asset quality setting; AUTO is its only value.
 */
package com.ad.core.cache;

public enum AssetQuality { AUTO }
