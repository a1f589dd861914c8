/*
 * Declares the remote operations for the tax separation invoice relation entity: existence checks,
 * reads, inserts, updates, deletes, key listing and collection queries. Unlike the entry
 * controllers, none of these methods declare EASBizException, so only BOSException and
 * RemoteException can reach callers. Every method takes the caller's Context first, and the
 * overloads accept a key, a filter, a view or an oql string.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.bos.framework.ejb.BizController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;


public interface TaxSepInvoiceRelationController extends BizController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The reads are named getValue and getCollection, and each returns the relation type directly,
     * so callers need no cast.
     */
    public TaxSepInvoiceRelationInfo getValue(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public TaxSepInvoiceRelationInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, RemoteException;
    public TaxSepInvoiceRelationInfo getValue(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The single-argument addnew hands back the new key; the two-argument form stores the record
     * under a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, TaxSepInvoiceRelationInfo model) throws BOSException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException, RemoteException;
    /**
     * updatePartial carries no separate key, so the model itself must identify the row; the
     * selector names the properties to write.
     */
    public void updatePartial(Context ctx, TaxSepInvoiceRelationInfo model, SelectorItemCollection selector) throws BOSException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, TaxSepInvoiceRelationInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Key listing can be narrowed by the filter and ordered by the SorterItemCollection argument.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, RemoteException;
    public TaxSepInvoiceRelationCollection getCollection(Context ctx) throws BOSException, RemoteException;
    public TaxSepInvoiceRelationCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TaxSepInvoiceRelationCollection getCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Bulk deletes by filter or oql return an IObjectPK array; deleting an explicit key array
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, RemoteException;
}
