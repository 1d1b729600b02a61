/*
 * Shows the viewing history as pages of a ViewPager2 with a horizontal label strip, and offers a
 * panel to back up, import or share that history as an encrypted JSON text file. The action button
 * first secures storage access (all-files access on SDK 33 and up, runtime read/write permissions
 * below), then opens local(), which branches to backup (saveLocal), import (readLocal) or sharing
 * (exportFile). Both import paths decrypt the file, parse it into HistoryVideo[], and on the main
 * thread replace every stored record before calling init() to rebuild the pages. request()
 * rebuilds the category list, fragments and labels, and the index field links the page callback to
 * the edit button.
 */
package com.welsalio.app.view.activity.history;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dormelor.sdk.library.FileStoreBase;
import com.dormelor.sdk.library.GsonProvider;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.utlis.user.HistoryDao;
import com.welsalio.app.view.dialog.DialogUtils;
import com.welsalio.app.view.fragment.history.HistoryRecordFragment;
import com.welsalio.app.view.obj.history.HistoryType;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.MainThreadHandler;
import com.welsalio.global.adapter.SmallVideoLabelAdapter;
import com.welsalio.global.files.OnSelectFileListener;
import com.welsalio.global.files.LocalFileUtils;
import com.welsalio.global.files.FileOperationCallback;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import xiaowei.encrypt.EncryptUtils;

public class TextHistoryRecordActivity extends GlobalBaseActivity {
    /**
     * One HistoryRecordFragment per entry of typeData, in the same order; rebuilt by request(),
     * and the edit button casts the entry at index back to HistoryRecordFragment.
     */
    private List<Fragment> uiList;
    private SmallVideoLabelAdapter adapter;
    /**
     * Replaced by request() with a one-entry list; also handed to the search screen as an extra.
     */
    private List<IndexClassificationObj> typeData = new ArrayList<>();
    private DataLoadError loadError;
    /**
     * Position of the page in view, written by onPageSelected and read by the edit button and the
     * label adapter.
     */
    private int index = 0;

    /**
     * The same name serves backup, automatic import, sharing and the file chooser's suggested
     * name, so all of them refer to one file.
     */
    private String LOCAL_FILE_NAME = "videoHistory.txt";
    /**
     * Request code for the all-files-access settings screen; the result callback ignores any other
     * code.
     */
    private static final int REQUEST_STORAGE_MANAGER_CODE = 6666;

