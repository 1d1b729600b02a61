// Stand-in for emojicon's EmojiconGridFragment: only its click-listener interface is used.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridFragment {
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
