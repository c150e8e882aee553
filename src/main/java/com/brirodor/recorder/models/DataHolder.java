/*
 * One saved recording. Name, time, size, duration, path and type are kept as display strings,
 * alongside two flags used by the list's edit mode. After construction only name, path and the two
 * flags can change.
 */
package com.brirodor.recorder.models;

/**
 * 一条录音记录
 *
 * @description: 录音记录实体，以Gson列表的形式存储在SharedPreferences中
 *
 */
public class DataHolder {
    /**
     * Gson uses these field names, underscores included, as its JSON keys. Renaming a field loses
     * that value in lists that are already stored.
     */
    private String name;// 文件名（含后缀）
    private String create_time_str;// 创建时间
    private String file_size;// 文件大小
    private String time_span;// 时长
    private String abs_path;// 文件路径
    private String file_type;// 文件类型：mp3、wav
    private boolean checked;// 编辑状态下是否勾选
    /**
     * The constructor does not set this, so a new holder starts with its checkbox hidden.
     */
    private boolean checkShow;// 是否显示勾选框

    public DataHolder(String name, String create_time_str, String file_size, String time_span,
                      String abs_path, String file_type, boolean checked) {
        this.name = name;
        this.create_time_str = create_time_str;
        this.file_size = file_size;
        this.time_span = time_span;
        this.abs_path = abs_path;
        this.file_type = file_type;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only this object. The file at abs_path is not touched.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getTime_span() {
        return time_span;
    }

    public String getAbs_path() {
        return abs_path;
    }

    public void setAbs_path(String abs_path) {
        this.abs_path = abs_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckShow() {
        return checkShow;
    }

    public void setCheckShow(boolean checkShow) {
        this.checkShow = checkShow;
    }
}
