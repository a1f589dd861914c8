/*
 * Declares the remote-callable operations for org-to-draft-item records: the standard entity calls
 * (existence checks, loading by primary key or query string, add, update, delete, key listing and
 * collection queries) plus the business calls that link a draft item to an organization and tax
 * type and look those links up. Every method takes the caller's Context first and declares
 * RemoteException. The add methods write one link row for a (organization, draft item, tax type)
 * combination, and the lookup methods read those rows back by tax type with optional organization
 * filters.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemCollection;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.jdbc.rowset.IRowSet;

import java.rmi.RemoteException;
import java.util.Set;

public interface OrgToDraftItemController extends CoreBaseController
{
    /**
     * Three ways to test for a record: by primary key, by a FilterInfo built in code, or by a
     * query string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which fields are loaded; the string overload picks the record
     * by a query instead of by key.
     */
    public OrgToDraftItemInfo getOrgToDraftItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public OrgToDraftItemInfo getOrgToDraftItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public OrgToDraftItemInfo getOrgToDraftItemInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first form returns the key assigned to the new record; the second stores the model under
     * a key the caller already holds.
     */
    public IObjectPK addnew(Context ctx, OrgToDraftItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields named in the selector, and takes no separate key argument, unlike
     * update.
     */
    public void updatePartial(Context ctx, OrgToDraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, this declares only BOSException and RemoteException, not EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key listing without arguments, by query string, or by filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * None of the collection queries declare EASBizException; the EntityViewInfo form carries
     * filter, selector and sorter together.
     */
    public OrgToDraftItemCollection getOrgToDraftItemCollection(Context ctx) throws BOSException, RemoteException;
    public OrgToDraftItemCollection getOrgToDraftItemCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public OrgToDraftItemCollection getOrgToDraftItemCollection(Context ctx, String oql) throws BOSException, RemoteException;
    
    //base method
    public IObjectPK[] delete(Context ctx, FilterInfo param) throws BOSException, EASBizException, RemoteException;
    /**
     * The filter and query-string forms return the keys of the records they remove; the array form
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
    
    //业务方法
    public void addCUDraftItem(Context cts,String draftItemId,String controUnitId,String taxTypeId) throws BOSException, EASBizException, RemoteException;
    /**
     * In OrgToDraftItemControllerBean the company-level add stores the organization under
     * FCompanyOrgUnitID with FIsCompanyAdd 1, while the CU add above stores it under FOrgUnitID
     * with FIsCompanyAdd 0; in both, an existing identical link means nothing is written.
     */
    public void addOUDraftItem(Context cts,String draftItemId,String orgUnitId,String taxTypeId) throws BOSException, EASBizException, RemoteException;
    
    
    /**
     * 根据科目ID和申报表项ID查询对应的数据集ID
     * orgUnitID和FCompanyOrgUnitID两个参数不能同时为空
     * @param cts
     * @param draftItemId
     * @param orgUnitId
     * @param companyOrgUnitID
     * @return 带有数据集ID字段‘dataSourceID’的结果集
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
    public IRowSet getDataSourceByItem(Context cts,String draftItemId,String orgUnitId,String companyOrgUnitID) throws BOSException, EASBizException, RemoteException;
    
    /**
     * 根据组织和税种查找该组织及其税种下所有申报底稿ID
     * orgUnitID和FCompanyOrgUnitID两个参数不能同时为空
     * @param cts
     * @param orgUnitId
     * @param taxTypeId
     * @param companyOrgUnitID
     * @return 申报底稿ID的集合
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
    public Set getDraftItemIdsByParam(Context cts,String orgUnitId,String taxTypeId,String companyOrgUnitID) throws BOSException, EASBizException, RemoteException;
    
    /**
     * Set-based lookup where orgType decides the column: ControlUnit matches FOrgUnitID, Company
     * matches FCompanyOrgUnitID, and in the bean any other value adds no organization filter, so
     * every draft item for the tax type is returned.
     */
    public Set getDraftItemIdsByParam(Context cts,Set orgUnitId,String taxTypeId, OrgType orgType) throws BOSException, EASBizException, RemoteException;
}
