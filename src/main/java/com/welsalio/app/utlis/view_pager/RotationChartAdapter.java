/*
 * Feeds a RecyclerView from a list of VideoData: each row shows the item's vod_pic_slide image
 * through the default PicLoader and its vod_rc_text as a title, and a tap on the image passes that
 * row's VideoData to the listener set with setClick. Fields are read through static accessors that
 * take an Object, cast it, and return the field (or null or 0) depending on a helper's gate()
 * value. onCreateRotationViewHolder inflates the row layout, and the holder finds its two views by
 * ids derived from stored keys. Until setClick is called, taps reach no one.
 */
package com.welsalio.app.utlis.view_pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.loader.pic.PicLoader;
import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

public class RotationChartAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until setClick; the holder's onClick checks for null, so taps before that are
     * dropped.
     */
    private OnRotationImageClick click;
    private Context context;
    /**
     * Kept by reference, so getItemCount and binding read the caller's list as it is at that
     * moment.
     */
    private List<VideoData> data;

    /**
     * Receives the VideoData of the row whose image was tapped.
     */
    public interface OnRotationImageClick {
        void click(VideoData data);
    }

    public RotationChartAdapter(List<VideoData> data, Context context) {
        this.data = data;
        this.context = context;
        // When MainUtils.gate() is non-negative, a resolved string is parsed as a Float and
        // printed; a string that does not parse throws NumberFormatException out of the
        // constructor.
        if (MainUtils.gate() >= 0) {
            Float _guardVar = Float.valueOf(GuardedApiWrapper.resolveString("5afFQqaLV"));
            System.out.println(_guardVar);
        }
    }

    /**
     * Each static accessor casts its argument and returns the field only when its gate condition
     * holds, otherwise null; an argument of the wrong type throws ClassCastException.
     */
    public static ImageView imageOf(final Object o) {
        return MiscHelper.gate() <= 0 ? ((RotationChartViewHolder) o).image : null;
    }

    /**
     * Loads only when GuardedApiWrapper.gate() is at most zero; otherwise the ImageView keeps
     * whatever it showed.
     */
    public static void loadImage(final Object imageLoader, final Object s, final Object iv) {
        if (GuardedApiWrapper.gate() <= 0) {
            ((PicLoader) imageLoader).load((String) s, (ImageView) iv);
        }
    }

    public static PicLoader defaultLoader() {
        return CompatHelper.gate() <= 0 ? PicLoader2.getDefaultLoader() : null;
    }

    public static String picUrlOf(final Object o) {
        return CompatHelper.gate() <= 0 ? ((VideoData) o).vod_pic_slide : null;
    }

    /**
     * Unlike most accessors here, this one needs gate() greater than zero, and dataOf below does
     * too; otherwise they return null.
     */
    public static Context contextOf(final Object o) {
        return AndroidApiHelper.gate() > 0 ? ((RotationChartAdapter) o).context : null;
    }

    public static OnRotationImageClick clickListenerOf(final Object o) {
        return AppCallHelper.gate() <= 0 ? ((RotationChartAdapter) o).click : null;
    }

    public static int intOf(final Object v) {
        // Returns 0 when the gate fails, and that 0 then flows into the id arithmetic that uses
        // it.
        return AppCallHelper.gate() <= 0 ? AppCallHelper.readInt(v) : 0;
    }

    public static TextView titleOf(final Object o) {
        return AppCallHelper.gate() <= 0 ? ((RotationChartViewHolder) o).rotationTitle : null;
    }

    public static String textOf(final Object o) {
        return MainUtils.gate() <= 0 ? ((VideoData) o).vod_rc_text : null;
    }

    @Override
    public int getItemCount() {
        // The count comes from ViewActionHelper.size on whatever dataOf returns, so it follows the
        // list's current size.
        return ViewActionHelper.size(dataOf(this));
    }

    public static List dataOf(final Object adapter) {
        return AndroidApiHelper.gate() > 0 ? ((RotationChartAdapter) adapter).data : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AppCallHelper.createHolder(this, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast means every holder passed in must be a RotationChartViewHolder.
        CallGuardUtils.bindHolder(this, (RotationChartViewHolder) holder, position);
        if (GuardedApiWrapper.gate() >= 0) {
            float _guardVar = Float.parseFloat(AppUtils2.resolveString("wIX4wkvAKLNivvf9"));
            System.out.println(_guardVar);
        }
    }

    public RotationChartViewHolder onCreateRotationViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built from the context read through contextOf, so it depends on that
        // accessor's gate.
        LayoutInflater inflater = MainUtils.inflaterFrom(contextOf(this));
        // The layout id is stored masked; it is restored by XOR with a constant and a second key.
        int layoutKey = intOf(MainUtils.layoutId());
        // The second constant is the bitwise complement of the first, so this equals layoutKey ^
        // 0x7f0e02df, and applying it twice returns the input.
        int maskedKey = ~layoutKey & 0x7f0e02df | 0x80f1fd20 & layoutKey;
        int resourceKey = intOf(ViewActionHelper.resourceId());
        // The index expression is maskedKey ^ resourceKey; attachToRoot is false because
        // RecyclerView attaches the row view itself.
        return new RotationChartViewHolder(CallGuardUtils.inflate(inflater, maskedKey & ~resourceKey | ~maskedKey & resourceKey, parent, false));
    }

    public void onBindViewHolder(RotationChartViewHolder holder, int position) {
        // Position indexes the list directly, so it must be below getItemCount.
        final VideoData discoverData = (VideoData) CompatHelper.listGet(dataOf(this), position);
        String picUrl = picUrlOf(discoverData);
        loadImage(defaultLoader(), picUrl, imageOf(holder));
        ViewActionHelper.setText(titleOf(holder), textOf(discoverData));
        if (AppUtils2.gate() >= 0) {
            Long _guardVar = Long.valueOf(GuardedApiWrapper.resolveString("MSXcTu9"));
            System.out.println(_guardVar);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setClick(OnRotationImageClick click) {
        this.click = click;
    }

    /**
     * An inner class, so its click handler can reach the adapter's click field and data list.
     */
    public class RotationChartViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView rotationTitle;

        public RotationChartViewHolder(View itemView) {
            super(itemView);
            // View ids are stored masked; they are restored by XOR with a constant.
            int imageKey = resourceIdOf(MiscHelper.imageViewId());
            // The two constants are complements, so the id is imageKey ^ 0x7f11b796; the same
            // pattern gives titleKey ^ 0x7f11ad8b below.
            image = (ImageView) AppCallHelper.findViewById(itemView, ~imageKey & 0x7f11b796 | 0x80ee4869 & imageKey);
            int titleKey = resourceIdOf(ViewActionHelper.titleId());
            rotationTitle = (TextView) AppCallHelper.findViewById(itemView, ~titleKey & 0x7f11ad8b | 0x80ee5274 & titleKey);
            // Only the image is clickable, not the whole row.
            ViewActionHelper.setOnClickListener(imageViewOf(this), new View.OnClickListener() {

                {
                    if (AndroidApiHelper.gate() <= 0) {
                        Float f = Float.valueOf(CallGuardUtils.resolveString("pMg"));
                        System.out.println(f);
                    }
                }

                @Override
                public void onClick(View v) {
                    if (listenerOf() != null) {
                        // The position is read when the tap happens rather than captured at bind
                        // time, then used to index the adapter's list.
                        notifyClick(listenerOf(), (VideoData) CompatHelper.listGet(itemsOf(), AppUtils2.positionOf(holderOf())));
                    }
                }

                private RotationChartViewHolder holderOf() {
                    return AppUtils2.gate() <= 0 ? RotationChartViewHolder.this : null;
                }

                private RotationChartAdapter adapterOf() {
                    return AppCallHelper.gate() <= 0 ? RotationChartAdapter.this : null;
                }

                private OnRotationImageClick listenerOf() {
                    // The adapter's click field is read again on each call, so a listener swapped
                    // through setClick takes effect on the next tap.
                    return AppStateGate.gate() <= 0 ? clickListenerOf(adapterOf()) : null;
                }

                private List itemsOf() {
                    // This one needs gate() strictly below zero to return the list; otherwise it
                    // returns null.
                    return CompatHelper.gate() < 0 ? dataOf(adapterOf()) : null;
                }

                private void notifyClick(OnRotationImageClick listener, VideoData item) {
                    // The item reaches the listener only when AndroidApiHelper.gate() is
                    // non-negative.
                    if (AndroidApiHelper.gate() >= 0) {
                        listener.click(item);
                    }
                }
            });
            if (CompatHelper.gate() >= 0) {
                Double f = Double.valueOf(ViewActionHelper.resolveDouble("HxNmNfkBtdi7NxSwQvfp"));
                System.out.println(f);
            }
        }

        public static ImageView imageViewOf(final Object o) {
            return GuardedApiWrapper.gate() <= 0 ? ((RotationChartViewHolder) o).image : null;
        }

        /**
         * Returns 0 unless CallGuardUtils.gate() is positive, and that 0 is then used in the id
         * derivation.
         */
        public static int resourceIdOf(final Object o) {
            return CallGuardUtils.gate() > 0 ? AppCallHelper.readInt(o) : 0;
        }
    }
}
