package com.elvoria.gruvr.v11.auto.model.config

/**
 * The custom names of the configuration; none of them is read here.
 */
class Names
