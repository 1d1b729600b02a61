/*
 * A ranking screen that pairs a horizontal label list with a ViewPager2, one
 * RankingContentFragment per label. The first label is a fixed hot-list entry, followed by the
 * categories from IndexClassifications. request builds both adapters and wires them in both
 * directions: tapping a label moves the pager, and changing the page highlights the label. request
 * runs on the first resume, on each theme change, and from the retry action of the load-error
 * view. onInitView must run first, because request uses the views it looks up.
 */
package com.welsalio.app.view.fragment.ranking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.WindowFlagConfig;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.ad.adapter.index.ViewPgaer2ContentAdapter;
import com.welsalio.global.adapter.VideoLabelAdapter;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜片段
 */
public class RanKingFragment extends GlobalBaseFragment {
    private RecyclerView labelListView;
    private ViewPager2 rankingContent;
    private NetWorkService api;
    private VideoLabelAdapter videoLabelAdapter;
    private List<IndexClassificationObj> videoTypeList;
    private DataLoadError loadError;
    private List<Fragment> rankingContentFragmentList = new ArrayList<>();
    /**
     * Guards onResume, so the pages are built only once unless a theme change rebuilds them.
     */
    public boolean isLoad = false;
    private ImageView rankingImage;
    private BaseActivity baseActivity;
    /**
     * Kept so each rebuild can unregister the previous callback, leaving one callback registered
     * no matter how many times request runs.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public int getLayoutId() {
        return R.layout.ranking_activity;
    }

    @Override
    public void onInitView() {
        labelListView = (RecyclerView) findViewById(R.id.label_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelListView.setLayoutManager(linearLayoutManager);
        baseActivity = (BaseActivity) getActivity();

        rankingImage = root.findViewById(R.id.ranking_index_image);
        // Loads the header image from a configured URL without using the memory cache and decodes
        // it as RGB_565, which takes fewer bytes per pixel.
        Glide.with(getContext())
                .load(WindowFlagConfig.rankingImageUrl)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_RGB_565)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        // The context check skips the fallback when the fragment is no longer
                        // attached, since getResources would need it.
                        if (getContext() != null) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ranking_image);
                            rankingImage.setImageBitmap(bitmap);
                        }
                        // Returning true tells Glide the failure is handled, so it does not set
                        // its own error drawable over the bundled image.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the loaded drawable into the view.
                        return false;
                    }
                })
                .into(rankingImage);
        loadError = new DataLoadError(root);
        loadError.setAgainLoadListener(this::request);
        api = NetWorkServiceFactory.generate();
        rankingContent = root.findViewById(R.id.ranking_content);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll effect
        // removes the edge glow when swiping past the first or last page.
        View childAt = rankingContent.getChildAt(0);
        if (childAt instanceof RecyclerView) childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        super.onRegisterThemeView(builder);
        builder.addBackgroundColor(R.id.ranking_index_image, R.attr.index_ranking_item_top_color);
    }

    private void request() {
        // A fresh list on every call, so a rebuild reflects the current IndexClassifications
        // contents.
        videoTypeList = new ArrayList<>();
        videoTypeList.add(new IndexClassificationObj(0, 0, "热播榜", "热播榜", 0));
        List<IndexClassificationObj> data = IndexClassifications.getList();
        for (int j = 0; j < data.size(); j++) {
            videoTypeList.add(data.get(j));
        }
        videoLabelAdapter = new VideoLabelAdapter(getContext(), videoTypeList);
        labelListView.setAdapter(videoLabelAdapter);
        videoLabelAdapter.setOnLabelClickListener((object, position) -> rankingContent.setCurrentItem(position));
        // The offscreen limit is set to the page count, so all ranking pages stay created rather
        // than being rebuilt when swiped away.
        rankingContent.setOffscreenPageLimit(videoTypeList.size());
        // Cleared so a repeated call does not append a second set of fragments after the first.
        rankingContentFragmentList.clear();
        for (int i = 0; i < videoTypeList.size(); i++) {
            IndexClassificationObj type = videoTypeList.get(i);
            rankingContentFragmentList.add(new RankingContentFragment(type.type_id));
        }
        // A new adapter with new fragments replaces the old one, which is how a theme change
        // rebuilds every page.
        rankingContent.setAdapter(new ViewPgaer2ContentAdapter(getChildFragmentManager(), getLifecycle(), rankingContentFragmentList));

        if (pageChangeCallback != null) rankingContent.unregisterOnPageChangeCallback(pageChangeCallback);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The label index follows swipes too, so the highlighted label always matches the
                // visible page.
                videoLabelAdapter.setIndex(position);
                videoLabelAdapter.notifyDataSetChanged();
            }
        };
        rankingContent.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onResume() {

        super.onResume();
        if (!isLoad) {
            request();
            isLoad = true;
        }
    }

    @Override
    public void onThemeChange() {
        rankingContentFragmentList.clear();
        request();
    }
}
