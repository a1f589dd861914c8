/*
 * Names the two invoice pool interface environments, a live one and a test one, as string codes.
 */
package com.dornemex.eas.tm.im.common.comm.constant;

public class RemoteServiceConstant {
    /**
     * 发票池 实际接口环境
     */
    public static final String FPY = "FPY";
    /**
     * 发票池 测试接口环境
     */
    public static final String FPY_DEMO = "FPY-DEMO";
}
