/*
 * Full data-access contract for BussAnalysisConfig records beyond IDataBase: existence tests,
 * single-record reads, inserts, updates, deletes, primary-key listing and collection queries. Most
 * operations come in three addressing forms: by IObjectPK, by FilterInfo, or by an OQL string.
 * Only updateBigObject and the collection getters leave EASBizException out of their throws
 * clauses.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IBussAnalysisConfig extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BussAnalysisConfigInfo getBussAnalysisConfigInfo(IObjectPK pk) throws BOSException, EASBizException;
    public BussAnalysisConfigInfo getBussAnalysisConfigInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BussAnalysisConfigInfo getBussAnalysisConfigInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are two insert forms: one returns an IObjectPK, and the other takes the key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(BussAnalysisConfigInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BussAnalysisConfigInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BussAnalysisConfigInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, this takes no separate key; only the model and a SelectorItemCollection are
     * passed.
     */
    public void updatePartial(BussAnalysisConfigInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, BussAnalysisConfigInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public BussAnalysisConfigCollection getBussAnalysisConfigCollection() throws BOSException;
    public BussAnalysisConfigCollection getBussAnalysisConfigCollection(EntityViewInfo view) throws BOSException;
    public BussAnalysisConfigCollection getBussAnalysisConfigCollection(String oql) throws BOSException;
    /**
     * The filter and OQL delete forms return an IObjectPK array, while deleting by key array
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
