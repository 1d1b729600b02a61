/*
 * Runs the details panel under the player of the hosting PlayVideoActivity: it fills in the title,
 * score and recommendations, and decides which play source, episode and parse line the activity
 * plays. onInitView finds the views and builds a Retrofit parse service, then runs click, config
 * and init in that order; init takes any 4K source out of the list, restores the source and
 * episode from watch history and calls playPosition. playPosition leads to requestVideo, which
 * after requestPrepare plays a downloaded file, sends the episode URL through the current parse
 * line (through an AuthorizeHandler or a local transition where needed), or sniffs it in a page
 * container. Parse and sniff replies go through isAllow against the selection indexes and source
 * id before they act, and a failure calls switchAnalysis, which tries the next parse line and then
 * the next source through switchSource. The lock and sourceLock flags keep the normal path apart
 * from the 4K path held by a SinglePlaySourceHandler.
 */
package com.welsalio.app.view.fragment.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dormelor.sdk.library.CollectionItem;
import com.dormelor.sdk.library.DetailPanel;
import com.dormelor.sdk.library.DownloadDetailPanel;
import com.dormelor.sdk.library.DownloadFileUtils;
import com.dormelor.sdk.library.EncryptionInterceptor;
import com.dormelor.sdk.library.GsonProvider;
import com.dormelor.sdk.library.GuideConfig;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.TimeFormatUtils;
import com.dormelor.sdk.library.WindowFlagConfig;
import com.google.common.reflect.TypeToken;
import com.hjmore.wallpaper.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.ad.AdError;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.app.api.interfaces.DataTransition;
import com.welsalio.app.api.pojo.DanmakuSourceItem;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.api.pojo.transition.BaseTransition;
import com.welsalio.app.api.pojo.transition.IQIYITransition;
import com.welsalio.app.api.pojo.transition.MangoTransition;
import com.welsalio.app.api.pojo.transition.TencentTransition;
import com.welsalio.app.api.pojo.transition.YouKuTransition;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.enumeration.GuideIconType;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.often.ShareHelper;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.user.CollectionDao;
import com.welsalio.app.utlis.user.GuideShowcase;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.video.authorize.AuthorizeHandler;
import com.welsalio.app.video.authorize.AuthorizeHandlerFactory;
import com.welsalio.app.view.activity.video.PlayVideoActivity;
import com.welsalio.app.view.ad.adapter.video.PlaySourceAdapter;
import com.welsalio.app.view.ad.adapter.video.RecommendAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDetailsAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.BaseDownLoadDetailsAdapter;
import com.welsalio.app.view.ad.adapter.video.collection.VideoCollectionAdapter;
import com.welsalio.app.view.dialog.DialogUtils;
import com.welsalio.app.view.fragment.video.single.SinglePlaySourceHandler;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.app.web.SkipWebActivity;
import com.welsalio.global.colorful.ThemeBuilder;
import com.welsalio.global.files.LocalFileUtils;
import com.welsalio.player.components.app_videoview.VideoDebugInfo;
import com.welsalio.player.steal.WebStealHandler;
import com.welsalio.videoplayer.player.PlayerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import es.dmoral.toasty.Toasty;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailsFragment extends GlobalBaseFragment {
    /**
     * Titles and texts for the guide shown once over the route button and the refresh button at
     * the end of onInitView.
     */
    private static final String ANALYSIS_TIPS = "视频出现问题、画面不一致、视频时长问题等，可以点击此按钮刷新视频";
    private static final String ANALYSIS_TITLE = "视频刷新按钮";
    private static final String ROUTE_TIPS = "资源出现问题的话，手动切换到不同的平台，可能会解决问题";
    private static final String ROUTE_TITLE = "路线切换按钮";
    /**
     * Video whose details are shown; onInitView does nothing when it or its vod_play_url list is
     * null or empty, and intercept4K, nextUpdateSource and sortSource reorder or shrink that list
     * in place.
     */
    public VideoInformation data;
    public PlayVideoActivity activity;
    public RecyclerView videoCollectionList;
    public DetailPanel dialogObj;
    public VideoCollectionAdapter videoCollectionAdapter;
    public DownloadDetailPanel downLoadAnthologyDialogObj;
    /**
     * True while the 4K source is the one playing; it changes only in updateSourceBackground and
     * routes requestVideo, playPosition, switchAnalysis and getSource to the 4K path.
     */
    public boolean isSource4K;
    /**
     * True while the current episode plays from a downloaded file; playVideo then logs no parse
     * success and the refresh button refuses to act.
     */
    public boolean localURL = false;
    /**
     * Set back to true every time requestPrepare passes its mobile-network check.
     */
    public boolean isRequestDanmaku = true;
    /**
     * Source flagged res_4k that intercept4K took out of vod_play_url; stays null when no source
     * has the flag.
     */
    public PlaySources source_4k;
    /**
     * Log of parse outcomes as ParseStatus entries: 200 with the resolved address on success, 500
     * with the requested URL on failure.
     */
    public List<ParseStatus> parseSuccessList;
    /**
     * Index of the chosen source in vod_play_url, of the episode, and of the parse line in
     * currentSources.parse; with the source id these three make the key isAllow compares.
     */
    public int selectSourceIndex = 0;
    public int selectCollectionIndex = 0;
    public int selectAnalysisIndex = 0;
    /**
     * Text log of the parse flow, one line per addFlowMsg; cleared when requestPrepare meets a new
     * episode, and copied, shared or cleared from the debug panel.
     */
    public StringBuilder flowBuilder;
    /**
     * Set by switchSource once no source can play the episode; while set, switchAnalysis and
     * switchSource return at once, and only requestPrepare clears it.
     */
    public volatile boolean lock = false;
    /**
     * True on the normal source path, false on the 4K path; playVideo acts only when the caller's
     * lock argument equals it, so a late reply from the other path is ignored.
     */
    public volatile boolean sourceLock = false;
    /**
     * Set by the refresh button so the next playVideo resumes from lastTameVideoProgress.
     */
    public boolean manualCut = false;
    /**
     * Progress to resume from: loaded from history, kept by the refresh button, and set to 0 on an
     * episode change or when a recommended video opens.
     */
    public long lastTameVideoProgress;
    private TextView sourceName, videoName, videoScore, introduceVideoName, videoReleaseTime, videoStatus, videoDirector, videoActor, videoBlurb, introduceVideoScoreText;
    /**
     * Rate limit for the refresh button: refreshCount counts presses and refreshLoad marks that
     * the five-second reset message is pending.
     */
    private int refreshCount = 0;
    private boolean refreshLoad = false;
    private ImageView sourceIcon, sourceSelectIcon;
    /**
     * True while the route list is open.
     */
    public boolean isChanRoute = false;
    /**
     * Tracks whether the option bar is shown so repeated scroll events do not restart its
     * animations.
     */
    private boolean optionLayoutShow = true;
    /**
     * Plays the 4K source; created only when intercept4K finds one, and null otherwise.
     */
    private SinglePlaySourceHandler singlePlaySourceHandler;
    /**
     * Watch record for this video, read once in initTrySource.
     */
    private HistoryVideo historyVideo;
    /**
     * Retrofit instance and parse service built in onInitView with their own client.
     */
    private Retrofit analysisCreateObj;
    public AnalysisNetWorkService analysisNetWorkService;
    private RecyclerView routeContent, recommendList;
    private NestedScrollView scrollView;
    /**
     * currentSources is the normal source in use; maxSources is the source with the most episodes,
     * found by maxSources().
     */
    private PlaySources currentSources, maxSources;
    private LinearLayout routeLayout, optionLayout, switchAnalysisButton;
    private PlaySourceAdapter playSourceAdapter;
    private RecommendAdapter recommendAdapter;
    private FunctionBar notData;
    /**
     * Mirrors whether this video is in the favourites store; set from CollectionDao in init and
     * flipped by the favourite button.
     */
    private boolean isCollection = false;
    /**
     * Set whenever a source is applied or the user picks 4K or normal routes, and cleared when a
     * recommended video is opened.
     */
    public boolean updateSource = false;
    private String videoUrl;
    private SimpleRatingBar introduceVideoScore;
    private FrameLayout notBeanContainer, adLayout, debugInfoView;
    private TextView debugView;
    /**
     * Created without a looper argument, so it runs on the looper of the thread that builds the
     * fragment; its single delayed message ends the refresh-button window.
     */
    private Handler refresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshCount = 0;
            refreshLoad = false;
        }
    };
    /**
     * Local transition chosen per reply of type HTTP; it also holds the picture quality index the
     * user picked.
     */
    private BaseTransition dataTransition;
    /**
     * Picture quality options from the last successful transition; cleared before each new
     * HTTP-type reply is handled.
     */
    private List<PictureQualityProperties> pictureQualityPropertiesList = new ArrayList<>();
    /**
     * Quality value appended as the defn parameter for sources with picture_quality 1; cleared on
     * every source change so the new source starts from its default.
     */
    private String defn = "";

    /**
     * Leaves data null, so onInitView returns before setting up any views or playback.
     */
    public DetailsFragment() {

    }

    public DetailsFragment(VideoInformation data) {
        this.data = data;
    }

    /**
     * Wires the click listeners; it reads fields of dialogObj, downLoadAnthologyDialogObj and
     * playSourceAdapter directly, so onInitView must create them first.
     */
    private void click() {
        playSourceAdapter.setItemClick(new PlaySourceAdapter.RouteItemClick() {
            @Override
            public void click(int position, PlaySources sources) {
                // A source can have fewer episodes than the selected one; e.g. episode index 12
                // against a source of 10 episodes gives 12 > 9, so the switch is refused and the
                // list closes.
                int maxSize = sources.data.size();
                activity.isPlay = false;

                // 处理可能没有该集的情况
                if (selectCollectionIndex > maxSize - 1) {
                    ToastUtils.showShort(getContext(), "当前选中的播放源并没有该集");
                    isChanRoute = false;
                    sourceSelectIcon.setSelected(isChanRoute);
                    clearRouteLayout();
                    return;
                }
                updateSource(position, sources);

                // The quality choice belonged to the old source, so both the defn value and the
                // transition's index go back to the default.
                defn = "";
                if (dataTransition != null) {
                    dataTransition.setPictureSelectIndex(0);
                }

                // Moves the chosen source to the front of vod_play_url before the episode plays,
                // so selectSourceIndex becomes 0 for the request.
                nextUpdateSource();
                playPosition(selectCollectionIndex);

                isChanRoute = false;
                sourceSelectIcon.setSelected(isChanRoute);
                clearRouteLayout();
            }
        });

        // 防止点击穿透
        root.findViewById(R.id.option_parent_layout).setOnClickListener(view -> {
        });

        root.findViewById(R.id.add_skip).setOnClickListener(view -> {
            activity.showSkip();
        });
        root.findViewById(R.id.tv_button).setOnClickListener(view -> {
            activity.showScreen();
        });

        // The watch-together button shows only when WindowFlagConfig.togetherSwitch equals 1.
        if (WindowFlagConfig.togetherSwitch == 1) {
            root.findViewById(R.id.together_button).setVisibility(View.VISIBLE);
            root.findViewById(R.id.together_button).setOnClickListener(view -> {
                activity.showTogether();
            });
        } else {
            root.findViewById(R.id.together_button).setVisibility(View.GONE);
        }


        // Flips sortReversed, swaps the button label and arrow to match, and gives the new order
        // to the episode adapter before a full redraw.
        dialogObj.sortButton.setOnClickListener(view -> {
            if (!dialogObj.sortReversed) {
                dialogObj.sortButton.setText("正序");
                Drawable dw = getContext().getDrawable(R.drawable.up_arrow);
                dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                dialogObj.sortButton.setCompoundDrawables(null, null, dw, null);
                dialogObj.sortReversed = true;
            } else {
                dialogObj.sortButton.setText("倒序");
                Drawable dw = getContext().getDrawable(R.drawable.day_down_arrow);
                dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                dialogObj.sortButton.setCompoundDrawables(null, null, dw, null);
                dialogObj.sortReversed = false;
            }
            dialogObj.detailsAdapter.setSort(dialogObj.sortReversed);
            dialogObj.detailsAdapter.notifyDataSetChanged();
        });

        // The download panel keeps its order inside its adapter, so the flag is read from isSort
        // and flipped there.
        downLoadAnthologyDialogObj.sortButton.setOnClickListener(view -> {
            if (!downLoadAnthologyDialogObj.downloadAdapter.isSort()) {
                downLoadAnthologyDialogObj.sortButton.setText("正序");
                downLoadAnthologyDialogObj.downloadAdapter.setSort(true);
            } else {
                downLoadAnthologyDialogObj.sortButton.setText("倒序");
                downLoadAnthologyDialogObj.downloadAdapter.setSort(false);
            }
        });

        // multiSelect is read before anything changes and flipped at the end, so each press
        // toggles the mode; entering it shows a confirm button, leaving it hides that button and
        // cancels the picks.
        root.findViewById(R.id.multi_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean multiSelect = downLoadAnthologyDialogObj.downloadAdapter.isMultiSelect();
                if (!multiSelect) {
                    ((TextView) root.findViewById(R.id.multi_select)).setText("取消多选");
                    root.findViewById(R.id.confirm_download).setVisibility(View.VISIBLE);
                    root.findViewById(R.id.confirm_download).setOnClickListener(view1 -> {
                        // Confirm starts the batch download behind the adapter's loading
                        // indicator, then puts the button, label and adapter back into
                        // single-select state itself.
                        downLoadAnthologyDialogObj.downloadAdapter.baseLoading.show();
                        downLoadAnthologyDialogObj.downloadAdapter.multiSelectDownload();
                        downLoadAnthologyDialogObj.downloadAdapter.setMultiSelect(false);
                        ((TextView) root.findViewById(R.id.multi_select)).setText("多选下载");
                        root.findViewById(R.id.confirm_download).setVisibility(View.GONE);
                        root.findViewById(R.id.confirm_download).setOnClickListener(null);
                        downLoadAnthologyDialogObj.downloadAdapter.cancelMultiSelectDownload();
                    });
                } else {
                    ((TextView) root.findViewById(R.id.multi_select)).setText("多选下载");
                    root.findViewById(R.id.confirm_download).setVisibility(View.GONE);
                    root.findViewById(R.id.confirm_download).setOnClickListener(null);
                    downLoadAnthologyDialogObj.downloadAdapter.cancelMultiSelectDownload();
                }
                downLoadAnthologyDialogObj.downloadAdapter.setMultiSelect(!multiSelect);
            }
        });

        root.findViewById(R.id.clear_anthology).setOnClickListener(view -> {
            dialogObj.clearAnthology();
        });
        // Opens the full episode panel at the current episode, passing both type ids along.
        dialogObj.catAllButton.setOnClickListener(view -> {
            dialogObj.showAnthology(selectCollectionIndex, data.type_id, data.type_id_1);
        });
        root.findViewById(R.id.clear_introduce).setOnClickListener(view -> {
            dialogObj.clearIntroduce();
        });
        dialogObj.introduceButton.setOnClickListener(view -> {
            dialogObj.showIntroduce();
        });
        root.findViewById(R.id.share).setOnClickListener(view -> {
            activity.shareShow();
        });
        // Favourites are refused until activity.isDownLoad is true, the same flag the download
        // button checks and playVideo clears for each new address.
        root.findViewById(R.id.collection).setOnClickListener(view -> {
            if (!activity.isDownLoad) {
                ToastUtils.showShort(getContext(), "等待该视频加载完后重试");
                return;
            }
            CollectionDao manager = CollectionDao.getInstance(getContext());
            if (!isCollection) {
                if (data == null) {
                    return;
                }

                isCollection = true;
                ((ImageView) root.findViewById(R.id.collection_icon)).setSelected(true);
                // The saved item carries activity.collection, the episode label that
                // requestPrepare sets for the episode being played.
                CollectionItem item = new CollectionItem(data.type_id, data.type_id_1, data.vod_id, data.type_name, data.vod_area, data.vod_remarks, data.vod_name, data.vod_pic, activity.collection);
                manager.addCollection(item);
                ToastUtils.showShort(getContext(), "您收藏了此视频，可以在我的收藏中找到它");
            } else {
                isCollection = false;
                ((ImageView) root.findViewById(R.id.collection_icon)).setSelected(false);
                manager.delete(data.vod_id);
                ToastUtils.showShort(getContext(), "取消成功");
            }
        });

        root.findViewById(R.id.feedback).setOnClickListener(view -> {
            activity.showFeedbackWindow();
        });


        root.findViewById(R.id.download).setOnClickListener(view -> {
            if (activity.isDownLoad) {
                // Download goes by the playing source: getSource returns the 4K source in 4K mode,
                // and only a source with is_download 1 opens the download panel.
                int is_download = getSource().is_download;
                if (is_download == 1) {
                    downLoadAnthologyDialogObj.showAnthology(selectCollectionIndex, data.type_id, data.type_id_1);
                } else {
                    Toasty.warning(getContext(), "当前线路不支持下载视频").show();
                }
            } else {
                Toasty.info(getContext(), "等待该视频加载完后重试").show();
            }
        });
    }

    /**
     * 获取当前播放源
     *
     * @return 返回当前的播放源
     */
    public PlaySources getCurrentSources() {
        return getSource();
    }


    /**
     * Loads recommendations, fills the text fields from data and sets up the route button; runs
     * once from onInitView after click and before init.
     */
    private void config() {

        // 拿缓存视频的ID
        HistoryDao manager = HistoryDao.getInstance(getContext());
        // Ids of every watched video are joined with commas for the recommend call; e.g. ids 7, 9
        // and 12 give "7,9,12" once the trailing comma is removed below.
        HistoryVideo[] historyAll = manager.getHistoryAll();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < historyAll.length; i++) {
            stringBuffer.append(historyAll[i].videoId + ",");
        }
        // Guards the trailing-comma removal, so an empty history sends an empty string.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        // 加载推荐视频
        NetWorkServiceFactory.generate().getVideoRecommend(data.type_id, data.vod_class, data.vod_name, stringBuffer.toString()).enqueue(new ResultCallback<List<VideoData>>() {
            @Override
            public void success(List<VideoData> data1) {
                // Recommendations show as a three-column grid; nested scrolling is off so the list
                // moves with the outer NestedScrollView.
                if (data1 != null && data1.size() > 0) {
                    recommendList.setVisibility(View.VISIBLE);
                    recommendAdapter = new RecommendAdapter(getActivity(), data1);
                    recommendList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    recommendList.setAdapter(recommendAdapter);
                    recommendList.setNestedScrollingEnabled(false);

                    // Opening a recommendation reuses this activity: it is ignored while
                    // recommendations are off or while casting, records the current video if it is
                    // playing, then resets the resume progress and loads the new id.
                    recommendAdapter.setItemOnListener(videoData -> {
                        if (!activity.recommend) {
                            return;
                        }
                        if (activity.isScreen) {
                            Toast.makeText(getContext(), "当前正在投屏中，请退出投屏在点击", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        activity.errorView.clear();
                        updateSource = false;
                        lastTameVideoProgress = 0L;
                        if (activity.isPlay) {
                            activity.recordVideo();
                        }

                        VideoInfo.setId(videoData.vod_id);
                        activity.text(videoData.vod_id);
                    });
                } else {
                    // Both an empty result and a failed call show the same no-recommendation
                    // notice.
                    notData.setText("未找到该类型的推荐视频");
                    notData.show();
                }
            }

            @Override
            public void error(String msg) {
                notData.setText("未找到该类型的推荐视频");
                notData.show();
            }
        });


        // Text fields come straight from data; a null or empty vod_remarks shows the fixed
        // unknown-status text.
        videoName.setText(data.vod_name);
        videoScore.setText(String.format("%s分", data.vod_score));
        introduceVideoName.setText(data.vod_name);
        videoReleaseTime.setText(String.format("上映时间：%s  %s", data.vod_year, data.type_name));
        videoStatus.setText(data.vod_remarks == null || "".equals(data.vod_remarks) ? "未知" : data.vod_remarks);
        videoDirector.setText(String.format("导演：%s", data.vod_director));
        videoActor.setText(String.format("主演：%s", data.vod_actor));
        // A present score is parsed as a float and halved for the rating bar, while the text keeps
        // the raw value; e.g. "8.6" gives 4.3 on the bar.
        if (data.vod_score != null && !"".equals(data.vod_score)) {
            Float score = Float.valueOf(data.vod_score);
            introduceVideoScore.setRating(score / 2);
            introduceVideoScoreText.setText(data.vod_score);
        } else {
            introduceVideoScore.setRating(0);
            introduceVideoScoreText.setText("暂无评分");
        }
        videoBlurb.setText(data.vod_blurb);

        // 播放源线路选择按钮
        if (data.vod_play_url.size() <= 1) {
            routeLayout.setOnClickListener(view -> {
                ToastUtils.showShort(getContext(), "当前视频并没有多的播放源");
            });
        } else {
            routeLayout.setOnClickListener(view -> {

                // 当前为4K源时切回普通线路
                if (isSource4K) {
                    updateSource = true;
                    updateSourceBackground(false);
                    requestVideo(selectCollectionIndex, selectSourceIndex, selectAnalysisIndex);
                    return;
                }

                List<PlaySources> vod_play_url = data.vod_play_url;
                List<PlaySources> sources = new ArrayList<>();

                for (int i = 0; i < vod_play_url.size(); i++) {
                    if (selectCollectionIndex < vod_play_url.get(i).data.size()) {
                        sources.add(vod_play_url.get(i));
                    }
                }
                playSourceAdapter.notifyDataSetChanged();

                // Toggles the route list: opening plays the show animation, closing goes through
                // clearRouteLayout.
                if (!isChanRoute) {
                    isChanRoute = true;
                    routeContent.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.route_list_show_anim);
                    routeContent.startAnimation(animation);
                } else {
                    isChanRoute = false;
                    clearRouteLayout();
                }
                sourceSelectIcon.setSelected(isChanRoute);
            });
        }
    }


    /**
     * 生成所有的编号
     */
    private void generateNumber(PlaySources means) {
        // Builds means.maxPlaySourceSetNumber, the list playback and labels use: the source's own
        // episodes, padded with the later episodes of maxSources; e.g. a 10-episode source beside
        // a 12-episode maxSources gets its 10 plus entries 11 and 12 of maxSources. No padding is
        // added when the source is maxSources or type_id is 1, and maxSources must be set before
        // this runs.
        List<SetNumber> maxPlaySourceSetNumber = new ArrayList<>();

        // 处理最大生成的资源
        if (means == maxSources || data.type_id == 1) {
            for (int i = 0; i < means.data.size(); i++) {
                maxPlaySourceSetNumber.add(means.data.get(i));
            }
        } else {
            for (int i = 0; i < means.data.size(); i++) {
                maxPlaySourceSetNumber.add(means.data.get(i));
            }
            for (int i = means.data.size(); i < maxSources.data.size(); i++) {
                maxPlaySourceSetNumber.add(maxSources.data.get(i));
            }
        }

        means.maxPlaySourceSetNumber = maxPlaySourceSetNumber;
    }

    /**
     * Finds the source with the most episodes, the first one on ties, and caches it in the field;
     * with an empty list the field keeps its previous value.
     */
    private PlaySources maxSources() {
        if (data.vod_play_url.size() > 0) {
            int maxIndex = 0;
            for (int i = 1; i < data.vod_play_url.size(); i++) {
                if (data.vod_play_url.get(i).data.size() > data.vod_play_url.get(maxIndex).data.size()) {
                    maxIndex = i;
                }
            }
            maxSources = data.vod_play_url.get(maxIndex);
        }
        return maxSources;
    }

    /**
     * 获取集数最多的播放源下标
     *
     * @return int
     */
    private int getMaxSourcesIndex() {
        // Same search as maxSources(), returning the position instead: ties go to the lowest
        // index, and an empty list gives 0.
        int maxIndex = 0;
        for (int i = 1; i < data.vod_play_url.size(); i++) {
            if (data.vod_play_url.get(i).data.size() > data.vod_play_url.get(maxIndex).data.size()) {
                maxIndex = i;
            }
        }
        return maxIndex;
    }

    /**
     * Order matters: maxSources must be known before generateNumber pads each source, and
     * numbering runs before intercept4K removes the 4K source, so that source is numbered too.
     */
    private void init() {
        // 判断当前是否收藏
        CollectionDao cm = CollectionDao.getInstance(getContext());
        if (cm.isCollection(data.vod_id)) {
            isCollection = true;
            ((ImageView) root.findViewById(R.id.collection_icon)).setSelected(true);
        }
        // The debug panel gets the full list, still holding any 4K source.
        VideoDebugInfo.playSources = data.vod_play_url;
        activity.updateDebug();
        // 抓取出最大的集
        maxSources();

        // 生成集号
        for (int i = 0; i < data.vod_play_url.size(); i++) {
            generateNumber(data.vod_play_url.get(i));
        }

        updateSourceBackground(false);

        // 拦截具有4K的源
        intercept4K();

        // When every source was a 4K source the list is now empty, so the 4K source is used and
        // the route button hidden; with neither, nothing plays.
        PlaySources means = null;

        // 判断播放源是否为空==》降级播放源【保证尽可能的解析出来】
        if (!data.vod_play_url.isEmpty()) {
            means = data.vod_play_url.get(0);
        } else if (source_4k != null) {
            routeLayout.setVisibility(View.GONE);
            means = source_4k;
        }

        if (means != null) {
            initTrySource(means);
        }

    }

    /**
     * Restores source and episode from watch history and starts playback; without history the
     * source passed in plays from the episode already selected.
     */
    private void initTrySource(PlaySources means) {

        // 判断是否有缓存
        HistoryDao hm = HistoryDao.getInstance(getContext());
        historyVideo = hm.getHistoryVideo(data.vod_id);
        // A history sourceId equal to the 4K source's id selects 4K mode; otherwise the first
        // normal source with that id is chosen, and the passed source stays when none matches.
        if (historyVideo != null) {
            // 假如缓存为4K
            if (source_4k != null && historyVideo.sourceId.equals(source_4k.id)) {
                selectSourceIndex = 0;
                updateSourceBackground(true);
            } else {

                // 匹配
                for (int i = 0; i < data.vod_play_url.size(); i++) {
                    PlaySources maxSource = data.vod_play_url.get(i);
                    if (maxSource.id != null && maxSource.id.equals(historyVideo.sourceId)) {
                        selectSourceIndex = i;
                        means = maxSource;
                        break;
                    }
                }

                updateSourceBackground(false);
            }
        }

        // In 4K mode means is still the first normal source; it becomes currentSources while
        // isSource4K routes playback to the 4K handler.
        updateSource(selectSourceIndex, means);

        // 设置集数
        if (historyVideo != null) {
            // A saved episode past the end of this source is clamped to its last one and played
            // from the start; e.g. saved index 15 with 12 episodes becomes 11 with progress 0.
            if (historyVideo.position >= currentSources.data.size()) {
                historyVideo.position = currentSources.data.size() - 1;
                historyVideo.progress = 0L;
            }

            lastTameVideoProgress = historyVideo.progress;
            selectCollectionIndex = historyVideo.position;
            if (activity != null) {
                activity.videoProcess = historyVideo.progress;
            }
        }

        // Shows the loading view before the first request goes out.
        activity.loadVideoView.show();

        // A restored source at a non-zero index is swapped to the front so the request runs at
        // index 0.
        if (selectSourceIndex > 0) {
            nextUpdateSource();
        }
        playPosition(selectCollectionIndex);
    }

    /**
     * 拦截4K源
     */
    private void intercept4K() {
        // Takes only the first source with res_4k equal to 1 out of vod_play_url, logs its episode
        // URLs and gives it to a new SinglePlaySourceHandler; any later such source stays in the
        // list.
        int index = -1;
        List<PlaySources> maxPlaySources = data.vod_play_url;

        // 查找4K源
        for (int i = 0; i < maxPlaySources.size(); i++) {
            if (maxPlaySources.get(i).res_4k == 1) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            source_4k = maxPlaySources.remove(index);
            for (int i = 0; i < source_4k.data.size(); i++) {
                Log.i("视频信息", source_4k.data.get(i).url);
            }
            singlePlaySourceHandler = new SinglePlaySourceHandler(this, source_4k);
        }
    }

    /**
     * One parse outcome: code 200 with the resolved address or 500 with the requested URL.
     */
    public static class ParseStatus {

        public int code;
        public String url;

        public ParseStatus() {
        }

        /**
         * Also logs the code and URL each time an entry is built.
         */
        public ParseStatus(int code, String url) {
            Log.i("测试内容", "状态码：" + code + ",路径：" + url);
            this.code = code;
            this.url = url;
        }

        @Override
        public String toString() {
            return "ParseStatus{" +
                    "code=" + code +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Episode handled by the last requestPrepare, -1 before the first; only a prepare for a
     * different episode resets the retry state, so retries of the same episode keep it.
     */
    public int delaySelectCollectionIndex = -1;

    /**
     * 播放前的准备
     *
     * @return 是否需要继续在线解析
     */
    private synchronized boolean requestPrepare(int position) {
        // Shared setup before any play request, normal or 4K. It returns false when it has dealt
        // with the episode itself (no context, a mobile-data stop, a forced ad, a source that
        // jumps out, or a downloaded file played directly) and true when the caller must still
        // resolve the address online.
        if (getContext() == null) {
            return false;
        }
        // A new request lifts the stop switchSource sets after the last source failed, and drops
        // every message pending on the activity's switchHandler.
        lock = false;
        activity.switchHandler.removeCallbacksAndMessages(null);
        activity.switchHandler.removeMessages(1);

        // 本地是否已缓存该集
        boolean isLocalFile = !activity.isScreen && DownloadFileUtils.checkFIleIsExist(data.vod_id + "-" + selectCollectionIndex);

        // 首次播放时检查移动网络
        if (activity.onePlay) {
            // Only the first play of the page checks the network; onePlay is cleared at once. On
            // mobile data playback stops with the mobile prompt unless both the mobile auto-play
            // and auto-play preferences allow it, and a downloaded episode skips the check.
            activity.onePlay = false;
            if (!isLocalFile) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetStat = connectivityManager.getActiveNetworkInfo();
                if (activeNetStat != null && activeNetStat.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (!PreferenceHelper.getBoolean("mobile_auto_play_next_collection", false, getContext()) || !PreferenceHelper.getBoolean("auto_play_video", true, getContext())) {
                        activity.styleCollectionView.showMobile();
                        return false;
                    }
                }
            }
        }

        // Looked up in the padded list, so a position past this source's own episodes yields an
        // entry taken from maxSources.
        SetNumber setNumber = currentSources.maxPlaySourceSetNumber.get(position);
        String playUrl = setNumber.url;

        // Type id 1 or 3 in either field uses the entry's own name as the episode label; others
        // get a numbered label from selectCollectionIndex, e.g. index 4 gives episode 5.
        if (data.type_id == 1
                || data.type_id_1 == 1
                || data.type_id == 3
                || data.type_id_1 == 3) {
            activity.collection = currentSources.maxPlaySourceSetNumber.get(position).name;
        } else {
            activity.collection = ("第" + (selectCollectionIndex + 1) + "集");
        }
        // Clears both stored and live danmaku of the previous episode before the new one loads.
        activity.myDanmakuView.removeAllDanmakus(true);
        activity.myDanmakuView.removeAllLiveDanmakus();
        //预播放
        activity.loadVideoView.show();

        // 清空移动网络点击
        activity.styleCollectionView.clearMobile();
        activity.errorView.clear();

        // The current video is paused while the new address is resolved.
        activity.getVideoView().pause();

        // 切换到新的集数时，清除重试次数
        if (this.delaySelectCollectionIndex != position) {
            flowBuilder.delete(0, flowBuilder.length());
            activity.styleCollectionView.updateEnable(true);
            activity.errorView.resetRetry();
            AppConfig.retryCount++;
            activity.updateDebug();
        }

        // Each prepared request allows danmaku to be requested again.
        isRequestDanmaku = true;

        this.delaySelectCollectionIndex = position;

        // An episode with an author shows the uploader row; otherwise the row is hidden.
        if (setNumber.author != null && !"".equals(setNumber.author)) {
            root.findViewById(R.id.upload_layout).setVisibility(View.VISIBLE);
            ((TextView) root.findViewById(R.id.author_name)).setText(setNumber.author);
        } else {
            root.findViewById(R.id.upload_layout).setVisibility(View.GONE);
        }

        // Debug info names the source, its position counted from 1, and the parse line with the
        // full request it forms.
        VideoDebugInfo.sourceName = currentSources.name + "(第" + (selectSourceIndex + 1) + "个)";
        VideoDebugInfo.analysisIndex = selectAnalysisIndex + 1;
        VideoDebugInfo.parseUrl = currentSources.parse.get(selectAnalysisIndex);
        VideoDebugInfo.routeInfo = "第" + (selectAnalysisIndex + 1) + "条线路(" + currentSources.parse.get(selectAnalysisIndex) + playUrl + ")";
        VideoDebugInfo.requestUrl = playUrl;
        updatePlayKernel(currentSources);
        activity.updateDebug();

        // 开启了广告,且播放集数合适,才会强制广告
        if (AppConfig.backstageConfig != null && AppConfig.backstageConfig.ad != null) {
            // With player2 equal to 1 and retryCount at or above ad_episodes2, an activity with
            // playerAd set runs its ad check and nothing is requested; e.g. with ad_episodes2 of
            // 3, a retryCount of 3 or more triggers it.
            if (AppConfig.backstageConfig.ad.player2 == 1) {
                if (AppConfig.retryCount >= AppConfig.backstageConfig.ad.ad_episodes2) {
                    if (activity.playerAd) {
                        activity.checkAdvert();
                        return false;
                    }
                }
            }
        }

        // Sources with url_jump 1 are not played here: the dialog and a grey overlay both offer to
        // open the episode URL in SkipWebActivity, and false is returned.
        if (currentSources.url_jump == 1) {
            activity.tipsDialog.show();
            activity.tipsDialog.setTitle("温馨提示").setContent("该影片需要跳转至第三方播放，                    是否跳转？").setButtonTitle("取消", "打开");
            activity.loadVideoView.clear();
            activity.grayscaleTipsView.show();
            activity.tipsDialog.setButtonClickListener(new ButtonClickListener() {
                @Override
                public void cancel() {
                    activity.tipsDialog.dismiss();
                }

                @Override
                public void confirm() {
                    Intent intent = new Intent(getContext(), SkipWebActivity.class);
                    intent.putExtra("url", setNumber.url);
                    startActivity(intent);
                    activity.tipsDialog.dismiss();
                }
            });
            // Tapping the grey overlay opens the same page as the dialog's confirm button.
            activity.grayscaleTipsView.setListener(() -> {

                Intent intent = new Intent(getContext(), SkipWebActivity.class);
                intent.putExtra("url", setNumber.url);
                startActivity(intent);

            });
            return false;
        }
        // On the normal path any jump prompt left from an earlier source is hidden.
        activity.tipsDialog.dismiss();
        activity.grayscaleTipsView.dismiss();

        // Scrolls the episode strip to the selected episode.
        updateSelectPosition(selectCollectionIndex);

        VideoDebugInfo.collectionName = "第" + (selectCollectionIndex + 1) + "集";

        // A downloaded episode plays from its file with the source's player core; the lock passed
        // is sourceLock itself, so playVideo's lock check passes.
        if (isLocalFile) {
            // Files are keyed by video id and episode index; e.g. id 42 at episode index 3 gives
            // "42-3", the same key checked at the start.
            String path = DownloadFileUtils.getDownloadPath(data.vod_id + "-" + selectCollectionIndex).getPath();
            updatePlayKernel(currentSources);
            activity.setPictureShow(false);
            localURL = true;
            VideoDebugInfo.sourceName = "本地播放源";
            VideoDebugInfo.routeInfo = "本地资源";
            VideoDebugInfo.playUrl = path;
            VideoDebugInfo.headers = null;
            playVideo(null, setNumber.url, path, null, sourceLock);
            return false;
        } else {
            localURL = false;
            return true;
        }
    }


    /**
     * Tells whether a reply still matches the current selection: the episode, source and
     * parse-line indexes it was sent for and the source id. A switch in between changes one of
     * them, so the reply is dropped.
     */
    private boolean isAllow(int position, int source, int jiexi, String id) {
        return position == selectCollectionIndex && source == selectSourceIndex && jiexi == selectAnalysisIndex && currentSources.id.equals(id);
    }


    /**
     * Plays an episode on the chosen source and parse line; source and jiexi only travel on as
     * part of the isAllow key, while the request itself reads the fields.
     */
    public synchronized void requestVideo(int position, int source, int jiexi) {
        // Clamps to the last episode of the current source and stores it as the selection; e.g.
        // position 12 with 10 episodes becomes 9.
        if (position >= currentSources.data.size()) {
            position = currentSources.data.size() - 1;
            selectCollectionIndex = position;
        }

        // In 4K mode the 4K handler takes the request instead.
        if (isSource4K) {
            tryRequest4KVideo(position);
            return;
        }

        // Marks the normal path; tryRequest4KVideo clears this flag, so replies from the two paths
        // cannot cross in playVideo.
        sourceLock = true;

        // 解析前的准备
        if (requestPrepare(position)) {
            // The URL comes from the padded list, so it may be an entry taken from maxSources.
            String requestURL = currentSources.maxPlaySourceSetNumber.get(position).url;

            // 若此时的解析地址出现了空的状态，直接切换
            if (requestURL == null || "".equals(requestURL) || "null".equals(requestURL)) {
                switchSource();
                return;
            }

            // The parse line is a prefix joined straight to the episode URL; e.g. line "p?url="
            // and URL "u" give "p?url=u".
            String url = currentSources.parse.get(selectAnalysisIndex) + requestURL;

            addFlowMsg("视频解析-播放线路：" + currentSources.name + "(第" + (selectSourceIndex + 1) + "个)的第" + (selectAnalysisIndex + 1) + "条线路：" + currentSources.parse.get(selectAnalysisIndex) + requestURL);
            // Sources with picture_quality 1 get the chosen quality as a defn parameter, empty by
            // default, and show the quality selector.
            if (currentSources.picture_quality == 1) {
                url += "&defn=" + defn;
                activity.setPictureShow(true);
            } else {
                activity.setPictureShow(false);
            }

            // 假如投屏中，给后端发送一个标记
            if (activity.isScreen) {
                // The casting flag is appended after any quality parameter.
                url += "&projection=1";
            }

            // 假如为强占式解析
            if (currentSources.is_sniffing == 1) {
                // Sniffing sources load the raw URL in the page container instead of a parse line.
                webStealParsing(position, source, jiexi, requestURL);
            } else {
                startParsing(requestURL, url, position, source, jiexi, currentSources.id);
            }
        }

    }


    /**
     * Counts only the source's own episodes, while isNext counts the padded list.
     */
    public boolean isNextCollecct() {
        return selectCollectionIndex < currentSources.data.size() - 1;
    }

    /**
     * When AuthorizeHandlerFactory has a handler for the source id, the request goes through it so
     * the line can require sign-in; otherwise it is a plain parse call. Replies do nothing unless
     * activity.isExit is true, the same test isRun uses.
     */
    private void startParsing(String rawUrl, String url, int position, int source, int jiexi, String id) {
        AuthorizeHandler authorizeHandler = AuthorizeHandlerFactory.getHandler(currentSources.id, getContext());
        if (authorizeHandler != null) {
            authorizeHandler.setRequestURL(url);

            authorizeHandler.setAuthorizeHandlerListener(new AuthorizeHandler.AuthorizeHandlerListener() {
                @Override
                public void success(VideoAnalysis response) {
                    // A success also hides the sign-in layout once the reply is handled.
                    if (activity == null || (!activity.isExit)) {
                        return;
                    }
                    if (isAllow(position, source, jiexi, id)) {
                        handlerVideoInfo(response, rawUrl, position, source, jiexi, id);
                        activity.styleCollectionView.clearAuthLayout();
                    }
                }

                @Override
                public void error(int code, String errorText) {
                    if (activity == null || !activity.isExit) {
                        return;
                    }
                    if (isAllow(position, source, jiexi, id)) {
                        parseSuccessList.add(new ParseStatus(500, url));
                        // Code -1 moves to the next parse line and 403 asks for sign-in; any other
                        // code only records the failure.
                        if (code == -1) {
                            switchAnalysis();
                            activity.styleCollectionView.clearAuthLayout();
                        } else if (code == 403) {
                            showAuthTips();
                        }
                    }
                }

                // Asks for sign-in whether or not the reply still matches the selection.
                @Override
                public void unAuthorized() {
                    showAuthTips();
                }

                // Offers two ways out in both the dialog and the inline sign-in layout: change
                // source, or sign in through the handler.
                private void showAuthTips() {
                    activity.tipsDialog.show();
                    activity.tipsDialog.setTitle("播放提示").setContent("当前播放的线路需要登录才能播放").setButtonTitle("更换线路", "登录");
                    activity.tipsDialog.setButtonClickListener(new ButtonClickListener() {
                        @Override
                        public void cancel() {
                            // 取消操作
                            activity.styleCollectionView.clearAuthLayout();
                            switchSource();

                        }

                        @Override
                        public void confirm() {

                            authorizeHandler.authorized();
                        }
                    });
                    activity.styleCollectionView.showAuthLayout();
                    activity.styleCollectionView.findViewById(R.id.update_source).setOnClickListener(v -> {
                        activity.styleCollectionView.clearAuthLayout();
                        switchSource();
                    });
                    activity.styleCollectionView.findViewById(R.id.auth_login).setOnClickListener(v -> {
                        authorizeHandler.authorized();
                    });
                }
            });

            // Starts the request once the URL and listener are in place.
            authorizeHandler.handler();

        } else {
            requestVideoInfo(url, rawUrl, position, source, jiexi, id);
        }
    }

    /**
     * 请求视频解析
     */
    private void requestVideoInfo(String url, String rawUrl, int position, int source, int jiexi, String id) {
        // The reply is posted back through ResultCallback; the URL already carries any quality and
        // casting parameters.
        analysisNetWorkService.getVideoAnalysis(url).enqueue(new ResultCallback<VideoAnalysis>() {
            @Override
            public void success(VideoAnalysis response) {
                if (activity == null || (!activity.isExit)) {
                    return;
                }
                if (isAllow(position, source, jiexi, id)) {
                    handlerVideoInfo(response, rawUrl, position, source, jiexi, id);
                }
            }

            @Override
            public void error(String errorMsg) {
                // Logs the status code before the activity check.
                Log.i("状态码", String.valueOf(getCode()));
                if (activity == null || !activity.isExit) {
                    return;
                }

                // The failure is logged even for a stale reply, but only a current reply closes
                // the loading view and moves to the next parse line.
                addFlowMsg("视频解析-解析失败：" + errorMsg);
                parseSuccessList.add(new ParseStatus(500, url));
                if (isAllow(position, source, jiexi, id)) {
                    // 点击切换解析
                    activity.load.dismiss();
                    switchAnalysis();
                }
            }
        });
    }

    /**
     * 处理视频信息
     *
     * @param response 视频下载地址信息
     * @param rawUrl   原始地址
     */
    private void handlerVideoInfo(VideoAnalysis response, String rawUrl, int position, int source, int jiexi, String id) {
        // Three outcomes: a missing reply or an empty url moves to the next parse line; a reply of
        // type HTTP is an intermediate address that a local transition turns into the play
        // address; any other reply plays directly.
        if (response == null) {
            addFlowMsg("视频解析-解析失败：解析数据为空");
            switchAnalysis();
            return;
        }
        // A null reply still advances the parse line even after exit; other replies stop here once
        // the activity has exited.
        if (!activity.isExit) {
            return;
        }
        if ("".equals(response.url) || response.url == null) {
            addFlowMsg("视频播放地址为空");
            switchAnalysis();
            return;
        }

        if (activity != null) {
            activity.load.dismiss();
            VideoDebugInfo.headers = response.header;
            // The debug panel shows the address without its query; e.g. "a/b.m3u8?t=1" shows as
            // "a/b.m3u8".
            VideoDebugInfo.playUrl = response.url.split("\\?")[0];
            activity.updateDebug();
        }

        // 是否需要本地解析
        if (response.type != null && "HTTP".equals(response.type)) {
            // Each of four source ids gets a fresh transition built on the same parse service; any
            // other id counts as a failed line. The quality list is cleared first so a previous
            // source's options are not offered.
            pictureQualityPropertiesList.clear();
            if ("youku".equals(currentSources.id)) {
                dataTransition = new YouKuTransition(analysisNetWorkService);
            } else if ("qq".equals(currentSources.id)) {
                dataTransition = new TencentTransition(analysisNetWorkService);
            } else if ("qiyi".equals(currentSources.id)) {
                dataTransition = new IQIYITransition(analysisNetWorkService);
            } else if ("mgtv".equals(currentSources.id)) {
                dataTransition = new MangoTransition(analysisNetWorkService);

            } else {
                addFlowMsg("该视频需要本地解析，但没有对应的本地解析器");
                switchAnalysis();
                return;
            }

            // The transition resolves the address asynchronously, so nothing plays here.
            reRequestPlayUrl(rawUrl, response, position, source, jiexi, id);
            return;
        }
        // A direct address has no quality options, so the selector is hidden.
        activity.setPictureShow(false);
        videoUrl = response.url;
        playVideo(response, rawUrl, response.url, response.header, true);
    }

    /**
     * 重新请求获取播放地址
     */
    private void reRequestPlayUrl(String rawUrl, VideoAnalysis response, int position, int source, int jiexi, String id) {

        // Gives the transition the raw episode URL plus the intermediate address and headers; on a
        // current success its quality list replaces the field and the resolved address plays with
        // the original reply's headers.
        dataTransition.transition(rawUrl, response.url, response.header, new DataTransition.TransitionListener() {
            @Override
            public void success(String playUrl, List<PictureQualityProperties> pictureQualityPropertiesList) {
                if (isAllow(position, source, jiexi, id)) {
                    DetailsFragment.this.pictureQualityPropertiesList = pictureQualityPropertiesList;
                    videoUrl = playUrl;
                    playVideo(response, rawUrl, videoUrl, response.header, true);
                }
            }

            @Override
            public void error(String errorMsg) {
                if (isAllow(position, source, jiexi, id)) {
                    addFlowMsg("视频解析-本地解析失败：" + errorMsg);
                    switchAnalysis();
                }
            }
        });
    }

    public void requestMangoPlayUrl() {
    }


    /**
     * 播放信息
     *
     * @param response  响应参数
     * @param url       原始地址
     * @param videoUrl 解析后地址
     * @param header    头部信息
     * @param lock      传入锁
     */
    public void playVideo(VideoAnalysis response, String url, String videoUrl, Map<String, String> header, boolean lock) {
        // Hands a resolved address to the activity; lock is true from the normal path and false
        // from the 4K path, and a call whose lock differs from sourceLock is dropped.
        if (lock == sourceLock) {
            // Only online parse results are logged as successes, not downloaded files or sniffed
            // addresses.
            if (!localURL && currentSources.is_sniffing != 1) {
                parseSuccessList.add(new ParseStatus(200, videoUrl));
            }
            VideoDebugInfo.headers = header;
            VideoDebugInfo.playUrl = videoUrl;
            activity.updateDebug();
            // Clears the activity's play, skip-progress and download flags before the new address
            // starts.
            activity.isPlay = false;
            activity.isSkipProgress = false;
            activity.isDownLoad = false;
            // After a manual refresh the new address goes on from the progress kept then.
            if (manualCut) {
                manualCut = false;
                activity.videoProcess = lastTameVideoProgress;
            }
            // Kept so the field always holds the last address handed to the player.
            this.videoUrl = videoUrl;
            activity.playVideo(response, url, videoUrl, header);
        }
    }


    /**
     * 切换解析
     */
    public synchronized void switchAnalysis() {
        // Early exits: on the 4K path (sourceLock false) the 4K handler switches instead; when
        // lock is set the prepare view is cleared; with no activity nothing happens.
        if (lock || activity == null || !sourceLock) {
            if (activity != null && !sourceLock) {
                singlePlaySourceHandler.switchAnalysis();
            } else if (activity != null && sourceLock) {
                activity.prepareView.clear();
            }
            return;
        }

        // Pending switchHandler messages are dropped before this switch goes ahead.
        activity.switchHandler.removeCallbacksAndMessages(null);
        activity.switchHandler.removeMessages(1);

        // A 4K-mode call on the normal path also goes to the 4K handler.
        if (isSource4K) {
            singlePlaySourceHandler.switchAnalysis();
            return;
        }
        addFlowMsg("切换解析");
        activity.isPlay = false;
        // 切换解析
        if (selectAnalysisIndex == currentSources.parse.size() - 1) {
            // After the last parse line the source changes; e.g. with three lines, index 2 is the
            // last. Otherwise the next line re-plays the same episode.
            switchSource();
        } else {
            selectAnalysisIndex++;
            playPosition(selectCollectionIndex);
        }
    }


    /**
     * Every message ends with a newline, so the log reads one step per line.
     */
    public void addFlowMsg(String msg) {
        flowBuilder.append(msg + "\n");
    }

    /**
     * 切换视频源
     */
    public synchronized void switchSource() {
        // Moves to the next source in vod_play_url that has the current episode, resetting the
        // parse line and quality; sources too short are skipped with a flow message. When none is
        // found, playback stops with the error view.
        if (lock || activity == null || !sourceLock) {
            if (activity != null && sourceLock) {
                activity.prepareView.clear();
            }
            return;
        }

        activity.switchHandler.removeCallbacksAndMessages(null);
        activity.switchHandler.removeMessages(1);
        addFlowMsg("切换播放源\n");
        activity.isPlay = false;

        // The new source starts from its default quality and first parse line.
        defn = "";
        selectAnalysisIndex = 0;
        if (dataTransition != null) {
            dataTransition.setPictureSelectIndex(0);
        }

        // Stays true unless a later source with the current episode is found.
        boolean isChange = true;

        // Walks forward while the next source lacks the episode, stepping selectSourceIndex past
        // each; e.g. at episode index 10 with sources of 20, 8 and 15 episodes starting at 0,
        // index 1 is skipped and the walk stops with selectSourceIndex at 1.
        for (int i = selectSourceIndex; i < data.vod_play_url.size() - 1; i++) {
            if (selectCollectionIndex >= data.vod_play_url.get(i + 1).data.size()) {
                addFlowMsg("播放源：" + data.vod_play_url.get(i + 1).name + "没有这一集，跳转到第：" + (i + 1) + "个播放源");
            } else {
                isChange = false;
                break;
            }
            selectSourceIndex++;
        }

        // True when selectSourceIndex already points at the last source.
        boolean isChange1 = false;
        if (selectSourceIndex + 1 >= data.vod_play_url.size()) {
            isChange1 = true;
        }

        // No later source has the episode: lock is set so further switch calls return early until
        // the next requestPrepare, the player is released, the error shown, and the source at
        // selectSourceIndex is moved to the front.
        if (isChange) {
            if (!activity.isPlay && sourceLock) {
                lock = true;
                activity.getVideoView().release();
                activity.prepareView.clear();
                activity.errorView.showError();
                nextUpdateSource();
            }
            return;
        }

        if (isChange1) {
            if (!activity.isPlay && sourceLock) {
                lock = true;
                activity.getVideoView().release();
                activity.prepareView.clear();
                activity.errorView.showError();
                nextUpdateSource();
            }
            return;
        }
        // Steps onto the source found; in the example above this is index 2, the 15-episode
        // source.
        selectSourceIndex++;

        // Keeps the index from going negative before the list lookup.
        if (selectSourceIndex < 0) {
            selectSourceIndex = 0;
        }
        // The new source becomes current and replays the same episode from its first parse line.
        PlaySources means = data.vod_play_url.get(selectSourceIndex);
        updateSource(selectSourceIndex, means);
        playPosition(selectCollectionIndex);

    }

    /**
     * Sets isSource4K and highlights either the 4K button or the route button to match; this is
     * the only place isSource4K changes.
     */
    private void updateSourceBackground(boolean isSource4K) {
        this.isSource4K = isSource4K;
        if (isSource4K) {
            findViewById(R.id.switch_4k_button).setSelected(true);
            ((TextView) (findViewById(R.id.switch_4k_button))).setTextColor(Color.parseColor("#3cabea"));
            findViewById(R.id.route_list_view).setSelected(false);
            ((TextView) (findViewById(R.id.route_name))).setTextColor(Color.BLACK);
        } else {
            findViewById(R.id.switch_4k_button).setSelected(false);
            ((TextView) (findViewById(R.id.switch_4k_button))).setTextColor(Color.BLACK);
            findViewById(R.id.route_list_view).setSelected(true);
            ((TextView) (findViewById(R.id.route_name))).setTextColor(Color.parseColor("#3cabea"));
        }
    }

    /**
     * 播放相应实际位置的数据
     */
    public void playPosition(int position) {
        // A new episode resets the resume progress to 0 in memory and in history, and refreshes
        // the lists.
        if (selectCollectionIndex != position) {
            lastTameVideoProgress = 0L;
            HistoryDao hm = HistoryDao.getInstance(getContext());
            hm.updateProcess(data.vod_id, 0L);
            updateAdapter(false);
        }
        selectCollectionIndex = position;

        // Records whether this episode was started while casting.
        if (activity.isScreen) {
            activity.isScreenNext = true;
        } else {
            activity.isScreenNext = false;
        }

        // The 4K button shows only when the 4K source has this episode; its listener keeps the
        // position it was set for.
        if (source_4k != null && position < source_4k.data.size()) {
            findViewById(R.id.switch_4k_button).setVisibility(View.VISIBLE);
            findViewById(R.id.switch_4k_button).setOnClickListener(view -> {
                updateSource = true;
                updateSourceBackground(true);
                tryRequest4KVideo(position);
            });
        } else {
            findViewById(R.id.switch_4k_button).setVisibility(View.GONE);
        }
        // 修改位置
        updateSelectPosition(position);

        // 假如当前为4KUI模式
        if (isSource4K) {
            // When the 4K source lacks this episode, 4K mode is left first, so the recursive call
            // takes the normal branch and cannot loop.
            if (source_4k.data.size() <= position) {
                updateSourceBackground(false);
                playPosition(position);
            } else {
                tryRequest4KVideo(position);
            }
        } else {
            // An episode past the current source is served by maxSources if that source has not
            // been activated, otherwise by switching source; requestVideo then clamps the position
            // to the source chosen.
            if (currentSources.data.size() <= position) {
                if (!maxSources.isActivate) {
                    updateSource(getMaxSourcesIndex(), maxSources);
                } else {
                    switchSource();
                }
            }

            // 修改适配器
            if (dialogObj != null && dialogObj.detailsAdapter != null) {
                // Redraws both episode lists when the panel exists.
                dialogObj.detailsAdapter.notifyDataSetChanged();
                videoCollectionAdapter.notifyDataSetChanged();
            }

            // Plays with the current source and parse-line indexes as the isAllow key.
            requestVideo(position, selectSourceIndex, selectAnalysisIndex);
        }
    }

    /**
     * 修改当前播放源
     */
    private void updateSource(int index, PlaySources means) {
        // Makes means the current normal source at index: resets the parse line to 0, marks the
        // source activated, updates the name, icon and route list, and rebuilds the episode
        // panels; does nothing without a context.
        if (getContext() == null) {
            return;
        }
        // Applying a normal source puts the fragment back on the normal path.
        sourceLock = true;
        currentSources = means;
        currentSources.isActivate = true;
        selectAnalysisIndex = 0;
        selectSourceIndex = index;
        updateSource = true;
        VideoDebugInfo.sourceName = currentSources.name + "(第" + (selectSourceIndex + 1) + "个)";
        VideoDebugInfo.playSources = data.vod_play_url;
        activity.updateDebug();
        sourceName.setText((means.name));
        // Glide loads the source icon into the route button.
        Glide.with(getContext()).load(means.icon).into(sourceIcon);

        // The route list marks the source now in use.
        playSourceAdapter.setRecordRouteData(means);
        playSourceAdapter.notifyDataSetChanged();
        updateAdapter(true);
    }

    /**
     * With hasAdapter false only the existing lists are redrawn; with true both episode panels get
     * new adapters sized to the current source.
     */
    private void updateAdapter(boolean hasAdapter) {
        if (getContext() == null) {
            return;
        }
        videoCollectionAdapter.notifyDataSetChanged();
        if (hasAdapter) {
            // Any episode name six or more characters long switches to large items.
            List<SetNumber> mData = currentSources.data;
            boolean isLow = true;
            for (int i = 0; i < mData.size(); i++) {
                SetNumber setNumber = mData.get(i);
                if (setNumber.name != null && setNumber.name.length() >= 6) {
                    isLow = false;
                    break;
                }
            }


            // A one-column list of large items is used when both type ids are 3 or a name is long,
            // else a five-column grid of small items; e.g. names like "01" give the grid, a name
            // like "Part one" gives the list.
            if ((data.type_id == 3 && data.type_id_1 == 3) || !isLow) {
                downLoadAnthologyDialogObj.anthologyList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                downLoadAnthologyDialogObj.downloadAdapter = new BaseDownLoadDetailsAdapter.DetailsLargeAdapter(getContext(), this);
                dialogObj.anthologyList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                dialogObj.detailsAdapter = new BaseDetailsAdapter.DetailsLargeAdapter(getContext(), this);
            } else {
                downLoadAnthologyDialogObj.anthologyList.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
                downLoadAnthologyDialogObj.downloadAdapter = new BaseDownLoadDetailsAdapter.DetailsSmallAdapter(getContext(), this);
                dialogObj.anthologyList.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
                dialogObj.detailsAdapter = new BaseDetailsAdapter.DetailsSmallAdapter(getContext(), this);
            }
            downLoadAnthologyDialogObj.anthologyList.setAdapter(downLoadAnthologyDialogObj.downloadAdapter);
            dialogObj.anthologyList.setAdapter(dialogObj.detailsAdapter);
            // Picking an episode in the panel plays it and closes the panel.
            dialogObj.detailsAdapter.setItemListener(new BaseDetailsAdapter.AnthologyItemListener() {
                @Override
                public void select(int position) {
                    playPosition(position);
                    dialogObj.clearAnthology();
                }
            });
            // Resets the panel for the new adapter.
            dialogObj.restart();
        } else {
            // Uses the adapters' own refresh method when they are kept.
            dialogObj.detailsAdapter.xNotifyDataSetChanged();
            downLoadAnthologyDialogObj.downloadAdapter.xNotifyDataSetChanged();
        }
    }

    /**
     * Moves the selected source to the front of vod_play_url, re-sorts the rest by descending
     * sort, and marks all but the front source as not activated; e.g. [A,B,C,D] with C selected
     * becomes [C,B,A,D] before positions 1 onward are sorted.
     */
    public void nextUpdateSource() {


        // With a single source there is nothing to reorder.
        if (data.vod_play_url.size() == 1) {
            return;
        }

        // A selection already at the front needs no swap.
        if (selectSourceIndex <= 0) {
            return;
        }


        PlaySources resource1 = data.vod_play_url.get(0);
        PlaySources resource3 = data.vod_play_url.get(selectSourceIndex);

        data.vod_play_url.set(0, resource3);
        data.vod_play_url.set(selectSourceIndex, resource1);


        // The front source becomes current and its index 0.
        selectSourceIndex = 0;
        currentSources = data.vod_play_url.get(selectSourceIndex);


        // 播放源排序
        sortSource(1);

        //将"false"填充[1, size）
        updateActivation(1);

        playSourceAdapter.setRecordRouteData(currentSources);
        playSourceAdapter.notifyDataSetChanged();


        VideoDebugInfo.sourceName = currentSources.name + "(第" + (selectSourceIndex + 1) + "个)";
        VideoDebugInfo.playSources = data.vod_play_url;
        activity.updateDebug();
    }

    /**
     * 排序
     */
    private void sortSource(int index) {
        //这个循环的意义是选出来了最大的放到最头部
        //而最大的这个的意义在于最大优先级
        for (int i = index; i < data.vod_play_url.size() - 1; i++) {
            // Each pass finds the highest sort value from i onward and swaps it to position i;
            // e.g. values 2, 5, 3 starting at index 1 end as 5, 3, 2.
            int min = i;
            for (int j = i + 1; j < data.vod_play_url.size(); j++) {
                PlaySources minS = data.vod_play_url.get(min);
                PlaySources s = data.vod_play_url.get(j);
                if (s.sort > minS.sort) min = j;
            }
            if (i != min) {
                // 假如需要交换位置
                PlaySources resourceMin = data.vod_play_url.get(i);
                PlaySources resourceMax = data.vod_play_url.get(min);

                data.vod_play_url.set(i, resourceMax);
                data.vod_play_url.set(min, resourceMin);
            }
        }
    }

    /**
     * Marks every source from index on as not activated, so playPosition may use maxSources again.
     */
    private void updateActivation(int index) {
        for (int i = index; i < data.vod_play_url.size(); i++){
            data.vod_play_url.get(i).isActivate = false;
        }
    }

    /**
     * 是否存在下一集
     */
    public boolean isNext() {

        // Counts the padded list, so a source shorter than maxSources still reports a next
        // episode.
        if (selectCollectionIndex + 1 >= currentSources.maxPlaySourceSetNumber.size()) {
            return false;
        }

        return true;
    }

    /**
     * 是否存在上一集
     */
    public boolean isPreCollecct() {
        // Only episode index 0 has no previous one.
        return selectCollectionIndex != 0;
    }


    /**
     * 切换下一集
     */
    public void nextCollection() {
        // At the last episode the completion view shows instead.
        if (!isNext()) {
            activity.completeView.show();
            return;
        }
        playPosition(selectCollectionIndex + 1);
    }

    /**
     * isExit true means the activity is still running, the same test the parse callbacks use.
     */
    public boolean isRun() {
        return activity != null && activity.isExit;
    }

    /**
     * The video's own player_core wins when it is not empty, otherwise the source's is used.
     */
    public void updatePlayKernel(PlaySources means) {
        PlayerFactory playerFactory = PlaySources.getPlayer(getPlayerCore(means));
        activity.setPlayerKernel(playerFactory);
    }


    /**
     * 更新选择位置
     */
    public void updateSelectPosition(int position) {
        // 修改位置
        if (videoCollectionList != null) {
            // Only scrolls the episode strip; the selection is kept elsewhere.
            videoCollectionList.scrollToPosition(position);
        }
    }


    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        // Registers the page background with the theme so it follows the theme colour attribute.
        builder.addBackgroundColor(downloader.R.id.layout, R.attr.default_background_color);
    }

    /**
     * 开启广告
     */
    public void startAd() {
        // Shows an information ad in adLayout only when the ad manager reports it enabled and
        // play_page is 1; the layout appears on show and goes away on completion or error, and is
        // hidden at once otherwise.
        if (AppConfig.backstageConfig == null || AppConfig.backstageConfig.ad == null) {
            return;
        }
        if (AdManager.isInfoEnable() && AppConfig.backstageConfig.ad.play_page == 1) {
            AdInfo adInfo = new AdInfo.Buildr(getContext())
                    .setContainer(adLayout)
                    .setListener(new OnAdvertisementListener() {
                        @Override
                        public void onShow() {
                            adLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onCompleted(boolean skip) {
                            adLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(AdError error) {
                            adLayout.setVisibility(View.GONE);
                        }
                    })
                    .build();
            // Needs adLayout, so onInitView calls startAd right after finding that view.
            AdManager.informationAd(adInfo);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the download list and redraws it each time the page comes back to the front.
        if (downLoadAnthologyDialogObj != null && downLoadAnthologyDialogObj.downloadAdapter != null) {
            downLoadAnthologyDialogObj.downloadAdapter.updateDownloadList();
            downLoadAnthologyDialogObj.downloadAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A tap anywhere on the page closes an open route list.
     */
    private void overallOnclick() {
        if (isChanRoute) {
            isChanRoute = false;
            sourceSelectIcon.setSelected(false);
            clearRouteLayout();
        }
    }

    /**
     * 清空切换线路布局
     */
    public void clearRouteLayout() {
        // Always plays the close animation, even if the list was already hidden.
        isChanRoute = false;
        sourceSelectIcon.setSelected(false);
        routeContent.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.route_list_clear_anim);
        routeContent.startAnimation(animation);
    }

    private void closeOptionLayout() {
        // Repeated scroll events past the threshold do nothing once the bar is hidden.
        if (getContext() == null || !optionLayoutShow) {
            return;
        }
        optionLayoutShow = false;
        Animation optionLayoutCloseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.option_layout_close_anim);
        optionLayoutCloseAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // The views go GONE only when the animation ends, so the bar stays visible while it
            // slides away.
            @Override
            public void onAnimationEnd(Animation animation) {
                optionLayout.setVisibility(View.GONE);
                root.findViewById(R.id.option_parent_layout).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        optionLayout.startAnimation(optionLayoutCloseAnim);
        // Removing the empty click listeners lets touches reach the content while the bar is
        // hidden.
        optionLayout.setOnClickListener(null);
        root.findViewById(R.id.option_parent_layout).setOnClickListener(null);
    }

    /**
     * Shows the bar again with its animation and restores the empty listeners that stop touches
     * from passing through it.
     */
    private void showOptionLayout() {
        if (optionLayoutShow) {
            return;
        }
        optionLayoutShow = true;
        Animation optionLayoutStartAnim = AnimationUtils.loadAnimation(getContext(), R.anim.option_layout_start_anim);
        optionLayout.setVisibility(View.VISIBLE);
        root.findViewById(R.id.option_parent_layout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.option_parent_layout).setOnClickListener(view -> {
        });
        optionLayout.startAnimation(optionLayoutStartAnim);
        optionLayout.setOnClickListener(view -> {
        });
    }

    /**
     * Takes effect on the next request for a source with picture_quality 1.
     */
    public void setDefn(String defn) {
        this.defn = defn;
    }

    /**
     * 获取解析接口服务
     */
    public AnalysisNetWorkService getAnalysisNetWorkService() {
        return analysisNetWorkService;
    }

    /**
     * 获取当前播放源
     */
    public PlaySources getSource() {
        if (isSource4K) {
            if (source_4k == null) {
                return currentSources;
            }
            return source_4k;
        }
        return currentSources;
    }

    /**
     * 获取最大的播放源
     */
    public PlaySources getMaxSources() {
        return maxSources;
    }

    /**
     * 设置画质选择
     */
    public void setPictureSelectIndex(int pictureSelectIndex) {
        // Needs a transition from an HTTP-type reply to exist.
        dataTransition.setPictureSelectIndex(pictureSelectIndex);
    }

    /**
     * 获取画质选择
     */
    public int getPictureSelectIndex() {
        // Without a transition the default index 0 is reported.
        if (dataTransition != null) {
            return dataTransition.getPictureSelectIndex();
        } else {
            return 0;
        }
    }


    public List<PictureQualityProperties> getPictureQualityPropertiesList() {
        return pictureQualityPropertiesList;
    }


    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.details_fragment;
    }

    @Override
    public void onInitView() {
        // Builds the page only when data holds at least one source; otherwise the view stays bare
        // and no field below is set.
        if (data == null || data.vod_play_url == null || data.vod_play_url.isEmpty()) {
            return;
        }
        // The flow log and parse list must exist before any request starts.
        flowBuilder = new StringBuilder();
        parseSuccessList = new ArrayList<>();
        adLayout = (FrameLayout) root.findViewById(R.id.ad_layout);
        startAd();
        notBeanContainer = (FrameLayout) root.findViewById(R.id.notBeanContainer);
        scrollView = (NestedScrollView) root.findViewById(R.id.scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling 250 pixels or more hides the option bar; scrolling back above shows it
                // again.
                if (scrollY >= 250) {
                    closeOptionLayout();
                } else {
                    showOptionLayout();
                }
            }
        });

        debugInfoView = (FrameLayout) root.findViewById(R.id.debug_info_view);
        debugView = (TextView) root.findViewById(R.id.debug_info_text);

        optionLayout = (LinearLayout) root.findViewById(R.id.option_layout);
        // The host activity must be a PlayVideoActivity; click, config and init all call into it.
        activity = (PlayVideoActivity) getActivity();

        // Taps on the page background close the route list.
        root.findViewById(downloader.R.id.layout).setOnClickListener(view -> {
            overallOnclick();
        });

        notData = new FunctionBar(root);
        String catAllText = "集数信息为空";
        // The episode header shows vod_remarks, or a fixed empty-info text when there is none.
        if (data != null && data.vod_remarks != null && !data.vod_remarks.isEmpty()) {
            catAllText = data.vod_remarks;
        }
        ((TextView) root.findViewById(R.id.cat_all)).setText(catAllText);
        videoCollectionList = (RecyclerView) root.findViewById(R.id.video_collection_list);
        // Predictive item animations are off for the horizontal episode strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };

        switchAnalysisButton = (LinearLayout) root.findViewById(R.id.switch_analysis_button);

        // Refresh re-resolves the current episode on the next parse line and, through manualCut,
        // resumes from the current progress; it is disabled for downloaded files.
        switchAnalysisButton.setOnClickListener(view -> {
            if (localURL) {
                Toasty.warning(getContext(), "已经缓存好的视频无法刷新！").show();
                return;
            }

            // At most three presses per window; e.g. presses at 0 s, 1 s and 2 s pass, a fourth at
            // 3 s is refused, and the counter clears at 5 s.
            if (refreshCount >= 3) {
                Toasty.error(getContext(), "5秒内最多点击3次").show();
                return;
            }

            // Only the first press of a window posts the delayed reset.
            if (!refreshLoad) {
                refreshLoad = true;
                refresh.sendEmptyMessageDelayed(0, 5 * 1000);
            }

            refreshCount++;
            activity.isPlay = false;
            activity.getVideoView().pause();
            // Progress is read before switchAnalysis, so playVideo can restore it.
            lastTameVideoProgress = activity.getVideoProcess();
            manualCut = true;

            // 投屏状态下记录当前投屏进度
            if (activity.isScreen) {
                // While casting, progress comes from the cast panel's time text, read as seconds
                // and multiplied by 1000.
                activity.recordScreenPosition = TimeFormatUtils.fromTimeString(activity.screenFunction.currentTimeText.getText().toString()) * 1000L;
            }
            switchAnalysis();
        });
        // Both route buttons share one background style; updateSourceBackground then toggles their
        // selected state.
        findViewById(R.id.switch_4k_button).setBackground(getResources().getDrawable(R.drawable.source_button_style));
        findViewById(R.id.route_list_view).setBackground(getResources().getDrawable(R.drawable.source_button_style));

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoCollectionList.setLayoutManager(linearLayoutManager);
        videoCollectionAdapter = new VideoCollectionAdapter(getContext(), this);
        videoCollectionList.setAdapter(videoCollectionAdapter);
        // Tapping the episode already selected does nothing.
        videoCollectionAdapter.setItemClickListener(new VideoCollectionAdapter.VideoCollectionItemClickListener() {
            @Override
            public void selectCollection(int position) {
                if (selectCollectionIndex != position) {
                    playPosition(position);
                }
            }
        });
        ((TextView) root.findViewById(R.id.size)).setText("已用" + DeviceDataUtils.getUsedROMSize(getContext()) + "，可用：" + DeviceDataUtils.getROMAvailableSize(getContext()));
        sourceName = (TextView) root.findViewById(R.id.route_name);
        sourceIcon = (ImageView) root.findViewById(R.id.route_icon);
        sourceSelectIcon = (ImageView) root.findViewById(R.id.route_select_icon);
        routeLayout = (LinearLayout) root.findViewById(R.id.route_list);
        // Both panels are built on the root view and the activity found above.
        dialogObj = new DetailPanel(root, activity);
        downLoadAnthologyDialogObj = new DownloadDetailPanel(root, getContext(), activity);
        recommendList = (RecyclerView) root.findViewById(R.id.recommend_list);
        //切换线路的
        routeContent = (RecyclerView) root.findViewById(R.id.route_content);
        // The route list is a single-column list fed by playSourceAdapter.
        routeContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        playSourceAdapter = new PlaySourceAdapter(getContext(), this);
        routeContent.setAdapter(playSourceAdapter);
        playSourceAdapter.notifyDataSetChanged();
        // Parse calls use their own client: every call passes through EncryptionInterceptor, and
        // writing, reading and connecting each time out after 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new EncryptionInterceptor())
                .writeTimeout(10, TimeUnit.SECONDS) //写入超时
                .readTimeout(10, TimeUnit.SECONDS)  //读取超时
                .connectTimeout(10, TimeUnit.SECONDS)  //连接超时
                .build();
        // Base URL comes from AppConfig.apiBaseUrl; Gson converts replies into types such as
        // VideoAnalysis.
        Retrofit getAnalysisBuilder = new Retrofit.Builder().baseUrl(AppConfig.apiBaseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build();
        analysisCreateObj = getAnalysisBuilder;
        analysisNetWorkService = analysisCreateObj.create(AnalysisNetWorkService.class);
        videoName = (TextView) root.findViewById(R.id.video_name);
        videoScore = (TextView) root.findViewById(R.id.video_score);
        introduceVideoName = (TextView) root.findViewById(R.id.introduce_video_name);
        videoReleaseTime = (TextView) root.findViewById(R.id.release_time);
        videoStatus = (TextView) root.findViewById(R.id.video_status);
        videoDirector = (TextView) root.findViewById(R.id.video_director);
        videoActor = (TextView) root.findViewById(R.id.video_actor);
        videoBlurb = (TextView) root.findViewById(R.id.video_blurb);
        //简介里面的
        introduceVideoScore = (SimpleRatingBar) root.findViewById(R.id.introduce_video_score);
        introduceVideoScoreText = (TextView) root.findViewById(R.id.introduce_video_score_text);
        // click needs the panels and adapters above, config needs the text views, and init starts
        // playback, so the three run last and in this order.
        click();
        config();
        init();
        // The guide runs once: the flag is committed before showing, so a dismissed guide does not
        // return.
        if (!MyApplication.sharedPreferences.getBoolean("user_first_play", false)) {
            // 存储起来
            MyApplication.sharedPreferences.edit().putBoolean("user_first_play", true).commit();

            // Touching anywhere dismisses the guide; it points at the route button and the refresh
            // button in turn.
            GuideConfig guideConfig = new GuideConfig();
            guideConfig.setTouchDismiss(true);
            GuideShowcase guideShowcase = new GuideShowcase(guideConfig);
            guideShowcase.show(getActivity(),
                    new String[]{ROUTE_TITLE, ANALYSIS_TITLE},
                    new String[]{ROUTE_TIPS, ANALYSIS_TIPS},
                    new GuideIconType[]{GuideIconType.SQUARE, GuideIconType.GARDEN},
                    new View[]{root.findViewById(R.id.route_list), root.findViewById(R.id.switch_analysis_button)});
        }
    }

    /**
     * 获取播放内核
     *
     * @param means 播放源数据
     */
    private String getPlayerCore(PlaySources means) {
        // The video's own player_core wins when it is not empty.
        return !StringUtils.isEmpty(data.player_core) ? data.player_core : means.player_core;
    }

    public String getPlayerCore() {
        // Uses the current normal source even in 4K mode.
        return getPlayerCore(currentSources);
    }

    /**
     * 获取可拉取弹幕的播放源
     */
    public List<PlaySources> getDanmakuSource(int maxCollectionIndex) {
        // The open_danmaku_source_list preference picks the ordered variant over the plain one.
        if (PreferenceHelper.getBoolean("open_danmaku_source_list", false, getContext())) {
            return getDanmakuSoreSource(maxCollectionIndex);
        } else {
            return getDanmakuNotSoreSource(maxCollectionIndex);
        }
    }


    /**
     * 获取
     *
     * @return 可拉取弹幕的源
     */
    private List<PlaySources> getDanmakuSoreSource(int maxCollectionIndex) {
        // Collects sources with danmuku_status 1 that have the episode at maxCollectionIndex: the
        // current source first, then others whose id differs from it.
        List<PlaySources> sources = new ArrayList<>();
        if (data != null && data.vod_play_url != null && data.vod_play_url.size() > 0) {
            // 默认添加
            if (currentSources.danmuku_status == 1 && maxCollectionIndex < currentSources.data.size()) {
                sources.add(currentSources);
            }
            // 添加源
            for (int i = 0; i < data.vod_play_url.size(); i++) {
                PlaySources means = data.vod_play_url.get(i);
                if (means.danmuku_status == 1 && means.id != null && !means.id.equals(currentSources.id) && maxCollectionIndex < means.data.size()) {
                    sources.add(means);
                }
            }

            if (PreferenceHelper.getBoolean("open_danmaku_source_list", false, getContext())) {
                // A saved priority list, stored as JSON, sets the order when present.
                String danmakuSourceStr = PreferenceHelper.getString("danmaku_source_list", "", getContext());

                if (!StringUtils.isEmpty(danmakuSourceStr)) {
                    // Gson reads the list with a TypeToken so the element type is kept.
                    List<DanmakuSourceItem> safeSource = GsonProvider.get().fromJson(danmakuSourceStr, new TypeToken<List<DanmakuSourceItem>>() {
                    }.getType());
                    if (safeSource != null && safeSource.size() > 0) {
                        for (int i = 0; i < sources.size(); i++) {
                            PlaySources playSources = sources.get(i);
                            for (int k = 0; k < safeSource.size(); k++) {
                                DanmakuSourceItem danmakuSourceItem = safeSource.get(k);
                                if (danmakuSourceItem.id != null && danmakuSourceItem.id.equals(playSources.id)) {
                                    // Copies the saved priority to the matching source; a source
                                    // not in the list keeps its previous local_priority.
                                    playSources.local_priority = safeSource.get(k).priority;
                                    break;
                                }
                            }
                        }
                    }

                    // Sorts by descending local_priority; e.g. priorities 1 and 5 put the 5 first.
                    // Collections.sort is stable, so equal priorities keep their collected order.
                    Collections.sort(sources, new Comparator<PlaySources>() {
                        @Override
                        public int compare(PlaySources o1, PlaySources o2) {
                            return o2.local_priority - o1.local_priority;
                        }
                    });

                }
            }
        }
        return sources;
    }

    /**
     * 获取
     *
     * @return 可拉取弹幕的源
     */
    private List<PlaySources> getDanmakuNotSoreSource(int maxCollectionIndex) {
        // Same collection as the ordered variant, with no priority sort.
        List<PlaySources> sources = new ArrayList<>();
        if (data != null && data.vod_play_url != null && data.vod_play_url.size() > 0) {
            // 默认添加
            if (currentSources.danmuku_status == 1 && maxCollectionIndex < currentSources.data.size()) {
                sources.add(currentSources);
            }
            // 添加源
            for (int i = 0; i < data.vod_play_url.size(); i++) {
                PlaySources means = data.vod_play_url.get(i);
                if (means.danmuku_status == 1 && means.id != null && !means.id.equals(currentSources.id) && maxCollectionIndex < means.data.size()) {
                    sources.add(means);
                }
            }
        }
        return sources;
    }


    public void updateAnalysis() {
        // In 4K mode the 4K handler resets instead.
        if (isSource4K) {
            singlePlaySourceHandler.reset();
            return;
        }
        // 假如已为解析第一个
        if (selectAnalysisIndex == 0) {
            // The first parse line is already at the front.
            return;
        }

        // Swaps the selected parse line into slot 0 of the current source so later requests start
        // with it; e.g. lines [a,b,c] with index 2 become [c,b,a].
        String originStr = currentSources.parse.get(0);
        String switchStr = currentSources.parse.get(selectAnalysisIndex);
        currentSources.parse.set(0, switchStr);
        currentSources.parse.set(selectAnalysisIndex, originStr);

        selectAnalysisIndex = 0;
        VideoDebugInfo.routeInfo = "第" + (selectAnalysisIndex + 1) + "条线路(" + (currentSources.parse.get(selectAnalysisIndex)) + ")";
        activity.updateDebug();
    }


    /**
     * 更新调试信息面板
     */
    public void updateDebug(String debugText) {
        // Shows the debug overlay only when WindowFlagConfig.debugSwitch is 1 and the
        // function_hide_flag preference is on; otherwise hides it.
        if (getContext() == null) {
            return;
        }
        // A tap on the overlay opens a menu whose items copy a debug part to the clipboard, share
        // the flow log as a file, or clear it.
        if (WindowFlagConfig.debugSwitch == 1 && PreferenceHelper.getBoolean("function_hide_flag", false, getContext())) {
            debugInfoView.setVisibility(View.VISIBLE);
            debugView.setText(debugText);
            debugInfoView.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("操作面板");
                builder.setItems(new String[]{"视频信息", "解析地址", "播放地址", "请求头", "获取解析流程", "获取解析流程(文件分享)", "清空解析流程", "全部"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any pick clears the activity-wide debug panel flag first.
                        AppConfig.debugPanelActive = false;
                        if (which == 0) {
                            ShareHelper.setClipboard(getContext(), VideoDebugInfo.getVideoMsg());
                        } else if (which == 1) {
                            ShareHelper.setClipboard(getContext(), VideoDebugInfo.getURLMsg());
                        } else if (which == 2) {
                            ShareHelper.setClipboard(getContext(), VideoDebugInfo.getPlayURL());
                        } else if (which == 3) {
                            ShareHelper.setClipboard(getContext(), VideoDebugInfo.getHeaderMsg());
                        } else if (which == 4) {
                            ShareHelper.setClipboard(getContext(), flowBuilder.toString());
                        } else if (which == 5) {
                            // Writes the flow log as UTF-8 to analysis.txt in the app's files
                            // directory.
                            File file = new File(getContext().getFilesDir().getAbsolutePath() + "/analysis.txt");
                            OutputStream stream = null;
                            try {
                                stream = new FileOutputStream(file);
                                stream.write(flowBuilder.toString().getBytes(StandardCharsets.UTF_8));
                                stream.flush();
                            } catch (Exception e) {
                                // 写入失败时按文件是否存在继续处理
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The share sheet opens only when the file exists after the write.
                                if (file.exists()) {
                                    LocalFileUtils.shareFile(getContext(), file, "解析流程", "text/plain");
                                }
                            }
                            if (!file.exists()) {
                                Toasty.success(getContext(), "保存成功").show();
                                return;
                            }
                        } else if (which == 6) {
                            // Clears the flow log in place.
                            flowBuilder.delete(0, flowBuilder.length());
                        } else {
                            ShareHelper.setClipboard(getContext(), VideoDebugInfo.getDebugString());
                        }
                        Toasty.success(getContext(), "保存成功").show();
                    }
                });
                DialogUtils.showDialog(builder);
            });
        } else {
            debugInfoView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a return to portrait rebuilds the episode list; other orientations do nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: // 切换为竖屏时重建选集列表
                // After 300 ms and on the main thread, the strip gets a fresh adapter with the
                // same pick listener and scrolls back to the current episode.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (videoCollectionList == null) {
                                        return;
                                    }

                                    videoCollectionAdapter = new VideoCollectionAdapter(getContext(), DetailsFragment.this);
                                    if (videoCollectionAdapter != null) {
                                        videoCollectionAdapter.setItemClickListener(new VideoCollectionAdapter.VideoCollectionItemClickListener() {
                                            @Override
                                            public void selectCollection(int position) {
                                                if (selectCollectionIndex != position) {
                                                    playPosition(position);
                                                }
                                            }
                                        });
                                        videoCollectionList.setAdapter(videoCollectionAdapter);
                                        updateSelectPosition(selectCollectionIndex);
                                    }
                                }
                            });
                        }
                    }
                }, 300);
                break;
            default:
                break;
        }
    }

    /**
     * 强占式解析
     */
    public void webStealParsing(int position, int source, int jiexi, String requestURL) {
        // Shows the container the sniffing page loads into.
        notBeanContainer.setVisibility(View.VISIBLE);
        // The source id is read now so isAllow can drop results after a switch.
        String id = currentSources.id;
        // WebStealHandler loads requestURL with the source's sniffing_rule and reports the address
        // it finds or an error.
        WebStealHandler.execute(getContext(), requestURL, currentSources.sniffing_rule, notBeanContainer, new WebStealHandler.OnStealListener() {
            @Override
            public void onSuccess(String playUrl) {
                if (activity != null && activity.isExit) {
                    if (isAllow(position, source, jiexi, id)) {
                        notBeanContainer.setVisibility(View.GONE);
                        // A sniffed address plays on the normal path with no headers.
                        playVideo(null, requestURL, playUrl, null, true);
                    }
                }
            }

            @Override
            public void onError() {
                if (activity != null && activity.isExit) {
                    if (isAllow(position, source, jiexi, id)) {
                        // A failure logs 500 for the raw URL and moves to the next parse line.
                        parseSuccessList.add(new ParseStatus(500, requestURL));
                        notBeanContainer.setVisibility(View.GONE);
                        switchAnalysis();
                    }
                }
            }
        });
    }

    /**
     * 尝试请求4K视频
     *
     * @param position 当前集数下标
     */
    public synchronized void tryRequest4KVideo(int position) {
        // Runs the shared preparation, then plays the episode from the 4K source through its
        // handler.
        if (requestPrepare(position)) {
            // Clearing sourceLock puts the fragment on the 4K path: normal-path switches are
            // ignored and the handler's results go to playVideo with lock false.
            sourceLock = false;
            singlePlaySourceHandler.setOnRequestStateListener(new SinglePlaySourceHandler.OnRequestStateListener() {
                @Override
                public void success(VideoAnalysis response, String url) {
                    // A reply after a return to normal sources, which sets sourceLock again, is
                    // ignored.
                    if (!sourceLock) {
                        playVideo(response, url, response.url, response.header, false);
                    }
                }

                @Override
                public void error() {
                    if (!sourceLock) {
                        // On error the handler resets, pending switches are dropped, and the error
                        // view shows only when nothing is playing.
                        singlePlaySourceHandler.reset();
                        activity.switchHandler.removeCallbacksAndMessages(null);
                        activity.switchHandler.removeMessages(1);
                        if (!activity.isPlay) {
                            activity.errorView.showError();
                        }
                    }
                }
            });
            singlePlaySourceHandler.play(position);
        }
    }


}
