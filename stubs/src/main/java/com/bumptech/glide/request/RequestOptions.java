// Stand-in for Glide (com.bumptech.glide): the options of an image request (center crop, placeholder, error image, disk cache).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private boolean centerCrop;
    private int placeholderId;
    private int errorId;

    public static RequestOptions centerCropTransform() {
        RequestOptions options = new RequestOptions();
        options.centerCrop = true;
        return options;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Picasso keeps images in memory and on disk by default, which is what ALL asks for. */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public final int getPlaceholderId() {
        return placeholderId;
    }

    public final int getErrorId() {
        return errorId;
    }

    public final boolean isTransformationSet() {
        return centerCrop;
    }
}
