/*
 * Fetches special topics from NetWorkService and shows them in a single-column list with
 * swipe-to-refresh; tapping one opens SpecialActivity with the item in the "special" extra.
 * onCreateView inflates the layout once and keeps it in root, creates the loading, error and
 * no-data helpers, and calls init to wire the views. The first onResume calls request, and the
 * swipe gesture and the error bar's retry call it again. request shows the loading state, then on
 * a reply chooses between list, no-data bar and error bar, and always ends both spinners.
 */
package com.welsalio.app.view.fragment.classification.special;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.view.activity.classification.SpecialActivity;
import com.welsalio.app.view.ad.adapter.classification.SpecialContentAdapter;

import java.util.List;

public class SpecialFragment extends Fragment {
    private View root;
    private LoadingDialog loading;
    private XRecyclerView specialContent;
    /**
     * Created in onCreateView before init runs, so request can use it from any later trigger.
     */
    NetWorkService api;
    private SpecialContentAdapter specialContentAdapter;
    private FunctionBar notData;
    private SwipeRefreshLayout sp;
    /**
     * Set after the first request so that returning to the fragment does not reload it.
     */
    private boolean isLoad = false;

    public SpecialFragment() {
    }

    public SpecialFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private DataLoadError loadError;

    /**
     * Needs root and the helpers from onCreateView, because every lookup goes through root.
     */
    private void init() {
        sp = root.findViewById(R.id.sp);
        sp.setBackgroundColor(Color.WHITE);
        sp.setColorSchemeColors(AppConfig.DEFAULT_THEME_COLOR);
        sp.setOnRefreshListener(this::request);

        specialContent = root.findViewById(R.id.special_content);
        specialContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        specialContentAdapter = new SpecialContentAdapter(getContext());
        specialContent.setAdapter(specialContentAdapter);
        specialContentAdapter.setItemOnListener(data -> {
            Intent intent =new Intent(getContext(), SpecialActivity.class);
            intent.putExtra("special",data);
            startActivity(intent);
        });

        // Enables swipe refresh only when the list is at its top. firstChildView keeps the last
        // child seen, so a moment with no children reuses it. For example, when the first visible
        // child is at position 5, refresh is disabled.
        specialContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChildView;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (recyclerView != null) {
                    if (recyclerView.getChildCount() > 0) firstChildView = recyclerView.getChildAt(0);
                }
                int firstChildViewPosition = 0;
                if (firstChildView == null) firstChildViewPosition = 0;
                else firstChildViewPosition = recyclerView.getChildLayoutPosition(firstChildView);
                // Both conditions are needed: position 0 alone is not enough while the first item
                // is partly scrolled above the top edge (negative top).
                sp.setEnabled(firstChildViewPosition == 0 && (firstChildView == null || firstChildView.getTop() >= 0));

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Turns off the XRecyclerView's own pull gesture so the SwipeRefreshLayout alone handles
        // refresh.
        specialContent.setPullRefreshEnabled(false);
    }

    /**
     * Each call hides any earlier error bar first, so only the outcome of this request is shown.
     */
    private void request() {
        loading.show();
        loadError.dismiss();
        api.getSpecialData().enqueue(new ResultCallback<List<ClassificationSpecial>>() {
            @Override
            public void success(List<ClassificationSpecial> data) {
                // A null body counts as a server failure: the list is cleared and the error bar is
                // shown.
                if (data == null) {// 加载失败
                    loadError.showError("服务器异常，请稍后重试");
                    specialContentAdapter.setData(null);
                    specialContentAdapter.notifyDataSetChanged();
                } else {
                    if (data.size() > 0) {
                        specialContentAdapter.setData(data);
                        specialContentAdapter.notifyDataSetChanged();
                        notData.dismiss();
                    } else {
                        // An empty list shows the no-data bar without clearing the adapter, so
                        // items from an earlier load stay underneath it.
                        notData.show();
                    }
                    loadError.dismiss();
                }
                // Runs on both data branches, so the loading overlay and the swipe spinner always
                // stop.
                loading.dismiss();
                sp.setRefreshing(false);
            }

            @Override
            public void error(String errMessage) {
                // The no-data bar is hidden so the error bar is the only message, and the list is
                // emptied.
                notData.dismiss();
                specialContentAdapter.setData(null);
                specialContentAdapter.notifyDataSetChanged();
                loadError.showError("服务器异常");
                loading.dismiss();
                sp.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reusing root keeps the same views and helpers when the fragment's view is created again,
        // and init therefore runs only once.
        if (root == null) {
            root = inflater.inflate(R.layout.special_fragment, container, false);
            loading = new LoadingDialog(root);
            loadError = new DataLoadError(root);
            notData = new FunctionBar(root);
            notData.setText("管理员貌似并没有设置专题！");
            loadError.setAgainLoadListener(this::request);
            api = NetWorkServiceFactory.generate();
            init();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            request();
            isLoad = true;
        }
    }
}
