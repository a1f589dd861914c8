/*
 * Declares the server-side persistence contract for product relation records. It covers existence
 * checks by key, filter or query string, reads, inserts, full, partial and large-object updates,
 * deletes, and key or collection listings. Every method takes the caller's Context first and
 * reports failure through BOSException or RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.tm.im.ProductRelationCollection;
import com.dornemex.eas.tm.im.ProductRelationInfo;

import java.rmi.RemoteException;

public interface ProductRelationController extends BizController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    /**
     * A FilterInfo holds field conditions such as an id equality or an INCLUDE list, built the
     * same way as in the product-company bean.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, RemoteException;
    public ProductRelationInfo getValue(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    /**
     * The selector names the fields to load, as SelectorItemInfo entries do in the product-company
     * bean.
     */
    public ProductRelationInfo getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, RemoteException;
    public ProductRelationInfo getValue(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * This form returns the key of the new record; the next one stores the record under a key the
     * caller supplies.
     */
    public IObjectPK addnew(Context ctx, ProductRelationInfo model) throws BOSException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ProductRelationInfo model) throws BOSException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ProductRelationInfo model) throws BOSException, RemoteException;
    public void updatePartial(Context ctx, ProductRelationInfo model, SelectorItemCollection selector) throws BOSException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ProductRelationInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, RemoteException;
    public ProductRelationCollection getCollection(Context ctx) throws BOSException, RemoteException;
    public ProductRelationCollection getCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ProductRelationCollection getCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Returns the keys of the records it removed, so callers can count them.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, RemoteException;
}
