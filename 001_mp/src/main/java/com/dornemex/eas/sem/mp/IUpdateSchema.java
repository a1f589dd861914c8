/*
 * Declares reads of UpdateSchemaInfo records, singly by key, by selector or by query string and
 * also as collections. It adds three operations on a schema: one keyed by IObjectPK, one by a
 * String id, and one that takes the whole UpdateSchemaInfo and returns a boolean.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IUpdateSchema extends IDataBase
{
    public UpdateSchemaInfo getUpdateSchemaInfo(IObjectPK pk) throws BOSException, EASBizException;
    public UpdateSchemaInfo getUpdateSchemaInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public UpdateSchemaInfo getUpdateSchemaInfo(String oql) throws BOSException, EASBizException;
    public UpdateSchemaCollection getUpdateSchemaCollection() throws BOSException;
    public UpdateSchemaCollection getUpdateSchemaCollection(EntityViewInfo view) throws BOSException;
    public UpdateSchemaCollection getUpdateSchemaCollection(String oql) throws BOSException;
    public void caclSchema(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Takes the schema id as a String rather than an IObjectPK, so a caller holding a key must
     * pass its string form.
     */
    public void autoAddNewKpiValue(String updateSchemaID) throws BOSException, EASBizException;
    public boolean createOrUpdateKPI(UpdateSchemaInfo us) throws BOSException, EASBizException;
}
