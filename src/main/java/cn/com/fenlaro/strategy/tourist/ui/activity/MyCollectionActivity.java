package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.ui.fragment.RankFragment;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

/**
 * The logged-in user's collected scenic spots: the rank list in its collection mode. MyJoinActivity
 * shows another list in the same frame.
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylist);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("景区收藏");
    }

    @Override
    protected void loadData() {
        show(new RankFragment(), "type", "collection");
    }

    /**
     * Shows the list fragment below the title, with its one argument.
     */
    void show(Fragment fragment, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.mylist_frame, fragment).commit();
    }
}
