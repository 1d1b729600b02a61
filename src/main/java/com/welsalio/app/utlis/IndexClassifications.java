/*
 * Builds lists of IndexClassificationObj entries in two ways. Some lists are fixed, with labels
 * decoded from shortTable by the various decodeText helpers. Others map each video type in
 * AppConfig.backstageConfig to an entry, and can be headed by a caller's title. Each accessor at
 * the bottom returns its real value only when a helper's state check passes, and otherwise returns
 * null or 0; the builders reach the config, the types and the table only through these accessors.
 */
package com.welsalio.app.utlis;

import com.dormelor.sdk.library.ot;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.ArrayList;
import java.util.List;

public class IndexClassifications {
  // Encoded label data, read by the decodeText helpers with an offset, length and key.
  private static final short[] shortTable = {
    24725, -32659, 27246, -30058, 29616, 23028, 29065, -29318, 22235, 29881, -30657, 22331, 27320,
    28692, 23120, 30280, -30021, 20762, 30166, -30384, 22371, 27360, 19702, -28799, 30205, 19672,
    -28753, 30163,
  };

  /**
   * The list methods are static, so an instance builds nothing. When
   * ViewActionHelper.getViewState() is zero or below, the decoded string is parsed by Long.decode
   * and printed; Long.decode throws NumberFormatException on non-numeric text.
   */
  public IndexClassifications() {
    if (ViewActionHelper.getViewState() <= 0) {
      Long value = Long.decode(CallGuardUtils.decodeString("zBNrtDr39Yh49imKC"));
      System.out.println(value);
    }
  }

  /**
   * Changes the given list in place and returns that same list. It first adds one entry with 0 in
   * the positions getList uses for type id and type pid, 1 second, and labels decoded from offsets
   * 0 and 2. It then appends every item from AndroidApiHelper.getDefaultItems(), so these follow
   * anything already in the list.
   */
  private static List<IndexClassificationObj> appendDefaults(List<IndexClassificationObj> list) {
    Integer zero = CallGuardUtils.boxInt(0);
    CallGuardUtils.addItem(
        list,
        new IndexClassificationObj(
            zero,
            CallGuardUtils.boxInt(1),
            MainUtils.decodeText(
                getShortTable(), 0, AppUtils2.KEY_A ^ 0x1a5, 829),
            AppUtils2.decodeShortText(
                getShortTable(), 2, AndroidApiHelper.KEY_F ^ 0x2ae, 2502),
            zero));
    CallGuardUtils.addAllItems(list, AndroidApiHelper.getDefaultItems());
    return list;
  }

