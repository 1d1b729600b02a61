/*
 * Models the backend configuration as a tree of public fields: video types, general app settings,
 * feedback, sharing, a grayscale server list, notice, opinion categories, two forms of ad settings
 * and bullet-comment sources. Each section is a static nested class with no behavior beyond
 * toString, so it can be created without an outer BackstageConfig. Every field starts at null or 0
 * until something assigns it. The toString methods produce readable dumps, but several print only
 * some of their fields, so logged text does not show the whole object.
 */
package com.welsalio.app.api.pojo.obj;

import com.welsalio.app.api.pojo.index_data.FeedbackObj;

import java.util.List;

public class BackstageConfig {
    /**
     * Left out of the outer toString, as are ad, ads and danmuku_ids.
     */
    public List<VideoType> video_type;                // 类型
    public AppConfig other;                            // 其他
    public FeedbackConfig feedback;                    // 反馈
    public ShareConfig user;                           // 分享
    public Grayscale grayscale;                        // 灰度
    public NoticeConfig notice;                        // 公告
    public Opinion opinion;                            // 意见
    public Ad ad;                                      // 广告配置
    /**
     * Each AdInfo entry carries its own name, weight, status and nested AdConfig, kept apart from
     * the flat int settings in Ad.
     */
    public List<AdInfo> ads;                           // 广告 新
    /**
     * Despite the name, this holds whole Danmaku objects (name, id, sort, icon), not bare ids.
     */
    public List<Danmaku> danmuku_ids;                  // 弹幕配置


    // 广告配置信息
    public static class Ad {
        /**
         * Every setting in Ad is a plain int, so a value never assigned reads as 0. toString
         * prints all eleven.
         */
        public int main_switch;
        public int index_ad_status;
        public int start_page;
        public int player2;
        public int play_page;
        public int carousel_chart;
        public int personal_center;
        public int feedback_request;
        public int daily_frequency;
        public int ad_episodes2;
        public int back_ad;

        @Override
        public String toString() {
            return "Ad{" +
                    "main_switch=" + main_switch +
                    ", index_ad_status=" + index_ad_status +
                    ", start_page=" + start_page +
                    ", player2=" + player2 +
                    ", play_page=" + play_page +
                    ", carousel_chart=" + carousel_chart +
                    ", personal_center=" + personal_center +
                    ", feedback_request=" + feedback_request +
                    ", daily_frequency=" + daily_frequency +
                    ", ad_episodes2=" + ad_episodes2 +
                    ", back_ad=" + back_ad +
                    '}';
        }
    }

    // 广告信息
    public static class AdInfo {
        /**
         * ad_weight and ad_status are stored exactly as given; this class does not check their
         * ranges or weigh them against other entries.
         */
        public String ad_name;
        public int ad_weight;
        public int ad_status;
        public AdConfig config;

        /**
         * Leaves ad_name and config null and both ints 0; the four-argument constructor sets every
         * field.
         */
        public AdInfo() {

        }

        public AdInfo(String ad_name, int ad_weight, int ad_status, AdConfig config) {
            this.ad_name = ad_name;
            this.ad_weight = ad_weight;
            this.ad_status = ad_status;
            // Keeps the passed AdConfig reference, so later changes to that object show through
            // this AdInfo.
            this.config = config;
        }

        @Override
        public String toString() {
            return "AdInfo{" +
                    "ad_name='" + ad_name + '\'' +
                    ", ad_weight=" + ad_weight +
                    ", ad_status=" + ad_status +
                    ", config=" + config +
                    '}';
        }

        /**
         * Static nested, so an AdConfig can be built on its own. It pairs four int fields with six
         * string ids.
         */
        public static class AdConfig {
            public int kp;
            public int xxl;
            public int jl;
            public int cp;
            public String _id;
            public String _kp_id;
            public String _xxl_id;
            public String _jl_id;
            public String _cp_id;

            /**
             * Unlike _kp_id, _xxl_id, _jl_id and _cp_id, this id has no int field beside it.
             */
            public String _native_id;

            /**
             * All ints are 0 and all six strings are null.
             */
            public AdConfig() {

            }

            /**
             * Sets only the four ints; all six id strings stay null.
             */
            public AdConfig(int kp, int xxl, int jl, int cp) {
                this.kp = kp;
                this.xxl = xxl;
                this.jl = jl;
                this.cp = cp;
            }

            /**
             * Assigns all ten fields in declaration order. The six strings share one type and are
             * positional, so arguments passed in the wrong order still compile but land in the
             * wrong fields.
             */
            public AdConfig(int kp, int xxl, int jl, int cp, String _id, String _kp_id, String _xxl_id, String _jl_id, String _cp_id, String _native_id) {
                this.kp = kp;
                this.xxl = xxl;
                this.jl = jl;
                this.cp = cp;
                this._id = _id;
                this._kp_id = _kp_id;
                this._xxl_id = _xxl_id;
                this._jl_id = _jl_id;
                this._cp_id = _cp_id;
                this._native_id = _native_id;
            }

