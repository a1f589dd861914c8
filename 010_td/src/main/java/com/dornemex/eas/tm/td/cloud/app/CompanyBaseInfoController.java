/*
 * Declares the remote service contract for company base-info bills, building on the core bill
 * controller. Collections can be fetched for all bills, through an entity view, or by an OQL
 * string. A single bill can be fetched by primary key, by key with a field selector, or by OQL.
 * Only the single-bill lookups also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoCollection;
import com.dornemex.eas.tm.td.cloud.CompanyBaseInfoInfo;

import java.rmi.RemoteException;

public abstract interface CompanyBaseInfoController extends CoreBillBaseController
{
  public abstract CompanyBaseInfoCollection getCompanyBaseInfoCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract CompanyBaseInfoCollection getCompanyBaseInfoCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract CompanyBaseInfoCollection getCompanyBaseInfoCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract CompanyBaseInfoInfo getCompanyBaseInfoInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract CompanyBaseInfoInfo getCompanyBaseInfoInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract CompanyBaseInfoInfo getCompanyBaseInfoInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;
}
