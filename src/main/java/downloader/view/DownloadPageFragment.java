/*
 * The static current field points at the fragment whose view exists. onCreateView sets it, and
 * onDestroyView clears it only while it still points at this instance, so an older page's teardown
 * cannot unset a newer one. refresh counts all and downloading tasks from DownloadTaskDao and
 * writes both counts into one text view.
 */
package downloader.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormelor.sdk.library.DownloadTaskDao;

import downloader.R;

/**
 * 下载管理页面: shows how many tasks are downloading and how many are done. notifyGlobal
 * refreshes the page that is showing, from any thread.
 */
public class DownloadPageFragment extends Fragment {
    private static DownloadPageFragment current; // 正在显示的页面
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.download_page_fragment, container, false);
        current = this;
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (current == this) {
            current = null;
        }
    }

    private void refresh() {
        int all = DownloadTaskDao.getDataList().size();
        int downloading = DownloadTaskDao.getDownloadingList().size();
        ((TextView) view.findViewById(R.id.download_count_text)).setText("下载中：" + downloading + "个，全部：" + all + "个");
    }

    /**
     * 刷新全局下载列表
     */
    public static void notifyGlobal() {
        // Posting to the main looper lets download threads call this. current is read when the
        // post runs, so a page destroyed in the meantime is skipped.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.refresh();
            }
        });
    }
}
