// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): a drama's data.
package com.bytedance.sdk.djx.model;

import java.io.Serializable;

public class DJXDrama implements Serializable {
    public long id;
    public String title;
    public int typeId;
    public String coverImage;
}
