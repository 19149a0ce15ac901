/*
 * Hands each banner image request to Picasso, which loads the url and sets the result into the
 * given ImageView, using the context passed at construction.
 */
package com.zalrirex.alireza.khatoon.slider;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

public class BannerImageLoader implements ImageLoadingService {

    public Context context;

    public BannerImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }

}
