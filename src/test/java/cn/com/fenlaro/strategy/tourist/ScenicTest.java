/*
 * Checks the spot screens against the running server: the rank tab, a spot's details and its paged
 * comments, and collecting a spot. The static helpers open a tab of a new MainActivity or a
 * ScenicActivity for a sid. They read a ListView through its adapter, building each row anew, and
 * find a row by the text one of its views shows. The tests rely on the server's data: five ranked
 * spots, spot "2" named 碧湖湿地公园 and spot "5" named 星河峡谷.
 */
package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fenlaro.strategy.tourist.bean.RankBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyCollectionActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.ScenicActivity;
import cn.com.fenlaro.strategy.tourist.ui.fragment.RankFragment;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScenicTest extends ServerTestBase {

    /** The tab of that type in a new MainActivity, which restores the saved user: this one. */
    static <T extends Fragment> T tab(Class<T> type) {
        Constants.setUser(RuntimeEnvironment.getApplication(), Constants.user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments are searched after setup; the first one of the type wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    static ScenicActivity spot(String sid) {
        ScenicActivity spot = Robolectric.buildActivity(ScenicActivity.class, new Intent().putExtra("sid", sid)).setup().get();
        // The name is filled in when the detail reply arrives, so an empty name means the spot has
        // not loaded.
        await("the spot", () -> text(spot.findViewById(R.id.scenic_name)).length() > 0);
        return spot;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static View row(ListView list, int i) {
        // A null convertView makes the adapter build a new row view on each call; the view is not
        // attached to the list.
        return list.getAdapter().getView(i, null, list);
    }

    static int count(ListView list) {
        // A list gets no adapter until its first reply, so that case counts as 0 rows and await
        // can poll before then.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The first row whose view id shows text, or -1. */
    static int find(ListView list, int id, String text) {
        for (int i = 0; i < count(list); i++) {
            // Matching uses the exact text; for example, "星河峡谷" does not match "星河峡谷 " with a
            // trailing space.
            if (text(row(list, i).findViewById(id)).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The text of view show in the first row whose view id shows text; "" when no row does. */
    static String at(ListView list, int id, String text, int show) {
        int i = find(list, id, text);
        // For example, at(list, R.id.rank_name, "星河峡谷", R.id.rank_collection) gives that spot's
        // collection count as text.
        return i < 0 ? "" : text(row(list, i).findViewById(show));
    }

    @Test
    public void rankListsSpotsInRankOrder() {
        RankFragment rank = tab(RankFragment.class);
        ListView list = rank.getView().findViewById(R.id.listview);
        await("the rank", () -> count(list) == 5);
        // The loop starts at MAX_VALUE so the first score always passes; after that a score may
        // equal the one above it but not exceed it (4.8 then 4.5 passes, 4.5 then 4.8 fails).
        double last = Double.MAX_VALUE;
        for (int i = 0; i < 5; i++) {
            // Rank numbers run 1 to 5 in row order.
            assertEquals(String.valueOf(i + 1), text(row(list, i).findViewById(R.id.rank_rank)));
            double score = Double.parseDouble(text(row(list, i).findViewById(R.id.rank_fraction)));
            assertTrue(score <= last);
            last = score;
        }
        row(list, 2).performClick();
        Intent next = shadowOf(rank.getActivity()).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), next.getComponent().getClassName());
        // The started screen gets the sid of the item behind the clicked row, here the third.
        assertEquals(((RankBean) list.getAdapter().getItem(2)).getSid(), next.getStringExtra("sid"));
    }

    @Test
    public void spotShowsDetailsAndPagesItsComments() {
        newUser();
        // Ten comments go to spot "2" from the new user. Each reply.json() waits for its reply and
        // fails on an error, so 评论0 to 评论9 are all stored, oldest first, before the spot opens.
        for (int i = 0; i < 10; i++) {
            Reply reply = new Reply();
            new HttpModel(reply).setJoinComment("评论" + i, "2", 1);
            reply.json();
        }
        ScenicActivity spot = spot("2");
        assertEquals("碧湖湿地公园", text(spot.findViewById(R.id.scenic_name)));
        assertEquals("免费", text(spot.findViewById(R.id.scenic_admissionticket)));
        assertEquals("观鸟请保持安静，勿投喂。", text(spot.findViewById(R.id.scenic_tips)).trim());
        // Spot "2" shows one type and a banner of two pages.
        assertEquals(1, ((RecyclerView) spot.findViewById(R.id.scenic_type)).getAdapter().getItemCount());
        View banner = spot.findViewById(R.id.scenic_banner);
        assertEquals(2, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());

        // A comment sent from the box heads the reloaded first page.
        EditText box = spot.findViewById(R.id.scenic_edittext);
        box.setText("湿地的鸟真多");
        // IME_ACTION_SEND sends the comment, and the first page reloads with ten rows and the new
        // comment on top.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = spot.findViewById(R.id.scenic_listview);
        await("my comment", () -> count(list) == 10 && find(list, R.id.content, "湿地的鸟真多") == 0);

        // A pull up at the bottom brings the second page, which starts with the oldest of mine.
        drag(spot.findViewById(R.id.refreshLayout), 600, 0);
        await("page two", () -> count(list) > 10);
        // With eleven comments from this user, newest first and ten per page, page one holds the
        // sent comment and 评论9 to 评论1, so row 10 is 评论0.
        assertEquals("评论0", text(row(list, 10).findViewById(R.id.content)));
    }

    @Test
    public void collectingMovesTheCountAndListsTheSpot() {
        // A new user has collected nothing, so the collection list should end up with one row.
        newUser();
        ListView list = tab(RankFragment.class).getView().findViewById(R.id.listview);
        await("the rank", () -> find(list, R.id.rank_name, "星河峡谷") >= 0);
        // The count is read from the rank row before the click, so the check does not depend on
        // other tests' collections.
        int before = Integer.parseInt(at(list, R.id.rank_name, "星河峡谷", R.id.rank_collection));

        // The spot's collect button tells the rank to load again.
        spot("5").findViewById(R.id.scenic_collection).performClick();
        // For example, a count of "3" before the click must become "4".
        await("the new count", () -> at(list, R.id.rank_name, "星河峡谷", R.id.rank_collection).equals(String.valueOf(before + 1)));

        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The wait also covers the list view not being found yet, which the null check handles.
        await("my collections", () -> mine.findViewById(R.id.listview) != null && count(mine.findViewById(R.id.listview)) == 1);
        View row = row(mine.findViewById(R.id.listview), 0);
        assertEquals("星河峡谷", text(row.findViewById(R.id.rank_name)));
        // Rows in my collections hide the rank_right view.
        assertEquals(View.GONE, row.findViewById(R.id.rank_right).getVisibility());
    }
}
