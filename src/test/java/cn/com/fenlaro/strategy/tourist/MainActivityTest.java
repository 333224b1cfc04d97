/*
 * Checks that MainActivity, started with no user in memory, restores the one saved through
 * Constants.setUser and lays out its four tabs 游记, 排行, 组团, 我的 in that order.
 */
package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTestBase {
    @Test
    public void startRestoresTheSavedUserAndShowsTheFourTabs() {
        User user = newUser();
        // The activity is only built, never set up, and serves just as the context for saving the
        // user.
        Constants.setUser(Robolectric.buildActivity(MainActivity.class).get(), user);
        // Clearing the in-memory user makes the next assertion depend on the restore done when
        // MainActivity starts.
        Constants.user = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(user.getId(), Constants.user.getId());
        ViewGroup tabs = activity.findViewById(R.id.slidingTabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab title is followed by one space, so the expected string ends with a space.
            titles.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        }
        assertEquals("游记 排行 组团 我的 ", titles.toString());
    }
}
