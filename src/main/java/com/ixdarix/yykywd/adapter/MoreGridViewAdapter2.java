/*
 * Backs a photo grid in which each list element shows its photo with a delete button, plus a
 * trailing add slot with a placeholder while the list is below MAX_SELECT_PIC_NUM2. It differs
 * from MoreGridViewAdapter in its layout, in passing each stored path to Glide as is with no base
 * URL, and in leaving the type text unset.
 */
package com.ixdarix.yykywd.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.config.Constant;

import java.util.List;

/*
 *适配器
 * */
public class MoreGridViewAdapter2 extends BaseAdapter {
    DeleteItemListenter listenter;
    private List<MoreGvBean> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public MoreGridViewAdapter2(Context mContext, List<MoreGvBean> mList,DeleteItemListenter listenter) {
        this.mContext = mContext;
        this.mList = mList;
        this.listenter = listenter;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        int selectCount = mList == null ? 1 : mList.size() + 1;

        // The add slot is dropped once size + 1 passes the limit, so a full list shows only
        // photos; a null list yields the add slot alone.
        if (selectCount > Constant.MAX_SELECT_PIC_NUM2) {
            selectCount = mList.size();
        }

        return selectCount;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored.
        convertView = inflater.inflate(R.layout.gridview_item_morephoto2, parent, false);
        ImageView ivPhoto = convertView.findViewById(R.id.iv_photo);
        final ImageView iv_delete = convertView.findViewById(R.id.iv_delete);
        TextView tvType = convertView.findViewById(R.id.tv_type_more);
        //根据位置删除不同图片
        //如果返回有值
        if (mList != null && position < mList.size()) {
            String path = mList.get(position).getPhoto();
            // The path is handed to Glide unchanged, so it must already be something Glide can
            // load directly.
            Glide.with(mContext).load(path).into(ivPhoto);
            iv_delete.setVisibility(View.VISIBLE);
            Log.i("适配器中的",mList.get(position).getPhoto());
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("删除后的",mList.get(position).getPhoto());
                    // The listener is told the index before the element is removed; the grid then
                    // refreshes, so each later cell shifts down by one position.
                    listenter.onDeleteItemListenter(position);
                    mList.remove(position);
                    Glide.with(mContext).load(R.mipmap.icon_sctpbaba).into(iv_delete);
                    notifyDataSetChanged();
                }
            });
        } else {
            ivPhoto.setImageResource(R.mipmap.icon_sctpbaba);
        }

        return convertView;
    }

    //删除按钮监听器
    public interface DeleteItemListenter {
        void onDeleteItemListenter(int position);
    }
}
