package cn.com.fenlaro.strategy.tourist.ui.activity;

import cn.com.fenlaro.strategy.tourist.ui.fragment.PeopleJoinFragment;
import cn.com.fenlaro.strategy.tourist.util.Constants;

/**
 * The group trips the logged-in user has joined, under the title and in the frame that
 * MyCollectionActivity lays out.
 */
public class MyJoinActivity extends MyCollectionActivity {

    @Override
    protected void loadView() {
        super.loadView();
        title.setText("我的参与");
    }

    @Override
    protected void loadData() {
        show(new PeopleJoinFragment(), "id", Constants.user.getId());
    }
}
