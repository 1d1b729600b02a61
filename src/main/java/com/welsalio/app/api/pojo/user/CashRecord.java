package com.welsalio.app.api.pojo.user;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A withdrawal record (api.php/user/cashRecord): the Alipay account and name it went to, and when;
 * a row shows it as its text.
 */
public class CashRecord {
    public String share_id;     // 分享账号（设备id）
    public String alipay;       // 支付宝账号
    public String nick_name;    // 姓名
    public long time;           // 申请时间（秒）

    @Override
    public String toString() {
        return "提现到支付宝：" + alipay + "（" + nick_name + "）  " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000));
    }
}
