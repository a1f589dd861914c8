/*
 * Declares the persistence operations for dimension member settings, the entries held in a
 * dimension's members collection. Like the dimension interface it extends ICoreBase. It offers
 * existence checks, loads, inserts, full and partial updates, key lists, collection reads and
 * deletes, most overloaded by primary key, FilterInfo or OQL string. Single results come back as
 * TaxDimSettingsMemberInfo and multi-row results as TaxDimSettingsMemberCollection.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface ITaxDimSettingsMember extends ICoreBase
{
    /**
     * The existence check accepts a key, a filter or an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector restricts which member properties are loaded.
     */
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxDimSettingsMemberInfo getTaxDimSettingsMemberInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns the new key; the overload that takes a key writes under that key instead.
     */
    public IObjectPK addnew(TaxDimSettingsMemberInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxDimSettingsMemberInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxDimSettingsMemberInfo model) throws BOSException, EASBizException;
    /**
     * Only the properties in the selector are written, and no key is passed.
     */
    public void updatePartial(TaxDimSettingsMemberInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares BOSException alone.
     */
    public void updateBigObject(IObjectPK pk, TaxDimSettingsMemberInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter orders the keys that pass the filter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * Reads whole collections and declares only BOSException.
     */
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection() throws BOSException;
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(EntityViewInfo view) throws BOSException;
    public TaxDimSettingsMemberCollection getTaxDimSettingsMemberCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes give back an array of keys; the array delete gives back nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
