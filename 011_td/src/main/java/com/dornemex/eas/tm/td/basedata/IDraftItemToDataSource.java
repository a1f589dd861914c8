/*
 * Declares the operations callers can run on DraftItemToDataSourceInfo records identified by
 * IObjectPK, and extends IDataBase. Besides the standard checks, reads, inserts, updates and
 * deletes, it adds string- and set-keyed queries that return raw Set or Map values. It also has
 * two import methods that take the same four arguments: importDraftItem returns an IRowSet, and
 * importDraftItemNew returns a Map. Every added method declares both BOSException and
 * EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.Map;
import java.util.Set;

public abstract interface IDraftItemToDataSource extends IDataBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Takes a SelectorItemCollection with the key, so the caller can pass a selector along with
     * it.
     */
    public abstract DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract DraftItemToDataSourceInfo getDraftItemToDataSourceInfo(String oql) throws BOSException, EASBizException;

    /**
     * Returns the new record's key; the overload below takes a caller-supplied key.
     */
    public abstract IObjectPK addnew(DraftItemToDataSourceInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, DraftItemToDataSourceInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, DraftItemToDataSourceInfo model) throws BOSException, EASBizException;

    public abstract void updatePartial(DraftItemToDataSourceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    /**
     * Declares only BOSException, like the three collection getters.
     */
    public abstract void updateBigObject(IObjectPK pk, DraftItemToDataSourceInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    public abstract DraftItemToDataSourceCollection getDraftItemToDataSourceCollection() throws BOSException;

    public abstract DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(EntityViewInfo view) throws BOSException;

    public abstract DraftItemToDataSourceCollection getDraftItemToDataSourceCollection(String oql) throws BOSException;

    /**
     * Filter and oql deletes return IObjectPK[]; deletes by one key or by a key array return void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

    /**
     * Returns a boolean, whereas addAccountDataSource in IDataSourceToAccount and
     * addCalcFormulaDataSource in IDataSourceToCalcFormula take the same kind of four strings and
     * return void.
     */
    public abstract boolean addDraftItemDataSource(String draftItemId, String orgId, String dataType, String dataSourceId) throws BOSException, EASBizException;

    /**
     * Takes a single draftItemId and dataType as strings. The overload below takes raw Sets of ids
     * and data types, with one orgId in both.
     */
    public abstract Set getDataSourceByParam(String draftItemId, String orgId, String dataType) throws BOSException, EASBizException;

    /**
     * Both Set parameters are raw, so the compiler does not check what kind of ids or data types
     * they hold.
     */
    public abstract Set getDataSourceByParam(Set draftItemIds, String orgId, Set dataTypes) throws BOSException, EASBizException;

    /**
     * Takes orgId first, then a raw Set of draft item ids, and returns a raw Map whose key and
     * value types the signature does not state.
     */
    public abstract Map getDataSourceRelationByParam(String orgId, Set draftItemIds) throws BOSException, EASBizException;

    /**
     * Takes a source and target org id, a data type and an overwrite flag, and returns an IRowSet.
     */
    public abstract IRowSet importDraftItem(String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException;

    /**
     * Takes the same four parameters as importDraftItem but returns a raw Map instead of an
     * IRowSet.
     */
    public abstract Map importDraftItemNew(String sourceOrgId, String targetOrgId, String dataType, boolean overwrite) throws BOSException, EASBizException;
}
