/*
 * Declares the data-access interface for ServeCategoryInfo objects, extending ICoreBase. It
 * provides existence tests, single-object reads, two insert forms, full and partial updates,
 * several delete forms, key listing and ServeCategoryCollection queries. Lookups are offered by
 * IObjectPK, by FilterInfo or by OQL string. All methods may throw BOSException, and all except
 * the collection reads and updateBigObject may also throw EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IServeCategory extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ServeCategoryInfo getServeCategoryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * This overload adds a SelectorItemCollection, the same type that updatePartial uses.
     */
    public ServeCategoryInfo getServeCategoryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ServeCategoryInfo getServeCategoryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the inserted object, unlike the next overload, which receives the key as
     * a parameter.
     */
    public IObjectPK addnew(ServeCategoryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ServeCategoryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ServeCategoryInfo model) throws BOSException, EASBizException;
    /**
     * There is no key parameter, so the model itself must identify which object is changed.
     */
    public void updatePartial(ServeCategoryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, ServeCategoryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Combines a FilterInfo with a SorterItemCollection to list keys selectively and in order.
     */
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException;
    public ServeCategoryCollection getServeCategoryCollection() throws BOSException;
    public ServeCategoryCollection getServeCategoryCollection(EntityViewInfo view) throws BOSException;
    public ServeCategoryCollection getServeCategoryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes yield an IObjectPK array, while the key-array delete yields
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pks[]) throws BOSException, EASBizException;
}
