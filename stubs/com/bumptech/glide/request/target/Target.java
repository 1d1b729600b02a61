// Stand-in for Glide's Target: where a request's resource goes.
package com.bumptech.glide.request.target;

public interface Target<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
