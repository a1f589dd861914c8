/*
 * Remote contract for the tree, grid, advanced-query and refresh loads of a tax classification
 * code page; each takes the server Context first and returns a Map of result collections.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface TaxClassificationCodeFacadeController extends BizController
{
    public Map loadTreeData(Context ctx) throws BOSException, EASBizException, RemoteException;
    /**
     * The bean treats the curNodeId "rootId" as a request for every code.
     */
    public Map loadGridData(Context ctx, String curNodeId) throws BOSException, EASBizException, RemoteException;
    public Map getAdvanceQueryData(Context ctx, Map advQryFilter) throws BOSException, EASBizException, RemoteException;
    public Map refreshPageDataById(Context ctx, String curNodeId) throws BOSException, EASBizException, RemoteException;

}
