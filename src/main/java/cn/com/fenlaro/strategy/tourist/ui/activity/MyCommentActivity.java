/*
 * Shows 我的评论 as two swipeable tabs. loadView sets the title and attaches a SlidingTabLayout to a
 * ViewPager holding two fragments. loadData is empty, so nothing is fetched here.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.ui.fragment.MyCJoinDetailsFragment;
import cn.com.fenlaro.strategy.tourist.ui.fragment.MyRecommendFragment;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的评论: the notes and the scenic spots the user has commented on, one tab each.
 */
public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    private ArrayList<Fragment> mFragmentsList;
    /**
     * Paired by index with mFragmentsList: 游记 with MyRecommendFragment, 景区 with
     * MyCJoinDetailsFragment.
     */
    private String[] types = new String[]{"游记", "景区"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycommenttabs);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("我的评论");
        mFragmentsList = new ArrayList<>();
        mFragmentsList.add(new MyRecommendFragment());
        mFragmentsList.add(new MyCJoinDetailsFragment());
        // No offscreen limit is set, so ViewPager's default of one page on each side applies,
        // which with two tabs keeps both fragments alive.
        slidingTabLayout.setViewPager(viewPager, types, this, mFragmentsList);
    }

    @Override
    protected void loadData() {
    }
}
