/*
 * Backs a photo grid in which each list element shows its photo and type with a delete button,
 * followed by one trailing add slot with a placeholder icon while the list is below the limit.
 * Deleting notifies the listener, removes the element from the list passed to the constructor, and
 * refreshes the grid.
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
import com.ixdarix.yykywd.config.HttpUrl;

import java.util.List;

/*
 *适配器
 * */
public class MoreGridViewAdapter extends BaseAdapter {
    DeleteItemListenter listenter;
    private List<MoreGvBean> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public MoreGridViewAdapter(Context mContext, List<MoreGvBean> mList,DeleteItemListenter listenter) {
        this.mContext = mContext;
        this.mList = mList;
        this.listenter = listenter;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // If the limit were 9, eight photos would give 9 cells including the add slot, while nine
        // would give 10, which exceeds it, so the count falls back to 9 and the add slot
        // disappears; a null list yields only the add slot.
        int selectCount = mList == null ? 1 : mList.size() + 1;

        if (selectCount > Constant.MAX_SELECT_PIC_NUM) {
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
        // A new view is inflated on every call and convertView is ignored, so no listener or image
        // carries over from a recycled cell.
        convertView = inflater.inflate(R.layout.gridview_item_morephoto, parent, false);
        ImageView ivPhoto = convertView.findViewById(R.id.iv_photo);
        final ImageView iv_delete = convertView.findViewById(R.id.iv_delete);
        TextView tvType = convertView.findViewById(R.id.tv_type_more);
        //根据位置删除不同图片
        //如果返回有值
        if (mList != null && position < mList.size()) {
            tvType.setText(mList.get(position).getType());
            String path = mList.get(position).getPhoto();
            // The stored path is appended to HttpUrl.BASE_PIC_URL to form the load address.
            Glide.with(mContext).load(HttpUrl.BASE_PIC_URL + path).into(ivPhoto);
            iv_delete.setVisibility(View.VISIBLE);
            Log.i("适配器中的",mList.get(position).getPhoto());
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("删除后的",mList.get(position).getPhoto());
                    // The listener runs before the removal, so the element is still at this index
                    // in the shared list when it is called; notifyDataSetChanged then rebuilds
                    // every cell with the new positions.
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
