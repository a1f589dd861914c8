/*
 * Contract for account configuration entry rows, extending ICoreBillEntryBase. For
 * AccountConfigEntryInfo it offers lookup by key, filter or OQL, insert, full or partial update,
 * deletes, and key or collection listing, plus one extra operation on fields mappings.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * Every method declares BOSException; updateBigObject, the three collection loaders and
 * addIntoFieldsMappingWhenCopy leave out EASBizException.
 */
public interface IAccountConfigEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * One entry can be fetched three ways: by key, by key with a selector limiting the fields, or
     * by OQL string.
     */
    public AccountConfigEntryInfo getAccountConfigEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public AccountConfigEntryInfo getAccountConfigEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public AccountConfigEntryInfo getAccountConfigEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(AccountConfigEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, AccountConfigEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, AccountConfigEntryInfo model) throws BOSException, EASBizException;
    /**
     * Writes only the fields named by selector, taking the key from model.
     */
    public void updatePartial(AccountConfigEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, AccountConfigEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public AccountConfigEntryCollection getAccountConfigEntryCollection() throws BOSException;
    public AccountConfigEntryCollection getAccountConfigEntryCollection(EntityViewInfo view) throws BOSException;
    public AccountConfigEntryCollection getAccountConfigEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return the removed keys; the array form returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Works on an org, data source and company id triple, returns nothing and declares only
     * BOSException, so callers get no result to check.
     */
    public void addIntoFieldsMappingWhenCopy(String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException;
}
