/*
 * Static helpers for importing and sharing local files. Reading and saving go to a lazily created
 * FileApi. selectFile opens the system picker, and its result comes back through a
 * CXActivityResult callback matched on REQUEST_CODE, where the display name can be checked before
 * the stream is handed to the listener. shareFile wraps a file in a FileProvider URI and sends it
 * through an ACTION_SEND chooser.
 */
package com.welsalio.global.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dormelor.sdk.library.LegacyFileStore;
import com.dormelor.sdk.library.MediaStoreFileStore;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.CXActivityResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.dmoral.toasty.Toasty;

/**
 * 本地文件导入导出工具类
 */
final public class LocalFileUtils {

    private static FileApi secondaryFileApi;

    private static FileApi primaryFileApi;

    private static final String TAG = "LocalSaveFileAvoid";


    /**
     * Request code passed to startActivityForResult and checked in the result callback to
     * recognise the picker result.
     */
    private static final int REQUEST_CODE = 4399;


    /**
     * Creates both stores on first use and returns secondaryFileApi, the LegacyFileStore instance,
     * which the read and save helpers use.
     */
    private static FileApi getFileApi() {
        if (primaryFileApi == null) {

            primaryFileApi = new MediaStoreFileStore();
        }

        if (secondaryFileApi == null) {
            secondaryFileApi = new LegacyFileStore();
        }


        return secondaryFileApi;
    }

    /**
     * 读取本地文件资源
     */
    public static void readLocalFile(Context context, OnFileStateListener<InputStream> fileStateListener) {

        // The listener receives an InputStream through the FileApi callback flow; this method
        // returns at once.
        getFileApi().readFile(context, fileStateListener);

    }

    /**
     * 保存本地文件
     */
    public static void saveLocalFile(Context context, OnFileStateListener<OutputStream> fileStateListener) {

        getFileApi().saveFile(context, fileStateListener);

    }

    /**
     * 从本地选择文件并读取
     *
     * @param exclusiveFileName 精准导入文件名限制，只能导入该文件名的文件
     */
    public static void selectFile(Context context, String type, String title, String exclusiveFileName, OnSelectFileListener onSelectFileListener) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(StringUtils.isEmpty(type) ? "*/*" : type);

        ((AppCompatActivity) context).startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE);

        // The result listener is registered after the picker is launched, and the chosen file
        // arrives only through this callback.
        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
            @Override
            public void callBack(int requestCode, int resultCode, Intent data) {
                if (requestCode == REQUEST_CODE) {
                    if (resultCode == Activity.RESULT_OK) {
                        //产生文件的URI
                        if (data != null) {
                            Uri uri = data.getData();

                            String displayName = null;

                            // Only content URIs are queried for a display name; for any other
                            // scheme displayName stays null.
                            if (uri.getScheme().equals("content")) {
                                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null) {
                                    try {
                                        if (cursor.moveToFirst()) {
                                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }
                            }

                            // With exclusiveFileName "backup.json", picking "data.json", or a URI
                            // with no display name, reports an error and stops before opening the
                            // stream.
                            if (!StringUtils.isEmpty(exclusiveFileName) && !exclusiveFileName.equals(displayName)) {
                                onSelectFileListener.error("请选择 " + exclusiveFileName + " 文件");
                                return;
                            }


                            InputStream inputStream = null;
                            try {
                                inputStream = context.getContentResolver().openInputStream(uri);
                                // The stream is closed in the finally block right after
                                // onOperationFile returns, so the listener must read it
                                // synchronously.
                                onSelectFileListener.onOperationFile(inputStream);
                            } catch (Exception e) {
                                onSelectFileListener.error(e.getMessage());
                            } finally {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            onSelectFileListener.error("未选中文件");
                        }
                    }
                }
            }
        });
    }


    /**
     * 分享文件
     *
     * @param context 上下文
     * @param file    文件
     * @param title   弹窗提示  根据文件类型，自动会识别到分享的应用列表，dialog列表上方title提示语
     * @param type    文件mime-type  Office文档走"application/msword",
     *                TXT文档走"text/plain"
     *                Excel文档走"application/vnd.ms-excel"
     *                WEB网页走"text/html"
     *                视频走"video/*"
     *                音频走"audio/*"
     */
    public static void shareFile(Context context, File file, String title, String type) {


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        // 通过FileProvider从文件生成Uri
        Uri contentUri = FileProvider.getUriForFile(context, "com.welsalio.app.fileprovider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The receiving app gets temporary read access to the content URI only through this flag.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // resolveActivity checks that at least one app can handle the share before the chooser
        // opens; otherwise an error toast is shown.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(shareIntent, title));
        } else {
            Toasty.error(context, "不存在可以分享的应用程序").show();
        }
    }


}
