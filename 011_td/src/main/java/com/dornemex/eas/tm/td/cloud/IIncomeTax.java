/*
 * Declares the IncomeTax bill contract over ICoreBillBase. It covers existence checks,
 * single-record and collection lookups, key lists, inserts, updates and deletes. Records are
 * selected by IObjectPK, FilterInfo or OQL text throughout. The collection lookups and
 * updateBigObject declare only BOSException, while the rest may also throw EASBizException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IIncomeTax extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public IncomeTaxInfo getIncomeTaxInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IncomeTaxInfo getIncomeTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeTaxInfo getIncomeTaxInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key assigned to the new record. The next overload stores under a key the caller
     * supplies and returns nothing.
     */
    public IObjectPK addnew(IncomeTaxInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException;
    /**
     * Carries no pk, so the record being changed must be identified through the model and the
     * selector.
     */
    public void updatePartial(IncomeTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike the other writes, this declares no EASBizException.
     */
    public void updateBigObject(IObjectPK pk, IncomeTaxInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortedColumns) throws BOSException, EASBizException;
    public IncomeTaxCollection getIncomeTaxCollection() throws BOSException;
    public IncomeTaxCollection getIncomeTaxCollection(EntityViewInfo view) throws BOSException;
    public IncomeTaxCollection getIncomeTaxCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an array of keys. The array-of-keys delete below returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
