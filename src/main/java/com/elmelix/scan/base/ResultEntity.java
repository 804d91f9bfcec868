package com.elmelix.scan.base;

/**
 * The server's plain answer: status 0 is success, msg says what went wrong.
 */
public class ResultEntity {
    private int status;
    private String msg;

    public boolean isSuccess() {
        return status == 0;
    }

    public String getError() {
        return msg;
    }
}
