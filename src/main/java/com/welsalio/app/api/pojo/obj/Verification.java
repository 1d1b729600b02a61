package com.welsalio.app.api.pojo.obj;

/**
 * Reply to a request for an SMS code; data.key goes back with the code as verify_key.
 */
public class Verification {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public String key;
    }
}
