package com.torrotec.ongoingdrakor.config;

/**
 * Ad and update settings. SplashActivity fills them from the remote configuration; the values
 * below hold until it has answered.
 */
public class Pengaturan {
    public static String PENGATURAN_IKLAN = "";
    public static String STATUS = "";
    public static String LINK = "";
    public static String APPID = "";
    public static String ADMOBAPPID = "";
    public static String INTER = "";
    public static String NATIV = "";
    public static String DESKRIPSI_UPDATE = "";
    public static String LINK_UPDATE = "";
    public static String STARTAPPID = "";
    public static String FAN_INTER = "";
    public static String FAN_BANNER_NATIVE = "";
    public static String HPK = "";
    /**
     * With 0, every tap in a list shows the interstitial. With n, every (n + 1)th tap does, and
     * counter holds the taps since the last one.
     */
    public static int INTERVAL = 0;
    public static int VERSI_JSON = 0;
    public static int counter = 0;
    public static boolean TESTMODE_FAN = false;
}
