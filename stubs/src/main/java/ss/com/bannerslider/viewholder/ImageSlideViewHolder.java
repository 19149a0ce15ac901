// Stand-in for BannerSlider (ss.com.bannerslider): one slide's image, loaded through the loader given to Slider.init.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder {
    private final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String imageUrl) {
        if (imageUrl != null) Slider.getImageLoadingService().loadImage(imageUrl, imageView);
    }
}