  /**
   * Returns a new list of four fixed entries in this order. Each has 1 in second position, a label
   * decoded from shortTable at offset 4, 6, 9 or 11, AppUtils2.getEmptyValue() as its second
   * label, and pid 0. The first id is 1; the other ids come from XOR of helper key constants.
   */
  public static List<IndexClassificationObj> getDefaultList() {
    ArrayList<IndexClassificationObj> list = new ArrayList();
    Integer one = CallGuardUtils.boxInt(1);
    Integer zero = CallGuardUtils.boxInt(0);
    IndexClassificationObj item = new IndexClassificationObj(
        one,
        one,
        GuardedApiWrapper.decodeText(
            getShortTable(), 4, AndroidApiHelper.KEY_F ^ 0x2ae, 1669),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    item = new IndexClassificationObj(
        CallGuardUtils.boxInt(AndroidApiHelper.KEY_F ^ 0x2ae),
        one,
        MainUtils.decodeText(
            getShortTable(), 6, CompatHelper.KEY_C ^ 0x38d, 1212),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    item = new IndexClassificationObj(
        CallGuardUtils.boxInt(MainUtils.KEY_D ^ 0x2bd),
        one,
        CompatHelper.decodeText(
            getShortTable(), 9, AndroidApiHelper.KEY_F ^ 0x2ae, 2629),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    item = new IndexClassificationObj(
        CallGuardUtils.boxInt(AndroidApiHelper.KEY_F ^ 0x2a8),
        one,
        AppUtils2.decodeShortText(
            getShortTable(), 11, GuardedApiWrapper.KEY_B ^ 0xc9, 1427),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    return list;
  }

  /**
   * Maps each video type, in list order, to an entry holding its type_id, 1, its type_name twice
   * and its type_pid. Returns an empty list when the config or its type list is null, whether
   * absent or gated to null.
   */
  public static List<IndexClassificationObj> getList() {
    ArrayList<IndexClassificationObj> list = new ArrayList<>();
    if (getBackstageConfig() != null && getVideoTypeList(getBackstageConfig()) != null) {
      // The type list is fetched again for the loop, and the second null check guards this fresh
      // result.
      List videoTypes = getVideoTypeList(getBackstageConfig());
      if (videoTypes != null) {
        // The loop advances by the step derived from AppCallHelper.LOOP_STEP and stops at the size
        // reported by ViewActionHelper.sizeOf.
        for (int i = 0; i < ViewActionHelper.sizeOf(videoTypes); i += AppCallHelper.LOOP_STEP ^ 0x301) {
          BackstageConfig.VideoType type = (BackstageConfig.VideoType)CompatHelper.getItem(videoTypes, i);
          CallGuardUtils.addItem(
              list,
              new IndexClassificationObj(
                  CallGuardUtils.boxInt(getTypeId(type)),
                  CallGuardUtils.boxInt(1),
                  getTypeName(type),
                  getTypeName(type),
                  CallGuardUtils.boxInt(getTypePid(type))));
        }
      }
    }

    return list;
  }

  /**
   * Like getList(), except that the result starts with an entry whose id, second value and pid are
   * 0 and whose two labels are the given title, stored as passed. With three video types the
   * result holds four entries; with no config or type list it holds only the title entry.
   */
  public static List<IndexClassificationObj> getList(String title) {
    ArrayList<IndexClassificationObj> list = new ArrayList<>();
    Integer zero = CallGuardUtils.boxInt(0);
    IndexClassificationObj item = new IndexClassificationObj(zero, zero, title, title, zero);
    CallGuardUtils.addItem(list, item);
    BackstageConfig config = getBackstageConfig();
    List videoTypes = config != null ? getVideoTypeList(config) : null;
    if (videoTypes != null) {
      for (int i = 0; i < ViewActionHelper.sizeOf(videoTypes); i += AppCallHelper.LOOP_STEP ^ 0x301) {
        BackstageConfig.VideoType type = (BackstageConfig.VideoType)CompatHelper.getItem(videoTypes, i);
        item = new IndexClassificationObj(
            CallGuardUtils.boxInt(getTypeId(type)),
            CallGuardUtils.boxInt(1),
            getTypeName(type),
            getTypeName(type),
            CallGuardUtils.boxInt(getTypePid(type)));
        CallGuardUtils.addItem(list, item);
      }
    }

    return list;
  }

  /**
   * Has the same shape as getDefaultList: four fixed entries with labels decoded at offsets 13,
   * 15, 18 and 20, an empty second label and pid 0. The first id is 1 and the rest come from key
   * XORs.
   */
  public static List<IndexClassificationObj> getRoomList() {
    ArrayList<IndexClassificationObj> list = new ArrayList();
    Integer one = CallGuardUtils.boxInt(1);
    Integer zero = CallGuardUtils.boxInt(0);
    IndexClassificationObj item = new IndexClassificationObj(
        one,
        one,
        GuardedApiWrapper.decodeText(
            getShortTable(), 13, ViewActionHelper.KEY_I ^ 0xffffff1e, 1313),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    item = new IndexClassificationObj(
        CallGuardUtils.boxInt(CompatHelper.KEY_C ^ 0x38c),
        one,
        CompatHelper.decodeText(
            getShortTable(), 15, AndroidApiHelper.KEY_F ^ 0x2af, 893),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    item = new IndexClassificationObj(
        CallGuardUtils.boxInt(ViewActionHelper.KEY_I ^ 0xffffff1f),
        one,
        CompatHelper.decodeText(
            getShortTable(), 18, CompatHelper.KEY_C ^ 0x38c, 2858),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    item = new IndexClassificationObj(
        CallGuardUtils.boxInt(MiscHelper.KEY_E ^ 0x3b5),
        one,
        MiscHelper.decodeText(getShortTable(), 20, MiscHelper.KEY_E ^ 0x3b3, 1483),
        AppUtils2.getEmptyValue(),
        zero);
    CallGuardUtils.addItem(list, item);
    return list;
  }

  /**
   * Adds an entry only when getVideoTypeStatus() returns exactly 1. Its id derives from
   * AppStateGate.KEY_H and its labels are decoded from offsets 22 and 25.
   */
  public static List<IndexClassificationObj> getVideoTypeAllList() {
    ArrayList list = new ArrayList();
    if (getVideoTypeStatus() == 1) {
      Integer typeId = CallGuardUtils.boxInt(AppStateGate.KEY_H ^ 0x29a);
      Integer one = CallGuardUtils.boxInt(1);
      Integer zero = CallGuardUtils.boxInt(0);
      IndexClassificationObj item = new IndexClassificationObj(
          typeId,
          one,
          AndroidApiHelper.decodeText(getShortTable(), 22, MainUtils.KEY_D ^ 0x2bd, 758),
          MainUtils.decodeText(getShortTable(), 25, CallGuardUtils.KEY_G ^ 0x3d6, 728),
          zero);
      CallGuardUtils.addItem(list, item);
    }

    // The list goes through withDefaults, so the result is null when that gate fails and otherwise
    // ends with the appendDefaults entries.
    return withDefaults(list);
  }

  /**
   * Stores nothing. It appends AndroidApiHelper.getDefaultItems() to the caller's list in place,
   * then may print a decoded number parsed by Integer.valueOf.
   */
  public static void setVideoTypeList(List<IndexClassificationObj> list) {
    CallGuardUtils.addAllItems(list, AndroidApiHelper.getDefaultItems());
    if (AppStateGate.getGateState() >= 0) {
      Integer value = Integer.valueOf(GuardedApiWrapper.decodeString("pcWa5xdJDqerplRcofo6K8vVGEy"));
      System.out.println(value);
    }
  }

  /**
   * Casts config to BackstageConfig, so any other type throws ClassCastException. Returns its
   * video_type list, or null when AppUtils2.getListState() is above 0.
   */
  public static List getVideoTypeList(Object config) {
    return AppUtils2.getListState() <= 0 ? ((BackstageConfig)config).video_type : null;
  }

  /**
   * getVideoTypeAllList compares this result to 1, so a result of 0 suppresses its entry.
   */
  public static int getVideoTypeStatus() {
    return MiscHelper.getBackstageState() <= 0 ? ot.G : 0;
  }

  /**
   * The cast throws ClassCastException for non-VideoType arguments; the result is null when the
   * Android state is negative.
   */
  public static String getTypeName(Object type) {
    return AndroidApiHelper.getAndroidState() >= 0 ? ((BackstageConfig.VideoType)type).type_name : null;
  }

  /**
   * Yields type_id only when MainUtils.getMainState() is negative, and 0 otherwise.
   */
  public static int getTypeId(Object type) {
    return MainUtils.getMainState() < 0 ? ((BackstageConfig.VideoType)type).type_id : 0;
  }

  /**
   * Returns the shared static array itself rather than a copy. The decode calls read offsets 0 to
   * 25 of its 28 entries.
   */
  public static short[] getShortTable() {
    return AppStateGate.getGateState() <= 0 ? shortTable : null;
  }

  /**
   * Reads AppConfig.backstageConfig on every call, so the builders see the current config; the
   * result is null when the backstage state is zero or above.
   */
  public static BackstageConfig getBackstageConfig() {
    return MiscHelper.getBackstageState() < 0 ? AppConfig.backstageConfig : null;
  }

  /**
   * When the call state is zero or above, returns null and leaves the list unchanged.
   */
  public static List withDefaults(Object list) {
    return AppCallHelper.getCallState() < 0 ? appendDefaults((List)list) : null;
  }

  /**
   * Yields type_pid when the state is zero or below, otherwise 0.
   */
  public static int getTypePid(Object type) {
    return GuardedApiWrapper.getTypePidState() <= 0 ? ((BackstageConfig.VideoType)type).type_pid : 0;
  }
}
