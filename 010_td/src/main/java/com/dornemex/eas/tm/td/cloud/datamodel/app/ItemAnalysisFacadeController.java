/*
 * Remote interface for item analysis reports, built on the common report controller. It adds two
 * map-in, map-out calls: one loads data under a given parent node, the other queries totals.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.app.CommRptBaseController;

import java.rmi.RemoteException;
import java.util.Map;

public interface ItemAnalysisFacadeController extends CommRptBaseController
{
    public Map findDataByParent(Context ctx, Map parentNode) throws BOSException, EASBizException, RemoteException;
    public Map queryTotal(Context ctx, Map param) throws BOSException, EASBizException, RemoteException;
}
