/*
 * Fetches remote resources in three ways: it decodes an image straight into a Bitmap, saves a file
 * into a cache directory against a countdown deadline, and downloads an APK with a progress
 * notification that ends in an install prompt. The timed download races the transfer against a
 * DownloadCountDownTimer, reports to the DownLoadTaskListener, and then cuts the cache directory
 * to its newest files. The APK path reads the Content-Disposition header on a background thread.
 * It then builds the name, notification and install intent on the Activity's UI thread and hands
 * the transfer to DownloadManager. Static lists shared by all calls track the APK names in
 * progress and map each name to a notification id.
 */
package com.seldenix.ssp.ad.imageloader;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.http.HttpsSupport;
import com.seldenix.ssp.ad.manager.ApplicationContextHolder;
import com.seldenix.ssp.ad.manager.CountDownListener;
import com.seldenix.ssp.ad.manager.DownloadCountDownTimer;
import com.seldenix.ssp.ad.utils.BitmapDecodeUtil;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.seldenix.ssp.ad.utils.LogX;
import com.seldenix.ssp.ad.utils.MD5Util;
import com.seldenix.ssp.ad.utils.SADefaultThreadFactory;
import com.dormelor.sdk.library.DownloadRecord;
import com.dormelor.sdk.library.FileNameUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class DownLoadTask {
   private static ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
   private static final String TAG = "DownLoadTask";


   /**
    * Names, ending in .apk, of APKs whose download has started and not finished. newdownloadFile
    * skips a name already here, downloadFinish removes it, and updateProgress ignores progress for
    * names not in the list.
    */
   static ArrayList<String> downloadingApkList = new ArrayList<>();

   /**
    * 连接超时时间ms
    */
   private static final int CONNECT_TIMEOUT_MS = 3 * 1000;

   /**
    * Number of newest files downloadLocalWithTimeOut keeps in its cache directory after a
    * completed download.
    */
   private static final int MAX_CACHED_FILES = 3;

   /**
    * Deletes all but the leaveFilesCount most recently modified entries in cacheDir. Nothing
    * happens for a null or non-directory path, a count of zero or less, or a directory holding no
    * more entries than the count. Example: five files and a count of 3 are sorted newest first,
    * and positions 3 and 4, the two oldest, are deleted.
    */
   private static void trimCacheFiles(File cacheDir, int leaveFilesCount) {
      LogX.d(TAG, "check cache file count, count: " + leaveFilesCount + "; dir: " + cacheDir);
      if (cacheDir != null && cacheDir.isDirectory() && leaveFilesCount > 0) {
         File[] files = cacheDir.listFiles();
         LogX.d(TAG, "check cache file count, file array: " + files);
         if (files != null && files.length > leaveFilesCount) {
            List<File> fileList = Arrays.asList(files);
            LogX.d(TAG, "check cache file count, file list: " + fileList);
            if (fileList != null && !fileList.isEmpty()) {
               int length = fileList.size();
               LogX.d(TAG, "check cache file count, file size: " + length);
               if (leaveFilesCount >= length) return;
               // 排序：按照修改时间由近及远（由大到小）
               Collections.sort(fileList, new Comparator<File>() {
                  @Override
                  public int compare(File o1, File o2) {
                     if (o1.lastModified() > o2.lastModified()) return -1;
                     return 1;
                  }
               });
               // 截取leaveFilesCount, 删除后面顺位的
               for (int i = leaveFilesCount; i < length; i++) {
                  File file = fileList.get(i);
                  file.delete();
               }
            }
         }
      }
   }

   /**
    * Opens a connection to path and decodes the response body into a Bitmap through
    * BitmapDecodeUtil with the application context. Returns null for an empty path or when any
    * step throws, because exceptions are printed and not rethrown, so callers learn of failure
    * only through the null result.
    */
   public static Bitmap download(String path) {
      if (TextUtils.isEmpty(path)) {
         return null;
      }

      Bitmap bitmap = null;
      InputStream inputStream = null;
      HttpURLConnection conn = getURLConnection(path);
      try {
         // The connect timeout is set before the first getHeaderField, since that call is what
         // opens the connection.
         conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
         String headerName = conn.getHeaderField("Content-Disposition");
         String mime = conn.getHeaderField("Content-Type");//获取返回文件的mime
         inputStream = conn.getInputStream();
         bitmap = BitmapDecodeUtil.decodeBitmap(ApplicationContextHolder.getInstance().getApplicationContext(), inputStream);
      } catch (Exception e1) {
         e1.printStackTrace();
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
      return bitmap;
   }

   /**
    * Saves the body at path into savePath under the MD5 of the URL, racing the transfer against
    * downloadCountDownTimer. A file already there under that name is reported as a success at
    * once, with no network call. The copy runs on the calling thread, so this method blocks until
    * the transfer ends or fails.
    */
   public static void downloadLocalWithTimeOut(String path, String savePath, final DownloadCountDownTimer downloadCountDownTimer, final DownLoadTaskListener listener) {
      LogX.d(TAG, "download local with time, listener: " + listener + "; url: " + path + "; dir: " + savePath);
      if (TextUtils.isEmpty(path) && listener != null) {
         listener.onFailed(new Exception("download url is null ..."));
         return;
      }
      // Hashing the URL gives each distinct URL one fixed file name, which is what turns the
      // existence check below into a cache hit.
      final String fileName = MD5Util.getMD5(path);
      LogX.d(TAG, "download local with time, fileName: " + fileName);
      File cacheDir = new File(savePath);
      if (!cacheDir.exists()) {
         // mkdirs also creates missing parents. Its result is not checked, so a failure only shows
         // when the output stream is opened.
         cacheDir.mkdirs();
      }
      final File videoFile = new File(cacheDir, fileName);
      if (videoFile.exists() == true && videoFile.isFile() == true) {
         if (listener != null) {
            LogX.d(TAG, "download local with time, exist this file, videoFile: " + videoFile);
            listener.onSuccess(videoFile.getAbsolutePath());
            return;
         }
      }
      // The body is copied in 4096-byte chunks.
      final byte[] buffer = new byte[1024 * 4];
      try {
         // The listener is attached before the connection opens, so a timeout during connect or
         // transfer deletes the partial file and reports failure. If attaching throws, the timer
         // is cancelled, the failure is reported here and no request is made.
         downloadCountDownTimer.setCountDownListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
               LogX.d(TAG, "download local with time, count down timer tick ... millisUntilFinished: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
               LogX.d(TAG, "download local with time, count down timer finish ...");
               if (videoFile != null) {
                  videoFile.delete();
               }
               if (listener != null) {
                  listener.onFailed(new Exception("download count down timer finish ..."));
               }
            }
         });
      } catch (Exception e) {
         LogX.d(TAG, "download local with time, create count down timer exception, e: " + e.getMessage());
         e.printStackTrace();
         if (downloadCountDownTimer != null) {
            downloadCountDownTimer.cancel();
         }
         videoFile.delete();
         if (listener != null) {
            listener.onFailed(e);
         }
         return;
      }
      InputStream inputStream = null;
      OutputStream os = null;
      HttpURLConnection conn = getURLConnection(path);
      try {
         conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
         inputStream = conn.getInputStream();
         int cache = 0;
         os = new FileOutputStream(videoFile);
         // read returns -1 at end of stream. Each pass writes only the cache bytes actually read,
         // so a short final read writes no stale buffer contents.
         while ((cache = inputStream.read(buffer)) != -1) {
            os.write(buffer, 0, cache);
         }
         os.flush();
         LogX.d(TAG, "download local with time, success ..., isFinish: " + downloadCountDownTimer.isFinish());
         // A finished timer means onFinish already deleted the file and reported failure, so no
         // success is sent then. Either way, trimCacheFiles runs next and keeps MAX_CACHED_FILES
         // newest files, and the file just written is the newest.
         if (downloadCountDownTimer != null) {
            if (downloadCountDownTimer.isFinish() == false) {
               downloadCountDownTimer.cancel();
               if (listener != null) {
                  listener.onSuccess(videoFile.getAbsolutePath());
               }
            }
         }

         // 保留最新的MAX_CACHED_FILES个文件，其他文件删除
         trimCacheFiles(cacheDir, MAX_CACHED_FILES);

      } catch (Exception e) {
         LogX.d(TAG, "download local with time, has exception ..., e: " + e.getMessage() + "; isFinish: " + downloadCountDownTimer.isFinish());
         if (downloadCountDownTimer != null) {
            // Failure is reported here only while the timer still runs. Once it has finished,
            // onFinish has already deleted the file and notified the listener, so the exception is
            // only printed.
            if (downloadCountDownTimer.isFinish() == false) {
               downloadCountDownTimer.cancel();
               videoFile.delete();
               if (listener != null) {
                  listener.onFailed(e);
               }
            }
         }
         e.printStackTrace();
      } finally {
         try {
            if (os != null) {
               os.close();
            }
            if (inputStream != null) {
               inputStream.close();
            }
            if (conn != null) {
               conn.disconnect();
            }
            // Cancelling in finally stops the timer on every exit path.
            if (downloadCountDownTimer != null) {
               downloadCountDownTimer.cancel();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Callback used by downloadLocalWithTimeOut and newdownloadFile. onSuccess receives the
    * absolute path of the saved file, and onFailed receives the exception, a timeout error or an
    * empty-URL error.
    */
   public interface DownLoadTaskListener {
      void onSuccess(String path);

      void onFailed(Exception e);
   }

   /**
    * Opens, without connecting, a connection for path. For an https scheme, compared without
    * regard to case, it first calls HttpsSupport.init and opens an HttpsURLConnection. Returns
    * null when the URL cannot be parsed or opened, because the exception is only printed.
    */
   public static HttpURLConnection getURLConnection(String path) {
      HttpURLConnection conn = null;
      try {
         URL url = new URL(path);
         String s = url.getProtocol();
         if (s.toLowerCase().equals("https")) {
            //获取https链接
            HttpsSupport.init();
            conn = (HttpsURLConnection) url.openConnection();
         } else {//获取http连接
            conn = (HttpURLConnection) url.openConnection();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return conn;
   }


   /**
    * Returns the text after the last '/' or '\', whichever comes later. For example, "dl/x\app"
    * gives "app"; a name with neither separator is returned unchanged, and null gives an empty
    * string.
    */
   private static String lastPathSegment(String name) {
      if (name == null) {
         return "";
      }
      int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
      return cut >= 0 ? name.substring(cut + 1) : name;
   }

   /**
    * Counts the repeat posts of the finished notification made by the thread that downloadFinish
    * starts. It is reset to 0 before each run and is shared by all downloads because it is static.
    */
   static int finishNotifyCount = 0;
   static  Handler mainHandler;

   /**
    * Downloads the APK at rs into the app's external cache under nmssp_download, shows a progress
    * notification, and on completion calls listener.onSuccess and starts installation. mContext
    * must be an Activity, because the setup step is posted with runOnUiThread. The method returns
    * at once and the work runs on a new thread.
    */
   public static void newdownloadFile(String rs, String fileName,String appName, DownLoadTaskListener listener, Context mContext) {
      mainHandler = new Handler(Looper.getMainLooper());


      // 启动异步线程执行下载任务
      Thread downloadThread = new Thread() {
         @Override
         public void run() {
            super.run();
            try {
               Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);
               if (mContext == null) {
                  return;
               }

               URL url = null;

               // A malformed rs throws here and reaches the outer catch, which reports it through
               // listener.onFailed.
               url = new URL(rs);

               // A one-element array lets the header value read on this thread be reassigned
               // inside the UI-thread Runnable, which can only capture effectively final locals.
               String[] disposition = {""};
               HttpURLConnection yc = (HttpURLConnection) url.openConnection();
               try {
                  // Only the headers are needed for naming. getHeaderField sends the GET and the
                  // connection is closed straight after, so DownloadManager fetches the body
                  // separately.
                  yc.setRequestMethod("GET");
                  disposition[0] = yc.getHeaderField("Content-Disposition"); // 尝试获取文件名
               } catch (Exception e) {
                  e.printStackTrace();
               }finally {
                  yc.disconnect();
               }
               ((Activity) mContext).runOnUiThread(new Runnable() {
                  // Runs on the Activity's UI thread: it picks the file name, rejects duplicates,
                  // shows the notification, builds the install intent and starts DownloadManager.
                  @Override
                  public void run() {
                     Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);

                     String appName1 = appName;
                     // The default name, kept when neither the header nor the URL yields an .apk
                     // name.
                     String newName = FileNameUtil.fromUrl(rs);

                     if (disposition[0] == null) {
                        disposition[0] = "";
                     }
                     // Takes everything after the last '='; with no '=' the start is 0 and the
                     // whole header is used. Example: attachment; filename="game.apk" gives
                     // "game.apk" in quotes, which the replaces below strip to game.apk, so
                     // newName becomes game.
                     int start = disposition[0].lastIndexOf('=') + 1;
                     String rawFilename = disposition[0].substring(start);
                     if (rawFilename != null && rawFilename.length() > 0) {
                        rawFilename = rawFilename.replace("'", "");
                        rawFilename = rawFilename.replace("\"", "");
                        // Removes the literal text UTF-8. In the filename*=UTF-8''game.apk form,
                        // the last '=' leaves UTF-8''game.apk, which becomes game.apk once the
                        // quotes and this text are removed.
                        rawFilename = rawFilename.replace("UTF-8", "");  //特殊处理
                        // A header name without .apk leaves newName at the default from
                        // FileNameUtil.
                        if (rawFilename.contains(".apk")) {
                           newName = rawFilename.replace(".apk", "");
                        }
                     } else {
                        try {
                           //用文件名命名文件
                           int start1 = rs.lastIndexOf("/") + 1;
                           int end = rs.indexOf(".apk", start1); //没有找到会返回-1
                           // Example: .../dl/app.apk?x=1 gives app. With no .apk after the last
                           // '/', end is -1, substring throws, and the catch keeps the default
                           // name.
                           newName = rs.substring(start1, end);
                        } catch (Exception ignored) {
                        }
                     }
                     // Strips any directory part and appends .apk, so game becomes game.apk. This
                     // name keys the duplicate check, the notification id and the saved file.
                     String newName1 =lastPathSegment(newName)+".apk";
                     // A name that is already downloading stops here, before any toast,
                     // notification or second transfer.
                     if (downloadingApkList.contains(newName1)){
                        Log.e("ADallianceLog", "downloading downloadingApkList  downloadingApkList downloadingApkList ");
                        return;
                     }
                     Toast.makeText(mContext, "正在下载app" , Toast.LENGTH_LONG).show();
                     String savePath = mContext.getExternalCacheDir() + "/nmssp_download/";
                     File apkDir = new File(savePath);
                     if (!apkDir.exists()) {
                        apkDir.mkdirs();
                     }
                     {
                        String channelId = "download_channel_id";
                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Notification channels exist only from Android 8.0. This channel is
                        // created with vibration and sound turned off.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                           // Create the notification channel
                           NotificationChannel channel = new NotificationChannel(channelId, "Download Channel", NotificationManager.IMPORTANCE_DEFAULT);
                           channel.enableVibration(false); // 禁用振动
                           channel.setVibrationPattern(new long[]{0}); // 设置振动模式
                           channel.setSound(null, null); // 禁用声音
                           notificationManager.createNotificationChannel(channel);
                        }

                        // Notification settings
                        String notificationTitle = "下载中 "+newName1;
                        String notificationContent = ".apk";

                        // With an app name supplied, the body text is the file name; without one
                        // it is just .apk. appName itself is never shown.
                        if ( appName1!=null && appName1.length()>0){
                           notificationContent = newName1;
                        }

                        // Added on every call, so a repeated name appears more than once. indexOf
                        // returns its first position, so every download of one name shares one
                        // notification id.
                        notificationKeys.add(newName1);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                                .setSmallIcon(R.drawable.exo_icon_shuffle_on)

                                .setContentTitle(notificationTitle)
                                .setContentText(notificationContent)

                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                .setOngoing(true); // 设置通知不可清除

                        // Silences the builder as well as the channel, so devices below 8.0 also
                        // stay quiet. setOnlyAlertOnce keeps the frequent progress updates from
                        // alerting again.
                        builder.setSound(null);
                        builder.setVibrate(null);
                        builder.setVibrate(new long[]{0});
                        builder.setOnlyAlertOnce(true);
                        int index = notificationKeys.indexOf(newName1);

                        // The list index doubles as the notification id, so each later notify with
                        // the same index replaces this notification instead of adding one.
                        notificationManager.notify(index, builder.build()); // 开始显示下载通知

                        if (mContext != null) {
                           DbHelper downloadDB = new DbHelper(mContext);

                           {

                              //apk文件地址
                              File file = new File(savePath, newName1);

                              //创建让安卓7.0识别的uri
                              Intent intent2 = new Intent(Intent.ACTION_VIEW);
                              intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0以上版本
                                 intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                 Uri data = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".NMSSPFileProvider", file);
                                 String type = "application/vnd.android.package-archive";
                                 intent2.setDataAndType(data, type);
                              } else {//7.0以下版本
                                 intent2.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                              }
                              // setFlags replaces the flags added earlier, so the read-permission
                              // flag is added again on the next line. The final flags are NEW_TASK
                              // and GRANT_READ_URI_PERMISSION on every version.
                              intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                              // Opened when the user taps the notification. It is attached only
                              // once progress reaches 100 or the download finishes.
                              PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                              // The name is marked as downloading only here, after setup, so the
                              // duplicate check sees it from now until downloadFinish.
                              downloadingApkList.add(newName1);


                              // The listener passed to DownloadManager.getInstance drives the
                              // notification built above and ends with the install step.
                              DownloadManager downloadManager = DownloadManager.getInstance(downloadDB, null, (new OnProgressListener() {
                                 @Override
                                 public void updateProgress(int total, int current, DownloadRecord downloadInfo) {
                                    // Progress that arrives after downloadFinish has removed the
                                    // name is ignored, so a late update cannot turn the finished
                                    // notification back into a progress bar.
                                    if (!downloadingApkList.contains(newName1)) {
                                       return;
                                    }
                                    try {
                                       // A truncated whole percentage: total 2000 and current 500
                                       // give 25. current equal to total gives 100 and switches to
                                       // the finished state. Exceptions here are swallowed.
                                       int currentValue = (int) ((current) * 100.0f / total);
                                       if (builder != null) {


                                          // At 100% the bar is removed, the title asks the user to
                                          // install, the notification becomes dismissible and
                                          // tapping it opens the install intent.
                                          if (currentValue >= 100) {
                                             builder.setContentTitle("下载完成 点击安装")

                                                     .setContentText(newName1)
                                                     .setProgress(0, 0, false)
                                                     .setOngoing(false);

                                             if (pendingIntent != null) {
                                                builder.setContentIntent(pendingIntent); // 设置 PendingIntent

                                             }

                                             int index1 = notificationKeys.indexOf(newName1);
                                             notificationManager.notify(index1, builder.build());


                                          } else {
                                             // 更新进度
                                             builder.setProgress(100, currentValue, false);
                                             builder.setContentText("下载" + currentValue + "%");
                                             int index1 = notificationKeys.indexOf(newName1);
                                             notificationManager.notify(index1, builder.build());
                                          }
                                       }
                                    } catch (Exception e) {
                                    }
                                 }

                                 @Override
                                 public void downloadFinish(DownloadRecord downloadInfo) {
                                    if (downloadingApkList.contains(newName1)) {
                                       downloadingApkList.remove(newName1);
                                    }

                                    // Reset before the thread starts. The thread counts up to 5,
                                    // so the finished notification is posted five more times, 300
                                    // ms apart, about 1.5 s in all.
                                    finishNotifyCount = 0;
                                    new Thread(() -> {
                                       Thread.currentThread().setUncaughtExceptionHandler(SADefaultThreadFactory.handler);
                                       while (finishNotifyCount < 5) {
                                          finishNotifyCount += 1;
                                          try {

                                             try {
                                                Thread.sleep(300);
                                             } catch (InterruptedException e) {
                                                e.printStackTrace();
                                             }

                                             if (builder != null) {
                                                builder.setContentTitle("下载完成 点击安装").setContentText(newName1).setProgress(0, 0, false)
                                                        .setOngoing(false);
                                                if (pendingIntent != null) {
                                                   builder.setContentIntent(pendingIntent); // 设置 PendingIntent
                                                }
                                                int index1 = notificationKeys.indexOf(newName1);
                                                notificationManager.notify(index1, builder.build());
                                             }
                                          } catch (Exception e) {

                                          }
                                       }

                                    }).start();

                                    // Posts the finished state once right away on the current
                                    // thread, then waits 200 ms before it reports success and
                                    // starts the install.
                                    try {
                                       if (builder != null) {
                                          builder.setContentTitle("下载完成 点击安装").setContentText(newName1).setProgress(0, 0, false)
                                                  .setOngoing(false);
                                          if (pendingIntent != null) {
                                             builder.setContentIntent(pendingIntent); // 设置 PendingIntent
                                          }

                                          int index1 = notificationKeys.indexOf(newName1);
                                          notificationManager.notify(index1, builder.build());
                                          try {
                                             Thread.sleep(200);
                                          } catch (InterruptedException e) {
                                             e.printStackTrace();
                                          }
                                       }
                                    } catch (Exception e) {
                                    }

                                    // Reports the absolute path of savePath/newName1, the same
                                    // file the install intent points to.
                                    if (listener != null) listener.onSuccess(file.getAbsolutePath());
                                    DeviceUtil.installApk(mContext, savePath, newName1);
                                 }
                              }));



                              // The task is registered under the .apk name and URL, then the
                              // static downloadDir is set, then start begins the transfer into
                              // savePath.
                              DownloadInfo au = new DownloadInfo(newName1, rs);
                              downloadManager.addTask(au);
                              DownloadManager.downloadDir = savePath;
                              downloadManager.start(rs, savePath);
                           }
                        }
                     }


                  }
               });


            } catch (Exception e) {
               // Only failures on the download thread reach here, such as a malformed URL or a
               // failed openConnection. Anything thrown inside the UI-thread Runnable is not
               // caught by this block.
               if (listener != null) listener.onFailed(e);
               Log.e("ADallianceLog", "MyDownLoadListener " + " MyDownLoadListener Exception" + e.getMessage());
            }
         }
      };
      downloadThread.start();
   }

   /**
    * Notification keys in insertion order. The first index of a name is its notification id.
    */
   static ArrayList<String> notificationKeys = new ArrayList<>();
}
