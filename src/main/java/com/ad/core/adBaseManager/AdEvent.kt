package com.ad.core.adBaseManager

interface AdEvent {
    interface Type {
        /**
         * Sealed, so a when over State can list every case without an else branch.
         */
        sealed class State : Type {
            object FirstAdWillInitialize : State()
            object Initialized : State()
            object DidStartPlaying : State()
            object DidFinishPlaying : State()
            object WillStartBuffering : State()
            object DidFinishBuffering : State()
            object AllAdsCompleted : State()
        }

        /** An event fired at a point of the ad; a null fire time sorts first. */
        class Position(private val fireTime: Double?) : Type {
            /**
             * Returns null when the event was built without a fire time.
             */
            fun whenToFire(): Double? = fireTime
        }
    }
}
