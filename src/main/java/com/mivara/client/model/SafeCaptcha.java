/*
 * Base result carrying a single image string for a captcha.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class SafeCaptcha extends BaseRestult {
    public String image;


}
