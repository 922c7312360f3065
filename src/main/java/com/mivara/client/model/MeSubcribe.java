/*
 * A followed user, read from either the f-prefixed or the plain JSON names, with checked and
 * clickable kept as local UI state. Identity rests on mUid alone, so two entries for one user
 * match even when other fields differ.
 */
package com.mivara.client.model;

import com.google.gson.annotations.SerializedName;

import com.mivara.client.model.base.BaseRestult;

/**
 * 关注的用户列表
 **/
public class MeSubcribe extends BaseRestult{

    private static final long serialVersionUID = 805573628984504668L;

    /**
     * The blank line below does not detach this annotation; it still applies to avatars.
     */
    @SerializedName(value = "avatars", alternate = {"favatar","avatar"})

    public String avatars;
    @SerializedName(value = "mUid", alternate = {"fuid", "uid"})
    public String mUid;

    @SerializedName(value = "userName", alternate = {"fusername", "username"})
    public String userName;
    public String status;
    //是否选中
    public boolean checked;
    public String stick;

    public String grouptitle;

    public String spell;

    //是否可切换
    public boolean clickable;
    //是否得意号
    public String is_deyihao;
    public String is_yitao;

    public String firstSpell;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeSubcribe meSubcribe = (MeSubcribe) o;
        // Only mUid is compared; toggling checked or changing status leaves equality unchanged.
        if (!mUid.equals(meSubcribe.mUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; changing mUid while the entry is stored in a HashSet or HashMap
        // strands it under its old hash.
        return mUid.hashCode();
    }

    /**
     * Omits clickable, is_deyihao and is_yitao.
     */
    @Override
    public String toString() {
        return "MeSubcribe{" +
                "mUid='" + mUid + '\'' +
                ", userName='" + userName + '\'' +
                ", avatars='" + avatars + '\'' +
                ", status='" + status + '\'' +
                ", checked=" + checked +
                ", stick='" + stick + '\'' +
                ", firstSpell='" + firstSpell + '\'' +
                ", spell='" + spell + '\'' +
                ", grouptitle='" + grouptitle + '\'' +
                '}';
    }
}
