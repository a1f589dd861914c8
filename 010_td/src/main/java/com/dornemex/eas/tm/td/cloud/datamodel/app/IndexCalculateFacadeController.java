/*
 * Remote-callable contract for starting index calculation: one method takes a parameter Map and
 * returns a result Map.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface IndexCalculateFacadeController extends BizController
{
    /**
     * IndexCalculateFacadeControllerBean supplies this logic in _calculateIndex.
     */
    public Map calculateIndex(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
}
