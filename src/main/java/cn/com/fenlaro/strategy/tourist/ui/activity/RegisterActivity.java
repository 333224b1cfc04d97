/*
 * Registers an account or, in forget mode, resets a password, using a mobile number, an SMS code
 * and a new password. The forget flag is read once from the intent and chooses both the title and
 * whether the final request is forgetPass or passRegister. The code button asks for an SMS as
 * request 10001 and starts its countdown, and the submit button sends the account request as
 * 10002. codeResult turns either reply into a toast and closes the screen once 10002 succeeds.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CountDownTextView;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import org.json.JSONObject;

/**
 * 注册; with "type" = "forget" (from the login screen's wangji) 找回密码: the same fields reset the
 * password of a registered mobile.
 */
public class RegisterActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {
    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_code)
    EditText code;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;
    @BindView(R.id.loading_btn)
    CountDownTextView codebtn;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelet;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelet;
    @BindView(R.id.loading_code_delete)
    ImageView codedelet;

    HttpModel httpModel = new HttpModel(this);
    private boolean forget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // Any other type, or none at all, means registration.
        forget = "forget".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title_name)).setText(forget ? "找回密码" : "注册");
        PassloadingActivity.showPassOnCheck(eyes, pass);
        // The binding wires no click to the code button or the delete icons.
        codebtn.setOnClickListener(this);
        PassloadingActivity.clearOnClick(phonedelet, phone);
        PassloadingActivity.clearOnClick(codedelet, code);
        PassloadingActivity.clearOnClick(passdelet, pass);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.loading_load)
    public void onClick(View view) {
        // Read before the switch, because both buttons need the mobile number.
        String mobile = phone.getText().toString();
        switch (view.getId()) {
            case R.id.loading_btn:
                if (mobile.equals("")) {
                    showToast("请输入手机号");
                } else {
                    httpModel.getSMS(mobile, 10001);
                    // The countdown starts as soon as the request is sent, not when the reply
                    // arrives, and codeResult does not stop it if the server refuses.
                    codebtn.start();
                }
                break;
            case R.id.loading_load:
                // Each field only has to be non-empty; the values are sent untrimmed.
                if (mobile.equals("")) {
                    showToast("请输入手机号");
                } else if (code.getText().toString().equals("")) {
                    showToast("请输入验证码");
                } else if (pass.getText().toString().equals("")) {
                    showToast("请输入密码");
                } else if (forget) {
                    showProgressDialog("请稍后");
                    // forgetPass and passRegister take the same three values in the same order;
                    // only the call differs.
                    httpModel.forgetPass(mobile, pass.getText().toString(), code.getText().toString(), 10002);
                } else {
                    showProgressDialog("请稍后");
                    httpModel.passRegister(mobile, pass.getText().toString(), code.getText().toString(), 10002);
                }
                break;
        }
    }

    @Override
    public void doResult(String msg, int what) {
        // Only the success text depends on the mode; the rest of the handling is shared in
        // codeResult.
        codeResult(this, msg, what, forget ? "密码已重置，请登录" : "注册成功，请登录");
    }

    /**
     * The reply of a code screen: the server's refusal, "sent" for the code request (what 10001),
     * or done, which closes the screen.
     */
    static void codeResult(BaseActivity activity, String msg, int what, String done) {
        try {
            // Closing the dialog first also covers the SMS request, which opens none, and a
            // malformed reply.
            activity.dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(msg);
            if (!jsonObject.getString("code").equals("1")) {
                activity.showToast(jsonObject.getString("msg"));
            } else if (what == 10001) {
                activity.showToast("验证码已发送");
            } else {
                activity.showToast(done);
                // A success for any request but 10001 closes the screen; here that is the 10002
                // submit.
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        showToast("网络不给力啊");
    }
}
