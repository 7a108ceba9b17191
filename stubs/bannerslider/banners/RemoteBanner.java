/* Stand-in for the RemoteBanner of the bannerslider library, which no registry serves:
 * a slide showing an image loaded from a url through Universal Image Loader. */
package bannerslider.banners;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class RemoteBanner extends Banner {

    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
