/*
 * A module's entry points: it receives the ad manager and each ModuleEvent.
 */
package com.ad.core.module

interface ModuleConnector {
    fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules)

    fun onEventReceived(event: ModuleEvent)
}
