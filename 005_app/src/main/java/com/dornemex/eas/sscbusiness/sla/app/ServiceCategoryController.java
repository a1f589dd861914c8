/*
 * Declares the server-side operations on service categories: existence checks, reads of one record
 * or many, adds, full and partial updates, deletes and a lookup of child nodes. Every operation
 * takes the caller's Context as its first argument. Every operation also declares RemoteException,
 * so a caller must handle remote failure as well as BOSException. Records are picked by primary
 * key, by a FilterInfo or by OQL text, and these three forms recur across exists, getPKList and
 * delete.
 */
package com.dornemex.eas.sscbusiness.sla.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sscbusiness.sla.ServiceCategoryCollection;
import com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo;

import java.rmi.RemoteException;
import java.util.List;

public interface ServiceCategoryController extends DataBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes OQL text, so any value built into it needs its single quotes doubled, as the bean's
     * escapeQuote does before building its own queries.
     */
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ServiceCategoryInfo getServiceCategoryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ServiceCategoryInfo getServiceCategoryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ServiceCategoryInfo getServiceCategoryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, ServiceCategoryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ServiceCategoryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ServiceCategoryInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, ServiceCategoryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * updateBigObject is the only write here that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ServiceCategoryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * Like updateBigObject, these collection reads declare only BOSException and RemoteException.
     */
    public ServiceCategoryCollection getServiceCategoryCollection(Context ctx) throws BOSException, RemoteException;
    public ServiceCategoryCollection getServiceCategoryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ServiceCategoryCollection getServiceCategoryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the key-array form returns
     * nothing.
     */
    public IObjectPK[] delete(Context ctx,FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx,String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx,IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
    /**
     * isContainParent chooses whether parentNodeId itself is kept in the result. The List is raw,
     * so callers must cast each element.
     */
    public List getSonNodesByParent(Context ctx, String parentNodeId, boolean isContainParent) throws BOSException, EASBizException, RemoteException;
}
