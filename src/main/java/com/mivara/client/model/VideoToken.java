/*
 * Upload token and save key returned for a video upload.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class VideoToken extends BaseRestult {

    public String uploadtoken;
    public String savekey;
}
