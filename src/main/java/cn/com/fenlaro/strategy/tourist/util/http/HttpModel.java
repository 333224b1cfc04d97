/*
 * Builds the request parameters for each server call of this tourist app and hands them to a
 * TaskUtil, which sends them and reports back through the RequestCallbackListener passed to the
 * constructor. Every method takes an int what and passes it unchanged to TaskUtil, so the listener
 * can tell which call a response belongs to. Most methods read the signed-in user's id from the
 * static Constants.user. That field must therefore be set before they run, or the getId() call
 * throws a NullPointerException before any request is made. Each URL is a fixed prefix plus a
 * per-call path from Constants. Paged lists always send the caller's pageNum together with a
 * literal pageSize of "10".
 */
package cn.com.fenlaro.strategy.tourist.util.http;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.util.http.TaskUtil;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpModel {
    /**
     * Created once in the constructor, so every request from this instance reports to the same
     * listener; screens needing a different listener need their own HttpModel.
     */
    private TaskUtil mUtils;

    public HttpModel(RequestCallbackListener listener) {
        mUtils = new TaskUtil(listener);
    }
    /**
     * Sends only the mobile number; this call does not depend on Constants.user, so it can run
     * before anyone is signed in.
     */
    public void getSMS(String userMobile, int what) {
        Map map = new HashMap();
        map.put("userMobile", userMobile);
        mUtils.doRequest(Constants.BASE_URL + Constants.SMS, map, null, what);
    }

    /**
     * Posts to the same PASSLOADING path as passLoading, but with the keys userName and code
     * instead of userMobile and passWord.
     */
    public void register(String userName, String code, int what) {
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("code", code);
        mUtils.doRequest(Constants.BASE_URL + Constants.PASSLOADING, map, null, what);
    }

    /**
     * A null path gives a null files map, so only imgsType is sent. A non-null path is wrapped in
     * a File under the key "files" without checking that the file exists.
     */
    public void imgFile(String file, int what) {
        Map map = new HashMap();
        map.put("imgsType", "files");
        Map files = null;
        if(file != null){
            files = new HashMap();
            files.put("files", new File(file));
        }
        // Uploads go to Constants.IMG_URL rather than Constants.BASE_URL, so changing BASE_URL does
        // not move them.
        mUtils.doRequest(Constants.IMG_URL + Constants.IMGFILE, map, files, what);
    }

    /**
     * Puts the whole list under the single key "files" and goes through doImgRequest rather than
     * doRequest. A null list, as in the single-file variant, sends no files map.
     */
    public void imgFile(List<File> img, int what) {
        Map map = new HashMap();
        map.put("imgsType", "files");
        Map files = null;
        if(img != null){
            files = new HashMap();
            files.put("files", img);
        }
        mUtils.doImgRequest(Constants.IMG_URL + Constants.IMGFILE, map, files, what);
    }

    /**
     * The mobile and id come from Constants.user rather than from parameters, so this call can
     * only update the signed-in user's own profile.
     */
    public void userInformation(String userName, String signature, String headerUrl, int what) {
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("userMobile", Constants.user.getUserMobile());
        map.put("headerUrl", headerUrl);
        map.put("signature", signature);
        map.put("id", Constants.user.getId());
        mUtils.doRequest(Constants.BASE_URL + Constants.USERINFORMATION, map, null, what);

    }


    /**
     * Sends the two strings as given, under the keys msg and msgs, with no user id attached.
     */
    public void record(String msg, String msgs, int what) {
        Map map = new HashMap();
        map.put("msg", msg);
        map.put("msgs", msgs);
        mUtils.doRequest(Constants.BASE_URL + Constants.RECORD, map, null, what);
    }

    /**
     * Unlike most methods here, this call reads nothing from Constants.user, which suits its use
     * before a user is signed in.
     */
    public void passLoading(String userMobile, String passWord, int what) {
        Map map = new HashMap();
        map.put("userMobile", userMobile);
        map.put("passWord", passWord);
        mUtils.doRequest(Constants.BASE_URL + Constants.PASSLOADING, map, null, what);
    }

    public void passRegister(String userMobile, String passWord, String code, int what) {
        Map map = new HashMap();
        map.put("userMobile", userMobile);
        map.put("passWord", passWord);
        map.put("code", code);
        mUtils.doRequest(Constants.BASE_URL + Constants.PASSREGISTER, map, null, what);
    }

    /**
     * The id is taken from the caller rather than from Constants.user. A caller that changes the
     * signed-in user's password must pass that id itself.
     */
    public void updatePass(String id, String oldPwd, String newPwd, String smsCode, int what) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        map.put("smsCode", smsCode);
        mUtils.doRequest(Constants.BASE_URL + Constants.UPDATEPASS, map, null, what);
    }

    /**
     * The userName argument is sent twice, under "userName" and under "useMobile". Both key
     * strings must match what the server reads exactly.
     */
    public void forgetPass(String userName, String newPwd, String smsCode, int what) {
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("newPwd", newPwd);
        map.put("smsCode", smsCode);
        map.put("useMobile", userName);
        mUtils.doRequest(Constants.BASE_URL + Constants.FORGETPASS, map, null, what);
    }

    /**
     * The id comes from the caller, as in updatePass, not from Constants.user.
     */
    public void realname(String id, String idCard, String userName, int what) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("idCard", idCard);
        map.put("userName", userName);
        mUtils.doRequest(Constants.BASE_URL + Constants.REALNAME, map, null, what);
    }

    /**
     * pageNum stays a string and is passed through untouched. The page size is the literal "10"
     * repeated in every list method, so changing it means editing each of them.
     */
    public void getTravelList(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.TRAVELLIST, map, null, what);
    }

    /**
     * follow and like send the same pair, the signed-in userId plus the target id, and differ only
     * in the path they post to.
     */
    public void follow(String id, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("id", id);
        mUtils.doRequest(Constants.BASE_URL + Constants.FOLLOW, map, null, what);
    }

    public void like(String id, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("id", id);
        mUtils.doRequest(Constants.BASE_URL + Constants.LIKE, map, null, what);
    }

    public void getTravelFollw(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.TRAVELGZ, map, null, what);
    }


    /**
     * userId is sent with the detail request so the response can be tied to the signed-in user.
     */
    public void getTravelDetails(String id, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("id", id);
        mUtils.doRequest(Constants.BASE_URL + Constants.TRAVELDETAILS, map, null, what);
    }

    /**
     * The comment text goes as a plain string under "content" with no length or empty check; an
     * empty string is sent as is.
     */
    public void setTravelComment(String id, String content, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("id", id);
        map.put("content", content);
        mUtils.doRequest(Constants.BASE_URL + Constants.TRAVELCOMMENT, map, null, what);
    }

    /**
     * img is sent as a plain string, not a file. Nothing is uploaded here, so any image must
     * already be referenced by that string.
     */
    public void postTravel(String img, String title, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("img", img);
        map.put("title", title);
        mUtils.doRequest(Constants.BASE_URL + Constants.POSTTRAVEL, map, null, what);
    }

    public void getRankList(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.RANKLIST, map, null, what);
    }

    /**
     * Targets use the key sid here, while the join calls use aid, so the two families of ids must
     * not be swapped.
     */
    public void rankCollection(String sid, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("sid", sid);
        mUtils.doRequest(Constants.BASE_URL + Constants.RANKCOLLECTION, map, null, what);
    }

    /**
     * Combines a sid with paging, so the caller supplies both the item and the page wanted.
     */
    public void getRankDetails(String sid, String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("sid", sid);
        mUtils.doRequest(Constants.BASE_URL + Constants.RANKDETAILS, map, null, what);
    }

    public void getJoinList(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.JOINLIST, map, null, what);
    }

    /**
     * Posts to the RANKCOMMENT path even though the method sits among the join calls. Note the
     * argument order, content before sid, which differs from rankCollection and getRankDetails.
     */
    public void setJoinComment(String content, String sid, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("content", content);
        map.put("sid", sid);
        mUtils.doRequest(Constants.BASE_URL + Constants.RANKCOMMENT, map, null, what);
    }

    /**
     * Joins the trip aid for the current user: only aid goes to ADDJOIN.
     */
    public void addJoin(String aid, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("aid", aid);
        mUtils.doRequest(Constants.BASE_URL + Constants.ADDJOIN, map, null, what);
    }

    /**
     * biaoti and title are separate keys that both go to the server, so callers must fill each
     * one.
     */
    public void postJoin(String sid, String endTime, String biaoti, String title, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("sid", sid);
        map.put("endTime", endTime);
        map.put("biaoti", biaoti);
        map.put("title", title);
        mUtils.doRequest(Constants.BASE_URL + Constants.POSTJOIN, map, null, what);
    }

    /**
     * keyWord is passed untrimmed and unencoded here; any encoding is left to TaskUtil.
     */
    public void searchJoin(String keyWord, String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("keyWord", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.SEARCHJOIN, map, null, what);
    }

    public void joinDetails(String aid, String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("aid", aid);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.JOINDETAILS, map, null, what);
    }

    public void searchUser(String keyWord, String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("keyWord", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.SEARCHUSER, map, null, what);
    }

    public void getMessage(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.MESSAGE, map, null, what);
    }

    /**
     * The keys are the reverse of most methods: "id" holds the signed-in user and "userId" holds
     * the user being looked up.
     */
    public void getUser(String userId, int what) {
        Map map = new HashMap();
        map.put("id", Constants.user.getId());
        map.put("userId", userId);
        mUtils.doRequest(Constants.BASE_URL + Constants.GETUSER, map, null, what);
    }

    /**
     * Uses the same reversed keys as getUser: "userId" is the profile being viewed and "id" is the
     * signed-in user. The same holds for getPeopleCj and getPeopleFq below.
     */
    public void getPeopleTravelList(String userId, String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("id", Constants.user.getId());
        mUtils.doRequest(Constants.BASE_URL + Constants.PEOPLEHOME, map, null, what);

    }

    public void getPeopleCj(String userId, String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("id", Constants.user.getId());
        mUtils.doRequest(Constants.BASE_URL + Constants.PEOPLECJ, map, null, what);
    }

    public void getPeopleFq(String userId, String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("id", Constants.user.getId());
        mUtils.doRequest(Constants.BASE_URL + Constants.PEOPLEFQ, map, null, what);
    }

    /**
     * The getMy methods below share one shape, the signed-in userId plus paging, and differ only
     * in the path they post to.
     */
    public void getMyDz(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.HOMEDZ, map, null, what);
    }

    public void getMyCo(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.HOMEJOIN, map, null, what);
    }

    public void getMyCoJ(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.COMMENTJOIN, map, null, what);
    }

    public void getCollection(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.COLLECTION, map, null, what);
    }

    public void getMyFollow(String pageNum, int what) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(Constants.BASE_URL + Constants.MYFOLLOW, map, null, what);
    }


    /**
     * Sends an empty map rather than null, so TaskUtil always gets a parameter map even when there
     * is nothing to send.
     */
    public void getPeople(int what) {
        Map map = new HashMap();
        mUtils.doRequest(Constants.BASE_URL + Constants.PEOPLE, map, null, what);
    }

}
