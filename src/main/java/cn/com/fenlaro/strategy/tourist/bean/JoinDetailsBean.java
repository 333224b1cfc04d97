/*
 * Holds one participant of a group trip as three String fields: user id, head image and name. They
 * have plain getters and setters and no checks, and unset fields stay null.
 */
package cn.com.fenlaro.strategy.tourist.bean;

/**
 * A participant of a group trip.
 */
public class JoinDetailsBean {
    private String userId;
    private String headUrl;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
