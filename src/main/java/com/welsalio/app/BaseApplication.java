/*
 * Base activity that opens the private ll_user_setting preferences in onCreate and offers two
 * image helpers: decoding a content uri into a Bitmap, and writing a bitmap as a JPEG file into
 * the app's external files directory.
 */
package com.welsalio.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 用户相关页面的基类
 */
public class BaseApplication extends AppCompatActivity {

    // 用户设置 "ll_user_setting"
    protected SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned only here, so sp is null until a subclass has called super.onCreate.
        sp = getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE);
    }

    /**
     * 读取 uri 指向的图片，失败返回 null
     */
    public Bitmap getBitmap(Uri uri) {
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            // Covers a uri the resolver cannot open and any decode exception, so callers must
            // handle null.
            return null;
        }
    }

    /**
     * 保存用户头像到 getExternalFilesDir(null)/userImage.jpg
     */
    public void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(getExternalFilesDir(null), "userImage.jpg"))) {
            // Quality 100 of 100; every call overwrites the same file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
