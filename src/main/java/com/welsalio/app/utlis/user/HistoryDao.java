/*
 * Stores and reads video watch-history rows in a SQLite database reached through one shared
 * HistorySqlLiteOpenHelper. Callers get the single HistoryDao from getInstance, which builds the
 * helper and the instance on first use. Each data method then opens a handle through
 * openReadableDb(getSqlHelper()), runs one query, insert, update or statement, copies any rows
 * into HistoryVideo objects, and closes the handle before returning. The strings these calls use
 * are produced at call time by static decode helpers given the shared codeTable array. Field reads
 * and the ot.K value pass through static accessors whose result also depends on a helper's state()
 * value.
 */
package com.welsalio.app.utlis.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormelor.sdk.library.ot;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.app.view.sql.HistorySqlLiteOpenHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton access object for watch history. It holds no per-call state, so every method opens,
 * uses and closes its own database handle, and nothing carries over from one call to the next
 * except what is stored in the database itself.
 */
public class HistoryDao {
    /**
     * Read without a lock on the fast path of getInstance. Being volatile means a thread that sees
     * a non-null instance also sees the sqlHelper value written before it inside the lock.
     */
    private static volatile HistoryDao instance;
    /**
     * Set once, inside the lock in getInstance, from the Context of the first caller. It is shared
     * by all later calls, and later Context arguments are ignored. Every data method gets it
     * through getSqlHelper.
     */
    private static HistorySqlLiteOpenHelper sqlHelper;
    // 加密字符串表
    private static final short[] codeTable = {1366, 1357, 1364, 1364, 1151, 1150, 1124, 1123, 1144, 1125, 1134, 2055, 2072,
            2069, 2068, 2078, 2094, 2079, 2064, 2076, 2068, 2128, 2124, 2126, 2129, 2064, 2079, 2069, 2129, 2050, 2053,
            2064, 2053, 2052, 2050, 2129, 2124, 2129, 2126, 2350, 2355, 2359, 2367, 2426, 2366, 2367, 2345, 2361, 1525,
            1528, 1521, 1508, 1502, 1512, 1509, 906, 903, 910, 923, 929, 910, 919, 922, 1904, 1903, 1890, 1891, 1897,
            1881, 1903, 1890, 1710, 1713, 1724, 1725, 1719, 1671, 1718, 1721, 1717, 1725, 1092, 1096, 1099, 1099, 1090,
            1092, 1107, 1102, 1096, 1097, 2798, 2801, 2812, 2813, 2807, 2759, 2792, 2801, 2811, 3155, 3153, 3148, 3140,
            3153, 3142, 3152, 3152, 1162, 1173, 1176, 1177, 1171, 1187, 1173, 1169, 1181, 1179, 1177, 1568, 1597, 1593,
            1585, 717, 721, 715, 716, 733, 731, 737, 727, 730, 1622, 1609, 1621, 1615, 1618, 1615, 1609, 1608, 3063,
            3066, 3059, 3046, 3036, 3050, 3047, 2209, 2220, 2213, 2224, 2186, 2213, 2236, 2225, 1966, 1969, 1980, 1981,
            1975, 1927, 1969, 1980, 1356, 1363, 1374, 1375, 1365, 1381, 1364, 1371, 1367, 1375, 554, 550, 549, 549, 556,
            554, 573, 544, 550, 551, 521, 523, 534, 542, 523, 540, 522, 522, 873, 886, 891, 890, 880, 832, 879, 886,
            892, 2932, 2923, 2918, 2919, 2925, 2909, 2923, 2927, 2915, 2917, 2919, 3198, 3171, 3175, 3183, 2826, 2838,
            2828, 2827, 2842, 2844, 2854, 2832, 2845, 690, 685, 689, 683, 694, 683, 685, 684, 486, 481, 500, 481, 480,
            486, 402, 403, 393, 398, 405, 392, 387, 752, 765, 756, 737, 731, 749, 736, 1675, 1670, 1679, 1690, 1696,
            1679, 1686, 1691, 1500, 1475, 1486, 1487, 1477, 1525, 1475, 1486, 3045, 3066, 3063, 3062, 3068, 3020, 3069,
            3058, 3070, 3062, 2674, 2686, 2685, 2685, 2676, 2674, 2661, 2680, 2686, 2687, 2753, 2755, 2782, 2774, 2755,
            2772, 2754, 2754, 1496, 1479, 1482, 1483, 1473, 1521, 1502, 1479, 1485, 429, 434, 447, 446, 436, 388, 434,
            438, 442, 444, 446, 1337, 1316, 1312, 1320, 874, 886, 876, 875, 890, 892, 838, 880, 893, 3168, 3199, 3171,
            3193, 3172, 3193, 3199, 3198, 2360, 2367, 2346, 2367, 2366, 2360, 2542, 2543, 2549, 2546, 2537, 2548, 2559,
            608, 609, 616, 609, 624, 609, 548, 610, 630, 619, 617, 548, 620, 621, 631, 624, 619, 630, 637, 548, 627,
            620, 609, 630, 609, 548, 626, 621, 608, 609, 619, 603, 621, 608, 569, 932, 933, 940, 933, 948, 933, 992,
            934, 946, 943, 941, 992, 936, 937, 947, 948, 943, 946, 953, 992, 951, 936, 933, 946, 933, 992, 950, 937,
            932, 933, 943, 927, 937, 932, 1021, 567, 566, 575, 566, 551, 566, 627, 565, 545, 572, 574, 627, 571, 570,
            544, 551, 572, 545, 554, 448, 475, 450, 450, 2409, 2408, 2418, 2421, 2414, 2419, 2424, 1289, 1302, 1307,
            1306, 1296, 1312, 1297, 1310, 1298, 1306, 1374, 1346, 1344, 1375, 1310, 1297, 1307, 1375, 1292, 1291, 1310,
            1291, 1290, 1292, 1375, 1346, 1375, 1344, 1511, 1530, 1534, 1526, 1459, 1527, 1526, 1504, 1520, 1388, 1377,
            1384, 1405, 1351, 1393, 1404, 1783, 1786, 1779, 1766, 1756, 1779, 1770, 1767, 1816, 1799, 1802, 1803, 1793,
            1841, 1799, 1802, 2146, 2173, 2160, 2161, 2171, 2123, 2170, 2165, 2169, 2161, 2735, 2723, 2720, 2720, 2729,
            2735, 2744, 2725, 2723, 2722, 651, 660, 665, 664, 658, 674, 653, 660, 670, 560, 562, 559, 551, 562, 549,
            563, 563, 2498, 2525, 2512, 2513, 2523, 2539, 2525, 2521, 2517, 2515, 2513, 1258, 1271, 1267, 1275, 2070,
            2058, 2064, 2071, 2054, 2048, 2106, 2060, 2049, 2298, 2277, 2297, 2275, 2302, 2275, 2277, 2276, 1740, 1751,
            1742, 1742, 3165, 3164, 3142, 3137, 3162, 3143, 3148, 1876, 1867, 1862, 1863, 1869, 1917, 1868, 1859, 1871,
            1863, 1795, 1823, 1821, 479, 450, 454, 462, 395, 463, 462, 472, 456, 884, 889, 880, 869, 863, 873, 868,
            2843, 2838, 2847, 2826, 2864, 2847, 2822, 2827, 3097, 3078, 3083, 3082, 3072, 3120, 3078, 3083, 1236, 1227,
            1222, 1223, 1229, 1277, 1228, 1219, 1231, 1223, 1804, 1792, 1795, 1795, 1802, 1804, 1819, 1798, 1792, 1793,
            2034, 2032, 2029, 2021, 2032, 2023, 2033, 2033, 2204, 2179, 2190, 2191, 2181, 2229, 2179, 2183, 2187, 2189,
            2191, 643, 668, 657, 656, 666, 682, 645, 668, 662, 2499, 2526, 2522, 2514, 2010, 1990, 2012, 2011, 1994,
            1996, 2038, 1984, 1997, 1305, 1286, 1306, 1280, 1309, 1280, 1286, 1287, 2868, 2863, 2870, 2870, 1499, 1498,
            1472, 1479, 1500, 1473, 1482, 2337, 2366, 2355, 2354, 2360, 2312, 2361, 2358, 2362, 2354, 2422, 2410, 2408,
            2423, 2358, 2361, 2355, 2423, 2340, 2339, 2358, 2339, 2338, 2340, 2423, 2410, 2423, 2408, 1131, 1142, 1138,
            1146, 1087, 1147, 1146, 1132, 1148, 2502, 2456, 2439, 2442, 2443, 2433, 2481, 2432, 2447, 2435, 2443, 2511,
            2515, 2513, 2510, 2447, 2432, 2442, 2510, 2461, 2458, 2447, 2458, 2459, 2461, 2510, 2515, 2510, 2513, 2503,
            2510, 2447, 2432, 2442, 2510, 2458, 2455, 2462, 2443, 2481, 2439, 2442, 2515, 2211, 2284, 2289, 2211, 2295,
            2298, 2291, 2278, 2268, 2291, 2282, 2279, 2238, 1807, 1806, 1812, 1811, 1800, 1813, 1822, 2604, 2609, 2613,
            2621, 2680, 2620, 2621, 2603, 2619, 981, 984, 977, 964, 1022, 968, 965, 1002, 999, 1006, 1019, 961, 1006,
            1015, 1018, 264, 279, 282, 283, 273, 289, 279, 282, 1578, 1589, 1592, 1593, 1587, 1539, 1586, 1597, 1585,
            1593, 2854, 2858, 2857, 2857, 2848, 2854, 2865, 2860, 2858, 2859, 3265, 3267, 3294, 3286, 3267, 3284, 3266,
            3266, 2500, 2523, 2518, 2519, 2525, 2541, 2523, 2527, 2515, 2517, 2519, 874, 885, 888, 889, 883, 835, 876,
            885, 895, 2783, 2754, 2758, 2766, 2526, 2498, 2520, 2527, 2510, 2504, 2546, 2500, 2505, 2246, 2265, 2245,
            2271, 2242, 2271, 2265, 2264, 2417, 2410, 2419, 2419, 1012, 1013, 1007, 1000, 1011, 1006, 997, 425, 438,
            443, 442, 432, 384, 433, 446, 434, 442, 510, 482, 480, 2923, 2934, 2930, 2938, 2879, 2939, 2938, 2924, 2940,
            448, 475, 450, 450, 703, 702, 676, 675, 696, 677, 686, 264, 279, 282, 283, 273, 289, 272, 287, 275, 283,
            351, 323, 321, 1424, 1421, 1417, 1409, 1476, 1408, 1409, 1431, 1415, 3053, 3040, 3049, 3068, 3014, 3056,
            3069, 1227, 1222, 1231, 1242, 1248, 1231, 1238, 1243, 1379, 1404, 1393, 1392, 1402, 1354, 1404, 1393, 2610,
            2605, 2592, 2593, 2603, 2587, 2602, 2597, 2601, 2593, 2369, 2381, 2382, 2382, 2375, 2369, 2390, 2379, 2381,
            2380, 407, 405, 392, 384, 405, 386, 404, 404, 2533, 2554, 2551, 2550, 2556, 2508, 2554, 2558, 2546, 2548,
            2550, 969, 982, 987, 986, 976, 992, 975, 982, 988, 521, 532, 528, 536, 1110, 1098, 1104, 1111, 1094, 1088,
            1146, 1100, 1089, 2723, 2748, 2720, 2746, 2727, 2746, 2748, 2749, 1673, 1672, 1682, 1685, 1678, 1683, 1688,
            3069, 3042, 3055, 3054, 3044, 3028, 3042, 3055, 2998, 2996, 1587, 1598, 1591, 1570, 1560, 1582, 1571, 1550,
            1539, 1546, 1567, 1573, 1546, 1555, 1566, 3182, 3185, 3196, 3197, 3191, 3143, 3190, 3193, 3189, 3197, 1865,
            1861, 1862, 1862, 1871, 1865, 1886, 1859, 1861, 1860, 2544, 2546, 2543, 2535, 2546, 2533, 2547, 2547, 2334,
            2305, 2316, 2317, 2311, 2359, 2328, 2305, 2315, 1066, 1077, 1080, 1081, 1075, 1027, 1077, 1073, 1085, 1083,
            1081, 2205, 2176, 2180, 2188, 567, 555, 561, 566, 551, 545, 539, 557, 544, 1797, 1818, 1798, 1820, 1793,
            1820, 1818, 1819, 522, 520, 533, 541, 520, 543, 521, 521, 2762, 2763, 2769, 2774, 2765, 2768, 2779, 2067,
            2060, 2049, 2048, 2058, 2106, 2060, 2049, 2136, 2138, 1021, 992, 996, 1004, 937, 1005, 1004, 1018, 1002,
            2849, 2854, 2867, 2854, 2855, 2849, 2930, 2927, 2930, 2925, 2930, 2867, 2876, 2870, 2930, 2852, 2875, 2870,
            2871, 2877, 2829, 2876, 2867, 2879, 2871, 2930, 2878, 2875, 2873, 2871, 2930, 2933, 2935, 2742, 2740, 2739,
            2749, 2748, 2726, 2721, 2746, 2727, 2732, 2865, 2860, 2856, 2848, 2917, 2849, 2848, 2870, 2854, 2227, 2287,
            2274, 2283, 2302, 2244, 2290, 2303, 2214, 1056, 1135, 1138, 1056, 1140, 1145, 1136, 1125, 1119, 1136, 1129,
            1124, 1085, 1292, 1285, 1348, 1355, 1345, 1285, 1293, 1366, 1361, 1348, 1361, 1360, 1366, 1285, 1304, 1285,
            1306, 1285, 1348, 1355, 1345, 1285, 1363, 1356, 1345, 1344, 1354, 1402, 1355, 1348, 1352, 1344, 1285, 1353,
            1356, 1358, 1344, 1285, 1282, 1280, 1966, 1964, 1954, 3020, 3021, 3031, 3024, 3019, 3030, 3037, 1488, 1485,
            1481, 1473, 1412, 1472, 1473, 1495, 1479, 3141, 3144, 3137, 3156, 3182, 3160, 3157, 2960, 2973, 2964, 2945,
            3003, 2964, 2957, 2944, 1762, 1789, 1776, 1777, 1787, 1739, 1789, 1776, 2920, 2935, 2938, 2939, 2929, 2881,
            2928, 2943, 2931, 2939, 1239, 1243, 1240, 1240, 1233, 1239, 1216, 1245, 1243, 1242, 493, 495, 498, 506, 495,
            504, 494, 494, 1594, 1573, 1576, 1577, 1571, 1555, 1596, 1573, 1583, 2815, 2784, 2797, 2796, 2790, 2774,
            2784, 2788, 2792, 2798, 2796, 2559, 2530, 2534, 2542, 1200, 1196, 1206, 1201, 1184, 1190, 1180, 1194, 1191,
            2523, 2500, 2520, 2498, 2527, 2498, 2500, 2501, 2482, 2495, 2486, 2467, 2457, 2479, 2466, 2048, 2061, 2052,
            2065, 2091, 2052, 2077, 2064, 1925, 1946, 1943, 1942, 1948, 1964, 1949, 1938, 1950, 1942, 2459, 2455, 2452,
            2452, 2461, 2459, 2444, 2449, 2455, 2454, 1489, 1491, 1486, 1478, 1491, 1476, 1490, 1490, 2781, 2754, 2767,
            2766, 2756, 2804, 2779, 2754, 2760, 2514, 2509, 2496, 2497, 2507, 2555, 2509, 2505, 2501, 2499, 2497, 2835,
            2830, 2826, 2818, 384, 412, 390, 385, 400, 406, 428, 410, 407, 2655, 2624, 2652, 2630, 2651, 2630, 2624,
            2625, 2747, 2746, 2720, 2727, 2748, 2721, 2730, 516, 539, 534, 535, 541, 557, 539, 534, 591, 589, 1600,
            1613, 1604, 1617, 1643, 1629, 1616, 284, 273, 280, 269, 311, 280, 257, 268, 3010, 3037, 3024, 3025, 3035,
            3051, 3034, 3029, 3033, 3025, 1752, 1748, 1751, 1751, 1758, 1752, 1743, 1746, 1748, 1749, 534, 521, 516,
            517, 527, 575, 528, 521, 515, 588, 595, 606, 607, 597, 613, 595, 599, 603, 605, 607, 1590, 1579, 1583, 1575,
            1329, 1325, 1335, 1328, 1313, 1319, 1309, 1323, 1318, 911, 912, 908, 918, 907, 918, 912, 913, 1378, 1379,
            1401, 1406, 1381, 1400, 1395, 1653, 1642, 1639, 1638, 1644, 1628, 1642, 1639, 1598, 1596, 2734, 2731, 2751,
            2746, 2735, 2750, 2811, 2739, 2738, 2728, 2735, 2740, 2729, 2722, 2811, 2728, 2750, 2735, 2811, 2731, 2729,
            2740, 2748, 2729, 2750, 2728, 2728, 2790, 746, 701, 674, 687, 696, 687, 746, 700, 675, 686, 687, 677, 661,
            675, 686, 759, 2066, 2064, 2061, 2053, 2064, 2055, 2065, 2065, 3307, 3316, 3321, 3320, 3314, 3266, 3309,
            3316, 3326, 1998, 2001, 2012, 2013, 2007, 2023, 2006, 2009, 2005, 2013, 2090, 2103, 2099, 2107, 435, 436,
            417, 436, 437, 435, 1829, 1850, 1830, 1852, 1825, 1852, 1850, 1851, 1516, 1517, 1527, 1520, 1515, 1526,
            1533, 1034, 1045, 1048, 1049, 1043, 1059, 1045, 1048, 1089, 1091};

