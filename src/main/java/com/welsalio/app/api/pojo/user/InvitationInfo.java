package com.welsalio.app.api.pojo.user;

/**
 * An invited user of the share account (api.php/provide/share_list); the app reads none of its keys.
 */
public class InvitationInfo {
}
