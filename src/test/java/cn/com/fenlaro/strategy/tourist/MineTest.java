/*
 * Covers the 我的 tab and the screens it opens: which menu rows need a login, my comments, liked
 * notes and my own notes with paging, feedback, and the about page. mine builds a fresh
 * MainActivity and returns the OtherFragment's view, so the tab reflects whatever user is saved at
 * that moment. menu and click act on that view and return the intent the application recorded
 * next. Tests seed data with send, which fails unless the server answers code 1. The target
 * activities are then built from the returned intents.
 */
package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;
import cn.com.fenlaro.strategy.tourist.bean.RankBean;
import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.ui.activity.AboutMeActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.FeedBackActvity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyCommentActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyLikeActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.PassloadingActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.WebDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.fragment.OtherFragment;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 我的 tab: its menu, my comments, liked and own notes, feedback and the about page.
 */
public class MineTest extends ServerTestBase {

    /**
     * A new MainActivity is built on each call, so a user saved just before is picked up; if no
     * OtherFragment is present the test fails with an AssertionError.
     */
    private static View mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtherFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /**
     * The row is clicked with a null view, so the list's listener can go only by the position.
     */
    private static Intent menu(View mine, int row) {
        ((ListView) mine.findViewById(R.id.other_menulist)).performItemClick(null, row, row);
        // The intent is read from the application's shadow, so the helper needs no reference to
        // the activity that started it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent click(View view) {
        view.performClick();
        // Main-looper work queued by the click runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A new user, saved as the login screen saves it, so MainActivity starts signed in. */
    private static User savedUser() {
        // The user is also stored on the application below.
        User user = newUser();
        Constants.setUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    private static void send(Consumer<HttpModel> request) {
        Reply reply = new Reply();
        request.accept(new HttpModel(reply));
        // The raw reply text is the assertion message, so a refused request shows what the server
        // sent.
        assertEquals(reply.result, "1", reply.json().optString("code"));
    }

    @Test
    public void signedOutMenuOpensLoginExceptFeedbackAndAbout() {
        View mine = mine();
        assertEquals("请登录", ((TextView) mine.findViewById(R.id.other_name)).getText().toString());
        // Signed out, menu rows 0 to 3 send the user to PassloadingActivity, while row 4 opens
        // feedback and row 5 the about page.
        Class<?>[] opens = {PassloadingActivity.class, PassloadingActivity.class, PassloadingActivity.class,
                PassloadingActivity.class, FeedBackActvity.class, AboutMeActivity.class};
        for (int row = 0; row < opens.length; row++) {
            assertEquals(opens[row].getName(), menu(mine, row).getComponent().getClassName());
        }
        // The name area and the my-notes and my-trips entries also lead to PassloadingActivity
        // when signed out.
        for (int id : new int[]{R.id.other_user, R.id.other_myhome, R.id.other_myjoin}) {
            assertEquals(PassloadingActivity.class.getName(), click(mine.findViewById(id)).getComponent().getClassName());
        }
    }

    @Test
    public void myCommentsShowTheCommentedNoteAndSpot() {
        savedUser();
        send(m -> m.setTravelComment("1", "白鹭真多", 1));
        // setJoinComment takes the text first and the spot id second, the reverse of
        // setTravelComment's order.
        send(m -> m.setJoinComment("值得一去", "2", 1));
        // Menu row 2 opens my comments, where the note tab and the spot tab each should list the
        // one comment made above.
        Intent intent = menu(mine(), 2);
        ViewPager pager = Robolectric.buildActivity(MyCommentActivity.class, intent).setup().get()
                .findViewById(R.id.viewPager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals("游记", tabs.getPageTitle(0));
        assertEquals("景区", tabs.getPageTitle(1));
        View notes = tabs.getItem(0).getView();
        ListView noteList = notes.findViewById(R.id.listview);
        ListView spotList = tabs.getItem(1).getView().findViewById(R.id.listview);
        await("both tabs", () -> noteList.getCount() == 1 && spotList.getCount() == 1);
        assertEquals("1", ((CommunityBean) noteList.getItemAtPosition(0)).getId());
        assertEquals("2", ((RankBean) spotList.getItemAtPosition(0)).getSid());
        // With one comment listed, the note tab hides its nodata view.
        assertEquals(View.GONE, notes.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void likedNotesAndMyNotesListWhatWasLikedAndPosted() {
        User me = savedUser();
        String title = "我的第一篇游记 " + me.getId();
        // Eleven notes with the same title are one more than the ten the first page of my notes
        // shows.
        for (int i = 0; i < 11; i++) {
            send(m -> m.postTravel("", title, 1));
        }
        send(m -> m.like("1", 1));
        View mine = mine();
        assertEquals(me.getUserName(), ((TextView) mine.findViewById(R.id.other_name)).getText().toString());
        // Menu row 3 opens MyLikeActivity for liked notes.
        ListView liked = Robolectric.buildActivity(MyLikeActivity.class, menu(mine, 3)).setup().get()
                .findViewById(R.id.listview);
        // The my-notes entry opens the same MyLikeActivity class with its own intent, listing the
        // user's posted notes instead.
        ListView posted = Robolectric.buildActivity(MyLikeActivity.class, click(mine.findViewById(R.id.other_myhome)))
                .setup().get().findViewById(R.id.listview);
        await("both lists", () -> liked.getCount() == 1 && posted.getCount() == 10);
        assertEquals("1", ((CommunityBean) liked.getItemAtPosition(0)).getId());
        assertEquals(title, ((CommunityBean) posted.getItemAtPosition(0)).getTitle());
        // Scrolled to its end, the list brings the eleventh note on a pull up.
        posted.setSelection(9);
        // setSelection(9) moves to the last of the ten loaded rows, and idling lets that scroll
        // apply before the pull up.
        shadowOf(Looper.getMainLooper()).idle();
        // The drag goes to the list's parent, which receives the 600 to 0 pull up.
        drag((View) posted.getParent(), 600, 0);
        await("my eleventh note", () -> posted.getCount() == 11);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        FeedBackActvity feedback = Robolectric.buildActivity(FeedBackActvity.class).setup().get();
        TextView content = feedback.findViewById(R.id.feedback_content);
        View submit = feedback.findViewById(R.id.feedback_submit);
        submit.performClick();
        // An empty feedback is refused with a toast before any dialog is shown.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Pending main-looper work runs before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        content.setText("希望多加几个景区");
        submit.performClick();
        // The content box is cleared once the server's reply arrives, which marks the request as
        // done.
        await("the reply", () -> content.getText().length() == 0);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The dialog shown during sending is dismissed by the time the reply is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensTheServersPage() throws Exception {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals("旅游攻略", text(about, R.id.about_name));
        assertEquals("版本 1.0", text(about, R.id.about_version));
        WebDetailsActivity web = Robolectric.buildActivity(WebDetailsActivity.class,
                click(about.findViewById(R.id.about_web))).setup().get();
        assertEquals("关于我们", text(web, R.id.tv_title_name));
        String url = shadowOf((WebView) web.findViewById(R.id.newsweb)).getLastLoadedUrl();
        // The page address is Constants.BASE_URL plus /about.html.
        assertEquals(Constants.BASE_URL + "/about.html", url);
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes next return the whole stream as one token, so the check
            // searches the full page.
            assertTrue(page.useDelimiter("\\A").next().contains("旅游攻略"));
        }
    }
}
