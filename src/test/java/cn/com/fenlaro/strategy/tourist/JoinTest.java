/*
 * Drives the 组团 (trip) screens under Robolectric against the test server: posting a trip from a
 * scenic spot, joining one from the list and from its details, paging a trip's participants, and
 * searching spots by keyword. Trips are seeded either through the post screen or directly through
 * HttpModel. Assertions then locate list rows by their title text with the ScenicTest helpers. The
 * next and click helpers tie the steps together: one builds whatever activity an action started,
 * the other drains the main looper before clicking. Titles carry System.nanoTime so each test can
 * tell its own rows from any others in the list.
 */
package cn.com.fenlaro.strategy.tourist;

import static cn.com.fenlaro.strategy.tourist.ScenicTest.at;
import static cn.com.fenlaro.strategy.tourist.ScenicTest.count;
import static cn.com.fenlaro.strategy.tourist.ScenicTest.find;
import static cn.com.fenlaro.strategy.tourist.ScenicTest.row;
import static cn.com.fenlaro.strategy.tourist.ScenicTest.spot;
import static cn.com.fenlaro.strategy.tourist.ScenicTest.tab;
import static cn.com.fenlaro.strategy.tourist.ScenicTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.ui.activity.JoinDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyJoinActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.ScenicActivity;
import cn.com.fenlaro.strategy.tourist.ui.fragment.JoinFragment;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class JoinTest extends ServerTestBase {

    /** The activity that from started last, created. */
    static Activity next(Activity from) throws Exception {
        // Pops the intent that from started last; if nothing was started it is null and the next
        // line throws, so callers must first do something that starts an activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class is resolved by name from the intent's component so one helper can build
        // any activity; asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent makes its extras, such as sid or aid, visible to the built activity,
        // and setup drives it through create to resume so its views exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        // Running pending main-looper work first lets queued UI updates land before the click
        // reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void tripPostedFromASpotIsListed() throws Exception {
        newUser();
        ListView list = tab(JoinFragment.class).getView().findViewById(R.id.listview);
        await("the trips", () -> count(list) > 0);
        // A spot whose details were refused offers no trip to post.
        ScenicActivity missing = Robolectric.buildActivity(ScenicActivity.class, new Intent().putExtra("sid", "99")).setup().get();
        // Waiting for the refusal toast makes the click below happen after the spot's details were
        // rejected, which is the state being tested.
        await("the refusal", () -> "景区不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(missing, R.id.scenic_post);
        // A null next intent means pressing post on the refused spot started no screen.
        assertNull(shadowOf(missing).getNextStartedActivity());
        ScenicActivity spot = spot("4");
        click(spot, R.id.scenic_post);
        Activity post = next(spot);
        assertEquals("翠竹海景区", text(post.findViewById(R.id.postjoin_name)));

        String heading = "竹海" + System.nanoTime();
        ((EditText) post.findViewById(R.id.postjoin_title)).setText("周末去竹海，吃竹筒饭");
        // Only postjoin_title has been filled here, so the submit is refused with the toast asking
        // for a heading; the heading field is postjoin_biaoti, filled next.
        click(post, R.id.postjoin_submit);
        assertEquals("请输入组团标题", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.postjoin_biaoti)).setText(heading);
        click(post, R.id.postjoin_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is December and the field below reads
        // 2099-12-31.
        date.updateDate(2099, 11, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2099-12-31", text(post.findViewById(R.id.postjoin_time)));
        click(post, R.id.postjoin_submit);
        // The post screen finishing is the sign that the submit was accepted.
        await("the post", post::isFinishing);

        // The list reloads asynchronously, so the test waits until a row with the unique heading
        // appears before reading its spot name and button.
        await("the trip in the list", () -> find(list, R.id.join_title, heading) >= 0);
        assertEquals("翠竹海景区", at(list, R.id.join_title, heading, R.id.join_name));
        assertEquals("报名参加", at(list, R.id.join_title, heading, R.id.join_button));
    }

    @Test
    public void joiningAddsMeAndEndedTripsShowEnded() throws Exception {
        newUser();
        String heading = "日出" + System.nanoTime();
        // The first user posts two trips for spot 1 that share a heading stem, one ending far
        // ahead and one already past; the end date is appended to each title so the two rows can
        // be told apart.
        for (String end : new String[]{"2099-01-01", "2000-01-01"}) {
            Reply reply = new Reply();
            new HttpModel(reply).postJoin("1", end, heading + end, "一起看日出", 1);
            reply.json();
        }
        // A different new user does the joining, so the one joining is not the poster.
        User me = newUser();
        JoinFragment join = tab(JoinFragment.class);
        ListView list = join.getView().findViewById(R.id.listview);
        await("the trips", () -> find(list, R.id.join_title, heading + "2000-01-01") >= 0);
        // The trip that ended in 2000 shows 活动已结束 in place of the join label.
        assertEquals("活动已结束", at(list, R.id.join_title, heading + "2000-01-01", R.id.join_button));

        int open = find(list, R.id.join_title, heading + "2099-01-01");
        // A row that showed the open trip, reused for the ended one, joins nothing.
        int ended = find(list, R.id.join_title, heading + "2000-01-01");
        // The open trip's row view is rebound for the ended trip and its button clicked; the next
        // line checks the open trip still reads 报名参加, so that click joined nothing.
        list.getAdapter().getView(ended, row(list, open), list).findViewById(R.id.join_button).performClick();
        assertEquals("报名参加", at(list, R.id.join_title, heading + "2099-01-01", R.id.join_button));
        // An item click on the open trip's row starts its details screen, which next builds.
        list.performItemClick(row(list, open), open, open);
        Activity details = next(join.getActivity());
        await("the trip", () -> text(details.findViewById(R.id.joindetails_button)).equals("报名参加"));
        details.findViewById(R.id.joindetails_button).performClick();
        await("joined", () -> text(details.findViewById(R.id.joindetails_button)).equals("已参加"));
        // After the join on the details screen, the list row also turns to 已参加.
        await("the list joined", () -> at(list, R.id.join_title, heading + "2099-01-01", R.id.join_button).equals("已参加"));

        // A second details screen built from the same intent reloads the trip, now counting the
        // one participant.
        Activity again = Robolectric.buildActivity(JoinDetailsActivity.class, details.getIntent()).setup().get();
        await("the participants", () -> text(again.findViewById(R.id.joindetails_peopelnum)).equals("已有1人参加组团"));
        GridView people = again.findViewById(R.id.joindetails_gridview);
        // The first participant cell, built fresh with no view to reuse, carries the joining
        // user's name.
        assertEquals(me.getUserName(), text(people.getAdapter().getView(0, null, people).findViewById(R.id.joindetails_item_name)));
        click(again, R.id.joindetails_cardview);
        // The spot card opens spot 1, the spot the trips were posted for.
        assertEquals("1", shadowOf(again).getNextStartedActivity().getStringExtra("sid"));

        Activity mine = Robolectric.buildActivity(MyJoinActivity.class).setup().get();
        // The list view may be missing until the activity's content is set, hence the null check
        // before counting; the user joined exactly one trip.
        await("my joins", () -> mine.findViewById(R.id.listview) != null && count(mine.findViewById(R.id.listview)) == 1);
        assertEquals(heading + "2099-01-01", text(row(mine.findViewById(R.id.listview), 0).findViewById(R.id.join_title)));
    }

    @Test
    public void tripDetailsLoadMoreParticipants() throws Exception {
        User poster = newUser();
        Reply posted = new Reply();
        new HttpModel(posted).postJoin("3", "2099-01-01", "人多" + System.nanoTime(), "一起去", 1);
        posted.json();
        Reply mine = new Reply();
        new HttpModel(mine).getPeopleFq(poster.getId(), "1", 1);
        // The aid of the poster's first started trip identifies the trip the eleven users then
        // join.
        String aid = mine.json().getJSONObject("data").getJSONArray("rows").getJSONObject(0).getString("aid");
        // Eleven joiners are one more than the ten shown on the first page, so a second page holds
        // exactly one.
        for (int i = 0; i < 11; i++) {
            newUser();
            Reply joined = new Reply();
            new HttpModel(joined).addJoin(aid, 1);
            joined.json();
        }
        Activity details = Robolectric.buildActivity(JoinDetailsActivity.class, new Intent().putExtra("aid", aid)).setup().get();
        GridView people = details.findViewById(R.id.joindetails_gridview);
        await("page one", () -> people.getAdapter().getCount() == 10);
        // A drag from 600 to 0 is a pull up on the refresh layout, which loads the next page of
        // participants.
        drag(details.findViewById(R.id.refreshLayout), 600, 0);
        await("page two", () -> people.getAdapter().getCount() == 11);
    }

    @Test
    public void spotSearchFindsByKeyword() throws Exception {
        JoinFragment join = tab(JoinFragment.class);
        join.getView().findViewById(R.id.join_search).performClick();
        Activity search = next(join.getActivity());
        EditText box = search.findViewById(R.id.edittext);
        // Searching with an empty box is refused with a toast and no request.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        box.setText("湖");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = search.findViewById(R.id.listview);
        // Only one spot matches the keyword 湖.
        await("the spots", () -> count(list) == 1);
        View row = row(list, 0);
        assertEquals("碧湖湿地公园", text(row.findViewById(R.id.search_name)));
        row.performClick();
        // Tapping the result opens the spot with sid 2.
        assertEquals("2", shadowOf(search).getNextStartedActivity().getStringExtra("sid"));
    }
}
