/*
 * Declares the persistence operations for analysis themes on top of ITreeBase, in the same shape
 * as the item interface. It covers existence checks, loads, inserts, full and partial updates, key
 * lists, collection reads and deletes, each with overloads taking a primary key, a FilterInfo or
 * an OQL query. Callers get a TaxAnalysisThemeInfo for single loads and a
 * TaxAnalysisThemeCollection for multiple rows.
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

public interface ITaxAnalysisTheme extends ITreeBase
{
    /**
     * Three ways to ask whether a theme exists: by key, by filter object or by OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector names which properties to load with the theme.
     */
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(String oql) throws BOSException, EASBizException;
    /**
     * Use this addnew to get a generated key back, or the next one to insert under a chosen key.
     */
    public IObjectPK addnew(TaxAnalysisThemeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException, EASBizException;
    /**
     * Partial update writes only the properties named in the selector and has no key parameter,
     * unlike update.
     */
    public void updatePartial(TaxAnalysisThemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares BOSException only, not EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Results are filtered by the FilterInfo and ordered by the SorterItemCollection.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection() throws BOSException;
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection(EntityViewInfo view) throws BOSException;
    /**
     * Collection getters declare only BOSException, unlike the single-record loads above them.
     */
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or OQL yields an array of keys; deleting by a key array yields nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
