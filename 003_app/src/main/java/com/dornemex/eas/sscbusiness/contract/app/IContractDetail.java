/*
 * Declares the contract detail business interface: the same CRUD, key-list and collection methods
 * as a controller, but with no Context parameter and no RemoteException. The bill bean above calls
 * getContractDetailInfo with a selector and updatePartial through this set of methods.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;

public interface IContractDetail extends IBillBase
{
    /**
     * Existence can be checked by key, by filter or by OQL.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ContractDetailInfo getContractDetailInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector decides which fields and related objects are loaded; the discard steps above
     * use it to pull in contract.* and the two amounts.
     */
    public ContractDetailInfo getContractDetailInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ContractDetailInfo getContractDetailInfo(String oql) throws BOSException, EASBizException;
    /**
     * Inserts either return a new key or use a supplied one.
     */
    public IObjectPK addnew(ContractDetailInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ContractDetailInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ContractDetailInfo model) throws BOSException, EASBizException;
    /**
     * Only the fields named in the selector are written, which lets the approval methods change
     * state, auditor and time without touching the amounts.
     */
    public void updatePartial(ContractDetailInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * updateBigObject declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, ContractDetailInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection queries declare only BOSException.
     */
    public ContractDetailCollection getContractDetailCollection() throws BOSException;
    public ContractDetailCollection getContractDetailCollection(EntityViewInfo view) throws BOSException;
    public ContractDetailCollection getContractDetailCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return a key array; deleting by key or key array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
