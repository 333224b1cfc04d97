/*
 * Takes a report reason typed by the user and sends it through httpModel, opening a progress
 * dialog first. The reply arrives later in doResult or onErr, which close the dialog and show the
 * outcome as a toast.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import org.json.JSONObject;

public class ReportActvity extends BaseActivity implements RequestCallbackListener{
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.question_content)
    TextView content;
    HttpModel httpModel=new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_report);
        ButterKnife.bind(this);
        hideStatueBar(0);
        init();
    }


    /**
     * Setup lives here because loadView and loadData are left empty; it pads the top bar for the
     * status bar and sets the title.
     */
    private void init() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("举报");
    }

    @OnClick(R.id.question_submit)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.question_submit:
                // Only an exactly empty string is refused; otherwise the dialog opens before the
                // request so that either callback can dismiss it.
                if (content.getText().toString().equals("")){
                    showToast("请输入举报原因");
                }else {
                    showProgressDialog("请稍后");
                    httpModel.record(content.getText().toString(),"123",10001);
                }
                break;
        }
    }

    @Override
    protected void loadView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void doResult(String msg,int requestCode) {
        try{
            dismissProgressDialog();
            JSONObject jsonObject=new JSONObject(msg);
            // A "code" of "1" counts as success, and the field is cleared for the next report.
            if(jsonObject.getString("code").equals("1")){
                showToast("举报成功");
                content.setText("");
            }else {
                // isNull is true for a missing key and for a JSON null, and in both cases the
                // "result" text is shown instead.
                if (jsonObject.isNull("msg")){
                    showToast(jsonObject.getString("result"));
                }else {
                    showToast(jsonObject.getString("msg"));
                }

            }
        }catch (Exception e){
            // Bad JSON or a missing "code" key ends here, so even a malformed reply gets a toast;
            // the dialog was already dismissed.
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String msg) {
        // The dialog is closed here too, so a failed request does not leave it on screen.
        dismissProgressDialog();
        showToast("网络不给力啊");
    }


}
