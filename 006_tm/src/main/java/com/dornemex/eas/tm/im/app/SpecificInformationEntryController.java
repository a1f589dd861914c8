package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;

import java.rmi.RemoteException;

/**
 * Server-side contract for SpecificInformation entry lines built on CoreBillEntryBaseController.
 * Every method takes the Context first and declares RemoteException.
 */
public abstract interface SpecificInformationEntryController extends CoreBillEntryBaseController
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

  public abstract SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context paramContext, IObjectPK paramIObjectPK)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context paramContext, IObjectPK paramIObjectPK, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  public abstract SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context paramContext, String paramString)
    throws BOSException, EASBizException, RemoteException;

  /**
   * One addnew returns the key it created; the other stores the entry under a key the caller
   * supplies.
   */
  public abstract IObjectPK addnew(Context paramContext, SpecificInformationEntryInfo paramSpecificInformationEntryInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract void addnew(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo)
    throws BOSException, EASBizException, RemoteException;

  public abstract void update(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The SelectorItemCollection names which entry fields this call writes.
   */
  public abstract void updatePartial(Context paramContext, SpecificInformationEntryInfo paramSpecificInformationEntryInfo, SelectorItemCollection paramSelectorItemCollection)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Unlike update, updateBigObject does not declare EASBizException.
   */
  public abstract void updateBigObject(Context paramContext, IObjectPK paramIObjectPK, SpecificInformationEntryInfo paramSpecificInformationEntryInfo)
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
  public abstract SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context paramContext)
    throws BOSException, RemoteException;

  public abstract SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context paramContext, EntityViewInfo paramEntityViewInfo)
    throws BOSException, RemoteException;

  public abstract SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context paramContext, String paramString)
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
