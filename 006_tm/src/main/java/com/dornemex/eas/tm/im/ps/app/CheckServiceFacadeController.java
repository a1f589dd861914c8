/*
 * Declares a remote facade of map-in, map-out operations for invoice checking. It has builders for
 * the invoke parameters of check, report query, report create, report cancel and confirm calls,
 * and handlers for check, report cancel and confirm results and for check query data. It also
 * groups org units by tax number and checks whether selected invoices can be deducted. Each
 * operation takes the caller's Context and declares RemoteException.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface CheckServiceFacadeController extends BizController
{
    
    /**
     * The Maps here are raw types, so the compiler checks no key or value types between caller and
     * implementation.
     */
    public Map buildCheckInvokeParam(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map buildRptQueryInvokeParam(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map buildRptCreateInvokeParam(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map buildRptCancelInvokeParam(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map buildConfirmInvokeParam(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map checkReWrite(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map dealCheckQueryData(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map rptCancelReWirte(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public Map confirmReWrite(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    /**
     * This one takes a Set of org unit IDs instead of a parameter map.
     */
    public Map groupByOrgTaxNo(Context ctx, Set orgUnitIDs) throws BOSException, EASBizException, RemoteException;
    /**
     * This one takes the selected IDs as a List plus one org unit ID, and like the others it
     * returns a raw Map.
     */
    public Map checkInvoiceIsCanDeduct(Context ctx, List selectedIds, String orgUnitId) throws BOSException, EASBizException, RemoteException;
}
