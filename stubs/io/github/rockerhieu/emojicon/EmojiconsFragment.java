// Stand-in for emojicon's EmojiconsFragment: a backspace key over a scrolling grid of emoji (the Unicode face block, shown as text),
// which call the host activity's OnEmojiconBackspaceClickedListener and OnEmojiconClickedListener; and the static helpers that edit an EditText.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * The view is built in code: a 48 dp backspace key above a ScrollView of 80 equal-width cells, 8
 * per row, which makes 10 rows. Unlike emojicon there are no category tabs. Both kinds of click
 * cast the host activity to a listener, so an activity lacking one fails with ClassCastException
 * on click.
 */
public class EmojiconsFragment extends Fragment {
    private static final int FIRST = 0x1F600, LAST = 0x1F64F, COLUMNS = 8;

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    /** useSystemDefault picks the system's emoji over the library's pictures; here emoji are always the system's text. */
    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        return new EmojiconsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int key = Math.round(48 * context.getResources().getDisplayMetrics().density);
        ImageView backspace = new ImageView(context);
        backspace.setImageResource(android.R.drawable.ic_input_delete);
        backspace.setOnClickListener(v -> ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (int codePoint = FIRST; codePoint <= LAST; codePoint++) {
            Emojicon emojicon = new Emojicon(new String(Character.toChars(codePoint)));
            TextView emoji = new TextView(context);
            emoji.setText(emojicon.getEmoji());
            emoji.setTextSize(24);
            emoji.setGravity(Gravity.CENTER);
            emoji.setOnClickListener(v -> ((EmojiconGridFragment.OnEmojiconClickedListener) getActivity()).onEmojiconClicked(emojicon));
            GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            cell.width = 0;
            cell.height = key;
            grid.addView(emoji, cell);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bar = new LinearLayout.LayoutParams(key, key);
        bar.gravity = Gravity.END;
        root.addView(backspace, bar);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) return;
        // With no selection both ends clamp to 0, so the emoji goes at the start, unlike emojicon,
        // which appends it.
        int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    /** Deletes the selection, or the code point before the cursor. */
    public static void backspace(EditText editText) {
        // Edits the text directly rather than sending a delete key event as emojicon does, so key
        // listeners on the field see nothing.
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
        if (start != end) text.delete(Math.min(start, end), Math.max(start, end));
        else if (start > 0) text.delete(Character.offsetByCodePoints(text, start, -1), start);
    }
}
