// Stand-in for Glide (com.bumptech.glide): one image request with its options, loaded into an ImageView by Picasso.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RequestBuilder {
    private final Context context;
    private final String model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** A missing or blank address shows the placeholder, as Glide does for a null model. */
    public void into(ImageView view) {
        RequestCreator request = Picasso.with(context).load(model == null || model.trim().isEmpty() ? null : model);
        if (options.getPlaceholderId() != 0) request.placeholder(options.getPlaceholderId());
        if (options.getErrorId() != 0) request.error(options.getErrorId());
        if (options.isTransformationSet()) request.fit().centerCrop();
        request.into(view);
    }
}
