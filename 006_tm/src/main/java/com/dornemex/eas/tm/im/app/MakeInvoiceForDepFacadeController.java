/*
 * Declares the server-side operations of the department invoicing facade. Each takes the caller's
 * Context first and works on invoice objects passed as IObjectValue, together with BillReqInfo or
 * BillEntryReqInfo requests. Every method declares RemoteException; getInvoiceEntryInfoForDep
 * declares EASClientException where the others declare EASBizException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.EASClientException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;

import java.rmi.RemoteException;

public interface MakeInvoiceForDepFacadeController extends BizController
{
    public void combinBizBillForDep(Context ctx,IObjectValue combineObject,IObjectValue targetObject) throws BOSException, EASBizException, RemoteException;
    public void combinBizBillEntryForDep(Context ctx,IObjectValue combineObject,IObjectValue targetObject) throws BOSException, EASBizException, RemoteException;
    public void getBillReqInfoForDep(Context ctx,BillReqInfo billreq,IObjectValue objectValue) throws BOSException, EASBizException, RemoteException;
    public void getBillEntryReqInfoForDep(Context ctx,BillEntryReqInfo billentryreq,IObjectValue objectValue) throws BOSException, EASBizException, RemoteException;
    /**
     * For a VehicleMakeInvoiceInfo invoice, the implementation casts req.getObjectValue() to
     * VehicleInvoiceReqInfo, so callers must pass a request that wraps that type.
     */
    public void setCustomerInfo(Context ctx,BillReqInfo req,IObjectValue uniMakeInvoice) throws BOSException, EASBizException, RemoteException;
    public void setProductInfo(Context ctx,BillReqInfo req,IObjectValue uniMakeInvoice) throws BOSException, EASBizException, RemoteException;
    public void getInvoiceInfoForDep(Context ctx,BillReqInfo req,IObjectValue objectValue) throws BOSException, EASBizException, RemoteException;
    public void getInvoiceEntryInfoForDep(Context ctx,BillEntryReqInfo req,IObjectValue objectValue) throws BOSException, EASClientException, RemoteException;
    /**
     * vehicleTypeStr is the id of a vehicle-manage record, as setCustomerInfo passes it. That
     * record's entries decide how engineNum, tonnage and limitPopulation are shown on the invoice.
     */
    public void carryVehicleManageInfo(Context ctx,IObjectValue uniMakeInvoice,String vehicleTypeStr) throws BOSException, EASBizException, RemoteException;
}
