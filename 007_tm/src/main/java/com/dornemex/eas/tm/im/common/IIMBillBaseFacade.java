/*
 * Declares one untyped entry point that takes service and method names plus a raw parameter map
 * and returns Object.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

import java.util.Map;

public interface IIMBillBaseFacade extends IBizCtrl
{
    public Object invokeService(String serviceName, String methodName, Map params) throws BOSException, EASBizException;
}
