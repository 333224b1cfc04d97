/*
 * Drives registration, login, password reset and change, profile editing with an avatar upload,
 * and sign-out through the real screens under Robolectric. Each result is checked on screen and
 * against the server. Each test makes its own random number or user, so every test starts from a
 * fresh account. Clicks idle the main looper so that posted work runs, but network replies come
 * later, so the tests wait with await for a toast, a finishing screen or a changed user.
 */
package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.PassloadingActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.RegisterActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.UpdatePassActivity;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs driven through their screens against the stand-in server.
 */
public class AccountTest extends ServerTestBase {

    /**
     * Gives an eleven-digit number starting 136, because the sum stays between 10000000 and
     * 99999998. For example, a random 0.5 gives 10000000 + 44999999, so "13654999999".
     */
    private static String mobile() {
        return "136" + (10000000 + (int) (Math.random() * 89999999));
    }

    /** The screen the last click on from started, which must be cls. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Taking the intent off the queue means a later call sees the next start. Building the
        // screen with that same intent lets its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        // Idling runs what the click posted to the main looper before the test looks at the
        // screen.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String toast) {
        // The toast follows a network reply rather than the click itself, so this polls.
        await(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code with the screen's code button; returns what the server made. */
    private static String askCode(Activity a, String mobile) {
        // The code is read from the server for that number once the sent toast appears.
        click(a, R.id.loading_btn);
        awaitToast("验证码已发送");
        return server.getSmsCode(mobile);
    }

