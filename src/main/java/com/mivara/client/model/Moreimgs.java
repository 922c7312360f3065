/*
 * One image URL with its width and height, the sizes kept as strings.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

public class Moreimgs extends HttpResult {

    private static final long serialVersionUID = 6501184481436849443L;
    public String url;
    public String width;
    public String height;

}
