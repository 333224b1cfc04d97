package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertEquals;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTestBase {
    @Test
    public void startRestoresTheSavedUser() {
        User user = newUser();
        Constants.setUser(Robolectric.buildActivity(MainActivity.class).get(), user);
        Constants.user = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(user.getId(), Constants.user.getId());
    }
}
