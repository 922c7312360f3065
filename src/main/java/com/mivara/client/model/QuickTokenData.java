/*
 * Serializable holder for an access token, its expires_in lifetime, a refresh token, scope, ids,
 * and accessTime and refreshTime longs.
 */
package com.mivara.client.model;

import java.io.Serializable;

public class QuickTokenData implements Serializable{
    private static final long serialVersionUID = 7564093439987767200L;
    public String access_token;
    public long expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public long accessTime;
    public long refreshTime;
}
