/*
 * Supplies square ImageViews, one per ImageEntity, to a RecyclerView. Each image reports its
 * adapter position to the OnItemClickListener passed in.
 */
package com.example.zhanxing.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhanxing.entity.ImageEntity;

import java.util.List;

/**
 * 旋转木马的星座图片
 */
public class DSViewAdapter extends RecyclerView.Adapter<DSViewAdapter.ViewHolder> {
    private List<ImageEntity> imgList;
    /**
     * It is called without a null check, so it must be non-null.
     */
    private OnItemClickListener listener;

    public DSViewAdapter(List<ImageEntity> imgList, OnItemClickListener listener) {
        this.imgList = imgList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Converts 150 dp to pixels. At a density of 3.0 the side is 450 px, and the cast
        // truncates any fraction.
        int size = (int) (150 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ((ImageView) holder.itemView).setImageResource(imgList.get(position).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. If items move without being rebound,
                // this value no longer matches the item.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }
}
