/*
 * Runs the main recorder screen. The microphone button starts a take through the shared
 * RecordManager, and the pause, continue, discard and save buttons move the screen between
 * recording, paused and idle, with a chronometer and status text following each change. Saving
 * asks for a file name and then stops the recorder; the result listener renames the output and
 * appends its metadata to the list kept by SPUtil. On a first launch with storage permission,
 * existing mp3 and wav files are scanned into that list. Permission requests, double-press back
 * handling and an optional banner ad complete the screen.
 */
package com.brirodor.recorder;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.brirodor.recorder.models.DataHolder;
import com.brirodor.recorder.utils.FileSizeUtil;
import com.brirodor.recorder.utils.FileUtils;
import com.brirodor.recorder.utils.MyChronometer;
import com.brirodor.recorder.utils.MyImageView;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.StatusBarUtils;
import com.brirodor.recorder.utils.Utils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordService;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brirodor.recorder.utils.FileSizeUtil.getAutoFileOrFilesSize;
import static com.brirodor.recorder.utils.Utils.formatTime;
import static com.brirodor.recorder.utils.Utils.getCurTime;
import static com.brirodor.recorder.utils.Utils.getFileNameWithNoSuffix;
import static com.brirodor.recorder.utils.Utils.getFileNameWithSuffix;
import static com.brirodor.recorder.utils.Utils.getStorageDir;
import static com.brirodor.recorder.utils.Utils.isDuringSpecificTime;
import static com.brirodor.recorder.utils.Utils.isFastDoubleClick;
import static com.brirodor.recorder.utils.Utils.popLongShow;
import static com.brirodor.recorder.utils.Utils.popShortShow;
import static com.brirodor.recorder.utils.Utils.renameFile;
import static com.brirodor.recorder.utils.Utils.saveInstallData;
import static com.brirodor.recorder.utils.Utils.transferLongToDate;

public class MainActivity extends AppCompatActivity{
    /**
     * Seconds counter shown by the chronometer tick listener; it holds the next value to display,
     * because each tick shows it and then increments it.
     */
    int time = 0;
    /**
     * Milliseconds the chronometer had run when recording was paused; continue uses it to shift
     * the base so the displayed time picks up where it stopped.
     */
    long rangeTime = 0;
    private MyChronometer chronometerTv;
    private TextView statusTv;
    private MyImageView  zantingIv,deleteIv,continueIv,saveIv,mkfIv;
    /**
     * inRecording is true only while audio is being captured. canExit is false from the start of a
     * take until it is discarded or saved, so it is also false while paused.
     */
    private boolean inRecording = false;
    private boolean canExit = true;
    /**
     * Path of the file the recorder is currently writing; the discard handler deletes it and the
     * save dialog derives the old name from it.
     */
    private String currentFile = "";
    /**
     * Set by the save dialog and read later by the record result listener, which renames oldName
     * to newName inside the storage folder.
     */
    private String oldName = "",newName = "";
    /**
     * Set only by the save dialog just before stopping, so the result listener can tell a save
     * from a discard; the listener clears it again.
     */
    private boolean clickStop = false;
    private SPUtil spUtil;
    private List<DataHolder> listData;
    private DataHolder tempDataHolder;
    final RecordManager recordManager = RecordManager.getInstance();
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;
    private LinearLayout linearLayoutKandian;
    private RelativeLayout mContainer;//banner广告容器
    private UnifiedBannerView banner = null;//banner广告
    /**
     * Consecutive no-ad callbacks; onNoAD retries while it is at most 30 and onADReceive resets
     * it.
     */
    private int noAdCount = 0;//连续请求无广告次数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is visible, so a long take is not interrupted by
        // the screen sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_main);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);//状态栏底色
        // Both folders are created before anything reads or writes them, including the
        // first-launch scan below.
        FileUtils.createOrExistsDir(Utils.getStorageDir());//创建录音存储路径
        FileUtils.createOrExistsDir(Utils.getTrashStorageDir());//创建回收站路径

