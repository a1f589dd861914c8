/*
 * Declares the remote-callable operations on contract detail bills: existence checks,
 * single-record reads, inserts, updates, deletes, primary-key listings and collection queries.
 * Every method takes the caller's Context first and may throw BOSException and RemoteException.
 * All but updateBigObject and the three collection getters also declare EASBizException. Lookups
 * come in parallel forms keyed by an IObjectPK, a FilterInfo or an OQL string, so callers pick the
 * form that matches how they already identify the records.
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
import com.dornemex.eas.framework.app.BillBaseController;

import java.rmi.RemoteException;

public interface ContractDetailController extends BillBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public ContractDetailInfo getContractDetailInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a SelectorItemCollection that names the properties of the detail to read.
     */
    public ContractDetailInfo getContractDetailInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ContractDetailInfo getContractDetailInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, ContractDetailInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Here the caller supplies the primary key, so nothing is returned, unlike the one-argument
     * form, which hands back the key.
     */
    public void addnew(Context ctx, IObjectPK pk, ContractDetailInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, ContractDetailInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes the detail using only the properties listed in the selector.
     */
    public void updatePartial(Context ctx, ContractDetailInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, ContractDetailInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
	public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
	/**
	 * The filter chooses which keys are returned and the sorter orders them.
	 */
	public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
	public ContractDetailCollection getContractDetailCollection(Context ctx) throws BOSException, RemoteException;
	public ContractDetailCollection getContractDetailCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
	public ContractDetailCollection getContractDetailCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL forms of delete return an array of keys, while the last form takes the
     * keys directly and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;

}
