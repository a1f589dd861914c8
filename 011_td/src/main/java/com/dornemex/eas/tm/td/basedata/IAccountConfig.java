/*
 * Contract for account configuration records held in a tree, since it extends ITreeBase. It offers
 * the usual lookup, insert, update, delete and key-listing calls on AccountConfigInfo, then
 * operations keyed by org, data source and company ids. Every method declares BOSException; all
 * but updateBigObject and the three collection loaders also declare EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

import java.util.ArrayList;
import java.util.Map;

public interface IAccountConfig extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public AccountConfigInfo getAccountConfigInfo(IObjectPK pk) throws BOSException, EASBizException;
    public AccountConfigInfo getAccountConfigInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public AccountConfigInfo getAccountConfigInfo(String oql) throws BOSException, EASBizException;
    /**
     * addnew(model) returns the new key, while addnew(pk, model) takes the key from the caller.
     */
    public IObjectPK addnew(AccountConfigInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, AccountConfigInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, AccountConfigInfo model) throws BOSException, EASBizException;
    public void updatePartial(AccountConfigInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, AccountConfigInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public AccountConfigCollection getAccountConfigCollection() throws BOSException;
    public AccountConfigCollection getAccountConfigCollection(EntityViewInfo view) throws BOSException;
    public AccountConfigCollection getAccountConfigCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return the removed keys; the array form returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * deleteOtherData works on an org, data source and company id triple and reports a boolean
     * result.
     */
    public boolean deleteOtherData(String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException;
    /**
     * Takes a plain string id rather than an IObjectPK.
     */
    public boolean isUsing(String id) throws BOSException, EASBizException;
    /**
     * active and inActive both take an org id along with the record id, so the org is part of each
     * call.
     */
    public void active(String orgId, String id) throws BOSException, EASBizException;
    public void inActive(String orgId, String id) throws BOSException, EASBizException;
    /**
     * There are two remove forms: one takes a raw Map of parameters and returns an ArrayList, the
     * other takes an org id and record id and returns nothing. Neither is the key-based delete
     * above.
     */
    public ArrayList remove(Map params) throws BOSException, EASBizException;
    public void remove(String orgId, String id) throws BOSException, EASBizException;
    /**
     * Takes both a source and a target org id, plus data source and company ids, so the copy runs
     * from one org to another.
     */
    public void copyDataSourceAndTakeDataCondition(String sourceOrgId, String targetOrgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException;
}
