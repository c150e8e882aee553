/*
 * Binds each recording to a row of the given layout and reuses recycled views through a ViewHolder
 * cached in the view's tag. mList is the list passed in by ItemListActivity, which changes it and
 * then calls notifyDataSetChanged. Each row's checkShow flag chooses between showing a checkbox
 * and a dots button that opens the activity's popup.
 */
package com.brirodor.recorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirodor.recorder.models.DataHolder;
import com.brirodor.recorder.utils.MyImageView;

import java.util.List;

/**
 * 对录音列表进行操作的适配器
 *
 * @description: 对录音列表进行操作的适配器 继承于ArrayAdapter<实体>
 *
 */
public class ListitemAdapter extends ArrayAdapter<DataHolder> {

    //声明传过来的变量（上下文，列表项布局，数据源）
    private Context mContext;
    private int resourceId;
    private List<DataHolder> mList;

    public ListitemAdapter(@NonNull Context context, int resource, @NonNull List<DataHolder> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.resourceId = resource;
        this.mList = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(resourceId, parent, false);
            //实例化列表项中的控件
            holder.mTime = view.findViewById(R.id.timeTv);
            holder.mName = view.findViewById(R.id.nameTv);
            holder.mCheckBox = view.findViewById(R.id.checkbox);
            holder.dianIv=view.findViewById(R.id.diandian_btn);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The listener is reassigned on every bind so that a recycled view reports its current
        // position; the cast requires the context to be an ItemListActivity.
        holder.dianIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ItemListActivity) mContext).showPop(position);
            }
        });
        // Example: a file size X and a span of 30 read 文件大小：X 时长：30s.
        holder.mTime.setText("文件大小：" + mList.get(position).getFile_size() + " 时长：" + mList.get(position).getTime_span() + "s");
        holder.mName.setText(mList.get(position).getName());
        //判断是否勾选上，如果被check了，则为true，没被check，则为false
        holder.mCheckBox.setChecked(mList.get(position).isChecked());
        if (mList.get(position).isCheckShow()){
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.dianIv.setVisibility(View.GONE);
        }else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.dianIv.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /*
     * 声明控件类
     * */
    public class ViewHolder {
        public TextView mTime;
        public TextView mName;
        public CheckBox mCheckBox;
        public MyImageView dianIv;
    }
}
