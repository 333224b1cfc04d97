/*
 * Sends user feedback. A tap on submit checks the box, shows a progress dialog and calls
 * HttpModel.record, which answers through this class's doResult or onErr as the
 * RequestCallbackListener. doResult parses the reply as JSON: when code is "1" it toasts success
 * and clears the box, and otherwise it toasts the server's msg.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import org.json.JSONObject;

/**
 * 帮助与反馈: sends the typed text with record, marked "feedback" so it is told apart from a
 * report. Open to signed-out users too.
 */
public class FeedBackActvity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.feedback_content)
    EditText content;
    /**
     * Built at field initialisation with the activity as its listener, so replies come back to
     * doResult and onErr here.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("帮助与反馈");
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.feedback_submit)
    public void onClick(View v) {
        // Only an empty box is refused; text made of spaces alone is sent as typed.
        if (content.getText().toString().equals("")) {
            showToast("请输入反馈内容");
        } else {
            showProgressDialog("请稍后");
            httpModel.record(content.getText().toString(), "feedback", 10001);
        }
    }

    @Override
    public void doResult(String msg, int code) {
        // The dialog is dismissed before parsing so that it closes on every path. A reply that is
        // not JSON, or that lacks code or msg, lands in the catch.
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.getString("code").equals("1")) {
                showToast("反馈成功");
                content.setText("");
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        showToast("网络不给力啊");
    }
}