            @Override
            public String toString() {
                return "AdConfig{" +
                        "kp=" + kp +
                        ", xxl=" + xxl +
                        ", jl=" + jl +
                        ", cp=" + cp +
                        ", _id='" + _id + '\'' +
                        ", _kp_id='" + _kp_id + '\'' +
                        ", _xxl_id='" + _xxl_id + '\'' +
                        ", _jl_id='" + _jl_id + '\'' +
                        ", _cp_id='" + _cp_id + '\'' +
                        ", _native_id='" + _native_id + '\'' +
                        '}';
            }
        }

    }

    // 自带的配置信息
    public static class AppConfig {
        /**
         * Holds only primitive and string fields, so unset ints read as 0 and unset strings as
         * null. Its toString lists every field.
         */
        public int html_tips_status;                // html播放规则提示
        public int playback_retry_count;            // 播放重试次数
        public String play_retry_prompt;            // 播放重试提示文本
        public String video_lag_monitoring_text;    // 视频卡顿监控文本
        public String jump_second_tips;             // 跳转同播提示
        public String played_jump_hyperlink;        // 已播跳转超链接
        public String reply_text;                   // 目录回复
        public int short_play_comment_status;       // 达到时间不显示评论;
        public String screen_projection_prompt;     // 投屏中文字提示;
        /**
         * Stored as a long, unlike the int settings around it.
         */
        public long screen_projection_prompt_time;  // 投屏控制器提示延迟关闭时间;

        public String danmu_api;                    // api  弹幕配置地址
        public String oaid_key;                     // 弹幕服务KEY
        public String master_download;              // 个人中心主站下载院落更新主站地址
        public int lanlan_enable;                   // 个人中心主站下载APP开关:0关 1开
        public String feedback_input_tips;          // 反馈常见问题提前
        public String opinion_input_tips;           // 反馈反馈页面输入提示
        /**
         * This field and the other Look_together fields begin with a capital letter, so any
         * name-based mapping must use that exact spelling.
         */
        public String Look_together_nginx_url;      // 代理地址
        public int ask_num;                                                 // 申请条数,
        public int hits_num;                                                // 点赞申请数
        public int short_play;                                              // 短剧播放开关
        public int screenshot;                                              // 是否可以截图

        public String vod_pic;                                              // 历史收藏默认图片
        public String ranking_pic;                                          // 排行榜默认图片
        public String app_register_pic;                                     // APP注册背景默认图片
        public String app_login_pic;                                        // APP登录背景默认图片
        public String app_retrievePwd_pic;                                  // APP找回密码背景默认图片
        public String contact;                                              // APP的联系方式

        public String Look_together_url;                                    // 同播地址
        /**
         * This run of int settings has no comments of its own; like the other ints, each reads as
         * 0 when never assigned.
         */
        public int ad_status2;
        public int start_ad_status2;
        public int index_ad_status2;
        public int video_ad_status2;
        public int ad_reward_video2;
        public int video_info_ad_status2;
        public int user_info_ad_status2;
        public int click_enable;
        public int bag_grabbing_status;
        public int watch_size2;
        public int simulator_status;                                        // 模拟器开关,0开
        public int Look_together_status;                                    // 同播开关,0开
        public String Look_together_text;                                   // 同播文本
        public String create_room_tips;                                     // 短剧背景提示文字
        public int bag_grabbing_status2;                                    // 短剧红包功能开关,0不抽,1抽
        public String user_agreement_privacy_policy_title;                  // 隐私条约标题
        public String user_agreement_privacy_policy;                        // 隐私条约内容

        public int record_ad_strategy;                                      // 插屏视频记录策略
        public int grayscale_update_status;                                 // 备用线路开关 0开1关
        public String global_barrage;                                       // 跑马灯

