/*
 * Declares the data-access contract for FullElectricInvoiceEntryInfo records as a bill-entry type,
 * extending IBillEntryBase. Entry records are reached individually by IObjectPK or in sets by
 * FilterInfo, EntityViewInfo or an oql string. Single reads return FullElectricInvoiceEntryInfo
 * and set reads return FullElectricInvoiceEntryCollection. Writes cover insert with or without a
 * caller-supplied key, full update, field-limited update and updateBigObject, and deletes run by
 * key, key array, filter or oql.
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
import com.dornemex.eas.framework.app.BillEntryBaseController;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceEntryInfo;

import com.dornemex.eas.framework.IBillEntryBase;

/**
 * As an IBillEntryBase subtype, the contract also includes whatever entry operations that
 * interface declares, alongside the typed overloads here.
 */
public interface IFullElectricInvoiceEntry extends IBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The FilterInfo form of exists checks for any matching entry without loading it.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public FullElectricInvoiceEntryInfo getFullElectricInvoiceEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the IObjectPK for the new entry. Use the two-argument addnew when the key is already
     * known.
     */
    public IObjectPK addnew(FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException, EASBizException;
    /**
     * updatePartial has no key parameter, so the entry model must identify which row to change,
     * and the selector names the fields to write.
     */
    public void updatePartial(FullElectricInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, FullElectricInvoiceEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The key-listing overloads return bare IObjectPK arrays rather than entry objects, so a
     * caller reads entries separately with getFullElectricInvoiceEntryInfo.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection() throws BOSException;
    /**
     * The view combines filter, selector and sorter in one argument for collection reads, and like
     * the other collection getters it declares only BOSException.
     */
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(EntityViewInfo view) throws BOSException;
    public FullElectricInvoiceEntryCollection getFullElectricInvoiceEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    /**
     * Both condition-based deletes return the affected IObjectPK array, whereas
     * delete(IObjectPK[]) below returns nothing.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
