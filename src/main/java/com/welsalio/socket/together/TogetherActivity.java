package com.welsalio.socket.together;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.short_video.componets.BaseStandardVideoController;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.together.fragment.MessageFragment;
import com.welsalio.videoplayer.player.VideoView;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 一起看房间页面: plays the room's episode and hosts the room chat. The Intent carries "room"
 * (Room), "vod" (VideoInformation) and "token" (the room token from intoRoom); the chat goes
 * through a WebSocket opened with that token.
 */
public class TogetherActivity extends GlobalBaseActivity
        implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    public Room room; // 房间信息
    public VideoInformation vod; // 房间播放的视频
    public RoomSocketClient socketClient; // 房间消息连接
    private final Gson gson = new Gson();
    private MessageFragment messageFragment;
    private ViewPager2 pager;
    private VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.together_activity;
    }

    @Override
    public void onInitView() {
        // room must be set before MessageFragment builds its view.
        room = (Room) getIntent().getSerializableExtra("room");
        vod = (VideoInformation) getIntent().getSerializableExtra("vod");
        String token = getIntent().getStringExtra("token");
        videoView = findViewById(R.id.together_player);
        videoView.setVideoController(new BaseStandardVideoController(this));
        if (vod != null && vod.vod_play_url != null && vod.vod_play_url.size() > 0) {
            PlaySources source = vod.vod_play_url.get(0);
            int index = Math.min(room.videoData.currentIndex, source.data.size() - 1);
            if (index >= 0) {
                videoView.setUrl(source.data.get(index).url);
                videoView.start();
            }
        }
        // After recreation the adapter restores its fragment (tag "f" + item id) instead of creating one.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f0");
        messageFragment = restored instanceof MessageFragment ? (MessageFragment) restored : new MessageFragment();
        pager = findViewById(R.id.together_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return messageFragment;
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // The room WebSocket's base is a setting ("welsalio.socket.base"); by default the API host.
        String socketBase = System.getProperty("welsalio.socket.base", AppConfig.apiBaseUrl.replaceFirst("^http", "ws"));
        socketClient = new RoomSocketClient(URI.create(socketBase + "room?token=" + token));
        socketClient.connect();
    }

    /**
     * 是否允许左右切换页面; the chat turns it off while the keyboard or a panel is open.
     */
    public void setEnableSwitch(boolean enable) {
        pager.setUserInputEnabled(enable);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(messageFragment.getInput(), emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(messageFragment.getInput());
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
        socketClient.close();
    }

    /**
     * 房间消息连接: messages go out and come in as JSON of AndroidClientWebSocketMessage; a
     * message with a body is shown in the chat, marked as our own when its user id is this
     * device's.
     */
    public class RoomSocketClient extends WebSocketClient {

        RoomSocketClient(URI uri) {
            super(uri);
        }

        public void send(AndroidClientWebSocketMessage message) {
            if (isOpen()) {
                send(gson.toJson(message));
            }
        }

        @Override
        public void onMessage(String text) {
            AndroidClientWebSocketMessage message = gson.fromJson(text, AndroidClientWebSocketMessage.class);
            if (message == null || message.body == null) {
                return;
            }
            if (message.option != null) {
                message.body.isSelf = DeviceDataUtils.getDeviceId(TogetherActivity.this).equals(message.option.userId);
                if (message.body.userName == null) {
                    message.body.userName = message.option.userId;
                }
            }
            runOnUiThread(() -> messageFragment.addMessage(message.body));
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
