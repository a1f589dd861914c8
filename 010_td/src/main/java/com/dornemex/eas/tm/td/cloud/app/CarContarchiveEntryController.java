/*
 * Declares the remote service contract for the car-tax archive bill's entry rows, building on the
 * core bill-entry controller. A single entry can be fetched by primary key, by key with a selector
 * that limits which fields are loaded, or by an OQL string. Collections can be fetched for all
 * entries, through an entity view, or by OQL. The single-entry lookups may also raise
 * EASBizException; the collection queries declare only BOSException and RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.CarContarchiveEntryCollection;
import com.dornemex.eas.tm.td.cloud.CarContarchiveEntryInfo;

import java.rmi.RemoteException;

public abstract interface CarContarchiveEntryController extends CoreBillEntryBaseController
{
  public abstract CarContarchiveEntryInfo getCarContarchiveEntryInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract CarContarchiveEntryInfo getCarContarchiveEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract CarContarchiveEntryInfo getCarContarchiveEntryInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract CarContarchiveEntryCollection getCarContarchiveEntryCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract CarContarchiveEntryCollection getCarContarchiveEntryCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract CarContarchiveEntryCollection getCarContarchiveEntryCollection(Context ctx, String oql)
    throws BOSException, RemoteException;
}
