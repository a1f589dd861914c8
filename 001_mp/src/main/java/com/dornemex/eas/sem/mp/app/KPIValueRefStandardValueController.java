/*
 * Declares read operations for KPIValueRefStandardValue records. A single record is fetched by
 * primary key, by key with a selector limiting the loaded fields, or by an OQL string; collections
 * are fetched unfiltered, through an entity view, or through an OQL string. Every call takes the
 * context first.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueCollection;
import com.dornemex.eas.sem.mp.KPIValueRefStandardValueInfo;

import java.rmi.RemoteException;

public abstract interface KPIValueRefStandardValueController extends CoreBaseController
{
  public abstract KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIValueRefStandardValueInfo getKPIValueRefStandardValueInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The context-only overload takes no filter, view or query text; collection calls do not declare
   * EASBizException, unlike the single-record lookups.
   */
  public abstract KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract KPIValueRefStandardValueCollection getKPIValueRefStandardValueCollection(Context ctx, String oql)
    throws BOSException, RemoteException;
}
