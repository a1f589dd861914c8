/*
 * Declares the remote service contract for customer mailing entry records, a bill entry type since
 * the interface extends CoreBillEntryBaseController. Every method takes the caller's Context first
 * and declares RemoteException next to BOSException and EASBizException, so a caller must handle a
 * failed remote call as well as a business error. Most operations are overloaded to pick their
 * target by primary key, by FilterInfo or by an OQL string.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.*;


public interface CustomerMailingEntryController extends CoreBillEntryBaseController
{
    /**
     * The three exists overloads differ only in how the target is named: by key, by filter or by
     * OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a SelectorItemCollection naming the properties wanted, which the plain key lookup
     * above does not.
     */
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CustomerMailingEntryInfo getCustomerMailingEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * This addnew returns the key of what it stored, while the overload below stores under a key
     * the caller already holds and returns nothing.
     */
    public IObjectPK addnew(Context ctx, CustomerMailingEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * There is no key parameter here, so the model itself has to identify the entry; the selector
     * names the fields involved.
     */
    public void updatePartial(Context ctx, CustomerMailingEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the only write in this contract whose throws clause leaves out
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CustomerMailingEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException, not EASBizException,
     * so callers catch less here than around the single-record getters.
     */
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(Context ctx) throws BOSException, RemoteException;
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CustomerMailingEntryCollection getCustomerMailingEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deleting by filter or OQL returns an array of keys, while deleting an explicit key array at
     * the end returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
