/*
 * Shows a paged two-column grid of rooms for one classification, loaded from
 * WebSocketService.getRoomList, and opens a room when it is tapped. onInitView creates the
 * dialogs, the room list and the video service before initView wires the RecyclerView and its
 * refresh and load-more callbacks. The first onResume then requests page 1. Refresh resets page
 * and empties the list, load-more increments page, and the success callback appends rows and
 * notifies only the new range tracked by start and end. Tapping a room asks the server to join it,
 * fetches video details for its vod_id, then starts TogetherActivity with the room, video and
 * token as extras.
 */
package com.welsalio.socket.together.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.InputNumberDialogBox;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.global.utils.BaseLoader;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ParamsBuilder;
import com.welsalio.socket.http.ServiceCreator;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.http.service.WebSocketService;
import com.welsalio.socket.together.TogetherActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 房间列表页面
 */
public class RoomFragment extends GlobalBaseFragment {
    private XRecyclerView recyclerView;
    private RoomListAdapter adapter;
    private List<Room> roomList;
    /**
     * 1-based page number sent to getRoomList.
     */
    private int page = 1;
    private WebSocketService api;
    private FunctionBar notData;
    private NetWorkService videoApi;
    private BaseLoader loader;
    private InputNumberDialogBox dialogBox;


    /**
     * Size of roomList before the latest page was appended; together with end it gives the range
     * passed to notifyItemRangeInserted.
     */
    private int start;
    private int end;
    /**
     * Lets only the first onResume trigger the initial load, so coming back to this screen keeps
     * the list already shown.
     */
    private boolean first = true;


    /**
     * Left null by the no-argument constructor; requestRoomList then shows the error state instead
     * of calling the server.
     */
    private IndexClassificationObj type;

    private LoadingDialog loading;

    public RoomFragment() {

    }

    public RoomFragment(IndexClassificationObj type) {
        this.type = type;
    }

