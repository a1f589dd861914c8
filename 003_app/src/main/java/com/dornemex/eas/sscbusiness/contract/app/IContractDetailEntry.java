/*
 * Client contract for the entry rows of a contract-detail bill, implemented by
 * ContractDetailEntry, which forwards each call to ContractDetailEntryController with the current
 * context added. None of these methods declares RemoteException, so callers handle only
 * BOSException and, where listed, EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface IContractDetailEntry extends ICoreBillEntryBase
{
    /**
     * Existence can be asked by key, by FilterInfo or by OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ContractDetailEntryInfo getContractDetailEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ContractDetailEntryInfo getContractDetailEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ContractDetailEntryInfo getContractDetailEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * This form returns the new key, whereas the two-argument addnew takes the key from the
     * caller.
     */
    public IObjectPK addnew(ContractDetailEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(ContractDetailEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares no EASBizException, unlike update and updatePartial.
     */
    public void updateBigObject(IObjectPK pk, ContractDetailEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException;
    /**
     * The collection getters likewise declare only BOSException.
     */
    public ContractDetailEntryCollection getContractDetailEntryCollection() throws BOSException;
    public ContractDetailEntryCollection getContractDetailEntryCollection(EntityViewInfo view) throws BOSException;
    public ContractDetailEntryCollection getContractDetailEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return a key array; the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
