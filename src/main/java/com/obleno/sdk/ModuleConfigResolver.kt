/*
 * Picks a module's lifecycle config from ZCManager by module ID, falling back to the module's
 * defaults when the entry is missing or another type.
 */
package com.obleno.sdk

import com.ad.core.module.ModuleLifecycle
import com.ad.core.module.ModuleLifecycleConfig
import com.obleno.core.zc.ZCManager

class ModuleConfigResolver : (ModuleLifecycle) -> ModuleLifecycleConfig {
    override fun invoke(moduleLifecycle: ModuleLifecycle): ModuleLifecycleConfig =
        ZCManager.zcConfig.modules[moduleLifecycle.moduleId] as? ModuleLifecycleConfig
                ?: moduleLifecycle.defaultConfiguration()

    companion object {
        // A single shared instance, exposed to Java as a static field.
        @JvmField
        val INSTANCE = ModuleConfigResolver()
    }
}
