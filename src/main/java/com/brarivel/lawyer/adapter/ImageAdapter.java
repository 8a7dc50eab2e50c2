/*
 * Feeds a banner carousel: each BannerResponse becomes a full-size, center-cropped ImageView
 * created in code and wrapped in ImageHolder, then Glide fills it with the banner's image on bind.
 */
package com.brarivel.lawyer.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarivel.lawyer.bean.BannerResponse;
import com.brarivel.lawyer.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerResponse, ImageHolder> {
    public ImageAdapter(List<BannerResponse> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The view is not inflated from XML, so layout params are set here; MATCH_PARENT both ways
        // makes each page fill the banner.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims the edges of images whose shape differs, rather
        // than leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerResponse data, int position, int size) {
        Glide.with(holder.imageView)
            .load(data.getImage())
            .into(holder.imageView);
    }
}
