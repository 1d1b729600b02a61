/*
 * Hosts a test screen that starts one sample download through AriaFileDownload and logs every task
 * Aria knows about. onCreateView inflates the layout once and keeps it in a field, then runs
 * initView, which registers with Aria, finds the list, wires both buttons and ends by calling
 * initData to choose between the list and the placeholder text.
 */
package downloader.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;

import downloader.R;
import downloader.core.AriaFileDownload;
import downloader.entry.VideoDownEntity;

import java.util.List;

public class TestFragment extends Fragment {

    private View view;
    private RecyclerView recyclerView;
    /**
     * Read by gone() to decide which view is shown; null counts as empty.
     */
    private List items;

    /**
     * Shows the RecyclerView and hides the text view only when items holds at least one element; a
     * null or empty list gives the reverse.
     */
    private void gone() {
        if (items != null && items.size() > 0) {
            view.findViewById(R.id.text).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.text).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        gone();
    }

    private void initView() {

        // Registers with Aria's download manager using the fragment's context before any task is
        // started or listed.
        Aria.download(getContext()).register();

        recyclerView = (RecyclerView)
                view.findViewById(R.id.list);
        view.findViewById(R.id.btn_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDownEntity entity = new VideoDownEntity();
                entity.setName("测试资源.mp4");
                entity.setDownloadUrl("https://media.example/upload/a.mp4");
                AriaFileDownload.download(entity);
            }
        });
        view.findViewById(R.id.btn_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AbsEntity> absEntities = Aria.download(this).getTotalTaskList();
                // Logs one tab-separated line per task with its id, file size and speed; an empty
                // task list logs nothing.
                if (absEntities.size() > 0) {
                    for (AbsEntity entity : absEntities) {
                        Log.e("测试信息", String.format("%s\t%s\t%s%n", entity.getId(), entity.getFileSize(), entity.getSpeed()));
                    }
                }
            }
        });
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_test, container, false);
        }
        // Runs on every call, even when the cached view is reused, so listeners and the Aria
        // registration are set up again each time.
        initView();
        return view;
    }
}
