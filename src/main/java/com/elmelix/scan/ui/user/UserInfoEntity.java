package com.elmelix.scan.ui.user;

/**
 * A user as the server answers it: status 0 with the user, or another status with msg. sex 2 is female.
 */
public class UserInfoEntity {
    private int status;
    private String msg;
    private String uid;
    private String gid;
    private String name;
    private String username;
    private String endtime;
    private int sex;
    private String userpic;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getSex() {
        return sex;
    }

    public String getUserpic() {
        return userpic;
    }

    /**
     * Given by sign-in and registration.
     */
    public String getToken() {
        return token;
    }
}
