/*
 * Declares the CRUD contract for MakeInvoiceReqEntryInfo rows on top of IBillEntryBase. The member
 * set mirrors IMakeInvoiceReq: existence checks, reads, inserts, updates, deletes, key listings
 * and collection queries, each selected by an IObjectPK, a FilterInfo or an OQL string. It
 * declares no state operations such as audit or cancel.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillEntryBase;

/**
 * Extends IBillEntryBase, whereas the bill interface IMakeInvoiceReq extends IBillBase.
 */
public interface IMakeInvoiceReqEntry extends IBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public MakeInvoiceReqEntryInfo getMakeInvoiceReqEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Same lookup as the key-only form, with a SelectorItemCollection supplied as well.
     */
    public MakeInvoiceReqEntryInfo getMakeInvoiceReqEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public MakeInvoiceReqEntryInfo getMakeInvoiceReqEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the new row, while the two-argument overload below stores the row under a
     * key the caller supplies.
     */
    public IObjectPK addnew(MakeInvoiceReqEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, MakeInvoiceReqEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, MakeInvoiceReqEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(MakeInvoiceReqEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so EASBizException is not part of this call's contract.
     */
    public void updateBigObject(IObjectPK pk, MakeInvoiceReqEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * Collection reads return a MakeInvoiceReqEntryCollection and declare only BOSException.
     */
    public MakeInvoiceReqEntryCollection getMakeInvoiceReqEntryCollection() throws BOSException;
    public MakeInvoiceReqEntryCollection getMakeInvoiceReqEntryCollection(EntityViewInfo view) throws BOSException;
    public MakeInvoiceReqEntryCollection getMakeInvoiceReqEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, and the key-array delete returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
