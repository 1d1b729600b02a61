// Stand-in for the Sophix hot-patch SDK (com.taobao.sophix): keeps its settings; there is never a patch.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.List;

/**
 * One shared instance stores each setter's value in a public field and returns itself for
 * chaining. initialize only sets a flag, unlike Sophix, which loads patches and reports to the
 * status listener.
 */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    public Application context;
    public String aesKey;
    public String idSecret;
    public String appSecret;
    public String rsaSecret;
    public boolean usingEnhance;
    public String appVersion;
    public boolean debug;
    public boolean fullLog;
    public List tags;
    public PatchLoadStatusListener listener;
    public boolean initialized;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        context = application;
        return this;
    }

    public SophixManager setAesKey(String key) {
        aesKey = key;
        return this;
    }

    public SophixManager setSecretMetaData(String id, String app, String rsa) {
        idSecret = id;
        appSecret = app;
        rsaSecret = rsa;
        return this;
    }

    public SophixManager setUsingEnhance(boolean enabled) {
        usingEnhance = enabled;
        return this;
    }

    public SophixManager setAppVersion(String version) {
        appVersion = version;
        return this;
    }

    public SophixManager setEnableDebug(boolean enabled) {
        debug = enabled;
        return this;
    }

    public SophixManager setEnableFullLog() {
        fullLog = true;
        return this;
    }

    public SophixManager setTags(List tagList) {
        tags = tagList;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener statusListener) {
        listener = statusListener;
        return this;
    }

    public void initialize() {
        initialized = true;
    }
}
