/*
 * Unchecked exception that carries a message and an integer code, both settable after
 * construction; getMessage returns this stored message, not one held by the superclass.
 */
package com.mivara.client.base.callback;

import com.mivara.client.utils.LogUtils;

public class ApiException extends RuntimeException{
    private static final long serialVersionUID = 1L;

    protected final String TAG = getClass().getSimpleName();

    private String strMsg = null;
    private int code =0;

    public ApiException(String msg,int code){
        this.strMsg =msg;
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return strMsg;
    }

    /**
     * Leaves the message null and the code 0 until the setters fill them.
     */
    public ApiException() {

    }

    public String getStrMsg() {
        return strMsg;
    }

    /**
     * Logs code and message only when a message is set, then prints the trace as usual.
     */
    public void printStackTrace() {
        if (strMsg != null) {
            LogUtils.d(TAG, "code=" + code + ",msg=" + strMsg);
        }
        super.printStackTrace();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }
}
