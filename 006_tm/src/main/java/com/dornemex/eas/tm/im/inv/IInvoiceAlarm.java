/*
 * Declares typed operations on InvoiceAlarmInfo records and InvoiceAlarmCollection lists on top of
 * ICoreBillBase, plus two extra operations. Existence checks, lookups, key lists and deletes come
 * in overloads taking a primary key, a FilterInfo or an OQL string. Every member declares
 * BOSException. All but updateBigObject and the three collection getters also declare
 * EASBizException, so callers of those four handle only the first.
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
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceAlarmInfo getInvoiceAlarmInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew overload returns an IObjectPK, while the other takes the IObjectPK from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceAlarmInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, updatePartial receives no IObjectPK, only the model and a
     * SelectorItemCollection.
     */
    public void updatePartial(InvoiceAlarmInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk,InvoiceAlarmInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo query, SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection() throws BOSException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection(EntityViewInfo view) throws BOSException;
    public InvoiceAlarmCollection getInvoiceAlarmCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the single-key and key-array
     * deletes return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * reCalculate takes only a key. setAlarmQty passes in and returns raw Map values, so the
     * signature leaves their keys and value types open.
     */
    public void reCalculate(IObjectPK pk) throws BOSException, EASBizException;
    public Map setAlarmQty(IObjectPK pk, Map param) throws BOSException, EASBizException;
}
