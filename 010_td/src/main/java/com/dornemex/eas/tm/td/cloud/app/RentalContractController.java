/*
 * Declares the remote read contract for rental contract bills. A single bill is fetched by key, by
 * key plus a selector that limits the loaded fields, or by OQL. A collection is fetched for all
 * bills, for an EntityViewInfo, or for OQL. Save, submit and other bill operations come from
 * CoreBillBaseController.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.RentalContractCollection;
import com.dornemex.eas.tm.td.cloud.RentalContractInfo;

import java.rmi.RemoteException;

public interface RentalContractController extends CoreBillBaseController
{
    /**
     * With no view or OQL, the call puts no condition of its own on the bills it returns.
     */
    public RentalContractCollection getRentalContractCollection(Context ctx) throws BOSException, RemoteException;
    public RentalContractCollection getRentalContractCollection(Context ctx,EntityViewInfo view) throws BOSException, RemoteException;
    public RentalContractCollection getRentalContractCollection(Context ctx,String oql) throws BOSException, RemoteException;
    public RentalContractInfo getRentalContractInfo(Context ctx,IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Only the properties named in the selector are loaded into the returned info.
     */
    public RentalContractInfo getRentalContractInfo(Context ctx,IObjectPK pk,SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public RentalContractInfo getRentalContractInfo(Context ctx,String oql) throws BOSException, EASBizException, RemoteException;
}
