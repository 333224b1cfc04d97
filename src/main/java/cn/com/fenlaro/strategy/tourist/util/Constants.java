/*
 * Holds the server addresses and endpoint paths as constants, the current user in a static field,
 * and helpers that start an Activity. A copy of the user is kept in the shared preferences file
 * "user". setUser and getUser write and read the same five fields, while the static user changes
 * only when code assigns it, and isLoging looks only at that static user.
 */
package cn.com.fenlaro.strategy.tourist.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.ui.activity.PassloadingActivity;

/**
 * Server addresses, endpoint paths and the logged-in user. The two addresses are settings: the
 * system properties tourist.server and tourist.imgServer point them at another machine.
 */
public class Constants {
    /**
     * Read once, when the class loads: setting the property later has no effect, and with the
     * property unset the built-in default is used.
     */
    public static final String BASE_URL = System.getProperty("tourist.server", "http://127.0.0.1:8080");
    /**
     * Uploads go to their own host, so changing BASE_URL does not move them.
     */
    public static final String IMG_URL = System.getProperty("tourist.imgServer", "http://203.0.113.10/capital");

    /**
     * These are paths only, without a host.
     */
    public static final String SMS = "/user/getSMS";
    public static final String PASSLOADING = "/user/login";
    public static final String IMGFILE = "/file/upload";
    public static final String USERINFORMATION = "/user/information";
    public static final String RECORD = "/record";
    public static final String PASSREGISTER = "/user/register";
    public static final String UPDATEPASS = "/user/updatePass";
    public static final String FORGETPASS = "/user/forgetPass";
    public static final String REALNAME = "/user/realname";
    public static final String TRAVELLIST = "/travel/list";
    public static final String FOLLOW = "/user/follow";
    public static final String LIKE = "/travel/like";
    public static final String TRAVELGZ = "/travel/follow";
    public static final String TRAVELDETAILS = "/travel/details";
    public static final String TRAVELCOMMENT = "/travel/comment";
    public static final String POSTTRAVEL = "/travel/post";
    public static final String RANKLIST = "/scenic/rank";
    public static final String RANKCOLLECTION = "/scenic/collection";
    public static final String RANKDETAILS = "/scenic/details";
    public static final String RANKCOMMENT = "/scenic/comment";
    public static final String SEARCHJOIN = "/scenic/search";
    public static final String JOINLIST = "/join/list";
    public static final String ADDJOIN = "/join/add";
    public static final String POSTJOIN = "/join/post";
    public static final String JOINDETAILS = "/join/details";
    public static final String SEARCHUSER = "/user/search";
    public static final String MESSAGE = "/user/message";
    public static final String GETUSER = "/user/get";
    public static final String PEOPLE = "/people/list";
    public static final String PEOPLEHOME = "/people/travel";
    public static final String PEOPLECJ = "/people/join";
    public static final String PEOPLEFQ = "/people/post";
    public static final String HOMEDZ = "/my/like";
    public static final String HOMEJOIN = "/my/comment";
    public static final String COMMENTJOIN = "/my/scenicComment";
    public static final String COLLECTION = "/my/collection";
    public static final String MYFOLLOW = "/my/follow";

    /**
     * The one preferences file behind setUser and getUser. It is opened MODE_PRIVATE, so it
     * belongs to this app.
     */
    private static final String PREFS = "user";

    /**
     * The logged-in user. Signed out is a User whose id is empty.
     */
    public static User user;

    /**
     * A null user, a null id and an empty id each count as signed out. The user that getUser gives
     * when nothing is saved has id "" and so is signed out.
     */
    public static boolean isLoging() {
        return user != null && user.getId() != null && !user.getId().equals("");
    }

    public static void goIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Adds one string extra, as PeopleJoinFragment does with "aid" for the trip details.
     */
    public static void goIntent(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen.
     */
    public static void loading(Context context) {
        goIntent(context, PassloadingActivity.class);
    }

    /**
     * Writes only the preferences, not the static user. apply updates the in-memory preferences at
     * once and writes to disk later, so a getUser right after sees the new values. A null field is
     * removed, so getUser reads it back as "".
     */
    public static void setUser(Context context, User user) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("id", user.getId())
                .putString("userName", user.getUserName())
                .putString("userMobile", user.getUserMobile())
                .putString("headerUrl", user.getHeaderUrl())
                .putString("signature", user.getSignature())
                .apply();
    }

    /**
     * The saved user, or a signed-out one with empty fields when none was saved.
     */
    public static User getUser(Context context) {
        // Each call builds a new User, so changing it saves nothing until setUser is called.
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        User saved = new User();
        // Each missing key falls back to "", which gives the signed-out user.
        saved.setId(preferences.getString("id", ""));
        saved.setUserName(preferences.getString("userName", ""));
        saved.setUserMobile(preferences.getString("userMobile", ""));
        saved.setHeaderUrl(preferences.getString("headerUrl", ""));
        saved.setSignature(preferences.getString("signature", ""));
        return saved;
    }
}
