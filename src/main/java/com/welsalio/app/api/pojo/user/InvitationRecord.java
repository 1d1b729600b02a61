package com.welsalio.app.api.pojo.user;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An invitation record (api.php/user/invitationRecord): the invited user and when; a row shows it
 * as its text.
 */
public class InvitationRecord {
    public String user_phone;       // 被邀请人手机号
    public String user_nick_name;   // 被邀请人昵称
    public long time;               // 邀请时间（秒）

    @Override
    public String toString() {
        return user_nick_name + "（" + user_phone + "）  邀请时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000));
    }
}
