/*
 * Declares the data-access interface for SettlementBillEntryInfo objects, extending
 * ICoreBillEntryBase, the bill-entry base type, which sits below the settlement bill interface
 * built on the bill base. Callers can check existence, read one entry, insert, update fully or
 * partially, delete, list keys and fetch a SettlementBillEntryCollection. Each lookup family
 * accepts an IObjectPK, a FilterInfo or an OQL string. Collection reads and updateBigObject
 * declare only BOSException, while the others may also throw EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ISettlementBillEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public SettlementBillEntryInfo getSettlementBillEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Adds a SelectorItemCollection to the key-based read, matching the parameter that
     * updatePartial takes.
     */
    public SettlementBillEntryInfo getSettlementBillEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public SettlementBillEntryInfo getSettlementBillEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the IObjectPK of the stored entry, whereas the following overload takes the key as
     * input.
     */
    public IObjectPK addnew(SettlementBillEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, SettlementBillEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, SettlementBillEntryInfo model) throws BOSException, EASBizException;
    /**
     * No key parameter is given, so the entry to change must be found through the model.
     */
    public void updatePartial(SettlementBillEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, SettlementBillEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * A FilterInfo and a SorterItemCollection together give a narrowed, ordered key list.
     */
    public IObjectPK[] getPKList(FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException;
    public SettlementBillEntryCollection getSettlementBillEntryCollection() throws BOSException;
    public SettlementBillEntryCollection getSettlementBillEntryCollection(EntityViewInfo view) throws BOSException;
    public SettlementBillEntryCollection getSettlementBillEntryCollection(String oql) throws BOSException;
    /**
     * Deleting by filter or OQL returns an IObjectPK array, and deleting a key array returns void.
     */
    public IObjectPK[] delete(FilterInfo filterInfo) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK pks[]) throws BOSException, EASBizException;
}
