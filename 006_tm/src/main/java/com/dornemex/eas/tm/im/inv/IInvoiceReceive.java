/*
 * Declares the operations on invoice receive records as an extension of ICoreBillBase: the usual
 * existence checks, loading, creating, updating and deleting, plus seven further operations. Five
 * of these seven take only an IObjectPK and return nothing. getReturnTime takes a String id and
 * returns a String, and receiveAllocate takes a generic IObjectValue next to the key. Records
 * travel as InvoiceReceiveInfo or InvoiceReceiveCollection. The signatures enforce no order among
 * the operations.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IInvoiceReceive extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceReceiveInfo getInvoiceReceiveInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceReceiveInfo getInvoiceReceiveInfo(IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceReceiveInfo getInvoiceReceiveInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(InvoiceReceiveInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, InvoiceReceiveInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceReceiveInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceReceiveInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared here, unlike update, so callers do not have to handle
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, InvoiceReceiveInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException;
    public InvoiceReceiveCollection getInvoiceReceiveCollection() throws BOSException;
    public InvoiceReceiveCollection getInvoiceReceiveCollection(EntityViewInfo view) throws BOSException;
    public InvoiceReceiveCollection getInvoiceReceiveCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return keys to the caller; the array-based delete below returns
     * nothing.
     */
    public IObjectPK[] delete(com.dornemex.bos.metadata.entity.FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public void returnConfirm(IObjectPK pk) throws BOSException, EASBizException;
    public void receiveConfirm(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * audit and unAudit take only a key and return nothing, so a caller learns of a failure only
     * when an exception is thrown.
     */
    public void audit(IObjectPK pk) throws BOSException, EASBizException;
    public void unAudit(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * getReturnTime is keyed by a plain String rather than an IObjectPK and returns a String, so
     * the caller has to interpret the result's format.
     */
    public String getReturnTime(String id) throws BOSException;
    public void submitSave(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The model parameter is typed only as IObjectValue, so the compiler does not check which
     * value class is passed.
     */
    public void receiveAllocate(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
}
