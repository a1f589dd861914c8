/*
 * Persistence contract for tax report items held in a tree, extending ITreeBase. It covers
 * existence checks, single and collection reads, inserts, full, partial and big-object updates,
 * deletes, and primary key listings.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

public interface ITaxReportItem extends ITreeBase
{
    /**
     * Existence can be tested by key, by FilterInfo, or by OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public TaxReportItemInfo getTaxReportItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxReportItemInfo getTaxReportItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxReportItemInfo getTaxReportItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * The single-argument addnew returns the new record's key, whereas the two-argument form
     * stores the model under a key the caller provides and returns void.
     */
    public IObjectPK addnew(TaxReportItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxReportItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxReportItemInfo model) throws BOSException, EASBizException;
    public void updatePartial(TaxReportItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike the other writes, updateBigObject declares BOSException alone.
     */
    public void updateBigObject(IObjectPK pk, TaxReportItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * This getPKList takes both a FilterInfo and a SorterItemCollection, to choose the keys and
     * order them.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    public TaxReportItemCollection getTaxReportItemCollection() throws BOSException;
    public TaxReportItemCollection getTaxReportItemCollection(EntityViewInfo view) throws BOSException;
    public TaxReportItemCollection getTaxReportItemCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or by OQL returns a key array; deleting by an array of keys returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
