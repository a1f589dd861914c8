/*
 * Declares the invoice scan facade: a pre-upload check, loading data to collect, two cloud
 * write-back calls and a purchase-title callback.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface InvoiceScanFacadeController extends BizController
{
    public Map checkBeforeInvoiceScan(Context ctx, Map args) throws BOSException, EASBizException, RemoteException;
    public Map getInvoiceScanData(Context ctx, Map args) throws BOSException, EASBizException, RemoteException;
    public Map initCloudReWrite(Context ctx, Map args) throws BOSException, EASBizException, RemoteException;
    public Map syncQrKeyReWrite(Context ctx, Map args) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other operations, the callback takes and returns a plain string instead of an
     * argument map.
     */
    public String purchaseTitleCallBack(Context ctx, String data) throws BOSException, EASBizException, RemoteException;

}
