package com.welsalio.app.api.pojo.obj;

import java.util.List;

/**
 * The grayscale (灰度) settings: the servers a grayscale user is sent to.
 */
public class BackstageConfig2 {
    public Grayscale grayscale;

    public static class Grayscale {
        public List<String> server_url;

        @Override
        public String toString() {
            return "Grayscale{server_url=" + server_url + '}';
        }
    }
}
