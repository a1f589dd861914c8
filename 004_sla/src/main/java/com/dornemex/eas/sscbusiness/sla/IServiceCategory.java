/*
 * Declares the operations a factory-made service object offers on service categories: existence
 * checks, loading one or many records, adding, updating, deleting and listing primary keys.
 * Callers get an implementation from ServiceCategoryFactory and pass ServiceCategoryInfo values in
 * and out, with ServiceCategoryCollection for results that hold several rows. Most operations come
 * in overloads that select records by primary key, by FilterInfo or by a query string. It also
 * adds a lookup of the child nodes under a parent, for walking the tree built from each category's
 * parent reference.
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

import java.util.List;

public interface IServiceCategory extends IDataBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ServiceCategoryInfo getServiceCategoryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ServiceCategoryInfo getServiceCategoryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ServiceCategoryInfo getServiceCategoryInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first form returns the key of the new record; the second takes a key chosen by the
     * caller.
     */
    public IObjectPK addnew(ServiceCategoryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ServiceCategoryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ServiceCategoryInfo model) throws BOSException, EASBizException;
    /**
     * No key parameter is taken, so the record to change has to be identified by the model itself.
     */
    public void updatePartial(ServiceCategoryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared here, so EASBizException cannot be thrown as a checked
     * exception from this call.
     */
    public void updateBigObject(IObjectPK pk, ServiceCategoryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * These collection queries declare only BOSException, unlike the single-record loaders.
     */
    public ServiceCategoryCollection getServiceCategoryCollection() throws BOSException;
    public ServiceCategoryCollection getServiceCategoryCollection(EntityViewInfo view) throws BOSException;
    public ServiceCategoryCollection getServiceCategoryCollection(String oql) throws BOSException;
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
    /**
     * 远程调用，按照父节点pk获取子节点
     * @param isTopNode 是否已父节点为顶级节点之类获取所有子节点
     */
    public List getSonNodesByParent(String pk,boolean isTopNode) throws BOSException, EASBizException;
}
