/*
 * Data access contract for ContractTaxEntryInfo records on the core bill-entry base interface. It
 * has the same shape as IContractEntry: existence checks, single reads, inserts, updates and
 * deletes by primary key, filter or query string, and typed collection reads. It has no batch or
 * state actions.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IContractTaxEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ContractTaxEntryInfo getContractTaxEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ContractTaxEntryInfo getContractTaxEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ContractTaxEntryInfo getContractTaxEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * One addnew returns the key assigned to the new record; the other stores the record under a
     * key the caller supplies.
     */
    public IObjectPK addnew(ContractTaxEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ContractTaxEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ContractTaxEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(ContractTaxEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so unlike update it cannot raise EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ContractTaxEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Returns the keys matching the filter, with the sorter collection passed as the second
     * argument.
     */
    public IObjectPK[] getPKList(FilterInfo finfo, SorterItemCollection receiver) throws BOSException, EASBizException;
    public ContractTaxEntryCollection getContractTaxEntryCollection() throws BOSException;
    public ContractTaxEntryCollection getContractTaxEntryCollection(EntityViewInfo view) throws BOSException;
    public ContractTaxEntryCollection getContractTaxEntryCollection(String oql) throws BOSException;
    /**
     * The filter and query deletes return a key array, while the key-array delete below returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
