/*
 * Holds one comment as five Strings: the commenter's id, head image and name, the time and the
 * text. Each has a plain getter and setter. time is kept as the text given, not parsed, and an
 * unset field stays null.
 */
package cn.com.fenlaro.strategy.tourist.bean;

/**
 * A comment on a travel note or a scenic spot.
 */
public class ScenicBean {
    private String userId;
    private String headUrl;
    private String userName;
    private String time;
    private String content;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
