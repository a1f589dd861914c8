/*
 * Client-side business-control proxy for invoice preview work. Each public method fetches the
 * controller bound to this object, passes the current Context followed by the caller's arguments,
 * and returns the controller's result unchanged. A RemoteException from the controller is
 * rewrapped as EJBRemoteException. setIDCache and getIDCache work as a pair: the key returned by
 * the first is what the second takes to get the same ID list back.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.MakeInvoiceViewFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class MakeInvoiceViewFacade extends AbstractBizCtrl implements IMakeInvoiceViewFacade
{
    public MakeInvoiceViewFacade()
    {
        super();
        // Both constructors register the same interface, so an instance built with or without a
        // Context exposes IMakeInvoiceViewFacade alike.
        registerInterface(IMakeInvoiceViewFacade.class, this);
    }
    public MakeInvoiceViewFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IMakeInvoiceViewFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type string must equal the one in MakeInvoiceViewFacadeFactory, which creates
        // instances by it.
        return new BOSObjectType("D6883557");
    }
    private MakeInvoiceViewFacadeController getController() throws BOSException
    {
        // The cast assumes the controller supplied for this type is a
        // MakeInvoiceViewFacadeController; a BOSException from the lookup propagates to the
        // caller.
        return (MakeInvoiceViewFacadeController)getBizController();
    }
    /*
     *构建开票明细开具发票预览参数
     */
    public Map buildInvoicePreviewParam(String billID)throws BOSException, EASBizException
    {
        try {
            return getController().buildInvoicePreviewParam(getContext(), billID);
        }
        catch (RemoteException err) {
            // Wrapping keeps RemoteException out of the declared exceptions; every method below
            // repeats the same pattern.
            throw new EJBRemoteException(err);
        }
    }
    /*
     *将预览时的发票链接内容回塞到基础字段
     */
    public void setInvoiceUrl(String billID, String invoiceUrl)throws BOSException, EASBizException
    {
        try {
            getController().setInvoiceUrl(getContext(), billID, invoiceUrl);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /*
     *检查电子发票是否存在打印金额为0和发票链接为空的明细
     */
    public Map checkBeforeElectricInvoicePreview(List ids)throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeElectricInvoicePreview(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /*
     *将 ID 列表存入缓存，返回缓存键
     */
    public String setIDCache(List idList)throws BOSException, EASBizException
    {
        try {
            return getController().setIDCache(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /*
     *从缓存中获取 ID 列表
     */
    public List getIDCache(String cacheKey)throws BOSException, EASBizException
    {
        try {
            return getController().getIDCache(getContext(), cacheKey);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /*
     *批量更新发票链接
     */
    public void batchUpdateInvoiceUrl(List params)throws BOSException, EASBizException
    {
        try {
            getController().batchUpdateInvoiceUrl(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
