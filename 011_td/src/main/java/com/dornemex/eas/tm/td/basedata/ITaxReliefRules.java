/*
 * Declares the data-access contract for TaxReliefRulesInfo records on top of IDataBase. Callers
 * test existence, list keys, load, insert, update and delete, choosing among an IObjectPK, a
 * FilterInfo, an EntityViewInfo or an OQL string as the selection form. Single loads return
 * TaxReliefRulesInfo, bulk loads return TaxReliefRulesCollection, and every write takes a
 * TaxReliefRulesInfo model. All methods declare BOSException; only updateBigObject and the
 * collection getters omit EASBizException.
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

public interface ITaxReliefRules extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxReliefRulesInfo getTaxReliefRulesInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Takes a SelectorItemCollection alongside the key, unlike the key-only overload above.
     */
    public TaxReliefRulesInfo getTaxReliefRulesInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxReliefRulesInfo getTaxReliefRulesInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxReliefRulesInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException;
    /**
     * No IObjectPK is passed, so within this call the model is the only argument that can identify
     * the record.
     */
    public void updatePartial(TaxReliefRulesInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,TaxReliefRulesInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException;
    public TaxReliefRulesCollection getTaxReliefRulesCollection() throws BOSException;
    public TaxReliefRulesCollection getTaxReliefRulesCollection(EntityViewInfo view) throws BOSException;
    public TaxReliefRulesCollection getTaxReliefRulesCollection(String oql) throws BOSException;
    /**
     * Returns an IObjectPK array, as does the string form below; the key and key-array deletes are
     * void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException;    
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
}
