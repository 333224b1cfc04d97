package cn.com.fenlaro.strategy.tourist.bean;

/**
 * One entry of the 我的 tab's menu: its title and icon.
 */
public class OthereMenuBean {
    private String title;
    private int drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
