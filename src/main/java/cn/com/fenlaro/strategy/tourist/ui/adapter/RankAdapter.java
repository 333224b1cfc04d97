/*
 * Shows a ranking of scenic spots, each row with image, name, score, ticket and level text,
 * address, collection and comment counts, and optionally its rank. Tapping the collection area
 * starts PassloadingActivity when Constants.isLoging() is false. Otherwise it sends rankCollection
 * with the bean's sid through httpModel and flips the bean's collected flag and count at once.
 * Tapping elsewhere on the row starts ScenicActivity with that sid. Replies come back to doResult
 * or onErr, which only show toasts and leave the local flip in place.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.RankBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.PassloadingActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.ScenicActivity;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import java.util.List;

import org.json.JSONObject;

public class RankAdapter extends BaseAdapter implements RequestCallbackListener {
    private List<RankBean> rankBeans;
    private Context context;

    HttpModel httpModel = new HttpModel(this);
    /**
     * When true, each row shows its rank number; when false, getView hides the right layout. It is
     * read on every getView, so set it before the list draws.
     */
    private boolean isShow = true;

    public RankAdapter(List<RankBean> rankBeans, Context context) {
        this.rankBeans = rankBeans;
        this.context = context;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public int getCount() {
        return rankBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return rankBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_rank, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RankBean bean = rankBeans.get(position);
        ImageSelectUtil.showImg(holder.img, bean.getImg());
        holder.name.setText(bean.getName());
        holder.fraction.setText(bean.getScore());
        holder.address.setText(bean.getAdd());
        holder.level.setText(bean.getTickets() + "  " + bean.getLevel());
        holder.collection.setText(bean.getCollection());
        holder.talk.setText(bean.getPl());
        if (isShow) {
            holder.rank.setText(bean.getTop());
        } else {
            holder.right.setVisibility(View.GONE);
        }

        // isCollection "0" means not collected: a click then adds one to the count. It shows the
        // follow color with the rank_follow_no image; any other value gets the other pair. A null
        // isCollection throws.
        if (bean.getIsCollection().equals("0")) {
            holder.collection.setTextColor(context.getResources().getColor(R.color.follow));
            holder.collectionImg.setImageResource(R.drawable.rank_follow_no);
        } else {
            holder.collection.setTextColor(context.getResources().getColor(R.color.follow_no));
            holder.collectionImg.setImageResource(R.drawable.rank_follow);
        }
        // The listener is replaced on every bind, so a reused row acts on its current position.
        holder.collectionlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, no request is sent and nothing changes locally.
                if (!Constants.isLoging()) {
                    Constants.goIntent(context, PassloadingActivity.class);
                } else {
                    // Toggle the collection state locally and adjust the counter
                    httpModel.rankCollection(rankBeans.get(position).getSid(), 10001);
                    if (rankBeans.get(position).getIsCollection().equals("0")) {
                        // The count is parsed as an int, so "12" becomes "13" when collecting and
                        // "11" when uncollecting; a non-numeric count throws NumberFormatException
                        // out of onClick.
                        rankBeans.get(position).setCollection(String.valueOf(Integer.parseInt(rankBeans.get(position).getCollection()) + 1));
                    } else {
                        rankBeans.get(position).setCollection(String.valueOf(Integer.parseInt(rankBeans.get(position).getCollection()) - 1));
                    }
                    // The flag flips only after the count update, because that update reads the
                    // old flag; "0" becomes "1" and any other value becomes "0".
                    rankBeans.get(position).setIsCollection(rankBeans.get(position).getIsCollection().equals("0") ? "1" : "0");
                    RankAdapter.this.notifyDataSetChanged();
                }
            }
        });
        // A click on the row opens ScenicActivity with the sid under key "sid"; taps on
        // collectionlinear go to that view's own listener instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, ScenicActivity.class, "sid", rankBeans.get(position).getSid());
            }
        });
        return view;
    }

    /**
     * Code "1" shows nothing; any other code shows msg, or result when msg is absent or null, and
     * a reply that fails to parse shows the connection-failure toast. No local state is changed
     * here.
     */
    @Override
    public void doResult(String result, int tag) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("1")) {
            } else {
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
     * err is ignored; every network error shows the same toast, and the local toggle stays as it
     * is.
     */
    @Override
    public void onErr(String err) {
        try {
            showToast("网络不给力啊");
        } catch (Exception e) {
        }
    }

    public void showToast(String text) {
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    class ViewHolder {
        @BindView(R.id.rank_img)
        ImageView img;
        @BindView(R.id.rank_name)
        TextView name;
        @BindView(R.id.rank_fraction)
        TextView fraction;
        @BindView(R.id.rank_level)
        TextView level;
        @BindView(R.id.rank_address)
        TextView address;
        @BindView(R.id.rank_rank)
        TextView rank;
        @BindView(R.id.rank_collection)
        TextView collection;
        @BindView(R.id.rank_collection_image)
        ImageView collectionImg;
        @BindView(R.id.rank_collection_linear)
        LinearLayout collectionlinear;
        @BindView(R.id.rank_talk)
        TextView talk;
        @BindView(R.id.rank_right)
        LinearLayout right;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
