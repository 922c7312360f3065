/*
 * One row of the home feed, filled by Gson from several endpoints, so six fields accept alternate
 * JSON names. getItemType hands mItemType to a multi-type adapter. equals and hashCode share one
 * rule that chooses a single identity key: jumpattr when it is non-empty, else the tags list when
 * jumptype is 0x40, else tid.
 */
package com.mivara.client.model;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class HomeChildListBean implements MultiItemEntity {
    public String type;
    /**
     * Defaults to "0" when the JSON lacks ad; Gson keeps the initializer because it can call the
     * no-argument constructor.
     */
    public String ad = "0";
    public int mItemType;

    // 显示的总数
    public String total;
    public String deyihao;

    public String name;
    public String img;
    public String pic;
    public int jumptype;
    public String jumpattr;
    public Jumpto jumpto;

    public String fid;
    public String authorid;  // 作者id
    public HeadimgBean headimg;
    public String video;
    public String videocover;
    public String video_url;
    public String time;
    public String views;
    public int likecount;
    public List<HomeChildTopBean> banner;

    public List<HomeChildTopBean> activity;

    public List<HomeChildTopBean> icons;
    public int mInconsW;
    //话题标签
    public List<String> tags;
    //圈子话题
    public HomeChildTopicsBean topics;
    public HomeChildTopicsBean tagshot;


    public String num;//关注或者点赞数量
    public String rank;
    public String level;
    public String distance;
    public List<String> data;
    public List<String> bannerimg;

    // 兼容不同接口返回的字段名

    @SerializedName(value = "mTitle", alternate = {"title", "subject"})
    public String mTitle;
    /**
     * Gson accepts any listed name, so shortmsg fills mIntro; if several appear, the last one read
     * wins, and serialization writes mIntro.
     */
    @SerializedName(value = "mIntro", alternate = {"intro", "shortmsg"})
    public String mIntro;
    @SerializedName(value = "mAvatar", alternate = {"avatar", "uavatar"})
    public String mAvatar;
    @SerializedName(value = "mIsvideo", alternate = {"is_video", "isvideo"})
    public String mIsvideo;
    @SerializedName(value = "mMoreimgs", alternate = {"moreimgs", "images"})
    public List<String> mMoreimgs;
    @SerializedName(value = "mUsername", alternate = {"username", "author"})
    public String mUsername;
    public String replies;
    public String img2;


    public String tid;

    public int up;
    public String isliked;
    public String topicid;


    public List<GoodsBean> goods;

    public HomeChildListBean() {

    }

    /**
     * Placeholder with only a view type and a total; tid and jumpattr stay null, so any two
     * placeholders compare equal through the tid branch.
     */
    public HomeChildListBean(int mItemType, String total) {
        this.mItemType = mItemType;
        this.total = total;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * Needs API 19 for java.util.Objects. The key is picked from this row's jumpattr and jumptype;
     * for example, rows with jumpattr "a" match even when their tid values differ.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || (getClass() != obj.getClass())) return false;
        HomeChildListBean homeChildListBean = (HomeChildListBean) obj;
        if (jumpattr == null || TextUtils.isEmpty(jumpattr)) {
            if (jumptype == 0x40) {
                return Objects.equals(tags, homeChildListBean.tags);
            }
            return Objects.equals(tid, homeChildListBean.tid);
        } else {
            return Objects.equals(jumpattr, homeChildListBean.jumpattr);
        }
    }

    /**
     * Uses the same key choice as equals so equal rows hash alike; changing a key field after
     * insertion into a HashSet or HashMap leaves the row under its old hash.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public int hashCode() {
        if (jumpattr == null || TextUtils.isEmpty(jumpattr)) {
            if (jumptype == 0x40) {
                return Objects.hashCode(tags);
            }
            return Objects.hashCode(tid);
        } else {
            return Objects.hashCode(jumpattr);
        }
    }

    public static class GoodsBean {
        public String goods_id;
        public String cover;
        public String price;
    }

    public static class HeadimgBean{
        public String url;
        public int width;
        public int height;
    }


}
