/*
 * Empty subclass: all behaviour is inherited unchanged from AbstractIMBillEntryBaseControllerBean.
 */
package com.dornemex.eas.tm.im.common.app;

public class IMBillEntryBaseControllerBean extends AbstractIMBillEntryBaseControllerBean
{
}
