/*
 * Singleton front end for casting media to a DLNA renderer. searchDevice registers a listener with
 * UpnpServiceManager that posts device messages to mainHandler, which passes non-gateway devices
 * on to the caller's SearchDeviceListener. startScreen builds the control, event and progress
 * objects for the device currently selected in DlnaManager, then sends the play URI. The play,
 * pause, volume, mute and seek calls forward to that control object, so startScreen must have
 * found a device first.
 */
package com.dormelor.sdk.library;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dongao.dlna.DlnaManager;
import com.dongao.dlna.moduls.avtransport.bll.MediaControlBiz;
import com.dongao.dlna.moduls.avtransport.bll.PlaybackTask;
import com.dongao.dlna.moduls.avtransport.bll.RenderingEventManager;
import com.dongao.screen.Interface.ScreenStateMonitorListener;
import com.dongao.screen.Interface.SearchDeviceListener;

public final class ScreenCastManager {
    /**
     * Only getInstance creates an instance, because the constructor is private; it is made on the
     * first call and reused after that.
     */
    private static  ScreenCastManager instance;
    private  DeviceListener deviceListener;
    private  SearchDeviceListener searchListener;
    private ScreenStateMonitorListener screenStateListener;
    private PlaybackTask playbackTask;
    /**
     * Stays null until startScreen finds a device. Only seek(int) and stopScreen check it for null
     * before use.
     */
    private MediaControlBiz mediaControl;
    private RenderingEventManager renderingEvent;
    private ScreenCastManager(){}
    public static ScreenCastManager getInstance(){
        if(instance==null){
            instance = new ScreenCastManager();
        }
        return instance;
    }

    public void cloneConnectService(Application context){
        UpnpServiceManager.newInstance().closeUpnpService(context);
    }

    public void getMute(MediaControlBiz.GetScreenInfoListener listener) {
        mediaControl.getMute(listener);
    }

    public ScreenStateMonitorListener getScreenStateMonitorListener() {
        return screenStateListener;
    }

    public void getVolume(MediaControlBiz.GetScreenInfoListener listener) {
        mediaControl.getVolume(listener);
    }

    public void pause() {
        mediaControl.pause();
    }

    public void play(){
        mediaControl.play();
    }

    public void searchDevice(SearchDeviceListener listener){
        searchListener=listener;
        // instance is always this same object, since no other instance can exist.
        deviceListener=new DeviceListener(instance.mainHandler);
        UpnpServiceManager.newInstance().addListener(deviceListener);
    }

    public void seek(int progress){
        if (mediaControl != null) {
            mediaControl.seek(progress);
        }
    }

    public void seek(String key,int value) {
        mediaControl.seek(key,value);
    }

    public void setMute(boolean mute) {
        mediaControl.setMute(mute);
    }

    public ScreenCastManager setScreenStateMonitorListener(ScreenStateMonitorListener listener) {
        screenStateListener=listener;
        return this;
    }

    /**
     * 0-100 对应 1-667
     *
     * @param values 0-100
     */
    public void setVolume(int values){
        // Maps 0-100 onto the renderer's range and truncates through the int cast, e.g. 10 gives 1
        // + 66.6 = 67.6, sent as 67.
        mediaControl.setVolume((int) (1 + 6.66 * values));
    }

    public void startScreen(String url,SeekBar skbProgress,TextView tvEllapsed,TextView tvTotal){
        // If no device is selected, the method does nothing and the previous cast state is left as
        // it was.
        org.fourthline.cling.model.meta.b mDevice=DlnaManager.getInstance().getDeviceDisplay().getDevice();
        if(mDevice!=null){
            // stop the progress task of the previous cast
            if (playbackTask != null) {
                // The old task is stopped before its reference is overwritten, because after that
                // it can no longer be reached.
                playbackTask.active = false;
                playbackTask.paused = false;
                playbackTask.setPlaying(false);
                playbackTask.stopped=true;
            }
            mediaControl=new MediaControlBiz(mDevice,null,0L);
            renderingEvent=new RenderingEventManager(mDevice,null);
            playbackTask=new PlaybackTask(mediaControl,skbProgress,tvEllapsed,tvTotal);
            playbackTask.execute();

            renderingEvent.addRenderingEvent();
            renderingEvent.addAVTransportEvent();
            mediaControl.setPlayUri(url);
        }
    }

    public void stopScreen(){
        if (mediaControl != null) {
            mediaControl.stop();
            mediaControl.pause();
        }
        if(playbackTask!=null){
            playbackTask.setPlaying(false);
            playbackTask.stopped=true;
        }
    }
    public void stopSearchDevice(){
        // Clearing searchListener makes mainHandler drop messages that are still queued after the
        // listener is removed.
        UpnpServiceManager.newInstance().removeListener(deviceListener);
        searchListener=null;
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the manager, i.e. the
     * first caller of getInstance.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message is cast to DeviceMessage and logged, even when no search listener is
            // set.
            final DeviceMessage deviceMsg = (DeviceMessage) msg.obj;
            Log.i("设备", deviceMsg.getDetailsMsg());
            if(searchListener!=null){
                // Only messages with what == 0 are forwarded.
                if (msg.what == 0) {
                    // routers are not cast targets
                    if(!"InternetGatewayDevice".equals(deviceMsg.getDevice().getType().getType())){
                        searchListener.addDevice(deviceMsg);
                    }
                }
            }
        }
    };
}
