/*
 * Declares the contract for invoice check forms: the standard existence, read, insert, update and
 * delete operations typed to InvoiceCheckFormInfo, plus seven state operations addressed by object
 * key. Their names form pairs, checkComplete with undoCheck and handleComplete with undoHandle,
 * alongside cancelCheck, passCheck and syncRemainder, but the interface itself imposes no call
 * order.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

public interface IInvoiceCheckForm extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(IObjectPK pk) throws BOSException, EASBizException;
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public InvoiceCheckFormInfo getInvoiceCheckFormInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(InvoiceCheckFormInfo model) throws BOSException, EASBizException;
    /**
     * This addnew stores the model under a caller-supplied key and returns nothing, unlike the
     * one-argument form, which returns a key.
     */
    public void addnew(IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, InvoiceCheckFormInfo model) throws BOSException, EASBizException;
    public void updatePartial(InvoiceCheckFormInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, as the three collection getters do; every other method here may
     * also raise EASBizException.
     */
    public void updateBigObject(IObjectPK pk,InvoiceCheckFormInfo model)throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter,SorterItemCollection sort) throws BOSException, EASBizException;
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection() throws BOSException;
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection(EntityViewInfo view) throws BOSException;
    public InvoiceCheckFormCollection getInvoiceCheckFormCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    public void cancelCheck(IObjectPK pk) throws BOSException, EASBizException;
    public void passCheck(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * This is the only state operation that also takes a model. The model is typed as the generic
     * IObjectValue rather than InvoiceCheckFormInfo, so any value object compiles here.
     */
    public void checkComplete(IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    public void undoCheck(IObjectPK pk) throws BOSException, EASBizException;
    public void handleComplete(IObjectPK pk) throws BOSException, EASBizException;
    public void undoHandle(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Like the other state operations, it takes just a key and returns nothing, so callers learn
     * of failures only through the declared exceptions.
     */
    public void syncRemainder(IObjectPK pk) throws BOSException, EASBizException;
}
