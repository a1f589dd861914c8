/*
 * Declares the operations on invoice management records as an extension of ICoreBillBase. It
 * offers the same key, FilterInfo and OQL based lookup, create, update and delete methods as the
 * detail interface, plus two extra operations. Records travel as InvoiceInvMgrInfo or
 * InvoiceInvMgrCollection and are addressed by IObjectPK. The signatures fix no order of calls.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;

import java.util.Map;

public interface IInvoiceInvMgr extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceInvMgrInfo getInvoiceInvMgrInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(InvoiceInvMgrInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceInvMgrInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update, updateBigObject declares only BOSException, so no checked EASBizException can
     * reach its callers.
     */
    public void updateBigObject(IObjectPK pk, InvoiceInvMgrInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * This overload takes a SorterItemCollection next to the filter, so the caller can set the
     * order of the returned keys.
     */
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection() throws BOSException;
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(EntityViewInfo view) throws BOSException;
    public InvoiceInvMgrCollection getInvoiceInvMgrCollection(String oql) throws BOSException;
    public IObjectPK[] delete(com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * createInvoiceAlarm returns only an IObjectPK, not a value object; a caller that needs the
     * record's fields must load them separately by that key.
     */
    public IObjectPK createInvoiceAlarm(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * updateInvMgr takes the same MakeInvoiceInfo type as IInvoiceDetail.makeReverse and returns a
     * raw Map, so the compiler does not check the result's keys or value types.
     */
    public Map updateInvMgr(MakeInvoiceInfo info) throws BOSException, EASBizException;
}
