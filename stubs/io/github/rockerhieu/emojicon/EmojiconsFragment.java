// Stand-in for emojicon's EmojiconsFragment: its backspace listener and the static helpers that edit an EditText.
package io.github.rockerhieu.emojicon;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconsFragment {
    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) return;
        int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    /** Deletes the selection, or the code point before the cursor. */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
        if (start != end) text.delete(Math.min(start, end), Math.max(start, end));
        else if (start > 0) text.delete(Character.offsetByCodePoints(text, start, -1), start);
    }
}
