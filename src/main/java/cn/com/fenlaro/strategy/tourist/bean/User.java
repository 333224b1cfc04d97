/*
 * Holds the logged-in user as five Strings with plain getters and setters, and an unset field
 * stays null. MainActivity.loadData puts the saved one into Constants.user.
 */
package cn.com.fenlaro.strategy.tourist.bean;

/**
 * The logged-in user, as the login reply and the saved preferences hold it.
 */
public class User {
    private String id;
    private String userName;
    private String userMobile;
    /**
     * Named headerUrl here but headUrl in the list beans, so copying between them has to map the
     * name.
     */
    private String headerUrl;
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

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
