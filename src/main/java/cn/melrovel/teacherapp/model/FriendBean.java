/*
 * Public-field holder set by its only constructor; the fields stay directly writable afterwards.
 */
package cn.melrovel.teacherapp.model;

public class FriendBean {
    public String userId;
    public String userName;
    public String userHradUrl;

    public FriendBean(String userId, String userName, String userHradUrl) {
        this.userId = userId;
        this.userName = userName;
        this.userHradUrl = userHradUrl;
    }
}
