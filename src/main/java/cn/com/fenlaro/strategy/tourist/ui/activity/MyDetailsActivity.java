/*
 * Shows the saved user's avatar, name and signature and lets the user change them. Saving sends
 * the typed name and signature with the current avatar address as request 10003. Picking an avatar
 * runs a chain instead: the picker returns to onActivityResult, the image is copied to the cache
 * and uploaded as 10002, and doResult then sends the profile with the new address as 10003. A
 * successful 10003 replaces Constants.user and posts "loading". One progress dialog spans each
 * chain and closes on the final reply, a refusal or an error.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.content.Intent;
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
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.User;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 登录信息: the logged-in user's avatar, name and signature, change password and sign out.
 */
public class MyDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.mydetails_head)
    ImageView head;
    @BindView(R.id.mydetails_name)
    EditText name;
    @BindView(R.id.mydetails_signature)
    EditText signature;

    /**
     * The activity is handed in as the listener whose doResult and onErr receive the replies,
     * tagged with the number given to each call.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydetails);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("登录信息");
    }

    @Override
    protected void loadData() {
        // Constants.user must be set before this screen opens; each line here reads it without a
        // null check.
        showImage(head, Constants.user.getHeaderUrl());
        name.setText(Constants.user.getUserName());
        signature.setText(Constants.user.getSignature());
    }

    @OnClick({R.id.mydetails_head, R.id.mydetails_save, R.id.mydetails_updatepass, R.id.mydetails_signout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mydetails_head:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 10001);
                break;
            case R.id.mydetails_save:
                // Only an empty name is refused; a name of spaces, or an empty signature, is sent
                // as it is.
                if (name.getText().toString().equals("")) {
                    showToast("请输入昵称");
                } else {
                    showProgressDialog("请稍后");
                    httpModel.userInformation(name.getText().toString(), signature.getText().toString(),
                            Constants.user.getHeaderUrl(), 10003);
                }
                break;
            case R.id.mydetails_updatepass:
                Constants.goIntent(this, UpdatePassActivity.class);
                break;
            case R.id.mydetails_signout:
                // OtherFragment clears the user when it hears this.
                EventBus.getDefault().post("signout");
                finish();
                break;
        }
    }

    /**
     * The picked image is copied into the cache and uploaded; its address then goes to
     * userInformation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a content address, leaves the avatar unchanged and
        // shows nothing.
        if (requestCode != 10001 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Every pick overwrites the same cache file, so only the latest image is uploaded.
        File file = new File(getCacheDir(), "head.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the copy; a null stream from the
            // resolver fails on the first read and lands in the catch.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
            return;
        }
        // The dialog opened here stays up through the upload and the profile update that follows
        // it.
        showProgressDialog("上传中");
        httpModel.imgFile(file.getPath(), 10002);
    }

    @Override
    public void doResult(String msg, int what) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Any code other than "1" at either step closes the dialog and shows the server's
            // message, which ends the chain.
            if (!jsonObject.getString("code").equals("1")) {
                dismissProgressDialog();
                showToast(jsonObject.getString("msg"));
            } else if (what == 10002) {
                // The saved name and signature go with the new address; unsaved edits stay in the fields.
                httpModel.userInformation(Constants.user.getUserName(), Constants.user.getSignature(),
                        jsonObject.getString("data"), 10003);
            } else {
                dismissProgressDialog();
                // Reached for 10003, whose data is the whole updated user; it replaces
                // Constants.user and is passed to setUser, so the avatar shown next comes from the
                // server's copy.
                Constants.user = JSON.parseObject(jsonObject.getString("data"), User.class);
                Constants.setUser(this, Constants.user);
                showImage(head, Constants.user.getHeaderUrl());
                // OtherFragment shows the new name and avatar on this event.
                EventBus.getDefault().post("loading");
                showToast("保存成功");
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key also closes the dialog, so the screen is not left
            // blocked.
            e.printStackTrace();
            dismissProgressDialog();
            showToast("连接服务器失败了");
        }
    }

    @Override
    public void onErr(String msg) {
        dismissProgressDialog();
        showToast("网络不给力啊");
    }
}
