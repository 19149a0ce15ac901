package com.zalrirex.alireza.khatoon.imageloader

import android.widget.ImageView
import com.bumptech.glide.c_2
import com.bumptech.glide.f.e_2
import com.bumptech.glide.load.b.i
import ir.rasef.appteach.R

fun ImageView.loadImage(link: String?, error: Int = R.mipmap.ic_launcher, placeholder: Int = R.mipmap.ic_launcher) {
    c_2.b(context)
            .a(link)
            .a(e_2.a()
                    .a(error)
                    .b(placeholder)
                    .b(i.a))
            .a(this)
}
