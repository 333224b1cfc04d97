/*
 * Shows one scenic spot picked by the "sid" intent extra: a banner, detail texts, a level list,
 * and a paged comment list with comment posting, a collection toggle and a jump to
 * PostJoinActivity. Every server call goes through httpModel, and doResult tells the replies apart
 * by request code: 10001 is details plus a comment page, 10002 the collection toggle, and 10003 a
 * new comment. Setting scenicBeans to null is the shared reset signal. The next loadData then
 * rebuilds the adapter from page 1, which also reloads the details. EventBus strings trigger that
 * reset and announce collection changes.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.ScenicBean;
import cn.com.fenlaro.strategy.tourist.bean.ScenicspotBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.ScenicAdapter;
import cn.com.fenlaro.strategy.tourist.ui.adapter.TipsAdapter;
import cn.com.fenlaro.strategy.tourist.util.AndroidBug5497Workaround;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class ScenicActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.scenic_banner)
    Banner banner;
    @BindView(R.id.scenic_name)
    TextView name;
    @BindView(R.id.scenic_fraction)
    TextView fraction;
    @BindView(R.id.scenic_time)
    TextView time;
    @BindView(R.id.scenic_admissionticket)
    TextView admissionticket;
    @BindView(R.id.scenic_address)
    TextView address;
    @BindView(R.id.scenic_route)
    ExpandableTextView route;
    @BindView(R.id.scenic_type)
    RecyclerView recyclerView;
    @BindView(R.id.scenic_briefintroduction)
    ExpandableTextView briefintroduction;
    @BindView(R.id.scenic_tips)
    ExpandableTextView tips;
    @BindView(R.id.scenic_edittext)
    EditText editText;
    @BindView(R.id.scenic_listview)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scenic_collection)
    ImageView collection;
    ScenicAdapter scenicAdapter;
    TipsAdapter tipsAdapter;
    HttpModel httpModel=new HttpModel(this);
    List<String> bannerUrl;
    private String sid;
    /**
     * Holds the single "level" value from the page-1 details and stays null until then; the post
     * button checks that.
     */
    private List<String>levels;
    private List<ScenicBean>scenicBeans;
    ScenicspotBean scenicspotBean;
    private String imgs;
    /**
     * The next comment page to request; it advances only when a full page arrives.
     */
    private int pageNum=1;
    /**
     * "0" means not collected, and any other value is shown as collected. It is set from the
     * server on page 1 and flipped locally on each tap.
     */
    private String isCollection="0";

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic);
        AndroidBug5497Workaround.assistActivity(this);
        hideStatueBar(0);
        ButterKnife.bind(this);
        // loadView must run first, because it reads sid and attaches listView's listeners before
        // loadData sends the request.
        loadView();
        loadData();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void loadView() {
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // sid is passed to all three requests made here: details, collection and comment.
        sid=getIntent().getStringExtra("sid");
        getStatusBarHeight(findViewById(R.id.toplinear));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed by returning true; any other action returns
                // false so default handling runs.
                if (actionId==EditorInfo.IME_ACTION_SEND){
                    String s = editText.getText().toString().trim();
                    // A user who is not logged in is sent to PassloadingActivity with the text
                    // left in place. Input that is empty after trimming, such as only spaces, is
                    // refused.
                    if (Constants.isLoging()) {
                        if (TextUtils.isEmpty(s)) {
                            showToast("请输入要搜索的内容");
                        } else {
                            // The list is not reloaded here; that happens when doResult sees
                            // request code 10003 succeed.
                            httpModel.setJoinComment(s, sid, 10003);
                            editText.setText("");
                            hideSoftKeyboard();
                        }
                    }else {
                        Constants.goIntent(ScenicActivity.this,PassloadingActivity.class);
                    }
                    return true;
                }
                return false;
            }
        });
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置样式
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 20000 ms is only an upper bound for the spinner; doResult and onErr close it as
                // soon as a reply comes. Nulling the list makes loadData start over from page 1.
                refreshLayout.finishRefresh(20000);
                scenicBeans=null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list is kept, so loadData asks for pageNum, the page after the last full
                // one.
                refreshLayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // Example: after a pull-to-refresh, scenicBeans is null, so pageNum returns to 1 and a
        // fresh adapter replaces the old one; the page-1 reply then refills the details as well.
        if (scenicBeans==null){
            pageNum=1;
            scenicBeans=new ArrayList<>();
            scenicAdapter=new ScenicAdapter(scenicBeans,this);
            listView.setAdapter(scenicAdapter);
        }
        httpModel.getRankDetails(sid,String.valueOf(pageNum),10001);
    }

    private void hideSoftKeyboard() {
        // 隐藏软键盘
        View view=getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (view!=null){
            InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @OnClick({R.id.scenic_collection, R.id.scenic_post})
    public void onClick(View view) {
        // The login check comes before the switch, so both buttons send a user who is not logged
        // in to PassloadingActivity.
        if(!Constants.isLoging()){
            Constants.goIntent(this, PassloadingActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.scenic_collection:
                httpModel.rankCollection(sid,10002);
                // The flag and icon change at once, without waiting for the reply. Example: "1"
                // becomes "0" and the plain icon is shown. A successful reply only posts
                // "updaterank".
                if (isCollection.equals("0")){
                    isCollection="1";
                }else {
                    isCollection="0";
                }
                if (isCollection.equals("0")){
                    collection.setImageResource(R.drawable.scenic_collection);
                }else {
                    collection.setImageResource(R.drawable.scenic_collection_yes);
                }
                break;
            case R.id.scenic_post:
                // Without the details (not arrived yet, or failed) there is no spot to post for.
                if (levels==null){
                    break;
                }
                // Built from the texts now on screen plus imgs and the stored level, then passed
                // to PostJoinActivity under the key "scenicspotBean".
                scenicspotBean=new ScenicspotBean();
                scenicspotBean.setSid(sid);
                scenicspotBean.setName(name.getText().toString());
                scenicspotBean.setImg(imgs);
                scenicspotBean.setScore(fraction.getText().toString());
                scenicspotBean.setLevel(levels.get(0));
                scenicspotBean.setTickets(admissionticket.getText().toString());
                scenicspotBean.setAdd(address.getText().toString());
                Intent intent=new Intent(this,PostJoinActivity.class);
                intent.putExtra("scenicspotBean",scenicspotBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * The API N requirement comes from Html.fromHtml with FROM_HTML_MODE_COMPACT below, which
     * exists from API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void doResult(String msg, int requestCode) {
        try{
            // Both spinners are closed on every reply, whichever gesture started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject=new JSONObject(msg);
            if (jsonObject.getString("code").equals("1")){
                if (requestCode==10001){
                    JSONObject data=jsonObject.getJSONObject("data");
                    // Detail fields are read only while pageNum is 1; for later pages only "pl" is
                    // used.
                    if (pageNum==1){
                        JSONArray img=data.getJSONArray("img");
                        bannerUrl=new ArrayList<>();
                        for (int i=0;i<img.length();i++){
                            JSONObject jsonObjectImg=img.getJSONObject(i);
                            bannerUrl.add(jsonObjectImg.getString("img"));
                        }
                        // The banner urls are the "img" field of each entry in the "img" array,
                        // and GlideImageLoader loads each one.
                        banner.setImages(bannerUrl)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                        name.setText(data.getString("name"));
                        fraction.setText(data.getString("score"));
                        imgs=data.getString("imgs");
                        levels=new ArrayList<>();
                        levels.add(data.getString("level"));
                        tipsAdapter=new TipsAdapter(levels,this);
                        recyclerView.setAdapter(tipsAdapter);
                        time.setText(data.getString("time"));
                        admissionticket.setText(data.getString("tickets"));
                        address.setText(data.getString("add"));
                        briefintroduction.setText("      "+data.getString("title"));
                        tips.setText(Html.fromHtml(data.getString("tips"),Html.FROM_HTML_MODE_COMPACT));
                        route.setText(data.getString("traffic"));
                        // The server value replaces any state left by a local tap.
                        isCollection=data.getString("isCollection");
                        if (isCollection.equals("0")){
                            collection.setImageResource(R.drawable.scenic_collection);
                        }else {
                            collection.setImageResource(R.drawable.scenic_collection_yes);
                        }
                    }
                    JSONArray pl=data.getJSONArray("pl");
                    for (int i=0;i<pl.length();i++){
                        // Each "pl" item is parsed into a ScenicBean by fastjson and appended, so
                        // pages pile up in one list.
                        ScenicBean scenicBean=JSON.parseObject(pl.getString(i),ScenicBean.class);
                        scenicBeans.add(scenicBean);
                    }
                    scenicAdapter.notifyDataSetChanged();
                    // Example: 10 comments on page 1 move pageNum to 2 for the next load-more. 4
                    // comments mark the end instead and leave pageNum at 1.
                    if (pl.length()>=10){
                        pageNum++;
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // These checks run even after the 10001 block. A 10003 success resets and reloads
                // so that the new comment appears.
                if(requestCode==10002){
                    EventBus.getDefault().post("updaterank");
                }else if(requestCode==10003){
                    scenicBeans=null;
                    loadData();
                }
            }else {
                // If the key "msg" is absent, getString throws, and the catch shows its own toast.
                showToast(jsonObject.getString("msg"));
            }
        }catch (Exception e){
            // Any parse error or missing key above ends here, after the spinners were already
            // closed.
            showToast("网络不给力哦");
        }

    }


    @Override
    public void onErr(String msg) {
        // Any exception from these calls is swallowed, so onErr never throws.
        try{
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        }catch (Exception e){

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe
    public void handleEvent(String event){
        // "loading" and "signout" restart from page 1 and reload the details; any other string is
        // ignored.
        if (event.equals("loading")||event.equals("signout")) {
            scenicBeans=null;
            loadData();
        }
    }
    /**
     * Banner image loader: path is one of the bannerUrl strings, cast back and passed to the base
     * class's showImage.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            showImage(imageView, (String) path);
        }
    }

}