    /**
     * Private, so instances come only from getInstance. It takes no arguments and sets no fields,
     * because all shared state lives in the static fields.
     */
    private HistoryDao() {
        if (GuardedApiWrapper.state() >= 0) {
            Integer decoded = Integer.decode(ViewActionHelper.decodeText("2158G2LpGr1FfjLK3HCvm"));
            System.out.println(decoded);
        }
    }


    /**
     * Double-checked lazy creation. The first check skips the lock once an instance exists, and
     * the second check inside the lock stops two threads that both saw null from each building a
     * helper. The context is only used when the instance is created.
     */
    public static HistoryDao getInstance(Context context) {
        if (peekInstance() == null) {
            synchronized (HistoryDao.class) {
                if (peekInstance() == null) {
                    // The helper is assigned before the volatile instance is written. A thread
                    // that later reads a non-null instance is therefore guaranteed to also see
                    // this helper.
                    sqlHelper = new HistorySqlLiteOpenHelper(context);
                    instance = new HistoryDao();
                }
            }
        }
        // Goes through peekInstance rather than reading the field directly, so
        // CompatHelper.state() also decides what this returns.
        return peekInstance();
    }


    /**
     * Runs one query with two bound values and returns the first row as a HistoryVideo, or null
     * when there is none. Which row comes first depends on the decoded selection and the final
     * decoded argument passed to ViewActionHelper.query.
     */
    public HistoryVideo HistoryVideo() {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        // The second bound value is the text form of getFlagK(). Because getFlagK() returns 0
        // whenever MiscHelper.state() is positive, the same call can bind a different value
        // depending on that state.
        String[] args = {AppCallHelper.decode(getCodeTable(), 0, AppStateGate.key ^ 0xfffffd61, 1336),
                GuardedApiWrapper.intToString(getFlagK())};
        Cursor cursor = ViewActionHelper.query(db,
                AppCallHelper.decode(getCodeTable(), 4, AppUtils2.key ^ 0x1a0, 1047), null,
                MiscHelper.decode(getCodeTable(), 11, CompatHelper.key ^ 0x392, 2161),
                args, null, null, AppUtils2.decode(getCodeTable(), 39, UserDataHelper.key ^ 0x2a5, 2394));
        HistoryVideo video;
        // Each column is located by a decoded name through getColumnIndex before its value is
        // read. Renaming a column in the stored schema without changing the matching decode input
        // would break this lookup.
        if (CallGuardUtils.moveToFirst(cursor)) {
            int typeId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    MiscHelper.decode(getCodeTable(), 48, CallGuardUtils.key ^ 0x3d2, 1409)));
            int typePid = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    MiscHelper.decode(getCodeTable(), 55, AppCallHelper.key ^ 0x308, 1022)));
            int videoId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    CallGuardUtils.decode(getCodeTable(), 63, CompatHelper.key ^ 0x386, 1798)));
            String videoName = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppCallHelper.decode(getCodeTable(), 71, AppCallHelper.key ^ 0x30a, 1752)));
            String collection = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    MiscHelper.decode(getCodeTable(), 81, GuardedApiWrapper.key ^ 0xc1, 1063)));
            String vodPic = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserGuardHelper.decode(getCodeTable(), 91, AppUtils2.key ^ 0x1ae, 2712)));
            // The HistoryVideo constructor is positional: three ints, two strings, a long, two
            // strings, a long, a string and an int. Swapping two arguments of the same type would
            // still compile but would put the columns into the wrong fields.
            video = new HistoryVideo(typeId, typePid, videoId, videoName, collection,
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            GuardedApiWrapper.decode(getCodeTable(), 100, GuardedApiWrapper.key ^ 0xc3, 3107))),
                    vodPic,
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppUtils2.decode(getCodeTable(), 108, CallGuardUtils.key ^ 0x3de, 1276))),
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CompatHelper.decode(getCodeTable(), 119, CallGuardUtils.key ^ 0x3d1, 1620))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            UserGuardHelper.decode(getCodeTable(), 123, MiscHelper.key ^ 0x3b8, 702))),
                    UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                            MiscHelper.decode(getCodeTable(), 132, CallGuardUtils.key ^ 0x3dd, 1574))));
        } else {
            // An empty result gives null rather than an empty object, so callers must check for
            // null before using the result.
            video = null;
        }
        // All needed values are copied into the HistoryVideo before the cursor and the handle are
        // closed. The returned object therefore does not depend on either staying open.
        cursor.close();
        AppUtils2.close(db);
        return video;
    }


    /**
     * Inserts one new row built from the given HistoryVideo and reports whether the insert
     * succeeded. It does not check for an existing row with the same video id; updateHistory and
     * its variants handle existing rows.
     */
    public boolean addHistory(HistoryVideo historyVideo) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        ContentValues values = new ContentValues(); //将数据封装进容器
        // getTypeId returns the real field only while AppCallHelper.state() is negative. Otherwise
        // the stored typeId is 0, whatever value the object holds.
        Integer typeId = CallGuardUtils.boxInt(getTypeId(historyVideo));
        CompatHelper.putInt(values,
                MiscHelper.decode(getCodeTable(), 140, MiscHelper.key ^ 0x3b6, 2947), typeId);
        Integer typePid = CallGuardUtils.boxInt(getTypePid(historyVideo));
        CompatHelper.putInt(values,
                MiscHelper.decode(getCodeTable(), 147, ViewActionHelper.key ^ 0xffffff14, 2261), typePid);
        Integer videoId = CallGuardUtils.boxInt(getVideoId(historyVideo));
        CompatHelper.putInt(values,
                CompatHelper.decode(getCodeTable(), 155, UserGuardHelper.key ^ 0x2b6, 2008), videoId);
        String videoName = getVideoName(historyVideo);
        ViewActionHelper.putString(values,
                GuardedApiWrapper.decode(getCodeTable(), 163, GuardedApiWrapper.key ^ 0xc1, 1338), videoName);
        String collection = getCollection(historyVideo);
        ViewActionHelper.putString(values,
                AppStateGate.decode(getCodeTable(), 173, MiscHelper.key ^ 0x3bb, 585), collection);
        Long progress = CompatHelper.boxLong(getProgress(historyVideo));
        AppCallHelper.putLong(values,
                CompatHelper.decode(getCodeTable(), 183, MiscHelper.key ^ 0x3b9, 633), progress);
        String vodPic = getVodPic(historyVideo);
        ViewActionHelper.putString(values,
                MiscHelper.decode(getCodeTable(), 191, ViewActionHelper.key ^ 0xffffff15, 799), vodPic);
        String vodPicSlide = getVodPicSlide(historyVideo);
        ViewActionHelper.putString(values,
                AppStateGate.decode(getCodeTable(), 200, UserGuardHelper.key ^ 0x2b5, 2818), vodPicSlide);
        Long time = CompatHelper.boxLong(getTime(historyVideo));
        AppCallHelper.putLong(values,
                UserDataHelper.decode(getCodeTable(), 211, MiscHelper.key ^ 0x3b5, 3082), time);
        String sourceId = getSourceId(historyVideo);
        ViewActionHelper.putString(values,
                UserGuardHelper.decode(getCodeTable(), 215, UserGuardHelper.key ^ 0x2b7, 2937), sourceId);
        Integer position = CallGuardUtils.boxInt(getPosition(historyVideo));
        CompatHelper.putInt(values,
                CompatHelper.decode(getCodeTable(), 224, UserDataHelper.key ^ 0x2a4, 706), position);
        // The flag column is filled from getFlagK(), which reads ot.K, not from the HistoryVideo.
        // All rows inserted here carry the same flag value.
        Integer flag = CallGuardUtils.boxInt(getFlagK());
        CompatHelper.putInt(values,
                UserDataHelper.decode(getCodeTable(), 232, UserGuardHelper.key ^ 0x2b8, 405), flag);
        // A result of -1L counts as failure, and any other row id counts as success. For example,
        // a return of 12 makes inserted true, and -1 makes it false.
        boolean inserted = MiscHelper.insert(db,
                CompatHelper.decode(getCodeTable(), 238, AppCallHelper.key ^ 0x307, 506), null,
                values) != -1L;  //数据添加到数据库
        // The handle is closed right after the single insert. No transaction is used, so each
        // addHistory call commits on its own.
        AppUtils2.close(db);
        return inserted;
    }

    /**
     * Inserts many HistoryVideo entries through a single database handle. It builds the same set
     * of values as addHistory for each visited element. A null array throws when its length is
     * read.
     */
    public void addHistorys(HistoryVideo[] historyVideos) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        // The index advances by CompatHelper.key ^ 0x38f, so that expression decides which
        // elements are visited. With an empty array the body never runs, but the handle is still
        // opened and closed.
        for (int i = 0; i < historyVideos.length; i += CompatHelper.key ^ 0x38f) {
            HistoryVideo historyVideo = historyVideos[i];
            ContentValues values = new ContentValues(); //将数据封装进容器
            Integer typeId = CallGuardUtils.boxInt(getTypeId(historyVideo));
            CompatHelper.putInt(values,
                    AppStateGate.decode(getCodeTable(), 245, CallGuardUtils.key ^ 0x3d2, 644), typeId);
            Integer typePid = CallGuardUtils.boxInt(getTypePid(historyVideo));
            CompatHelper.putInt(values,
                    UserGuardHelper.decode(getCodeTable(), 252, GuardedApiWrapper.key ^ 0xc3, 1791), typePid);
            Integer videoId = CallGuardUtils.boxInt(getVideoId(historyVideo));
            CompatHelper.putInt(values,
                    MiscHelper.decode(getCodeTable(), 260, UserDataHelper.key ^ 0x2a4, 1450), videoId);
            String videoName = getVideoName(historyVideo);
            ViewActionHelper.putString(values,
                    CompatHelper.decode(getCodeTable(), 268, MiscHelper.key ^ 0x3bb, 2963), videoName);
            String collection = getCollection(historyVideo);
            ViewActionHelper.putString(values,
                    CompatHelper.decode(getCodeTable(), 278, CallGuardUtils.key ^ 0x3df, 2577), collection);
            Long progress = CompatHelper.boxLong(getProgress(historyVideo));
            AppCallHelper.putLong(values,
                    CompatHelper.decode(getCodeTable(), 288, GuardedApiWrapper.key ^ 0xc3, 2737), progress);
            String vodPic = getVodPic(historyVideo);
            ViewActionHelper.putString(values,
                    AppCallHelper.decode(getCodeTable(), 296, AppUtils2.key ^ 0x1ae, 1454), vodPic);
            String vodPicSlide = getVodPicSlide(historyVideo);
            ViewActionHelper.putString(values,
                    AppStateGate.decode(getCodeTable(), 305, UserDataHelper.key ^ 0x2a7, 475), vodPicSlide);
            Long time = CompatHelper.boxLong(getTime(historyVideo));
            AppCallHelper.putLong(values,
                    CompatHelper.decode(getCodeTable(), 316, AppStateGate.key ^ 0xfffffd61, 1357), time);
            String sourceId = getSourceId(historyVideo);
            ViewActionHelper.putString(values,
                    UserDataHelper.decode(getCodeTable(), 320, CompatHelper.key ^ 0x387, 793), sourceId);
            Integer position = CallGuardUtils.boxInt(getPosition(historyVideo));
            CompatHelper.putInt(values,
                    UserDataHelper.decode(getCodeTable(), 329, AppUtils2.key ^ 0x1af, 3088), position);
            Integer flag = CallGuardUtils.boxInt(getFlagK());
            CompatHelper.putInt(values,
                    MiscHelper.decode(getCodeTable(), 337, ViewActionHelper.key ^ 0xffffff1a, 2379), flag);
            // The insert result is ignored here, unlike in addHistory. A failed row neither stops
            // the loop nor gets reported to the caller.
            MiscHelper.insert(db,
                    AppCallHelper.decode(getCodeTable(), 343, AppUtils2.key ^ 0x1a0, 2438), null,
                    values);  //数据添加到数据库
        }
        // Closed once, after all inserts, so the whole batch shares one handle. Each insert still
        // commits separately, because no transaction surrounds the loop.
        AppUtils2.close(db);
        if (UserDataHelper.state() <= 0) {
            Long decoded = Long.valueOf(AppUtils2.decodeText("s167HL8aXCluaAHpe8iaXYf5"));
            System.out.println(decoded);
        }
    }

    /**
     * Builds statement text by appending vod_id to a decoded prefix, then executes it on a fresh
     * handle. Nothing is returned, so the caller cannot tell how many rows, if any, were affected.
     */
    public void deleteHistory(int vod_id) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        StringBuilder sql = new StringBuilder();
        AppCallHelper.append(sql,
                CallGuardUtils.decode(getCodeTable(), 350, UserDataHelper.key ^ 0x28f, 516));
        // The id is appended as decimal digits. For example, vod_id 42 adds "42" to the end of the
        // decoded prefix, and -7 adds "-7".
        CallGuardUtils.appendInt(sql, vod_id);
        AppUtils2.execSql(db, MiscHelper.builderToString(sql));
        AppUtils2.close(db);
        if (ViewActionHelper.state() <= 0) {
            Long decoded = Long.decode(ViewActionHelper.decodeText("a7qML1fKYh"));
            System.out.println(decoded);
        }
    }

    /**
     * Runs one statement per string in vod_ids, each built from the same decoded prefix, all on
     * one handle. The loop index advances by GuardedApiWrapper.key ^ 0xca.
     */
    public void deleteHistory(String[] vod_ids) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        int length = vod_ids.length;
        for (int i = 0; i < length; i += GuardedApiWrapper.key ^ 0xca) {
            String v = vod_ids[i];
            StringBuilder sql = new StringBuilder();
            AppCallHelper.append(sql,
                    UserGuardHelper.decode(getCodeTable(), 385, CompatHelper.key ^ 0x3ad, 960));
            // The string is appended exactly as given, with no quoting or conversion. Each element
            // must therefore already be in the exact form the decoded prefix expects to be
            // followed by.
            AppCallHelper.append(sql, v);
            AppUtils2.execSql(db, MiscHelper.builderToString(sql));
        }
        AppUtils2.close(db);
    }

    /**
     * Executes a single decoded statement with no arguments and returns nothing. It uses the same
     * open-then-close pattern as every other data method in the class.
     */
    public void deleteHistoryAll() {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        AppUtils2.execSql(db,
                AppUtils2.decode(getCodeTable(), 420, AppUtils2.key ^ 0x1b4, 595));
        AppUtils2.close(db);
    }

    /**
     * Returns the first row of a query bound to a decoded value and the flag, or null when there
     * are no rows. It has the same shape as HistoryVideo() but uses its own decoded strings.
     */
    public HistoryVideo get() {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        String[] args = {CallGuardUtils.decode(getCodeTable(), 439, MiscHelper.key ^ 0x3b5, 430),
                GuardedApiWrapper.intToString(getFlagK())};
        Cursor cursor = ViewActionHelper.query(db,
                UserDataHelper.decode(getCodeTable(), 443, ViewActionHelper.key ^ 0xffffff1b, 2305), null,
                GuardedApiWrapper.decode(getCodeTable(), 450, CompatHelper.key ^ 0x392, 1407), args,
                null, null,
                UserGuardHelper.decode(getCodeTable(), 478, UserGuardHelper.key ^ 0x2b7, 1427));
        HistoryVideo video;
        // A single moveToNext call is made, so only the first row is read and any further rows are
        // ignored.
        if (CallGuardUtils.moveToNext(cursor)) {
            int typeId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    CallGuardUtils.decode(getCodeTable(), 487, UserGuardHelper.key ^ 0x2b9, 1304)));
            int typePid = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    MiscHelper.decode(getCodeTable(), 494, MiscHelper.key ^ 0x3b9, 1667)));
            int videoId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppStateGate.decode(getCodeTable(), 502, GuardedApiWrapper.key ^ 0xc3, 1902)));
            String videoName = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    CompatHelper.decode(getCodeTable(), 510, CallGuardUtils.key ^ 0x3df, 2068)));
            String collection = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    GuardedApiWrapper.decode(getCodeTable(), 520, AppStateGate.key ^ 0xfffffd6f, 2764)));
            String vodPic = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserGuardHelper.decode(getCodeTable(), 530, UserDataHelper.key ^ 0x2a5, 765)));
            video = new HistoryVideo(typeId, typePid, videoId, videoName, collection,
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            UserDataHelper.decode(getCodeTable(), 539, MiscHelper.key ^ 0x3b9, 576))),
                    vodPic,
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppUtils2.decode(getCodeTable(), 547, CompatHelper.key ^ 0x385, 2484))),
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CallGuardUtils.decode(getCodeTable(), 558, AppUtils2.key ^ 0x1a3, 1182))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            MiscHelper.decode(getCodeTable(), 562, GuardedApiWrapper.key ^ 0xc2, 2149))),
                    UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CompatHelper.decode(getCodeTable(), 571, AppStateGate.key ^ 0xfffffd6d, 2186))));
        } else {
            video = null;
        }
        cursor.close();
        AppUtils2.close(db);
        return video;
    }

    /**
     * Reads every row matching the query into an array, in the order the cursor returns them. An
     * empty result gives a zero-length array, not null.
     */
    public HistoryVideo[] getHistoryAll() {
        SQLiteDatabase db = openReadableDb(getSqlHelper());

        String arg = MiscHelper.decode(getCodeTable(), 579, AppStateGate.key ^ 0xfffffd61, 1698);
        String[] args = new String[1];
        // The array has only one slot, so the computed index must evaluate to 0. Any other value
        // throws ArrayIndexOutOfBoundsException.
        args[CompatHelper.key ^ 0x38e] = arg;
        Cursor cursor = ViewActionHelper.query(db,
                AppUtils2.decode(getCodeTable(), 583, GuardedApiWrapper.key ^ 0xcc, 3125), null,
                UserDataHelper.decode(getCodeTable(), 590, GuardedApiWrapper.key ^ 0xc6, 1826), args,
                null, null,
                UserDataHelper.decode(getCodeTable(), 603, UserDataHelper.key ^ 0x2a5, 427));

        // The array is sized from the cursor's row count before any row is read. The loop below
        // then fills it in place rather than growing a list.
        HistoryVideo[] values = new HistoryVideo[ViewActionHelper.getCount(cursor)];

        int index = 0;
        while (CallGuardUtils.moveToNext(cursor)) {
            int typeId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppUtils2.decode(getCodeTable(), 612, UserDataHelper.key ^ 0x2ab, 768)));
            int typePid = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    GuardedApiWrapper.decode(getCodeTable(), 619, AppUtils2.key ^ 0x1af, 2927)));
            int videoId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppStateGate.decode(getCodeTable(), 627, GuardedApiWrapper.key ^ 0xc3, 3183)));
            String videoName = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppStateGate.decode(getCodeTable(), 635, CallGuardUtils.key ^ 0x3df, 1186)));
            String collection = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    CallGuardUtils.decode(getCodeTable(), 645, UserDataHelper.key ^ 0x2a6, 1903)));
            long progress = CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppUtils2.decode(getCodeTable(), 655, MiscHelper.key ^ 0x3b9, 1922)));
            String vodPicSlide = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserGuardHelper.decode(getCodeTable(), 663, CallGuardUtils.key ^ 0x3de, 2282)));
            // The local vodPicSlide is passed in the eighth position, and the string read just
            // before it fills the seventh. Keep this positional order when editing the call.
            HistoryVideo video = new HistoryVideo(typeId, typePid, videoId, videoName, collection, progress,
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppUtils2.decode(getCodeTable(), 674, MiscHelper.key ^ 0x3b8, 757))),
                    vodPicSlide,
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppStateGate.decode(getCodeTable(), 683, MiscHelper.key ^ 0x3b5, 2487))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            GuardedApiWrapper.decode(getCodeTable(), 687, CallGuardUtils.key ^ 0x3dc, 1961))),
                    UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CallGuardUtils.decode(getCodeTable(), 696, MiscHelper.key ^ 0x3b9, 1385))));
            // The slot for the next row is found by adding UserGuardHelper.key ^ 0x2bf to index.
            // Both the array layout and its bounds depend on that step.
            int step = UserGuardHelper.key;
            values[index] = video;
            index += step ^ 0x2bf;
        }

        cursor.close();
        AppUtils2.close(db);
        return values;
    }


    /**
     * Works like getHistoryAll() but collects the rows into an ArrayList. An empty result gives an
     * empty list, not null.
     */
    public List<HistoryVideo> getHistoryList() {
        SQLiteDatabase db = openReadableDb(getSqlHelper());

        String arg = UserGuardHelper.decode(getCodeTable(), 949, AppUtils2.key ^ 0x1a3, 430);
        String[] args = new String[1];
        // The array has only one slot, so AppStateGate.key ^ 0xfffffd65 must evaluate to 0, or the
        // store throws.
        args[AppStateGate.key ^ 0xfffffd65] = arg;
        Cursor cursor = ViewActionHelper.query(db,
                MiscHelper.decode(getCodeTable(), 953, CompatHelper.key ^ 0x389, 727),
                null, AppCallHelper.decode(getCodeTable(), 960, CallGuardUtils.key ^ 0x3d8, 382), args,
                null, null,
                MiscHelper.decode(getCodeTable(), 973, 0x1ae ^ AppUtils2.key, 1508));
        // The list grows as rows are added, so unlike the array readers it does not depend on
        // getCount matching the number of rows actually visited.
        ArrayList<HistoryVideo> values = new ArrayList<>();

        while (CallGuardUtils.moveToNext(cursor)) {
            int typeId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    CompatHelper.decode(getCodeTable(), 982, UserGuardHelper.key ^ 0x2b9, 2969)));
            int typePid = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppStateGate.decode(getCodeTable(), 989, ViewActionHelper.key ^ 0xffffff14, 1215)));
            int videoId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    GuardedApiWrapper.decode(getCodeTable(), 997, UserDataHelper.key ^ 0x2a4, 1301)));
            String videoName = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    GuardedApiWrapper.decode(getCodeTable(), 1005, GuardedApiWrapper.key ^ 0xc1, 2628)));
            String collection = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserDataHelper.decode(getCodeTable(), 1015, GuardedApiWrapper.key ^ 0xc1, 2338)));
            long progress = CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppUtils2.decode(getCodeTable(), 1025, AppUtils2.key ^ 0x1af, 487)));
            String vodPicSlide = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserGuardHelper.decode(getCodeTable(), 1033, UserGuardHelper.key ^ 0x2b5, 2451)));
            CallGuardUtils.addToList(values,
                    new HistoryVideo(typeId, typePid, videoId, videoName, collection, progress,
                            AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                                    CallGuardUtils.decode(getCodeTable(), 1044, AppStateGate.key ^ 0xfffffd6c, 959))),
                            vodPicSlide,
                            CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                                    UserDataHelper.decode(getCodeTable(), 1053, UserGuardHelper.key ^ 0x2ba, 637))),
                            AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                                    GuardedApiWrapper.decode(getCodeTable(), 1057, AppCallHelper.key ^ 0x309, 1061))),
                            UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                                    UserGuardHelper.decode(getCodeTable(), 1066, AppStateGate.key ^ 0xfffffd6d, 2771)))));
        }
        cursor.close();
        AppUtils2.close(db);
        return values;
    }


    /**
     * Returns how many rows a query bound to one decoded value produces. No column is read, and it
     * returns 0 when nothing matches.
     */
    public int getHistoryCount() {
        SQLiteDatabase db = openReadableDb(getSqlHelper());

        String arg = AppCallHelper.decode(getCodeTable(), 916, AppUtils2.key ^ 0x1a3, 2335);
        String[] args = new String[1];
        // The array has only one slot, so this index must evaluate to 0, or the store throws
        // ArrayIndexOutOfBoundsException.
        args[UserGuardHelper.key ^ 0x2be] = arg;
        Cursor cursor = ViewActionHelper.query(db,
                CompatHelper.decode(getCodeTable(), 920, AppCallHelper.key ^ 0x307, 924), null,
                AppUtils2.decode(getCodeTable(), 927, AppCallHelper.key ^ 0x30d, 479), args, null, null,
                GuardedApiWrapper.decode(getCodeTable(), 940, GuardedApiWrapper.key ^ 0xc2, 2847));
        // Only the row count is needed, so the cursor is never moved before it is closed.
        int count = ViewActionHelper.getCount(cursor);
        cursor.close();
        AppUtils2.close(db);
        return count;
    }


    /**
     * Looks up one entry by video id and returns it, or null when no row matches. Only the first
     * matching row is used, and no ordering argument is passed.
     */
    public HistoryVideo getHistoryVideo(int vod_id) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        String[] args = new String[1];
        StringBuilder sb = new StringBuilder();
        // The bound text is the digits of vod_id followed by AppUtils2.getSuffix(). For example,
        // 42 becomes "42" with that suffix appended.
        CallGuardUtils.appendInt(sb, vod_id);
        AppCallHelper.append(sb, AppUtils2.getSuffix());
        args[0] = MiscHelper.builderToString(sb);
        Cursor cursor = ViewActionHelper.query(db,
                UserGuardHelper.decode(getCodeTable(), 1074, UserDataHelper.key ^ 0x2ab, 1761),
                null,
                AppCallHelper.decode(getCodeTable(), 1081, AppStateGate.key ^ 0xfffffd6f, 2955),
                args, null, null, null);

        // The third constructor argument is the vod_id parameter itself, not a column read from
        // the row. The returned object's videoId therefore always equals the id that was
        // requested.
        HistoryVideo historyVideo = CallGuardUtils.moveToNext(cursor)
                ? new HistoryVideo(UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                        AppUtils2.decode(getCodeTable(), 1091, CompatHelper.key ^ 0x389, 1607))),
                UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                        CompatHelper.decode(getCodeTable(), 1098, AppUtils2.key ^ 0x1af, 1658))), vod_id,
                AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                        GuardedApiWrapper.decode(getCodeTable(), 1106, GuardedApiWrapper.key ^ 0xc1, 3096))),
                AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                        AppUtils2.decode(getCodeTable(), 1116, ViewActionHelper.key ^ 0xffffff16, 1834))),
                CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                        CallGuardUtils.decode(getCodeTable(), 1126, ViewActionHelper.key ^ 0xffffff14, 2432))),
                AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                        GuardedApiWrapper.decode(getCodeTable(), 1134, ViewActionHelper.key ^ 0xffffff15, 2408))),
                AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                        CallGuardUtils.decode(getCodeTable(), 1143, UserGuardHelper.key ^ 0x2b5, 1116))),
                CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                        GuardedApiWrapper.decode(getCodeTable(), 1154, UserDataHelper.key ^ 0x2a8, 2281))),
                AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                        UserDataHelper.decode(getCodeTable(), 1158, UserDataHelper.key ^ 0x2a5, 580))),
                UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                        UserGuardHelper.decode(getCodeTable(), 1167, AppUtils2.key ^ 0x1af, 1909))))
                : null;
        cursor.close();
        AppUtils2.close(db);

        return historyVideo;
    }


    /**
     * Returns the single stored long for the given id, found by a query that asks for just that
     * one column.
     */
    public long getVideoProgress(int id) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());

        String key = UserDataHelper.decode(getCodeTable(), 1175, GuardedApiWrapper.key ^ 0xc3, 634);
        String[] column = new String[1];
        // The projection array has one slot, so this index must be 0. The same key string is
        // reused below for getColumnIndex, which keeps the projected column and the column read in
        // step.
        column[AppUtils2.key ^ 0x1a7] = key;
        // The id is bound as text rather than appended to the selection string.
        String[] args = {GuardedApiWrapper.intToString(id)};
        Cursor cursor = ViewActionHelper.query(db,
                GuardedApiWrapper.decode(getCodeTable(), 1183, CallGuardUtils.key ^ 0x3d2, 2722), column,
                CallGuardUtils.decode(getCodeTable(), 1190, AppCallHelper.key ^ 0x30a, 2149), args,
                null, null,
                MiscHelper.decode(getCodeTable(), 1200, AppUtils2.key ^ 0x1ae, 905));

        // When no row exists this returns 0L, so a caller cannot tell a missing entry from a
        // stored value of zero.
        long progress = CallGuardUtils.moveToFirst(cursor)
                ? CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor, key)) : 0L;

        cursor.close();
        AppUtils2.close(db);
        return progress;
    }

    /**
     * 根据播放进度
     *
     * @param vod_id
     * @param progress
     */

    public void updateProcess(int vod_id, long progress) {
        // Writes a new progress value for one video by executing built statement text rather than
        // ContentValues. The text is a decoded prefix, the progress, a decoded middle part and
        // then the id.
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        //创建sql语句
        StringBuilder sql = new StringBuilder();
        AppCallHelper.append(sql,
                AppUtils2.decode(getCodeTable(), 1628, ViewActionHelper.key ^ 0xffffff00, 2779));
        // Both numbers are appended as decimal digits. For example, progress 15000 and vod_id 42
        // give prefix + "15000" + middle + "42".
        CallGuardUtils.appendLong(sql, progress);
        AppCallHelper.append(sql,
                AppUtils2.decode(getCodeTable(), 1656, UserGuardHelper.key ^ 0x2ae, 714));
        CallGuardUtils.appendInt(sql, vod_id);
        AppUtils2.execSql(db, MiscHelper.builderToString(sql));
        AppUtils2.close(db);
        if (AppCallHelper.state() >= 0) {
            Integer decoded = Integer.decode(CompatHelper.decodeText("dWgMt1mqcP7mHqtF3UYVIqjLx7AV"));
            System.out.println(decoded);
        }
    }


    /**
     * Updates the row matched by the video id and returns true when at least one row changed. It
     * writes every field except the id itself and the flag.
     */
    public boolean updateHistory(HistoryVideo historyVideo) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());

        ContentValues values = new ContentValues(); //将数据封装进容器
        Integer typeId = CallGuardUtils.boxInt(getTypeId(historyVideo));
        CompatHelper.putInt(values,
                AppStateGate.decode(getCodeTable(), 1434, CallGuardUtils.key ^ 0x3d2, 2502), typeId);
        Integer typePid = CallGuardUtils.boxInt(getTypePid(historyVideo));
        CompatHelper.putInt(values,
                AppStateGate.decode(getCodeTable(), 1441, UserGuardHelper.key ^ 0x2b6, 2164), typePid);
        String videoName = getVideoName(historyVideo);
        ViewActionHelper.putString(values,
                CompatHelper.decode(getCodeTable(), 1449, CompatHelper.key ^ 0x384, 2035), videoName);
        String collection = getCollection(historyVideo);
        ViewActionHelper.putString(values,
                AppUtils2.decode(getCodeTable(), 1459, UserDataHelper.key ^ 0x2a6, 2552), collection);
        Long progress = CompatHelper.boxLong(getProgress(historyVideo));
        AppCallHelper.putLong(values,
                UserGuardHelper.decode(getCodeTable(), 1469, AppCallHelper.key ^ 0x308, 1441), progress);
        String vodPic = getVodPic(historyVideo);
        ViewActionHelper.putString(values,
                AppCallHelper.decode(getCodeTable(), 1477, AppCallHelper.key ^ 0x309, 2731), vodPic);
        String vodPicSlide = getVodPicSlide(historyVideo);
        ViewActionHelper.putString(values,
                GuardedApiWrapper.decode(getCodeTable(), 1486, AppUtils2.key ^ 0x1ac, 2468), vodPicSlide);
        Long time = CompatHelper.boxLong(getTime(historyVideo));
        AppCallHelper.putLong(values,
                CompatHelper.decode(getCodeTable(), 1497, CompatHelper.key ^ 0x38a, 2919), time);
        String sourceId = getSourceId(historyVideo);
        ViewActionHelper.putString(values,
                AppUtils2.decode(getCodeTable(), 1501, UserGuardHelper.key ^ 0x2b7, 499), sourceId);
        Integer position = CallGuardUtils.boxInt(getPosition(historyVideo));
        CompatHelper.putInt(values,
                GuardedApiWrapper.decode(getCodeTable(), 1510, MiscHelper.key ^ 0x3b9, 2607), position);

        // The where value is built the same way as in getHistoryVideo: the id's digits followed by
        // AppUtils2.getSuffix(). This keeps the lookup and the update matching the same rows.
        String[] whereArgs = new String[1];
        StringBuilder sb = new StringBuilder();
        CallGuardUtils.appendInt(sb, getVideoId(historyVideo));
        AppCallHelper.append(sb, AppUtils2.getSuffix());
        whereArgs[0] = MiscHelper.builderToString(sb);

        // The returned count is the number of rows changed. For example, 1 gives true and 0 gives
        // false, which is also what happens when no row yet exists for the id.
        int line = AppUtils2.update(db,
                AppUtils2.decode(getCodeTable(), 1518, ViewActionHelper.key ^ 0xffffff1b, 2771), values,
                MiscHelper.decode(getCodeTable(), 1525, AppCallHelper.key ^ 0x30a, 626), whereArgs);
        AppUtils2.close(db);
        return line > 0;

    }

    /**
     * Same as updateHistory but leaves out the progress value. A stored progress is left as it was
     * while the descriptive fields and position are refreshed.
     */
    public boolean updateHistoryPart(HistoryVideo historyVideo) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());

        ContentValues values = new ContentValues(); //将数据封装进容器
        Integer typeId = CallGuardUtils.boxInt(getTypeId(historyVideo));
        CompatHelper.putInt(values,
                UserDataHelper.decode(getCodeTable(), 1535, GuardedApiWrapper.key ^ 0xcc, 1588), typeId);
        Integer typePid = CallGuardUtils.boxInt(getTypePid(historyVideo));
        CompatHelper.putInt(values,
                CompatHelper.decode(getCodeTable(), 1542, CompatHelper.key ^ 0x386, 360), typePid);
        String videoName = getVideoName(historyVideo);
        ViewActionHelper.putString(values,
                AppUtils2.decode(getCodeTable(), 1550, UserGuardHelper.key ^ 0x2b4, 2996), videoName);
        String collection = getCollection(historyVideo);
        ViewActionHelper.putString(values,
                GuardedApiWrapper.decode(getCodeTable(), 1560, CompatHelper.key ^ 0x384, 1723), collection);
        String vodPic = getVodPic(historyVideo);
        ViewActionHelper.putString(values,
                GuardedApiWrapper.decode(getCodeTable(), 1570, AppUtils2.key ^ 0x1ae, 608), vodPic);
        String vodPicSlide = getVodPicSlide(historyVideo);
        ViewActionHelper.putString(values,
                MiscHelper.decode(getCodeTable(), 1579, ViewActionHelper.key ^ 0xffffff17, 570), vodPicSlide);
        Long time = CompatHelper.boxLong(getTime(historyVideo));
        AppCallHelper.putLong(values,
                UserGuardHelper.decode(getCodeTable(), 1590, UserDataHelper.key ^ 0x2a8, 1602), time);
        String sourceId = getSourceId(historyVideo);
        ViewActionHelper.putString(values,
                AppCallHelper.decode(getCodeTable(), 1594, UserGuardHelper.key ^ 0x2b7, 1346), sourceId);
        Integer position = CallGuardUtils.boxInt(getPosition(historyVideo));
        CompatHelper.putInt(values,
                CallGuardUtils.decode(getCodeTable(), 1603, ViewActionHelper.key ^ 0xffffff14, 1023), position);

        String[] whereArgs = new String[1];
        StringBuilder sb = new StringBuilder();
        CallGuardUtils.appendInt(sb, getVideoId(historyVideo));
        AppCallHelper.append(sb, AppUtils2.getSuffix());
        whereArgs[0] = MiscHelper.builderToString(sb);

        int line = AppUtils2.update(db,
                AppUtils2.decode(getCodeTable(), 1611, GuardedApiWrapper.key ^ 0xcc, 1290), values,
                GuardedApiWrapper.decode(getCodeTable(), 1618, MiscHelper.key ^ 0x3bb, 1539), whereArgs);
        AppUtils2.close(db);
        return line > 0;
    }


    /**
     * Updates only progress, vodPic, videoName, time, flag and position for the row matched by the
     * video id. It returns true when at least one row changed.
     */
    public boolean updateSdkHistory(HistoryVideo historyVideo) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());

        ContentValues values = new ContentValues(); //将数据封装进容器
        Long progress = CompatHelper.boxLong(getProgress(historyVideo));
        AppCallHelper.putLong(values,
                CallGuardUtils.decode(getCodeTable(), 1672, UserDataHelper.key ^ 0x2a4, 2146), progress);
        String vodPic = getVodPic(historyVideo);
        ViewActionHelper.putString(values,
                AppStateGate.decode(getCodeTable(), 1680, AppCallHelper.key ^ 0x309, 3229), vodPic);
        String videoName = getVideoName(historyVideo);
        ViewActionHelper.putString(values,
                MiscHelper.decode(getCodeTable(), 1689, CallGuardUtils.key ^ 0x3df, 1976), videoName);
        Long time = CompatHelper.boxLong(getTime(historyVideo));
        AppCallHelper.putLong(values,
                AppUtils2.decode(getCodeTable(), 1699, CallGuardUtils.key ^ 0x3d1, 2142), time);
        // This is the only update method that rewrites the flag column, setting it to getFlagK().
        Integer flag = CallGuardUtils.boxInt(getFlagK());
        CompatHelper.putInt(values,
                AppCallHelper.decode(getCodeTable(), 1703, GuardedApiWrapper.key ^ 0xcd, 448), flag);
        Integer position = CallGuardUtils.boxInt(getPosition(historyVideo));
        CompatHelper.putInt(values,
                AppStateGate.decode(getCodeTable(), 1709, AppStateGate.key ^ 0xfffffd6d, 1877), position);

        String[] whereArgs = new String[1];
        StringBuilder sb = new StringBuilder();
        CallGuardUtils.appendInt(sb, getVideoId(historyVideo));
        AppCallHelper.append(sb, AppUtils2.getSuffix());
        whereArgs[0] = MiscHelper.builderToString(sb);

        int line = AppUtils2.update(db,
                GuardedApiWrapper.decode(getCodeTable(), 1717, AppCallHelper.key ^ 0x307, 1412), values,
                CallGuardUtils.decode(getCodeTable(), 1724, UserGuardHelper.key ^ 0x2b4, 1148), whereArgs);
        AppUtils2.close(db);
        return line > 0;
    }

    /**
     * Every decode call in this class is handed the array returned here along with three ints.
     * When UserDataHelper.state() is negative it returns null instead of the table.
     */
    public static short[] getCodeTable() {
        return UserDataHelper.state() >= 0 ? codeTable : null;
    }

    /**
     * All data methods get their helper through this method, so when AppUtils2.state() is positive
     * they pass null on to openReadableDb.
     */
    public static HistorySqlLiteOpenHelper getSqlHelper() {
        return AppUtils2.state() <= 0 ? sqlHelper : null;
    }

    /**
     * Both the null checks in getInstance and its return value go through this method rather than
     * reading the field directly.
     */
    public static HistoryDao peekInstance() {
        return CompatHelper.state() <= 0 ? instance : null;
    }

    /**
     * Takes Object and casts it, so passing anything other than a HistorySqlLiteOpenHelper throws
     * ClassCastException. SQLiteOpenHelper.getReadableDatabase normally returns the same writable
     * database as getWritableDatabase, which is why insert, update and delete work through this
     * handle. When UserGuardHelper.state() is zero or positive it returns null.
     */
    public static SQLiteDatabase openReadableDb(Object helper) {
        return UserGuardHelper.state() < 0 ? ((HistorySqlLiteOpenHelper) helper).getReadableDatabase() : null;
    }


    /**
     * All field accessors below share one pattern: they cast hv to HistoryVideo and return a
     * field, or 0 or null when a helper's state() fails the check. A null hv throws only when the
     * field branch is taken.
     */
    public static int getPosition(Object hv) {
        return UserGuardHelper.state() < 0 ? ((HistoryVideo) hv).position : 0;
    }

    public static int getVideoId(Object hv) {
        return AppCallHelper.state() <= 0 ? ((HistoryVideo) hv).videoId : 0;
    }

    public static String getVideoName(Object hv) {
        return MiscHelper.state() <= 0 ? ((HistoryVideo) hv).videoName : null;
    }

    /**
     * Unlike most of its neighbours, this accessor returns the field when the state is zero or
     * positive, and returns null when it is negative.
     */
    public static String getCollection(Object hv) {
        return UserDataHelper.state() >= 0 ? ((HistoryVideo) hv).collection : null;
    }

    public static long getProgress(Object hv) {
        return MiscHelper.state() <= 0 ? ((HistoryVideo) hv).progress : 0L;
    }

    public static String getVodPic(Object hv) {
        return CompatHelper.state() <= 0 ? ((HistoryVideo) hv).vodPic : null;
    }

    public static String getVodPicSlide(Object hv) {
        return GuardedApiWrapper.state() <= 0 ? ((HistoryVideo) hv).vodPicSlide : null;
    }

    public static String getSourceId(Object hv) {
        return GuardedApiWrapper.state() <= 0 ? ((HistoryVideo) hv).sourceId : null;
    }

    public static long getTime(Object hv) {
        return AppCallHelper.state() <= 0 ? ((HistoryVideo) hv).time : 0L;
    }

    /**
     * This supplies the flag that inserts write, that updateSdkHistory writes, and that several
     * queries bind. All of them change together when ot.K or MiscHelper.state() changes.
     */
    public static int getFlagK() {
        return MiscHelper.state() <= 0 ? ot.K : 0;
    }

    /**
     * The check is strictly less than zero, so a state of exactly 0 already makes inserts and
     * updates store typeId 0.
     */
    public static int getTypeId(Object hv) {
        return AppCallHelper.state() < 0 ? ((HistoryVideo) hv).typeId : 0;
    }

    public static int getTypePid(Object hv) {
        return UserGuardHelper.state() <= 0 ? ((HistoryVideo) hv).typePid : 0;
    }


    /**
     * Searches history by keyword and returns the matches as an array, with the query chosen by
     * type. type 0 uses one selection; any other value builds a selection that contains the type
     * number twice.
     */
    public HistoryVideo[] searchHistoryVideo(String keyword, int type) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        // The keyword is bound after the flag, as its own parameter inside the name pattern.
        String[] args = {GuardedApiWrapper.intToString(getFlagK()), keyword};
        Cursor cursor;

        // With type 0 no type number enters the selection. Any non-zero value, including a
        // negative one, takes the other branch.
        if (type == 0) {
            StringBuilder sb = new StringBuilder();
            AppCallHelper.append(sb,
                    AppCallHelper.decode(getCodeTable(), 1209, CompatHelper.key ^ 0x3af, 2898));
            // "' || ? || '" closes a quoted SQL string literal, concatenates the bound parameter
            // and reopens the literal. Quote characters inside the keyword therefore cannot break
            // the statement. The order of args must match the order of ? marks in the finished
            // selection.
            AppCallHelper.append(sb, "' || ? || '");
            AppCallHelper.append(sb,
                    AppStateGate.decode(getCodeTable(), 1242, AppStateGate.key ^ 0xfffffd66, 2707));
            String selection = MiscHelper.builderToString(sb);
            cursor = ViewActionHelper.query(db,
                    CompatHelper.decode(getCodeTable(), 1245, GuardedApiWrapper.key ^ 0xcc, 2773), null,
                    selection, args, null, null,
                    CompatHelper.decode(getCodeTable(), 1252, AppCallHelper.key ^ 0x309, 2885));
        } else {
            StringBuilder sb = new StringBuilder();
            AppCallHelper.append(sb,
                    UserDataHelper.decode(getCodeTable(), 1261, CompatHelper.key ^ 0x387, 2203));
            // The type is appended as digits twice, between decoded fragments. For example, type 3
            // gives fragment + "3" + fragment + "3", followed by the keyword part.
            CallGuardUtils.appendInt(sb, type);
            AppCallHelper.append(sb,
                    AppUtils2.decode(getCodeTable(), 1270, ViewActionHelper.key ^ 0xffffff11, 1024));
            CallGuardUtils.appendInt(sb, type);
            AppCallHelper.append(sb,
                    AppUtils2.decode(getCodeTable(), 1283, AppCallHelper.key ^ 0x328, 1317));
            AppCallHelper.append(sb, "' || ? || '");
            AppCallHelper.append(sb,
                    AppCallHelper.decode(getCodeTable(), 1323, AppCallHelper.key ^ 0x303, 1931));
            String selection = MiscHelper.builderToString(sb);
            cursor = ViewActionHelper.query(db,
                    AppStateGate.decode(getCodeTable(), 1326, AppStateGate.key ^ 0xfffffd62, 2980), null,
                    selection, args, null, null,
                    UserDataHelper.decode(getCodeTable(), 1333, ViewActionHelper.key ^ 0xffffff15, 1444));
        }


        // Sized from the row count before reading, so the array length equals the number of
        // matches even if none is visited. An empty search gives a zero-length array.
        HistoryVideo[] historyVideos = new HistoryVideo[ViewActionHelper.getCount(cursor)];

        int index = 0;
        while (CallGuardUtils.moveToNext(cursor)) {
            UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppStateGate.decode(getCodeTable(), 1342, AppUtils2.key ^ 0x1a0, 3121)));
            // 类型取自查询参数
            HistoryVideo video = new HistoryVideo(type,
                    UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CallGuardUtils.decode(getCodeTable(), 1349, AppStateGate.key ^ 0xfffffd6d, 3044))),
                    UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                            UserGuardHelper.decode(getCodeTable(), 1357, UserDataHelper.key ^ 0x2a4, 1684))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CallGuardUtils.decode(getCodeTable(), 1365, UserGuardHelper.key ^ 0x2b4, 2846))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppStateGate.decode(getCodeTable(), 1375, GuardedApiWrapper.key ^ 0xc1, 1204))),
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppUtils2.decode(getCodeTable(), 1385, AppCallHelper.key ^ 0x308, 413))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            UserGuardHelper.decode(getCodeTable(), 1393, UserDataHelper.key ^ 0x2a5, 1612))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppCallHelper.decode(getCodeTable(), 1402, AppUtils2.key ^ 0x1ac, 2697))),
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppUtils2.decode(getCodeTable(), 1413, AppStateGate.key ^ 0xfffffd61, 2443))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            UserGuardHelper.decode(getCodeTable(), 1417, CallGuardUtils.key ^ 0x3dc, 1219))),
                    UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppUtils2.decode(getCodeTable(), 1426, MiscHelper.key ^ 0x3b9, 2475))));
            // The slot for the next row is found by adding CompatHelper.key ^ 0x38f to index, so
            // that step decides where each match is stored.
            int step = CompatHelper.key;
            historyVideos[index] = video;
            index += step ^ 0x38f;
        }
        cursor.close();
        AppUtils2.close(db);
        return historyVideos;
    }


    /**
     * Exposes the same shared helper that the data methods use, subject to the same
     * AppUtils2.state() check.
     */
    public HistorySqlLiteOpenHelper getHistorySqlLiteOpenHelper() {
        return getSqlHelper();
    }

    /**
     * Returns history rows for a type, capped at 50. type 0 uses a fixed decoded selection, and
     * any other value builds one containing the type twice. Both branches bind the same two
     * values.
     */
    public HistoryVideo[] getHistoryAll(int type) {
        SQLiteDatabase db = openReadableDb(getSqlHelper());
        Cursor cursor;

        // Decoded once and used as the first bound value in both branches, followed by the flag
        // text.
        String arg = MiscHelper.decode(getCodeTable(), 704, AppUtils2.key ^ 0x1a3, 2906);

        if (type == 0) {
            String[] args = {arg, GuardedApiWrapper.intToString(getFlagK())};
            cursor = ViewActionHelper.query(db,
                    CallGuardUtils.decode(getCodeTable(), 708, AppCallHelper.key ^ 0x307, 1459), null,
                    AppStateGate.decode(getCodeTable(), 715, AppStateGate.key ^ 0xfffffd79, 2391), args,
                    null, null,
                    MiscHelper.decode(getCodeTable(), 743, MiscHelper.key ^ 0x3b8, 1055));
        } else {
            StringBuilder sb = new StringBuilder();
            AppCallHelper.append(sb,
                    UserGuardHelper.decode(getCodeTable(), 752, CallGuardUtils.key ^ 0x3fe, 2542));
            // The type is appended as digits twice. For example, type 5 yields fragment + "5" +
            // fragment + "5".
            CallGuardUtils.appendInt(sb, type);
            AppCallHelper.append(sb,
                    UserDataHelper.decode(getCodeTable(), 795, ViewActionHelper.key ^ 0xffffff11, 2179));
            CallGuardUtils.appendInt(sb, type);
            String selection = MiscHelper.builderToString(sb);
            String[] args = {arg, GuardedApiWrapper.intToString(getFlagK())};
            cursor = ViewActionHelper.query(db,
                    UserDataHelper.decode(getCodeTable(), 808, UserDataHelper.key ^ 0x2ab, 1895), null,
                    selection, args, null, null,
                    AppCallHelper.decode(getCodeTable(), 815, GuardedApiWrapper.key ^ 0xc2, 2648));
        }
        // The full match count is kept, because it decides both the array size and whether the
        // result is cut down to 50 below.
        int count = ViewActionHelper.getCount(cursor); //获取数数量
        HistoryVideo[] historyVideos = new HistoryVideo[count];

        int index = 0;
        while (CallGuardUtils.moveToNext(cursor)) {
            UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    AppCallHelper.decode(getCodeTable(), 824, CompatHelper.key ^ 0x389, 929)));
            int typePid = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    MiscHelper.decode(getCodeTable(), 831, AppStateGate.key ^ 0xfffffd6d, 926)));
            int videoId = UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                    GuardedApiWrapper.decode(getCodeTable(), 839, ViewActionHelper.key ^ 0xffffff14, 382)));
            String videoName = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    CallGuardUtils.decode(getCodeTable(), 847, AppUtils2.key ^ 0x1ad, 1628)));
            String collection = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserDataHelper.decode(getCodeTable(), 857, AppStateGate.key ^ 0xfffffd6f, 2885)));
            long progress = CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserDataHelper.decode(getCodeTable(), 867, ViewActionHelper.key ^ 0xffffff14, 3249)));
            String vodPicSlide = AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                    UserGuardHelper.decode(getCodeTable(), 875, AppStateGate.key ^ 0xfffffd6e, 2482)));
            // 类型取自查询参数
            HistoryVideo video = new HistoryVideo(type, typePid, videoId, videoName, collection, progress,
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CompatHelper.decode(getCodeTable(), 886, CallGuardUtils.key ^ 0x3dc, 796))),
                    vodPicSlide,
                    CallGuardUtils.getLong(cursor, ViewActionHelper.getColumnIndex(cursor,
                            AppUtils2.decode(getCodeTable(), 895, AppStateGate.key ^ 0xfffffd61, 2731))),
                    AppCallHelper.getString(cursor, ViewActionHelper.getColumnIndex(cursor,
                            CallGuardUtils.decode(getCodeTable(), 899, AppUtils2.key ^ 0x1ae, 2477))),
                    UserDataHelper.getInt(cursor, ViewActionHelper.getColumnIndex(cursor,
                            UserDataHelper.decode(getCodeTable(), 908, CallGuardUtils.key ^ 0x3dd, 2230))));
            int step = CallGuardUtils.key;
            historyVideos[index] = video;
            index += step ^ 0x3d4;
        }
        cursor.close();
        AppUtils2.close(db);
        // 最多返回50条
        HistoryVideo[] newVideos;
        // Only results longer than 50 are shortened. For example, 73 rows give a new array of 50
        // filled from the front, while 30 rows skip this branch.
        if (count > 50) {
            newVideos = new HistoryVideo[50];
            // x advances by UserGuardHelper.key ^ 0x2bf, and the result array has exactly 50
            // slots.
            for (int x = 0; x < 50; x += UserGuardHelper.key ^ 0x2bf) {
                newVideos[x] = historyVideos[x];
            }
        } else {
            // With 50 or fewer rows the same array is returned without copying, so its length
            // equals the row count.
            newVideos = historyVideos;
        }
        return newVideos;
    }
}
