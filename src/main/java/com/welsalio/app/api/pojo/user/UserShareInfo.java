package com.welsalio.app.api.pojo.user;

/**
 * The share account of this device: points earned and people invited.
 */
public class UserShareInfo {
    public int point;
    public int number;
}
