/*
 * Declares the persistence operations for analysis items on top of ITreeBase: existence checks,
 * single loads, inserts, updates, key and collection queries, and deletes. Most operations have
 * overloads keyed by an IObjectPK, a FilterInfo or an OQL string, so a caller can use whichever
 * form it already holds. Every method can throw BOSException, and most can also throw
 * EASBizException.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

public interface ITaxAnalysisItem extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * A load can take just a key, a key plus a selector naming the properties to fetch, or an OQL
     * string.
     */
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * One insert form returns the key of the new record; the next stores the record under a key
     * the caller supplies.
     */
    public IObjectPK addnew(TaxAnalysisItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, this takes no key argument, only the model and a selector of properties.
     */
    public void updatePartial(TaxAnalysisItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares BOSException only, so callers do not need to handle EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The no-argument form applies no filter. The other two narrow the result by OQL, or by filter
     * plus sort order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * Collection reads declare only BOSException; the EntityViewInfo form carries the query as a
     * view object instead of a string.
     */
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection() throws BOSException;
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection(EntityViewInfo view) throws BOSException;
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an array of keys, while the array form takes keys in and
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
