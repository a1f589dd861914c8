/*
 * Declares the persistence service for TaxInspectDetailInfo rows on ICoreBillEntryBase, so these
 * are entry records rather than bill headers. It offers the same storage operations as
 * ITaxInspect, with the same key, filter and OQL overloads, plus createNewData. It has none of the
 * audit, close or map-based helpers.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ITaxInspectDetail extends ICoreBillEntryBase{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * Single-row reads throw EASBizException as well as BOSException, while the collection reads
     * below declare only BOSException.
     */
    public TaxInspectDetailInfo getTaxInspectDetailInfo(IObjectPK pk) throws BOSException, EASBizException;
    public TaxInspectDetailInfo getTaxInspectDetailInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public TaxInspectDetailInfo getTaxInspectDetailInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(TaxInspectDetailInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, TaxInspectDetailInfo model) throws BOSException, EASBizException;
    /**
     * Persists only the properties listed in the selector; unlike update, no key is passed
     * separately.
     */
    public void updatePartial(TaxInspectDetailInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, TaxInspectDetailInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sii) throws BOSException, EASBizException;
    public TaxInspectDetailCollection getTaxInspectDetailCollection() throws BOSException;
    public TaxInspectDetailCollection getTaxInspectDetailCollection(EntityViewInfo view) throws BOSException;
    public TaxInspectDetailCollection getTaxInspectDetailCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return the removed keys; deleting by a key array returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException;
    /**
     * Returns a plain IObjectValue, so a caller must cast it to TaxInspectDetailInfo to use typed
     * accessors.
     */
    public IObjectValue createNewData() throws BOSException, EASBizException;
}
