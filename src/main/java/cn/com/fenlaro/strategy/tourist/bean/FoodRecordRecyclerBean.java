package cn.com.fenlaro.strategy.tourist.bean;

/**
 * A person in the home tab's row of avatars.
 */
public class FoodRecordRecyclerBean {
    private String userId;
    private String headerUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }
}
