package com.dornemex.eas.tm.im.param;

/**
 * 
 * 
 * 监听父类
 * 
 * 
 *
 */
public class TaxIntegrationListener {
}
