/*
 * Extends ImageView to load a link through Glide with center cropping and full disk caching. The
 * launcher icon is the default for both the placeholder and the error image.
 */
package com.zalrirex.alireza.khatoon.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ir.rasef.appteach.R

fun ImageView.loadImage(link: String?, error: Int = R.mipmap.ic_launcher, placeholder: Int = R.mipmap.ic_launcher) {
    Glide.with(context)
            .load(link)
            .apply(RequestOptions.centerCropTransform()
                    .error(error)
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(this)
}
