package com.welsalio;

/**
 * 应用类型：XIAFAN 版本隐藏协议入口、不初始化穿山甲等
 */
public enum AppType {
    XIAFAN
}
