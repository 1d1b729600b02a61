// Stand-in for Glide's RequestOptions: a free-standing set of options applied to a RequestBuilder.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
