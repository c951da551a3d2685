package com.dalberex.esh.pojo.hrteacher.requisition;

/**
 * The server's answer to a leave request, read by Gson: success is 1 when it was accepted.
 */
public class HRRequestLeaveEntity {

    private int success;
    private String successMsg;

    public int getSuccess() {
        return success;
    }

    public String getSuccessMsg() {
        return successMsg;
    }
}
