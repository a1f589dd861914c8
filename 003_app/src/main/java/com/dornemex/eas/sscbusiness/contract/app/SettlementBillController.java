/*
 * Server-side contract for settlement bills, extending CoreBillBaseController. It offers existence
 * checks, loading, adding, updating, key listing, collection retrieval and deletion, most of them
 * in key, filter and OQL variants. Every method takes the caller's Context first and declares
 * RemoteException, so client-side facades must catch and wrap it. Only updateBigObject and the
 * three collection getters leave out EASBizException.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.sscbusiness.contract.SettlementBillCollection;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;
import java.rmi.RemoteException;

public interface SettlementBillController extends CoreBillBaseController
{
    /**
     * Existence can be asked by key, by FilterInfo or by OQL string.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Loads by key, by key plus a SelectorItemCollection, or by OQL.
     */
    public SettlementBillInfo getSettlementBillInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public SettlementBillInfo getSettlementBillInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public SettlementBillInfo getSettlementBillInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns the new key, whereas the overload below stores the model under a key the caller
     * supplies and returns nothing.
     */
    public IObjectPK addnew(Context ctx, SettlementBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, SettlementBillInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the model and a selector but no separate key.
     */
    public void updatePartial(Context ctx, SettlementBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, unlike update and updatePartial.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, SettlementBillInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * All keys, or keys narrowed by OQL or by a filter with a SorterItemCollection.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filterInfo, SorterItemCollection sortItemCol) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare only BOSException and RemoteException.
     */
    public SettlementBillCollection getSettlementBillCollection(Context ctx) throws BOSException, RemoteException;
    public SettlementBillCollection getSettlementBillCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public SettlementBillCollection getSettlementBillCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return a key array; the array-of-keys delete returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filterInfo) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}
