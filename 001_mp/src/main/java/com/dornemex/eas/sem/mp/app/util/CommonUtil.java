package com.dornemex.eas.sem.mp.app.util;

/**
 * 绩效通用处理类
 */
public class CommonUtil {

}
