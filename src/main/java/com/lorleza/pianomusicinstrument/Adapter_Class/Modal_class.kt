/*
 * Holds a song's name, artist and URL as immutable values.
 */
package com.lorleza.pianomusicinstrument.Adapter_Class

data class Modal_class(
    val Songname: String,
    val Artistname: String,
    val SongUrl: String)
