/*
 * Declares the full persistence contract for SchemaKPIInfo records on top of ICoreBase rather than
 * IDataBase. Existence checks, single reads, key listing and deletion are each offered by key, by
 * filter or by query string. Three further methods act on selected KPI records under a parent id,
 * and the two that return data give a KPICollection rather than a SchemaKPICollection.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.Map;

public interface ISchemaKPI extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public SchemaKPIInfo getSchemaKPIInfo(IObjectPK pk) throws BOSException, EASBizException;
    public SchemaKPIInfo getSchemaKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SchemaKPIInfo getSchemaKPIInfo(String oql) throws BOSException, EASBizException;
    /**
     * Two addnew forms: this one returns the key of the stored record, while the next takes the
     * key from the caller and returns nothing.
     */
    public IObjectPK addnew(SchemaKPIInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, updatePartial takes no key and receives a selector alongside the model.
     */
    public void updatePartial(SchemaKPIInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, SchemaKPIInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public SchemaKPICollection getSchemaKPICollection() throws BOSException;
    public SchemaKPICollection getSchemaKPICollection(EntityViewInfo view) throws BOSException;
    public SchemaKPICollection getSchemaKPICollection(String oql) throws BOSException;
    /**
     * The filter and query forms of delete return an array of keys, while the array form takes the
     * keys itself and returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * saveSelectedKPI and getSelectedKPI take the same String parentId, so an id used to save can
     * be passed back to read; getLastSchemeKPis is the only one of the three that cannot raise
     * EASBizException.
     */
    public void saveSelectedKPI(String parentId, String[] selectedId, Map paramMap) throws BOSException, EASBizException;
    public KPICollection getSelectedKPI(String parentId) throws BOSException, EASBizException;
    public KPICollection getLastSchemeKPis() throws BOSException;
}
