/*
 * Server-side contract behind TaxDraftCalculateFacade, with the same seven operations. Each takes
 * the caller's Context first and also declares RemoteException, which the facade converts for its
 * own callers.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface TaxDraftCalculateFacadeController extends BizController
{
    /**
     * The batchCalc and batchSave pairs differ by collection type, and only the
     * TaxDraftRecordCollection forms carry a parameter Map.
     */
    public List batchCalc(Context ctx, TaxDraftRecordCollection reportCollection, Map param) throws BOSException, EASBizException, RemoteException;
    public List batchCalc(Context ctx, TaxOtherReportCollection reportCollection) throws BOSException, EASBizException, RemoteException;
    public Map batchSave(Context ctx, TaxDraftRecordCollection reportCollection, Map param) throws BOSException, EASBizException, RemoteException;
    public Map batchSave(Context ctx, TaxOtherReportCollection reportCollection) throws BOSException, EASBizException, RemoteException;
    public List batchTakeData(Context ctx, TaxDraftRecordCollection reportCollection, Map param) throws BOSException, EASBizException, RemoteException;
    /**
     * autoCreateReport takes only a Map, with no collection, and returns a Map like the batchSave
     * methods.
     */
    public Map autoCreateReport(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public List batchCalcReport(Context ctx, TaxDraftRecordCollection reportCollection, boolean isTakeData, boolean isCalc, boolean isConfirm) throws BOSException, EASBizException, RemoteException;
}
