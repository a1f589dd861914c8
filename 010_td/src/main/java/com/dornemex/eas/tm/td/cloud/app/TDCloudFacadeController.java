/*
 * Remote facade contract: a batch call runs one named method over many bill ids of a business type
 * and returns a map. List queries return workflow assignments and tax notices, posts and policies
 * for the caller's context.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface TDCloudFacadeController extends BizController
{
    Map batchOperation(Context ctx, String bosType, String methodName, String[] billIDs) throws BOSException, EASBizException, RemoteException;
    List getWfrAssignList(Context ctx)throws BOSException, EASBizException, RemoteException;
    List getTaxNoticeList(Context ctx)throws BOSException,RemoteException;
    List getTaxPostList(Context ctx)throws BOSException,RemoteException;
    List getTaxPolicyList(Context ctx)throws BOSException, RemoteException;
}
