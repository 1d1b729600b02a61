/*
 * Checks which vendor Android ROM the device runs by reading one properties file under the path
 * from CompatHelper.getBasePath() and looking for certain keys. isEMUI and isMIUI each build three
 * key names from the shared short table and pass them through hasAnyPropertyOf to hasAnyProperty,
 * which loads a fresh PropertyFile and stops at the first key with a value. isFlyme does the same,
 * then falls back to matching one more key's value against another text. Each static helper acts
 * only when a guard value from a helper class is in range, and otherwise returns false or null;
 * PropertyFile wraps the loaded Properties behind forwarding methods.
 */
package com.welsalio.global;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class RomUtils {
/**
 * Shared by the field initializers and by isEMUI, isFlyme and isMIUI; each decodeString call picks
 * its own start offset in it, together with a mask and a key.
 */
private static final short[] encodedValues = {2911, 2882, 2819, 2880, 2884, 2904, 2884, 2819,
2904, 2884, 2819, 2907, 2888, 2911, 2910, 2884,
2882, 2883, 2819, 2894, 2882, 2889, 2888, 1206,
1195, 1258, 1193, 1197, 1201, 1197, 1258, 1201,
1197, 1258, 1202, 1185, 1206, 1207, 1197, 1195,
1194, 1258, 1194, 1189, 1193, 1185, 2674, 2671,
2606, 2669, 2665, 2677, 2665, 2606, 2665, 2670,
2676, 2661, 2674, 2670, 2657, 2668, 2606, 2675,
2676, 2671, 2674, 2657, 2663, 2661, 1412, 1433,
1496, 1428, 1411, 1439, 1434, 1426, 1496, 1408,
1427, 1412, 1413, 1439, 1433, 1432, 1496, 1427,
1435, 1411, 1439, 2396, 2369, 2304, 2380, 2395,
2375, 2370, 2378, 2304, 2374, 2393, 2417, 2379,
2371, 2395, 2375, 2417, 2383, 2398, 2375, 2417,
2370, 2379, 2392, 2379, 2370, 1942, 1931, 1994,
1927, 1931, 1930, 1922, 1923, 1994, 1932, 1939,
1979, 1943, 1949, 1943, 1936, 1921, 1929, 1938,
1921, 1942, 1943, 1933, 1931, 1930, 1184, 1213,
1276, 1200, 1191, 1211, 1214, 1206, 1276, 1206,
1211, 1185, 1186, 1214, 1203, 1195, 1276, 1211,
1206, 1064, 1026, 1047, 1027, 1035, 2812, 2793,
2814, 2815, 2789, 2815, 2808, 2722, 2815, 2805,
2815, 2722, 2809, 2815, 2793, 2722, 2794, 2784,
2805, 2785, 2793, 2722, 2789, 2799, 2787, 2786,
1857, 1884, 1821, 1886, 1878, 1882, 1865, 1862,
1821, 1856, 1878, 1863, 1862, 1859, 1860, 1882,
1865, 1874, 1857, 1879, 1821, 1877, 1887, 1866,
1886, 1878, 1845, 1832, 1897, 1825, 1835, 1854,
1834, 1826, 1897, 1847, 1842, 1829, 1835, 1838,
1844, 1839, 1826, 1827, 1216, 1245, 1180, 1232,
1223, 1243, 1246, 1238, 1180, 1220, 1239, 1216,
1217, 1243, 1245, 1244, 1180, 1239, 1247, 1223,
1243, 428, 433, 496, 444, 427, 439, 434,
442, 496, 438, 425, 385, 443, 435, 427,
439, 385, 447, 430, 439, 385, 434, 443,
424, 443, 434, 2114, 2143, 2078, 2131, 2143,
2142, 2134, 2135, 2078, 2136, 2119, 2159, 2115,
2121, 2115, 2116, 2133, 2141, 2118, 2133, 2114,
2115, 2137, 2143, 2142, 1148, 1121, 1056, 1132,
1147, 1127, 1122, 1130, 1056, 1130, 1127, 1149,
1150, 1122, 1135, 1143, 1056, 1127, 1130, 3098,
3087, 3096, 3097, 3075, 3097, 3102, 3140, 3097,
3091, 3097, 3140, 3103, 3097, 3087, 3140, 3084,
3078, 3091, 3079, 3087, 3140, 3075, 3081, 3077,
3076, 1840, 1837, 1900, 1839, 1831, 1835, 1848,
1847, 1900, 1841, 1831, 1846, 1847, 1842, 1845,
1835, 1848, 1827, 1840, 1830, 1900, 1828, 1838,
1851, 1839, 1831, 864, 893, 828, 884, 894,
875, 895, 887, 828, 866, 871, 880, 894,
891, 865, 890, 887, 886, 877, 839, 850,
838, 846, 1521, 1516, 1453, 1518, 1514, 1526,
1514, 1453, 1526, 1514, 1453, 1525, 1510, 1521,
1520, 1514, 1516, 1517, 1453, 1504, 1516, 1511,
1510, 1317, 1336, 1401, 1338, 1342, 1314, 1342,
1401, 1314, 1342, 1401, 1313, 1330, 1317, 1316,
1342, 1336, 1337, 1401, 1337, 1334, 1338, 1330,
1648, 1645, 1580, 1647, 1643, 1655, 1643, 1580,
1643, 1644, 1654, 1639, 1648, 1644, 1635, 1646,
1580, 1649, 1654, 1645, 1648, 1635, 1637, 1639};

  // Decoded once at class load; not read elsewhere in this class.
  private static final String TEXT_AT_0 = AppCallHelper.decodeString(getEncodedValues(), 0,
      AppStateGate.xorMaskA ^ 0xfffffd72, 2861);
  private static final String TEXT_AT_23 = MiscHelper.decodeString(getEncodedValues(), 23,
      CompatHelper.xorMaskC ^ 0x399, 1220);
  private static final String TEXT_AT_46 = AppStateGate.decodeString(getEncodedValues(), 46,
      AndroidApiHelper.xorMaskH ^ 0x2b4, 2560);
  private static final String TEXT_AT_70 = CompatHelper.decodeString(getEncodedValues(), 70,
      AndroidApiHelper.xorMaskH ^ 0x2b9, 1526);
  private static final String TEXT_AT_91 = CompatHelper.decodeString(getEncodedValues(), 91,
      ViewActionHelper.xorMaskI ^ 0xffffff06, 2350);
  private static final String TEXT_AT_117 = AppUtils2.decodeString(getEncodedValues(), 117,
      ViewActionHelper.xorMaskI ^ 0xffffff05, 2020);
  private static final String TEXT_AT_142 = AppCallHelper.decodeString(getEncodedValues(), 142,
      ViewActionHelper.xorMaskI ^ 0xffffff0f, 1234);
  private static final String TEXT_AT_161 = AppStateGate.decodeString(getEncodedValues(), 161,
      MiscHelper.xorMaskB ^ 0x3b4, 1134);
  private static final String TEXT_AT_166 = AppStateGate.decodeString(getEncodedValues(), 166,
      AppStateGate.xorMaskA ^ 0xfffffd7f, 2700);
  private static final String TEXT_AT_192 = CompatHelper.decodeString(getEncodedValues(), 192,
      CompatHelper.xorMaskC ^ 0x394, 1843);
  private static final String TEXT_AT_218 = AppStateGate.decodeString(getEncodedValues(), 218,
      ViewActionHelper.xorMaskI ^ 0xffffff0e, 1863);

  /**
   * RomUtils has no instance fields, so callers use only the static methods.
   */
  public RomUtils() {
    if (AppStateGate.guardState() >= 0) {
      Long value = Long.valueOf(GuardedApiWrapper.convert("aT9uVHb7m3if8DNZm1WMJ5"));
      System.out.println(value);
    }
  }

  // Returns the encoded table the decode helpers read from.
  public static short[] getEncodedValues() {
    // The table is handed out only while MainUtils.guardFlag() is negative; otherwise every
    // decodeString call in this class receives null.
    return MainUtils.guardFlag() < 0 ? encodedValues : null;
}

  /**
   * Empty or null input returns false before the file is touched. Keys are tried in order and only
   * a null value is skipped, so an empty-string value still counts. Example: keys {a, b, c} with
   * only b in the file: a yields null, b yields a value, and true returns without reading c.
   */
  private static boolean hasAnyProperty(String... props) {
    if (props == null || props.length == 0) return false;
    try {
      PropertyFile prop = RomUtils.createPropertyFile();
      for (String key : props) {
        String value = RomUtils.readProperty(prop, key);
        if (value != null) return true;
      }
    } catch (IOException e) {
      // An unreadable file counts as no property found.
    }
    return false;
  }

  /**
   * Takes Object and casts it to String[], so any other argument type throws ClassCastException.
   * When CompatHelper.checkFlagB() is zero or more, the result is false and no file is read.
   */
  public static boolean hasAnyPropertyOf(Object props) {
    return CompatHelper.checkFlagB() < 0 ? hasAnyProperty((String[]) props) : false;
}

  /**
   * True when any one of the three keys built here is present in the properties file.
   */
  public static boolean isEMUI() {
    return hasAnyPropertyOf(new String[] {AppStateGate.decodeString(getEncodedValues(), 236, AppStateGate.xorMaskA ^ 0xfffffd70, 1202), MiscHelper.decodeString(getEncodedValues(), 257, AndroidApiHelper.xorMaskH ^ 0x2b6, 478), CallGuardUtils.decodeString(getEncodedValues(), 283, MiscHelper.xorMaskB ^ 0x3a8, 2096)});
  }

  /**
   * Two stages: first any of three keys present, then a single key whose value must match a given
   * text.
   */
  public static boolean isFlyme() {
    // Built before the first stage but used only by the fallback below.
    String key = AndroidApiHelper.decodeString(getEncodedValues(), 308, CompatHelper.xorMaskC ^ 0x39d, 1038);
    if (hasAnyPropertyOf(new String[] {AppStateGate.decodeString(getEncodedValues(), 327, AppUtils2.xorMaskD ^ 0x1bd, 3178), CompatHelper.decodeString(getEncodedValues(), 353, AppUtils2.xorMaskD ^ 0x1bd, 1858), AppStateGate.decodeString(getEncodedValues(), 379, CompatHelper.xorMaskC ^ 0x39c, 786)})) {
      return true;
    }

    // The fallback loads the file again, because hasAnyProperty keeps no PropertyFile between
    // calls.
    try {
      PropertyFile prop = RomUtils.createPropertyFile();
      // Reads the value only after hasKey confirms the key, so an absent key skips the match
      // entirely.
      if (RomUtils.hasKey(prop, key)) {
        String value = RomUtils.readProperty(prop, key);
        // A blank value is rejected before matchesText is called with the text built from offset
        // 397.
        if (!CompatHelper.isBlank(value) && GuardedApiWrapper.matchesText(value,
                AppStateGate.decodeString(getEncodedValues(), 397, CompatHelper.xorMaskC ^ 0x38b, 811))) {
          return true;
        }
      }
    } catch (IOException e) {
      // Unlike hasAnyProperty, a load failure here is logged before false is returned.
      ViewActionHelper.logError(e);
    }

    return false;
  }

  /**
   * Same single-stage check as isEMUI, with a different set of three keys.
   */
  public static boolean isMIUI() {
    return hasAnyPropertyOf(new String[] {MainUtils.decodeString(getEncodedValues(), 402, MiscHelper.xorMaskB ^ 0x3a6, 1411), AppStateGate.decodeString(getEncodedValues(), 425, AppStateGate.xorMaskA ^ 0xfffffd72, 1367), CallGuardUtils.decodeString(getEncodedValues(), 448, AppUtils2.xorMaskD ^ 0x1bf, 1538)});
  }

  /**
   * Works while CompatHelper.checkFlagB() is zero or less, whereas hasAnyPropertyOf needs it below
   * zero. At a flag of exactly 0, hasKey still checks the key but hasAnyPropertyOf returns false.
   */
  public static boolean hasKey(Object obj, Object key) {
    return CompatHelper.checkFlagB() <= 0 ? ((PropertyFile) obj).containsKey(key) : false;
}

  /**
   * Each call builds a new instance, so every check rereads the file from disk. The result is null
   * when GuardedApiWrapper.guardFlag() is zero or more.
   */
  public static PropertyFile createPropertyFile() throws IOException {
    return GuardedApiWrapper.guardFlag() < 0 ? PropertyFile.newInstance() : null;
  }

  /**
   * Delegates to PropertyFile.getProperty without a default, so an absent key gives null.
   */
  public static String readProperty(Object obj, Object property) {
    return AppStateGate.guardState() <= 0 ? ((PropertyFile) obj).getProperty((String) property) : null;
}

  /**
   * Holds the file's contents as loaded once in the constructor. It offers only read methods, each
   * routed through propertiesOf.
   */
  private static final class PropertyFile {
    /**
     * Inside this class, this method and the field below hide the outer class's encodedValues and
     * getEncodedValues.
     */
    public static short[] getEncodedValues() {
      return AppCallHelper.guardFlagD() <= 0 ? encodedValues : null;
  }

  /**
   * Ten entries, decoded from offset 0 to form the file name resolved against the base path.
   */
  private static final short[] encodedValues = {1407, 1384, 1396, 1393, 1401, 1331, 1389, 1391,
  1394, 1389};
    /**
     * Any IOException from the constructor propagates; a missing file surfaces as
     * FileNotFoundException from FileInputStream.
     */
    public static PropertyFile newInstance() throws IOException {
      return new PropertyFile();
    }

    /**
     * Assigned once in the constructor and never replaced.
     */
    private final Properties properties;

    private PropertyFile() throws IOException {
      properties = new Properties();
      // The stream is opened on the base path joined with the decoded name and handed straight to
      // ViewActionHelper.loadProperties.
      ViewActionHelper.loadProperties(
        properties,
        new FileInputStream(
          new File(
            CompatHelper.getBasePath(),
            AppCallHelper.decodeString(getEncodedValues(), 0, ViewActionHelper.xorMaskI ^ 0xffffff16, 1309)
          )
        )
      );
      if (AppCallHelper.guardFlagD() >= 0) {
        long parsed = Long.parseLong(CompatHelper.convert("E5vHGxJYCMip5U"));
        System.out.println(parsed);
      }
    }

    /**
     * Static accessor that every forwarding method uses. It returns null when
     * AppUtils2.guardFlag() is positive, and the helpers then receive that null.
     */
    public static Properties propertiesOf(Object obj) {
      return AppUtils2.guardFlag() <= 0 ? ((PropertyFile) obj).properties : null;
    }

    /**
     * This method and each one after it pass the wrapped Properties to a helper in another class
     * and return that helper's result.
     */
    public boolean containsKey(Object key) {
      return AppCallHelper.containsKeyOf(PropertyFile.propertiesOf(this), key);
}

    public boolean containsValue(Object value) {
      return CompatHelper.containsValueOf(PropertyFile.propertiesOf(this), value);
}

    public Set<Map.Entry<Object, Object>> entrySet() {
      return MiscHelper.entrySetOf(PropertyFile.propertiesOf(this));
}

    /**
     * The one-argument form is what RomUtils.readProperty calls for every key lookup.
     */
    public String getProperty(String name) {
      return CallGuardUtils.getPropertyValue(PropertyFile.propertiesOf(this), name);
  }

    /**
     * Passes the caller's default through, so the helper can return it for an absent name.
     */
    public String getProperty(String name, String defaultValue) {
      return MainUtils.getPropertyOf(PropertyFile.propertiesOf(this), name, defaultValue);
}

    public boolean isEmpty() {
      return AppUtils2.isEmptyOf(PropertyFile.propertiesOf(this));
}

    public Set<Object> keySet() {
      return CallGuardUtils.keySetOf(PropertyFile.propertiesOf(this));
}

    public Enumeration<Object> keys() {
        return AndroidApiHelper.keysOf(PropertyFile.propertiesOf(this));
    }

    public int size() {
      return AppUtils2.sizeOf(PropertyFile.propertiesOf(this));
}

    /**
     * Like keySet and entrySet, this returns whatever collection the helper derives from the
     * wrapped Properties.
     */
    public Collection<Object> values() {
        return CallGuardUtils.valuesOf(PropertyFile.propertiesOf(this));
    }
  }
}
