/* Stand-in for the DrawableBanner of the bannerslider library, which no registry serves:
 * a slide showing a drawable resource. */
package bannerslider.banners;

import android.widget.ImageView;

public class DrawableBanner extends Banner {

    private final int drawableRes;

    public DrawableBanner(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public void show(ImageView imageView) {
        imageView.setImageResource(drawableRes);
    }
}
