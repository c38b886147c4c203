package com.elvoria.gruvr.v11.auto.model.config

/**
 * Wraps the configs as the single top-level field of the initial configuration.
 */
data class InitialConfig(
    val configs: Configs
)
