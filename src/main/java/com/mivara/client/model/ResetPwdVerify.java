/*
 * Base result from a password reset verification, holding a code, a username and a state string.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class ResetPwdVerify extends BaseRestult {
    public String code;
    public String username;

	/** 成功:0 失败:非0 */
    public String state;
    
	private static final long serialVersionUID = -8287665002435388895L;
}
