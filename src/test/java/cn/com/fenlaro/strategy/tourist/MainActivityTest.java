package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void starts() {
        com.squareup.picasso.Picasso.class.getName();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "cn.com.fenlaro.strategy.tourist.com.squareup.picasso");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.viewPager));
    }
}
