/*
 * Declares the remote operations on train refund vouchers: existence checks, typed reads, inserts,
 * updates, deletes and key listing. Every method takes the caller's Context first and declares
 * RemoteException, so callers may reach it across a remote boundary. Members marked @Override
 * re-declare operations of InvoiceBaseController, while the rest take or return
 * TrainRefundVoucherInfo or TrainRefundVoucherCollection. Records are located by primary key, by
 * FilterInfo or by an OQL string, which gives parallel forms for exists, reads, key listing and
 * delete.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.TrainRefundVoucherCollection;
import com.dornemex.eas.tm.common.invoicePool.TrainRefundVoucherInfo;

import java.rmi.RemoteException;

public interface TrainRefundVoucherController extends InvoiceBaseController
{
    @Override
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    @Override
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    @Override
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public TrainRefundVoucherInfo getTrainRefundVoucherInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector limits which fields are loaded. The single-key form takes no selector.
     */
    public TrainRefundVoucherInfo getTrainRefundVoucherInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public TrainRefundVoucherInfo getTrainRefundVoucherInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns the key of the new record. The overload below takes the key from the caller instead.
     */
    public IObjectPK addnew(Context ctx, TrainRefundVoucherInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, TrainRefundVoucherInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, TrainRefundVoucherInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Writes only the fields named in the selector and leaves the other stored values as they are.
     */
    public void updatePartial(Context ctx, TrainRefundVoucherInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike the other write methods, this one does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TrainRefundVoucherInfo model) throws BOSException, RemoteException;
    @Override
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public TrainRefundVoucherCollection getTrainRefundVoucherCollection(Context ctx) throws BOSException, RemoteException;
    /**
     * The view can carry a filter, a sorter and a selector in one object. The other two forms take
     * nothing or an OQL string.
     */
    public TrainRefundVoucherCollection getTrainRefundVoucherCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public TrainRefundVoucherCollection getTrainRefundVoucherCollection(Context ctx, String oql) throws BOSException, RemoteException;
    @Override
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    @Override
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    @Override
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
