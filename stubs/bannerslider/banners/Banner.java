/* Stand-in for the Banner type of the bannerslider library, which no registry serves:
 * one slide that knows how to show itself in an ImageView. */
package bannerslider.banners;

import android.widget.ImageView;

public abstract class Banner {

    public abstract void show(ImageView imageView);
}
