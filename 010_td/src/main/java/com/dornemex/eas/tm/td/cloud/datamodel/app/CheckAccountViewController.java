/*
 * Declares the remote controller contract for records that link a company (FCompanyID) to a check
 * account (FCheckAcctID). It covers generic entity operations, addressed by primary key,
 * FilterInfo or OQL string: existence tests, single-record and collection reads, add, full,
 * partial and large-object update, and delete. It also adds two operations of its own,
 * getCheckIDList and assign. Every method takes the server Context first and declares BOSException
 * and RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewInfo;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

public abstract interface CheckAccountViewController extends CoreBaseController
{
  /**
   * The three exists overloads differ only in how the record is addressed: by primary key, by
   * FilterInfo, or by an OQL string.
   */
  public abstract boolean exists(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract CheckAccountViewInfo getCheckAccountViewInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK addnew(Context ctx, CheckAccountViewInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context ctx, IObjectPK pk, CheckAccountViewInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context ctx, IObjectPK pk, CheckAccountViewInfo model)
    throws BOSException, EASBizException, RemoteException;

  public abstract void updatePartial(Context ctx, CheckAccountViewInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike update and updatePartial, this method does not declare EASBizException.
   */
  public abstract void updateBigObject(Context ctx, IObjectPK pk, CheckAccountViewInfo model)
    throws BOSException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The getPKList overloads return primary keys only; the third overload also takes a
   * SorterItemCollection to order them.
   */
  public abstract IObjectPK[] getPKList(Context ctx)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException, RemoteException;

  /**
   * None of the three collection queries declares EASBizException.
   */
  public abstract CheckAccountViewCollection getCheckAccountViewCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract CheckAccountViewCollection getCheckAccountViewCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract CheckAccountViewCollection getCheckAccountViewCollection(Context ctx, String oql)
    throws BOSException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, FilterInfo filter)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context ctx, IObjectPK[] arrayPK)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The bean's _getCheckIDList returns the check account IDs linked to every company in the set,
   * not to any one of them.
   */
  public abstract List getCheckIDList(Context ctx, Set companyIds)
    throws BOSException, EASBizException, RemoteException;

  /**
   * When isAssign is true, the bean's _assign adds a link for each company and check pair that has
   * no link yet. When it is false, it deletes the links between the two groups.
   */
  public abstract List assign(Context ctx, IObjectCollection couCols, IObjectCollection checkCols, boolean isAssign)
    throws BOSException, EASBizException, RemoteException;
}
