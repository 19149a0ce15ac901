// Stand-in for BannerSlider (ss.com.bannerslider): told which slide was tapped.
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
