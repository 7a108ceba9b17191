/*
 * Robolectric tests of the home screen's banner slider. For retailer1 it shows two banner views
 * and asks the image loader for both images, with a space in a file name sent as %20. An account
 * without banners shows only the logo. A refused request shows the oops warning and leaves the
 * slider empty.
 */
package com.bralario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralario.fragments.HomeFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerSliderTest extends ServerTestBase {

    @Test
    public void showsTheAccountsBannersWithSpacesEncoded() {
        final List<String> loaded = new CopyOnWriteArrayList<>();
        // ImageLoader is a process-wide singleton, so it is destroyed first so that init installs
        // this capturing downloader.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app).imageDownloader(new ImageDownloader() {
            @Override
            public InputStream getStream(String imageUri, Object extra) throws IOException {
                // Records each requested URI and then fails, so no image is fetched. Loads arrive
                // from loader threads, hence the CopyOnWriteArrayList.
                loaded.add(imageUri);
                throw new IOException("offline");
            }
        }).build());
        login("retailer1", "pass1");

        HomeFragment home = launchHome();

        assertEquals(2, ((ViewGroup) home.bannerSlider.getChildAt(0)).getChildCount());
        waitFor(() -> loaded.size() == 2);
        // Sorted because the two loads may finish in either order.
        List<String> urls = new ArrayList<>(loaded);
        Collections.sort(urls);
        assertEquals(Arrays.asList("https://www.recharge.example/banners/diwali.png",
                "https://www.recharge.example/banners/offer%201.png"), urls);
    }

    @Test
    public void withoutBannersShowsTheLogo() {
        login("retailer2", "pass2");
        HomeFragment home = launchHome();
        ViewGroup banners = (ViewGroup) home.bannerSlider.getChildAt(0);
        assertEquals(1, banners.getChildCount());
        // The single child must be an ImageView drawn from R.drawable.logo.
        assertEquals(R.drawable.logo, shadowOf(((ImageView) banners.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRefusedRequestShowsTheWarning() {
        // The token is made invalid before launch, so the home screen's banner request is refused.
        session.setApiToken("login", "expired", "");
        HomeFragment home = launchHome();
        Dialog dialog = waitForDialog();
        // Unlike the grid item's failure, this warning is titled with R.string.oops rather than
        // with the status.
        assertEquals(home.getString(R.string.oops), text(dialog, R.id.fancy_title));
        assertEquals("Invalid API token", text(dialog, R.id.fancy_message));
        assertEquals(0, ((ViewGroup) home.bannerSlider.getChildAt(0)).getChildCount());
    }
}
