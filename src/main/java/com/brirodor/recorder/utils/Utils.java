/*
 * Gathers static helpers for the recorder: click debouncing, time and duration formatting, JSON
 * conversion of the DataHolder list for SPUtil, toasts, file name and path handling under the
 * AudioRecorder folder, and a date-gated counter check. Most methods are independent of one
 * another. isDuringSpecificTime and saveInstallData share state only through the SPUtil passed in:
 * saveInstallData records the install date that isDuringSpecificTime later compares with today.
 * The one piece of class-level mutable state is the last click time used for debouncing.
 */
package com.brirodor.recorder.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirodor.recorder.models.DataHolder;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 工具类
 *
 */

public class Utils {
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_IMAGE = 112;
    /**
     * Time of the last click that was let through, shared by every caller of isFastDoubleClick.
     */
    private static long lastClickTime;
    public static int MAX_RECORD_NUM = 30;


    /**
     * Returns true for a click less than 800 ms after the last accepted one and does not update
     * the stored time in that case, so a burst is measured from its first click. For example, with
     * clicks at 0, 500 and 900 ms, 500 is rejected and 900 is accepted. A zero or negative gap, as
     * when the clock moves back, counts as a new click.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Builds yyyy-MM-dd HH:mm:ss in the fixed GMT+8 zone whatever the device zone is. The year is
     * spliced into the format string itself, and Calendar.MONTH is 0-based, hence +1. The 24-hour
     * value is rebuilt from the 12-hour HOUR field, so an afternoon HOUR of 3 becomes 15.
     */
    public static String getCurTime() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String year = String.valueOf(instance.get(Calendar.YEAR));
        boolean isAM = (instance.get(Calendar.AM_PM)) == 0;
        return String.format(year + "-%02d-%02d %02d:%02d:%02d", instance.get(Calendar.MONTH)+1,
                instance.get(Calendar.DAY_OF_MONTH), isAM ? instance.get(Calendar.HOUR) :
                        instance.get(Calendar.HOUR)+12, instance.get(Calendar.MINUTE), instance.get(Calendar.SECOND));
    }

    /**
     * Uses the same fields and zone as getCurTime but no separators, giving a 14-digit
     * yyyyMMddHHmmss string for file names.
     */
    public static String getCurTimeForFileName() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String year = String.valueOf(instance.get(Calendar.YEAR));
        boolean isAM = (instance.get(Calendar.AM_PM)) == 0;
        return String.format(year + "%02d%02d%02d%02d%02d", instance.get(Calendar.MONTH)+1,
                instance.get(Calendar.DAY_OF_MONTH), isAM ? instance.get(Calendar.HOUR) :
                        instance.get(Calendar.HOUR)+12, instance.get(Calendar.MINUTE), instance.get(Calendar.SECOND));
    }

    /**
     * Unlike the two methods above, this formats in the device's default time zone and locale; a
     * null millSec throws when unboxed.
     */
    public static String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf= new SimpleDateFormat(dateFormat);
        Date date= new Date(millSec);
        return sdf.format(date);
    }

    /**
     * A null list becomes an empty string rather than the JSON text null, and SPUtil.getData
     * treats that string as no data.
     */
    public static String convertToStr(List<DataHolder> data) {
        if(null == data)
            return "";
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * Returns null for an empty string, so callers must check the result; str itself must not be
     * null. The TypeToken carries the generic element type, so Gson builds DataHolder objects
     * rather than plain maps.
     */
    public static List<DataHolder> convertToListDataHolder(String str) {
        if(str.isEmpty())
            return null;

        Gson gson = new Gson();
        Type type = new TypeToken<List<DataHolder>>(){}.getType();
        return gson.fromJson(str, type);
    }

    /**
     * Creates the toast with empty text and then sets the message, shown for the long duration.
     */
    public static void popLongShow(Context context, String msg) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
    }

    public static void popShortShow(Context context, String msg) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    /**
     * The sign is optional and the digit run may be empty, so an empty string, "+" or "-" also
     * match; for example "-12" matches and "1.5" does not. Length is not limited, so a matching
     * string may not fit in an int.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Returns true and bumps the event's stored counter only when today falls inside a hard-coded
     * window, checked against 0-based Calendar months, and the install date is either unset or
     * equal to today. Each known event name has its own counter and cap. An unknown name, or a
     * counter already at its cap, returns false and writes nothing.
     */
    public static boolean isDuringSpecificTime(SPUtil spUtil, String evt) {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int mon = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);

        if( ((2020 == year) && (
                (1 == mon && day >= 28 && day <= 28)
                        || (2 == mon && day >= 1 && day <= 1))) ) {
            if(spUtil.isNeedSaveInstallDate() || (year == spUtil.getInstallYear() &&
                    mon == spUtil.getInstallMonth() &&
                    day == spUtil.getInstallDay())) {

                if(evt.equals("main_bottom_kandian")) {  //资讯
                    int count = spUtil.getKandianCount();
                    if(count < 0) {
                        spUtil.setKandianCount(count + 1);
                        return true;
                    }
                } else if(evt.equals("main_bottom_banner")) {  //Banner广告
                    int count = spUtil.getCount();
                    // A cap of 16 lets counts 0 through 15 pass, so sixteen calls inside the
                    // window return true and later ones return false; splash uses the same cap.
                    if(count < 16) {
                        spUtil.setCount(count + 1);
                        return true;
                    }
                } else if(evt.equals("share_button")) {  //分享
                    int count = spUtil.getShareButtonCount();
                    if(count < 0) {
                        spUtil.setShareButtonCount(count + 1);
                        return true;
                    }
                } else if(evt.equals("splash")) {  //开屏广告
                    int count = spUtil.getRsplashCount();
                    if(count < 16) {
                        spUtil.setRsplashCount(count + 1);
                        return true;
                    }
                } else if(evt.equals("feed_list_banner")) {
                    int count = spUtil.getFeedListCount();
                    // The feed list cap is 10 and the feed detail cap is 20, and both are checked
                    // against the stored count before it is incremented.
                    if(count < 10) {
                        spUtil.setFeedListCount(count + 1);
                        return true;
                    }
                } else if(evt.equals("feed_detail_banner")) {
                    int count = spUtil.getFeedDetailCount();
                    if(count < 20) {
                        spUtil.setFeedDetailCount(count + 1);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Writes today's date in device local time with Calendar's 0-based month, the same form
     * isDuringSpecificTime compares against.
     */
    public static void saveInstallData(SPUtil spUtil) {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int mon = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);

        spUtil.setInstallYear(year);
        spUtil.setInstallMonth(mon);
        spUtil.setInstallDay(day);
    }

    /**
     * Orders files oldest first by modification time. The long difference is reduced to its sign
     * rather than cast to int, because the cast could overflow and flip the order.
     */
    public static class ComparatorByLastModified implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {
            long diff = o1.lastModified() - o2.lastModified();
            if (diff > 0)
                return 1;
            else if (diff == 0)
                return 0;
            else
                return -1;
        }
    }

    /**
     * Returns the part after the last slash, e.g. "/sdcard/AudioRecorder/a.mp3" gives "a.mp3". A
     * path with no slash gives an empty string, as does a null or empty path.
     */
    public static String getFileNameWithSuffix(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        int lastSep = filePath.lastIndexOf("/");
        return (lastSep != -1) ? filePath.substring(lastSep + 1) : "";
    }

    /**
     * Drops everything from the last dot of the file name, e.g. "/x/a.b.mp3" gives "a.b". A name
     * with no dot is returned whole, and a path with no slash gives an empty string.
     */
    public static String getFileNameWithNoSuffix(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        int lastSep = filePath.lastIndexOf("/");
        if (lastSep != -1) {
            String fileNameSuffix = filePath.substring(lastSep + 1);
            int lastPoint = fileNameSuffix.lastIndexOf(".");
            return (lastPoint != -1) ? fileNameSuffix.substring(0, lastPoint) : fileNameSuffix;
        } else {
            return "";
        }
    }

    /**
     * dir is joined to each name by plain concatenation, so it must end with a separator, as the
     * results of getStorageDir and getTrashStorageDir do. Returns File.renameTo's result, which is
     * false when the rename did not happen.
     */
    public static boolean renameFile(String dir, String oldName, String newName) {
        File from = new File(dir + oldName);
        File to = new File(dir + newName);
        return from.renameTo(to);
    }

    /**
     * A null file is ignored, and the rename result is discarded, so the caller cannot tell
     * whether the move happened.
     */
    public static void moveFile(File oldFile, String newDir, String newName) {
        if (oldFile != null) {
            File newFile = new File(newDir + newName);
            oldFile.renameTo(newFile);
        }
    }

    /**
     * The trash folder sits inside the storage folder and keeps the trailing slash that renameFile
     * and moveFile rely on.
     */
    public static String getTrashStorageDir() {
        return (getStorageDir() + "Trash/");
    }

    /**
     * Returns the AudioRecorder folder on primary external storage with a trailing slash. It
     * rewrites the /storage/emulated/0 prefix to /sdcard to give a shorter display path, and
     * restorePath maps it back.
     */
    public static String getStorageDir() {
        String storageDir = String.format(Locale.getDefault(),
                "%s/AudioRecorder/", Environment.getExternalStorageDirectory().getAbsolutePath());
        if (storageDir.startsWith("/storage/emulated/0")) {
            storageDir = storageDir.replace("/storage/emulated/0", "/sdcard");
        }
        return storageDir;
    }

    /**
     * Undoes the /sdcard rewrite from getStorageDir so the path points at the real external
     * storage location; other paths pass through unchanged.
     */
    public static String restorePath(String shownPath) {
        if (shownPath.startsWith("/sdcard")) {
            return shownPath.replace("/sdcard", "/storage/emulated/0");
        } else {
            return shownPath;
        }
    }

    /**
     * Splits a count of seconds into two-digit parts: 3725 gives 01:02:05, and with hideHour set,
     * 125 gives 02:05. Hours above 99 print with more digits, and hideHour keeps the hour part
     * whenever it is not zero.
     */
    public static String formatTime(int total, boolean hideHour) {
        int hour = total / (60 * 60);
        String strHour = hour > 9 ? hour+"" : "0"+hour;

        int minute = (total % (60 * 60)) / 60;
        String strMinute = minute > 9 ? minute+"" : "0"+minute;

        int second = total % 60;
        String strSecond = second > 9 ? second+"" : "0"+second;
        if (hideHour && hour == 0)
            return strMinute + ":" + strSecond;
        else
            return strHour + ":" + strMinute + ":" + strSecond;
    }

    /**
     * True on Android 6.0 (API 23) and later.
     */
    public static boolean targetVerDayu23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Parses the first three characters as a float, e.g. "1.5x" gives 1.5. The string needs at
     * least three characters with a numeric prefix, otherwise an exception is thrown.
     */
    public static float getSpeedFromString(String str) {
        return Float.parseFloat(str.substring(0, 3));
    }

    /**
     * Linear search with equals that returns the first matching index, or 5 when nothing matches;
     * a null element in a throws.
     */
    public static int indexOf(String []a,String b){
        for(int i=0;i<a.length;i++)
        {
            if(a[i].equals(b))
                return i;
        }
        return 5;
    }
}
