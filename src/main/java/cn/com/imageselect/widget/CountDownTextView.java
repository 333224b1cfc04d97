package cn.com.imageselect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The get-code button: once started it shows the seconds left and takes no taps until they run
 * out, then shows its own text again.
 */
public class CountDownTextView extends TextView {
    private static final int SECONDS = 60;

    private CharSequence text;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                setText(left + "s");
                postDelayed(this, 1000);
            } else {
                setText(text);
                setEnabled(true);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        text = getText();
        left = SECONDS;
        setEnabled(false);
        setText(left + "s");
        postDelayed(tick, 1000);
    }

}
