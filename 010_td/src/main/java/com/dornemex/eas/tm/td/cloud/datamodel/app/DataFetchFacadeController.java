/*
 * Remote contract with a single call, getConditionSQLPreview, which takes a dataFetchId and a
 * dataFetchCondition string and returns a String.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;

public interface DataFetchFacadeController extends BizController
{
    public String getConditionSQLPreview(Context ctx, String dataFetchId, String dataFetchCondition) throws BOSException, EASBizException, RemoteException;
}
