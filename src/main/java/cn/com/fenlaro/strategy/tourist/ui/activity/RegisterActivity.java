package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.view.View;

import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
    android.widget.EditText phone, code, pass;
    android.widget.CheckBox eyes;
    cn.com.imageselect.widget.CountDownTextView codebtn;
    android.widget.ImageView passdelet, phonedelet, codedelet;

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }

    public void onClick(View view) {
    }
}
