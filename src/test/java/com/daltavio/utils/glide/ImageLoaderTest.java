package com.daltavio.utils.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltavio.AppTestSupport;
import com.daltavio.stubserver.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture loads with a progress bar that the list rows use. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** A load cleared before it ends (a recycled row's picture) drops its progress listener. */
    @Test
    public void clearedLoadDropsItsProgressListener() {
        BackendStandIn server = AppTestSupport.setUp();
        AppTestSupport.Host host = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
        ImageView picture = new ImageView(host);
        String url = server.baseUrl() + "upload/images/tableware.png";

        ImageLoader.getInstance().loadWithProgress(host, url, picture, new CircleProgressBar(host));
        assertTrue(ProgressInterceptor.listeners.containsKey(url));
        Glide.with(host).clear(picture);
        assertFalse(ProgressInterceptor.listeners.containsKey(url));
    }
}
