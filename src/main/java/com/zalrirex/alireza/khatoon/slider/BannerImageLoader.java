package com.zalrirex.alireza.khatoon.slider;

import android.content.Context;
import android.widget.ImageView;

import com.d.a.t;

import ss.com.bannerslider.b_2;

public class BannerImageLoader implements b_2 {

    public Context context;

    public BannerImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void a(String url, ImageView imageView) {
        t.a(context).a(url).a(imageView);
    }

}
