package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import touristserver.TouristServer;

/**
 * Runs the tests against the stand-in server on this machine, started once per run; the app's
 * two server settings point at it before Constants is first read. Its data lives as long as the
 * run, so a test makes what it changes itself (its own user, note or trip).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static TouristServer server;

    static {
        try {
            server = TouristServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("tourist.server", server.getUrl());
        System.setProperty("tourist.imgServer", server.getUrl());
    }

    @Before
    public void setUpHost() {
        // Android creates the manifest's providers; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider.class, "cn.com.fenlaro.strategy.tourist.com.squareup.picasso");
        Constants.user = Constants.getUser(RuntimeEnvironment.getApplication());
    }

    /**
     * A click turns ButterKnife's clicks off until the main thread runs what it posted; that
     * runs before the next test.
     */
    @After
    public void idleMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what the main thread was handed until done says true; replies come back from the
     * network on other threads.
     */
    protected static void await(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A drag on a refresh layout from fromY to toY: down at the top refreshes, up at the bottom
     * loads more.
     */
    protected static void drag(View layout, float fromY, float toY) {
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, fromY, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, toY, 0));
    }

    /**
     * Makes a new user through the app's own register call, with the code the server made.
     */
    protected static User register(String mobile, String password) {
        new HttpModel(new Reply()).getSMS(mobile, 1);
        await("an SMS code", () -> server.getSmsCode(mobile) != null);
        Reply reply = new Reply();
        new HttpModel(reply).passRegister(mobile, password, server.getSmsCode(mobile), 1);
        return reply.user();
    }

    /**
     * Logs in through the app's own login call; the user becomes Constants.user.
     */
    protected static User signIn(String mobile, String password) {
        Reply reply = new Reply();
        new HttpModel(reply).passLoading(mobile, password, 1);
        Constants.user = reply.user();
        return Constants.user;
    }

    /**
     * A new user of this run, signed in.
     */
    protected static User newUser() {
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        register(mobile, "123456");
        return signIn(mobile, "123456");
    }

    protected static class Reply implements RequestCallbackListener {
        public String result;
        public String err;

        @Override
        public void doResult(String result, int what) {
            this.result = result;
        }

        @Override
        public void onErr(String err) {
            this.err = err;
        }

        public JSONObject json() {
            await("a reply", () -> result != null || err != null);
            if (err != null) {
                throw new AssertionError(err);
            }
            try {
                return new JSONObject(result);
            } catch (Exception e) {
                throw new AssertionError(result);
            }
        }

        User user() {
            try {
                return JSON.parseObject(json().getJSONObject("data").toString(), User.class);
            } catch (Exception e) {
                throw new AssertionError(result);
            }
        }
    }
}
