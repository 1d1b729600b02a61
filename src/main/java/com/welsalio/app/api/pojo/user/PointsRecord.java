package com.welsalio.app.api.pojo.user;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A points record (api.php/user/pointsRecord): points earned, why and when; a row shows it as its
 * text.
 */
public class PointsRecord {
    public int points;      // 积分
    public String remarks;  // 备注
    public long time;       // 时间（秒）

    @Override
    public String toString() {
        return "积分+" + points + "  " + remarks + "  " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000));
    }
}