        spUtil = new SPUtil(MainActivity.this,"recorder");
        // The scan runs only with storage permission; without it the first-open flag stays set, so
        // the scan is tried again on the next launch.
        if (checkStoragePermission()){
            if (spUtil.isFirstOpen()){
                spUtil.setData(new ArrayList<>());//初始化空列表
                //第一次打开应用，需要将设定路径中的文件处理一次：
                //1、所有文件创建新的DataHolder，并在列表记录（用于存储到sp中）；
                //2、所有文件按最近修改时间排序后依次存储在sp中。
                processDefaultFiles(Utils.getStorageDir());
                // Cleared only after a successful scan, which keeps the scan from adding every
                // file to the list a second time.
                spUtil.setFirstOpen(false);//默认处理文件，首次处理一次即可。
            }
        }
        if (spUtil.isNeedSaveInstallDate()){
            saveInstallData(spUtil);//保存安装信息：安装日期
        }

        chronometerTv = findViewById(R.id.chronometerTv);
        chronometerTv.setText("00:00:00");
        // 设置监听
        chronometerTv.setOnChronometerTickListener(new MyChronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(final MyChronometer chronometer) {
                // Displays the current count and then advances it, so after one tick showing
                // 00:00:05, time already holds 6.
                chronometer.setText(formatTime(time++,false));
            }
        });

        statusTv = findViewById(R.id.status_tv);
        statusTv.setText("准备录音");

        mkfIv = findViewById(R.id.mkf_btn);
        zantingIv = findViewById(R.id.zanting_btn);
        deleteIv = findViewById(R.id.left_btn);
        continueIv = findViewById(R.id.right_btn);
        saveIv = findViewById(R.id.save_btn);

        // The screen starts idle, with only the microphone button visible.
        zantingIv.setVisibility(View.GONE);
        deleteIv.setVisibility(View.GONE);
        continueIv.setVisibility(View.GONE);
        saveIv.setVisibility(View.GONE);
        mkfIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permissions are missing, this starts an asynchronous request and the click
                // ends here; onRequestPermissionsResult calls performClick on this button again
                // once everything is granted.
                checkAndRequestPermission();
                if (!isAllPermissionOk) return;

                // Only WAV or MP3 is chosen here, so a PCM type chosen in initConfig is replaced
                // by MP3 when a take starts. The encoding set in initConfig is left as it is.
                if (spUtil.getRecordTypeCount()==1){
                    recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
                }else{
                    recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
                }
                // Quality 1 maps to 24000 Hz, 2 to 8000 Hz, and any other value to 48000 Hz, the
                // same mapping initConfig uses.
                int recordQualityCount = spUtil.getRecordQualityCount();
                if (recordQualityCount == 1) {
                    recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(24000));
                }else if (recordQualityCount == 2) {
                    recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(8000));
                }else {
                    recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(48000));
                }
                recordManager.start(RecordService.getFilePath());
                currentFile = RecordService.getFilePath();
                inRecording = true;
                canExit = false;
                // Resetting the base to now makes the chronometer count from zero for the new
                // take.
                chronometerTv.setBase(SystemClock.elapsedRealtime());
                chronometerTv.start();
                mkfIv.setVisibility(View.GONE);
                zantingIv.setAlpha(1.0f);
                zantingIv.setEnabled(true);
                zantingIv.setClickable(true);
                zantingIv.setVisibility(View.VISIBLE);
                statusTv.setText("正在录音...");
            }
        });

        zantingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing keeps the take open, so canExit stays false and back presses still send
                // the app home instead of finishing it.
                recordManager.pause();
                inRecording = false;
                canExit = false;
                // Example: a base of 100000 ms checked at 112500 ms gives a rangeTime of 12500.
                rangeTime = SystemClock.elapsedRealtime()-chronometerTv.getBase();
                chronometerTv.stop();
                // Steps back over the increment made after the last tick, so the first tick after
                // continuing shows the same second again instead of skipping one.
                time--;
                zantingIv.setAlpha(0.5f);
                zantingIv.setEnabled(false);
                zantingIv.setClickable(false);
                // Discard, continue and save appear only while paused, so each of them acts on a
                // paused take.
                deleteIv.setVisibility(View.VISIBLE);
                continueIv.setVisibility(View.VISIBLE);
                saveIv.setVisibility(View.VISIBLE);
                statusTv.setText("录音暂停");
            }
        });

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this).setTitle("删除提示")
                        .setMessage("确定放弃这段录音吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // clickStop is still false here, so the result listener ignores
                                // this stop and does not rename or record anything.
                                recordManager.stop();
                                // The partial file is removed from disk; the boolean result of
                                // deleteSingleFile is not checked.
                                deleteSingleFile(currentFile);
                                currentFile = "";
                                chronometerTv.setBase(SystemClock.elapsedRealtime());
                                chronometerTv.setText("00:00:00");
                                // Resets the counter together with the display so the next take
                                // starts at 00:00:00.
                                time = 0;
                                zantingIv.setVisibility(View.GONE);
                                mkfIv.setVisibility(View.VISIBLE);
                                deleteIv.setVisibility(View.GONE);
                                continueIv.setVisibility(View.GONE);
                                saveIv.setVisibility(View.GONE);
                                inRecording = false;
                                canExit = true;
                                statusTv.setText("准备录音");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) { }
                        })
                        .show();
            }
        });
        continueIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordManager.resume();
                // Moves the base forward by the time spent paused. For example, with rangeTime at
                // 12500 ms the chronometer resumes showing 12.5 s elapsed.
                chronometerTv.setBase(SystemClock.elapsedRealtime()-rangeTime);
                chronometerTv.start();
                zantingIv.setAlpha(1.0f);
                zantingIv.setEnabled(true);
                zantingIv.setClickable(true);
                deleteIv.setVisibility(View.GONE);
                continueIv.setVisibility(View.GONE);
                saveIv.setVisibility(View.GONE);
                inRecording = true;
                canExit = false;
                statusTv.setText("正在录音...");
            }
        });
        saveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving stops the recorder only after the name dialog accepts a valid name;
                // cancelling the dialog leaves the take paused.
                doStop();
            }
        });

        // Runs after the views and listeners exist, so the result listener's UI updates have their
        // views, and before any take can start.
        initRecord();

        linearLayoutKandian = findViewById(R.id.linear_kandian);
        linearLayoutKandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastDoubleClick()) return;
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, com.brirodor.recorder.cpu.activity.MainActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout linearLayoutFiles = findViewById(R.id.linear_list);
        linearLayoutFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastDoubleClick()) return;
                Intent intent = new Intent(MainActivity.this, ItemListActivity.class);
                Bundle bundle = new Bundle();
                // Tells the list screen whether a take is open; canExit is false while recording
                // or paused.
                bundle.putBoolean("setting_changeable",canExit);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        LinearLayout linearLayoutSetting = findViewById(R.id.linear_setting);
        linearLayoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isFastDoubleClick()) return;
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("setting_changeable",canExit);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Decides from stored data whether the banner is loaded and whether the
        // linearLayoutKandian entry is hidden.
        spUtil = new SPUtil(MainActivity.this,"recorder");//显示广告
        if (!isDuringSpecificTime(spUtil,"main_bottom_banner")){
            showBannerAd();
        }

        if (isDuringSpecificTime(spUtil,"main_bottom_kandian")){
            linearLayoutKandian.setVisibility(View.GONE);
        }
    }

    /**
     * Initialises the recorder, applies the stored settings and then registers the result
     * listener; initConfig needs init to have run first.
     */
    private void initRecord(){
        recordManager.init(MyApp.getInstance(), false);
        initConfig();
        initRecordEvent();
    }

    /**
     * Maps the stored type to a format (1 WAV, 2 PCM, otherwise MP3) and the stored quality to a
     * sample rate. It then fixes 16-bit PCM encoding and points the recorder at the storage
     * folder. onPostResume calls this again after the settings change.
     */
    private void initConfig(){ //从用户设定读取设置参数
        int recordTypeCount = spUtil.getRecordTypeCount();
        if (recordTypeCount == 1) {
            recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        }else if (recordTypeCount == 2){
            recordManager.changeFormat(RecordConfig.RecordFormat.PCM);
        }else{
            recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        }
        int recordQualityCount = spUtil.getRecordQualityCount();
        if (recordQualityCount == 1) {
            recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(24000));
        }else if (recordQualityCount == 2) {
            recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(8000));
        }else {
            recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(48000));
        }
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));

        String storagePath = getStorageDir();
        recordManager.changeRecordDir(storagePath);
    }

    private void initRecordEvent() {
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Any stop not issued by the save dialog leaves the flag false, so this callback
                // does nothing for discarded takes.
                if (clickStop){
                    renameFile(Utils.getStorageDir(),oldName,newName);//重命名文件
                    clickStop = false;
                    String path = Utils.getStorageDir()+newName;
                    MediaMetadataRetriever media;//初始化一个MediaMetadataRetriever
                    // If setDataSource throws, one more attempt is made with a fresh retriever; an
                    // exception from that second attempt leaves onResult.
                    try{
                        media = new MediaMetadataRetriever();
                        media.setDataSource(path);
                    }catch (Exception e){
                        media = new MediaMetadataRetriever();
                        media.setDataSource(path);
                    }
                    String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获取时长
                    // Duration arrives in milliseconds and is rounded up to whole seconds: 3001 ms
                    // gives 4 and 3000 ms gives 3.
                    int time = Integer.parseInt(duration);
                    if (time%1000 != 0) {
                        time = time / 1000 + 1;
                    }else{
                        time = time / 1000;
                    }
                    //将文件名、创建时间、文件大小、时长等存储起来
                    saveData(newName, getCurTime(), getAutoFileOrFilesSize(path),formatTime(time,true),path);
                    try {
                        media.release();
                    } catch (java.io.IOException e) { // declared since API 29
                        e.printStackTrace();
                    }
                    popLongShow(MainActivity.this,"录音文件已保存成功：" + Utils.getStorageDir()+newName);
                }
            }
        });
    }

    /**
     * Builds the name dialog. The positive button gets its listener only after show(), because
     * getButton returns the button only once the dialog is shown. Clicks on that button then do
     * not close the dialog by themselves, so invalid input keeps it open.
     */
    private void doStop(){
        final EditText editText = new EditText(this);
        // Prefills the name without its extension; the extension is added back from the current
        // type setting.
        String currentName = getFileNameWithNoSuffix(currentFile);
        editText.setText(currentName);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setLines(1);
        android.app.AlertDialog.Builder inputDialog = new android.app.AlertDialog.Builder(MainActivity.this);
        inputDialog.setTitle(spUtil.getRecordTypeCount()==1 ? "输入文件名（文件类型：wav）" : "输入文件名（文件类型：mp3）")
                .setIcon(R.drawable.luyinji_tubiao)
                .setView(editText)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                ).setPositiveButton("确定", null);
        final android.app.AlertDialog alertDialog = inputDialog.create();
        alertDialog.show();
        Button button = alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newName is built before validation, so an empty entry becomes only an extension,
                // and the empty check below then rejects it.
                oldName = getFileNameWithSuffix(currentFile);
                if (spUtil.getRecordTypeCount()==1){
                    newName = editText.getText().toString() + ".wav";
                }else{
                    newName = editText.getText().toString() + ".mp3";
                }

                if (editText.getText().toString().isEmpty()){
                    popShortShow(MainActivity.this,"文件名称不可为空哦，请重试。");
                }else if ((!oldName.equals(newName)) && (new File(Utils.getStorageDir()+newName)).exists()){
                    popShortShow(MainActivity.this,newName + "已存在，请换名重试。");
                }else{
                    // Set before stop so the result listener, when it fires, treats the stop as a
                    // save and renames the file to newName.
                    clickStop = true;
                    recordManager.stop();
                    currentFile = "";
                    chronometerTv.setBase(SystemClock.elapsedRealtime());
                    chronometerTv.setText("00:00:00");
                    time = 0;
                    zantingIv.setVisibility(View.GONE);
                    mkfIv.setVisibility(View.VISIBLE);
                    deleteIv.setVisibility(View.GONE);
                    continueIv.setVisibility(View.GONE);
                    saveIv.setVisibility(View.GONE);
                    inRecording = false;
                    canExit = true;
                    // The dialog is closed by hand only on success, leaving it open after either
                    // error toast.
                    alertDialog.cancel();
                    statusTv.setText("准备录音");
                }
            }
        });
    }

    /**
     * Returns true only when the path names an existing regular file and the delete succeeds;
     * directories and missing paths give false.
     */
    private boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是文件，则直接删除
        if (file.exists() && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Reads the stored list, appends one entry and writes the whole list back. The type comes from
     * the current setting, wav for 1 and mp3 otherwise.
     */
    private void saveData(String fileName,String fileCreateTime,String fileSize,String fileDuration,String filePath){
        listData = spUtil.getData();
        String recordType = spUtil.getRecordTypeCount()==1 ? "wav" : "mp3";
        tempDataHolder = new DataHolder(fileName,fileCreateTime,fileSize,fileDuration,filePath,recordType,false);
        listData.add(tempDataHolder);
        spUtil.setData(listData);
    }

    /**
     * Same read, append and write-back as saveData, but the caller passes the type, taken from
     * each file's own extension.
     */
    private void saveDataForOffline(String fileName,String fileCreateTime,String fileSize,String fileDuration,String filePath,String recordType){
        listData = spUtil.getData();
        tempDataHolder = new DataHolder(fileName,fileCreateTime,fileSize,fileDuration,filePath,recordType,false);
        listData.add(tempDataHolder);
        spUtil.setData(listData);//保存到sp中
    }

    /**
     * path is joined to file names without a separator, so it must already end with one, as the
     * storage folder path does elsewhere in this class.
     */
    private void processDefaultFiles(String path){
        File file = new File(path);
        // 如果文件路径所对应的文件不存在，或者不是目录，则返回
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        File[] files = file.listFiles();
        if (files==null) return;
        // A missing, unreadable or empty folder adds nothing, and the stored list stays empty.
        if (files.length==0) return;

        // Entries are added in the order this comparator gives, so the stored list follows the
        // files' modification times.
        Arrays.sort(files, new Utils.ComparatorByLastModified());
        // 遍历
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        for (File fileTemp:files){
            // The extension is the text after the last dot; a name with no dot yields the whole
            // name, which then matches only if it is exactly mp3 or wav.
            String suffix = fileTemp.getName().substring(fileTemp.getName().lastIndexOf(".")+1);
            if (!fileTemp.isDirectory() && (suffix.toLowerCase().equals("mp3")||suffix.toLowerCase().equals("wav"))){
                String filePath = path + fileTemp.getName();
                // Empty files are skipped without a message, while files that fail to parse show a
                // toast naming the path before being skipped.
                if (fileTemp.length()==0) continue;
                try{
                    media.setDataSource(filePath);
                }catch (Exception e){
                    popShortShow(MainActivity.this,"提示：文件（" + filePath + "）解析遇到问题，请检查！");
                    continue;
                }
                String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获取时长
                // A file without a duration in its metadata is still listed, as 0 s long.
                int time = duration == null ? 0 : Integer.parseInt(duration);
                // Rounds milliseconds up to whole seconds in the same way as the result listener:
                // 1500 ms gives 2.
                if (time%1000 != 0) {
                    time = time / 1000 + 1;
                }else{
                    time = time / 1000;
                }
                String recordType = suffix.toLowerCase().equals("wav") ? "wav" : "mp3";
                // The file's modification time, formatted as yyyy-MM-dd HH:mm:ss, stands in for
                // the creation time.
                saveDataForOffline(fileTemp.getName(),transferLongToDate("yyyy-MM-dd HH:mm:ss", fileTemp.lastModified()),
                                    getAutoFileOrFilesSize(filePath),formatTime(time,true),filePath,recordType);
            }
        }
        try {
            media.release();
        } catch (java.io.IOException e) { // declared since API 29
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Acts only on a second press within 2000 ms of the first. A press at 1500 ms counts; a
        // press at 2500 ms shows the hint again and restarts the window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()){
            if (canExit){
                super.onBackPressed();
            }else{
                // With a take open, the second press shows the home screen instead of finishing
                // the activity, so the recording is not ended by leaving.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
            }
        }else {
            if (!canExit){
                popShortShow(MainActivity.this,"再按一次回到主界面");
            }else{
                popShortShow(MainActivity.this,"再按一次退出" + getResources().getString(R.string.app_name));
            }
            mBackPressed = System.currentTimeMillis();
        }
    }

    //显示banner广告
    private void showBannerAd(){
        mContainer = this.findViewById(R.id.banner_container);
        /**
         * 创建UnifiedBannerView，此时仍未请求广告（没有网络请求）
         */
        banner = new UnifiedBannerView(this, "BANNER_POS_ID_PLACEHOLDER", new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {//失败回调
                // Retries on every failure until the count passes 30. The 31st consecutive failure
                // resets the count and stops, so up to 31 requests are made in a row.
                noAdCount = noAdCount + 1;
                if (noAdCount<=30){
                    banner.loadAD();
                }else{
                    noAdCount = 0;
                }
            }
            @Override
            public void onADExposure() {//曝光回调
            }
            @Override
            public void onADLeftApplication() {//离开应用回调
            }
            @Override
            public void onADReceive() {//广告加载成功回调
                noAdCount = 0;
            }
            @Override
            public void onADClosed() {//应用关闭回调
            }
            @Override
            public void onADClicked() {//点击回调
            }
            @Override
            public void onADCloseOverlay() {//关闭回调
            }
            @Override
            public void onADOpenOverlay() {//打开回调
            }
        });
        banner.loadAD();// 加载广告
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The banner is pinned to the bottom of its container.
        mContainer.addView(banner,layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // banner is null when the banner was skipped, so destroy runs only if it was created.
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is expected to be set elsewhere when settings change; it is cleared after
        // reloading so the config is applied once per change.
        if (spUtil.needFreshConfig()){ //从录音机设置返回后重新加载配置参数
            initConfig();
            spUtil.setNeedFreshConfig(false);
        }
    }

    /**
     * checkSelfPermission exists from API 23, which this annotation marks.
     */
    @TargetApi(23)
    private boolean checkAudioPermission() {
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
    @TargetApi(23)
    private boolean checkStoragePermission() {
        return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Written by checkAndRequestPermission and by a fully granted permission result, and read by
     * the microphone click before starting.
     */
    boolean isAllPermissionOk = false;
    @TargetApi(23)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (!checkStoragePermission()) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!checkAudioPermission()){
            lackedPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if (lackedPermission.size() == 0) {
            isAllPermissionOk = true;
        } else {
            isAllPermissionOk = false;
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When everything is granted, the microphone click is replayed, so one tap plus granting
        // is enough to start recording.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            // 所需的全部权限均已授予
            isAllPermissionOk = true;
            mkfIv.performClick();
        } else {
            // The message lists only the permissions that are still missing at this moment.
            String msg = "为了正常的使用录音功能，需征求您的允许，获得以下权限：\n" + (checkAudioPermission() ? "":"录音权限，用于录音基本功能。\n") + (checkStoragePermission() ? "":"读写手机存储权限，用于录音文件的保存功能。\n");
            new com.brirodor.recorder.utils.AlertDialog(this).builder().setCancelable(false).setHeightWrapContent().hidePrivacyAndUserClause().setTitle("温馨提示").setMsg(msg)
                    .setPositiveButton("允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popLongShow(MainActivity.this,"应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
                            // 跳转到应用详情页以便手动授权
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("仍然不允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Any denied entry gives false; an empty array gives true, since no result in it is a denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
