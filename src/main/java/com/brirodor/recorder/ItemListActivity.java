/*
 * Shows the saved recordings newest first, lets the user play, rename, share or delete one through
 * a per-row popup, and offers an edit mode where rows are checked for bulk deletion. Records are
 * read from an SPUtil named "recorder" and reversed, so dataList is in display order while storage
 * keeps the opposite order. Every save reverses the list, writes it, then reverses it back, so
 * both orders survive. dataList is the same list the adapter draws, so each change is followed by
 * notifyDataSetChanged. The adapter calls showPop with a row position, and the popup handlers read
 * that position from dianPosition.
 */
package com.brirodor.recorder;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirodor.recorder.models.DataHolder;
import com.brirodor.recorder.utils.AlertDialog;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.ShareFileUtils;
import com.brirodor.recorder.utils.StatusBarUtils;
import com.brirodor.recorder.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 历史录音界面
 *
 * @description: 历史录音界面
 *
 */
public class ItemListActivity extends AppCompatActivity implements View.OnClickListener{
    private ListView itemListView;// 录音记录列表
    private ListitemAdapter adapter;// 适配器
    private List<DataHolder> dataList=null;// 录音记录的集合
    private Button allSelectBtn ,delBtn,editBtn;// 全选-删除-编辑按钮
    private TextView titleTextView;
    private ImageView mBackIV;// 返回按钮
    /**
     * Controls both what a row click does and which way the edit button toggles; it starts false,
     * so the bottom bar is hidden and rows show their dots buttons.
     */
    private boolean inEditStatus=false;// 可编辑状态
    private ConstraintLayout bottomBar;//显示或者隐藏 底部功能栏
    private SPUtil spUtil;// 管理SharedPreferences存储数据的工具类对象
    /**
     * Replaced at the start of every onClick; the bulk-delete confirm handler later walks the
     * iterator created when the delete button was pressed.
     */
    private Iterator<DataHolder> it;// 录音记录的集合 迭代器
    /**
     * Time in milliseconds of the last accepted player launch from a row click; it starts at 0, so
     * the first click always passes the TIME_INTERVAL check.
     */
    private long lastPlayOpenTime;
    private static final int TIME_INTERVAL = 1200; // 两次打开播放界面之间的最小间隔（毫秒）
    /**
     * Read from the "setting_changeable" extra; when false, row clicks that open the player are
     * rate limited by TIME_INTERVAL.
     */
    private boolean canExit=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_item_list);

        //设置安卓手机状态栏背景色，以及状态栏文字字体颜色
        StatusBarUtils.setWindowStatusBarColor(ItemListActivity.this,R.color.my_blue);

        allSelectBtn = findViewById(R.id.all_select_btn);
        delBtn = findViewById(R.id.del_btn);
        editBtn = findViewById(R.id.edit_btn);

        itemListView = findViewById(R.id.item_list);
        titleTextView = findViewById(R.id.title);
        bottomBar = findViewById(R.id.bottom_linearLayout);
        titleTextView.setText("管理");
        mBackIV = findViewById(R.id.back);
        mBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // inEditStatus is still false at this point, so the bottom bar always starts hidden.
        if (!inEditStatus){
            bottomBar.setVisibility(View.GONE);
        }

        allSelectBtn.setOnClickListener(ItemListActivity.this);
        delBtn.setOnClickListener(ItemListActivity.this);
        editBtn.setOnClickListener(ItemListActivity.this);

        // Select-all and delete stay disabled until edit mode is entered through the edit button.
        allSelectBtn.setEnabled(false);
        delBtn.setEnabled(false);

        // Bundle.getBoolean yields false when the key is absent, which turns the play rate limit
        // on.
        Bundle bundle = this.getIntent().getExtras();
        canExit=bundle.getBoolean("setting_changeable");

        spUtil = new SPUtil(this, "recorder");
        // The stored order is reversed for display; each later save reverses back before writing,
        // so storage keeps the order it was loaded in.
        dataList = spUtil.getData();
        // With no records a toast is shown, editing is disabled and an empty list is created, so
        // the adapter still has a list to back it.
        if (dataList == null || dataList.isEmpty()) {
            Utils.popShortShow(this, "暂无录音记录~");
            editBtn.setEnabled(false);
            dataList =new ArrayList<>();// 录音记录对象
        } else {
            // Clearing checkShow makes every row start with its dots button instead of a checkbox,
            // whatever flag was saved.
            for (DataHolder d : dataList) {
                d.setCheckShow(false);
            }
            Collections.reverse(dataList);// 将列表数据倒序
        }
        adapter = new ListitemAdapter(this, R.layout.check_list, dataList);
        itemListView.setAdapter(adapter);

        // In edit mode a click toggles the row's check and enables delete while at least one row
        // is checked; otherwise it tries to open the player for that row.
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (inEditStatus){
                    if (!dataList.get(position).isChecked()) {
                        dataList.get(position).setChecked(true);
                    } else {
                        dataList.get(position).setChecked(false);
                    }
                    //刷新adapter的适配
                    adapter.notifyDataSetChanged();

                    // All rows are rescanned after each toggle instead of keeping a count, so the
                    // delete button always matches the current checks.
                    boolean isExistCheck=false;
                    for (DataHolder d : dataList) {
                        if (d.isChecked()){
                            isExistCheck=true;
                            break;
                        }
                    }
                    if (isExistCheck) {
                        delBtn.setEnabled(true);
                    }else {
                        delBtn.setEnabled(false);
                    }
                    return;
                }

                // Repeated taps are dropped by Utils.isFastDoubleClick before any file check or
                // launch.
                if (Utils.isFastDoubleClick()){
                    return;
                }
                // 如果文件已不存在，则提示并从列表移除
                File file= new File(dataList.get(position).getAbs_path());
                // A missing file is dropped from both the list and storage; reversing around
                // setData keeps the stored order opposite to the display order.
                if (!file.exists()) {
                    Utils.popLongShow(ItemListActivity.this, "请注意：该文件已不存在，已从列表移除");
                    //刷新adapter的适配
                    dataList.remove(position);
                    adapter.notifyDataSetChanged();
                    //保存到文件中
                    Collections.reverse(dataList);
                    spUtil.setData(dataList);
                    Collections.reverse(dataList);
                    return;
                }

                // Example: with lastPlayOpenTime 10000 and a click at 10800, 11200 > 10800, so the
                // click is refused; a click at 11300 passes and becomes the new lastPlayOpenTime.
                if (!canExit){
                    if (lastPlayOpenTime + TIME_INTERVAL > System.currentTimeMillis()) {
                        Utils.popShortShow(ItemListActivity.this, "操作不要过快哦，请再试一次~");
                        return;
                    } else {
                        lastPlayOpenTime = System.currentTimeMillis();
                    }
                }

                // 初始化播放音乐界面
                Intent intent =new Intent(ItemListActivity.this,MusicPlayActivity.class);
                Bundle bundle = new Bundle();
                // musicPosition is the index in the reversed display list, not in the stored
                // order.
                bundle.putInt("musicPosition",position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // A fresh iterator is taken on every button click; the select-all and edit branches use it
        // up at once, while the delete branch leaves it untouched for the dialog's confirm
        // handler.
        it = dataList.iterator();
        DataHolder dataHolder;
        switch (v.getId()) {
            case R.id.all_select_btn:
                boolean isAllCheck = false;
                //此按钮的Text“全选”，则表示全选
                if (allSelectBtn.getText().toString().equals("全选")) {
                    isAllCheck = true;
                    allSelectBtn.setText("取消全选");
                } else {
                    //否则表示取消全选
                    isAllCheck = false;
                    allSelectBtn.setText("全选");
                }
                while (it.hasNext()) {
                    it.next().setChecked(isAllCheck);
                }
                // Delete becomes enabled only after selecting all, since clearing all leaves
                // nothing checked.
                if (isAllCheck) {
                    delBtn.setEnabled(true);
                }else {
                    delBtn.setEnabled(false);
                }
                //刷新adapter的适配
                adapter.notifyDataSetChanged();
                break;
            case R.id.del_btn:
                //删除提示对话框
                new AlertDialog(ItemListActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat()
                        .setTitle("删除提示").setMsg("您确定要删除所选项吗？\n（温馨提示：重要文件删除前，请务必记得备份哦！）")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                File file;
                                // Removing through the iterator lets checked rows be filtered out
                                // of dataList during the walk without a
                                // ConcurrentModificationException; each removed row's regular file
                                // is moved to the trash directory, with a time-based prefix added
                                // to its name.
                                while (it.hasNext()) {
                                    DataHolder dh = it.next();
                                    if (dh.isChecked()) {
                                        //删除对象
                                        it.remove();
                                        file = new File(dh.getAbs_path());
                                        if (file.isFile()) {
                                            // 删除文件其实做成移动文件，利于追溯
                                            Utils.moveFile(file,Utils.getTrashStorageDir(),Utils.getCurTimeForFileName() + file.getName());
                                        }
                                    }
                                }

                                //刷新adapter的适配
                                adapter.notifyDataSetChanged();
                                //保存到SharedPreferences中
                                Collections.reverse(dataList);
                                spUtil.setData(dataList);
                                Collections.reverse(dataList);
                                allSelectBtn.setText("全选");
                                // Emptiness is judged from what was just saved rather than from
                                // dataList; with no records left, the edit label is reset and both
                                // edit and select-all are disabled.
                                if (spUtil.getData() == null || spUtil.getData().isEmpty()) {
                                    editBtn.setText("编辑");
                                    editBtn.setEnabled(false);
                                    allSelectBtn.setEnabled(false);
                                    Utils.popShortShow(ItemListActivity.this, "历史记录已清空~");
                                } else {
                                    Utils.popShortShow(ItemListActivity.this, "删除成功！");
                                }
                                delBtn.setEnabled(false);

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            // Entering edit mode requires stored records; in both directions every check is
            // cleared and checkShow is set to the new mode, so the adapter swaps dots buttons for
            // checkboxes.
            case R.id.edit_btn:
                if (!inEditStatus) {
                    List<DataHolder> data = spUtil.getData();
                    if (data == null || data.isEmpty()) {
                        Utils.popShortShow(this, "暂无历史记录~");
                        return;
                    }
                    // The bottom bar is shown only once there are records to edit.
                    bottomBar.setVisibility(View.VISIBLE);
                    inEditStatus = true;
                    editBtn.setText("取消编辑");
                    allSelectBtn.setText("全选");
                }else {
                    bottomBar.setVisibility(View.GONE);
                    inEditStatus = false;
                    editBtn.setText("编辑");
                }
                // Walks all rows with the iterator taken at the start of onClick, which no other
                // branch has advanced.
                while (it.hasNext()) {
                    dataHolder = it.next();
                    dataHolder.setChecked(false);
                    dataHolder.setCheckShow(inEditStatus);
                }
                allSelectBtn.setEnabled(inEditStatus);
                delBtn.setEnabled(false);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    // 监听返回键并且把录音列表的视图恢复到最初的状态
    @Override
    public void onBackPressed() {
        // The edit label serves as the edit-mode test: while it reads cancel-edit, Back leaves
        // edit mode through the edit button's own handler instead of closing the screen.
        if (editBtn.getText().equals("取消编辑")) {
            editBtn.callOnClick();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Row index of the row whose popup was opened; every popup action reads it.
     */
    int dianPosition=0;
    /**
     * ListView only holds child views for visible rows, so the position is turned into a child
     * index: with first visible row 5 and position 7, child 2 supplies the dots button that
     * anchors the popup.
     */
    public void showPop(int position){
        dianPosition=position;
        //图片点击坐标及大小获取
        int firstVisiblePosition = itemListView.getFirstVisiblePosition();
        int offset = position - firstVisiblePosition;// 要点击的view，在listview的第几个位置（从头部算起）
        View pup=itemListView.getChildAt(offset).findViewById(R.id.diandian_btn);
        showMore(pup);
    }

    /**
     * Row index and old name are captured when the rename dialog opens, so its confirm handler
     * works on that row and compares against that name.
     */
    int selectPosition=0;
    String fileName;
    private PopupWindow attachmentDialog;
    /**
     * Builds a new focusable popup on each call, replacing attachmentDialog, and places it below
     * the anchor or, when it would not fit, above it.
     */
    private void showMore(View attachmentBtn) {
        float view_height = getResources().getDisplayMetrics().heightPixels;
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.attachment_dialog, null);

        attachmentDialog=new PopupWindow(this);
        attachmentDialog.setContentView(view);
        attachmentDialog.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        attachmentDialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        attachmentDialog.setFocusable(true);
        attachmentDialog.setBackgroundDrawable(new BitmapDrawable());


        TextView more_play = view.findViewById(R.id.more_play);
        more_play.setOnClickListener(new AttachmentOnClickListener());

        TextView more_rename = view.findViewById(R.id.more_rename);
        more_rename.setOnClickListener(new AttachmentOnClickListener());

        TextView more_share = view.findViewById(R.id.more_share);
        more_share.setOnClickListener(new AttachmentOnClickListener());
        // The share entry is hidden whenever Utils.isDuringSpecificTime returns true for the
        // "share_button" key.
        if (Utils.isDuringSpecificTime(spUtil, "share_button")) {
            more_share.setVisibility(View.GONE);
        }

        TextView more_delete = view.findViewById(R.id.more_delete);
        more_delete.setOnClickListener(new AttachmentOnClickListener());

        int[] location = new int[2];
        attachmentBtn.getLocationOnScreen(location);
        // The content is measured without constraints to learn the popup's height before it is
        // shown.
        attachmentDialog.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yHeight = attachmentDialog.getContentView().getMeasuredHeight();
        // 显示PopupWindow
        try {
            // Example: a screen height of 1920 and a popup height of 400 give a limit of 1520; an
            // anchor top at y 1600 exceeds it, so the popup is shifted up by its own 400 pixels.
            // Any exception while showing is swallowed, and no popup appears.
            if (location[1] <= view_height-yHeight) {
                attachmentDialog.showAsDropDown(attachmentBtn);//正常显示
            } else {
                //否则就让它显示在上方！
                int yOffset = 0 - yHeight;//PopupWindow的高度
                attachmentDialog.showAsDropDown(attachmentBtn, 0, yOffset);
            }
        }catch (Exception e){

        }

    }

    /**
     * Handles the four popup entries; each one dismisses the popup first and then acts on the row
     * stored in dianPosition.
     */
    private class AttachmentOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.more_delete:
                    attachmentDialog.dismiss();
                    //删除提示对话框
                    new AlertDialog(ItemListActivity.this).builder().setPrivacyAndUserClauseShow(false).setNewFormat()
                            .setTitle("删除提示").setMsg("您确定要删除此项吗？\n（温馨提示：重要文件删除前，请务必记得备份哦！）")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    File file;

                                    // The file is moved to the trash directory only if it is a
                                    // regular file; the row is removed and storage rewritten
                                    // either way.
                                    file = new File(dataList.get(dianPosition).getAbs_path());
                                    if (file.isFile()) {
                                        // 删除文件其实做成移动文件，利于追溯
                                        Utils.moveFile(file,Utils.getTrashStorageDir(),Utils.getCurTimeForFileName() + file.getName());
                                    }

                                    //删除对象
                                    dataList.remove(dianPosition);
                                    //刷新adapter的适配
                                    adapter.notifyDataSetChanged();
                                    //保存到SharedPreferences中
                                    Collections.reverse(dataList);
                                    spUtil.setData(dataList);
                                    Collections.reverse(dataList);
                                    Utils.popShortShow(ItemListActivity.this, "删除成功！");
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    break;
                case R.id.more_play:
                    attachmentDialog.dismiss();
                    // Unlike a row click, this path checks that the file exists but applies no
                    // TIME_INTERVAL limit.
                    if (Utils.isFastDoubleClick()){
                        return;
                    }
                    // 如果文件已不存在，则提示并从列表移除
                    String abs_path = dataList.get(dianPosition).getAbs_path();
                    File file= new File(abs_path);
                    if (!file.exists()) {
                        Utils.popLongShow(ItemListActivity.this, "请注意：该文件已不存在，已从列表移除");
                        //刷新adapter的适配
                        dataList.remove(dianPosition);
                        adapter.notifyDataSetChanged();
                        //保存到文件中
                        Collections.reverse(dataList);
                        spUtil.setData(dataList);
                        Collections.reverse(dataList);
                        return;
                    }

                    // 初始化播放音乐界面
                    Intent intent =new Intent(ItemListActivity.this,MusicPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("musicPosition",dianPosition);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.more_rename:
                    attachmentDialog.dismiss();
                    // Example: a row named a.mp3 of type mp3 opens with "a" in the edit box;
                    // entering "b" produces b.mp3.
                    fileName = dataList.get(dianPosition).getName();
                    selectPosition = dianPosition;
                    String s = "重命名（文件类型：" + dataList.get(dianPosition).getFile_type() + "）";
                    AlertDialog renameDialog = new AlertDialog(ItemListActivity.this);
                    renameDialog.builder().setPrivacyAndUserClauseShow(false).setNewFormat().setTitle(s)
                            .setRenameEtShow(true, Utils.getFileNameWithNoSuffix(dataList.get(dianPosition).getAbs_path()))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String oldFileName = fileName;
                                    String newFileName = renameDialog.renameEt.getText().toString() +
                                            "." + dataList.get(selectPosition).getFile_type();
                                    // An empty entry only shows a toast, an unchanged name does
                                    // nothing, and a name that already exists in the storage
                                    // directory is refused.
                                    if (renameDialog.renameEt.getText().toString().isEmpty()) {
                                        Utils.popShortShow(ItemListActivity.this, newFileName + "文件名称不可为空哦，请重试。");
                                    } else if (!oldFileName.equals(newFileName)) {
                                        if (!new File(Utils.getStorageDir() + newFileName).exists()) {
                                            // The model gets the new storage-directory path before
                                            // the file on disk is renamed from the old name inside
                                            // that same directory.
                                            dataList.get(selectPosition).setName(newFileName);
                                            dataList.get(selectPosition).setAbs_path(Utils.getStorageDir() + newFileName);
                                            //刷新adapter的适配
                                            adapter.notifyDataSetChanged();
                                            //文件重命名
                                            Utils.renameFile(Utils.getStorageDir(), oldFileName, newFileName);
                                            //保存到SharedPreferences中
                                            Collections.reverse(dataList);
                                            spUtil.setData(dataList);
                                            Collections.reverse(dataList);
                                            Utils.popShortShow(ItemListActivity.this, "重命名成功！");
                                        } else {
                                            Utils.popShortShow(ItemListActivity.this, newFileName + "已存在，请换名重试。");
                                        }
                                    }
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    break;
                case R.id.more_share:
                    attachmentDialog.dismiss();
                    // The stored path is passed through Utils.restorePath before it is handed to
                    // ShareFileUtils.
                    ShareFileUtils.shareFile(ItemListActivity.this, Utils.restorePath(dataList.get(dianPosition).getAbs_path()));
                    break;
                default:
                    break;
            }
        }
    }
}
