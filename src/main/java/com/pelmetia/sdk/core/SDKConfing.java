/*
 * LOGIN is filled by ConfigInfo.load and used as the address of every SY service request.
 */
package com.pelmetia.sdk.core;

public class SDKConfing {
    public static final boolean TEST_MODE = false;
    /**
     * SY登录服务地址，由配置文件读取
     */
    public static String LOGIN;
}
