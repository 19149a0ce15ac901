// Stand-in for BannerSlider (ss.com.bannerslider): the app's image loader for the slides.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
