/*
 * Opens the app's main screen. onCreate binds the views, restores the saved user into the shared
 * Constants.user, and only then builds the four tab fragments into a ViewPager driven by a
 * SlidingTabLayout. loadData and loadView are BaseActivity hooks that onCreate calls by hand, so
 * their order is fixed there.
 */
package cn.com.fenlaro.strategy.tourist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.fenlaro.strategy.tourist.ui.fragment.HomeFragment;
import cn.com.fenlaro.strategy.tourist.ui.fragment.JoinFragment;
import cn.com.fenlaro.strategy.tourist.ui.fragment.OtherFragment;
import cn.com.fenlaro.strategy.tourist.ui.fragment.RankFragment;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * The start: restores the saved user, then shows the four tabs.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    private ArrayList<Fragment> mFragmentsList;
    /**
     * Tab titles, paired by index with mFragmentsList: 游记 with HomeFragment, 排行 with RankFragment,
     * 组团 with JoinFragment and 我的 with OtherFragment. Reordering one without the other mislabels
     * the tabs.
     */
    private String[] types = new String[]{"游记", "排行", "组团", "我的"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hideStatueBar(0);
        // Runs after setContentView, because binding looks the views up in the window's decor
        // view, which has no content before then.
        ButterKnife.bind(this);
        // The tabs' requests read Constants.user, so it is restored before they are made.
        loadData();
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(new HomeFragment());
        mFragmentsList.add(new RankFragment());
        mFragmentsList.add(new JoinFragment());
        mFragmentsList.add(new OtherFragment());
        // A limit of 4 covers the other three pages from any tab, so no fragment is torn down when
        // the user swipes away from it.
        viewPager.setOffscreenPageLimit(mFragmentsList.size());
        slidingTabLayout.setViewPager(viewPager, types, this, mFragmentsList);
    }

    @Override
    protected void loadData() {
        Constants.user = Constants.getUser(this);
    }
}
