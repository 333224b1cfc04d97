/*
 * Lists join posts, each pairing a user's entry with a scenic spot, and lets the user join from a
 * row's button. A click marks the bean joined, stores it in joining, sends addJoin with its aid
 * through httpModel and redraws. httpModel reports back to this adapter: a refusal in doResult, or
 * any onErr, sets the bean last stored back to not joined. setShow controls whether the poster's
 * avatar and name appear.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.JoinBean;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import java.util.List;

import org.json.JSONObject;

public class PeopleJoinAdapter extends BaseAdapter implements RequestCallbackListener {
    private List<JoinBean> joinBeans;
    private Context context;
    /**
     * Read on every getView, so after setShow the rows already on screen change only on the next
     * redraw, such as notifyDataSetChanged.
     */
    private boolean isShow = true;
    /**
     * The entry whose join was sent last; a refused or failed join opens its button again.
     */
    private JoinBean joining;

    HttpModel httpModel = new HttpModel(this);

    public PeopleJoinAdapter(List<JoinBean> joinBeans, Context context) {
        this.joinBeans = joinBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return joinBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return joinBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_peoplejoin, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        JoinBean bean = joinBeans.get(position);
        JoinBean.SceneHd sceneHd = bean.getSceneHd();
        ImageSelectUtil.showImg(holder.head, bean.getHeadUrl());
        ImageSelectUtil.showImg(holder.img, sceneHd.getImg());
        holder.userName.setText(bean.getUserName());
        holder.time.setText(bean.getTime());
        holder.content.setText(bean.getTitle());
        holder.name.setText(sceneHd.getName());
        holder.fraction.setText(sceneHd.getScore());
        // Tickets and level are joined by two spaces, e.g. tickets "60" and level "5A" show as "60
        // 5A".
        holder.level.setText(sceneHd.getTickets() + "  " + sceneHd.getLevel());
        holder.address.setText(sceneHd.getAdd());
        holder.title.setText(bean.getBiaoti());
        // A status of "0" means the user has already joined. Otherwise a timeOut of "0" means the
        // event is over. Only the remaining case gets an active join button. A null status or
        // timeOut throws here. A reused row first drops the listener of the row it showed before.
        holder.button.setOnClickListener(null);
        if (bean.getStatus().equals("0")) {
            holder.button.setText("已参加");
            holder.button.setBackgroundResource(R.drawable.join_btn_yes);
        } else {
            if (bean.getTimeOut().equals("0")) {
                holder.button.setText("活动已结束");
                holder.button.setBackgroundResource(R.drawable.join_btn_yes);
            } else {
                holder.button.setText("报名参加");
                holder.button.setBackgroundResource(R.drawable.join_btn);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads joinBeans at click time, so the bean is the one at this position
                        // when tapped. Setting its status to "0" before any reply makes the redraw
                        // show the joined label and leave the button without a listener, so the
                        // same row cannot be joined twice while the request is pending.
                        joining = joinBeans.get(position);
                        // 10001 is the request tag; doResult does not look at the tag it gets
                        // back.
                        httpModel.addJoin(joinBeans.get(position).getAid(), 10001);
                        joinBeans.get(position).setStatus("0");
                        PeopleJoinAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }

        // Both branches set visibility, so a reused row never keeps the visibility of the row it
        // showed before.
        if (!isShow) {
            holder.head.setVisibility(View.GONE);
            holder.userName.setVisibility(View.GONE);
        } else {
            holder.head.setVisibility(View.VISIBLE);
            holder.userName.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Code "1" is success and shows nothing. Any other code opens the join again and shows "msg",
     * or "result" when msg is absent or null. A parse failure or missing field shows the
     * connection-failure toast.
     */
    @Override
    public void doResult(String result, int tag) {
        try {
            JSONObject object = new JSONObject(result);
            // A code of "1" leaves the bean joined, as set at click time.
            if (object.getString("code").equals("1")) {

            } else {
                // undoJoin runs before msg or result is read, so the bean is reopened even if that
                // read then throws.
                undoJoin();
                if (object.isNull("msg")) {
                    showToast(object.getString("result"));
                } else {
                    showToast(object.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    /**
     * Every network error opens the join again and shows the same toast; err itself is not shown.
     */
    @Override
    public void onErr(String err) {
        // If no join was sent yet, joining is null and undoJoin throws; the empty catch then skips
        // the toast as well.
        try {
            undoJoin();
            showToast("网络不给力啊");
        } catch (Exception e) {
        }
    }

    /**
     * Sets the last sent bean back to status "1" and redraws, so getView shows the active join
     * button again unless that bean's timeOut is "0".
     */
    private void undoJoin() {
        joining.setStatus("1");
        notifyDataSetChanged();
    }

    /**
     * Any exception from building or showing the toast is swallowed, so callers never see a
     * failure from here.
     */
    public void showToast(String text) {
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Holds the views of one row, found once by ButterKnife.bind in the constructor and kept as
     * that row's tag.
     */
    class ViewHolder {
        @BindView(R.id.join_head)
        ImageView head;
        @BindView(R.id.join_img)
        ImageView img;
        @BindView(R.id.join_userName)
        TextView userName;
        @BindView(R.id.join_time)
        TextView time;
        @BindView(R.id.join_content)
        TextView content;
        @BindView(R.id.join_name)
        TextView name;
        @BindView(R.id.join_fraction)
        TextView fraction;
        @BindView(R.id.join_level)
        TextView level;
        @BindView(R.id.join_address)
        TextView address;
        @BindView(R.id.join_title)
        TextView title;
        @BindView(R.id.join_button)
        Button button;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
