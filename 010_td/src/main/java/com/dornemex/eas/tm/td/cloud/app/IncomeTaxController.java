/*
 * Declares the remote-callable operations for income-tax bill records on top of the inherited
 * core-bill controller. Each operation takes the caller's Context and is typed to IncomeTaxInfo,
 * IncomeTaxCollection and IObjectPK. Records are picked in three ways throughout: by primary key,
 * by FilterInfo, or by an OQL string. Write methods pair a key with a model. Every method declares
 * RemoteException, so callers must handle transport failure as well as BOSException and, for most
 * methods, EASBizException.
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
import com.dornemex.eas.tm.td.cloud.IncomeTaxCollection;
import com.dornemex.eas.tm.td.cloud.IncomeTaxInfo;

import java.rmi.RemoteException;

public interface IncomeTaxController extends CoreBillBaseController
{
    /**
     * Three existence checks that differ only in how the record is picked; each answers with a
     * boolean and does not return the record.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxInfo getIncomeTaxInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxInfo getIncomeTaxInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public IncomeTaxInfo getIncomeTaxInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the key of the stored record; the second takes the key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, IncomeTaxInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key, so the record to change has to be identified by the model
     * itself.
     */
    public void updatePartial(Context ctx, IncomeTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the only write here that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IncomeTaxInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql)throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortedColumns)throws BOSException, EASBizException, RemoteException;
    public IncomeTaxCollection getIncomeTaxCollection(Context ctx) throws BOSException, RemoteException;
    public IncomeTaxCollection getIncomeTaxCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public IncomeTaxCollection getIncomeTaxCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an array of keys, while the array form takes the keys and
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
