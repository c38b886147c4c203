/*
 * Lists the three companion resource kinds: HTML, image and iframe.
 */
package com.ad.core.companion;

public enum AdCompanionResourceType { HTML, IMAGE, I_FRAME }
