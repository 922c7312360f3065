/*
 * Holds likes, replies and views totals as strings over HttpResult.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

public class DyhTotalNumBean extends HttpResult{

    public String total_likes;
    public String total_replies;
    public String total_views;

}
