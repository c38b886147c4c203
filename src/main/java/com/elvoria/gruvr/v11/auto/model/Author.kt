/*
 * One author of an on-demand item; ApiRequest reads only its name.
 */
package com.elvoria.gruvr.v11.auto.model

data class Author(
    val email: Any,
    val link: Any,
    val name: String
)
