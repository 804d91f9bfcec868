package com.elmelix.scan.ui.ocr.entity;

/**
 * The free uses left today (cishu) for one key.
 */
public class NumEntity {
    private int status;
    private String msg;
    private int cishu;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getCishu() {
        return cishu;
    }
}
