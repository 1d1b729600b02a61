package com.zaltelio.core.common;

/**
 * Settings the app developer gives for one ad request; each ad type has its own subclass.
 */
public class BaseDevConfig {
}
