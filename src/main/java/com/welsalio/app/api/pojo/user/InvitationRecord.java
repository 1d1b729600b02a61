package com.welsalio.app.api.pojo.user;

/**
 * An invitation record (api.php/user/invitationRecord); the app reads none of its keys.
 */
public class InvitationRecord {
}
