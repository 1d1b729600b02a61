/*
 * Lists every room from the room API in a pull-to-refresh list and lets the user join one. Both
 * the first setup and the swipe gesture call request, which empties the shared rooms list, fetches
 * the full list and refills it, then shows either the room count or an empty-state bar. Tapping a
 * row fetches that room again by id. intoRoom then loads the room's video details, asks the socket
 * service to join with the device id, and opens TogetherActivity with the video, a room object and
 * the returned token.
 */
package com.welsalio.app.view.activity.user.module;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelor.sdk.library.AnalysisServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.ServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.interfaces.RoomService;
import com.welsalio.app.api.pojo.video.Room;
import com.welsalio.app.api.pojo.video.RoomListData;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.user.DateUtils;
import com.welsalio.app.view.custom.VerticalSwipeRefreshLayout;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ParamsBuilder;
import com.welsalio.socket.http.ServiceCreator;
import com.welsalio.socket.http.service.WebSocketService;
import com.welsalio.socket.together.TogetherActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomAllListActivity extends BaseApplication {

    /**
     * Backing list read directly by the adapter. request empties and refills it in place, so every
     * change must be followed by notifyDataSetChanged.
     */
    private List<Room> rooms=new ArrayList<>();
    /**
     * Created in onCreate before init runs, because init ends with a request that needs it.
     */
    private RoomService api;
    private RoomAllListAdapter adapter;
    private VerticalSwipeRefreshLayout sp;
    private TextView numberRoom;
    private LoadingDialog loading;
    private FunctionBar notData;
    private RecyclerView tableContent;

    /**
     * Expects api, loading and notData to exist already, because its last step fires the first
     * request.
     */
    private void init(){
        sp=findViewById(R.id.swipe);
        sp.setColorSchemeColors(AppConfig.themeColor);
        sp.setProgressBackgroundColorSchemeColor(Color.WHITE);
        sp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });
        numberRoom=findViewById(R.id.number_room);

        tableContent=findViewById(R.id.table_content);
        tableContent.setLayoutManager(new LinearLayoutManager(this));

        adapter=new RoomAllListAdapter();
        tableContent.setAdapter(adapter);
        request();

    }



    private void request(){
        notData.dismiss();
        loading.showLoad();
        // Old rows are cleared and the adapter is told at once, so the list shows empty while
        // loading instead of stale rooms.
        rooms.clear();
        adapter.notifyDataSetChanged();
          api.getRoomAll("YOUR_API_KEY","YOUR_APP_ID").enqueue(new ResultCallback<RoomListData>() {
            @Override
            public void error(String err) {
                // On failure the list is emptied again, the count is reset to 0个 and the
                // empty-state bar is shown.
                sp.setRefreshing(false);
                loading.dismiss();
                Toasty.error(RoomAllListActivity.this,err).show();
                rooms.clear();
                adapter.notifyDataSetChanged();
                notData.show();
                numberRoom.setText("0个");
            }
            @Override
            public void success(RoomListData roomListData) {
                loading.dismiss();
                sp.setRefreshing(false);
                List<Room> roomList1 = roomListData.roomList;
                if(roomList1.size()!=0){
                    // Rooms are appended to the emptied list, and the label shows the list size
                    // with 个, so 3 rooms give 3个.
                    for (int i = 0; i <roomList1.size() ; i++) {
                        rooms.add(roomList1.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    numberRoom.setText(rooms.size()+"个");
                }else {
                    notData.show();
                    numberRoom.setText("0个");
                }

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api, loading and notData are created before init because init's request uses all three.
        setContentView(R.layout.room_all_list_activity);
        findViewById(R.id.exit).setOnClickListener(this::onExitClick);
        api = ServiceFactory.create(RoomService.class, AppConfig.apiBaseUrl);
        loading = new LoadingDialog(this);
        notData = new FunctionBar(this);
        init();
    }

    private void onExitClick(View view){
        finish();
    }



    /**
     * Binds rows from the outer rooms list and keeps no data of its own.
     */
    public class RoomAllListAdapter  extends RecyclerView.Adapter<RoomAllListAdapter.ReceiveRewardHolder>{

        @NonNull
        @Override
        public RoomAllListAdapter.ReceiveRewardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            return new ReceiveRewardHolder(LayoutInflater.from(RoomAllListActivity.this).inflate(R.layout.room_all_item,viewGroup,false));
        }

        private void intoRoom(Room room){
            loading.setLoadText("进入房间中...");
            loading.showLoad();

            // The vod id must contain '=' followed by an integer, because split[1] becomes the
            // numeric video id: a vod id of "v=42" gives 42.
            String[] split = room.getVodId().split("=");
            // Joins the base URL and the vod id with one slash when the base lacks it: a base
            // without a trailing '/' plus "v=42" gives base + "/v=42".
            String dizhi=AppConfig.apiBaseUrl+(!AppConfig.apiBaseUrl.endsWith("/")?("/"+room.getVodId()):room.getVodId());
            // 请求详情
            AnalysisServiceFactory.generate().requestVideo(dizhi,Integer.valueOf(split[1])).enqueue(new ResultCallback<VideoInformation>() {
                @Override
                public void error(String err) {
                    loading.dismiss();
                    Toasty.error(RoomAllListActivity.this,err).show();
                }

                @Override
                public void success(VideoInformation videoInformation) {
                    loading.dismiss();


                    // A missing result or an empty play list leaves nothing to watch, so the join
                    // request is never sent.
                    if(videoInformation==null || videoInformation.vod_play_url.size()==0){

                        Toasty.error(RoomAllListActivity.this,"进入房间失败，您当前无法进入该房间").show();
                        return;
                    }
                    // 进入房间: the room's token, then the room screen on this video
                    ServiceCreator.create(WebSocketService.class).intoRoom(ParamsBuilder.get()
                            .put("room_number", room.getRoomId())
                            .put("user_id", DeviceDataUtils.getDeviceId(RoomAllListActivity.this))
                            .build()).enqueue(new CXServerCallback<Map<String, Object>>(RoomAllListActivity.this) {
                        @Override
                        public void onSuccess(Map<String, Object> result) {
                            // Copies the room's number, name and size and the video's id, name and
                            // picture into the socket module's own Room type. TogetherActivity
                            // receives this together with the full video info and the join token,
                            // which must be a String in the reply map.
                            com.welsalio.socket.http.entry.Room together = new com.welsalio.socket.http.entry.Room();
                            together.room_number = room.getRoomId();
                            together.room_name = room.getRoomName();
                            together.userSize = room.getRoomSize();
                            together.videoData = new com.welsalio.socket.http.entry.Room.VideoData();
                            together.videoData.vod_id = videoInformation.vod_id;
                            together.videoData.name = videoInformation.vod_name;
                            together.videoData.pic = videoInformation.vod_pic;
                            Intent intent = new Intent(RoomAllListActivity.this, TogetherActivity.class);
                            intent.putExtra("vod", videoInformation);
                            intent.putExtra("room", together);
                            intent.putExtra("token", (String) result.get("token"));
                            startActivity(intent);
                        }
                    });
                }
            });
        }



        @Override
        public void onBindViewHolder(@NonNull RoomAllListAdapter.ReceiveRewardHolder receiveRewardHolder, int i) {
            Room room = rooms.get(i);
            // Names of 10 or more characters are cut to their first 9 plus "...", so a
            // 12-character name shows 9 characters and the dots.
            if(room.getRoomName().length()>=10){
                String substring = room.getRoomName().substring(0, 9);
                receiveRewardHolder.roomId.setText(substring+"...");
            }else {
                receiveRewardHolder.roomId.setText(room.getRoomName());
            }
            // Room type 1 is shown as private in red, and any other value as public in black.
            if(room.getRoomType()==1){
                receiveRewardHolder.roomStatus.setText("私密房间");
                receiveRewardHolder.roomStatus.setTextColor(Color.RED);
            }else {
                receiveRewardHolder.roomStatus.setText("公开房间");
                receiveRewardHolder.roomStatus.setTextColor(Color.BLACK);
            }
            receiveRewardHolder.createTime.setText(DateUtils.getRoomCreateTime(room.getCreateTime()));
            receiveRewardHolder.roomNumber.setText(room.getRoomSize()+"人");
        }

        @Override
        public int getItemCount() {
            // Guards against a null list by reporting zero rows.
            return rooms==null?0:rooms.size();
        }

        /**
         * The click listener is attached once per holder and reads the row's room at click time
         * through getPosition, so a recycled holder opens the room it currently shows.
         */
        public class ReceiveRewardHolder extends RecyclerView.ViewHolder{
            TextView roomId;
            TextView roomStatus;
            TextView createTime;
            TextView roomNumber;
            public ReceiveRewardHolder(@NonNull View itemView) {
                super(itemView);
                roomId=itemView.findViewById(R.id.room_id);
                roomStatus=itemView.findViewById(R.id.room_status);
                createTime=itemView.findViewById(R.id.create_time);
                roomNumber=itemView.findViewById(R.id.room_number);
                View viewById = itemView.findViewById(R.id.item);

                // 查询房间
                viewById.setOnClickListener(view -> {

                    // The room is fetched again by its id, and intoRoom receives the server's copy
                    // rather than the list entry. An error or a null result does nothing.
                    api.searchRoom(rooms.get(getPosition()).getRoomId()).enqueue(new ResultCallback<Room>() {
                        @Override
                        public void error(String err) {

                        }

                        @Override
                        public void success(Room object) {
                            if(object!=null){
                                // 进入房间
                                intoRoom(object);
                            }
                        }
                    });

                });

            }
        }


    }
}
