/*
 * Declares the contract for invoice alarm bills: the standard existence checks, single and
 * collection reads, inserts, updates and deletes, plus two domain operations, reCalculate and
 * setAlarmQty, each addressed by an object key. Every method declares BOSException. All but
 * updateBigObject and the three collection getters also declare EASBizException, so callers of
 * those four handle only the framework exception.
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

public interface IInvoiceAlarm extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    /**
     * exists takes a key, a FilterInfo or an OQL string; the other read methods offer similar key,
     * view or OQL-string overloads.
     */
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(InvoiceAlarmInfo model) throws BOSException, EASBizException;
    /**
     * There are two insert forms: the one above returns a key, while this one stores the model
     * under a key the caller supplies.
     */
    public void addnew(IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceAlarmInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,InvoiceAlarmInfo model)throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter,SorterItemCollection sort) throws BOSException, EASBizException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection() throws BOSException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection(EntityViewInfo view) throws BOSException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public void reCalculate(IObjectPK objectId) throws BOSException, EASBizException;
    /**
     * Takes a map of final quantities and returns a map; both are raw Map types, so their key and
     * value types are not checked at compile time.
     */
    public Map setAlarmQty(IObjectPK objectId, Map finalQty) throws BOSException, EASBizException;
}
