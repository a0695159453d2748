/*
 * Holds one theme's display data; only pckag and cover lack defaults.
 */
package com.ellaro.base.model

data class Theme(
    val title: String = "",
    val pckag: String,
    val download: Int = 500,
    val time: Long = System.currentTimeMillis(),
    val rating: Float = 4.9F,
    val cover: String
)
