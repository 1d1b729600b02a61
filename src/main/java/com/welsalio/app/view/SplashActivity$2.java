/*
 * Handles the outcome of GrayscaleHandler's configuration request. A BackstageConfig on success
 * goes to SplashActivity.getConfigure, which ends by fetching the splash ad. A failure moves to
 * the UI thread and shows a tips dialog whose buttons retry, reload, open the tips link or open
 * the download screen. serverChange records the new API base URL and shows the server index in a
 * text view. Button clicks reach the private handlers through a lambda* method and then an invoke*
 * method; each static helper acts only when a checkState test passes, and otherwise returns null
 * or zero or does nothing.
 */
package com.welsalio.app.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.dialog.DialogUtils;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.utils.AppCloser;

public class SplashActivity$2 implements GrayscaleHandler.RequestMacCmsCallBack {
   /**
    * Encoded text table read through getShortTableB. showTipsDialog, onDownloadClick and
    * serverChange decode their texts from it, at starting indices from 0 to 23.
    */
   private static final short[] ENCODED_STRINGS = {1395, 1396, 1377, 1396, 1397, 1395, -27421, 21785, -26669, -29237,
           26755, 29289, 24817, -28138, -24736, 30529, 26089, 21848, 30812, 32305, 31029, 28075, 22661, 28470, 21373,
           -29813, 26608, 25432, 22260, 21053, 1038, 1136, 1073, 1032};
   final SplashActivity activity;

   SplashActivity$2(SplashActivity activity) {
      this.activity = activity;
      if (CallGuardUtils.checkState() <= 0) {
         double parseDouble = Double.parseDouble(AppCallHelper.decodeText("e3cS1KgTbmJYS"));
         System.out.println(parseDouble);
      }
   }

