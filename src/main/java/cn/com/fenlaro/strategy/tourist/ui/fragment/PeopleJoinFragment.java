package cn.com.fenlaro.strategy.tourist.ui.fragment;

import cn.com.fenlaro.strategy.tourist.util.base.BaseFragment;

public class PeopleJoinFragment extends BaseFragment {
    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
