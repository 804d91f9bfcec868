/*
 * Holds a VIP offer response: a status code, a message, free-form string fields and a results list
 * of VipBean offers. Each accessor just reads or writes its field with no checks. Unset strings
 * therefore read null, numbers read 0 and booleans read false. VipBuyAdapter consumes the VipBean
 * list, reading name, jiage, zi1 to zi3 and chose for each card.
 */
package com.elmelix.scan.ui.ad.vip;

import java.io.Serializable;
import java.util.List;

public class VipGroupEntity {

    private String miaoshu;
    /**
     * status and msg are stored as given; nothing in this class interprets them.
     */
    private int status;
    private String msg;
    /**
     * ziduan1 to ziduan6 and tu1 to tu3 are plain strings that this class assigns no meaning to,
     * and each stays null until set.
     */
    private String ziduan1;
    private String ziduan2;
    private String ziduan3;
    private String ziduan4;
    private String ziduan5;
    private String ziduan6;
    private String tu1;
    private String tu2;
    private String tu3;

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null if results was never set, so callers that iterate it must check first.
     */
    public List<VipBean> getResults() {
        return results;
    }

    public void setResults(List<VipBean> results) {
        this.results = results;
    }

    public String getZiduan1() {
        return ziduan1;
    }

    public void setZiduan1(String ziduan1) {
        this.ziduan1 = ziduan1;
    }

    public String getZiduan2() {
        return ziduan2;
    }

    public void setZiduan2(String ziduan2) {
        this.ziduan2 = ziduan2;
    }

    public String getZiduan3() {
        return ziduan3;
    }

    public void setZiduan3(String ziduan3) {
        this.ziduan3 = ziduan3;
    }

    public String getZiduan4() {
        return ziduan4;
    }

    public void setZiduan4(String ziduan4) {
        this.ziduan4 = ziduan4;
    }

    public String getZiduan5() {
        return ziduan5;
    }

    public void setZiduan5(String ziduan5) {
        this.ziduan5 = ziduan5;
    }

    public String getZiduan6() {
        return ziduan6;
    }

    public void setZiduan6(String ziduan6) {
        this.ziduan6 = ziduan6;
    }

    public String getTu1() {
        return tu1;
    }

    public void setTu1(String tu1) {
        this.tu1 = tu1;
    }

    public String getTu2() {
        return tu2;
    }

    public void setTu2(String tu2) {
        this.tu2 = tu2;
    }

    public String getTu3() {
        return tu3;
    }

    public void setTu3(String tu3) {
        this.tu3 = tu3;
    }

    /**
     * Declared after the accessors but works like the other fields. It holds the offers that
     * VipBuyAdapter renders one per card.
     */
    private List<VipBean> results;

    /**
     * Unlike the enclosing class, VipBean is Serializable, so a single offer can go through Java
     * serialization on its own. Its fields are all strings or primitives, which keeps that
     * possible.
     */
    public static class VipBean implements Serializable {

        private String gid;
        private String name;
        /**
         * jiage is a double that VipBuyAdapter formats into tv_price with up to two decimals. It
         * is 0.0 until set.
         */
        private double jiage;
        private int dengji;
        private String miaoshu;
        private String youxiaoqi;
        /**
         * VipBuyAdapter puts zi1, zi2 and zi3 into the tv_info, tv_time and tv_original_price
         * labels and hides each one whose value is empty.
         */
        private String zi1;
        private String zi2;
        private String zi3;
        private String zi4;
        /**
         * chose selects the highlighted card style in VipBuyAdapter. It defaults to false, so no
         * card is highlighted until setChose(true) is called on it.
         */
        private boolean chose;

        public boolean isChose() {
            return chose;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getJiage() {
            return jiage;
        }

        public void setJiage(double jiage) {
            this.jiage = jiage;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getYouxiaoqi() {
            return youxiaoqi;
        }

        public void setYouxiaoqi(String youxiaoqi) {
            this.youxiaoqi = youxiaoqi;
        }

        public int getDengji() {
            return dengji;
        }

        public void setDengji(int dengji) {
            this.dengji = dengji;
        }

        public String getZi1() {
            return zi1;
        }

        public void setZi1(String zi1) {
            this.zi1 = zi1;
        }

        public String getZi2() {
            return zi2;
        }

        public void setZi2(String zi2) {
            this.zi2 = zi2;
        }

        public String getZi3() {
            return zi3;
        }

        public void setZi3(String zi3) {
            this.zi3 = zi3;
        }

        public String getZi4() {
            return zi4;
        }

        public void setZi4(String zi4) {
            this.zi4 = zi4;
        }
    }
}
