/*
 * Wraps one private SharedPreferences file, named by the caller, behind typed getters and setters
 * for a saved record list, several usage counters, flags and a three-part install date. The record
 * list is kept as a single JSON string that Utils converts in both directions. Every setter writes
 * through one shared Editor and commits synchronously before returning, so a read straight after a
 * set sees the new value. Getters fall back to fixed defaults when a key is absent: 0 or false for
 * most keys, 1 for record quality, true for first open and -1 for each install date part.
 */
package com.brirodor.recorder.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirodor.recorder.models.DataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作SharePreference的工具类
 *
 */

public class SPUtil {
    /**
     * Opened in private mode, so only this app can read or write the file.
     */
    private SharedPreferences sp;
    /**
     * Created once in the constructor and reused by every setter; each setter commits right after
     * its put.
     */
    private SharedPreferences.Editor editor;


    public SPUtil(Context context, String data) {
        sp = context.getSharedPreferences(data, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Returns an empty mutable list instead of null when nothing or an empty string is stored, so
     * callers can iterate or add without a null check; otherwise the stored JSON is parsed back
     * through Utils.
     */
    public List<DataHolder> getData() {
        String text = sp.getString("record_data", "");
        if(text != null && !text.isEmpty())
            return Utils.convertToListDataHolder(text);
        else
            return new ArrayList<>();
    }

    /**
     * A null list is stored as an empty string, which getData then reads back as an empty list.
     */
    public void setData(List<DataHolder> data) {
        String str = Utils.convertToStr(data);
        editor.putString("record_data", str);
        editor.commit();
    }

    public int getCount() {
        return sp.getInt("count", 0);
    }

    public void setCount(int value) {
        editor.putInt("count", value);
        editor.commit();
    }

    public int getRsplashCount() {
        return sp.getInt("rsplashcount", 0);
    }

    public void setRsplashCount(int value) {
        editor.putInt("rsplashcount", value);
        editor.commit();
    }

    public int getKandianCount() {
        return sp.getInt("listcount", 0);
    }

    public void setKandianCount(int value) {
        editor.putInt("listcount", value);
        editor.commit();
    }

    public int getFeedListCount() {
        return sp.getInt("FeedListCount", 0);
    }

    public void setFeedListCount(int value) {
        editor.putInt("FeedListCount", value);
        editor.commit();
    }

    public int getFeedDetailCount() {
        return sp.getInt("FeedDetailCount", 0);
    }

    public void setFeedDetailCount(int value) {
        editor.putInt("FeedDetailCount", value);
        editor.commit();
    }

    public int getShareButtonCount() {
        return sp.getInt("ShareButtonCount", 0);
    }

    public void setShareButtonCount(int value) {
        editor.putInt("ShareButtonCount", value);
        editor.commit();
    }

    public boolean isCyclePlay() {
        return sp.getBoolean("isCyclePlay", false);
    }

    public void setCyclePlay(boolean cyclePlay) {
        editor.putBoolean("isCyclePlay", cyclePlay);
        editor.commit();
    }

    public int getRecordTypeCount() {
        return sp.getInt("record_type_count", 0);
    }

    public void setRecordTypeCount(int value) {
        editor.putInt("record_type_count", value);
        editor.commit();
    }

    /**
     * Unlike the other counters, this one defaults to 1 when the key has never been written.
     */
    public int getRecordQualityCount() {
        return sp.getInt("record_quality_count", 1);
    }

    public void setRecordQualityCount(int value) {
        editor.putInt("record_quality_count", value);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install reads as first open until setFirstOpen(false) is
     * called.
     */
    public boolean isFirstOpen() {
        return sp.getBoolean("isFirstOpen", true);
    }

    public void setFirstOpen(boolean isFirstOpen) {
        editor.putBoolean("isFirstOpen", isFirstOpen);
        editor.commit();
    }

    public boolean isAgreePrivacy() { return sp.getBoolean("isAgreePrivacy", false); }

    public void setIsAgreePrivacy(boolean isAgreePrivacy) {
        editor.putBoolean("isAgreePrivacy", isAgreePrivacy);
        editor.commit();
    }

    /**
     * -1 marks this part as never saved, and isNeedSaveInstallDate depends on that value.
     */
    public int getInstallYear() {
        return sp.getInt("InstallYear", -1);
    }

    public void setInstallYear(int value) {
        editor.putInt("InstallYear", value);
        editor.commit();
    }

    /**
     * Holds Calendar.MONTH as written by Utils.saveInstallData, so January is 0; -1 means unset.
     */
    public int getInstallMonth() {
        return sp.getInt("InstallMonth", -1);
    }

    public void setInstallMonth(int value) {
        editor.putInt("InstallMonth", value);
        editor.commit();
    }

    public int getInstallDay() {
        return sp.getInt("InstallDay", -1);
    }

    public void setInstallDay(int value) {
        editor.putInt("InstallDay", value);
        editor.commit();
    }

    /**
     * True if any one of the three parts still holds its -1 default, so a partly saved date counts
     * as not saved.
     */
    public boolean isNeedSaveInstallDate() { return (-1 == getInstallYear() || -1 == getInstallMonth() || -1 == getInstallDay()); }

    public boolean needFreshConfig() {
        return sp.getBoolean("needFreshConfig", false);
    }

    public void setNeedFreshConfig(boolean needFreshConfig) {
        editor.putBoolean("needFreshConfig", needFreshConfig);
        editor.commit();
    }
}
