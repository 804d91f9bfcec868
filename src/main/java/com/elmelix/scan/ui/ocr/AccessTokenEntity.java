package com.elmelix.scan.ui.ocr;

/**
 * The OCR service token that the app server hands out.
 */
public class AccessTokenEntity {
    private int status;
    private String msg;
    private String access_token;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccess_token() {
        return access_token;
    }
}
