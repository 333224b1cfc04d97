package cn.com.imageselect;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cn.com.fenlaro.strategy.tourist.R;

/**
 * Loads images from their addresses and shows one full screen.
 */
public class ImageSelectUtil {
    private Context context;

    public ImageSelectUtil(Context context) {
        this.context = context;
    }

    /**
     * An empty or missing address shows the default picture (allbg) instead of loading, and cancels
     * a load still running for the view.
     */
    public static void showImg(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            Picasso.get().load((String) null).placeholder(R.drawable.allbg).into(imageView);
        } else {
            Picasso.get().load(url).into(imageView);
        }
    }

    /**
     * Shows the image full screen; a tap closes it.
     */
    public void lookImage(String url) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        showImg(imageView, url);
        dialog.show();
    }
}
