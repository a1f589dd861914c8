/*
 * Client-side entry point for invoice scanning operations. Each public method fetches the
 * InvoiceScanFacadeController, calls the method of the same name with this object's Context and
 * the caller's argument, and returns that result directly. A RemoteException from that call is
 * rewrapped as EJBRemoteException, so it never reaches callers as such. The type code from getType
 * matches the one InvoiceScanFacadeFactory uses to create instances.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.basedata.app.InvoiceScanFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class InvoiceScanFacade extends AbstractBizCtrl implements IInvoiceScanFacade
{
    /**
     * Has no Context, but registers the interface the same way as the Context constructor.
     */
    public InvoiceScanFacade()
    {
        registerInterface(IInvoiceScanFacade.class, this);
    }
    public InvoiceScanFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IInvoiceScanFacade.class, this);
    }
    /**
     * Must stay equal to the code that InvoiceScanFacadeFactory passes to BOSObjectFactory.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("C8C80EBE");
    }
    /**
     * The cast throws ClassCastException if the business controller is not an
     * InvoiceScanFacadeController.
     */
    private InvoiceScanFacadeController getController() throws BOSException
    {
        return (InvoiceScanFacadeController)getBizController();
    }
    /**
     *发票扫码前，组装参数以及校验
     */
    public Map checkBeforeInvoiceScan(Map param) throws BOSException, EASBizException
    {
        try {
            // The param map is handed over as is, and the controller's map is returned without
            // being copied.
            return getController().checkBeforeInvoiceScan(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *发票云接口调用，查询返回发票数据
     */
    public Map getInvoiceScanData(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceScanData(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *发票云服务配置后初始化调用
     */
    public Map initCloudReWrite(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().initCloudReWrite(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *发票云授权码刷新后调用
     */
    public Map syncQrKeyReWrite(Map param) throws BOSException, EASBizException
    {
        try {
            return getController().syncQrKeyReWrite(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *校验采购抬头是否存在
     */
    public String purchaseTitleCallBack(String dataJSON) throws BOSException, EASBizException
    {
        try {
            // Unlike the other methods, this one takes and returns a plain String rather than a
            // Map.
            return getController().purchaseTitleCallBack(getContext(), dataJSON);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