    /**
     * Logs in from the main screen's user row. The test tries an empty number, a wrong password,
     * and the clear and eye buttons, then a remembered login that must set both the in-memory and
     * the saved user.
     */
    @Test
    public void logIn() {
        String mobile = mobile();
        User user = register(mobile, "pw1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.other_user);
        PassloadingActivity login = open(main, PassloadingActivity.class);
        click(login, R.id.loading_load);
        // Checked with no wait, so the empty-number check must happen before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.loading_phone, mobile);
        type(login, R.id.loading_pass, "pw2");
        click(login, R.id.loading_load);
        awaitToast("密码错误");
        click(login, R.id.loading_pass_delete);
        assertEquals("", text(login, R.id.loading_pass));
        click(login, R.id.loading_eyes);
        TextView pass = login.findViewById(R.id.loading_pass);
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        type(login, R.id.loading_pass, "pw1");
        click(login, R.id.loading_rember);
        click(login, R.id.loading_load);
        // The main screen's name is read after login finishes, so that name must have updated from
        // the new user.
        await("login", login::isFinishing);
        assertEquals(user.getId(), Constants.user.getId());
        assertEquals(user.getId(), Constants.getUser(main).getId());
        assertEquals(user.getUserName(), text(main, R.id.other_name));
        // A fresh login screen is filled in because the remember box was ticked.
        Activity again = Robolectric.buildActivity(PassloadingActivity.class).setup().get();
        assertEquals(mobile, text(again, R.id.loading_phone));
        assertEquals("pw1", text(again, R.id.loading_pass));
    }

    @Test
    public void register() {
        String mobile = mobile();
        PassloadingActivity login = Robolectric.buildActivity(PassloadingActivity.class).setup().get();
        click(login, R.id.loading_register);
        RegisterActivity reg = open(login, RegisterActivity.class);
        assertEquals("注册", text(reg, R.id.tv_title_name));
        type(reg, R.id.loading_phone, mobile);
        String code = askCode(reg, mobile);
        assertFalse(reg.findViewById(R.id.loading_btn).isEnabled());
        type(reg, R.id.loading_pass, "pw1");
        // The typed code is one character longer than the real one, so it always differs.
        type(reg, R.id.loading_code, code + "1");
        click(reg, R.id.loading_load);
        awaitToast("验证码错误");
        type(reg, R.id.loading_code, code);
        click(reg, R.id.loading_load);
        await("register", reg::isFinishing);
        assertEquals(mobile, signIn(mobile, "pw1").getUserMobile());
        // Sixty seconds of main-looper time let the countdown run out, after which the button
        // takes taps again and shows its own text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(reg.findViewById(R.id.loading_btn).isEnabled());
        assertEquals("获取验证码", text(reg, R.id.loading_btn));
    }

    @Test
    public void resetForgottenPassword() {
        String mobile = mobile();
        User user = register(mobile, "pw1");
        PassloadingActivity login = Robolectric.buildActivity(PassloadingActivity.class).setup().get();
        click(login, R.id.loading_wangji);
        // The forget button opens the same RegisterActivity as register, told apart by its title.
        // A reset must keep the account's id.
        RegisterActivity reset = open(login, RegisterActivity.class);
        assertEquals("找回密码", text(reset, R.id.tv_title_name));
        type(reset, R.id.loading_phone, mobile);
        type(reset, R.id.loading_code, askCode(reset, mobile));
        type(reset, R.id.loading_pass, "pw2");
        click(reset, R.id.loading_load);
        await("reset", reset::isFinishing);
        assertEquals(user.getId(), signIn(mobile, "pw2").getId());
    }

    @Test
    public void changePassword() {
        User user = newUser();
        MyDetailsActivity details = Robolectric.buildActivity(MyDetailsActivity.class).setup().get();
        click(details, R.id.mydetails_updatepass);
        UpdatePassActivity update = open(details, UpdatePassActivity.class);
        type(update, R.id.loading_code, askCode(update, user.getUserMobile()));
        type(update, R.id.loading_oldpass, "123456");
        type(update, R.id.loading_pass, "pw2");
        type(update, R.id.loading_newpass, "pw3");
        click(update, R.id.loading_load);
        // A mismatched repeat is refused at once, with no wait, so the check happens before any
        // request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.loading_newpass, "pw2");
        click(update, R.id.loading_load);
        await("update", update::isFinishing);
        assertEquals(user.getId(), signIn(user.getUserMobile(), "pw2").getId());
    }

    /**
     * Saves a new name and signature, then picks a picture as the gallery would. The upload must
     * set a header address that serves back the same bytes, and it must leave the saved name
     * alone.
     */
    @Test
    public void editProfileWithAvatar() throws Exception {
        User user = newUser();
        MyDetailsActivity details = Robolectric.buildActivity(MyDetailsActivity.class).setup().get();
        assertEquals(user.getUserName(), text(details, R.id.mydetails_name));
        // Without an avatar the row still shows the default picture to tap.
        assertNotNull(((ImageView) details.findViewById(R.id.mydetails_head)).getDrawable());
        type(details, R.id.mydetails_name, "新名字");
        type(details, R.id.mydetails_signature, "新签名");
        click(details, R.id.mydetails_save);
        // The static user changes only after the save reply, so the test waits before reading it.
        await("saved", () -> "新名字".equals(Constants.user.getUserName()));
        assertEquals("新签名", Constants.getUser(details).getSignature());

        click(details, R.id.mydetails_head);
        Intent pick = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] image = {1, 2, 3, 4};
        Uri uri = Uri.parse("content://gallery/head.png");
        shadowOf(details.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // The resolver serves these four bytes for the URI, and receiveResult hands the pick back
        // as a gallery would.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        await("avatar", () -> !Constants.user.getHeaderUrl().isEmpty());
        assertEquals("新名字", Constants.user.getUserName());
        assertEquals(Constants.user.getHeaderUrl(), Constants.getUser(details).getHeaderUrl());
        byte[] served = new OkHttpClient().newCall(new Request.Builder()
                .url(Constants.user.getHeaderUrl()).build()).execute().body().bytes();
        assertArrayEquals(image, served);
    }

    /**
     * Signing out must finish the details screen at once, clear both the in-memory and the saved
     * user, and put the main screen's name back to the login prompt.
     */
    @Test
    public void signOut() {
        // The user is saved before the main screen is set up, so that screen starts logged in.
        // This Activity is only a context for the preferences.
        Constants.setUser(Robolectric.buildActivity(MainActivity.class).get(), newUser());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.other_user);
        MyDetailsActivity details = open(main, MyDetailsActivity.class);
        click(details, R.id.mydetails_signout);
        assertTrue(details.isFinishing());
        assertFalse(Constants.isLoging());
        assertEquals("", Constants.getUser(main).getId());
        assertEquals("请登录", text(main, R.id.other_name));
    }
}
