/*
 * Binds video comments into rows showing author, avatar, text, send time, up and down counts and
 * vote state, plus a short reply preview built as child views at bind time. The data list arrives
 * by reference through setData, and five optional listeners registered by setters receive taps;
 * each is read at tap time, so an unset one simply ignores the tap. Click handlers turn the holder
 * position into a data index by subtracting one, while binding uses the position unchanged.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.utlis.often.ShareHelper;
import com.welsalio.app.utlis.user.DateUtils;
import com.welsalio.app.utlis.user.StringHelper;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.global.loader.pic.PicLoader2;

import es.dmoral.toasty.Toasty;
import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class CommentContentAdapter extends RecyclerView.Adapter<CommentContentAdapter.CommentContentHolder> {
    /**
     * One color shared by reply author names and the total-replies link.
     */
    private final static int USER_NAME_COLOR = Color.parseColor("#1996c8");
    private Context context;
    private List<VideoComment.VideCommentData> data;
    /**
     * Refreshed from the user_id preference each time setData runs, and 0 when that preference is
     * absent.
     */
    private int id;
    private MoreCommentButtonClickListener moreCommentButtonClickListener;
    private CommentOperationButtonClickListener operationButtonClickListener;
    private ReplyButtonClickListener replyButtonClickListener;
    private UserNameOnClickListener userNameOnClickListener;
    private CommentUpAndDownListener upAndDownListener;

    public CommentContentAdapter(Context context) {
        this.context = context;
    }


    @Override
    public CommentContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_content_item, parent, false);
        return new CommentContentHolder(view);
    }

    /**
     * A null entry is tolerated: its row keeps whatever the recycled holder last showed, and only
     * the reply button is made visible.
     */
    @Override
    public void onBindViewHolder(CommentContentHolder holder, int position) {
        VideoComment.VideCommentData videCommentData = data.get(position);
        if (videCommentData != null) {

            if ("".equals(videCommentData.comment_name)) {
                // An empty author name is replaced by a fixed placeholder label; a null name does
                // not equal "" and is passed to setText unchanged.
                holder.userName.setText("空名称用户");
            } else {
                holder.userName.setText(videCommentData.comment_name);
            }
            //判断有没有内容
            if (!"".equals(videCommentData.comment_content)) {
                // Empty content sets an empty string explicitly so a recycled holder does not keep
                // showing an older comment's text.
                holder.commentContent.setText(StringHelper.getEmoji(context, videCommentData.comment_content));
            } else {
                holder.commentContent.setText("");
            }
            //添加回复

            holder.addReply(videCommentData);
            //时间显示
            long time = videCommentData.comment_time * 1000L;
            // comment_time was multiplied by 1000 above, so it is read as seconds and turned into
            // milliseconds, e.g. 90 becomes 90000 before DateUtils formats it.
            holder.sendTime.setText(DateUtils.getString(time));
            holder.give.setText(videCommentData.comment_up + "");
            holder.step.setText(videCommentData.comment_down + "");
            // Vote icons use the selected state: is_up or is_down equal to 1 selects the icon and
            // any other value clears it, which also resets recycled rows.
            holder.giveIcon.setSelected(videCommentData.is_up == 1);
            holder.stepIcon.setSelected(videCommentData.is_down == 1);
            PicLoader2.getDefaultLoader().load(videCommentData.user_portrait, holder.userImage);
        }
        // Sits outside the null check, so the reply button is shown on every row.
        holder.replyButtonLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class CommentContentHolder extends RecyclerView.ViewHolder {

        EmojiconTextView commentContent;
        TextView give;
        ImageView giveIcon;
        LinearLayout replyLayout;
        LinearLayout replyButtonLayout;
        TextView sendTime;
        TextView step;
        ImageView stepIcon;
        TextView userName;
        ImageView userImage;
        ImageView operationButton;


        public CommentContentHolder(View itemView) {
            super(itemView);
            // Opening the context menu on a row copies the comment text currently displayed and
            // shows an info toast; no menu items are added here.
            itemView.findViewById(R.id.item).setOnCreateContextMenuListener((menu, v, menuInfo) -> {
                ShareHelper.setClipboard(context, commentContent.getText().toString());
                Toasty.info(context, "以为您复制该评论").show();
            });

            operationButton = itemView.findViewById(R.id.operation_button);
            operationButton.setOnClickListener(v -> {
                if (operationButtonClickListener != null) {
                    // The data index is the adapter position minus one, e.g. a tap at position 3
                    // passes data.get(2) and index 2; the vote, reply and more-replies handlers
                    // use the same offset.
                    int position = getPosition() - 1;
                    operationButtonClickListener.click(data.get(position), position);
                }
            });

            giveIcon = itemView.findViewById(R.id.give_icon);
            stepIcon = itemView.findViewById(R.id.step_icon);
            giveIcon.setOnClickListener(v -> {
                if (upAndDownListener != null) {
                    upAndDownListener.up(data.get(getPosition() - 1), giveIcon, getPosition() - 1);
                }
            });
            stepIcon.setOnClickListener(v -> {
                if (upAndDownListener != null) {
                    upAndDownListener.down(data.get(getPosition() - 1), stepIcon, getPosition() - 1);
                }
            });
            replyButtonLayout = itemView.findViewById(R.id.reply_button_layout);
            replyButtonLayout.setOnClickListener(v -> {
                if (replyButtonClickListener != null) {
                    replyButtonClickListener.reply(data.get(getPosition() - 1), getPosition() - 1);
                }
            });
            replyLayout = itemView.findViewById(R.id.reply_layout);
            userImage = itemView.findViewById(R.id.user_image_icon);
            userName = itemView.findViewById(R.id.user_name);
            sendTime = itemView.findViewById(R.id.send_time);
            commentContent = itemView.findViewById(R.id.comment_content);
            give = itemView.findViewById(R.id.give);
            step = itemView.findViewById(R.id.step);
            // Reports the name text exactly as displayed, which is the placeholder label for
            // authors whose name is empty.
            userName.setOnClickListener(v -> {
                if (userNameOnClickListener != null) {
                    userNameOnClickListener.click(userName.getText().toString());
                }
            });

        }


        /**
         * Rebuilds the reply preview from scratch on each bind: old child views are removed, at
         * most three replies are added as styled lines, and an extra link is added when
         * comment_reply exceeds three. With a null or empty reply list the section is hidden
         * instead.
         */
        private void addReply(VideoComment.VideCommentData videCommentData) {
            List<VideoComment.VideCommentData> replys = videCommentData.replys;
            if (replys != null && replys.size() != 0) {
                // Caps the preview at three, e.g. five replies add only the first three.
                int length = replys.size() > 3 ? 3 : replys.size();
                // Holders are recycled, so without clearing, reply lines from an earlier comment
                // would pile up under this one.
                replyLayout.removeAllViews();
                replyLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < length; i++) {
                    VideoComment.VideCommentData videCommentData1 = replys.get(i);
                    EmojiconTextView textView = new EmojiconTextView(replyLayout.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = 15;
                    layoutParams.bottomMargin = 15;
                    textView.setLayoutParams(layoutParams);
                    String replyName = videCommentData1.comment_name;
                    String replyComment = videCommentData1.comment_content;
                    // Builds name, full-width colon, then content; the span covers only the first
                    // replyName.length() characters, so just the author name is tinted while the
                    // rest uses the theme text color set below.
                    SpannableString spanNewStr = new SpannableString(replyName + "：" + StringHelper.getEmoji(context, replyComment));
                    spanNewStr.setSpan(new ForegroundColorSpan(USER_NAME_COLOR), 0, replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spanNewStr);
                    textView.setTextColor(ThemeBuilder.getThemeStyle(R.attr.default_text_color).data);
                    replyLayout.addView(textView);
                }
                // Compares the reply total reported on the comment, not the size of replys, e.g.
                // comment_reply 12 with three previews adds a link showing the total 12.
                if (videCommentData.comment_reply > 3) {
                    TextView more = new TextView(replyLayout.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = 15;
                    layoutParams.bottomMargin = 15;
                    more.setLayoutParams(layoutParams);
                    more.setTextColor(USER_NAME_COLOR);
                    more.setText("共" + videCommentData.comment_reply + "条回复 >");
                    replyLayout.addView(more);
                    // The item is looked up again when the link is tapped, with the same minus-one
                    // offset, so it reflects whatever item the holder shows at that moment.
                    more.setOnClickListener(v -> {
                        if (moreCommentButtonClickListener != null) {
                            moreCommentButtonClickListener.click(data.get(getPosition() - 1), getPosition() - 1);
                        }
                    });
                }

            } else {
                replyLayout.setVisibility(View.GONE);

            }


        }
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up on the next bind,
     * and also refreshes id from preferences.
     */
    public void setData(List<VideoComment.VideCommentData> data) {
        this.data = data;
        id = MyApplication.sharedPreferences.getInt("user_id", 0);
    }

    public void setMoreCommentButtonClickListener(MoreCommentButtonClickListener moreCommentButtonClickListener) {
        this.moreCommentButtonClickListener = moreCommentButtonClickListener;
    }

    public void setOperationButtonClickListener(CommentOperationButtonClickListener operationButtonClickListener) {
        this.operationButtonClickListener = operationButtonClickListener;
    }

    public void setReplyButtonClickListener(ReplyButtonClickListener replyButtonClickListener) {
        this.replyButtonClickListener = replyButtonClickListener;
    }

    public void setUpAndDownListener(CommentUpAndDownListener upAndDownListener) {
        this.upAndDownListener = upAndDownListener;
    }

    public void setUserNameOnClickListener(UserNameOnClickListener userNameOnClickListener) {
        this.userNameOnClickListener = userNameOnClickListener;
    }

    public interface MoreCommentButtonClickListener {
        void click(VideoComment.VideCommentData data, int index);
    }

    public interface CommentOperationButtonClickListener {
        void click(VideoComment.VideCommentData data, int index);
    }

    public interface ReplyButtonClickListener {
        void reply(VideoComment.VideCommentData data, int index);
    }

    public interface CommentUpAndDownListener {
        void up(VideoComment.VideCommentData data, ImageView imageView, int index);

        void down(VideoComment.VideCommentData data, ImageView imageView, int index);
    }

    public interface UserNameOnClickListener {
        void click(String userName);
    }
}
