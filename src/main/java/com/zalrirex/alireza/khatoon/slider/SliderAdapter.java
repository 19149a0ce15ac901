/*
 * Supplies the banner slider from a list of Slider.Data: the slide count is the list size, and
 * each position shows that entry's image.
 */
package com.zalrirex.alireza.khatoon.slider;

import com.zalrirex.alireza.khatoon.model.api.Slider;

import java.util.List;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class SliderAdapter extends ss.com.bannerslider.adapters.SliderAdapter {

    private List<Slider.Data> slides;

    public SliderAdapter(List<Slider.Data> images) {
        this.slides = images;
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(slides.get(position).getImage());
    }
}
