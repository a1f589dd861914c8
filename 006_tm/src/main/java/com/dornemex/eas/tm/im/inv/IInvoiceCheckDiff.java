/*
 * Declares typed operations on InvoiceCheckDiffInfo records and InvoiceCheckDiffCollection lists
 * on top of ICoreBillBase, plus one extra operation. Existence checks, lookups, key lists and
 * deletes are overloaded on a primary key, a FilterInfo or an OQL string. Every member declares
 * BOSException. All but updateBigObject and the three collection getters also declare
 * EASBizException.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.Map;

public interface IInvoiceCheckDiff extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew overload returns an IObjectPK, while the other takes the IObjectPK from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceCheckDiffInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceCheckDiffInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,InvoiceCheckDiffInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The key list can be narrowed with a FilterInfo and ordered with a SorterItemCollection, or
     * narrowed with an OQL string.
     */
    public IObjectPK[] getPKList(FilterInfo query, SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection() throws BOSException;
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(EntityViewInfo view) throws BOSException;
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the single-key and key-array
     * deletes return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * updateDiff takes no key and only a raw Map, so everything it needs has to arrive through
     * that map, whose contents the signature leaves open.
     */
    public void updateDiff(Map param) throws BOSException, EASBizException;
}
