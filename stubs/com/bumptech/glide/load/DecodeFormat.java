// Stand-in for Glide's DecodeFormat: the bitmap config to decode with.
package com.bumptech.glide.load;

public enum DecodeFormat {
    PREFER_RGB_565
}
