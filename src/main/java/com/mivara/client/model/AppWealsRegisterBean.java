/*
 * Forms a tree of named nodes, each holding a list of children.
 */
package com.mivara.client.model;

import java.util.List;

public class AppWealsRegisterBean {


    public List<AppWealsRegisterBean> list;
    public String name;
}
