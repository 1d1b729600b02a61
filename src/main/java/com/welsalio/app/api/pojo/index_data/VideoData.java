/*
 * Represents one video item with public fields, either filled field by field or built from a
 * DJXDrama short-drama object. The drama constructor copies id, title, type and cover into the
 * vod_ fields, keeps the drama itself in djxDrama and marks the item non-local through isLocal.
 * The no-arg constructor leaves isLocal true and every other field at its default. Jump-to-app
 * details live in the nested Info class, and toString prints every field, including the wrapped
 * drama.
 */
package com.welsalio.app.api.pojo.index_data;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.welsalio.app.api.pojo.video.SearchSources;

import java.io.Serializable;

/**
 * Serializing an instance also writes djxDrama, vod_play_from and jump_info, so it succeeds only
 * when those objects are serializable or null.
 */
public class VideoData implements Serializable {

    public DJXDrama djxDrama;                      // 短剧信息

    public VideoData() {
    }

    public VideoData(DJXDrama o) {
        // If o.id is wider than int, the cast keeps only its low 32 bits, so an id beyond the int
        // range wraps before it is boxed into the Integer vod_id.
        vod_id = (int) o.id;
        vod_name = o.title;
        type_id = o.typeId;
        vod_pic = o.coverImage;
        djxDrama = o;
        // Field initializers run before the constructor body, so this assignment overrides the
        // true default given at the isLocal declaration. Of the two constructors, only this one
        // produces a non-local item.
        isLocal = false;
    }

    public boolean isLocal = true;                  // 是否是本地视频 如果不是本地视频 就不做很多回调


    public String vod_pic_thumb;
    public String type_name;                //视频的类型名称
    public String vod_content;              //视频的简介
    /**
     * A boxed Integer, so it stays null for items made with the no-arg constructor until it is
     * set, and unboxing it while null throws NullPointerException.
     */
    public Integer vod_id;                  //视频的id
    public String vod_name;                 //视频的名称
    public int type_id;                     //视频的类型
    public int type_id_1;                   //视频的类型
    public String vod_remarks;              //视频的更新
    public String vod_pic;                  //视频的图片
    public String vod_year;                 //视频的年代
    public String vod_actor;                //视频的主演
    public String vod_pic_slide;            //视频的主角地址
    public String vod_director;             //视频的导演
    public String vod_area;                 //视频的地区
    public String type_pid;                 //视频的type分类
    public String vod_score;                //视频的评分,如果有的话
    public String vod_state;                //视频的状态
    public String vod_class;                //搜索的备注信息
    public String vod_rc_text;
    public SearchSources vod_play_from;     //视频的来源

    public String vod_blurb;        //节点带的简介
    public long vod_time;               //节点带的时间

    public String start_package;            //获取弹窗的包名
    public String start_app_tips;        //获取弹窗的提示
    public Info jump_info;                  //跳转 APP的信息


    /**
     * As a non-static inner class, each Info is bound to a VideoData instance and must be created
     * as outer.new Info(). Serializing an Info also writes that enclosing VideoData.
     */
    public class Info implements Serializable {
        public String app_icon; //应用图标
        public String app_name; //应用名称
        public String app_package; //包名
        public String app_star; //星级
        public String app_version; //应用版本
        public String app_score; //应用得分
        public String app_developer; //开发者
        public String app_down; //下载人数
        public String app_desc; //应用描述

        @Override
        public String toString() {
            return "Info{" +
                    "app_icon='" + app_icon + '\'' +
                    ", app_name='" + app_name + '\'' +
                    ", app_package='" + app_package + '\'' +
                    ", app_star='" + app_star + '\'' +
                    ", app_version='" + app_version + '\'' +
                    ", app_score='" + app_score + '\'' +
                    ", app_developer='" + app_developer + '\'' +
                    ", app_desc='" + app_desc + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // String concatenation calls toString on the nested objects, so the output embeds Info's
        // text and the drama's own string form, or null for any that are unset.
        return "VideoData{" +
                "vod_pic_thumb='" + vod_pic_thumb + '\'' +
                ", type_name='" + type_name + '\'' +
                ", vod_content='" + vod_content + '\'' +
                ", vod_id=" + vod_id +
                ", vod_name='" + vod_name + '\'' +
                ", type_id=" + type_id +
                ", type_id_1=" + type_id_1 +
                ", vod_remarks='" + vod_remarks + '\'' +
                ", vod_pic='" + vod_pic + '\'' +
                ", vod_year='" + vod_year + '\'' +
                ", vod_actor='" + vod_actor + '\'' +
                ", vod_pic_slide='" + vod_pic_slide + '\'' +
                ", vod_director='" + vod_director + '\'' +
                ", vod_area='" + vod_area + '\'' +
                ", type_pid='" + type_pid + '\'' +
                ", vod_score='" + vod_score + '\'' +
                ", vod_state='" + vod_state + '\'' +
                ", vod_class='" + vod_class + '\'' +
                ", vod_rc_text='" + vod_rc_text + '\'' +
                ", vod_play_from=" + vod_play_from +
                ", vod_blurb='" + vod_blurb + '\'' +
                ", vod_time=" + vod_time +
                ", start_package='" + start_package + '\'' +
                ", start_app_tips='" + start_app_tips + '\'' +
                ", jump_info=" + jump_info +
                ", djxDrama=" + djxDrama +
                ", isLocal=" + isLocal +
                '}';
    }
}
