/*
 * List of image URLs with an index into it, on the shared HTTP result base with a fixed
 * serialVersionUID.
 */
package com.mivara.client.model;

import com.mivara.client.api2.HttpResult;

import java.util.List;

public class ImageModel extends HttpResult {

    private static final long serialVersionUID = -6684748897765484076L;
    public int index;
    public List<String> urls;
}
