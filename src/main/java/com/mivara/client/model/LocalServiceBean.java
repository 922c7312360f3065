/*
 * Self-nesting model for a local services page. One class serves as the response (header, life,
 * weather), as a group (name and list) and as a single entry (name, img, jumpto), with itemType
 * picking each row's layout in a multi-type list.
 */
package com.mivara.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mivara.client.model.base.BaseRestult;

import java.util.List;

public class LocalServiceBean extends BaseRestult implements MultiItemEntity {
    public String name;// group 板块名称,data 模块名称
    public String img;// data 模块图片
    public Jumpto jumpto;
    public List<LocalServiceBean> list;
    public int itemType;
    public LocalServiceBean header;// 头部对象
    public LocalServiceBean life;
    public WeatherBean weather; // 天气信息
    public String module;// 模块名称
    public List<LocalServiceBean> moduleList;
    public boolean isBus;

    public LocalServiceBean() {
    }

    /**
     * Module header row: sets the view type, the module name and the isBus flag; list stays null.
     */
    public LocalServiceBean(int itemType, String module, boolean isBus) {
        this.itemType = itemType;
        this.module = module;
        this.isBus = isBus;
    }

    public LocalServiceBean(String name, String img, Jumpto jumpto) {
        this.name = name;
        this.img = img;
        this.jumpto = jumpto;
    }

    /**
     * Stores moduleList in list, not in the moduleList field, which stays null; isBus stays false.
     */
    public LocalServiceBean(String module, List<LocalServiceBean> moduleList, int itemType) {
        this.module = module;
        this.list = moduleList;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static class WeatherBean {
        public String location;// 地点
        public String temperature;// 温度
        public String pm25; // pm25
        public String desc; // 描述
    }
}
