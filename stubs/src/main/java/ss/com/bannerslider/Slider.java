// Stand-in for BannerSlider (ss.com.bannerslider): a banner that shows its adapter's slides side by side, one slider width each, scrolled sideways.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;
    private final LinearLayout slides;
    private OnSlideClickListener onSlideClickListener;

    /**
     * A plain HorizontalScrollView scrolls freely, so unlike BannerSlider there is no page
     * snapping, autoplay or slide indicator.
     */
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        slides = new LinearLayout(context);
        scrollView.addView(slides, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    /**
     * All slides are built and bound at once rather than recycled; widths start at getWidth(),
     * which is zero before layout, until onSizeChanged resets them.
     */
    public void setAdapter(SliderAdapter adapter) {
        slides.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slides.addView(image, new LinearLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            final int slide = position;
            image.setOnClickListener(view -> {
                if (onSlideClickListener != null) onSlideClickListener.onSlideClick(slide);
            });
            adapter.onBindImageSlide(position, new ImageSlideViewHolder(image));
        }
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        for (int i = 0; i < slides.getChildCount(); i++) slides.getChildAt(i).getLayoutParams().width = width;
        slides.requestLayout();
    }
}
