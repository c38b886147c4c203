package com.ad.core.module

/** A module plugged into the SDK by its caller. */
interface ModuleLifecycle {
    val moduleId: String

    fun defaultConfiguration(): ModuleLifecycleConfig
}

/** A module's configuration, from the ZC config or the module's default. */
interface ModuleLifecycleConfig
