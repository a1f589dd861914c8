/*
 * Declares the data-access contract for ExtendTMInvoiceTypeInfo records, extending IDataBase.
 * Lookups, existence checks, key listings and deletes all accept a primary key, a FilterInfo or an
 * oql string. Single reads return ExtendTMInvoiceTypeInfo, and multi-record reads return
 * ExtendTMInvoiceTypeCollection. Writes come in whole-record (update, updateBigObject) and
 * field-limited (updatePartial) variants, and inserts either return a new key or take one from the
 * caller.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;


import com.dornemex.eas.framework.IDataBase;

public interface IExtendTMInvoiceType extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ExtendTMInvoiceTypeInfo getExtendTMInvoiceTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector restricts which fields of the record are fetched.
     */
    public ExtendTMInvoiceTypeInfo getExtendTMInvoiceTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ExtendTMInvoiceTypeInfo getExtendTMInvoiceTypeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(ExtendTMInvoiceTypeInfo model) throws BOSException, EASBizException;
    /**
     * This addnew takes a caller-supplied key and returns void, while the overload before it
     * returns the IObjectPK to the caller.
     */
    public void addnew(IObjectPK pk, ExtendTMInvoiceTypeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ExtendTMInvoiceTypeInfo model) throws BOSException, EASBizException;
    public void updatePartial(ExtendTMInvoiceTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException, unlike update and updatePartial, so a caller
     * cannot rely on EASBizException from this path.
     */
    public void updateBigObject(IObjectPK pk, ExtendTMInvoiceTypeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter fixes the order of the returned key array, and the filter decides which keys it
     * holds.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public ExtendTMInvoiceTypeCollection getExtendTMInvoiceTypeCollection() throws BOSException;
    public ExtendTMInvoiceTypeCollection getExtendTMInvoiceTypeCollection(EntityViewInfo view) throws BOSException;
    public ExtendTMInvoiceTypeCollection getExtendTMInvoiceTypeCollection(String oql) throws BOSException;
    /**
     * Both delete-by-condition forms return the affected keys as an array, while
     * delete(IObjectPK[]) returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