    private void initView() {

        recyclerView = root.findViewById(R.id.list);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));

        int decorationSpace = AutoSizeUtils.dp2px(getContext(), 10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int child = parent.getChildAdapterPosition(view);
                // Even adapter positions get a 10 dp inset on the left and odd ones on the right;
                // position 0 gets a left inset, position 1 a right one.
                if (child % 2 == 0) {
                    outRect.left = decorationSpace;
                } else {
                    outRect.right = decorationSpace;
                }
            }
        });

        adapter = new RoomListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        api = ServiceCreator.create(WebSocketService.class);

        notData = new FunctionBar(root);

        LoadingMoreFooter footView = recyclerView.getDefaultFootView();
        footView.setNoMoreHint("已经见底啦！");
        footView.setProgressStyle(12);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Everything is reset before the request so stale rows vanish at once and
                // load-more is allowed again.
                notData.dismiss();
                recyclerView.setNoMore(false);
                page = 1;
                roomList.clear();
                adapter.notifyDataSetChanged();
                requestRoomList();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request, so the callback sees the page that was
                // asked for.
                page++;
                requestRoomList();
            }
        });
    }

    /**
     * 请求房间列表
     */
    private void requestRoomList() {
        loading.setLoadText("正确请求房间数据...");
        notData.setText("查找不到该类型的房间啦！");


        if (type != null) {
            api.getRoomList(type.type_pid, type.type_id, page).enqueue(new CXServerCallback<RoomListResult>(getContext()) {
                @Override
                public void onSuccess(RoomListResult result) {

                    loading.dismiss();
                    notData.dismiss();
                    // Both the refresh and the load-more indicator are stopped, whichever of them
                    // started this request.
                    recyclerView.setNoMore(false);
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();


                    TextView size_text = root.findViewById(R.id.room_size_text);
                    size_text.setText("房间个数：" + result.roomCount + "个");

                    List<Room> list = result.rooms;
                    if (list != null && list.size() > 0) {
                        for (int index = 0; index < list.size(); index++) {
                            roomList.add(list.get(index));
                        }
                        // Example: page 1 returns 10 rooms, so end = 10, the data is set and start
                        // becomes 10; page 2 returns 8, so end = 18 and rows 10 to 17 are
                        // announced. After a refresh, the page-1 path sets start = end again.
                        end = roomList.size();
                        if (page == 1) {
                            adapter.setData(roomList);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(start, end - start);
                        }
                        start = end;
                    } else if (roomList.size() == 0) {
                        notData.show();
                    } else {
                        recyclerView.setNoMore(true);
                    }
                }

                @Override
                public void onError(String msg) {
                    // A failed request resets the counter to 0, shows the server's message and
                    // empties the list.
                    TextView size_text = root.findViewById(R.id.room_size_text);
                    size_text.setText("房间个数：0个");
                    notData.setText(msg);
                    notData.show();
                    roomList.clear();
                    adapter.notifyDataSetChanged();

                    loading.dismiss();
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
            });
        } else {
            // Without a classification nothing is requested; the same empty state as a failed
            // request is shown, with a fixed message.
            TextView size_text = root.findViewById(R.id.room_size_text);
            size_text.setText("房间个数：0个");
            notData.setText("APP异常");
            notData.show();
            roomList.clear();
            adapter.notifyDataSetChanged();

            loading.dismiss();
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.room_fragment;
    }

    public class RoomListAdapter extends BaseAdapter<Room> {
        public RoomListAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(Holder holder, Room obj, int p) {
            holder.setNetImage(R.id.room_pic, obj.videoData.pic);
            holder.setText(R.id.room_title, obj.room_name);
            Room.VideoData data = obj.videoData;
            // currentIndex counts from 0, so index 0 is shown as episode 1.
            holder.setText(R.id.video_content, data.name + " 第" + (data.currentIndex + 1) + "集");
            holder.setText(R.id.room_number, obj.room_number);
            // Counts of 999 and above show as "999+"; 998 shows as "998".
            if (obj.userSize >= 999) {
                holder.setText(R.id.room_user_size, "999+");
            } else {
                holder.setText(R.id.room_user_size, String.valueOf(obj.userSize));
            }

            holder.getView(R.id.item).setOnClickListener(v -> intoRoom(obj));
        }

        @Override
        public int getLayoutId() {
            return R.layout.room_item_layout;
        }
    }

    /**
     * 进入房间
     *
     * @param obj 房间信息
     */
    public void intoRoom(Room obj) {
        // The loader stays up across both requests and is dismissed on each of the three ways the
        // sequence can end.
        loader.show("正在进入房间，请稍后");
        api.intoRoom(ParamsBuilder
                .get()
                .put("room_number", obj.room_number)
                .put("user_id", DeviceDataUtils.getDeviceId(getContext()))
                .build()).enqueue(new CXServerCallback<Map<String, Object>>(getContext()) {
            @Override
            public void onSuccess(Map<String, Object> stringRoomMap) {


                // The join token is read from the "token" key of the response map and passed on to
                // TogetherActivity.
                String token = (String) stringRoomMap.get("token");

                // Second request, made only after the join succeeded: the video details are needed
                // before the activity can start.
                videoApi.getVideoDetailedData(obj.videoData.vod_id).enqueue(new ResultCallback<VideoInformation>() {
                    @Override
                    public void success(VideoInformation humanData) {
                        loader.dismiss();
                        startTogether(obj, humanData, token);
                    }

                    @Override
                    public void error(String msg) {
                        loader.dismiss();
                        Toasty.error(getContext(), msg).show();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // The base callback handles the error first, then the loader is dismissed.
                super.onError(msg);
                loader.dismiss();
            }
        });
    }

    private void startTogether(Room room, VideoInformation information, String token) {
        Intent intent = new Intent(getContext(), TogetherActivity.class);
        intent.putExtra("vod", information);
        intent.putExtra("room", room);
        intent.putExtra("token", token);
        startActivity(intent);
    }


    @Override
    public void onInitView() {
        // These objects must exist before initView, because its listeners and requestRoomList use
        // the loading dialog, roomList and the empty-state bar.
        notData = new FunctionBar(root);
        loading = new LoadingDialog(root);
        loader = new BaseLoader(getContext());
        dialogBox = new InputNumberDialogBox(root);
        roomList = new ArrayList<>();
        videoApi = NetWorkServiceFactory.generate();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (first) {
            first = false;
            loading.show();
            requestRoomList();
        }
    }

    /**
     * Response of getRoomList: roomCount fills the header text and rooms holds one page of
     * results.
     */
    public static class RoomListResult {
        public int roomCount;
        public List<Room> rooms;
    }
}
