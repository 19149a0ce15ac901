package com.zalrirex.alireza.khatoon.slider;

import com.zalrirex.alireza.khatoon.model.api.Slider;

import java.util.List;

import ss.com.bannerslider.a.b_2;
import ss.com.bannerslider.d.a_2;

public class SliderAdapter extends b_2 {

    private List<Slider.Data> slides;

    public SliderAdapter(List<Slider.Data> images) {
        this.slides = images;
    }

    @Override
    public int a() {
        return slides.size();
    }

    @Override
    public void a(int position, a_2 imageSlideViewHolder) {
        imageSlideViewHolder.a(slides.get(position).getImage());
    }
}
