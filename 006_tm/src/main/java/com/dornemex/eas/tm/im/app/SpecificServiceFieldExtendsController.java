package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsCollection;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsInfo;

import java.rmi.RemoteException;

/**
 * Contract for SpecificServiceFieldExtends objects built on ObjectBaseController rather than on a
 * bill base. Every method takes the Context first and declares RemoteException.
 */
public abstract interface SpecificServiceFieldExtendsController extends ObjectBaseController
{
  /**
   * The exists overloads select by primary key, by FilterInfo or by a String condition, and answer
   * only with a boolean.
   */
  public abstract boolean exists(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context paramContext, FilterInfo paramFilterInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract boolean exists(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  /**
   * One addnew returns the key it created; the other stores the record under a key the caller
   * supplies.
   */
  public abstract IObjectPK addnew(Context paramContext, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context paramContext, IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context paramContext, IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The SelectorItemCollection names which fields this call writes.
   */
  public abstract void updatePartial(Context paramContext, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  /**
   * updateBigObject does not declare EASBizException, unlike update.
   */
  public abstract void updateBigObject(Context paramContext, IObjectPK paramIObjectPK, SpecificServiceFieldExtendsInfo paramSpecificServiceFieldExtendsInfo)
    throws BOSException, RemoteException;

  public abstract void delete(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context paramContext)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] getPKList(Context paramContext, FilterInfo paramFilterInfo, SorterItemCollection paramSorterItemCollection)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The collection getters declare only BOSException and RemoteException.
   */
  public abstract SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context paramContext)
    throws BOSException, RemoteException;

  public abstract SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context paramContext, EntityViewInfo paramEntityViewInfo)
    throws BOSException, RemoteException;

  public abstract SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context paramContext, String paramString)
    throws BOSException, RemoteException;

  /**
   * Deleting by filter or by String condition returns the matched keys; deleting by a key array
   * returns nothing.
   */
  public abstract IObjectPK[] delete(Context paramContext, FilterInfo paramFilterInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract IObjectPK[] delete(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  public abstract void delete(Context paramContext, IObjectPK[] paramArrayOfIObjectPK)
    throws BOSException, EASBizException, RemoteException;
}
