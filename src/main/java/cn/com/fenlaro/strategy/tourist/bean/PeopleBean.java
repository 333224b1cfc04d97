/*
 * Holds one user row as four Strings, each with a plain getter and setter, and an unset field
 * stays null. It mirrors User except that there is no userMobile and the head image field is named
 * headUrl rather than headerUrl.
 */
package cn.com.fenlaro.strategy.tourist.bean;

/**
 * A user row of the follow and user search lists.
 */
public class PeopleBean {
    private String id;
    private String userName;
    private String headUrl;
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
