/*
 * Declares the data-access contract for MakeInvoiceRelationEntryInfo records on top of ICoreBase.
 * It covers existence checks, single-record reads, inserts, updates, deletes, key listings and
 * collection queries. The overloads pick out records in one of three ways that recur throughout:
 * an IObjectPK, a FilterInfo, or an OQL string. Single reads and writes exchange
 * MakeInvoiceRelationEntryInfo values, and bulk reads return a MakeInvoiceRelationEntryCollection.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

/**
 * Extends ICoreBase, so an implementation must also provide whatever that base interface declares
 * in addition to the members listed here.
 */
public interface IMakeInvoiceRelationEntry extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Same lookup as the key-only overload, with a SelectorItemCollection passed alongside the
     * key.
     */
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public MakeInvoiceRelationEntryInfo getMakeInvoiceRelationEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * There are two insert forms: this one returns the IObjectPK of the stored record, while the
     * next one takes a key supplied by the caller and returns nothing.
     */
    public IObjectPK addnew(MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(MakeInvoiceRelationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Unlike update, this declares only BOSException, so callers do not have to handle
     * EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceRelationEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The collection getters declare only BOSException, and the EntityViewInfo overload takes a
     * single view object instead of separate filter and sorter arguments.
     */
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection() throws BOSException;
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection(EntityViewInfo view) throws BOSException;
    public MakeInvoiceRelationEntryCollection getMakeInvoiceRelationEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the single-key and key-array
     * deletes return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
