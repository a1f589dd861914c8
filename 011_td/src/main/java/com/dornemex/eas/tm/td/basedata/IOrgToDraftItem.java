/*
 * Contract for OrgToDraftItem records that pairs the usual persistence methods with draft-item
 * operations scoped by organisation and tax type. Persistence covers existence checks, reads,
 * inserts, full and partial updates, key listing, collection reads and deletes, each addressed by
 * primary key, FilterInfo or oql. The add methods attach a draft item id to a control unit or an
 * org unit for one tax type. The query methods go the other direction, returning draft-item ids
 * for given orgs or a raw IRowSet for one item.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.jdbc.rowset.IRowSet;
import java.util.Set;

public interface IOrgToDraftItem extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public OrgToDraftItemInfo getOrgToDraftItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    public OrgToDraftItemInfo getOrgToDraftItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public OrgToDraftItemInfo getOrgToDraftItemInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(OrgToDraftItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, OrgToDraftItemInfo model) throws BOSException, EASBizException;
    public void updatePartial(OrgToDraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, OrgToDraftItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public OrgToDraftItemCollection getOrgToDraftItemCollection() throws BOSException;
    public OrgToDraftItemCollection getOrgToDraftItemCollection(EntityViewInfo view) throws BOSException;
    public OrgToDraftItemCollection getOrgToDraftItemCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo param) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * This method takes a control-unit id, while addOUDraftItem takes an org-unit id, and both
     * also need the draft item id and the tax type id.
     */
    public void addCUDraftItem(String draftItemId, String controUnitId, String taxTypeId) throws BOSException, EASBizException;
    public void addOUDraftItem(String draftItemId, String orgUnitId, String taxTypeId) throws BOSException, EASBizException;
    /**
     * Returns an IRowSet rather than Info objects, so callers read columns directly. The
     * companyOrgUnitID is passed alongside orgUnitId.
     */
    public IRowSet getDataSourceByItem(String draftItemId, String orgUnitId, String companyOrgUnitID) throws BOSException, EASBizException;
    /**
     * The single-org form takes one orgUnitId plus a company id, and its result is a raw Set whose
     * element type the signature does not fix.
     */
    public Set getDraftItemIdsByParam(String orgUnitId, String taxTypeId, String companyOrgUnitID) throws BOSException, EASBizException;
    /**
     * The multi-org form takes a Set of org ids and an OrgType in place of a company id, so the
     * implementation learns what kind of unit the ids name.
     */
    public Set getDraftItemIdsByParam(Set orgUnitId, String taxTypeId, OrgType orgType) throws BOSException, EASBizException;
}
