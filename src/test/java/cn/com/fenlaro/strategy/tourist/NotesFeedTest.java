/*
 * Exercises the 游记 feed, a note's details with its like, comments, follow and report actions, and
 * the report screen against the test server. Notes are posted directly with HttpModel through
 * postNote, then the feed or details screen is built and its views read or clicked. Server state
 * is checked by polling with data, which returns a reply's data object. started checks that a
 * click started the expected screen.
 */
package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.ui.activity.HomeDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.PeopleDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.ReportActvity;
import cn.com.fenlaro.strategy.tourist.ui.activity.SearchPeopleActivity;
import cn.com.fenlaro.strategy.tourist.ui.fragment.HomeFragment;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 游记 tab, a note's details with its comments and its more dialog, and the report screen.
 */
public class NotesFeedTest extends ServerTestBase {

    /**
     * The reply's code is not checked here; a missing data object makes getJSONObject throw.
     */
    private static JSONObject data(java.util.function.Consumer<HttpModel> request) throws Exception {
        Reply reply = new Reply();
        request.accept(new HttpModel(reply));
        return reply.json().getJSONObject("data");
    }

    /** Posts a note as the signed-in user and returns its id. */
    private static String postNote(String title) throws Exception {
        // The note is posted with no image, as the signed-in Constants.user.
        Reply posted = new Reply();
        new HttpModel(posted).postTravel("", title, 1);
        assertEquals("1", posted.json().getString("code"));
        String me = Constants.user.getId();
        // Row 0 of the user's own notes is taken as the note just posted.
        return data(m -> m.getPeopleTravelList(me, "1", 1)).getJSONArray("rows").getJSONObject(0).getString("id");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void feedListsNotesAndPeopleAndALikeShowsInTheDetails() throws Exception {
        // MainActivity starts as the saved user.
        Constants.setUser(RuntimeEnvironment.getApplication(), newUser());
        String title = "feed " + System.nanoTime();
        // The note is posted before MainActivity is built, so the feed's first load can include
        // it.
        String id = postNote(title);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The loop keeps the view of the HomeFragment it finds; without one home stays null
            // and the next line throws.
            home = fragment instanceof HomeFragment ? fragment.getView() : home;
        }
        ListView list = home.findViewById(R.id.listview);
        RecyclerView people = home.findViewById(R.id.home_people);
        // The wait lasts until the feed has rows and the people row has at least three users.
        await("the feed", () -> list.getAdapter().getCount() > 0 && people.getAdapter().getItemCount() >= 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(title, text(row, R.id.community_content));
        // A row reused from my own note for another person's note shows its more button again.
        View reused = list.getAdapter().getView(0, null, list);
        // Row 0 is the user's own note, so its more button is hidden.
        assertEquals(View.GONE, reused.findViewById(R.id.community_buttom).getVisibility());
        reused = list.getAdapter().getView(1, reused, list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.community_buttom).getVisibility());

        row.findViewById(R.id.community_like_linear).performClick();
        // The count on row 0 changes to 1 locally at once, while the stored zan count is polled
        // for separately.
        assertEquals("1", text(list.getAdapter().getView(0, null, list), R.id.community_like));
        await("the like stored", () -> data(m -> m.getTravelDetails(id, 1)).getString("zan").equals("1"));
        row.performClick();
        HomeDetailsActivity details = Robolectric.buildActivity(HomeDetailsActivity.class,
                started(main, HomeDetailsActivity.class)).setup().get();
        TextView likes = details.findViewById(R.id.homedetails_like);
        await("the details", () -> details.findViewById(R.id.topcard).getVisibility() == View.VISIBLE);
        assertEquals("1", likes.getText().toString());
        // A liked note's count is drawn in the follow_no colour.
        assertEquals(main.getResources().getColor(R.color.follow_no), likes.getCurrentTextColor());
        // A like tapped while a pull-to-refresh reloads the note takes the note shown.
        drag(details.findViewById(R.id.refreshLayout), 0, 600);
        // The like is tapped just after the downward pull starts a reload, and it removes the
        // stored like, so the count drops to 0.
        details.findViewById(R.id.homedetails_like_linear).performClick();
        assertEquals("0", likes.getText().toString());

        // A face in the people row opens that person; the search box opens the user search.
        RecyclerView.ViewHolder face = people.findViewHolderForAdapterPosition(0);
        // The first face in the people row opens the person with id 1.
        face.itemView.findViewById(R.id.recycler_head).performClick();
        assertEquals("1", started(main, PeopleDetailsActivity.class).getStringExtra("id"));
        home.findViewById(R.id.home_search).performClick();
        started(main, SearchPeopleActivity.class);
    }

    @Test
    public void detailsListAPostedCommentFollowTheAuthorAndReport() throws Exception {
        User author = newUser();
        String id = postNote("note " + System.nanoTime());
        // A second user opens the note, so the comment and the follow come from someone other than
        // its author.
        newUser();
        HomeDetailsActivity details = Robolectric.buildActivity(HomeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class).putExtra("id", id)).setup().get();
        ListView comments = details.findViewById(R.id.homedetails_listview);
        // The comment list gets its adapter once the note has loaded.
        await("the note", () -> comments.getAdapter() != null);
        EditText box = details.findViewById(R.id.homedetails_edittext);
        box.setText("城墙夜景很美");
        // The keyboard send action posts the comment without a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await("the comment", () -> comments.getAdapter().getCount() == 1);
        assertEquals("城墙夜景很美", text(comments.getAdapter().getView(0, null, comments), R.id.content));
        details.findViewById(R.id.homedetails_head).performClick();
        assertEquals(author.getId(), started(details, PeopleDetailsActivity.class).getStringExtra("id"));

        // The more dialog follows the author, and shows it when opened again.
        details.findViewById(R.id.homedetails_buttom).performClick();
        // The follow label reads 关注 before the author is followed.
        TextView follow = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The like field of the author's profile becomes 1 once the follow is stored.
        await("the follow stored", () -> data(m -> m.getUser(author.getId(), 1)).getString("like").equals("1"));
        details.findViewById(R.id.homedetails_buttom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reopened dialog's label reads 取消关注, so following switches it to the unfollow action.
        assertEquals("取消关注", text(dialog.getWindow().getDecorView(), R.id.dialog_follow));
        dialog.findViewById(R.id.dialog_report).performClick();
        started(details, ReportActvity.class);

        // An empty report is refused; a written one is sent.
        ReportActvity report = Robolectric.buildActivity(ReportActvity.class).setup().get();
        // The report screen is built on its own, without the intent the dialog produced.
        TextView reason = report.findViewById(R.id.question_content);
        report.findViewById(R.id.question_submit).performClick();
        // An empty reason is refused with a toast.
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        reason.setText("广告");
        report.findViewById(R.id.question_submit).performClick();
        await("the report", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reason box is cleared after a successful report.
        assertTrue(reason.getText().toString().isEmpty());
    }
}
