/*
 * Business-control facade for the Dep invoice variant. It merges source invoice headers and
 * entries into targets, converts original invoice data into BillReqInfo and BillEntryReqInfo
 * request models, fills customer and product details on the counterpart invoice, and attaches
 * product data to entries. Every method forwards its arguments with getContext() to the
 * MakeInvoiceForDepFacadeController from the app package and wraps RemoteException in
 * EJBRemoteException; none returns a value.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.EASClientException;
import com.dornemex.eas.tm.im.app.MakeInvoiceForDepFacadeController;

import java.rmi.RemoteException;

public class MakeInvoiceForDepFacade extends AbstractBizCtrl implements IMakeInvoiceForDepFacade
{
    public MakeInvoiceForDepFacade()
    {
        super();
        // Both constructors register this object under IMakeInvoiceForDepFacade. The type string
        // from getType, B1EF9E78, is the one MakeInvoiceForDepFacadeFactory uses.
        registerInterface(IMakeInvoiceForDepFacade.class, this);
    }
    public MakeInvoiceForDepFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceForDepFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("B1EF9E78");
    }
    private MakeInvoiceForDepFacadeController getController() throws BOSException
    {
        // The controller comes from getBizController and is cast to the app-package controller
        // interface, unlike MakeInvoiceFacade, which casts to one in this package.
        return (MakeInvoiceForDepFacadeController)getBizController();
    }
    /**
     *合并产品组装
     *@param invoiceFrom 源发票业务数据
     *@param invoiceInTo 目标发票业务数据
     */
    public void combinBizBillForDep(IObjectValue invoiceFrom, IObjectValue invoiceInTo) throws BOSException, EASBizException
    {
        try {
            // Source is the first argument and target the second, here and in
            // combinBizBillEntryForDep.
            getController().combinBizBillForDep(getContext(), invoiceFrom, invoiceInTo);
        }
        catch(RemoteException err)
        {
            // Only RemoteException is wrapped; BOSException and EASBizException from the
            // controller propagate unchanged.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *合并分录组装
     *@param entryFrom 源发票分录业务数据
     *@param entryTo 目标发票分录业务数据
     */
    public void combinBizBillEntryForDep(IObjectValue entryFrom, IObjectValue entryTo) throws BOSException, EASBizException
    {
        try {
            getController().combinBizBillEntryForDep(getContext(), entryFrom, entryTo);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *将原始票数据转换成接口联查接口实体
     *@param origBill 原始票数据
     */
    public void getBillReqInfoForDep(BillReqInfo billInfo, IObjectValue origBill) throws BOSException, EASBizException
    {
        try {
            // The request model to fill comes first and the original data second.
            // getBillEntryReqInfoForDep, getInvoiceInfoForDep and getInvoiceEntryInfoForDep use
            // the same order.
            getController().getBillReqInfoForDep(getContext(), billInfo, origBill);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *将原始票分录数据转换成接口联查模型分录
     *@param origEntry 原始票分录数据
     */
    public void getBillEntryReqInfoForDep(BillEntryReqInfo reqInfo, IObjectValue origEntry) throws BOSException, EASBizException
    {
        try {
            getController().getBillEntryReqInfoForDep(getContext(), reqInfo, origEntry);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *在对方发票上设置客户信息
     *@param billInfo 获取到的接口联查模型信息
     *@param outInvoiceInfo 对方发票信息
     */
    public void setCustomerInfo(BillReqInfo billInfo, IObjectValue outInvoiceInfo) throws BOSException, EASBizException
    {
        try {
            // setCustomerInfo and setProductInfo both take the BillReqInfo model first and the
            // counterpart invoice or entry second.
            getController().setCustomerInfo(getContext(), billInfo, outInvoiceInfo);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *在对方发票上设置发票产品信息
     *@param outEntryInfo 对方发票产品信息
     */
    public void setProductInfo(BillReqInfo billInfo, IObjectValue outEntryInfo) throws BOSException, EASBizException
    {
        try {
            getController().setProductInfo(getContext(), billInfo, outEntryInfo);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *把原始票信息转换成目标票头
     *@param fromInvoiceInfo 原始票头信息
     */
    public void getInvoiceInfoForDep(BillReqInfo billInfo, IObjectValue fromInvoiceInfo) throws BOSException, EASBizException
    {
        try {
            getController().getInvoiceInfoForDep(getContext(), billInfo, fromInvoiceInfo);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *原始票分录转换为目标票分录
     *@param fromEntryInfo 原始票分录信息
     */
    public void getInvoiceEntryInfoForDep(BillEntryReqInfo entryReqInfo, IObjectValue fromEntryInfo) throws BOSException, EASClientException
    {
        try {
            // This method declares EASClientException instead of EASBizException, so callers must
            // catch that type here.
            getController().getInvoiceEntryInfoForDep(getContext(), entryReqInfo, fromEntryInfo);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *把产品组装到分录上
     *@param invoiceEntryInfo 发票分录信息
     *@param fastKey 来源ID
     */
    public void carryVehicleManageInfo(IObjectValue invoiceEntryInfo, String fastKey) throws BOSException, EASBizException
    {
        try {
            // fastKey is passed to the controller as given, together with the entry.
            getController().carryVehicleManageInfo(getContext(), invoiceEntryInfo, fastKey);
        }
        catch(RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

}
