/*
 * Declares the remote service contract for credit-grade bills, building on the core bill
 * controller. Collections can be fetched for all bills, through an entity view, or by an OQL
 * string. A single bill can be fetched by key, by key with a field selector, or by OQL. The
 * single-bill lookups also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.CreditGradeCollection;
import com.dornemex.eas.tm.td.cloud.CreditGradeInfo;

import java.rmi.RemoteException;

public abstract interface CreditGradeController extends CoreBillBaseController
{
  public abstract CreditGradeCollection getCreditGradeCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract CreditGradeCollection getCreditGradeCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract CreditGradeCollection getCreditGradeCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract CreditGradeInfo getCreditGradeInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract CreditGradeInfo getCreditGradeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract CreditGradeInfo getCreditGradeInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;
}