    /**
     * Automatic import: reads the backup file by its fixed name, with no user file picking.
     */
    private void _readLocal() {

        LocalFileUtils.readLocalFile(TextHistoryRecordActivity.this, new FileOperationCallback<InputStream>() {

            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }

            @Override
            public void onExecute(InputStream value, File file) throws Exception {
                // Reads the stream to its end in 1024-byte chunks; ch is the byte count of each
                // read, so only the filled part of the buffer is decoded.
                byte[] buffer = new byte[1024];
                StringBuilder builder = new StringBuilder();
                int ch;
                while ((ch = value.read((buffer))) != -1) {
                    builder.append(new String(buffer, 0, ch, StandardCharsets.UTF_8));
                }
                // The file holds encrypted JSON written by _saveLocalFile, so it must be decrypted
                // as a whole before Gson can parse it.
                String content = EncryptUtils.decrypt(builder.toString());
                // Existing history is cleared just before the new records are added, so an import
                // replaces the store instead of merging with it. A null or empty parse result
                // leaves the store untouched.
                HistoryVideo[] videos = GsonProvider.get().fromJson(content, HistoryVideo[].class);
                // Posted so that importVideos, which writes the database and rebuilds views
                // through init(), runs on the main thread whichever thread calls onExecute.
                MainThreadHandler.post(() -> {importVideos(videos);});

            }


            @Override
            public void onError(String err) {
                Toasty.error(TextHistoryRecordActivity.this, err).show();
            }

            /**
             * 导入历史记录
             *
             * @param videos 历史记录信息列表
             */
            private void importVideos(HistoryVideo[] videos) {
                if (videos != null && videos.length > 0) {
                    HistoryDao.getInstance(TextHistoryRecordActivity.this).deleteHistoryAll();
                    HistoryDao.getInstance(TextHistoryRecordActivity.this).addHistorys(videos);
                    // Rebuilding the pages makes the fragments reload from the store that was just
                    // replaced.
                    init();
                } else {
                    Toasty.error(TextHistoryRecordActivity.this, "资源加载失败").show();
                }
            }


        });

    }


    /***
     * 写到本地文件中去
     * @param content 写入的内容文字内容
     */
    private void _saveLocalFile(String content) {

        // Writes the given JSON encrypted under LOCAL_FILE_NAME; a success or failure toast
        // reports the result.
        LocalFileUtils.saveLocalFile(TextHistoryRecordActivity.this, new FileOperationCallback<OutputStream>() {

            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }

            @Override
            public void onExecute(OutputStream value, File file) throws Exception {

                // Encrypts first and then encodes as UTF-8, the reverse of what both import paths
                // undo.
                value.write(EncryptUtils.encrypt(content).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void onSuccess() {
                Toasty.success(TextHistoryRecordActivity.this, "备份成功").show();
            }

            @Override
            public void onError(String err) {
                Toasty.error(TextHistoryRecordActivity.this, "备份失败：" + err).show();
            }
        });

    }


    /**
     * 全部保存到文件中去
     * 1、查询所有的历史数据
     * 2、如果没有历史数据则提示
     * 3、如果有历史数据
     * 3.1、格式化为json串
     * 3.2、写入到文件中去
     */
    private void saveLocal() {
        HistoryDao dao = HistoryDao.getInstance(TextHistoryRecordActivity.this);
        HistoryVideo[] videos = dao.getHistoryAll();
        // With no records nothing is written, so an existing backup file is not replaced by an
        // empty one.
        if (videos == null || videos.length <= 0) {
            Toasty.error(TextHistoryRecordActivity.this, "您当前没有历史记录信息").show();
            return;
        }
        // A JSON array of HistoryVideo, which the import paths parse back with
        // HistoryVideo[].class.
        _saveLocalFile(GsonProvider.get().toJson(videos));

    }

    private void local() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("操作面板");
        // The clicked index matches the item order: 0 backs up, 1 imports, anything else shares.
        builder.setItems(new String[]{"备份历史记录", "导入历史记录", "分享数据"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0) {
                    saveLocal();
                } else if (which == 1) {
                    // The overwrite warning appears only on the first import: the flag is stored
                    // before the dialog opens, so even a cancelled first attempt suppresses it
                    // afterwards.
                    if (!PreferenceHelper.getBoolean("first_import_history", false, TextHistoryRecordActivity.this)) {
                        PreferenceHelper.putBoolean("first_import_history", true, TextHistoryRecordActivity.this);
                        DialogUtils.showDialog(new AlertDialog.Builder(TextHistoryRecordActivity.this)
                                .setTitle("提示")
                                .setMessage("导入本地会覆盖原有的收藏记录，是否继续?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        readLocal();
                                    }
                                }).setNegativeButton("取消", null));
                        // Returning here leaves readLocal to the positive button; without it the
                        // import would start while the warning is still showing.
                        return;
                    }
                    readLocal();
                } else {
                    exportFile();
                }
            }
        });
        DialogUtils.showDialog(builder);
    }

    private void readLocal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择方式");
        // Index 0 lets the user pick a file; any other choice reads the fixed backup file.
        builder.setItems(new String[]{"手动选择", "自动选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    openFileChooser();
                } else {
                    _readLocal();
                }
            }
        });
        DialogUtils.showDialog(builder);
    }

    private void openFileChooser() {

        // Limits the picker to text/plain and suggests the backup name.
        LocalFileUtils.selectFile(this, "text/plain", "选择历史记录文件", LOCAL_FILE_NAME, new OnSelectFileListener() {


            @Override
            public void onOperationFile(InputStream inputStream) {
                // The whole stream is read into one string and decrypted, the same format the
                // backup writes.
                String content = EncryptUtils.decrypt(FileStoreBase.getContext(inputStream));
                HistoryVideo[] videos = GsonProvider.get().fromJson(content, HistoryVideo[].class);
                // Handled like _readLocal's importVideos: on success the stored history is
                // replaced and the pages are rebuilt.
                MainThreadHandler.post(() -> {importVideos(videos);});

            }


            @Override
            public void error(String err) {
                Toasty.error(TextHistoryRecordActivity.this, err).show();
            }


            /**
             * 导入历史记录
             * @param dbVideos 历史记录信息列表
             */
            private void importVideos(HistoryVideo[] dbVideos) {
                if (dbVideos != null && dbVideos.length > 0) {
                    HistoryDao.getInstance(TextHistoryRecordActivity.this).deleteHistoryAll();
                    HistoryDao.getInstance(TextHistoryRecordActivity.this).addHistorys(dbVideos);
                    init();
                } else {
                    Toasty.error(TextHistoryRecordActivity.this, "资源加载失败").show();
                }
            }
        });


    }

    private void exportFile() {


        // Opens the backup only to obtain its File; the stream is unused, and a missing file
        // reports through onError.
        LocalFileUtils.readLocalFile(TextHistoryRecordActivity.this, new FileOperationCallback<InputStream>() {

            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }

            @Override
            public void onExecute(InputStream value, File file) throws Exception {
                // The backup is shared as text/plain through the system chooser titled by the
                // given text.
                LocalFileUtils.shareFile(TextHistoryRecordActivity.this, file, "分享历史记录", "text/plain");

            }


            @Override
            public void onError(String err) {
                Toasty.error(TextHistoryRecordActivity.this, err).show();
            }


        });


    }

    public ViewPager2 content;
    public TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.history_layout;
    }


    /**
     * Called from onInitView and after each import; every call sets the exit and edit listeners
     * again and rebuilds the pages through request().
     */
    private void init() {
        content = findViewById(R.id.collection_content);
        // ViewPager2 keeps its pages in an internal RecyclerView as first child; turning off its
        // over-scroll removes the edge glow, and the instanceof check skips it if the child
        // differs.
        View rv = content.getChildAt(0);
        if (rv instanceof RecyclerView) {
            rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        request();
        findViewById(R.id.exit).setOnClickListener(v -> {
            finish();
        });
        click();
    }

    //为 true 时表示当前未处于编辑状态
    public boolean isEdit = true;
    public TextView edit;

    private void click() {
        // Entering edit mode (isEdit becomes false) stops swiping so the page stays fixed while
        // items are selected; both directions ask the current fragment to toggle its selection
        // buttons.
        edit.setOnClickListener(v -> {
            if (isEdit) {
                isEdit = false;
                edit.setText(("取消"));
                content.setUserInputEnabled(false);
            } else {
                isEdit = true;
                edit.setText(("编辑"));
                content.setUserInputEnabled(true);
            }
            ((HistoryRecordFragment) uiList.get(index)).showSelectButton();
        });
    }

    private RecyclerView labelListView;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public void onInitView() {
        title = findViewById(R.id.history_title);
        findViewById(R.id.action_button).setOnClickListener(v -> {

            // On SDK 33 and up, access comes from the all-files settings screen; the callback is
            // registered before the screen opens and rechecks isExternalStorageManager on return
            // instead of relying on resultCode.
            if (Build.VERSION.SDK_INT >= 33) {

                if (!Environment.isExternalStorageManager()) {
                    CXActivityResult.with().callBack((requestCode, resultCode, data) -> {
                        if (requestCode == REQUEST_STORAGE_MANAGER_CODE) {
                            if (!Environment.isExternalStorageManager()) {
                                Toasty.error(TextHistoryRecordActivity.this, "请允许APP获取权限，否则无法使用").show();
                            } else {
                                local();
                            }
                        }
                    });
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_STORAGE_MANAGER_CODE);
                } else {
                    local();
                }

            } else {
                // Below SDK 33, read and write storage permissions are requested, and local()
                // opens only if all are granted.
                CXPermissions.with(TextHistoryRecordActivity.this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).setOnPermissionListener(new CXPermissions.OnPermissionListener() {
                    @Override
                    public void callBack(int requestCode, List<String> requestPermission, boolean isAllOpen) {
                        if (isAllOpen) {
                            local();
                            return;
                        }
                        Toasty.error(TextHistoryRecordActivity.this, "操作需要使用到本地存储权限").show();
                    }
                }).request();
            }

        });
        findViewById(R.id.search).setOnClickListener(v -> {
            // typeData is an ArrayList, which is why the cast to Serializable succeeds.
            Intent intent = new Intent(this, SearchHistoryRecordActivity.class);
            intent.putExtra("type", (Serializable) typeData);
            startActivity(intent);
        });
        loadError = new DataLoadError(this);
        // A retry from the error view runs request() again to rebuild the pages.
        loadError.setAgainLoadListener(this::request);
        // Must be assigned before init(), because init() calls click(), which sets a listener on
        // edit.
        edit = findViewById(R.id.edit);
        init();
    }

    private void request() {
        // The list holds a single entry, so one page and one label are built; its type_id selects
        // the fragment's history type.
        typeData = new ArrayList<>();
        typeData.add(new IndexClassificationObj(0, 1, "全部", "全部", 0));
        IndexClassifications.setVideoTypeList(typeData);
        // The offscreen limit equals the page count, so every page stays alive.
        content.setOffscreenPageLimit(typeData.size());
        // request() runs on every init(), so the previous callback is removed first; otherwise the
        // callbacks would pile up and keep updating old adapters.
        if (pageChangeCallback != null) {
            content.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the selected label in step with the page, including swipes that did not
                // come from a label tap.
                index = position;
                adapter.setIndex(index);
                adapter.notifyDataSetChanged();
            }
        };
        content.registerOnPageChangeCallback(pageChangeCallback);
        uiList = new ArrayList<>(typeData.size());
        labelListView = findViewById(R.id.label_list_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        labelListView.setLayoutManager(manager);
        adapter = new SmallVideoLabelAdapter(this, typeData);
        adapter.setTextSize(12);
        labelListView.setAdapter(adapter);
        adapter.setOnLabelClickListener(new SmallVideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj field, int index) {

                // Moving the pager fires onPageSelected, so a label tap updates index and the
                // highlight through the same path as a swipe.
                content.setCurrentItem(index);

            }
        });
        // Fragment i is built from typeData entry i, so page position i matches label position i.
        for (int i = 0; i < typeData.size(); i++) {
            HistoryType collectionType = new HistoryType(typeData.get(i).type_id);
            uiList.add(new HistoryRecordFragment(collectionType));
        }

        // A new adapter each call replaces all pages, which is how an import makes freshly loaded
        // fragments appear.
        content.setAdapter(new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), uiList));

    }
}
