/*
 * Declares the full persistence contract for property tax bills on top of the bill base
 * controller: existence checks, single and collection reads, inserts, full and partial updates,
 * and deletes. Many operations come in several lookup forms, by primary key, by FilterInfo or by
 * OQL string, so a caller can pick the form that matches what it already knows. Each method takes
 * the caller's Context and declares RemoteException, so it can be invoked remotely as well as
 * locally.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.PropertyTaxCollection;
import com.dornemex.eas.tm.td.cloud.PropertyTaxInfo;

import java.rmi.RemoteException;

public interface PropertyTaxController extends CoreBillBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The filter form is the kind of check that PropertyTaxControllerBean runs on submit to find
     * another bill for the same company and archive type.
     */
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public PropertyTaxInfo getPropertyTaxInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public PropertyTaxInfo getPropertyTaxInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public PropertyTaxInfo getPropertyTaxInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Inserts a bill and returns its new key; the overload below stores the bill under a key that
     * the caller supplies and returns nothing.
     */
    public IObjectPK addnew(Context ctx, PropertyTaxInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, PropertyTaxInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Partial update in which the selector names the properties of the model that are written.
     */
    public void updatePartial(Context ctx, PropertyTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other writes, this update does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PropertyTaxInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists let a caller fetch identifiers alone, either unfiltered, by OQL, or filtered and
     * sorted.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public PropertyTaxCollection getPropertyTaxCollection(Context ctx) throws BOSException, RemoteException;
    public PropertyTaxCollection getPropertyTaxCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public PropertyTaxCollection getPropertyTaxCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys, while the array overload takes keys in
     * and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
