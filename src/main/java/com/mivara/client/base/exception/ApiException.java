/*
 * Unchecked exception carrying a message string and an integer code, both settable after
 * construction; getMessage returns only that string, and printStackTrace logs the code and message
 * through LogUtils before the normal trace whenever a message is set.
 */
package com.mivara.client.base.exception;

import com.mivara.client.utils.LogUtils;

public class ApiException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	protected final String TAG = getClass().getSimpleName();
	private String strMsg = null;
	private int code = 0;
	public ApiException(){

	}

	public ApiException(String strMsg,int code){
		this.strMsg = strMsg;
		this.code = code;
	}

	public String getStrMsg() {
		return strMsg;
	}

	public void setStrMsg(String strMsg) {
		this.strMsg = strMsg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	@Override
	public String getMessage() {
		return strMsg;
	}

	@Override
	public void printStackTrace() {
		if (strMsg != null) {
			LogUtils.e(this.TAG, "code=" + this.code+",msg=" + strMsg);
		}
		super.printStackTrace();
	}
}
