/*
 * Sets the operations on check index records, extending ICheckBase with typed lookups, inserts,
 * updates, deletes and collection reads for CheckIndexInfo. Records can be selected by primary
 * key, FilterInfo or OQL string, and the signatures fix which checked exceptions each operation
 * may throw.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public interface ICheckIndex extends ICheckBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public CheckIndexInfo getCheckIndexInfo(IObjectPK pk) throws BOSException, EASBizException;
    public CheckIndexInfo getCheckIndexInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public CheckIndexInfo getCheckIndexInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(CheckIndexInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, CheckIndexInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, CheckIndexInfo model) throws BOSException, EASBizException;
    public void updatePartial(CheckIndexInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update and updatePartial, this declares only BOSException, not EASBizException.
     */
    public void updateBigObject(IObjectPK pk, CheckIndexInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The three collection getters throw only BOSException. They return all records, those of an
     * EntityViewInfo view, or those an OQL string selects.
     */
    public CheckIndexCollection getCheckIndexCollection() throws BOSException;
    public CheckIndexCollection getCheckIndexCollection(EntityViewInfo view) throws BOSException;
    public CheckIndexCollection getCheckIndexCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or OQL returns an IObjectPK array. Deleting by a key array returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