        @Override
        public String toString() {
            return "AppConfig{" +
                    "html_tips_status=" + html_tips_status +
                    ", playback_retry_count=" + playback_retry_count +
                    ", play_retry_prompt='" + play_retry_prompt + '\'' +
                    ", video_lag_monitoring_text='" + video_lag_monitoring_text + '\'' +
                    ", jump_second_tips='" + jump_second_tips + '\'' +
                    ", played_jump_hyperlink='" + played_jump_hyperlink + '\'' +
                    ", reply_text='" + reply_text + '\'' +
                    ", short_play_comment_status=" + short_play_comment_status +
                    ", screen_projection_prompt='" + screen_projection_prompt + '\'' +
                    ", screen_projection_prompt_time=" + screen_projection_prompt_time +
                    ", danmu_api='" + danmu_api + '\'' +
                    ", oaid_key='" + oaid_key + '\'' +
                    ", master_download='" + master_download + '\'' +
                    ", lanlan_enable=" + lanlan_enable +
                    ", feedback_input_tips='" + feedback_input_tips + '\'' +
                    ", opinion_input_tips='" + opinion_input_tips + '\'' +
                    ", Look_together_nginx_url='" + Look_together_nginx_url + '\'' +
                    ", ask_num=" + ask_num +
                    ", hits_num=" + hits_num +
                    ", short_play=" + short_play +
                    ", screenshot=" + screenshot +
                    ", vod_pic='" + vod_pic + '\'' +
                    ", ranking_pic='" + ranking_pic + '\'' +
                    ", app_register_pic='" + app_register_pic + '\'' +
                    ", app_login_pic='" + app_login_pic + '\'' +
                    ", app_retrievePwd_pic='" + app_retrievePwd_pic + '\'' +
                    ", contact='" + contact + '\'' +
                    ", Look_together_url='" + Look_together_url + '\'' +
                    ", ad_status2=" + ad_status2 +
                    ", start_ad_status2=" + start_ad_status2 +
                    ", index_ad_status2=" + index_ad_status2 +
                    ", video_ad_status2=" + video_ad_status2 +
                    ", ad_reward_video2=" + ad_reward_video2 +
                    ", video_info_ad_status2=" + video_info_ad_status2 +
                    ", user_info_ad_status2=" + user_info_ad_status2 +
                    ", click_enable=" + click_enable +
                    ", bag_grabbing_status=" + bag_grabbing_status +
                    ", watch_size2=" + watch_size2 +
                    ", simulator_status=" + simulator_status +
                    ", Look_together_status=" + Look_together_status +
                    ", Look_together_text='" + Look_together_text + '\'' +
                    ", create_room_tips='" + create_room_tips + '\'' +
                    ", bag_grabbing_status2=" + bag_grabbing_status2 +
                    ", user_agreement_privacy_policy_title='" + user_agreement_privacy_policy_title + '\'' +
                    ", user_agreement_privacy_policy='" + user_agreement_privacy_policy + '\'' +
                    ", record_ad_strategy=" + record_ad_strategy +
                    ", grayscale_update_status=" + grayscale_update_status +
                    ", global_barrage='" + global_barrage + '\'' +
                    '}';
        }
    }

    // 反馈配置
    public static class FeedbackConfig {
        /**
         * A list of FeedbackObj from the index_data package. It is null until assigned, and
         * toString prints the list's own string form.
         */
        public List<FeedbackObj> type;

        @Override
        public String toString() {
            return "FeedbackConfig{" +
                    "type=" + type +
                    '}';
        }
    }

    // 分享配置
    public static class ShareConfig {
        /**
         * toString prints all four sharing fields.
         */
        public int status;
        public String share_rule;
        public String invitation_rule;
        public String share_url;

        @Override
        public String toString() {
            return "ShareConfig{" +
                    "status=" + status +
                    ", share_rule='" + share_rule + '\'' +
                    ", invitation_rule='" + invitation_rule + '\'' +
                    ", share_url='" + share_url + '\'' +
                    '}';
        }
    }

    // 灰度
    public static class Grayscale {
        /**
         * Grayscale defines no toString, so the outer toString shows it as the class name and
         * identity hash inherited from Object, not the server_url list.
         */
        public List<String> server_url;

    }

    // 公告配置
    public static class NoticeConfig {
        public int status;
        public String comment_text;

        @Override
        public String toString() {
            return "NoticeConfig{" +
                    "status=" + status +
                    ", comment_text='" + comment_text + '\'' +
                    '}';
        }
    }

    public static class Opinion {
        /**
         * toString relies on each OpinionType entry's own toString to render the list.
         */
        public List<OpinionType> type;

        public static class OpinionType {
            public int type_id;
            public String type_name;

            /**
             * Left out of OpinionType.toString, which prints only type_id and type_name.
             */
            public String type_explain; // 反馈类型对话框提示


            @Override
            public String toString() {
                return "OpinionType{" +
                        "type_id=" + type_id +
                        ", type_name='" + type_name + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "Opinion{" +
                    "type=" + type +
                    '}';
        }
    }

    // 视频类型配置
    public static class VideoType {
        public int type_id;
        public String type_name;
        /**
         * Not printed by toString, which shows only type_id and type_name.
         */
        public int type_pid;

        @Override
        public String toString() {
            return "VideoType{" +
                    "type_id=" + type_id +
                    ", type_name='" + type_name + '\'' +
                    '}';
        }
    }

    // 弹幕配置
    public static class Danmaku {
        /**
         * toString leaves out name and prints only id, sort and icon.
         */
        public String name; // 名称
        public String id; // 弹幕id
        public int sort; // 排序
        public String icon; // 弹幕图标

        public Danmaku() {

        }

        /**
         * Parameters follow the field order name, id, sort, icon. Name and id are both strings, so
         * swapping them still compiles.
         */
        public Danmaku(String name, String id, int sort, String icon) {
            this.name = name;
            this.id = id;
            this.sort = sort;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return "Danmaku{" +
                    "id='" + id + '\'' +
                    ", sort=" + sort +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "BackstageConfig{" +
                "other=" + other +
                ", feedback=" + feedback +
                ", user=" + user +
                ", grayscale=" + grayscale +
                ", notice=" + notice +
                ", opinion=" + opinion +
                '}';
    }
}
