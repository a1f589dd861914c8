/*
 * Declares the typed read operations for the IncomeTaxN bill on top of the inherited core-bill
 * controller. Single-record fetches return IncomeTaxNInfo and collection queries return
 * IncomeTaxNCollection. Each method takes the caller's Context and declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxNInfo;

import java.rmi.RemoteException;

public interface IncomeTaxNController extends CoreBillBaseController
{
    /**
     * Collections can be read unfiltered, through an EntityViewInfo, or through an OQL string.
     */
    public IncomeTaxNCollection getIncomeTaxNCollection(Context ctx) throws BOSException, RemoteException;
    public IncomeTaxNCollection getIncomeTaxNCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IncomeTaxNCollection getIncomeTaxNCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Single-record reads take a key, a key with a selector of fields, or an OQL string, and only
     * these reads declare EASBizException.
     */
    public IncomeTaxNInfo getIncomeTaxNInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNInfo getIncomeTaxNInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxNInfo getIncomeTaxNInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
