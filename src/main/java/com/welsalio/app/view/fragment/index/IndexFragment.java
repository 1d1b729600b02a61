/*
 * Runs the app's home screen, which has a horizontal strip of category labels above a ViewPager2
 * of category pages. onInitView finds the views and creates the network service. The first
 * onResume loads the category list, fetches the notice and runs the version check; initContent
 * builds one page per category and keeps the label strip and the pager in step both ways. A "last
 * watched" banner is filled from the history store and cleared later by a delayed Handler message.
 * Fields and calls go through static helpers that cast an Object argument, and each helper returns
 * null, 0 or false, or does nothing, when its guard check fails.
 */
package com.welsalio.app.view.fragment.index;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.WindowFlagConfig;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.VersionUtils;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.search.SearchUiActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.app.view.dialog.VersionDialog;
import com.welsalio.app.view.fragment.index.item.IndexContentFragment;
import com.welsalio.app.view.fragment.index.item.IndexVarietyContentFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.adapter.VideoLabelAdapter;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.socket.together.fragment.RoomListFragment;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class IndexFragment extends GlobalBaseFragment {

    /**
     * Short table read only through getEncodedChars. showLastWatchLayout decodes two pieces of it,
     * at offsets 0 and 5, which form the text placed before and after the video name in the
     * banner.
     */
    private static final short[] encodedChars = {18791, 27724, -29009, 28774, 1869, 2886};

    @Override
    public int getLayoutId() {
        // The layout id is not stored as a literal. It is recovered at runtime by XOR with
        // AndroidApiHelper.XOR_KEY_A, so changing either value changes the id this returns.
        return 0x7f0e011b ^ AndroidApiHelper.XOR_KEY_A;
    }

    /**
     * Assigned as the last step of onInitView. The notice request and the version request read it
     * through getNetWorkApi, so both rely on onInitView having run first.
     */
    private NetWorkService netWorkApi;

    // 分类标签列表
    private List<IndexClassificationObj> classificationObjList = new ArrayList<>();
    // 标签fragment列表
    private List<Fragment> uiList = new ArrayList<>();
    // 标签适配器
    private VideoLabelAdapter adapter;
    /**
     * Replaced each time initContent runs, so it always wraps the uiList built in that same pass.
     */
    private ViewPgaer2ContentAdapter pageAdapter;
    /**
     * Kept so that a later initContent can unregister the previous callback before registering a
     * new one. Without it, each rebuild would add another listener to the pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    // 搜索栏
    private RelativeLayout search;
    // 标签列表
    private RecyclerView navigationTitleListView;

    /**
     * Found in onInitView as the content ViewPager2. initContent uses this field directly to
     * unregister the old page callback.
     */
    public ViewPager2 content;

    /**
     * The host activity, cast in onInitView. The notice dialog is shown on it and the version
     * dialog builder is given it.
     */
    private BaseActivity baseActivity;

    /**
     * Set to true only in onResume, right after the three start-up requests are issued.
     */
    private boolean isLoad = false;
    /**
     * Created in onInitView around the root view. Its retry listener reads it back through
     * getLoadError to hide it before requesting again.
     */
    private DataLoadError loadError;
    /**
     * The latest server version, stored only when it differs from the installed one. The version
     * dialog builder reads it back through getVersionField.
     */
    Version version;

    public IndexFragment() {
        // The fields are set by their declarations. The constructor's only step is a conditional
        // print.
        if (ViewActionHelper.checkViewFlag() <= 0) {
            Double d = Double.valueOf(MainUtils.decryptString("COzgUQUN4970fTZbaC2rBMlN"));
            System.out.println(d);
        }
    }

    /**
     * Entry point for the Handler. It delegates to clearLastWatch, which decides on its own guard
     * whether the banner is actually cleared.
     */
    static void clearLastWatchFrom(IndexFragment fragment) {
        clearLastWatch(fragment);
        if (GuardedApiWrapper.checkWrapperLevel() >= 0) {
            Float f = Float.valueOf(AppCallHelper.decryptString("8dUVnZbaikFb"));
            System.out.println(f);
        }
    }

    /**
     * Entry point for the error-retry listener. It runs requestData through callRequestData, so
     * the retry obeys the same guard as the first load.
     */
    static void requestDataFrom(IndexFragment fragment) {
        callRequestData(fragment);
        if (AppCallHelper.checkCallLevel() >= 0) {
            double decodedValue = Double.parseDouble(CompatHelper.decryptString("h7h3gpEQrmG"));
            System.out.println(decodedValue);
        }
    }

    /**
     * Used by every click handler that opens a screen. The Intent is started only when
     * CallGuardUtils.checkGuardLevel() is zero or more.
     */
    public static void startActivityFrom(Object t, Object intent) {
        if (CallGuardUtils.checkGuardLevel() >= 0) {
            ((IndexFragment) t).startActivity((Intent) intent);
        }
        if (AppUtils2.checkUtilsLevel() >= 0) {
            int r0 = Integer.parseInt(CallGuardUtils.decryptString("otO333U4oid3W5re"));
            System.out.println(r0);
        }
    }

    /**
     * The accessors below share one shape: cast the Object and read a field, or return null when
     * the guard fails. The guard direction differs between them (here above zero, while
     * getNavigationTitleListView needs zero or below), so two accessors can disagree for the same
     * guard values.
     */
    public static DataLoadError getLoadError(Object t) {
        DataLoadError r0 = null;
        if (CallGuardUtils.checkGuardLevel() > 0) {
            r0 = ((IndexFragment) t).loadError;
        }
        return r0;
    }

    public static RecyclerView getNavigationTitleListView(Object t) {
        RecyclerView r0 = null;
        if (AppStateGate.checkStateLevel() <= 0) {
            r0 = ((IndexFragment) t).navigationTitleListView;
        }
        return r0;
    }

    public static Handler getHandler(Object t) {
        Handler r0 = null;
        if (AppCallHelper.checkCallLevel() <= 0) {
            r0 = ((IndexFragment) t).handler;
        }
        return r0;
    }

    /**
     * Runs requestData only when CompatHelper.checkCompatLevel() is negative. onResume and the
     * retry path both come through here.
     */
    public static void callRequestData(Object t) {
        if (CompatHelper.checkCompatLevel() < 0) {
            ((IndexFragment) t).requestData();
        }
    }

    /**
     * Rebuilds the pages only when GuardedApiWrapper.checkWrapperLevel() is negative. It is called
     * after each data load and after a theme change.
     */
    public static void callInitContent(Object t) {
        if (GuardedApiWrapper.checkWrapperLevel() < 0) {
            ((IndexFragment) t).initContent();
        }
    }

    /**
     * Builds, but does not send, the version request for the given server id. onResume passes it
     * to enqueueWithCallback.
     */
    public static Call getVersionCall(Object t, Object serverId) {
        return AppUtils2.checkUtilsLevel() <= 0 ? ((NetWorkService) t).getVersion((String) serverId) : null;
    }

    public static VideoLabelAdapter getAdapter(Object t) {
        return AppStateGate.checkStateLevel() < 0 ? ((IndexFragment) t).adapter : null;
    }

    public static String getVideoName(Object t) {
        return AppCallHelper.checkCallLevel() <= 0 ? ((HistoryVideo) t).videoName : null;
    }

    /**
     * Clears the banner only when AndroidApiHelper.checkAndroidLevel() is above zero. This is the
     * shared path for the Handler, the play click and the clear click.
     */
    public static void clearLastWatch(Object t) {
        if (AndroidApiHelper.checkAndroidLevel() > 0) {
            ((IndexFragment) t).clearLastWatchLayout();
        }
        if (CallGuardUtils.checkGuardLevel() <= 0) {
            int r0 = Integer.parseInt(AppCallHelper.decryptString("LOncenzfkOovlWPSZLZ3E"));
            System.out.println(r0);
        }
    }

    /**
     * Gives the tab to open first. initContent opens tab 1 only when this returns exactly 1; any
     * other value, including the 0 returned when the guard fails, opens tab 0.
     */
    public static int getDefaultTabIndex() {
        return GuardedApiWrapper.checkWrapperLevel() <= 0 ? WindowFlagConfig.indexTab : 0;
    }

    /**
     * Turns a resource helper's result into an int. Callers then XOR that int with a fixed mask to
     * get the view id they look up.
     */
    public static int getIntValue(Object t) {
        return GuardedApiWrapper.checkWrapperLevel() <= 0 ? AppCallHelper.intValue(t) : 0;
    }

    public static void setAdapterIndex(Object t, int index) {
        if (AppCallHelper.checkCallLevel() <= 0) {
            ((VideoLabelAdapter) t).setIndex(index);
        }
    }

    public static Lifecycle getLifecycleOf(Object t) {
        return CompatHelper.checkCompatLevel() < 0 ? ((IndexFragment) t).getLifecycle() : null;
    }

    public static NetWorkService getNetWorkApi(Object t) {
        NetWorkService r0 = null;
        if (AppStateGate.checkStateLevel() < 0) {
            r0 = ((IndexFragment) t).netWorkApi;
        }
        return r0;
    }

    /**
     * The Retrofit Call runs asynchronously, so the callback's success or error method runs later,
     * after the calling method has returned.
     */
    public static void enqueueWithCallback(Object t, Object callback) {
        if (GuardedApiWrapper.checkWrapperLevel() <= 0) {
            ((Call) t).enqueue((Callback) callback);
        }
        if (AndroidApiHelper.checkAndroidLevel() <= 0) {
            Double d = Double.valueOf(AppStateGate.decryptString("jUwx6QuzocbAVLstenxyzCmM"));
            System.out.println(d);
        }
    }

    public static List getUiList(Object t) {
        return MainUtils.checkMainLevel() <= 0 ? ((IndexFragment) t).uiList : null;
    }

    public static FragmentManager getChildManager(Object t) {
        return MiscHelper.checkMiscLevel() <= 0 ? ((IndexFragment) t).getChildFragmentManager() : null;
    }

    public static View getRootView(Object t) {
        return AppStateGate.checkStateLevel() < 0 ? ((IndexFragment) t).root : null;
    }

    public static ThemeBuilder addTextColor(Object t, int id, int attr) {
        return AppUtils2.checkUtilsLevel() < 0 ? ((ThemeBuilder) t).addListViewChildViewTextColor(id, attr) : null;
    }

    public static BaseActivity getBaseActivity(Object t) {
        return CallGuardUtils.checkGuardLevel() > 0 ? ((IndexFragment) t).baseActivity : null;
    }

    public static ThemeBuilder addBackground(Object t, int id, int attr) {
        return MainUtils.checkMainLevel() < 0 ? ((ThemeBuilder) t).addBackgroundDrawable(id, attr) : null;
    }

    public static boolean isLoaded(Object t) {
        return MiscHelper.checkMiscLevel() <= 0 ? ((IndexFragment) t).isLoad : false;
    }

    /**
     * Formats a playback position with PlayerUtils.stringForTime. showLastWatchLayout narrows the
     * stored long progress to int before passing it here.
     */
    public static String formatTime(int time) {
        return MainUtils.checkMainLevel() <= 0 ? PlayerUtils.stringForTime(time) : null;
    }

    public static String getServerIdRef() {
        return MiscHelper.checkMiscLevel() <= 0 ? AppConfig.serverId : null;
    }

    public static Integer getTypeId(Object t) {
        return MainUtils.checkMainLevel() <= 0 ? ((IndexClassificationObj) t).type_id : null;
    }

    public static int getVideoId(Object t) {
        return MainUtils.checkMainLevel() < 0 ? ((HistoryVideo) t).videoId : 0;
    }

    public static HistoryVideo getHistoryVideo(Object t) {
        return AppUtils2.checkUtilsLevel() <= 0 ? ((HistoryDao) t).get() : null;
    }

    // 获取api
    public static NetWorkService getRetrofitService() {
        // A new service object is generated on each call. onInitView calls this once and keeps the
        // result in netWorkApi.
        return AppUtils2.checkUtilsLevel() < 0 ? NetWorkServiceFactory.generate() : null;
    }

    public static short[] getEncodedChars() {
        return CompatHelper.checkCompatLevel() < 0 ? encodedChars : null;
    }

    public static ThemeBuilder addListViewTheme(Object t, Object listView) {
        return MiscHelper.checkMiscLevel() <= 0 ? ((ThemeBuilder) t).addListView((ViewGroup) listView) : null;
    }

    public static FragmentActivity getActivityOf(Object t) {
        return MiscHelper.checkMiscLevel() <= 0 ? ((IndexFragment) t).getActivity() : null;
    }

    public static List getClassificationObjList(Object t) {
        return CallGuardUtils.checkGuardLevel() > 0 ? ((IndexFragment) t).classificationObjList : null;
    }

    public static Integer getTypePid(Object t) {
        return AppCallHelper.checkCallLevel() < 0 ? ((IndexClassificationObj) t).type_pid : null;
    }

    public static void addLabelListener(Object t, Object listener) {
        if (AppCallHelper.checkCallLevel() <= 0) {
            ((VideoLabelAdapter) t).setOnLabelClickListener((VideoLabelAdapter.OnLabelClickListener) listener);
        }
        if (MiscHelper.checkMiscLevel() >= 0) {
            Long l = Long.decode(AppUtils2.decryptString("ZaXB1A"));
            System.out.println(l);
        }
    }

    public static Context getContextOf(Object t) {
        return MainUtils.checkMainLevel() <= 0 ? ((IndexFragment) t).getContext() : null;
    }

    public static Call getNoticeCall(Object t) {
        return AppCallHelper.checkCallLevel() <= 0 ? ((NetWorkService) t).getNotice() : null;
    }

    public static long getProgress(Object t) {
        return AndroidApiHelper.checkAndroidLevel() > 0 ? ((HistoryVideo) t).progress : 0L;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the fragment. Each message it receives clears the banner, whatever its what
     * value; showLastWatchLayout sends the only one, with a delay.
     */
    Handler handler = new Handler() {
        {
            if (AppStateGate.checkStateLevel() >= 0) {
                Integer integer = Integer.valueOf(AppStateGate.decryptString("c4bgtBIHTjL16X"));
                System.out.println(integer);
            }
        }

        private void clearLastWatchOf(Object fragment) {
            if (MiscHelper.checkMiscLevel() <= 0) {
                IndexFragment.clearLastWatchFrom((IndexFragment) fragment);
            }
        }

        private IndexFragment getFragmentOf() {
            // Hands the Handler the outer fragment, or null when the guard fails.
            return GuardedApiWrapper.checkWrapperLevel() < 0 ? IndexFragment.this : null;
        }

        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored; receiving a message is the signal.
            super.handleMessage(msg);
            clearLastWatchOf(getFragmentOf());
        }
    };

    private void clearLastWatchLayout() {
        // Touches views only while getRootView returns a view, so a delayed message never looks up
        // ids in a null root.
        if (IndexFragment.getRootView(this) != null) {
            View view = IndexFragment.getRootView(this);
            int id = getIntValue(AppUtils2.lastWatchLayoutResId());
            // (~id & M) | (~M & id), where the second mask is the bitwise complement of M, equals
            // id ^ M. For example, id 0 gives 0x7f11afc3, and id 0x7f11afc3 gives 0. The same
            // pattern decodes every view id in this class.
            int id1 = ~id & 0x7f11afc3 | 0x80ee503c & id;
            // Undoes showLastWatchLayout. The visibility value comes from AppStateGate.STATE_MASK
            // by XOR, and the background is then set to null.
            MainUtils.setVisibility((LinearLayout) AppCallHelper.findView(view, id1),
                    AppStateGate.STATE_MASK ^ 0xfffffd6d);
            ViewActionHelper.setBackground((LinearLayout) AppCallHelper.findView(IndexFragment.getRootView(this), id1), null);
        }
        if (MiscHelper.checkMiscLevel() >= 0) {
            double decodedValue = Double.parseDouble(MiscHelper.decryptString("LNKfl30tBL93D7W"));
            System.out.println(decodedValue);
        }

    }

    // 初始化标签内容
    private void initContent() {
        // Emptied first so that a rebuild (after a retry or a theme change) does not append a
        // second set of pages after the old ones.
        uiList.clear();
        // Walks classificationObjList and adds exactly one page per visited entry. The loop step
        // is derived from AndroidApiHelper.XOR_KEY_A by XOR.
        for (int i = 0; i < ViewActionHelper.size(IndexFragment.getClassificationObjList(this)); i += AndroidApiHelper.XOR_KEY_A ^ 0x2ad) {
            // The page type is chosen in this order: an item type of 3 for type_id gives a variety
            // page, -1 gives the room list, and otherwise a non-zero item type for type_pid also
            // gives a variety page. For example, type_id mapping to 3 never reaches the type_pid
            // test.
            if (ViewActionHelper.getItemType(IndexFragment.getTypeId((IndexClassificationObj) CompatHelper.getItem(IndexFragment.getClassificationObjList(this),
                    i))) == 0x3) {
                CallGuardUtils.addPage(IndexFragment.getUiList(this), new IndexVarietyContentFragment((IndexClassificationObj) CompatHelper.getItem(IndexFragment.getClassificationObjList(this),
                        i)));
            } else if (ViewActionHelper.getItemType(IndexFragment.getTypeId((IndexClassificationObj) CompatHelper.getItem(IndexFragment.getClassificationObjList(this),
                    i))) == -0x1) {
                CallGuardUtils.addPage(IndexFragment.getUiList(this), new RoomListFragment(this));
            } else if (ViewActionHelper.getItemType(IndexFragment.getTypePid((IndexClassificationObj) CompatHelper.getItem(IndexFragment.getClassificationObjList(this),
                    i))) != 0x0) {
                CallGuardUtils.addPage(IndexFragment.getUiList(this), new IndexVarietyContentFragment((IndexClassificationObj) CompatHelper.getItem(IndexFragment.getClassificationObjList(this),
                        i)));
            } else {
                // The fallback when no earlier test matched: a plain content page that also
                // receives this fragment.
                CallGuardUtils.addPage(IndexFragment.getUiList(this), new IndexContentFragment((IndexClassificationObj) CompatHelper.getItem(IndexFragment.getClassificationObjList(this),
                        i), this));
            }
        }
        // Page i in uiList matches entry i of classificationObjList, and the label adapter below
        // is built on that same list. This shared ordering is what lets a label position be used
        // directly as a pager position.
        ViewPgaer2ContentAdapter contentAdapter = pageAdapter = new ViewPgaer2ContentAdapter(IndexFragment.getChildManager(this)
                , IndexFragment.getLifecycleOf(this), IndexFragment.getUiList(this));
        AppUtils2.setAdapter(GuardedApiWrapper.getContentPager(this),
                contentAdapter);
        // A label click moves the pager to the clicked position. Together with the page callback
        // below, this keeps the label strip and the pager in step in both directions.
        addLabelListener(this.adapter = new VideoLabelAdapter(IndexFragment.getContextOf(this),
                IndexFragment.getClassificationObjList(this)), new VideoLabelAdapter.OnLabelClickListener() {
            {
                if (ViewActionHelper.checkViewFlag() <= 0) {
                    String s = AppCallHelper.decryptString("44PhDPPSfQ10YICpC0T5HXRyOj");
                    System.out.println(s);
                }
            }

            private IndexFragment getFragmentOf() {
                // Hands the click listener the outer fragment, or null when the guard fails.
                return CallGuardUtils.checkGuardLevel() >= 0 ? IndexFragment.this : null;
            }

            @Override
            public void onClick(IndexClassificationObj obj, int position) {
                // Jumps the pager to the clicked label's position; obj itself is not used.
                MainUtils.setCurrentItem(GuardedApiWrapper.getContentPager(getFragmentOf()), position);
            }
        });
        // The pager jumps without animation (false), and the adapter index is set to the same tab
        // so the highlighted label matches the opening page.
        if (getDefaultTabIndex() == 1) {
            CompatHelper.setCurrentItem(GuardedApiWrapper.getContentPager(this), 1,
                    false);
            setAdapterIndex(IndexFragment.getAdapter(this), 1);
        } else {
            CompatHelper.setCurrentItem(GuardedApiWrapper.getContentPager(this), 0,
                    false);
            setAdapterIndex(IndexFragment.getAdapter(this), 0);
        }
        // Passes the label list and its adapter to GuardedApiWrapper.registerPageCallback.
        GuardedApiWrapper.registerPageCallback(IndexFragment.getNavigationTitleListView(this),
                IndexFragment.getAdapter(this));

        // Unregisters through the content field, while registration below goes through
        // getContentPager; both must refer to the same pager for the removal to work.
        if (pageChangeCallback != null) {
            content.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // The new callback is saved in pageChangeCallback as it is registered, so the next rebuild
        // can remove it.
        AndroidApiHelper.registerListener(GuardedApiWrapper.getContentPager(this),
                pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                    {
                        if (ViewActionHelper.checkViewFlag() <= 0) {
                            Long l = Long.valueOf(ViewActionHelper.decryptString("l55hYvkL"));
                            System.out.println(l);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // On a swipe, the label adapter takes the new index and is fully refreshed
                        // so the highlighted label follows the page.
                        setIndexOf(getAdapterOf(getFragmentOf()), position);
                        notifyAdapter(getAdapterOf(getFragmentOf()));
                        if (GuardedApiWrapper.checkWrapperLevel() >= 0) {
                            String s = CompatHelper.decryptString("rNMYCYDCVNe0KX7WzSJeIS");
                            System.out.println(s);
                        }
                    }

                    private IndexFragment getFragmentOf() {
                        return AppCallHelper.checkCallLevel() < 0 ? IndexFragment.this : null;
                    }

                    // Returns null when AndroidApiHelper.checkAndroidLevel() is not above zero;
                    // setIndexOf and notifyAdapter then receive null.
                    private VideoLabelAdapter getAdapterOf(Object fragment) {
                        VideoLabelAdapter labelAdapter = null;
                        if (AndroidApiHelper.checkAndroidLevel() > 0) {
                            labelAdapter = IndexFragment.getAdapter((IndexFragment) fragment);
                        }
                        return labelAdapter;
                    }

                    private void setIndexOf(Object t, int index) {
                        if (AppCallHelper.checkCallLevel() < 0) {
                            ((VideoLabelAdapter) t).setIndex(index);
                        }
                    }

                    private void notifyAdapter(Object t) {
                        if (AppStateGate.checkStateLevel() <= 0) {
                            ((VideoLabelAdapter) t).notifyDataSetChanged();
                        }
                    }
                });
        if (CallGuardUtils.checkGuardLevel() <= 0) {
            Double d = Double.valueOf(ViewActionHelper.decryptString("uB3txBFZYqvorujhfLdQ7Ps4"));
            System.out.println(d);
        }
    }

    // 数据请求
    private void requestData() {
        // The list is read from MiscHelper rather than from the network here. It is stored in the
        // field before initContent runs, because initContent reads it only through that field.
        List list = classificationObjList = MiscHelper.getClassificationList();
        // MainUtils.loadIndexData receives the pager and the number of categories before the pages
        // are rebuilt.
        MainUtils.loadIndexData(
                GuardedApiWrapper.getContentPager(this),
                ViewActionHelper.size(list));
        callInitContent(this);
    }

    @Override
    public void onInitView() {
        // Cast to BaseActivity, so the host must be a BaseActivity; a different host fails at this
        // cast.
        baseActivity = (BaseActivity) IndexFragment.getActivityOf(this);
        View rootView = IndexFragment.getRootView(this);
        int id1 = getIntValue(AndroidApiHelper.navigationResId());
        // The id is decoded as id1 ^ 0x7f11a722, the same XOR pattern used in
        // clearLastWatchLayout.
        this.navigationTitleListView = (RecyclerView) AppCallHelper.findView(rootView, ~id1 & 0x7f11a722 | 0x80ee58dd & id1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IndexFragment.getContextOf(this));
        // Orientation 0 is RecyclerView.HORIZONTAL, so the labels scroll sideways.
        AppCallHelper.setOrientation(linearLayoutManager, 0);
        AndroidApiHelper.setLayoutManager(IndexFragment.getNavigationTitleListView(this), linearLayoutManager);
        // 错误重试监听
        MainUtils.setErrorListener(loadError = new DataLoadError(IndexFragment.getRootView(this)),
                new DataLoadError.AgainLoadErrorListener() {
                    {
                        if (CompatHelper.checkCompatLevel() >= 0) {
                            String s = AndroidApiHelper.decryptString("wtkCsoCnhBwKp");
                            System.out.println(s);
                        }
                    }

                    @Override
                    public void error() {
                        // A retry first hides the error view, then runs the whole data request
                        // again.
                        AndroidApiHelper.hideError(getLoadErrorOf(getFragmentOf()));
                        requestDataOf(getFragmentOf());
                    }

                    private DataLoadError getLoadErrorOf(Object fragment) {
                        DataLoadError error = null;
                        if (MiscHelper.checkMiscLevel() <= 0) {
                            error = IndexFragment.getLoadError((IndexFragment) fragment);
                        }
                        return error;
                    }

                    // Returns the outer fragment, or null when AppUtils2.checkUtilsLevel() is
                    // above zero.
                    private IndexFragment getFragmentOf() {
                        IndexFragment fragment = null;
                        if (AppUtils2.checkUtilsLevel() <= 0) {
                            fragment = IndexFragment.this;
                        }
                        return fragment;
                    }

                    private void requestDataOf(Object fragment) {
                        if (AppUtils2.checkUtilsLevel() <= 0) {
                            IndexFragment.requestDataFrom((IndexFragment) fragment);
                        }
                    }
                }
        );
        // 下载界面
        View rootView1 = IndexFragment.getRootView(this);
        int id2 = getIntValue(MiscHelper.downloadBtnResId());
        // Download, history and search each decode their id the same way and open their own screen
        // through startActivityFrom.
        AppUtils2.setClickListener(AppCallHelper.findView(rootView1, ~id2 & 0x7f0bd8b4 | 0x80f4274b & id2),
                (View.OnClickListener) this::lambdaDownloadClick);
        // 历史纪录界面
        View rootView2 = IndexFragment.getRootView(this);
        int id3 = getIntValue(AppCallHelper.historyBtnResId());
        AppUtils2.setClickListener(AppCallHelper.findView(rootView2, ~id3 & 0x7f11aabe | 0x80ee5541 & id3),
                (View.OnClickListener) this::lambdaHistoryClick);
        // 搜索界面
        View rootView3 = IndexFragment.getRootView(this);
        int id4 = getIntValue(AndroidApiHelper.searchResId());
        AppUtils2.setClickListenerRelative(search = (RelativeLayout) AppCallHelper.findView(rootView3,
                ~id4 & 0x7f11b89f | 0x80ee4760 & id4),
                (View.OnClickListener) this::lambdaSearchClick);
        View rootView4 = IndexFragment.getRootView(this);
        int id5 = getIntValue(AndroidApiHelper.viewPagerResId());
        // The first child of a ViewPager2 is its internal RecyclerView. The instanceof check
        // guards the cast before the over-scroll mode, derived from VIEW_CONSTANT, is applied.
        View childAt = AppCallHelper.getChildAt(content = (ViewPager2) AppCallHelper.findView(rootView4,
                ~id5 & 0x7f11b80a | 0x80ee47f5 & id5), 0);
        if (childAt instanceof RecyclerView) {
            AppCallHelper.setOverScrollMode(childAt, ViewActionHelper.VIEW_CONSTANT ^ 0xffffff1e);
        }
        // 创建api
        netWorkApi = getRetrofitService();
    }

    /**
     * Fetches notices and decides whether to show the first one, using three stored values: its
     * id, a flag and an update time.
     */
    public void getNotice() {
        enqueueWithCallback(getNoticeCall(IndexFragment.getNetWorkApi(this)), new ResultCallback() {
            // Decoded in three slices, starting at offsets 0, 9 and 22, to give the three
            // preference key names that success uses.
            private final short[] encodedValues = {1015, 1014, 1005, 1008, 1018, 1020, 966, 1008, 1021, 2675, 2674,
                    2665, 2676, 2686, 2680, 2626, 2670, 2665, 2684, 2665, 2664, 2670, 2193, 2192, 2187, 2198, 2204,
                    2202, 2208, 2204, 2195, 2192, 2188, 2202, 2208, 2187, 2198, 2194, 2202};

            {
                if (CompatHelper.checkCompatLevel() >= 0) {
                    Long l = Long.decode(MiscHelper.decryptString("grcUphLt7hLzZxqqbrM"));
                    System.out.println(l);
                }
            }

            // Returns the fragment's BaseActivity only when AppStateGate.checkStateLevel() is
            // negative; otherwise null.
            private BaseActivity getBaseActivityOf(Object fragment) {
                return AppStateGate.checkStateLevel() < 0 ? IndexFragment.getBaseActivity((IndexFragment) fragment) : null;
            }

            private long getUpdateTime(Object notice) {
                return CompatHelper.checkCompatLevel() <= 0 ? ((Notice) notice).update_time : 0L;
            }

            private Context getContextOf(Object fragment) {
                return AppCallHelper.checkCallLevel() < 0 ? ((IndexFragment) fragment).getContext() : null;
            }

            private void successList(Object data) {
                if (MainUtils.checkMainLevel() <= 0) {
                    success((List) data);
                }
            }

            private IndexFragment getFragmentRef() {
                return MiscHelper.checkMiscLevel() < 0 ? IndexFragment.this : null;
            }

            private int getNoticeId(Object notice) {
                return AppStateGate.checkStateLevel() <= 0 ? ((Notice) notice).id : 0;
            }

            private short[] getNoticeChars() {
                return CallGuardUtils.checkGuardLevel() > 0 ? encodedValues : null;
            }

            private void showNotice(Object activity, Object notice) {
                if (MiscHelper.checkMiscLevel() <= 0) {
                    ((BaseActivity) activity).showNoticeDialog((Notice) notice);
                }
            }

            private int getEject(Object notice) {
                return AppUtils2.checkUtilsLevel() < 0 ? ((Notice) notice).eject : 0;
            }

            // A failed notice request shows nothing and leaves the stored values unchanged.
            @Override
            public void error(String errorMsg) {
                if (ViewActionHelper.checkViewFlag() <= 0) {
                    Float f = Float.valueOf(AndroidApiHelper.decryptString("00wqI5"));
                    System.out.println(f);
                }
            }

            @Override
            public void success(Object data) {
                successList((List) data);
            }

            public void success(List<Notice> list) {
                // A null or empty list does nothing. Only the notice at index 0 is considered.
                if (list != null && ViewActionHelper.size(list) != 0) {
                    Notice notice = (Notice) CompatHelper.getItem(list, 0);
                    int key = CompatHelper.XOR_KEY_D;
                    Context context = getContextOf(getFragmentRef());
                    String firstKey = CompatHelper.decodeChars(getNoticeChars(), 0,
                            AppStateGate.STATE_MASK ^ 0xfffffd6c, 921);
                    // Reads the stored notice id. Its default value is derived by XOR from
                    // CompatHelper.XOR_KEY_D.
                    int savedId = CallGuardUtils.getInt(firstKey, key ^ 0x66, context);
                    int noticeId = getNoticeId(notice);
                    String secondKey = AndroidApiHelper.decodeChars(getNoticeChars(), 9,
                            GuardedApiWrapper.XOR_KEY_A ^ 0xc6, 2589);
                    // A new id resets the flag to false and stores the new id, and the notice is
                    // shown only when eject is 1. For example, stored id 5 and notice id 6 with
                    // eject 0 updates storage but shows nothing.
                    if (savedId != noticeId) {
                        AndroidApiHelper.putBoolean(secondKey, false, getContextOf(getFragmentRef()));
                        GuardedApiWrapper.putInt(firstKey, getNoticeId(notice), getContextOf(getFragmentRef()));
                        if (getEject(notice) == 1) {
                            showNotice(getBaseActivityOf(getFragmentRef()), notice);
                        }
                    } else {
                        boolean flag = AndroidApiHelper.getBoolean(secondKey, false, getContextOf(getFragmentRef()));
                        long base = MainUtils.XOR_KEY_B;
                        Context context1 = getContextOf(getFragmentRef());
                        String thirdKey = MainUtils.decodeChars(getNoticeChars(), 22,
                                MainUtils.XOR_KEY_B ^ 0x2af, 2303);
                        // For the same id, the stored update time is read, with its default
                        // derived from MainUtils.XOR_KEY_B.
                        long savedTime = AndroidApiHelper.getLong(thirdKey, base ^ 0x2beL, context1);
                        // When the flag is false, a notice with eject 1 is shown again on every
                        // fetch.
                        if (!flag) {
                            if (getEject(notice) == 1) {
                                showNotice(getBaseActivityOf(getFragmentRef()), notice);
                            }
                        } else if (getUpdateTime(notice) > savedTime) {
                            AndroidApiHelper.putBoolean(secondKey, false, getContextOf(getFragmentRef()));
                            GuardedApiWrapper.putInt(firstKey, getNoticeId(notice), getContextOf(getFragmentRef()));
                            MainUtils.putLong(thirdKey, getUpdateTime(notice), getContextOf(getFragmentRef()));
                            showNotice(getBaseActivityOf(getFragmentRef()), notice);
                        }
                    }
                }
                if (GuardedApiWrapper.checkWrapperLevel() >= 0) {
                    Integer integer = Integer.valueOf(ViewActionHelper.decryptString("wVw"));
                    System.out.println(integer);
                }
            }
        });
    }

    /**
     * Opens DownLoadActivity.
     */
    // The banner's own listener: taking the tap is all it does.
    public static void _lambda$showLastWatchLayout$0(View view) {
    }

    /**
     * Opens the download screen from the download button bound in onInitView.
     */
    public void lambdaDownloadClick(View v2) {
        IndexFragment.startActivityFrom(this, new Intent(IndexFragment.getContextOf(this), DownLoadActivity.class));
        if (AppStateGate.checkStateLevel() >= 0) {
            Integer i = Integer.decode(GuardedApiWrapper.decryptString("a4KCatX9adpQAZ5fEkDpzXlzNPZZu"));
            System.out.println(i);
        }

    }

    /**
     * Opens the text history screen from the history button.
     */
    public void lambdaHistoryClick(View v4) {
        startActivityFrom(this, new Intent(IndexFragment.getContextOf(this), TextHistoryRecordActivity.class));
        if (AndroidApiHelper.checkAndroidLevel() <= 0) {
            Long l = Long.valueOf(CallGuardUtils.decryptString("XS6oLNJwJZc9y1XpoLps"));
            System.out.println(l);
        }
    }

    /**
     * Opens the search screen from the search bar.
     */
    public void lambdaSearchClick(View v5) {
        startActivityFrom(this, new Intent(IndexFragment.getContextOf(this), SearchUiActivity.class));
        if (ViewActionHelper.checkViewFlag() <= 0) {
            Double d = Double.valueOf(ViewActionHelper.decryptString("NTpdPasyDt1rqjvEyAwlqJN"));
            System.out.println(d);
        }
    }

    public void lambdaPlayVideoClick(HistoryVideo lastHistoryVideo, View v) {
        // The video id is set before PlayVideoActivity starts, so the player can read it; then the
        // banner is cleared so it does not remain after returning.
        CallGuardUtils.setCurrentVideoId(IndexFragment.getVideoId(lastHistoryVideo));
        IndexFragment.startActivityFrom(this, new Intent(IndexFragment.getContextOf(this), PlayVideoActivity.class));
        clearLastWatch(this);
        if (CallGuardUtils.checkGuardLevel() <= 0) {
            double decodedValue = Double.parseDouble(MainUtils.decryptString("HvFw8M80BkeM2cKydPR6K"));
            System.out.println(decodedValue);
        }
    }

    /**
     * The clear button removes the banner at once, without waiting for the delayed Handler
     * message.
     */
    public void lambdaClearClick(View v) {
        clearLastWatch(this);
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        // Registers the top background drawable attribute for a view whose id is derived by XOR
        // with MainUtils.XOR_KEY_B.
        addBackground(builder,
                0x7f0b07df ^ MainUtils.XOR_KEY_B,
                com.hjmore.wallpaper.R.attr.index_top_background_drawable
        );
        // The label strip is themed as a list view, so its rows are recoloured on a theme change.
        addListViewTheme(builder, getNavigationTitleListView(this));
        // Both the view id and the attribute id are derived by XOR with a key.
        addTextColor(builder,
                0x7f0b0550 ^ GuardedApiWrapper.XOR_KEY_A,
                0x7f0400b7 ^ CompatHelper.XOR_KEY_D);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad makes the data load, the notice and the version check run once per fragment
        // instance, not on every resume. It is set right after enqueueing, so a failed request is
        // not retried on a later resume.
        if (!isLoaded(this)) {
            // The data load runs synchronously through callRequestData. The notice fetch and the
            // version request below complete later on their callbacks.
            callRequestData(this);
            AppUtils2.fetchNotice(this);
            enqueueWithCallback(getVersionCall(IndexFragment.getNetWorkApi(this), getServerIdRef()),
                    new ResultCallback() {
                        private final short[] encodedValues = {1519, 1520, 1518, 1520, 1512};

                        {
                            if (CompatHelper.checkCompatLevel() >= 0) {
                                Double decodedValue = Double.valueOf(MainUtils.decryptString("yk6PN"));
                                System.out.println(decodedValue);
                            }
                        }

                        @Override
                        public void error(String errorMsg) {
                        }

                        @Override
                        public void success(Object data0) {
                            // Casts the data to Version and passes it to the typed success through
                            // successVersion.
                            successVersion((Version) data0);
                            if (ViewActionHelper.checkViewFlag() <= 0) {
                                int value = Integer.parseInt(CallGuardUtils.decryptString("EvmJmT6KhBUo"));
                                System.out.println(value);
                            }
                        }

                        public void success(Version version) {
                            // The app's own version offers nothing; any other is kept on the
                            // fragment and offered, a forced one without cancel.
                            if (version == null || isSameVersion(version, new Version(AppUtils2.versionName(getContextOf(getFragmentRef()))))) {
                                return;
                            }
                            // Stored on the fragment first, because the builder below reads the
                            // version back from this field.
                            getFragmentRef().version = version;
                            VersionDialog dialog = buildDialog(setVersion(new VersionDialog.Builder(getBaseActivityRef(getFragmentRef())), getVersionField(getFragmentRef())));
                            // The argument is false only when force_update is exactly 1. For
                            // example, force_update 1 passes false, while 0 or 2 passes true.
                            setCanceled(dialog, getForceUpdate(getVersionField(getFragmentRef())) != 1);
                            showDialog(dialog);
                        }

                        private String getOriginPackage(Object t) {
                            String originPackage = null;
                            if (MainUtils.checkMainLevel() < 0) {
                                originPackage = ((Version) t).origin_package;
                            }
                            return originPackage;
                        }

                        private boolean isSameVersion(Object t, Object version1) {
                            boolean same = false;
                            if (AndroidApiHelper.checkAndroidLevel() > 0) {
                                // The result of VersionUtils.isVersion counts only when
                                // AndroidApiHelper.checkAndroidLevel() is above zero; otherwise
                                // the versions are never treated as the same.
                                same = VersionUtils.isVersion((Version) t, (Version) version1);
                            }
                            return same;
                        }

                        private VersionDialog buildDialog(Object t) {
                            VersionDialog dialog = null;
                            if (AppStateGate.checkStateLevel() < 0) {
                                dialog = ((VersionDialog.Builder) t).build();
                            }
                            return dialog;
                        }

                        private int getForceUpdate(Object t) {
                            int forceUpdate = 0;
                            if (AppUtils2.checkUtilsLevel() < 0) {
                                forceUpdate = ((Version) t).force_update;
                            }
                            return forceUpdate;
                        }

                        private short[] getVersionChars() {
                            short[] chars = null;
                            if (MainUtils.checkMainLevel() <= 0) {
                                chars = encodedValues;
                            }
                            return chars;
                        }

                        private IndexFragment getFragmentRef() {
                            IndexFragment fragment = null;
                            if (AppCallHelper.checkCallLevel() <= 0) {
                                fragment = IndexFragment.this;
                            }
                            return fragment;
                        }

                        private Version getVersionField(Object t) {
                            Version current = null;
                            if (AppStateGate.checkStateLevel() < 0) {
                                current = ((IndexFragment) t).version;
                            }
                            return current;
                        }

                        private Context getContextOf(Object t) {
                            Context context = null;
                            if (CallGuardUtils.checkGuardLevel() >= 0) {
                                context = ((IndexFragment) t).getContext();
                            }
                            return context;
                        }

                        private void successVersion(Object data) {
                            if (MainUtils.checkMainLevel() <= 0) {
                                success((Version) data);
                            }
                        }

                        private VersionDialog.Builder setVersion(Object t, Object version) {
                            VersionDialog.Builder builder = null;
                            if (AppStateGate.checkStateLevel() < 0) {
                                builder = ((VersionDialog.Builder) t).setVersion((Version) version);
                            }
                            return builder;
                        }

                        private void setCanceled(Object t, boolean isForceUpdate) {
                            if (CompatHelper.checkCompatLevel() <= 0) {
                                ((VersionDialog) t).setCanceled(isForceUpdate);
                            }
                        }

                        private void showDialog(Object t) {
                            if (AndroidApiHelper.checkAndroidLevel() >= 0) {
                                ((VersionDialog) t).show();
                            }
                        }

                        private BaseActivity getBaseActivityRef(Object t) {
                            BaseActivity activity = null;
                            if (MiscHelper.checkMiscLevel() <= 0) {
                                activity = IndexFragment.getBaseActivity((IndexFragment) t);
                            }
                            return activity;
                        }

                        private boolean isStateSaved(Object t) {
                            boolean saved = false;
                            if (CallGuardUtils.checkGuardLevel() >= 0) {
                                saved = ((VersionDialog) t).isStateSaved();
                            }
                            return saved;
                        }
                    });
            // Set after the requests are issued rather than when they succeed, which is why a
            // failed load is not retried on a later resume.
            isLoad = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops the pending banner-clear message before destruction, so the Handler does not act
        // on a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onThemeChange() {
        // Refreshes the existing pages, then rebuilds the pager and label adapter so they pick up
        // the new theme.
        AndroidApiHelper.refreshList(IndexFragment.getUiList(this));
        callInitContent(this);
        if (AppCallHelper.checkCallLevel() >= 0) {
            Integer integer = Integer.decode(
                    CompatHelper.decryptString("FnWBIIj7nAXlWPw"));
            System.out.println(integer);
        }
    }

    public void setSlideEnable(boolean enable) {
        // Passes the flag to CompatHelper.setSlideEnable for the content pager.
        CompatHelper.setSlideEnable(GuardedApiWrapper.getContentPager(this), enable);
    }

    public void showLastWatchLayout() {
        // 判断是否有播放记录
        HistoryVideo lastHistoryVideo = getHistoryVideo(MiscHelper.getHistoryDao(IndexFragment.getContextOf(this)));
        // With no history entry, nothing is shown and no clear message is scheduled.
        if (lastHistoryVideo != null) {
            if (IndexFragment.getRootView(this) != null) {
                View rootView = IndexFragment.getRootView(this);
                int id1 = getIntValue(GuardedApiWrapper.lastWatchResId());
                int id2 = ~id1 & 0x7f11be9c | 0x80ee4163 & id1;
                // Visibility 0 is View.VISIBLE. The banner gets a background here, and
                // clearLastWatchLayout later removes it.
                MainUtils.setVisibility((LinearLayout) AppCallHelper.findView(rootView, id2),
                        0);
                ViewActionHelper.setBackground((LinearLayout) AppCallHelper.findView(IndexFragment.getRootView(this), id2),
                        MainUtils.lastWatchBackground());
                View rootView2 = IndexFragment.getRootView(this);
                int id3 = getIntValue(GuardedApiWrapper.lastWatchTitleResId());
                int id4 = ~id3 & 0x7f0b19a1 | 0x80f4e65e & id3;
                int id5 = getIntValue(MiscHelper.lastWatchTitle2ResId());
                // The id is id4 ^ id5; the expression (a & ~b) | (~a & b) is a bitwise XOR of the
                // two decoded values.
                TextView textView = (TextView) AppCallHelper.findView(rootView2, id4 & ~id5 | ~id4 & id5);
                StringBuilder sb = new StringBuilder();
                // The banner text is the decoded prefix, the video name, the decoded suffix and
                // the formatted progress, joined in that order.
                AppCallHelper.appendText(sb,
                        AppCallHelper.decodeChars(getEncodedChars(), 0, CompatHelper.XOR_KEY_D ^ 0x38b, 1901));
                AppCallHelper.appendText(sb, getVideoName(lastHistoryVideo));
                AppCallHelper.appendText(sb, CompatHelper.decodeChars(getEncodedChars(), 5, 1, 2918));
                AppCallHelper.appendText(sb, formatTime((int) getProgress(lastHistoryVideo)));
                ViewActionHelper.setText(textView, MiscHelper.buildString(sb));
                // 跳转观看
                View rootView3 = IndexFragment.getRootView(this);
                int id7 = getIntValue(MainUtils.lastWatchTimeResId());
                int id8 = ~id7 & 0x7f0b6732 | 0x80f498cd & id7;
                int id9 = getIntValue(AndroidApiHelper.lastWatchTimeTextResId());
                // The text view captures this history entry, so tapping it plays that video, even
                // if the history changes later.
                CallGuardUtils.setClickListener((TextView) AppCallHelper.findView(rootView3, id8 & ~id9 | ~id8 & id9),
                        (View.OnClickListener) v3 -> lambdaPlayVideoClick(lastHistoryVideo, v3));
                // 清除按钮
                View rootView4 = IndexFragment.getRootView(this);
                int id11 = getIntValue(CallGuardUtils.clearButtonResId());
                AppUtils2.setClickListener(AppCallHelper.findView(rootView4, ~id11 & 0x7f11c7e1 | 0x80ee381e & id11),
                        (View.OnClickListener) this::lambdaClearClick);
            }
            // Schedules message 0 after a delay derived from AndroidApiHelper.XOR_KEY_A. When it
            // arrives, the Handler clears the banner. It is sent even when the root view is null.
            CallGuardUtils.sendEmptyMessageDelayed(getHandler(this), 0, AndroidApiHelper.XOR_KEY_A ^ 0x1124L);
        }
    }
}
