/*
 * Supplies the rows of a list of community posts from a list of CommunityBean, showing avatar,
 * name, title, time, comment count, like count and like state, and either one image or a grid of
 * images. Taps open the author's page, the post details, a full-size image, or a shared HomeDialog
 * offering report and follow. Like and follow taps send a request through HttpModel and change the
 * bean at once, without waiting for the reply. Replies reach doResult or onErr with the flag given
 * on the request (10001 like, 10002 follow). setShow and setHome change how rows bound afterwards
 * are drawn.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;
import cn.com.fenlaro.strategy.tourist.dialog.HomeDialog;
import cn.com.fenlaro.strategy.tourist.ui.activity.HomeDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.PassloadingActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.PeopleDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.ReportActvity;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommunityAdapter extends BaseAdapter implements RequestCallbackListener {

    /**
     * The list reference is kept as passed in, so the like and follow handlers edit the caller's
     * beans in place.
     */
    private List<CommunityBean> communityBeans;
    private Context context;
    /**
     * When false, every row bound afterwards hides its avatar and more button.
     */
    private boolean isShow = true;
    /**
     * When true, rows bound afterwards get the home_card background colour.
     */
    private boolean isHome = false;

    /**
     * Built with this adapter as its listener, so request results come back to doResult and onErr.
     */
    HttpModel httpModel = new HttpModel(this);

    /**
     * One dialog serves all rows; select refills it with the tapped post before showing it.
     */
    HomeDialog dialog;

    ImageSelectUtil imageSelectUtil;

    public CommunityAdapter(List<CommunityBean> communityBeans, Context context) {
        this.communityBeans = communityBeans;
        this.context = context;
        imageSelectUtil = new ImageSelectUtil(context);
        dialog = new HomeDialog(context);
    }

    @Override
    public int getCount() {
        return communityBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return communityBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items shift.
        return position;
    }


    public void setShow(boolean show) {
        isShow = show;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row keeps its holder in the tag, so views are looked up only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_community, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Final so the listeners below can capture it; the like listener instead re-reads
        // communityBeans.get(position) when tapped.
        final CommunityBean communityBean = communityBeans.get(position);
        ImageSelectUtil.showImg(viewHolder.head, communityBean.getHeadUrl());
        viewHolder.name.setText(communityBean.getUserName());
        viewHolder.content.setText(communityBean.getTitle());

        // Both image containers are hidden first so a recycled row does not keep images from its
        // previous post.
        viewHolder.imageCard.setVisibility(View.GONE);
        viewHolder.gridView.setVisibility(View.GONE);
        viewHolder.time.setText(communityBean.getTime());
        viewHolder.talk.setText(communityBean.getPl());
        // A zan of "0" draws the row as not liked (follow colour, list_like_no icon); any other
        // value draws it as liked.
        if (communityBean.getZan().equals("0")) {
            viewHolder.like.setTextColor(context.getResources().getColor(R.color.follow));
            viewHolder.likeImg.setImageResource(R.drawable.list_like_no);
        } else {
            viewHolder.like.setTextColor(context.getResources().getColor(R.color.follow_no));
            viewHolder.likeImg.setImageResource(R.drawable.list_like);
        }

        viewHolder.likelinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Constants.isLoging()) {
                    Constants.goIntent(context, PassloadingActivity.class);
                    return;
                }
                // The count is changed before any reply arrives. Example: dz "5" and zan "0"
                // become dz "6" and zan "1", then notifyDataSetChanged redraws the row. A dz that
                // is not an integer makes parseInt throw.
                httpModel.like(communityBeans.get(position).getId(), 10001);
                if (communityBeans.get(position).getZan().equals("0")) {
                    communityBeans.get(position).setDz(String.valueOf(Integer.parseInt(communityBeans.get(position).getDz()) + 1));
                } else {
                    communityBeans.get(position).setDz(String.valueOf(Integer.parseInt(communityBeans.get(position).getDz()) - 1));
                }
                // zan is flipped only after dz, so the branch above reads the state from before
                // the tap.
                communityBeans.get(position).setZan(communityBeans.get(position).getZan().equals("0") ? "1" : "0");
                notifyDataSetChanged();

            }
        });
        viewHolder.like.setText(communityBean.getDz());


        // No images leaves both containers hidden; exactly one shows the card; two or more show
        // the grid with a new ImgAdapter on each bind.
        if (communityBean.getImages().size() > 0 ) {
           if(communityBean.getImages().size() == 1){
                viewHolder.imageCard.setVisibility(View.VISIBLE);
                ImageSelectUtil.showImg(viewHolder.img, communityBean.getImages().get(0));
            }else {
                viewHolder.gridView.setVisibility(View.VISIBLE);
                ImgAdapter imgAdapter = new ImgAdapter(communityBean.getImages(), context);
                viewHolder.gridView.setAdapter(imgAdapter);
            }
        }

        // Always opens the first image; the listener is only reachable while the single-image card
        // is visible.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectUtil.lookImage(communityBean.getImages().get(0));

            }
        });

        // Logged-out users are sent to the login screen instead of getting the dialog.
        viewHolder.buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!Constants.isLoging()) {
                    Constants.goIntent(context, PassloadingActivity.class);
                    return;
                }

                select(position);
            }
        });

        // Each bind gives the more button its state: shown here, then hidden below where setShow(false)
        // hides it or the post is the user's own.
        viewHolder.buttom.setVisibility(View.VISIBLE);
        if (!isShow) {
            viewHolder.head.setVisibility(View.GONE);
            viewHolder.buttom.setVisibility(View.GONE);
        }

        viewHolder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, PeopleDetailsActivity.class, "id", communityBean.getUserId());
            }
        });

        // A tap elsewhere in the row opens the post details by post id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, HomeDetailsActivity.class, "id", communityBean.getId());
            }
        });

        viewHolder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only sets the colour and never resets it, so the card keeps whatever colour it already
        // has when isHome is false.
        if (isHome) {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.home_card));
        }

        // The more button is hidden on the user's own posts; this runs after the isShow check, so
        // either one can hide it.
        if (Constants.isLoging()) {
            if (communityBean.getUserId().equals(Constants.user.getId())) {
                viewHolder.buttom.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.community_head)
        ImageView head;
        @BindView(R.id.community_name)
        TextView name;
        @BindView(R.id.community_content)
        TextView content;
        @BindView(R.id.community_image_card)
        CardView imageCard;
        @BindView(R.id.community_img)
        ImageView img;
        @BindView(R.id.community_grid)
        GridView gridView;
        @BindView(R.id.community_time)
        TextView time;
        @BindView(R.id.community_like)
        TextView like;
        @BindView(R.id.community_talk)
        TextView talk;
        @BindView(R.id.community_buttom)
        ImageView buttom;
        @BindView(R.id.community_card)
        CardView cardView;
        @BindView(R.id.community_like_linear)
        LinearLayout likelinear;
        @BindView(R.id.community_like_image)
        ImageView likeImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills the shared dialog with the post at position and shows it; whichever dialog button is
     * tapped, the dialog is dismissed afterwards.
     */
    public void select(int position) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_report:
                        // Opens ReportActvity without passing the post id.
                        Constants.goIntent(context, ReportActvity.class);
                        break;
                    case R.id.dialog_follow:
                        // Sends the follow request with flag 10002 and flips the bean's like
                        // between "0" and "1" locally, without waiting for the reply.
                        httpModel.follow(communityBeans.get(position).getUserId(), 10002);
                        communityBeans.get(position).setLike(communityBeans.get(position).getLike().equals("0") ? "1" : "0");
                        break;
                }
                dialog.dismiss();
            }
        };
        // The bean is set before show so the dialog reflects this post's current follow state.
        dialog.setCommunityBean(communityBeans.get(position));
        dialog.setOnclick(onClickListener);
        dialog.show();
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Assumes context is an Activity; the cast fails for any other Context.
        if (((Activity) context).getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(((Activity) context)
                    .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showToast(String message) {
        // Any exception from making the toast is swallowed, so callers never fail because of it.
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    @Override
    public void doResult(String result, int flag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A code of "1" counts as success; only a successful follow (10002) posts
            // "RecommendFollow" on the EventBus, and a successful like does nothing more.
            if (jsonObject.getString("code").equals("1")) {
                switch (flag) {
                    case 10002:
                        EventBus.getDefault().post("RecommendFollow");
                        break;
                }
            } else {
                // isNull is true when msg is missing or JSON null; the result field is then shown
                // instead.
                if (jsonObject.isNull("msg")) {
                    showToast(jsonObject.getString("result"));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            // A reply that is not JSON or lacks code or the chosen message field lands here and
            // shows a fixed failure toast.
            e.printStackTrace();
            showToast("连接服务器失败了");
        }

    }

    @Override
    public void onErr(String errMessage) {
        try {
            showToast("网络不给力啊");
        } catch (Exception e) {

        }
    }
}
