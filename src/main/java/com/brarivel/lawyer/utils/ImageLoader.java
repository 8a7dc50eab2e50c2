package com.brarivel.lawyer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a picture scaled to fit width x height. Call on the main thread; the listener is called
 * there too, with null when loading fails.
 */
public class ImageLoader {

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);
    }

    public static void loadAndCompressImage(Context context, String url, int width, int height,
                                            OnImageLoadedListener listener) {
        Glide.with(context).asBitmap().load(url).override(width, height).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onImageLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                listener.onImageLoaded(null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
