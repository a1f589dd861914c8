/*
 * Extends the PwyServiceReWriteFacadeController contract with two server calls, each taking the
 * caller's Context and returning a Map built from list or map arguments.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface IncomeInvoiceReWriteFacadeController extends PwyServiceReWriteFacadeController
{
    public Map checkConfirmReWrite(Context ctx, List paramList, String taskUUID, Map map) throws BOSException, EASBizException, RemoteException;
    public Map billQueryDownload(Context ctx, Map paramMap) throws BOSException, EASBizException, RemoteException;
}
