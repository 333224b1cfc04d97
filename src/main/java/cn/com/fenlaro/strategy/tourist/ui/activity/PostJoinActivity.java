/*
 * Lets the user start a group trip at one scenic spot. The spot arrives in the intent as a
 * ScenicspotBean, fills the header views and supplies the sid sent with the post. The end date
 * comes from a date picker that writes it into endTime as text. Submit checks heading, text and
 * date in that order, shows a toast for the first one missing, and sends them as request 10001; on
 * success the screen posts "updatajoin" and closes.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.ScenicspotBean;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Posts a group trip to the scenic spot handed over as "scenicspotBean": a heading, a text and an
 * end date, none of them empty.
 */
public class PostJoinActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.postjoin_img)
    ImageView img;
    @BindView(R.id.postjoin_name)
    TextView name;
    @BindView(R.id.postjoin_fraction)
    TextView fraction;
    @BindView(R.id.postjoin_level)
    TextView level;
    @BindView(R.id.postjoin_address)
    TextView address;
    @BindView(R.id.postjoin_biaoti)
    EditText biaoti;
    @BindView(R.id.postjoin_title)
    EditText content;
    @BindView(R.id.postjoin_time)
    TextView endTime;

    HttpModel httpModel = new HttpModel(this);
    /**
     * Set in loadView and read by loadData and submit; the intent must carry it, since neither
     * checks for null.
     */
    private ScenicspotBean scenicspotBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postjoin);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("发起组团");
        scenicspotBean = (ScenicspotBean) getIntent().getSerializableExtra("scenicspotBean");
    }

    @Override
    protected void loadData() {
        showImage(img, scenicspotBean.getImg());
        name.setText(scenicspotBean.getName());
        fraction.setText(scenicspotBean.getScore());
        // Tickets and level share one view, separated by two spaces.
        level.setText(scenicspotBean.getTickets() + "  " + scenicspotBean.getLevel());
        address.setText(scenicspotBean.getAdd());
    }

    @OnClick({R.id.postjoin_time, R.id.postjoin_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.postjoin_time:
                // The picker opens on today's date each time, not on a date already chosen.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Calendar months count from 0, hence month + 1; %02d pads month and day
                        // to two digits, so month 0 and day 5 give "-01-05", and Locale.US keeps
                        // the digits ASCII.
                        endTime.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.postjoin_submit:
                // Heading and text are trimmed, so whitespace alone counts as empty; the date is
                // taken exactly as shown.
                String heading = biaoti.getText().toString().trim();
                String text = content.getText().toString().trim();
                String end = endTime.getText().toString();
                if (TextUtils.isEmpty(heading)) {
                    showToast("请输入组团标题");
                } else if (TextUtils.isEmpty(text)) {
                    showToast("请输入组团内容");
                } else if (TextUtils.isEmpty(end)) {
                    showToast("请选择结束日期");
                } else {
                    // The end date is sent in the year-month-day text form that the picker wrote.
                    httpModel.postJoin(scenicspotBean.getSid(), end, heading, text, 10001);
                }
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A success for any other request number does nothing; only 10001 is sent from this
            // screen.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    showToast("发布成功");
                    // The trip list reloads and shows the new trip.
                    EventBus.getDefault().post("updatajoin");
                    finish();
                }
            } else {
                // A refusal leaves the form filled in for another try.
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // A reply that is not JSON, or that lacks code or msg, shows the same toast as a
            // network failure.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String err) {
        showToast("网络不给力哦");
    }
}
