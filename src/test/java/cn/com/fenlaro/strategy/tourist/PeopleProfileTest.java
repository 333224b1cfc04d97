/*
 * Checks a person's profile, following them and the user search against the running server. The
 * helpers send requests through HttpModel and check each reply's code. They also make a uniquely
 * named user, read a row's text and check which activity was started next. The first test builds a
 * person with a note and a joined trip, then views the profile as a second user, follows the
 * person and checks the follow list and its links. The second test checks the search. Each step
 * waits for the asynchronous reply before it reads the views.
 */
package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.ui.activity.JoinDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyFollowActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.PeopleDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.SearchPeopleActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import java.time.LocalDate;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A person's profile with their notes and trips, following them, my follows and the user search.
 */
public class PeopleProfileTest extends ServerTestBase {

    /**
     * Sends one request and blocks in Reply.json until a result or an error arrives. It fails,
     * showing the raw reply, unless the JSON "code" is "1", and returns the parsed reply so
     * callers can read "data".
     */
    private static JSONObject call(Consumer<HttpModel> request) throws Exception {
        Reply reply = new Reply();
        request.accept(new HttpModel(reply));
        assertEquals(reply.result, "1", reply.json().getString("code"));
        return reply.json();
    }

    /** A new signed-in user with a name no other user has. */
    private static User namedUser(String name) throws Exception {
        User user = newUser();
        // The nanoTime suffix keeps the name unique among the users the server keeps for the whole
        // run, so a search or a follow list matches only this user.
        user.setUserName(name + System.nanoTime());
        // Saves the name and the signature "签名" plus the id while this user is the one newUser
        // signed in; the follow row is later checked for this exact signature.
        call(m -> m.userInformation(user.getUserName(), "签名" + user.getId(), "", 1));
        return user;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<?> to) {
        // getNextStartedActivity takes the intent off the queue, so calls in a row check starts in
        // the order they happened; if nothing was started the test fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void profileListsNotesAndJoinedTripsAndAFollowShowsInMyFollows() throws Exception {
        User person = namedUser("行者");
        // The note and the trip are posted while the person is still the signed-in user.
        call(m -> m.postTravel("", "我的游记", 1));
        call(m -> m.postJoin("2", LocalDate.now().plusDays(9).toString(), "同游碧湖", "一起走", 1));
        // The person's list is read back to get the aid the server gave the new trip.
        String aid = call(m -> m.getPeopleFq(person.getId(), "1", 1)).getJSONObject("data")
                .getJSONArray("rows").getJSONObject(0).getString("aid");
        call(m -> m.addJoin(aid, 1));
        // A second user signs in, so the profile is seen by someone who does not follow the person
        // yet, which is why the fan count starts at 0.
        newUser();
        PeopleDetailsActivity profile = Robolectric.buildActivity(PeopleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeopleDetailsActivity.class)
                        .putExtra("id", person.getId())).setup().get();
        // The profile holds two fragments: the first lists notes and the second lists trips.
        ListView notes = profile.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        ListView trips = profile.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        TextView fans = profile.findViewById(R.id.fansNum);
        // Both lists and the fan count fill in from separate replies, so the wait covers all
        // three.
        await("the profile", () -> notes.getCount() == 1 && trips.getCount() == 1 && fans.getText().equals("0粉丝"));
        View note = notes.getAdapter().getView(0, null, notes);
        assertEquals("我的游记", text(note, R.id.community_content));
        // On the person's own profile the rows hide the author's head.
        assertEquals(View.GONE, note.findViewById(R.id.community_head).getVisibility());
        View trip = trips.getAdapter().getView(0, null, trips);
        assertEquals("同游碧湖", text(trip, R.id.join_title));
        assertEquals(View.GONE, trip.findViewById(R.id.join_head).getVisibility());
        trips.performItemClick(trip, 0, 0);
        assertEquals(aid, started(profile, JoinDetailsActivity.class).getStringExtra("aid"));

        // Follow from the profile; my follows then list the person.
        profile.findViewById(R.id.follow).performClick();
        // The button and the fan count change at once (0 to 1) on the click; the server side is
        // checked after.
        assertEquals("已关注", text(profile.getWindow().getDecorView(), R.id.follow));
        assertEquals("1粉丝", fans.getText().toString());
        // The server reports like "1" for the person to the signed-in viewer once the follow is
        // stored.
        await("the follow stored", () -> call(m -> m.getUser(person.getId(), 1)).getJSONObject("data")
                .getString("like").equals("1"));
        MyFollowActivity mine = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        ListView follows = mine.findViewById(R.id.listview);
        await("my follows", () -> follows.getCount() > 0);
        // The viewer is a new user, so the person is their only follow.
        assertEquals(1, follows.getCount());
        View row = follows.getAdapter().getView(0, null, follows);
        assertEquals(person.getUserName(), text(row, R.id.myfollow_name));
        assertEquals("签名" + person.getId(), text(row, R.id.myfollow_signature));
        row.performClick();
        assertEquals(person.getId(), started(mine, PeopleDetailsActivity.class).getStringExtra("id"));
        // The search button on my follows opens the user search.
        mine.findViewById(R.id.myfollow_search).performClick();
        started(mine, SearchPeopleActivity.class);
    }

    @Test
    public void userSearchListsMatchesAndRefusesABlankQuery() throws Exception {
        User person = namedUser("背包客");
        SearchPeopleActivity search = Robolectric.buildActivity(SearchPeopleActivity.class).setup().get();
        EditText box = search.findViewById(R.id.edittext);
        ListView list = search.findViewById(R.id.listview);
        // A query of only spaces counts as blank, so a toast shows and no search runs.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        box.setText(person.getUserName());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The name is unique, so exactly one match comes back.
        await("the match", () -> list.getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(person.getUserName(), text(row, R.id.myfollow_name));
        row.performClick();
        assertEquals(person.getId(), started(search, PeopleDetailsActivity.class).getStringExtra("id"));
    }
}
