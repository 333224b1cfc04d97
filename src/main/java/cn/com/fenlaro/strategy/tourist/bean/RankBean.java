/*
 * Holds one scenic spot row: the same spot fields as ScenicspotBean plus collection, pl, top and
 * isCollection. Every value, numeric-looking or not, is a String with a plain getter and setter.
 * Nothing is parsed or checked, and an unset field stays null.
 */
package cn.com.fenlaro.strategy.tourist.bean;

/**
 * A scenic spot row of the rank and collection lists. isCollection is "0" when the current user has not collected it.
 */
public class RankBean {
    private String sid;
    private String img;
    private String name;
    private String score;
    private String add;
    private String tickets;
    private String level;
    /**
     * Separate from isCollection: the two are set independently and nothing here keeps them in
     * step.
     */
    private String collection;
    private String pl;
    /**
     * Kept as text like the rest, so any ordering by it has to parse it first; comparing the
     * Strings would put "10" before "9".
     */
    private String top;
    private String isCollection;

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

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
}
