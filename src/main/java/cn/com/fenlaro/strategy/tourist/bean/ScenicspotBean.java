/*
 * Holds one scenic spot as seven Strings with plain getters and setters. It is Serializable so
 * that a whole spot can be put into an Intent extra.
 */
package cn.com.fenlaro.strategy.tourist.bean;

import java.io.Serializable;

/**
 * A scenic spot as the search list shows it; it travels to PostJoinActivity in an Intent.
 */
public class ScenicspotBean implements Serializable {
    /**
     * Every field must stay Serializable, as String is. No serialVersionUID is declared, so Java
     * derives one from the class shape, and changing the fields changes it.
     */
    private String sid;
    private String img;
    private String name;
    private String score;
    private String level;
    private String tickets;
    private String add;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }
}