   /**
    * Opens DownLoadActivity with one boolean extra set to true, whose name is decoded from the
    * table. This method does not finish the splash.
    */
   private void onDownloadClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(getActivityOf(this), DownLoadActivity.class);
      ViewActionHelper.putExtra(intent,
              AppStateGate.decodeIndexed(getShortTableB(), 0, MiscHelper.mask ^ 0x3b7, 1280), true);
      startActivityOf(getActivityOf(this), intent);
   }

   /**
    * Chooses the dialog by whether currentOSS is set. With an OSS, wrapB gets the OSS tips text
    * and the click handlers are reload and tips. Without one, wrapB gets text derived from the
    * error and the handlers are retry and download.
    */
   private void showTipsDialog(Object error) {
      OSS oss = getOSSOf(getActivityOf(this));
      // These three label texts are decoded once and used by both branches.
      String open = AndroidApiHelper.decodeIndexed(getShortTableB(), 6, MainUtils.mask ^ 0x2bc, 1251);
      String close = GuardedApiWrapper.decodeIndexed(getShortTableB(), 8, GuardedApiWrapper.mask ^ 0xc9, 1566);
      String tips = AppUtils2.decodeIndexed(getShortTableB(), 10, MainUtils.mask ^ 0x2bc, 2899);
      if (oss != null) {
         // The builder's context is the activity's stored context field, which onInitView sets;
         // before that it is null.
         AlertDialog.Builder builder = MiscHelper.wrapC(new AlertDialog.Builder(getContextOf(getActivityOf(this))), false);
         builder = CallGuardUtils.wrapA(builder, tips);
         builder = MainUtils.wrapB(builder, getTipsText(getOSSOf(getActivityOf(this))));
         builder = ViewActionHelper.setMessage(builder, close,
                 (DialogInterface.OnClickListener) (dialog, which) -> lambdaReload(this, dialog, which));
         builder = ViewActionHelper.setTitle(builder, open, CompatHelper.getPositiveLabel());
         // showDialogOf passes the finished builder to DialogUtils.showDialog.
         showDialogOf(MainUtils.buildButton(builder,
                 CallGuardUtils.decodeIndexed(getShortTableB(), 12, MainUtils.mask ^ 0x2b9, 2040),
                 (DialogInterface.OnClickListener) (dialog, which) -> lambdaTips(this, dialog, which)));
      } else {
         AlertDialog.Builder builder = MiscHelper.wrapC(new AlertDialog.Builder(getContextOf(getActivityOf(this))), false);
         builder = CallGuardUtils.wrapA(builder, tips);
         builder = MainUtils.wrapB(builder, CallGuardUtils.getTipsText(error));
         builder = ViewActionHelper.setMessage(builder, close,
                 (DialogInterface.OnClickListener) (dialog, which) -> lambdaRetry(this, dialog, which));
         builder = ViewActionHelper.setTitle(builder, open, AppCallHelper.getNeutralLabel());
         showDialogOf(MainUtils.buildButton(builder,
                 CompatHelper.decodeIndexed(getShortTableB(), 19, AndroidApiHelper.mask ^ 0x2a8, 1930),
                 (DialogInterface.OnClickListener) (dialog, which) -> lambdaDownload(this, dialog, which)));
      }
   }

   /**
    * Static: it logs through CallGuardUtils.logStart with a flag and does not touch the activity.
    */
   private static void onQuitClick(DialogInterface dialog, int which) {
      CallGuardUtils.logStart(AppCallHelper.getFlagB());
      if (ViewActionHelper.checkState() <= 0) {
         Long l = Long.decode(GuardedApiWrapper.decodeText("H1F7bnGsjLQEC2xpzb8Jizl5pm9dR"));
         System.out.println(l);
      }
   }

   /**
    * Starts the OSS request again on the activity's GrayscaleHandler, which init built with $1 as
    * one of its callbacks.
    */
   private void onRetryClick(DialogInterface dialog, int which) {
      AppCallHelper.requestOss(getFirstOf(getActivityOf(this)));
      if (AppUtils2.checkState() >= 0) {
         Integer integer = Integer.valueOf(AppCallHelper.decodeText("lbpbN4YHSooAhKTZ"));
         System.out.println(integer);
      }
   }

   /**
    * Opens the tips URL of the current OSS; this handler is attached only in the branch where
    * currentOSS was set.
    */
   private void onTipsClick(DialogInterface dialog, int which) {
      SplashActivity splashActivity = getActivityOf(this);
      CompatHelper.openUrl(splashActivity, getTipsUrlOf(getOSSOf(splashActivity)));
   }

   /**
    * Closes the app through closeAppStatic.
    */
   private static void onCloseClick(DialogInterface dialog, int which) {
      closeAppStatic();
   }

   /**
    * Makes the same request as onRetryClick; it is used by the branch that already has an OSS.
    */
   private void onReloadClick(DialogInterface dialog, int which) {
      AppCallHelper.requestOss(getFirstOf(getActivityOf(this)));
   }

   /**
    * Each lambda* method is the body of a dialog or view callback and passes straight to the
    * matching invoke* helper.
    */
   public static void lambdaRetry(SplashActivity$2 callback, DialogInterface dialog, int which) {
      invokeRetry(callback, dialog, which);
      if (AppCallHelper.checkState() >= 0) {
         long parseLong = Long.parseLong(AndroidApiHelper.decodeText("EdSZETX"));
         System.out.println(parseLong);
      }
   }

   public static void lambdaTips(SplashActivity$2 callback, DialogInterface dialog, int which) {
      invokeTips(callback, dialog, which);
      if (MainUtils.checkState() >= 0) {
         double parseDouble = Double.parseDouble(AppStateGate.decodeText("JGkDJK36"));
         System.out.println(parseDouble);
      }
   }

   public static void lambdaShowTips(SplashActivity$2 callback, Object error) {
      applyTipsAction(callback, error);
   }

   public static void lambdaQuit(DialogInterface dialog, int which) {
      invokeQuit(dialog, which);
   }

   public static void lambdaClose(DialogInterface dialog, int which) {
      invokeClose(dialog, which);
      if (AppCallHelper.checkState() >= 0) {
         Float f = Float.valueOf(ViewActionHelper.decodeText("tNA"));
         System.out.println(f);
      }
   }

   public static void lambdaDownload(SplashActivity$2 callback, DialogInterface dialog, int which) {
      invokeDownload(callback, dialog, which);
   }

   public static void lambdaReload(SplashActivity$2 callback, DialogInterface dialog, int which) {
      invokeReload(callback, dialog, which);
   }

   /**
    * Returns 0 when the gate fails, and serverChange then looks up the view id 0x7f11c5e5.
    */
   public static int getCodeOf(Object value) {
      return CallGuardUtils.checkState() > 0 ? AppCallHelper.toInt(value) : 0;
   }

   /**
    * The invoke* helpers cast the callback and dialog back to their types and call the private
    * click handler; when the gate fails, the click does nothing.
    */
   public static void invokeRetry(Object callback, Object dialog, int which) {
      if (AppCallHelper.checkState() < 0) {
         ((SplashActivity$2) callback).onRetryClick((DialogInterface) dialog, which);
      }
   }

   public static void invokeReload(Object callback, Object dialog, int which) {
      if (MiscHelper.checkState() < 0) {
         ((SplashActivity$2) callback).onReloadClick((DialogInterface) dialog, which);
      }
   }

   public static View findView(Object activity, int id) {
      return AppCallHelper.checkState() <= 0 ? ((SplashActivity) activity).findViewById(id) : null;
   }

   public static void invokeTips(Object callback, Object dialog, int which) {
      if (MiscHelper.checkState() <= 0) {
         ((SplashActivity$2) callback).onTipsClick((DialogInterface) dialog, which);
      }
   }

   /**
    * Reads the context field through access$400; onInitView sets that field to the activity
    * itself.
    */
   public static SplashActivity getContextOf(Object activity) {
      return CallGuardUtils.checkState() > 0 ? SplashActivity.access$400((SplashActivity) activity) : null;
   }

   public static void showDialogOf(Object builder) {
      if (MainUtils.checkState() <= 0) {
         DialogUtils.showDialog((AlertDialog.Builder) builder);
      }
   }

   public static GrayscaleHandler getFirstOf(Object activity) {
      return MainUtils.checkState() <= 0 ? SplashActivity.access$000((SplashActivity) activity) : null;
   }

   /**
    * The dialog is built and shown here, on the UI thread, because onFailed posts this call
    * through runOnUiThread.
    */
   public static void applyTipsAction(Object callback, Object error) {
      if (CallGuardUtils.checkState() > 0) {
         ((SplashActivity$2) callback).showTipsDialog(error);
      }
      if (CompatHelper.checkState() >= 0) {
         String s = CompatHelper.decodeText("AXnuBbCFaqbCFSwQoDCyDRhHa");
         System.out.println(s);
      }
   }

   public static void invokeDownload(Object callback, Object dialog, int which) {
      if (CallGuardUtils.checkState() >= 0) {
         ((SplashActivity$2) callback).onDownloadClick((DialogInterface) dialog, which);
      }
   }

   public static String getTipsUrlOf(Object oss) {
      return AndroidApiHelper.checkState() > 0 ? ((OSS) oss).getTips_url() : null;
   }

   public static SplashActivity getActivityOf(Object callback) {
      return CompatHelper.checkState() <= 0 ? ((SplashActivity$2) callback).activity : null;
   }

   public static void invokeClose(Object dialog, int which) {
      if (AppStateGate.checkState() <= 0) {
         onCloseClick((DialogInterface) dialog, which);
      }
   }

   public static void startActivityOf(Object activity, Object intent) {
      if (MiscHelper.checkState() <= 0) {
         ((SplashActivity) activity).startActivity((Intent) intent);
      }
   }

   /**
    * getConfigure stores the config and then fetches the splash ad, so a successful request
    * continues from here.
    */
   public static void applyConfig(Object activity, Object config) {
      if (MiscHelper.checkState() <= 0) {
         SplashActivity.access$300((SplashActivity) activity, (BackstageConfig) config);
      }
      if (AppCallHelper.checkState() >= 0) {
         Float f = Float.valueOf(CallGuardUtils.decodeText("c66DJLclJ"));
         System.out.println(f);
      }
   }

   public static OSS getOSSOf(Object activity) {
      return CompatHelper.checkState() < 0 ? SplashActivity.access$100((SplashActivity) activity) : null;
   }

   public static short[] getShortTableB() {
      return AppStateGate.checkState() < 0 ? ENCODED_STRINGS : null;
   }

   public static void closeAppStatic() {
      if (CompatHelper.checkState() <= 0) {
         AppCloser.closeApp();
      }
   }

   /**
    * Activity.runOnUiThread runs the action at once when called on the UI thread, and queues it
    * otherwise.
    */
   public static void runOnUiThreadOf(Object activity, Object action) {
      if (MainUtils.checkState() <= 0) {
         ((SplashActivity) activity).runOnUiThread((Runnable) action);
      }
   }

   public static void invokeQuit(Object dialog, int which) {
      if (AndroidApiHelper.checkState() > 0) {
         onQuitClick((DialogInterface) dialog, which);
      }
      if (CompatHelper.checkState() >= 0) {
         Integer integer = Integer.valueOf(AndroidApiHelper.decodeText("tgV"));
         System.out.println(integer);
      }
   }

   public static String getTipsText(Object oss) {
      return AppUtils2.checkState() < 0 ? ((OSS) oss).getTips_text() : null;
   }

   @Override
   public void onFailed(Object error) {
      // The dialog is posted to the UI thread, because building and showing a dialog must happen
      // there.
      runOnUiThreadOf(getActivityOf(this), (Runnable) () -> lambdaShowTips(this, error));
      if (ViewActionHelper.checkState() <= 0) {
         Long l = Long.decode(GuardedApiWrapper.decodeText("Wt8PvSvZQhMQW5"));
         System.out.println(l);
      }
   }

   @Override
   public void onSuccess(BackstageConfig backstageConfig) {
      // Hands the configuration to getConfigure through applyConfig.
      applyConfig(getActivityOf(this), backstageConfig);
   }

   @Override
   public void serverChange(int index, String url, String name) {
      // The global base URL is set first, so requests made after this use the new server.
      AppConfig.apiBaseUrl = url;
      SplashActivity splashActivity = getActivityOf(this);
      int code = getCodeOf(AppCallHelper.getFlagC());
      // The two masks are bitwise complements, so the id is code XOR 0x7f11c5e5; a code of 0 gives
      // 0x7f11c5e5.
      TextView tvNPText = (TextView) findView(splashActivity, ~code & 0x7f11c5e5 | 0x80ee3a1a & code);
      // 0 is View.VISIBLE, so the text view is shown before its text is set.
      ViewActionHelper.setVisibility(tvNPText, 0);
      // index is boxed as the only format argument of a pattern decoded from the table at index
      // 23.
      Integer number = CallGuardUtils.toInteger(index);
      ViewActionHelper.setText(tvNPText,
              AppUtils2.format(AppCallHelper.decodeIndexed(getShortTableB(), 23,
                      MainUtils.mask ^ 0x2b5, 1109), new Object[]{number}));
      if (AndroidApiHelper.checkState() <= 0) {
         Float f = Float.valueOf(ViewActionHelper.decodeText("sYKecjOEpG2W"));
         System.out.println(f);
      }
   }
}
