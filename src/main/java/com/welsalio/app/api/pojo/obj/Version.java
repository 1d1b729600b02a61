/*
 * Describes an app release and orders releases by their dotted numeric version string. The
 * single-string constructor accepts only digits separated by single dots, and compareTo, equals
 * and hashCode all read app_version through get(). compareTo walks the dot-separated parts as
 * integers and pads the shorter version with zeros, so 1.0 and 1 rank equal. hashCode drops
 * trailing zero parts and leading zeros within each part, so such versions share a hash.
 */
package com.welsalio.app.api.pojo.obj;

import com.welsalio.app.utlis.StringUtils;

public class Version implements Comparable<Version> {
    public String app_name;             // 应用的名称
    public String app_title;            // 应用的title
    public String app_version;          // 应用的版本号
    public String app_url;              // 应用的下载地址
    public int app_type;                // 应用的类型
    public int force_update;            // 是否强制更新
    public String app_desc;             // 应用的描述

    public long update_time;            // 应用的更新时间
    public String param;                // 请求参数


    public String app_back_url;         // 本地化的一些参数配置

    public String origin_package;       // 原始包名

    public Version() {

    }

    public Version(String version) {
        if (version == null) {
            throw new IllegalArgumentException("Version can not be null");
        }
        // String.matches requires the whole string to fit the pattern, so 1.2.3 passes while 1.,
        // .1, 1..2 and the empty string throw.
        if (version.matches("[0-9]+(\\.[0-9]+)*")) {
            this.app_version = version;
        } else {
            throw new IllegalArgumentException("Invalid version format");
        }
    }

    /**
     * Sets app_version without the format check of the single-string constructor, so compareTo can
     * meet parts that do not parse.
     */
    public Version(String app_name, String app_title, String app_version, String app_url, int app_type, int force_update, String app_desc, long update_time) {
        this.app_name = app_name;
        this.app_title = app_title;
        this.app_version = app_version;
        this.app_url = app_url;
        this.app_type = app_type;
        this.force_update = force_update;
        this.app_desc = app_desc;
        this.update_time = update_time;
    }


    /**
     * Final, so subclasses cannot change which string ordering and hashing use.
     */
    public final String get() {
        return this.app_version;
    }

    @Override
    public int compareTo(Version o) {
        if (o == null) {
            return 1;
        }

        // When StringUtils.isEmpty reports either version empty, the result is 0, so the two count
        // as equal.
        if (StringUtils.isEmpty(get()))
            return 0;
        if (StringUtils.isEmpty(o.get()))
            return 0;
        String[] versionStrings = this.get().split("\\.");
        String[] targetVersionStrings = o.get().split("\\.");
        // Example: 1.2 against 1.10 gives parts [1,2] and [1,10]. The first parts tie, then 2 < 10
        // returns -1, so parts compare as numbers, not text. For 1.0 against 1, the missing part
        // is padded with 0 and the result is 0.
        int len = Math.max(versionStrings.length, targetVersionStrings.length);
        for (int i = 0; i < len; i++) {
            // Integer.parseInt throws NumberFormatException for a part that is not digits or is
            // beyond the int range. The constructor's pattern limits which characters appear but
            // not how many.
            int v = i < versionStrings.length ? Integer.parseInt(versionStrings[i]) : 0;
            int t = i < targetVersionStrings.length ? Integer.parseInt(targetVersionStrings[i]) : 0;
            if (v < t) {
                return -1;
            } else if (v > t) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a plain Version, even
        // with the same number.
        if (getClass() != o.getClass()) {
            return false;
        }
        Version o2 = (Version) o;
        // Equality follows compareTo, so 1.0 equals 1 and 01.2 equals 1.2.
        return compareTo(o2) == 0 ? true : false;
    }

    @Override
    public int hashCode() {
        if (StringUtils.isEmpty(get())) {
            return 0;
        }
        String[] parts = get().split("\\.");
        int end = parts.length;
        // Drops trailing parts made only of zeros, so 1.0.0 hashes the same as 1.
        while (end > 0 && parts[end - 1].matches("0+")) {
            end--;
        }
        int h = 1;
        for (int i = 0; i < end; i++) {
            // The lookahead always keeps the last character, so 007 becomes 7 and 00 becomes 0.
            // Example: 1.02.0 trims to [1,02]; then h = 31*1+49 = 80 and 31*80+50 = 2530, the same
            // hash as 1.2.
            h = 31 * h + parts[i].replaceFirst("^0+(?=.)", "").hashCode();
        }
        return h;
    }

    @Override
    public String toString() {
        return "Version{" +
                "app_name='" + app_name + '\'' +
                ", app_title='" + app_title + '\'' +
                ", app_version='" + app_version + '\'' +
                ", app_url='" + app_url + '\'' +
                ", app_type=" + app_type +
                ", force_update=" + force_update +
                ", app_desc='" + app_desc + '\'' +
                ", update_time=" + update_time +
                ", param='" + param + '\'' +
                ", app_back_url='" + app_back_url + '\'' +
                '}';
    }
}
