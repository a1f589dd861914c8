/*
 * Declares the contract for invoice check difference bills: the standard existence, read, insert,
 * update and delete operations typed to InvoiceCheckDiffInfo, plus updateDiff, which takes a
 * single map. The methods declare EASBizException as well as BOSException, except updateBigObject
 * and the three collection getters, which declare only BOSException.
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
     * addnew either returns a key or, in the two-argument form below, takes one from the caller.
     */
    public IObjectPK addnew(InvoiceCheckDiffInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceCheckDiffInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,InvoiceCheckDiffInfo model)throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Only this overload of getPKList accepts a sort order alongside the filter.
     */
    public IObjectPK[] getPKList(FilterInfo filter,SorterItemCollection sort) throws BOSException, EASBizException;
    /**
     * There are three collection reads: unfiltered, shaped by an EntityViewInfo, or driven by an
     * OQL string.
     */
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection() throws BOSException;
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(EntityViewInfo view) throws BOSException;
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * The argument is a raw Map, so the shape of the differences it carries is not checked at
     * compile time; the method returns nothing.
     */
    public void updateDiff(Map diffMap) throws BOSException, EASBizException;
}
