/*
 * Chat panel of the together screen: it lists incoming messages in a RecyclerView, lets the user
 * type text or pick emoji, and sends text through the parent TogetherActivity's socketClient.
 * onInitView calls initView, which creates messageList, chatAdapter and the panel views, so
 * addMessage and addBinaryMessage can only be used after it has run. The keyboard listener, the
 * emoji button and the dimming background all toggle the same state: emojiLayout, functionView,
 * the inputLayout bottom margin, background and the activity's setEnableSwitch flag. Opening one
 * panel therefore closes the others first. Binary messages are turned into SocketMessage.Message
 * entries, so ChatAdapter renders them in the same list as text and tip messages.
 */
package com.welsalio.socket.together.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.SystemUtils;
import com.welsalio.app.utlis.user.StringHelper;
import com.welsalio.app.view.custom.EnhanceRecyclerView;
import com.welsalio.app.view.custom.KeyboardChangeListener;
import com.welsalio.socket.core.message.AndroidClientWebSocketBinaryMessage;
import com.welsalio.socket.core.message.AndroidClientWebSocketMessage;
import com.welsalio.socket.core.message.SocketMessage;
import com.welsalio.socket.together.TogetherActivity;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconsFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MessageFragment extends GlobalBaseFragment {
    private EnhanceRecyclerView chatListView;
    private RecyclerView functionListView;
    private AndroidClientWebSocketBinaryMessage binaryMessage;

    /**
     * 下方输入区域
     */
    private FrameLayout emojiLayout;
    private FrameLayout functionView;
    private ImageView emojiButton;
    private EmojiconEditText input;
    private TextView sendButton;
    private ImageView functionButton;
    private FrameLayout background;

    private TogetherActivity parentActivity;

    /**
     * Rows shown by chatAdapter; addMessage appends here and then notifies the adapter of the new
     * last index.
     */
    private List<SocketMessage.Message> messageList;
    private ChatAdapter chatAdapter;

    private LinearLayout inputLayout;
    /**
     * True while the emoji panel is open; keyBoardHide reads it to keep background visible when
     * the keyboard went down only because openEmoji dismissed it.
     */
    public boolean isEmoji = false;
    public boolean isFunction = false;

    /**
     * False while a finger is down on the chat list; addMessage auto-scrolls to the newest row
     * only when this is true, and onResume sets it back to true.
     */
    private boolean isScroll = true;

    private void initFunction() {
        functionView = root.findViewById(R.id.function_view);
        root.findViewById(R.id.function_button).setOnClickListener(v -> openFunction());
        functionListView = root.findViewById(R.id.function_list_view);
        // Four equal columns, filled row by row in a vertical grid.
        functionListView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        List<FunctionItem> functionItems = new ArrayList<>();
        functionListView.setAdapter(new FunctionItemAdapter(getContext(), functionItems));
    }

    private void initView() {
        parentActivity = (TogetherActivity) getActivity();
        binaryMessage = new AndroidClientWebSocketBinaryMessage();
        /**
         * 初始化聊天消息对象，发送聊天消息
         */
        binaryMessage.setMessageType(9003);
        // The option needs parentActivity.room.room_number, so parentActivity must be assigned
        // first, as the line above does.
        binaryMessage.setOption(new AndroidClientWebSocketBinaryMessage.Option(DeviceDataUtils.getDeviceId(getContext()), parentActivity.room.room_number));

        /**
         * 初始化功能块
         */
        initFunction();

        /**
         * 聊天列表操作区
         */
        chatListView = root.findViewById(R.id.message_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        chatListView.setLayoutManager(linearLayoutManager);

        messageList = new ArrayList<>();
        chatAdapter = new ChatAdapter(getContext());
        chatAdapter.setData(messageList);
        chatListView.setAdapter(chatAdapter);

        /**
         * 初始化聊天信息区域组件
         */
        background = root.findViewById(R.id.background);

        input = root.findViewById(R.id.input);
        emojiButton = root.findViewById(R.id.emoji_button);
        functionButton = root.findViewById(R.id.function_button);
        sendButton = root.findViewById(R.id.send_button);

        //切换至emoji界面
        emojiLayout = root.findViewById(R.id.emoji_layout);
        // replace rather than add, so a repeated initView swaps the emoji picker in emoji_layout
        // instead of stacking a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.emoji_layout, EmojiconsFragment.newInstance(false)).commit();
        inputLayout = root.findViewById(R.id.input_layout);

        /**
         * 消息发送区域监听，当用户输入区域
         * 有文字，发送按钮就显示出来
         */

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only when the field holds at least one character;
                // typing "a" shows it, and deleting back to empty hides it.
                if (s.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        KeyboardChangeListener.setListener(
                getActivity(),
                new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardHide(int height) {
                        ((TogetherActivity) getActivity()).setEnableSwitch(true);
                        // resetInput drops the input row back to the bottom and re-enables the
                        // activity's switch.
                        resetInput();
                        if (!isEmoji)
                            background.setVisibility(View.GONE);
                    }

                    @Override
                    public void keyBoardShow(int height) {
                        // Both close calls hide the backdrop and re-enable the
                        // switch. They must run before the switch is disabled and the backdrop
                        // shown below; in the other order the keyboard would be up with no
                        // backdrop.
                        closeEmoji();
                        closeFunction();
                        ((TogetherActivity) getActivity()).setEnableSwitch(false);
                        background.setVisibility(View.VISIBLE);
                        // Lifts inputLayout by the reported keyboard height so the field stays
                        // above the keyboard.
                        raiseInput(height);
                    }
                });

        emojiButton.setOnClickListener(v -> {
            openEmoji();
        });

        // Tapping the dim backdrop dismisses everything at once: keyboard, emoji panel, raised
        // input row and function panel, and then hides the backdrop itself.
        background.setOnClickListener(v -> {
            SystemUtils.clearKeyboard((AppCompatActivity) getActivity());
            closeEmoji();
            resetInput();
            closeFunction();
            background.setVisibility(View.GONE);
        });

        sendButton.setOnClickListener(v -> {

            String value = input.getText().toString();
            // Empty text is ignored, so pressing send with nothing typed neither hides the
            // keyboard nor sends.
            if (!StringUtils.isEmpty(value)) {
                SystemUtils.clearKeyboard((AppCompatActivity) getActivity());
                //隐藏表情布局
                closeEmoji();
                //发送文本消息
                sendMessage(StringHelper.getString(value), 9001);
                // Clearing the field fires onTextChanged with an empty string, which hides the
                // send button again.
                input.setText("");
            }
        });

        // Tracks whether the user is holding the list so new messages don't yank the view away;
        // returning false leaves the event to the RecyclerView, so scrolling still works.
        chatListView.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScroll = false;
                    break;
                case MotionEvent.ACTION_UP:
                    isScroll = true;
                    break;
            }
            return false;
        });

    }

    /**
     * 打开功能块
     */
    private void openFunction() {

    }

    /**
     * 关闭功能块
     */
    private void closeFunction() {
        isFunction = true;
        // Height 0 plus GONE collapses the function panel so it takes no room in the vertical
        // layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        functionView.setVisibility(View.GONE);
        functionView.setLayoutParams(params);
        ((TogetherActivity) getActivity()).setEnableSwitch(true);
        background.setVisibility(View.GONE);
    }


    /**
     * 添加二进制消息
     *
     * @param binaryMessage {@link AndroidClientWebSocketBinaryMessage}
     */
    public void addBinaryMessage(AndroidClientWebSocketBinaryMessage binaryMessage) {
        SocketMessage.Message message = new SocketMessage.Message();
        // 10003 makes ChatAdapter show this row with the image views, passing body to setImage
        // instead of showing text.
        message.type = 10003;
        message.time = binaryMessage.getSendTime();
        message.isSelf = binaryMessage.getOption().isSelf();
        // The sender's user id from the option becomes the name shown above the bubble.
        message.userName = binaryMessage.getOption().getUserId();
        message.body = binaryMessage.getBody();
        addMessage(message);
    }

    /**
     * 添加消息
     *
     * @param msg 聊天消息
     */
    public void addMessage(SocketMessage.Message msg) {
        //添加到消息集合
        messageList.add(msg);
        //刷新到最新消息位置
        chatAdapter.notifyItemInserted(messageList.size() - 1);
        // If the user is holding the list when, say, the 10th message arrives, it is inserted at
        // index 9 but the view stays where it is.
        if (isScroll)
            chatListView.scrollToPosition(messageList.size() - 1);
    }

    /**
     * 还原输入框至初始情况
     */
    public void closeEmoji() {
        isEmoji = false;
        // Same collapse as closeFunction: zero height and GONE, then the switch is re-enabled and
        // the backdrop hidden.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        emojiLayout.setVisibility(View.GONE);
        emojiLayout.setLayoutParams(params);
        ((TogetherActivity) getActivity()).setEnableSwitch(true);
        background.setVisibility(View.GONE);
    }

    public EmojiconEditText getInput() {
        return input;
    }

    @Override
    public int getLayoutId() {
        return R.layout.together_message_fragment;
    }

    @Override
    public void onInitView() {
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        isScroll = true;
    }

    /**
     * 拉起软件盘
     * 输入框顶起
     *
     * @param height 输入框距离下方的距离
     */
    public void raiseInput(int height) {
        LinearLayout.LayoutParams input_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A new params object each time, so the margin replaces any earlier one; a keyboard of 800
        // px puts the input row 800 px above the bottom.
        input_params.bottomMargin = height;
        inputLayout.setLayoutParams(input_params);
        ((TogetherActivity) getActivity()).setEnableSwitch(false);
    }

    /**
     * 重置输入框位置方法
     * 输入框移动至最底部
     */
    public void resetInput() {
        LinearLayout.LayoutParams input_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        input_params.bottomMargin = 0;
        inputLayout.setLayoutParams(input_params);
        ((TogetherActivity) getActivity()).setEnableSwitch(true);
    }

    /**
     * 打开表情面板
     */
    public void openEmoji() {
        // Set before clearKeyboard so that the keyboard-hide callback sees it and leaves the
        // backdrop visible for the emoji panel.
        isEmoji = true;
        //收起软键盘
        SystemUtils.clearKeyboard((AppCompatActivity) getActivity());
        //关闭功能块
        closeFunction();
        //拉起表情面板
        int height = AutoSizeUtils.dp2px(getContext(), 350);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        emojiLayout.setVisibility(View.VISIBLE);
        emojiLayout.setLayoutParams(params);
        ((TogetherActivity) getActivity()).setEnableSwitch(false);
        background.setVisibility(View.VISIBLE);
    }

    /**
     * 发送消息
     *
     * @param text        消息文本
     * @param requestType 消息类型
     */
    public void sendMessage(String text, int requestType) {
        ((TogetherActivity) getActivity()).socketClient.send(new AndroidClientWebSocketMessage.Builder(getContext())
                .setMessageType(requestType)
                .setOptionRange(1)
                .setOptionType(3007)
                .setBody(new SocketMessage.Builder()
                        .buildTextMessage()
                        .setText(text)
                        .build()).build());
    }


    public class ChatAdapter extends BaseAdapter<SocketMessage.Message> {

        public ChatAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(Holder holder, SocketMessage.Message obj, int p) {
            // Types 10001 and 10003 are chat bubbles and 10002 is a centered tip. Own messages go
            // on the right side and others on the left. Every branch sets the visibility of both
            // alternatives because RecyclerView reuses holders that may still show the previous
            // row's layout.
            if (obj.type == 10001 || obj.type == 10003) {
                holder.setVisibility(R.id.message_layout, true);
                holder.setVisibility(R.id.tips, false);
                if (obj.isSelf) {
                    holder.setVisibility(R.id.left_user, false);
                    holder.setVisibility(R.id.right_user, true);
                    holder.setText(R.id.right_id, obj.userName);
                    if (obj.type == 10001) {
                        holder.setVisibility(R.id.right_image_layout, false);
                        holder.setVisibility(R.id.right_chat_layout, true);
                        // Text passes through StringHelper.getEmoji before display, so the bubble
                        // receives the converted text rather than the raw string.
                        holder.setText(R.id.right_user_text, StringHelper.getEmoji(getContext(), obj.text));
                    } else if (obj.type == 10003) {
                        holder.setVisibility(R.id.right_image_layout, true);
                        holder.setVisibility(R.id.right_chat_layout, false);
                        holder.setImage(R.id.right_image, obj.body);
                    }
                } else {
                    holder.setVisibility(R.id.left_user, true);
                    holder.setVisibility(R.id.right_user, false);
                    holder.setText(R.id.left_id, obj.userName);
                    if (obj.type == 10001) {
                        holder.setVisibility(R.id.left_image_layout, false);
                        holder.setVisibility(R.id.left_chat_layout, true);
                        holder.setText(R.id.left_user_text, StringHelper.getEmoji(getContext(), obj.text));
                    } else if (obj.type == 10003) {
                        holder.setVisibility(R.id.left_image_layout, true);
                        holder.setVisibility(R.id.left_chat_layout, false);
                        holder.setImage(R.id.left_image, obj.body);
                    }
                }
            } else if (obj.type == 10002) {//当前是提示消息
                holder.setVisibility(R.id.message_layout, false);
                holder.setVisibility(R.id.tips, true);
                holder.setText(R.id.tips, obj.text);
            }
        }


        @Override
        public int getLayoutId() {
            return R.layout.together_user_chat_item;
        }
    }


    /**
     * One cell of the function grid: a drawable resource id and its caption.
     */
    private class FunctionItem {
        public int iconRes;
        public String title;

        public FunctionItem(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    public class FunctionItemAdapter extends BaseAdapter<FunctionItem> {
        public FunctionItemAdapter(Context context, List<FunctionItem> items) {
            super(context, items);
        }

        @Override
        public void bindView(Holder holder, FunctionItem obj, int p) {
            holder.setText(R.id.title, obj.title);
            holder.setDrawable(downloader.R.id.icon, obj.iconRes);
            holder.getView(R.id.item).setOnClickListener(v -> {

            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.function_item;
        }
    }
}
