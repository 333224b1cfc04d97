package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.view.View;

import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

public class UpdatePassActivity extends BaseActivity {
    android.widget.EditText oldpass, pass, newpass, code;
    cn.com.imageselect.widget.CountDownTextView codebtn;
    android.widget.ImageView oldpassdelete, passdelete, newpassdelete, codedelete;

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }

    public void onClick(View view) {
    }
}
