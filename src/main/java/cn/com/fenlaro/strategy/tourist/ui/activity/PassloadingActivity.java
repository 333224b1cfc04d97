package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.view.View;

import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

public class PassloadingActivity extends BaseActivity {
    android.widget.EditText phone, pass;
    android.widget.CheckBox eyes, rember;
    android.widget.TextView wangji, register;
    android.widget.Button load;
    android.widget.ImageView phonedelete, passdelete;

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }

    public void onClick(View view) {
    }
}
