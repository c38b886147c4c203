/*
 * Declares the detection identifiers: shake, in-app notification, speech, tap-tap, none.
 */
package com.obleno.interactivead.internal.detection;

public interface Detector {
    enum DetectionId { SHAKE, IN_APP_NOTIFICATION, SPEECH, TAP_TAP, NONE }
}
