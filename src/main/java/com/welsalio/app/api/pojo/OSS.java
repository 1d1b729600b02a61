/*
 * Holds the app's remote configuration as a plain bean: a contact address, two lookup endpoints,
 * notice text and link, and lists of packages and servers. generateDefaultOSS builds a fallback
 * instance with a fixed contact, fixed endpoints and a one-entry server list built from
 * DEFAULT_URL, and leaves packages, tips_text and tips_url null. The setters store the given
 * references directly, so a list passed in, or one returned by a getter, is the same object the
 * bean holds and changes to it show through.
 */
package com.welsalio.app.api.pojo;

import java.util.ArrayList;
import java.util.List;

public class OSS {
    /**
     * Public and mutable. generateDefaultOSS reads it at call time, so a value assigned before the
     * call becomes the only server entry. With no assignment, the list holds this field's initial
     * value.
     */
    public static String DEFAULT_URL = "";

    public static OSS generateDefaultOSS() {
        OSS oss = new OSS();
        oss.setContact_us("feedback@mail.example");
        oss.setIp_url1("https://www.cz88.net/api/cz88/ip/base?ip=");  //城市信息api
        oss.setIp_url2("http://203.0.113.10:9999/address");         //网络信息api
        // A new ArrayList is made on each call, so a caller can add servers to one default
        // instance without touching any other.
        List<String> urls = new ArrayList<>();
        urls.add(DEFAULT_URL);
        oss.setServers(urls);
        return oss;
    }

    private String ip_url1;                 // 用于获取IP地址的 URL 地址
    private String ip_url2;
    private String contact_us;

    private String tips_text;               // 公告提示文本内容
    private String tips_url;                // 公告跳转url地址

    private List<String> packages;          // 服务端的一些相关资源的配置;
    private List<String> servers;           // 服务端基本配置服务

    public String getContact_us() {
        return contact_us;
    }

    public String getIp_url1() {
        return ip_url1;
    }


    public String getIp_url2() {
        return ip_url2;
    }

    public List<String> getPackages() {
        return packages;
    }

    public List<String> getServers() {
        return servers;
    }

    public String getTips_text() {
        return tips_text;
    }

    public String getTips_url() {
        return tips_url;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }


    public void setIp_url1(String ip_url1) {
        this.ip_url1 = ip_url1;
    }


    public void setIp_url2(String ip_url2) {
        this.ip_url2 = ip_url2;
    }

    public void setPackages(List<String> packages) {
        this.packages = packages;
    }


    public void setServers(List<String> servers) {
        this.servers = servers;
    }

    public void setTips_text(String tips_text) {
        this.tips_text = tips_text;
    }

    public void setTips_url(String tips_url) {
        this.tips_url = tips_url;
    }

    @Override
    public String toString() {
        return "OSS{" +
                "ip_url1='" + ip_url1 + '\'' +
                ", ip_url2='" + ip_url2 + '\'' +
                ", contact_us='" + contact_us + '\'' +
                ", tips_text='" + tips_text + '\'' +
                ", tips_url='" + tips_url + '\'' +
                ", packages=" + packages +
                ", servers=" + servers +
                '}';
    }
}
