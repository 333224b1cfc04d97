package cn.com.fenlaro.strategy.tourist.ui.fragment;

import cn.com.fenlaro.strategy.tourist.util.base.BaseFragment;

public class RankFragment extends BaseFragment {
    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
