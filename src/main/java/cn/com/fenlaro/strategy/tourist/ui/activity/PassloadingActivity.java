/*
 * Logs in with mobile and password. loadView fills both fields from the "rember" preferences and
 * ticks rember when a phone is stored there; the eye box and the two delete icons get their
 * listeners from the two static helpers, which RegisterActivity also calls. The login button
 * checks for empty fields and sends the pair as request 10001. A successful reply saves or wipes
 * the remembered pair according to rember, replaces Constants.user, posts "loading" and closes the
 * screen.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 密码登录
 */
public class PassloadingActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;
    @BindView(R.id.loading_rember)
    CheckBox rember;
    @BindView(R.id.loading_wangji)
    TextView wangji;
    @BindView(R.id.loading_load)
    Button load;
    @BindView(R.id.loading_register)
    TextView register;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelete;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelete;

    HttpModel httpModel = new HttpModel(this);
    /**
     * Holds phone and password only while "rember" was checked at the last login.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passloading);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("登录");
        // This has to run before any reply arrives, since doResult writes through this field.
        preferences = getSharedPreferences("rember", MODE_PRIVATE);
        // The empty defaults mean a first start shows blank fields.
        phone.setText(preferences.getString("phone", ""));
        pass.setText(preferences.getString("pass", ""));
        // The remembered state is read from the presence of the phone key, which doResult writes
        // or clears together with the password.
        rember.setChecked(preferences.contains("phone"));
        showPassOnCheck(eyes, pass);
        clearOnClick(phonedelete, phone);
        clearOnClick(passdelete, pass);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The password shows as text while eyes is checked, as dots otherwise; the cursor stays at the
     * end.
     */
    static void showPassOnCheck(CheckBox eyes, final EditText editText) {
        // Only the listener is set here; the text keeps its current look until the box is toggled.
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                editText.setSelection(editText.length());
            }
        });
    }

    /**
     * A tap on the delete icon empties its field.
     */
    static void clearOnClick(View icon, final EditText editText) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
    }

    /**
     * The delete icons and the eye box are not in this list; their listeners come from the helpers
     * called in loadView.
     */
    @OnClick({R.id.loading_wangji, R.id.loading_load, R.id.loading_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loading_wangji:
                //找回密码
                Constants.goIntent(this, RegisterActivity.class, "type", "forget");
                break;
            case R.id.loading_register:
                // Without extras, RegisterActivity registers a new account.
                Constants.goIntent(this, RegisterActivity.class);
                break;
            case R.id.loading_load:
                // Only empty strings are refused; the values go to the server untrimmed.
                if (phone.getText().toString().equals("")) {
                    showToast("请输入手机号");
                } else if (pass.getText().toString().equals("")) {
                    showToast("请输入密码");
                } else {
                    showProgressDialog("登录中");
                    httpModel.passLoading(phone.getText().toString(), pass.getText().toString(), 10001);
                }
                break;
        }
    }

    @Override
    public void doResult(String msg, int code) {
        try {
            // The dialog is closed before parsing, so it goes away whether the reply is accepted,
            // refused or malformed.
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.getString("code").equals("1")) {
                // The state of rember at the moment of success decides: checked stores the pair
                // that just worked, unchecked clears the whole file, so the next open starts with
                // empty fields and rember unticked.
                if (rember.isChecked()) {
                    preferences.edit().putString("phone", phone.getText().toString())
                            .putString("pass", pass.getText().toString()).apply();
                } else {
                    preferences.edit().clear().apply();
                }
                // The reply's data becomes the global Constants.user that other screens read, and
                // is handed to setUser as well.
                Constants.user = JSON.parseObject(jsonObject.getString("data"), User.class);
                Constants.setUser(this, Constants.user);
                // OtherFragment and the open screens show the user or reload on this event.
                EventBus.getDefault().post("loading");
                showToast("登录成功");
                finish();
            } else {
                // A refusal keeps the screen and the typed values, so the user can try again.
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        showToast("网络不给力啊");
    }
}
