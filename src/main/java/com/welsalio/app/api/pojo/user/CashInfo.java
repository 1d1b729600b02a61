package com.welsalio.app.api.pojo.user;

/**
 * A withdrawal option of the share account (api.php/provide/cash_list); the app reads none of its keys.
 */
public class CashInfo {
}
