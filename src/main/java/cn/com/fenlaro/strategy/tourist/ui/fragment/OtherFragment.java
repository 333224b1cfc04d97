/*
 * Builds the profile tab: a header with the user's name and avatar, three header buttons, and a
 * six-item menu list that opens other screens. loadView registers with EventBus, fills the header
 * from Constants.user and builds the menu, and onDestroyView unregisters. Most destinations
 * require login, and Constants.isLoging decides when to send the user to PassloadingActivity
 * instead. String events posted on EventBus update the header after a login ("loading") or blank
 * out the stored user after a sign-out ("signout").
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.OthereMenuBean;
import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.ui.activity.AboutMeActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.FeedBackActvity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyCollectionActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyCommentActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyFollowActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyJoinActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.MyLikeActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.PassloadingActivity;
import cn.com.fenlaro.strategy.tourist.ui.adapter.OtherMenuAdapter;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseFragment;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherFragment extends BaseFragment {

    View contentView;
    Unbinder unbinder;
    @BindView(R.id.other_menulist)
    ListView menulist;

    /**
     * Menu entries in display order. The click handler relies on this order through item
     * positions.
     */
    private List<OthereMenuBean> othereMenuBeans;
    @BindView(R.id.other_name)
    TextView name;
    @BindView(R.id.other_head)
    ImageView head;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_other, null);
        // Views must be bound before loadView reads menulist, name and head.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // loadView runs each time the view is created, so this check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setUser();
        addMenu();
        menulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 4 (feedback) and 5 (about) open without login. Every other item
                // sends a logged-out user to PassloadingActivity instead.
                if (!(position == 4 || position == 5) && !Constants.isLoging()) {
                    Constants.goIntent(getContext(), PassloadingActivity.class);
                    return;
                }
                switch (position) {
                    case 0:
                        //收藏
                        Constants.goIntent(getContext(), MyCollectionActivity.class);
                        break;
                    case 1:
                        //关注
                        Constants.goIntent(getContext(), MyFollowActivity.class);
                        break;
                    case 2:
                        //评论
                        Constants.goIntent(getContext(), MyCommentActivity.class);
                        break;
                    case 3:
                        //点赞
                        Constants.goIntent(getContext(), MyLikeActivity.class,"type","1");
                        break;
                    case 4:
                        //意见
                        Constants.goIntent(getContext(), FeedBackActvity.class);
                        break;
                    case 5:
                        //关于
                        Constants.goIntent(getContext(), AboutMeActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.other_user, R.id.other_myhome, R.id.other_myjoin})
    public void onClick(View view) {
        // All three header buttons require login.
        if (!Constants.isLoging()) {
            Constants.goIntent(getContext(), PassloadingActivity.class);
            return;
        }
        // All three bound ids reach this one method, and the view id picks the destination.
        switch (view.getId()) {
            case R.id.other_user:
                //登录信息
                Constants.goIntent(getContext(), MyDetailsActivity.class);
                break;
            case R.id.other_myhome:
                //我的主页
                Constants.goIntent(getContext(), MyLikeActivity.class,"type","2");
                break;
            case R.id.other_myjoin:
                //我的参与
                Constants.goIntent(getContext(), MyJoinActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in loadView, so events stop reaching a destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The order of the adds below sets the positions 0 to 5 that onItemClick switches on.
     */
    private void addMenu() {
        othereMenuBeans = new ArrayList<>();
        OthereMenuBean bean = new OthereMenuBean();
        bean.setTitle("景区收藏");
        bean.setDrawable(R.drawable.other_sc);
        othereMenuBeans.add(bean);
        bean = new OthereMenuBean();
        bean.setTitle("我的关注 ");
        bean.setDrawable(R.drawable.other_gz);
        othereMenuBeans.add(bean);
        bean = new OthereMenuBean();
        bean.setTitle("我的评论 ");
        bean.setDrawable(R.drawable.other_pl);
        othereMenuBeans.add(bean);
        bean = new OthereMenuBean();
        bean.setTitle("游记点赞");
        bean.setDrawable(R.drawable.other_dz);
        othereMenuBeans.add(bean);
        bean = new OthereMenuBean();
        bean.setTitle("帮助与反馈");
        bean.setDrawable(R.drawable.other_fk);
        othereMenuBeans.add(bean);
        bean = new OthereMenuBean();
        bean.setTitle("关于我们");
        bean.setDrawable(R.drawable.other_about);
        othereMenuBeans.add(bean);
        // Stored in the adapter field declared at the bottom of the class.
        adapter = new OtherMenuAdapter(othereMenuBeans, getContext());
        menulist.setAdapter(adapter);
    }

    private void setUser() {
        // A null user or an empty id counts as logged out, and the header keeps its current text
        // and image.
        if (Constants.user == null || Constants.user.getId().equals("")) {
            return;
        }
        // The avatar is loaded only for a non-empty URL. If loading fails, the allbg drawable is
        // shown.
        if (!Constants.user.getHeaderUrl().equals(""))
            Picasso.get()
                    .load(Constants.user.getHeaderUrl())
                    .fit()
                    .error(R.drawable.allbg)
                    .centerCrop()
                    .into(head);
        name.setText(Constants.user.getUserName());
    }

    /**
     * Receives String events posted on the default EventBus.
     */
    @Subscribe
    public void handleEvent(String flag) {
        if (flag.equals("loading")) {
            // After a login the header is filled again from Constants.user.
            setUser();
        } else if (flag.equals("signout")) {
            // The replacement user gets empty strings, which setUser reads as logged out with no
            // avatar.
            Constants.user = new User();
            Constants.user.setHeaderUrl("");
            Constants.user.setUserMobile("");
            Constants.user.setUserName("");
            Constants.user.setId("");
            // The blank user is also saved through Constants.setUser, not only kept in memory.
            Constants.setUser(getContext(), Constants.user);
            name.setText("请登录");
            head.setImageResource(R.drawable.allbg);
        }
    }

    /**
     * Created in addMenu and attached to menulist.
     */
    private OtherMenuAdapter adapter;
}
