/*
 * Adds a single nickname field to the shared BaseRestult fields.
 */
package com.mivara.client.model;

import com.mivara.client.model.base.BaseRestult;

public class BindModel extends BaseRestult {

    public String nickname;

}
