/*
 * Client-side implementation of IUsedCarInvoiceReq that does no business work itself: each method
 * after getType fetches the UsedCarInvoiceReqController through getController, passes the object's
 * own Context first and then the caller's arguments unchanged, and returns whatever the controller
 * returns. A RemoteException from the controller is rethrown wrapped in EJBRemoteException, so
 * none escapes to callers. The operations cover existence checks, single and collection reads,
 * creation, full, partial and large-object updates, several delete forms, audit and unaudit, and
 * pre-checks before copy, entry adjustment and edit.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.app.UsedCarInvoiceReqController;
import com.dornemex.eas.tm.im.common.VehicleInvoiceReqBase;

import java.rmi.RemoteException;

public class UsedCarInvoiceReq extends VehicleInvoiceReqBase
  implements IUsedCarInvoiceReq
{
  /**
   * Both constructors register this object as the IUsedCarInvoiceReq implementation; this one
   * keeps whatever Context the base's no-argument constructor sets up.
   */
  public UsedCarInvoiceReq()
  {
    registerInterface(IUsedCarInvoiceReq.class, this);
  }

  public UsedCarInvoiceReq(Context ctx)
  {
    // Hands ctx to the base before registering, the only difference from the no-argument
    // constructor.
    super(ctx);
    registerInterface(IUsedCarInvoiceReq.class, this);
  }

  /**
   * Returns a new BOSObjectType on each call, built from a fixed identifier string.
   */
  public BOSObjectType getType()
  {
    return new BOSObjectType("0CADF79B");
  }

  /**
   * Casts the base's business controller, so the controller bound to this type must be a
   * UsedCarInvoiceReqController or a ClassCastException follows; a BOSException from
   * getBizController passes straight through, since the catch blocks below handle only
   * RemoteException.
   */
  private UsedCarInvoiceReqController getController()
    throws BOSException
  {
    return (UsedCarInvoiceReqController)getBizController();
  }

  /**
   * Existence check by primary key; the two overloads below ask the same by FilterInfo and by an
   * OQL string.
   */
  public boolean exists(IObjectPK pk)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().exists(getContext(), pk);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public boolean exists(FilterInfo filter)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().exists(getContext(), filter);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public boolean exists(String oql)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().exists(getContext(), oql);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Three read forms: by key, by key with a SelectorItemCollection, and by an OQL string.
   */
  public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(IObjectPK pk)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().getUsedCarInvoiceReqInfo(getContext(), pk);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().getUsedCarInvoiceReqInfo(getContext(), pk, selector);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(String oql)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().getUsedCarInvoiceReqInfo(getContext(), oql);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Returns the primary key the controller gives the new record; the overload below supplies the
   * key itself and returns nothing.
   */
  public IObjectPK addnew(UsedCarInvoiceReqInfo model)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().addnew(getContext(), model);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public void addnew(IObjectPK pk, UsedCarInvoiceReqInfo model)
    throws BOSException, EASBizException
  {
    try
    {
      getController().addnew(getContext(), pk, model);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * update passes an explicit key and the whole model, while updatePartial passes no key, only the
   * model and a selector.
   */
  public void update(IObjectPK pk, UsedCarInvoiceReqInfo model)
    throws BOSException, EASBizException
  {
    try
    {
      getController().update(getContext(), pk, model);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public void updatePartial(UsedCarInvoiceReqInfo model, SelectorItemCollection selector)
    throws BOSException, EASBizException
  {
    try
    {
      getController().updatePartial(getContext(), model, selector);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Declares only BOSException, so the controller's updateBigObject can raise no checked
   * EASBizException to this caller.
   */
  public void updateBigObject(IObjectPK pk, UsedCarInvoiceReqInfo model)
    throws BOSException
  {
    try
    {
      getController().updateBigObject(getContext(), pk, model);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Four delete forms follow: by one key, by FilterInfo, by OQL and by a key array; the filter and
   * OQL forms hand back the controller's key array.
   */
  public void delete(IObjectPK pk)
    throws BOSException, EASBizException
  {
    try
    {
      getController().delete(getContext(), pk);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Key listing comes in three forms: all keys, keys matching an OQL string, or keys matching a
   * filter with a SorterItemCollection.
   */
  public IObjectPK[] getPKList()
    throws BOSException, EASBizException
  {
    try
    {
      return getController().getPKList(getContext());
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public IObjectPK[] getPKList(String oql)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().getPKList(getContext(), oql);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().getPKList(getContext(), filter, sorter);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Collection reads declare only BOSException, unlike the single-record reads, so no
   * EASBizException can reach callers here.
   */
  public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection()
    throws BOSException
  {
    try
    {
      return getController().getUsedCarInvoiceReqCollection(getContext());
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(EntityViewInfo view)
    throws BOSException
  {
    try
    {
      return getController().getUsedCarInvoiceReqCollection(getContext(), view);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(String oql)
    throws BOSException
  {
    try
    {
      return getController().getUsedCarInvoiceReqCollection(getContext(), oql);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public IObjectPK[] delete(FilterInfo filter)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().delete(getContext(), filter);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public IObjectPK[] delete(String oql)
    throws BOSException, EASBizException
  {
    try
    {
      return getController().delete(getContext(), oql);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public void delete(IObjectPK[] arrayPK)
    throws BOSException, EASBizException
  {
    try
    {
      getController().delete(getContext(), arrayPK);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * audit and unAudit take the key plus a CoreBaseInfo model rather than the typed info class, and
   * pass both on unchanged.
   */
  public void audit(IObjectPK pk, CoreBaseInfo model)
    throws BOSException, EASBizException
  {
    try
    {
      getController().audit(getContext(), pk, model);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public void unAudit(IObjectPK pk, CoreBaseInfo model)
    throws BOSException, EASBizException
  {
    try
    {
      getController().unAudit(getContext(), pk, model);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Pre-checks here are keyed by a bill ID string rather than an IObjectPK; a failing check
   * surfaces as EASBizException or BOSException.
   */
  public void checkBeforeCopy(String billId)
    throws BOSException, EASBizException
  {
    try
    {
      getController().checkBeforeCopy(getContext(), billId);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Takes the same key and CoreBaseInfo pair as audit; checkBeforeAdjustEntries below takes only
   * the bill ID string.
   */
  public void adjustEntries(IObjectPK pk, CoreBaseInfo model)
    throws BOSException, EASBizException
  {
    try
    {
      getController().adjustEntries(getContext(), pk, model);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  public void checkBeforeAdjustEntries(String billID)
    throws BOSException, EASBizException
  {
    try
    {
      getController().checkBeforeAdjustEntries(getContext(), billID);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }

  /**
   * Pre-check keyed by an invoice ID string, passed through unchanged.
   */
  public void checkBeforeEdit(String invoiceId)
    throws BOSException, EASBizException
  {
    try
    {
      getController().checkBeforeEdit(getContext(), invoiceId);
    }
    catch (RemoteException err)
    {
      throw new EJBRemoteException(err);
    }
  }
}
