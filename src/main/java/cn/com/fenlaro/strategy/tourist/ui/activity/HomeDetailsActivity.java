/*
 * Loads one post by the "id" extra and shows its author header, its images, its like count and a
 * list built from the reply's "list" array, and lets the user comment, like, and follow or report
 * through a dialog. onCreate binds the views, loadView wires the send action and refresh
 * listeners, and loadData asks HttpModel for the details with request code 10001. Every reply
 * returns through doResult, which routes on that code. communityBean is parsed from the details
 * reply and then read and changed in place by the click handlers that setData installs. Comment
 * replies reload the list, and like and follow replies post an EventBus string.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;
import cn.com.fenlaro.strategy.tourist.bean.ScenicBean;
import cn.com.fenlaro.strategy.tourist.dialog.HomeDialog;
import cn.com.fenlaro.strategy.tourist.ui.adapter.ImgAdapter;
import cn.com.fenlaro.strategy.tourist.ui.adapter.ScenicAdapter;
import cn.com.fenlaro.strategy.tourist.util.AndroidBug5497Workaround;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the callback interface for the HttpModel it builds with itself, so each reply reaches
 * doResult or onErr tagged with the code its request was sent with.
 */
public class HomeDetailsActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.homedetails_head)
    ImageView head;
    @BindView(R.id.homedetails_name)
    TextView name;
    @BindView(R.id.homedetails_content)
    TextView content;
    @BindView(R.id.homedetails_image_card)
    CardView imageCard;
    @BindView(R.id.homedetails_img)
    ImageView img;
    @BindView(R.id.homedetails_grid)
    GridView gridView;
    @BindView(R.id.homedetails_time)
    TextView time;
    @BindView(R.id.homedetails_like)
    TextView like;
    @BindView(R.id.homedetails_like_linear)
    LinearLayout likelinear;
    @BindView(R.id.homedetails_like_image)
    ImageView likeImg;
    @BindView(R.id.homedetails_buttom)
    ImageView buttom;
    @BindView(R.id.homedetails_listview)
    ListView listView;
    @BindView(R.id.homedetails_edittext)
    EditText editText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.homedetails_line)
    View line;
    @BindView(R.id.topcard)
    CardView cardView;


    /**
     * One instance carries every request, so the request code passed with each call is the only
     * way doResult can tell replies apart.
     */
    HttpModel httpModel = new HttpModel(this);

    /**
     * Null until the first successful details reply. The like and follow handlers change its dz,
     * zan and like fields locally without reparsing it.
     */
    CommunityBean communityBean;
    /**
     * Set by pull-to-refresh: the next details reply parses the header again.
     */
    private boolean refreshHeader;

    /**
     * Replaced with a new list on every details reply rather than appended to.
     */
    private List<ScenicBean> scenicBeans;
    ScenicAdapter scenicAdapter;
    /**
     * Passed unchanged to both the details and the comment requests. If the extra is absent it
     * stays null.
     */
    private String id;
    ImageSelectUtil imageSelectUtil;
    HomeDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homedetails);

        AndroidBug5497Workaround.assistActivity(this);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }


    @Override
    protected void loadView() {
        id = getIntent().getStringExtra("id");
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("游记详情");
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the send action is consumed. Returning false for any other action leaves
                // the EditText's default handling in place.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    // A logged-out user is sent to PassloadingActivity and nothing is posted. The
                    // action is still consumed, so the typed text stays.
                    if (!Constants.isLoging()) {
                        Constants.goIntent(HomeDetailsActivity.this, PassloadingActivity.class);
                        return true;
                    }
                    // Trimmed, so input of only spaces counts as empty and gets just a toast.
                    String s = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        showToast("请输入要搜索的内容");
                        return true;
                    }
                    // The reply to 10004 makes doResult call loadData. Because refreshHeader is
                    // still false, only the list is rebuilt. The box is cleared right after
                    // sending, so a second send action does not repeat the same text.
                    httpModel.setTravelComment(id, s, 10004);
                    editText.setText("");
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
        imageSelectUtil = new ImageSelectUtil(this);
        dialog = new HomeDialog(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the spinner after 20 seconds at most. doResult and onErr close it sooner
                // when a reply or an error arrives.
                refreshLayout.finishRefresh(20000);
                // The flag makes doResult parse the header and call setData again. The old bean
                // stays until then, so the click handlers never see null.
                refreshHeader = true;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends no request, because each details reply already carries the whole list and
                // doResult marks that there is no more data.
                refreshLayout.finishLoadMore(20000);
            }
        });
    }

    @Override
    protected void loadData() {
        httpModel.getTravelDetails(id, 10001);
    }

    /**
     * Needs the focused view's window token. If nothing has focus, the keyboard is left alone.
     */
    private void hideSoftKeyboard() {
        View view = getCurrentFocus();  //获取当前获得焦点的控件
        if (view != null) {
            //收起键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Requires communityBean to be non-null. It runs again on every pull-to-refresh, so each
     * listener below is replaced rather than added twice.
     */
    private void setData() {
        // The menu button is hidden when the logged-in user wrote the post. Nothing here shows it
        // again.
        if (Constants.isLoging()) {
            if (communityBean.getUserId().equals(Constants.user.getId())) {
                buttom.setVisibility(View.GONE);
            }
        }
        ImageSelectUtil.showImg(head, communityBean.getHeadUrl());
        name.setText(communityBean.getUserName());
        content.setText(communityBean.getTitle());
        // Both image areas are hidden first and at most one is reopened. With 0 images neither
        // shows, with 1 the single card shows, and with 3 the grid shows all three through
        // ImgAdapter.
        imageCard.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        time.setText(communityBean.getTime());
        like.setText(communityBean.getDz());
        // zan "0" gets the unliked colour and icon, and any other value gets the liked ones.
        if (communityBean.getZan().equals("0")) {
            like.setTextColor(getResources().getColor(R.color.follow));
            likeImg.setImageResource(R.drawable.list_like_no);
        } else {
            like.setTextColor(getResources().getColor(R.color.follow_no));
            likeImg.setImageResource(R.drawable.list_like);
        }
        if (communityBean.getImages().size() > 0) {
            if (communityBean.getImages().size() == 1) {
                imageCard.setVisibility(View.VISIBLE);
                ImageSelectUtil.showImg(img, communityBean.getImages().get(0));
            } else {
                gridView.setVisibility(View.VISIBLE);
                ImgAdapter adapter = new ImgAdapter(communityBean.getImages(), this);
                gridView.setAdapter(adapter);
            }
        }
        // Opens the first image. The card holding this view is visible only when the post has
        // exactly one image.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSelectUtil.lookImage(communityBean.getImages().get(0));
            }
        });
        buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select();
            }
        });
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.goIntent(HomeDetailsActivity.this, PeopleDetailsActivity.class, "id", communityBean.getUserId());
            }
        });

        // The like is sent as request 10003 and the count changes at once, without waiting for the
        // reply. For example, dz "5" and zan "0" become dz "6", shown in the liked style, with zan
        // "1".
        likelinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constants.isLoging()) {
                    Constants.goIntent(HomeDetailsActivity.this, PassloadingActivity.class);
                    return;
                }
                httpModel.like(communityBean.getId(), 10003);
                if (communityBean.getZan().equals("0")) {
                    // dz must parse as an int, or this throws inside the click handler.
                    communityBean.setDz(String.valueOf(Integer.parseInt(communityBean.getDz()) + 1));
                } else {
                    communityBean.setDz(String.valueOf(Integer.parseInt(communityBean.getDz()) - 1));
                }
                like.setText(communityBean.getDz());
                // This reads zan before the flip on the last line, so it picks the style for the
                // new state. Moving the flip above this check would invert the colours.
                if (communityBean.getZan().equals("1")) {
                    like.setTextColor(getResources().getColor(R.color.follow));
                    likeImg.setImageResource(R.drawable.list_like_no);
                } else {
                    like.setTextColor(getResources().getColor(R.color.follow_no));
                    likeImg.setImageResource(R.drawable.list_like);
                }
                communityBean.setZan(communityBean.getZan().equals("0") ? "1" : "0");
            }
        });
    }

    /**
     * The follow choice sends request 10002 and flips the bean's like field, the report choice
     * opens ReportActvity, and any click closes the dialog.
     */
    public void select() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_follow:
                        httpModel.follow(communityBean.getUserId(), 10002);
                        // "0" becomes "1"; any other value, including "1", becomes "0".
                        communityBean.setLike(communityBean.getLike().equals("0") ? "1" : "0");
                        break;
                    case R.id.dialog_report:
                        Constants.goIntent(HomeDetailsActivity.this, ReportActvity.class);
                        break;
                }
                dialog.dismiss();
            }
        };
        // The current bean is handed over each time the dialog opens, so it sees the follow state
        // flipped by earlier clicks.
        dialog.setCommunityBean(communityBean);
        dialog.setOnclick(onClickListener);
        dialog.show();
    }

    @Override
    public void doResult(String str, int requestCode) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    jsonObject = jsonObject.getJSONObject("data");
                    // The header is parsed only on first load and after pull-to-refresh. Reloads
                    // after a comment keep the existing header and like state.
                    if (communityBean == null || refreshHeader) {
                        refreshHeader = false;
                        communityBean = JSON.parseObject(jsonObject.toString(), CommunityBean.class);
                        setData();
                        cardView.setVisibility(View.VISIBLE);
                    }
                    // The list has no paging: each details reply builds a new list and a new
                    // adapter.
                    scenicBeans = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ScenicBean scenicBean = JSON.parseObject(jsonArray.getString(i), ScenicBean.class);
                        scenicBeans.add(scenicBean);
                    }
                    scenicAdapter = new ScenicAdapter(scenicBeans, this);
                    listView.setAdapter(scenicAdapter);
                    // Stops further load-more attempts, since the whole list arrived in this one
                    // reply.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (requestCode == 10002 || requestCode == 10003) {
                    // Follow and like replies post the string "RecommendUpdata" on the default bus
                    // for any subscriber.
                    EventBus.getDefault().post("RecommendUpdata");
                } else if (requestCode == 10004) {
                    // A successful comment reloads the details so the list includes it.
                    loadData();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    /**
     * Closes both indicators and shows a generic toast. Any exception thrown here is swallowed.
     */
    @Override
    public void onErr(String err) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }

}
