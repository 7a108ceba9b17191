/* Stand-in for the BannerSlider view of the bannerslider library, which no registry serves:
 * a horizontal scroll view holding one ImageView per banner in a single LinearLayout. */
package bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import bannerslider.banners.Banner;
import bannerslider.events.OnBannerClickListener;

public class BannerSlider extends HorizontalScrollView {

    private LinearLayout container;
    private OnBannerClickListener listener;

    public BannerSlider(Context context) {
        super(context);
        init(context);
    }

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBanners(List<Banner> banners) {
        container.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            container.addView(imageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            banners.get(i).show(imageView);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
