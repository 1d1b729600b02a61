// Stand-in for the dongao DLNA library (com.dongao.dlna): event subscriptions of one device; none ever deliver events.
package com.dongao.dlna.moduls.avtransport.bll;

import android.os.Handler;

import org.fourthline.cling.model.meta.b;

public class RenderingEventManager {
    public boolean renderingEvents;
    public boolean transportEvents;

    public RenderingEventManager(b device, Handler handler) {
    }

    public void addRenderingEvent() {
        renderingEvents = true;
    }

    public void addAVTransportEvent() {
        transportEvents = true;
    }
}
