/*
 * Declares the remote-callable operations on contract detail entries, the line items of a contract
 * detail bill: existence checks, single reads, inserts, updates, deletes, key listings and
 * collection queries. Every method takes the caller's Context first and may throw BOSException and
 * RemoteException. All but updateBigObject and the three collection getters also declare
 * EASBizException. Most operations come in parallel forms keyed by an IObjectPK, a FilterInfo or
 * an OQL string.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;

import java.rmi.RemoteException;

public interface ContractDetailEntryController extends CoreBillEntryBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ContractDetailEntryInfo getContractDetailEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector names which properties of the entry to read.
     */
    public ContractDetailEntryInfo getContractDetailEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ContractDetailEntryInfo getContractDetailEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, ContractDetailEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * The caller supplies the primary key for the new entry, so no key is returned.
     */
    public void addnew(Context ctx, IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the entry properties listed in the selector.
     */
    public void updatePartial(Context ctx, ContractDetailEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	/**
	 * The filter chooses the keys to return and the sorter sets their order.
	 */
	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
	public ContractDetailEntryCollection getContractDetailEntryCollection(Context ctx) throws BOSException, RemoteException;
	/**
	 * The EntityViewInfo carries the query conditions for the returned entries.
	 */
	public ContractDetailEntryCollection getContractDetailEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
	public ContractDetailEntryCollection getContractDetailEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the array form below takes
     * keys and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

}
