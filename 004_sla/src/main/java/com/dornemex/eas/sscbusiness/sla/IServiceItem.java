/*
 * Declares the operations a factory-made service object offers on service items: existence checks,
 * loading, adding, updating, deleting and listing primary keys. Callers get an implementation from
 * ServiceItemFactory and exchange ServiceItemInfo values, with ServiceItemCollection for results
 * that hold several rows. Most operations are overloaded to select records by primary key, by
 * FilterInfo or by a query string.
 */
package com.dornemex.eas.sscbusiness.sla;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IServiceItem extends IDataBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ServiceItemInfo getServiceItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ServiceItemInfo getServiceItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ServiceItemInfo getServiceItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first form returns the key of the new record; the second stores the record under a key
     * supplied by the caller.
     */
    public IObjectPK addnew(ServiceItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ServiceItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ServiceItemInfo model) throws BOSException, EASBizException;
    /**
     * Takes no key, so the model passed in must itself identify the record to change.
     */
    public void updatePartial(ServiceItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers cannot get EASBizException as a checked exception
     * from this call.
     */
    public void updateBigObject(IObjectPK pk, ServiceItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection queries declare only BOSException, unlike the single-record loaders above.
     */
    public ServiceItemCollection getServiceItemCollection() throws BOSException;
    public ServiceItemCollection getServiceItemCollection(EntityViewInfo view) throws BOSException;
    public ServiceItemCollection getServiceItemCollection(String oql) throws BOSException;
    /**
     * 按照过滤条件删除对象
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    /**
     * 按照SQL条件删除对象
     */
    public IObjectPK[] delete(String sql) throws BOSException, EASBizException;
    /**
     * 按照主键数组删除对象
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
