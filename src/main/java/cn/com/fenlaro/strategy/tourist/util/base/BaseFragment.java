package cn.com.fenlaro.strategy.tourist.util.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * The tabs' base: each lays out its views in loadView and asks for its data in loadData.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract void loadView();

    protected abstract void loadData();

    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
