// Stand-in for MaterialShowcaseView's MaterialShowcaseSequence: shows its showcase views one after another, each when the previous is dismissed.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import java.util.LinkedList;
import java.util.Queue;

public class MaterialShowcaseSequence {
    private final Queue<MaterialShowcaseView> queue = new LinkedList<>();

    public MaterialShowcaseSequence(Activity activity) {
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        queue.add(view);
        return this;
    }

    public void start() {
        MaterialShowcaseView next = queue.poll();
        if (next == null) return;
        next.onDismissed = this::start;
        next.showNow();
    }
}
