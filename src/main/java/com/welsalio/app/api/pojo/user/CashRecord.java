package com.welsalio.app.api.pojo.user;

/**
 * A withdrawal record (api.php/user/cashRecord); the app reads none of its keys.
 */
public class CashRecord {
}
