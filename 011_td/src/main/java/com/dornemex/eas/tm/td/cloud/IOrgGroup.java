/*
 * Declares the record operations for OrgGroupInfo on top of IDataBase: existence checks,
 * single-record reads, inserts, full and partial updates, deletes, primary-key listing and
 * collection queries. Most operations come in overloads keyed by an IObjectPK, a FilterInfo or a
 * String, so callers choose the form that matches what they already hold. Every method except
 * updateBigObject and the three collection getters declares EASBizException as well as
 * BOSException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IOrgGroup extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public OrgGroupInfo getOrgGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    public OrgGroupInfo getOrgGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public OrgGroupInfo getOrgGroupInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the added record; the overload below instead receives the key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(OrgGroupInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, OrgGroupInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, OrgGroupInfo model) throws BOSException, EASBizException;
    public void updatePartial(OrgGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, OrgGroupInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException;
    public OrgGroupCollection getOrgGroupCollection() throws BOSException;
    public OrgGroupCollection getOrgGroupCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException;
    public OrgGroupCollection getOrgGroupCollection(String oql) throws BOSException;
    /**
     * Deleting by FilterInfo or String hands back an IObjectPK array, whereas deleting by an
     * explicit key array returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
