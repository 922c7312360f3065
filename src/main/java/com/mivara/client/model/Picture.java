package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

/**
 * A picture of a post paragraph; serializable with the paragraph that holds it.
 */
public class Picture extends BaseRestult {
    private static final long serialVersionUID = 1L;
}
