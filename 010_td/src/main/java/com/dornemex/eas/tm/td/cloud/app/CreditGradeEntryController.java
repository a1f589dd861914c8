/*
 * Declares the remote service contract for credit-grade entry rows, building on the core
 * bill-entry controller. A single entry can be fetched by primary key, by key with a selector
 * limiting the loaded fields, or by an OQL string. Collections can be fetched for all entries,
 * through an entity view, or by OQL. Only the single-entry lookups also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.CreditGradeEntryCollection;
import com.dornemex.eas.tm.td.cloud.CreditGradeEntryInfo;

import java.rmi.RemoteException;

public abstract interface CreditGradeEntryController extends CoreBillEntryBaseController
{
  public abstract CreditGradeEntryInfo getCreditGradeEntryInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract CreditGradeEntryInfo getCreditGradeEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract CreditGradeEntryInfo getCreditGradeEntryInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract CreditGradeEntryCollection getCreditGradeEntryCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract CreditGradeEntryCollection getCreditGradeEntryCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract CreditGradeEntryCollection getCreditGradeEntryCollection(Context ctx, String oql)
    throws BOSException, RemoteException;
}
