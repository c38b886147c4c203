package com.obleno.common.video

/** The state of an ad's video view that the player is told about; given by the SDK's caller. */
interface AdVideoState
