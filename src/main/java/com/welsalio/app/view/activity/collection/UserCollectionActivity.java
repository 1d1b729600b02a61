/*
 * Shows the user's video collections in a paged view with a horizontal label strip, and offers
 * backup, import and sharing of the collection list as an encrypted local text file. onInitView
 * wires the storage-permission flow to the action button and then calls init. init prepares the
 * pager, calls request to build one UserCollectionFragment per label, and binds the edit toggle.
 * Backup turns the stored collections into JSON, encrypts it and writes it to LOCAL_FILE_NAME.
 * Import decrypts and parses either that file or a chosen one, then on the main thread replaces
 * the stored collections and reruns init to rebuild the pages. index and isEdit are shared between
 * the page callback and the edit button.
 */
package com.welsalio.app.view.activity.collection;

import android.Manifest.permission;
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

import com.dormelor.sdk.library.CollectionItem;
import com.dormelor.sdk.library.CollectionType;
import com.dormelor.sdk.library.FileStoreBase;
import com.dormelor.sdk.library.GsonProvider;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.google.common.reflect.TypeToken;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.user.CollectionDao;
import com.welsalio.app.view.dialog.DialogUtils;
import com.welsalio.app.view.fragment.collection.UserCollectionFragment;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.MainThreadHandler;
import com.welsalio.global.adapter.SmallVideoLabelAdapter;
import com.welsalio.global.files.FileOperationCallback;
import com.welsalio.global.files.LocalFileUtils;
import com.welsalio.global.files.OnSelectFileListener;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import xiaowei.encrypt.EncryptHelper;

public class UserCollectionActivity extends GlobalBaseActivity {

    public ViewPager2 content;
    private RecyclerView labelListView;
    private List<Fragment> uiList;
    private NetWorkService api;

    /**
     * Position of the selected page, set by the page change callback. The edit button uses it to
     * pick the fragment to update.
     */
    private int index;


    private List<IndexClassificationObj> typeData = new ArrayList<>();

    private SmallVideoLabelAdapter adapter;

