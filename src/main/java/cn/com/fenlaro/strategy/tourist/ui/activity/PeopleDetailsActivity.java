/*
 * Shows another user's profile: a header card with avatar, name, fan count and follow count, plus
 * two tabs of fragments that each receive the profile id. The user is loaded with request code
 * 10001 at start and again whenever an EventBus string event "loading" or "signout" arrives; the
 * reply fills the card and the like, fans and guanzhu fields. The follow button sends request
 * 10002 and immediately updates the count and the button from those fields. A successful 10002
 * reply posts "RecommendUpdata" to EventBus. The activity registers with EventBus in loadView and
 * unregisters in onDestroy.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.ui.fragment.PeopleHomeFragment;
import cn.com.fenlaro.strategy.tourist.ui.fragment.PeopleJoinFragment;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 个人详情
 */

public class PeopleDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    String id;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.followNum)
    TextView followNum;
    @BindView(R.id.follow)
    Button follow;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.topcard)
    CardView cardView;

    HttpModel httpModel = new HttpModel(this);
    /**
     * Server strings from the 10001 reply. like "0" shows the button as not followed, and fans is
     * parsed as an integer whenever following is toggled.
     */
    private String like, fans, guanzhu;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    private ArrayList<Fragment> mFragmentsList;
    /**
     * Tab titles, travel notes and events, in the same order as the fragments added in loadView.
     */
    private String[] types = new String[]{"游记", "活动"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // The check stops a repeated loadView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        id = getIntent().getStringExtra("id");
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("个人详情");
        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(new PeopleHomeFragment());
        mFragmentsList.add(new PeopleJoinFragment());
        // Each fragment gets its own Bundle carrying the same profile id.
        for (int i = 0; i < mFragmentsList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", id);
            mFragmentsList.get(i).setArguments(bundle);
        }
        slidingTabLayout.setViewPager(viewPager, types, this, mFragmentsList);
    }

    @Override
    protected void loadData() {
        httpModel.getUser(id, 10001);
    }

    @OnClick({R.id.report, R.id.follow})
    public void onClick(View view) {
        // Both buttons need a signed-in user. Otherwise the login screen opens and nothing else
        // happens.
        if (!Constants.isLoging()) {
            Constants.goIntent(this, PassloadingActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.report:
                Constants.goIntent(this, ReportActvity.class);
                break;
            case R.id.follow:
                httpModel.follow(id, 10002);
                // Updates the display before the server answers. like and fans must already hold
                // values from a 10001 reply. Example: like "0" and fans "12" become like "1" and
                // fans "13", and the button switches to the followed style; a second tap restores
                // "0" and "12".
                fans = like.equals("0") ? String.valueOf(Integer.parseInt(fans) + 1) : String.valueOf(Integer.parseInt(fans) - 1);
                like = like.equals("0") ? "1" : "0";
                fansNum.setText(fans + "粉丝");
                if (like.equals("0")) {
                    follow.setBackgroundResource(R.drawable.follow);
                    follow.setTextColor(getResources().getColor(R.color.follow_no));
                    follow.setText("关注");
                } else {
                    follow.setBackgroundResource(R.drawable.follow_yes);
                    follow.setTextColor(getResources().getColor(R.color.follow_yes));
                    follow.setText("已关注");
                }
                break;
        }
    }

    @Override
    public void doResult(String requstRes, int block) {
        try {
            JSONObject jsonObject = new JSONObject(requstRes);
            if (jsonObject.getString("code").equals("1")){
                // 10001 is the profile load, and it makes the header card visible.
                if (block == 10001){
                    cardView.setVisibility(View.VISIBLE);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    ImageSelectUtil.showImg(head , jsonObject1.getString("headUrl"));
                    name.setText(jsonObject1.getString("userName"));
                    like = jsonObject1.getString("like");
                    fans = jsonObject1.getString("fans");
                    guanzhu = jsonObject1.getString("guanzhu");
                    fansNum.setText(fans + "粉丝");
                    followNum.setText(guanzhu + "关注");

                    // On the viewer's own profile, follow and report are hidden; a reload after
                    // signing out shows them again.
                    follow.setVisibility(View.VISIBLE);
                    report.setVisibility(View.VISIBLE);
                    if (Constants.isLoging() && Constants.user.getId().equals(id)){
                        follow.setVisibility(View.GONE);
                        report.setVisibility(View.GONE);
                    }

                    // Uses the same styling as onClick, so the button shows the server's like
                    // value after each reload.
                    if (like.equals("0")) {
                        follow.setBackgroundResource(R.drawable.follow);
                        follow.setTextColor(getResources().getColor(R.color.follow_no));
                        follow.setText("关注");
                    } else {
                        follow.setBackgroundResource(R.drawable.follow_yes);
                        follow.setTextColor(getResources().getColor(R.color.follow_yes));
                        follow.setText("已关注");
                    }
                }else if (block == 10002){
                    // The follow change is confirmed, so any subscriber to this string can
                    // refresh. This activity's own handleEvent ignores it.
                    EventBus.getDefault().post("RecommendUpdata");
                }
            }else{
                // The failure text comes from msg, or from result when msg is absent or null.
                if (!jsonObject.isNull("msg")){
                    showToast(jsonObject.getString("msg"));
                }else{
                    showToast(jsonObject.getString("result"));
                }
            }
        } catch (Exception e) {
            // Parse errors and missing keys end here with a server-connection message.
            e.printStackTrace();
           showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String errStr) {
        try {
            // Transport failures only show a toast; no field or view is changed.
            showToast("网络不给力啊");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in loadView, so the destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String str) {
        // Signing in or out changes whether follow and report should show, so the profile is
        // reloaded.
        if (str.equals("loading") || str.equals("signout")) {
            loadData();
        }
    }

}
