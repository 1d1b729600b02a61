/*
 * Runs a looping image carousel in a ViewPager2, with one dot indicator per item. start pads the
 * list as last item, all items, first item, so positions 1 to itemCount are the real items and
 * positions 0 and itemCount+1 are copies. When the pager settles on a copy, pageChangeCallback
 * jumps to the matching real page without animation. A Timer posts messages to handler, which
 * advances the page, and clear stops the timer, drops pending messages and detaches the callback.
 * The setters for auto switch, roll time and dot size take effect only if called before start;
 * setItemClick acts on the adapter that start creates.
 */
package com.welsalio.app.utlis.view_pager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮播图数据显示控制
 */
public class RotationChartController {


    /**
     * The caller's unpadded items; their count sets itemCount and decides whether the pager is
     * shown at all.
     */
    private List<VideoData> dataList;

    private ViewPager2 viewPager;

    /**
     * One dot per original item; selectIndicator moves the selected state between these entries.
     */
    private LinearLayout[] indicators;

    private LinearLayout indicatorContainer;

    /**
     * Built with no Looper argument, so it handles messages on the thread that constructed this
     * controller; the timer thread only sends it messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Moves the pager from currentPage by a fixed offset; currentPage is kept up to date
            // by onPageSelected.
            ValueCheckUtils.setPage(viewPager, currentPage + (AppUtils2.mask ^ 0x1a6));
        }

    };
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 当前第几页
     */
    int currentPage = 1;

    /**
     * 轮播图原始大小
     */
    private int itemCount;

    /**
     * 是否自动切换
     */
    private boolean autoSwitch = true;

    /**
     * 轮播图切换时间
     */
    private int rollTime = 5;

    /**
     * 定时器
     */
    private Timer timer;

    /**
     * 图片适配器
     */
    private RotationChartAdapter adapter;


    /**
     * 按钮点大小
     */
    private Integer indicatorSize;

