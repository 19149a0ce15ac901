// Stand-in for Glide (com.bumptech.glide): which images are kept on disk; the app asks for ALL.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