    /**
     * Kept so that request can unregister the previous callback when init runs again after an
     * import.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public TextView title;

    private DataLoadError loadError;

    public TextView edit;

    // 本地文件名
    private String LOCAL_FILE_NAME = "videoCollection.txt";

    // 是否处于非编辑状态
    public boolean isEdit = true;

    // 申请所有文件访问权限的请求码
    private static final int REQUEST_STORAGE_MANAGER_CODE = 6666;


    @Override
    public int getLayoutId() {
        return R.layout.user_collection_layout;
    }

    @Override
    public void onInitView() {
        title = findViewById(R.id.collection_title);
        loadError = new DataLoadError(this);

        findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * SDK 33 及以上申请所有文件访问权限，否则申请读写存储权限
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Without all-files access, a result callback is registered before the
                    // settings screen is opened. The callback acts only on
                    // REQUEST_STORAGE_MANAGER_CODE and checks access again, because the user may
                    // return without granting it. The panel opens only if access was granted.
                    if (!Environment.isExternalStorageManager()) {
                        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
                            @Override
                            public void callBack(int requestCode, int resultCode, Intent data) {
                                if (requestCode == REQUEST_STORAGE_MANAGER_CODE) {
                                    if (!Environment.isExternalStorageManager()) {
                                        Toasty.error(UserCollectionActivity.this, "请允许APP获取权限，否则无法使用").show();
                                    } else {
                                        local();
                                    }
                                }
                            }
                        });

                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        // The package: URI opens the settings entry for this app rather than the
                        // general list.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_STORAGE_MANAGER_CODE);
                    } else  {
                        local();
                    }
                } else {
                    // Below API 33 both read and write storage permissions are requested, and the
                    // panel opens only when allGranted is true.
                    CXPermissions.with(UserCollectionActivity.this).permission(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE).setOnPermissionListener(new CXPermissions.OnPermissionListener() {
                        @Override
                        public void callBack(int requestCode, List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                local();
                            } else {
                                Toasty.error(UserCollectionActivity.this, "操作需要使用到本地存储权限").show();
                            }
                        }
                    }).request();
                }
            }
        });

        // Retry from the error overlay rebuilds the labels and pages through request.
        loadError.setAgainLoadListener(() -> request());

        api = NetWorkServiceFactory.generate();
        edit = findViewById(R.id.edit);

        // init must run after edit is found, because click binds its listener.
        init();
    }

    /**
     * 读取本地列表
     */
    private void _readLocal() {
        LocalFileUtils.readLocalFile(this, new FileOperationCallback<InputStream>() {
            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }

            @Override
            public void onExecute(InputStream stream, File inputFile) throws Exception {
                // Chunks of up to 1024 bytes are appended as UTF-8 text. The whole text is
                // expected to be the encrypted JSON that _saveLocalFile writes, so it is decrypted
                // in one piece before parsing.
                byte[] data = new byte[1024];
                int n;
                StringBuilder stringBuilder = new StringBuilder();
                while ((n = stream.read(data)) != -1) {
                    stringBuilder.append(new String(data, 0, n, StandardCharsets.UTF_8));
                }

                String decrypt = EncryptHelper.decrypt(stringBuilder.toString());

                // Import overwrites the collections. Stored collections are deleted only once
                // the file yields a non-empty list.
                List<CollectionItem> targetList = GsonProvider.get().fromJson(decrypt, new TypeToken<List<CollectionItem>>() {
                }.getType());

                // The database replacement and init, which touches views, are posted to the main
                // thread whatever thread onExecute runs on.
                MainThreadHandler.post(() -> {
                    restoreCollections(targetList);
                });
            }

            // After delete and addCollections, init rebuilds the pager and fragments so that they
            // show the imported data. A null or empty result only shows the error toast.
            private void restoreCollections(List<CollectionItem> targetList) {
                if (targetList != null && targetList.size() > 0) {
                    CollectionDao.getInstance(UserCollectionActivity.this).delete();
                    CollectionDao.getInstance(UserCollectionActivity.this).addCollections(targetList);
                    init();
                } else {
                    Toasty.error(UserCollectionActivity.this, "资源加载失败").show();
                }
            }

            @Override
            public void onError(String message) {
                Toasty.error(UserCollectionActivity.this, message).show();
            }
        });
    }

    /**
     * 本地保存
     * @param json  保存的内容
     */
    private void _saveLocalFile(String json) {
        LocalFileUtils.saveLocalFile(this, new FileOperationCallback<OutputStream>() {
            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }

            @Override
            public void onExecute(OutputStream stream, File outputFile) throws Exception {
                // The JSON is encrypted as a whole and written as UTF-8 bytes, matching how
                // _readLocal decodes it.
                stream.write(EncryptHelper.encrypt(json).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void onSuccess() {
                Toasty.success(UserCollectionActivity.this, "备份成功").show();
            }

            @Override
            public void onError(String message) {
                Toasty.error(UserCollectionActivity.this, "备份失败：" + message).show();
            }
        });
    }

    /**
     * 绑定点击事件
     */
    private void click() {
        edit.setOnClickListener(v -> {
            // isEdit true means not editing. The first tap enters edit mode, relabels the button
            // as cancel and locks pager swiping so selection stays on one page. A second tap
            // reverses both. Either way, the current page's fragment then gets showSelectButton.
            if (isEdit) {
                isEdit = false;
                edit.setText("取消");
                content.setUserInputEnabled(false);
            } else {
                isEdit = true;
                edit.setText("编辑");
                content.setUserInputEnabled(true);
            }

            ((UserCollectionFragment) uiList.get(index)).showSelectButton();
        });
    }

    /**
     * 分享本地收藏记录文件
     */
    private void exportFile() {
        LocalFileUtils.readLocalFile(this, new FileOperationCallback<InputStream>() {
            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }

            @Override
            public void onError(String message) {
                Toasty.error(UserCollectionActivity.this, message).show();
            }

            @Override
            public void onExecute(InputStream stream, File inputFile) throws Exception {
                // Only the file handle is used: the stored encrypted file is shared as text/plain
                // without reading the stream.
                LocalFileUtils.shareFile(UserCollectionActivity.this, inputFile, "分享收藏记录", "text/plain");
            }
        });
    }

    private void init() {
        content = findViewById(R.id.collection_content);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Turning off
        // that child's overscroll removes the edge glow.
        View childAt = content.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // request builds the labels, fragments and pager adapter, so rerunning init after an
        // import replaces every page.
        request();

        findViewById(R.id.exit).setOnClickListener(v -> finish());

        click();
    }

    /**
     * 操作面板：备份、导入、分享收藏记录
     */
    private void local() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("操作面板");
        builder.setItems(new String[]{"备份收藏记录", "导入收藏记录", "分享数据"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item indexes follow the array: 0 backs up, 1 imports, and any other index shares
                // the file.
                if (which == 0) {
                    saveLocal();
                } else if (which == 1) {
                    // The overwrite warning appears only on the first import. The flag is stored
                    // before the dialog shows, so every later import goes straight to readLocal,
                    // even if the first one was cancelled.
                    boolean aBoolean = PreferenceHelper.getBoolean("first_import_collection", false, UserCollectionActivity.this);
                    if (!aBoolean) {
                        PreferenceHelper.putBoolean("first_import_collection", true, UserCollectionActivity.this);

                        DialogUtils.showDialog(new AlertDialog.Builder(UserCollectionActivity.this)
                                .setTitle("提示")
                                .setMessage("导入本地会覆盖原有的收藏记录，是否继续?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        readLocal();
                                    }
                                }).setNegativeButton("取消", null));
                    } else {
                        readLocal();
                    }
                } else {
                    exportFile();
                }
            }
        });

        DialogUtils.showDialog(builder);
    }

    /**
     * 打开一个选择文件的控件
     */
    private void openFileChooser() {
        LocalFileUtils.selectFile(this, "text/plain", "选择收藏记录文件", LOCAL_FILE_NAME, new OnSelectFileListener() {

            @Override
            public void error(String errorMessage) {
                Toasty.error(UserCollectionActivity.this, errorMessage).show();
            }

            @Override
            public void onOperationFile(InputStream stream) {
                // The chosen file goes through the same steps as _readLocal: decrypt, parse,
                // then delete stored collections and restore on the main thread.
                String decrypt = EncryptHelper.decrypt(FileStoreBase.getContext(stream));

                List<CollectionItem> targetList = GsonProvider.get().fromJson(decrypt, new TypeToken<List<CollectionItem>>() {
                }.getType());
                MainThreadHandler.post(() -> {
                    restoreCollections(targetList);
                });
            }

            private void restoreCollections(List<CollectionItem> targetList) {
                if (targetList != null && targetList.size() > 0) {
                    CollectionDao.getInstance(UserCollectionActivity.this).delete();
                    CollectionDao.getInstance(UserCollectionActivity.this).addCollections(targetList);
                    init();
                } else {
                    Toasty.error(UserCollectionActivity.this, "资源加载失败").show();
                }
            }
        });
    }

    /**
     * 从本地读取列表的入口，可手动选择文件或自动读取本地文件
     */
    private void readLocal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择方式");
        builder.setItems(new String[]{"手动选择", "自动选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 lets the user pick a file, and any other index reads LOCAL_FILE_NAME
                // directly.
                if (which == 0) {
                    openFileChooser();
                } else {
                    _readLocal();
                }
            }
        });

        DialogUtils.showDialog(builder);
    }

    private void request() {
        List<IndexClassificationObj> typeList = new ArrayList<>();

        // Only one label is built, so exactly one page and one fragment exist. The label's type_id
        // becomes the fragment's CollectionType.
        typeList.add(new IndexClassificationObj(0, 1, "全部", "全部", 0));

        IndexClassifications.setVideoTypeList(typeList);

        // The offscreen limit equals the label count, so every page's fragment stays alive. With
        // one label the limit is 1.
        content.setOffscreenPageLimit(typeList.size());

        // Without unregistering, each rerun of init would add one more callback to the same pager.
        if (pageChangeCallback != null) {
            content.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // index decides which fragment the edit button targets. The label adapter gets the
                // new position and redraws.
                index = position;
                adapter.setIndex(position);
                adapter.notifyDataSetChanged();
            }
        };
        content.registerOnPageChangeCallback(pageChangeCallback);
        uiList = new ArrayList<>(typeList.size());
        labelListView = findViewById(R.id.label_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelListView.setLayoutManager(layoutManager);
        adapter = new SmallVideoLabelAdapter(this, typeList);
        labelListView.setAdapter(adapter);

        adapter.setTextSize(SizeUtils.px2sp(this, 14f));
        labelListView.setAdapter(adapter);

        // Tapping a label moves the pager, which then fires onPageSelected to update index and the
        // label strip.
        adapter.setOnLabelClickListener((item, position) -> content.setCurrentItem(position));

        for (int i = 0; i < typeList.size(); i++) {
            uiList.add(new UserCollectionFragment(new CollectionType(typeList.get(i).type_id)));
        }

        // The pager adapter is set last, after uiList holds a fragment for every label.
        content.setAdapter(new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), uiList));
    }

    /**
     * 保存本地的入口
     * 获取用户的收藏列表，并保存
     */
    private void saveLocal() {
        List<CollectionItem> collectionList = CollectionDao.getInstance(UserCollectionActivity.this).getCollectionList();

        // A null or empty list is refused with a toast, so a backup never writes a list that
        // import would reject as empty.
        if (collectionList == null || collectionList.size() <= 0) {
            Toasty.error(this, "您当前没有收藏记录信息").show();
            return;
        }
        // Gson writes the list as JSON, which _readLocal and openFileChooser parse back with the
        // same CollectionItem list type.
        _saveLocalFile(GsonProvider.get().toJson(collectionList));
    }
}
