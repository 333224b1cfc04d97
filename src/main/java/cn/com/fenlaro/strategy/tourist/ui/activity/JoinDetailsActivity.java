/*
 * Loads one group activity by the "aid" extra and shows its organizer, a linked scene card, a join
 * button and a paged grid of entries. loadData requests page pageNum with code 10001. doResult
 * parses the header only when pageNum is 1, appends each page to joinDetailsBeans, and advances
 * pageNum only after a full page of 10. Setting joinDetailsBeans to null is how pull-to-refresh
 * and the "loading" EventBus event restart from page 1. The join button sends request 10002; its
 * success reply locks the button in the joined state and posts "updatajoin".
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.JoinBean;
import cn.com.fenlaro.strategy.tourist.bean.JoinDetailsBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.JoinDetailsAdapter;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class JoinDetailsActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.joindetails_content)
    TextView content;
    @BindView(R.id.joindetails_img)
    ImageView img;
    @BindView(R.id.joindetails_title)
    TextView joinTitle;
    @BindView(R.id.joindetails_name)
    TextView name;
    @BindView(R.id.joindetails_fraction)
    TextView fraction;
    @BindView(R.id.joindetails_level)
    TextView level;
    @BindView(R.id.joindetails_address)
    TextView address;
    @BindView(R.id.joindetails_button)
    Button button;
    @BindView(R.id.joindetails_gridview)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.joindetails_peopelnum)
    TextView peopelnum;
    @BindView(R.id.joindetails_head)
    ImageView head;
    @BindView(R.id.joindetails_userName)
    TextView userName;
    @BindView(R.id.joindetails_time)
    TextView time;
    @BindView(R.id.all_card)
    CardView cardView;


    /**
     * Every request goes through this one instance, and replies are told apart by the request code
     * in doResult.
     */
    HttpModel httpModel = new HttpModel(this);

    /**
     * Parsed from the page-1 reply. setData and the join handler both read it, so it must be set
     * before they run.
     */
    JoinBean joinBean;
    List<JoinDetailsBean> joinDetailsBeans;
    JoinDetailsAdapter adapter;
    /**
     * The next page to request. It starts at 1 and is reset to 1 whenever the list is rebuilt.
     */
    int pageNum = 1;


    private String aid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joindetails);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // The isRegistered check avoids registering twice, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        aid = getIntent().getStringExtra("aid");
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("组团详情");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Caps the spinner at 20 seconds. Clearing the list makes loadData start again
                // at page 1, which also parses the header again.
                refreshLayout.finishRefresh(20000);
                joinDetailsBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current pageNum, which doResult has already advanced after the last
                // full page.
                refreshLayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // A null list means start over: page 1, a new list, and an adapter bound to it. doResult
        // appends to that same list and calls notifyDataSetChanged.
        if (joinDetailsBeans == null) {
            pageNum = 1;
            joinDetailsBeans = new ArrayList<>();
            adapter = new JoinDetailsAdapter(joinDetailsBeans, this);
            gridView.setAdapter(adapter);
        }
        httpModel.joinDetails(aid, String.valueOf(pageNum), 10001);
    }

    /**
     * Needs joinBean and sceneHd, which doResult sets just before calling this.
     */
    private void setData() {
        ImageSelectUtil.showImg(head, joinBean.getHeadUrl());
        ImageSelectUtil.showImg(img, sceneHd.getImg());
        userName.setText(joinBean.getUserName());
        time.setText(joinBean.getTime());
        content.setText(joinBean.getTitle());
        name.setText(sceneHd.getName());
        fraction.setText(sceneHd.getScore());
        level.setText(sceneHd.getTickets() + "  " + sceneHd.getLevel());
        address.setText(sceneHd.getAdd());
        joinTitle.setText(joinBean.getBiaoti());
        // Three button states. status "0" means already joined. Otherwise timeOut "0" means the
        // activity has ended. Otherwise the button is open and gets a join listener.
        if (joinBean.getStatus().equals("0")) {
            button.setText("已参加");
            button.setBackgroundResource(R.drawable.join_btn_yes);
        } else if (joinBean.getTimeOut().equals("0")) {
            button.setText("组团已结束");
            button.setBackgroundResource(R.drawable.join_btn_yes);
        } else {
            button.setText("报名参加");
            button.setBackgroundResource(R.drawable.join_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Constants.isLoging()) {
                        Constants.loading(JoinDetailsActivity.this);
                        return;
                    }
                    httpModel.addJoin(joinBean.getAid(), 10002);
                    // status is set locally right away. The 10002 reply then applies the joined
                    // look and removes the listener.
                    joinBean.setStatus("0");
                }
            });
        }
    }

    /**
     * The scene part of joinBean, kept separately for setData and the card click.
     */
    JoinBean.SceneHd sceneHd;


    @OnClick({R.id.joindetails_cardview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.joindetails_cardview:
                // Opens ScenicActivity with the scene's sid as the "sid" extra.
                Constants.goIntent(JoinDetailsActivity.this, ScenicActivity.class, "sid", sceneHd.getSid());
                break;
        }
    }


    @Override
    public void doResult(String str, int requestCode) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // The header is parsed only with the first page. For example, a first page of
                    // 10 entries sets the header and moves pageNum to 2, while a page of 7 entries
                    // ends paging.
                    if (pageNum == 1) {
                        joinBean = JSON.parseObject(jsonObject.getString("data"), JoinBean.class);
                        sceneHd = joinBean.getSceneHd();
                        setData();
                        cardView.setVisibility(View.VISIBLE);
                        peopelnum.setText("已有"+jsonObject.getJSONObject("data").getString("personNum")+"人参加组团");
                    }
                    // Entries are appended, so pages pile up in joinDetailsBeans until a refresh
                    // clears it.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JoinDetailsBean joinDetailsBean = JSON.parseObject(jsonArray.getString(i), JoinDetailsBean.class);
                        joinDetailsBeans.add(joinDetailsBean);
                    }
                    adapter.notifyDataSetChanged();
                    // Only a full page of 10 or more moves pageNum forward. A shorter page marks
                    // no more data, and pageNum stays where it is.
                    if (jsonArray.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else if (requestCode == 10002) {
                    joinBean.setStatus("0");
                    button.setText("已参加");
                    button.setBackgroundResource(R.drawable.join_btn_yes);
                    // Joined: a further tap sends nothing.
                    button.setOnClickListener(null);
                    EventBus.getDefault().post("updatajoin");
                }
            } else {
                // isNull is true when "msg" is absent or JSON null, and then the "result" text is
                // shown instead.
                if (jsonObject.isNull("msg")) {
                    showToast(jsonObject.getString("result"));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            // Parse errors and missing keys, including an empty data object, end here with a
            // generic toast.
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }
    @Override
    public void onErr(String err) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力啊");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the guarded register in loadView, so the destroyed activity gets
        // no more events.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String event) {
        if (event.equals("loading")) {
            joinDetailsBeans = null;
            loadData();
        }
    }

}
