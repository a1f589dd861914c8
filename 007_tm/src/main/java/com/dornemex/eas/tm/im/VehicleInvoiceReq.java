/*
 * Client-side business control for the invoice request bill, object type "B4E229F6". Every public
 * method fetches the VehicleInvoiceReqController, passes the current Context ahead of its own
 * arguments, and returns the controller's result unchanged. The methods cover existence checks,
 * single-bill reads, id lists and collections, adding, updating and deleting, audit and unaudit,
 * adjusting entries, and pre-copy and pre-edit checks. A RemoteException from the controller is
 * rethrown wrapped in EJBRemoteException, and other exceptions pass through. No state is kept here
 * beyond what the superclass supplies through getContext and getBizController.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.app.VehicleInvoiceReqController;
import com.dornemex.eas.tm.im.common.VehicleInvoiceReqBase;

import java.rmi.RemoteException;

/**
 * 二网开票申请
 */
public class VehicleInvoiceReq extends VehicleInvoiceReqBase implements IVehicleInvoiceReq
{
    public VehicleInvoiceReq()
    {
        super();
        // Both constructors register this object under IVehicleInvoiceReq, so either creation path
        // is registered in the same way.
        registerInterface(IVehicleInvoiceReq.class, this);
    }
    public VehicleInvoiceReq(Context ctx)
    {
        super(ctx);
        registerInterface(IVehicleInvoiceReq.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("B4E229F6");
    }
    private VehicleInvoiceReqController getController() throws BOSException
    {
        // The cast assumes the biz controller for "B4E229F6" is a VehicleInvoiceReqController;
        // otherwise it throws ClassCastException before any controller method runs.
        return (VehicleInvoiceReqController)getBizController();
    }
    /**
     * 判断指定ID的单据是否存在
     * @return getController().exists(getContext(), pk));
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads differ only in how the bill is selected: by primary key,
            // by FilterInfo, or by an oql string. Each returns the controller's boolean as is.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 判断指定过滤条件的单据是否存在
     * @return getController().exists(getContext(), filter));
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 判断指定oql语句的单据是否存在
     * @return getController().exists(getContext(), oql));
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取指定ID的单据
     */
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The getVehicleInvoiceReqInfo overloads select a bill by pk, by pk plus a selector,
            // or by oql. The pk-only form passes no selector.
            return getController().getVehicleInvoiceReqInfo(getContext(), pk);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     *getVehicleInvoiceReqInfo
     */
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded with the pk and is not examined here.
            return getController().getVehicleInvoiceReqInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取指定oql语句的单据内容
     */
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleInvoiceReqInfo(getContext(), oql);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 把参数单据存到对应数据库,系统自动分配一个ID后返回
     * @return getController().addnew(getContext(), value));
     */
    public IObjectPK addnew(VehicleInvoiceReqInfo value) throws BOSException, EASBizException
    {
        try {
            // addnew returns the IObjectPK that the controller assigns to the saved bill.
            return getController().addnew(getContext(), value);
        }
        catch (RemoteException err)
        {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 把参数单据存到pk指定的位置，使用指定的ID
     */
    public void addnew(IObjectPK pk, VehicleInvoiceReqInfo value) throws BOSException, EASBizException
    {
        try {
            // With this overload the caller supplies the pk, so nothing is returned.
            getController().addnew(getContext(), pk, value);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 更新ID指定的数据
     */
    public void update(IObjectPK pk, VehicleInvoiceReqInfo value) throws BOSException, EASBizException
    {
        try {
            // update names its target by pk and passes the whole value object.
            getController().update(getContext(), pk, value);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 更新ID指定的数据,只更新部分指定字段的值
     */
    public void updatePartial(VehicleInvoiceReqInfo value, SelectorItemCollection selectors) throws BOSException, EASBizException
    {
        try {
            // updatePartial takes no pk, so the bill to change must be identifiable from value
            // itself, and selectors limit which of its fields are written.
            getController().updatePartial(getContext(), value, selectors);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 更新pk指定的数据
     */
    public void updateBigObject(IObjectPK pk, VehicleInvoiceReqInfo info) throws BOSException
    {
        try {
            // updateBigObject declares only BOSException, so unlike update it cannot deliver an
            // EASBizException to the caller as a checked exception.
            getController().updateBigObject(getContext(), pk, info);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 删除pk指定的数据
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // This form deletes a single bill by pk and returns nothing.
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取所有的ID的列表
     * @return getController().getPKList(getContext()));
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // With no argument, the controller is asked for the ids without any filter or oql.
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取指定oql语句满足条件的ID列表
     * @return getController().getPKList(getContext(), oql));
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取指定过滤条件和排序条件的ID列表
     * @return getController().getPKList(getContext(), filter, sorter));
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // The filter and sorter are forwarded together, so the order of the returned ids is
            // whatever the controller applies for sorter.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取单据列表
     */
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection() throws BOSException
    {
        try {
            // The three collection getters declare only BOSException, so they cannot throw
            // EASBizException as a checked exception.
            return getController().getVehicleInvoiceReqCollection(getContext());
        }
        catch (RemoteException err){
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取指定过滤条件的单据列表转化为实体类型
     */
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The EntityViewInfo is forwarded whole, and the controller returns the matching bills
            // as a typed collection.
            return getController().getVehicleInvoiceReqCollection(getContext(), view);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 获取指定oql语句的单据实体返回列表
     */
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(String oql) throws BOSException
    {
        try {
            return getController().getVehicleInvoiceReqCollection(getContext(), oql);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 删除满足过滤条件的数据
     * @return getController().delete(getContext(), filter));
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter and oql forms of delete return the controller's IObjectPK array, whereas
            // the array and single-pk forms return nothing.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            	throw new EJBRemoteException(err);
            }
    }
    /**
     * 根据oql语句删除满足条件的数据
     * @return getController().delete(getContext(), oql));
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 根据数组pk删除数据
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            // The whole pk array goes to the controller in one call rather than one call per id.
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 审核
     */
    public void audit(IObjectPK billPk, CoreBaseInfo billInfo) throws BOSException, EASBizException
    {
        try {
            // audit and unAudit both take the bill's pk and its info object and pass both to the
            // controller.
            getController().audit(getContext(), billPk, billInfo);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 反审核
     */
    public void unAudit(IObjectPK billPk, CoreBaseInfo billInfo) throws BOSException, EASBizException
    {
        try {
            getController().unAudit(getContext(), billPk, billInfo);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 校验单据复制操作。
     */
    public void checkBeforeCopy(String billId) throws BOSException, EASBizException
    {
        try {
            // checkBeforeCopy is void, so a rejected copy can be signalled only by a thrown
            // exception.
            getController().checkBeforeCopy(getContext(), billId);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 调整单据分录
     */
    public void adjustEntries(IObjectPK pk, CoreBaseInfo coreBaseInfo) throws BOSException, EASBizException
    {
        try {
            // The pk and the CoreBaseInfo are forwarded together, and this method makes no change
            // to the entries itself.
            getController().adjustEntries(getContext(), pk, coreBaseInfo);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
    /**
     * 单据编辑校验。
     */
    public void checkBeforeEdit(String billId) throws BOSException, EASBizException
    {
        try {
            // Like checkBeforeCopy, this check takes a bill id string and reports failure only by
            // throwing.
            getController().checkBeforeEdit(getContext(), billId);
        }
        catch (RemoteException err) {
        	throw new EJBRemoteException(err);
        }
    }
}
