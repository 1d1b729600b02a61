package com.zaltelio.adtype.paster.api;

import com.zaltelio.core.common.BaseDevConfig;

/**
 * 贴片广告请求参数
 */
public class UMNPasterParams extends BaseDevConfig {
    /**
     * How many ads one request asks for.
     */
    public int adCount = 1;
}
