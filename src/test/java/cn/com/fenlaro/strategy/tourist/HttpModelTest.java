package cn.com.fenlaro.strategy.tourist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;
import cn.com.imageselect.util.http.TaskUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The HttpModel calls that no screen makes yet, through TaskUtil to the server and back.
 */
public class HttpModelTest extends ServerTestBase {

    private static JSONObject call(java.util.function.Consumer<HttpModel> request) {
        Reply reply = new Reply();
        request.accept(new HttpModel(reply));
        JSONObject json = reply.json();
        assertEquals(json.toString(), "1", json.optString("code"));
        return json;
    }

    @Test
    public void callsNoScreenMakes() throws Exception {
        // Log in by SMS code makes the user; a second use of the code is refused.
        String mobile = "137" + (10000000 + (int) (Math.random() * 89999999));
        call(m -> m.getSMS(mobile, 1));
        String code = server.getSmsCode(mobile);
        Reply reply = new Reply();
        new HttpModel(reply).register(mobile, code, 1);
        Constants.user = reply.user();
        assertEquals(mobile, Constants.user.getUserMobile());
        Reply again = new Reply();
        new HttpModel(again).register(mobile, code, 1);
        assertEquals("0", again.json().getString("code"));

        call(m -> m.realname(Constants.user.getId(), "110101199001011234", "张三", 1));

        // Two images go up in one request; the note carries both addresses.
        File a = File.createTempFile("note", ".png");
        File b = File.createTempFile("note", ".png");
        new FileOutputStream(a).close();
        new FileOutputStream(b).close();
        String img = call(m -> m.imgFile(Arrays.asList(a, b), 1)).getString("data");
        assertEquals(2, img.split(",").length);
        call(m -> m.postTravel(img, "湖边的早晨", 1));

        // Following a user brings their notes into the followed feed.
        call(m -> m.follow("1", 1));
        String rows = call(m -> m.getTravelFollw("1", 1)).getJSONObject("data").getJSONArray("rows").toString();
        assertTrue(rows.contains("\"userId\":\"1\""));

        // Another user's comment on the new note reaches its author's messages.
        User author = Constants.user;
        JSONObject mine = call(m -> m.getPeopleTravelList(author.getId(), "1", 1));
        String noteId = mine.getJSONObject("data").getJSONArray("rows").getJSONObject(0).getString("id");
        signIn("13800000002", "123456");
        call(m -> m.setTravelComment(noteId, "真美", 1));
        Constants.user = author;
        assertTrue(call(m -> m.getMessage("1", 1)).toString().contains("真美"));

        // A trip the user posts shows among the trips they started.
        call(m -> m.postJoin("2", "2099-01-01", "周末看鸟", "一起去", 1));
        assertTrue(call(m -> m.getPeopleFq(author.getId(), "1", 1)).toString().contains("周末看鸟"));
    }

    @Test
    public void aFailedRequestReachesOnErr() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        Reply refused = new Reply();
        new TaskUtil(refused).doRequest("http://127.0.0.1:" + socket.getLocalPort() + "/user/login", new HashMap(), null, 1);
        Reply missing = new Reply();
        new TaskUtil(missing).doRequest(server.getUrl() + "/nothing", new HashMap(), null, 1);
        await("both errors", () -> refused.err != null && missing.err != null);
        assertNull(refused.result);
        assertNull(missing.result);
    }
}
