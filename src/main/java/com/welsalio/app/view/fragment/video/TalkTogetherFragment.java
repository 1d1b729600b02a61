/*
 * Shows a comment bar whose emoji panel can stand in for the soft keyboard. onCreateView inflates
 * the layout once and keeps it in root, finds the views, puts an EmojiconsFragment in the emoji
 * container and wires the listeners. When the keyboard opens, the bar is lifted by the keyboard
 * height, the emoji panel is sized to that height and a background layer catches outside taps. The
 * isEmoji flag, shared by the emoji button, the keyboard-hide callback and that layer, tells a
 * switch to the emoji panel apart from a real close. onResume hands commentInput to the activity
 * as its emoji target.
 */
package com.welsalio.app.view.fragment.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.custom.KeyboardChangeListener;

import io.github.rockerhieu.emojicon.EmojiconsFragment;

public class TalkTogetherFragment extends Fragment {


    /**
     * 评论编辑框
     */
    private EditText commentInput;
    /**
     * 表情框
     */
    private FrameLayout emojiconsLayout;

    private ImageView emojiButton;

    private LinearLayout editLayout;

    private PlayVideoActivity activity;

    private View root;

    /**
     * True while the emoji panel stands in for the keyboard. The emoji button sets it and a tap on
     * the background layer clears it, so the keyboard closing because of the emoji button does not
     * reset the layout.
     */
    public boolean isEmoji = false;

    private VideoInformation data;

    public TalkTogetherFragment() {
    }

    public TalkTogetherFragment(VideoInformation data) {
        this.data = data;
    }

    private void click() {
        // The keyboard is hidden first, with isEmoji already true, so keyBoardHide leaves the
        // layout alone and the panel opens at the height set in keyBoardShow.
        emojiButton.setOnClickListener(view -> {
            isEmoji = true;
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            emojiconsLayout.setBackgroundColor(Color.WHITE);
            emojiconsLayout.setVisibility(View.VISIBLE);
        });
        KeyboardChangeListener.setListener(getActivity(), new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Calls setSlide(false) on the activity while typing; hide() sets it back to true.
                activity.setSlide(false);
                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layout.gravity = Gravity.BOTTOM;
                // The margin puts the bar just above the keyboard: with an 800px keyboard, the
                // bar's bottom sits 800px above the screen bottom.
                layout.bottomMargin = height;
                editLayout.setLayoutParams(layout);
                root.findViewById(R.id.keyboard_background_layout).setVisibility(View.VISIBLE);
                root.findViewById(R.id.keyboard_background_layout).setOnClickListener(view -> {
                    // In keyboard mode the tap only closes the keyboard, and keyBoardHide then
                    // restores the layout. In emoji mode no keyboard event follows, so hide()
                    // restores it directly.
                    if (!isEmoji) {
                        clearKeyboard();
                    } else {
                        isEmoji = false;
                        hide();
                    }
                });
                emojiButton.setVisibility(View.VISIBLE);
                // The panel gets the keyboard's own height, so swapping one for the other leaves
                // the bar where it is.
                FrameLayout.LayoutParams emojiconsLayoutLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                emojiconsLayoutLayout.gravity = Gravity.BOTTOM;
                emojiconsLayout.setLayoutParams(emojiconsLayoutLayout);
            }

            @Override
            public void keyBoardHide(int height) {
                // Skipped in emoji mode, because the panel now fills the space the keyboard left.
                if (!isEmoji) {
                    hide();
                }
            }
        });
    }

    private void initView() {
        emojiconsLayout = root.findViewById(R.id.tk_emojicons_layout);
        emojiButton = root.findViewById(R.id.emoji_button);
        editLayout = root.findViewById(R.id.edit_layout);
        commentInput = root.findViewById(R.id.tk_comment_input);
    }

    private void setEmojiconFragment(boolean useSystemDefault) {
        // Passes false as useSystemDefault, and replace() swaps out any fragment already in the
        // container.
        getChildFragmentManager().beginTransaction().replace(R.id.tk_emojicons_layout, EmojiconsFragment.newInstance(useSystemDefault)).commit();
    }


    /**
     * Only hides the background layer and the keyboard. The bar and the panel are reset later by
     * keyBoardHide, because isEmoji is false on this path. The focus checks skip the call when no
     * focused window is present.
     */
    public void clearKeyboard() {
        root.findViewById(R.id.keyboard_background_layout).setVisibility(View.GONE);
        root.findViewById(R.id.keyboard_background_layout).setOnClickListener(null);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Puts the bar back at the bottom with no margin and hides the panel, the emoji button and the
     * background layer. The hint goes on activity.mEditEmojicon, which onResume set to this
     * fragment's input.
     */
    public void hide() {
        activity.setSlide(true);
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.BOTTOM;
        editLayout.setLayoutParams(layout);
        emojiconsLayout.setVisibility(View.GONE);
        emojiButton.setVisibility(View.GONE);
        if ("".equals(activity.mEditEmojicon.getText().toString())) {
            activity.mEditEmojicon.setHint("说点什么吧");
        }

        root.findViewById(R.id.keyboard_background_layout).setVisibility(View.GONE);
        root.findViewById(R.id.keyboard_background_layout).setOnClickListener(null);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once, so coming back to the fragment reuses it and the listeners
        // are not registered twice.
        if (root == null) {
            root = LayoutInflater.from(getContext()).inflate(R.layout.talk_together_fragment, container, false);
            activity = (PlayVideoActivity) getActivity();
            initView();
            setEmojiconFragment(false);
            click();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab on screen takes the emoji the activity puts into mEditEmojicon.
        activity.mEditEmojicon = commentInput;
    }
}
