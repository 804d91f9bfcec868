package com.elmelix.scan.ui.ad.vip;

/**
 * A user's membership: its group (gid), name and level (dengji); youxiaoqi 9999 means no end.
 */
public class VipInfoEntity {
    private int status;
    private String gid;
    private String name;
    private int dengji;
    private int youxiaoqi;

    public int getStatus() {
        return status;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public int getDengji() {
        return dengji;
    }

    public int getYouxiaoqi() {
        return youxiaoqi;
    }
}
