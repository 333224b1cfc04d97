/*
 * Holds one travel note as a plain bean. Every field, counts and flags included, is a String with
 * a getter and setter and no checks. Nothing here defaults an unset field, so it stays null, and
 * callers such as HomeDialog compare the flags to "0" themselves.
 */
package cn.com.fenlaro.strategy.tourist.bean;

import java.util.List;

/**
 * A travel note. zan is "0" when the current user has not liked it; like is "0" when the current user does not follow its author.
 */
public class CommunityBean {
    private String id;
    private String userId;
    private String headUrl;
    private String userName;
    private String title;
    private String time;
    private String dz;
    private String zan;
    private String pl;
    /**
     * Read by HomeDialog.setCommunityBean to choose between 关注 and 取消关注, so it must be set before
     * that dialog is filled.
     */
    private String like;
    /**
     * Stored and returned by reference: the setter keeps the caller's list and the getter hands
     * back that same list, so changing it outside changes the note.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
