/*
 * Shows picked image paths in a RecyclerView and, while fewer than maxImgCount are present,
 * appends an empty-string placeholder cell that shows an upload icon. setImages copies the
 * caller's list, decides whether the placeholder goes in and records that in isAdded; getImages
 * strips it off again. Taps on a cell and on its close button go to an
 * OnRecyclerViewItemClickListener, with -1 as the position reported for the placeholder.
 */
package com.brarivel.lawyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brarivel.lawyer.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private int maxImgCount;               //允许选择图片最大数

    private List<String> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    private OnRecyclerViewItemClickListener listener;
    /**
     * True when the last entry of mData is the placeholder rather than a real path; bind and
     * getImages both rely on it.
     */
    private boolean isAdded;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<String> images){
        // A copy, so adding the placeholder never changes the caller's list; a null argument
        // throws.
        mData = new ArrayList<>(images);
        // getItemCount reads mData, so this compares the real images to the limit before the
        // placeholder goes in. Example: max 9 with 3 images gives 4 cells, the last a placeholder;
        // with 9 images no placeholder is added.
        if (getItemCount()<maxImgCount){
            mData.add("");
            isAdded=true;
        }else {
            isAdded=false;
        }
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        if (isAdded){
            // Returns a new list without the trailing placeholder; without one, the internal list
            // itself is returned, so changes to it alter the shown data.
            return new ArrayList<>(mData.subList(0,mData.size()-1));
        }else {
            return mData;
        }
    }

     public ImagePickerAdapter(Context mContext, List<String> mData, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount=maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        // Runs last because it reads maxImgCount, assigned above; with the field still at its
        // default of 0, no placeholder would ever be added.
        setImages(mData);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds one cell's image and close button; clickPosition stores the index that a tap on the
     * whole cell reports.
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView ivClose;
        private int clickPosition;


        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            ivClose = itemView.findViewById(R.id.ivClose);
        }

        public void bind(final int position) {
            // The holder handles taps on the whole cell and reports clickPosition, which the
            // branches below fill in.
            itemView.setOnClickListener(this);
               final String path=mData.get(position);
                // Only the last cell can be the placeholder, and only while isAdded is true; it
                // shows the upload icon and hides the close button.
                if (isAdded&&(position==getItemCount()-1)){
                    iv_img.setImageResource(R.mipmap.upload_pic);
                    // -1 marks a tap on the placeholder, which has no image index.
                    clickPosition=-1;
                    ivClose.setVisibility(View.GONE);
                }else {
                    Glide.with(mContext).load(path).into(iv_img);
                    clickPosition=position;
                    ivClose.setVisibility(View.VISIBLE);
                    // The close listener captures this bind's position, and listener is read at
                    // tap time, so a listener set after binding still gets the event.
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemDelete(position);
                            }
                        }
                    });
                }

        }
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v,clickPosition);
            }
        }
    }

    //RecyclerView的点击监听配置接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * position is the tapped image's index, or -1 for the placeholder cell.
         */
        void onItemClick(View itemView, int position);
        /**
         * Gets the index of the image whose close button was tapped; nothing in this adapter
         * removes it, so the list changes only when setImages is called again.
         */
        void onItemDelete(int position);
    }
}
