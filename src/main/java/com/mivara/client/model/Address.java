/*
 * Holds a name, mobile, addr and zip record on top of BaseRestult.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class Address extends BaseRestult {
    public String id;
    public String name;
    public String mobile;
    public String addr;
    public String zip;

}
