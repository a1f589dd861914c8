/*
 * Declares remote reads for CarContarchive bills. Callers can fetch collections of all rows, or of
 * rows matching an EntityViewInfo or an OQL string. They can also fetch one Info by key, by key
 * with a SelectorItemCollection, or by OQL string. Other operations are inherited from
 * CoreBillBaseController, and every method declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.CarContarchiveCollection;
import com.dornemex.eas.tm.td.cloud.CarContarchiveInfo;

import java.rmi.RemoteException;

public interface CarContarchiveController extends CoreBillBaseController
{
    /**
     * The collection getters declare no EASBizException, unlike the three single-record getters.
     */
    public CarContarchiveCollection getCarContarchiveCollection(Context ctx) throws BOSException, RemoteException;
    public CarContarchiveCollection getCarContarchiveCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CarContarchiveCollection getCarContarchiveCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public CarContarchiveInfo getCarContarchiveInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public CarContarchiveInfo getCarContarchiveInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CarContarchiveInfo getCarContarchiveInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
}
