/*
 * Top-level data-binding adapters: "downloads" shows a count with a trailing plus, and "preview"
 * and "thumb" load images through Picasso but return early on an empty string.
 */
package com.ellaro.base

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

@BindingAdapter("downloads")
fun setText(view: TextView, downloads: Int) {
    // For example, 500 is shown as "500+".
    view.text = downloads.toString() + "+"
}

@BindingAdapter("preview")
fun loadImage(view: ImageView, assetPath: String) {
    if(assetPath.isEmpty()) return
    Picasso.get().load("file:///android_asset/$assetPath").into(view)
}

@BindingAdapter("thumb")
fun loadThumb(view: ImageView, url: String) {
    if (url.isEmpty()) return
    Picasso.get().load(url).into(view)
}
