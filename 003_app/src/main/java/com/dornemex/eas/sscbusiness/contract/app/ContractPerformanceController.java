/*
 * Declares the remote-capable contract-performance controller: existence checks, single-record
 * reads, primary-key lists, collection queries and inserts, each taking a Context first. It
 * declares no update or delete methods of its own, beyond whatever ObjectBaseController supplies.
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
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceCollection;
import com.dornemex.eas.sscbusiness.contract.ContractPerformanceInfo;

import java.rmi.RemoteException;

public interface ContractPerformanceController extends ObjectBaseController
{
    /**
     * Existence can be tested three ways: by primary key, by a FilterInfo, or by an OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Reads one record by key, by key with a selector that limits the loaded fields, or by OQL.
     */
    public ContractPerformanceInfo getContractPerformanceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public ContractPerformanceInfo getContractPerformanceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public ContractPerformanceInfo getContractPerformanceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Key lists are available unfiltered, by OQL, or by filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection queries declare only BOSException and RemoteException, not EASBizException.
     */
    public ContractPerformanceCollection getContractPerformanceCollection(Context ctx) throws BOSException, RemoteException;
    public ContractPerformanceCollection getContractPerformanceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public ContractPerformanceCollection getContractPerformanceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * One insert returns the key the store assigns; the other inserts under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, ContractPerformanceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, ContractPerformanceInfo model) throws BOSException, EASBizException, RemoteException;
}
