/*
 * Changes the logged-in user's password through one HttpModel, in two requests. The code button
 * asks for an SMS code as request 10001. The submit button sends the update as request 10002, but
 * only after four local checks pass. Both replies reach doResult tagged with their request number
 * and go on, with the success text, to RegisterActivity.codeResult; a network failure on either
 * lands in onErr.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CountDownTextView;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

/**
 * 修改密码: the code goes to the logged-in user's own mobile; pass and newpass are the new
 * password twice.
 */
public class UpdatePassActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {
    @BindView(R.id.loading_oldpass)
    EditText oldpass;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_newpass)
    EditText newpass;
    @BindView(R.id.loading_btn)
    CountDownTextView codebtn;
    @BindView(R.id.loading_code)
    EditText code;
    @BindView(R.id.loading_oldpass_delete)
    ImageView oldpassdelete;
    @BindView(R.id.loading_pass_delete)
    ImageView passdelete;
    @BindView(R.id.loading_newpass_delete)
    ImageView newpassdelete;
    @BindView(R.id.loading_code_delete)
    ImageView codedelete;

    /**
     * Built with this activity, which implements RequestCallbackListener and so receives doResult
     * and onErr for both requests.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepass);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("修改密码");
        // The binding wires no click to the code button or the delete icons.
        codebtn.setOnClickListener(this);
        // Each delete icon is paired with its own field through a static helper on
        // PassloadingActivity.
        PassloadingActivity.clearOnClick(oldpassdelete, oldpass);
        PassloadingActivity.clearOnClick(passdelete, pass);
        PassloadingActivity.clearOnClick(newpassdelete, newpass);
        PassloadingActivity.clearOnClick(codedelete, code);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.loading_load)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loading_btn:
                // The code goes to the mobile stored on Constants.user, not to anything typed
                // here, and start is called right after sending, without waiting for the reply.
                httpModel.getSMS(Constants.user.getUserMobile(), 10001);
                codebtn.start();
                break;
            case R.id.loading_load:
                // Checks run in order and stop at the first failure: old password, new password,
                // match, code. Example: old "a", new "b", repeat "c" fails the match and sends
                // nothing. The repeat field needs no empty check of its own, since it must equal
                // the new password, which is already non-empty.
                if (oldpass.getText().toString().equals("")) {
                    showToast("请输入原密码");
                } else if (pass.getText().toString().equals("")) {
                    showToast("请输入新密码");
                } else if (!pass.getText().toString().equals(newpass.getText().toString())) {
                    showToast("两次输入的密码不一致");
                } else if (code.getText().toString().equals("")) {
                    showToast("请输入验证码");
                } else {
                    // onErr closes this dialog when the request fails.
                    showProgressDialog("请稍后");
                    httpModel.updatePass(Constants.user.getId(), oldpass.getText().toString(),
                            pass.getText().toString(), code.getText().toString(), 10002);
                }
                break;
        }
    }

    @Override
    public void doResult(String msg, int what) {
        RegisterActivity.codeResult(this, msg, what, "密码修改成功");
    }

    @Override
    public void onErr(String msg) {
        // Also runs for a failed code request, so it dismisses even when no dialog was shown, and
        // the toast does not say which request failed.
        dismissProgressDialog();
        showToast("网络不给力啊");
    }
}