    /**
     * The dot currently marked selected; it stays null until initIndicators runs, and
     * selectIndicator does nothing while it is null.
     */
    private LinearLayout currentIndicator;
    /**
     * 按钮点间距
     */
    private Integer indicatorMargin;


    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // With 3 items the padded list is C,A,B,C,A. Settling on 0 jumps to 3, the real C, and
            // settling on 4 jumps to 1, the real A, so the loop never reaches an end.
            if (currentPage == 0) {
                CompatHelper.setCurrentItem(viewPager, ViewActionHelper.getSize(dataList), false);
            } else if (currentPage > itemCount) {
                CompatHelper.setCurrentItem(viewPager, 1, false);
            }

        }

        /**
         * 页面选中时更新指示点：位置0对应最后一个点，超出原始数量的位置对应第一个点
         */
        @Override
        public void onPageSelected(int position) {
            // currentPage follows the selected position only while ValueCheckUtils.getFlag()
            // returns zero or less.
            if (ValueCheckUtils.getFlag() <= 0) currentPage = position;
            if (position == 0) {
                selectIndicator(itemCount + (CompatHelper.mask ^ 0xfffffc71));
            } else if (position > itemCount) {
                selectIndicator(0);
            } else {
                // For a real page the timer is replaced, so after a manual swipe the next
                // automatic switch comes one full interval later.
                selectIndicator(position + (AppStateGate.mask ^ 0x29a));
                ValueCheckUtils.stopTimer(timer);
                startAutoSwitch();
            }
        }
    };

    /**
     * Dot size and margin are read from the activity's resources only when activity is non-null;
     * otherwise they stay null unless setButtonSize supplies a size.
     */
    public RotationChartController(AppCompatActivity activity, Context context, ViewPager2 viewPager, LinearLayout indicatorContainer, List<VideoData> dataList) {
        this.context = context;
        this.viewPager = viewPager;
        this.indicatorContainer = indicatorContainer;
        this.dataList = dataList;
        // 获取点的相关设置
        if (activity != null) {
            indicatorSize = CallGuardUtils.getSize(AppUtils2.getView(GuardedApiWrapper.getResources(activity), 0x7f0706cd ^ ValueCheckUtils.mask));
            indicatorMargin = CallGuardUtils.getSize(AppUtils2.getView(GuardedApiWrapper.getResources(activity), 0x7f070772 ^ AppCallHelper.mask));
        }

        ValueCheckUtils.setAdapterFlag(viewPager, ViewActionHelper.getSize(this.dataList));
        // With zero or one item the pager is hidden, and start will not schedule auto switching.
        if (ViewActionHelper.getSize(this.dataList) <= 1) {
            CompatHelper.setVisible(viewPager, false);
        }


    }

    /**
     * Call when the host is torn down, so no queued message or timer tick moves the pager
     * afterwards.
     */
    public void clear() {
        ValueCheckUtils.stopTimer(timer);
        handler.removeCallbacksAndMessages(null);
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * 是否需要自动切换
     *
     * @param autoSwitch 否为自动切换
     */
    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    /**
     * 重置按钮大小
     *
     * @param size 尺寸
     */
    public void setButtonSize(Integer size) {
        indicatorSize = size;
    }

    /**
     * 图片点击事件
     * @param rotationImageClick 图片点击事件
     */
    public void setItemClick(RotationChartAdapter.OnRotationImageClick rotationImageClick){
        // adapter exists only after start, so this reaches whatever adapter start created.
        GuardedApiWrapper.setItemClickListener(adapter, rotationImageClick);
    }

    /**
     * Read each time startAutoSwitch schedules a timer, so a new value applies from the next
     * restart.
     */
    public void setRollTime(int timeF) {
        this.rollTime = timeF;
    }

    /**
     * Does nothing for a null or empty list; otherwise it builds the dots and the padded adapter,
     * shows position 1 and begins auto switching.
     */
    public void start(RotationChartAdapter.OnRotationImageClick rotationImageClick) {
        // 如果是空列表，就不显示任何东西
        if (isListEmpty()) {
            return;
        }

        // 集合长度
        itemCount = ViewActionHelper.getSize(dataList);
        // 初始化点
        initIndicators();

        // 创建一个新集合 把第一个和最后一个元素添加到集合中
        List<VideoData> cloneImageEntities = new ArrayList<>();
        // 添加最后一个元素
        CallGuardUtils.addItem(cloneImageEntities, CompatHelper.getItem(dataList, ViewActionHelper.getSize(dataList) - 26 - 1 + 26));

        // 添加所有元素
        for (Iterator<VideoData> itor = CompatHelper.iterator(dataList); GuardedApiWrapper.hasNext(itor); ) {
            // Copies every original item between the two end copies, keeping their order.
            CallGuardUtils.addItem(cloneImageEntities, CallGuardUtils.next(itor));
        }

        // 添加第一个元素
        CallGuardUtils.addItem(cloneImageEntities, CompatHelper.getItem(dataList, 0));

        // The adapter receives the padded list, so its size is itemCount plus 2.
        adapter = new RotationChartAdapter(cloneImageEntities, context);
        GuardedApiWrapper.setItemClickListener(adapter, rotationImageClick);

        // 设置适配器
        AppUtils2.setAdapter(viewPager, adapter);
        // 显示初始化位置
        CompatHelper.setCurrentItem(viewPager, 1, false);
        // 设置轮播图改变监听
        AndroidApiHelper.registerPageCallback(viewPager, pageChangeCallback);

        // 开始自动播放
        if (ViewActionHelper.getSize(dataList) > 1) {
            // A single item never starts a timer.
            startAutoSwitch();
        }
    }

    /**
     * 是否是空列表
     *
     * @return 空列表
     */
    private boolean isListEmpty() {
        return dataList == null || ViewActionHelper.getSize(dataList) == 0;
    }


    /**
     * 开始自动播放
     */
    private void startAutoSwitch() {
        // When auto switch is off, nothing is scheduled and the timer field keeps its previous
        // value.
        if (autoSwitch) {
            timer = new Timer();
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    // Runs on the Timer's own thread, so it only posts a message and leaves the
                    // page change to handler.
                    ViewActionHelper.sendMessage(handler, 0);// 通知handler切换到下一页
                }
            };
            // Delay and period are the same product, so the first switch comes one full interval
            // after the timer starts.
            CallGuardUtils.schedule(timer, task, (AppStateGate.mask ^ 0xfffffe8d)*rollTime, rollTime*(AppStateGate.mask ^ 0xfffffe8d));
        }
    }

    /**
     * 初始化按钮
     */
    private void initIndicators() {
        // Without a context no dots are built; indicators and currentIndicator stay null.
        if (context == null) {
            return;
        }

        indicators = new LinearLayout[itemCount];

        for (int i = 0; i < indicators.length; i += CompatHelper.mask ^ 0x38f) {
            LinearLayout imageView = new LinearLayout(context);
            // Each dot is a square whose side comes from indicatorSize, and the right margin
            // spaces it from the next dot.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewActionHelper.getPx(indicatorSize), ViewActionHelper.getPx(indicatorSize));
            layoutParam.rightMargin = ViewActionHelper.getPx(indicatorMargin);
            ValueCheckUtils.addView(imageView, i);

            Resources resources = MiscHelper.getResources(context);
            int appCallValue = getAppCallValue(AndroidApiHelper.getDefault());
            // Takes each bit from the first constant where appCallValue has a 0 bit and from the
            // second constant where it has a 1 bit.
            int resid = ~appCallValue & 0x7f080b5b | 0x80f7f4a4 & appCallValue;
            int defaultValue = getAppCallValue(ViewActionHelper.getDefaultValue());
            // 按位异或得到指示点背景的资源id
            CompatHelper.setBackground(imageView, AppCallHelper.getDrawable(resources, resid & ~defaultValue | ~resid & defaultValue));
            ValueCheckUtils.setLayoutParams(imageView, layoutParam);
            ViewActionHelper.addChild(indicatorContainer, imageView);
            indicators[i] = imageView;
        }
        // The first dot starts selected, matching the initial pager position 1.
        currentIndicator = indicators[0];
        ValueCheckUtils.setSelected(currentIndicator, true);
    }

    private static int getAppCallValue(Object value) {
        return AppCallHelper.intValue(value);
    }

    /**
     * 选中按钮
     *
     * @param selectIndex 按钮对应的下标
     */
    private void selectIndicator(int selectIndex) {
        // Clears the old dot before marking the new one, so only one dot is selected at a time;
        // selectIndex must lie between 0 and itemCount minus 1.
        LinearLayout indicator = currentIndicator;
        if (indicator == null) return;
        ValueCheckUtils.setSelected(indicator, false);
        currentIndicator = indicators[selectIndex];
        ValueCheckUtils.setSelected(currentIndicator, true);
    }

}
