/*
 * Serves as the local business facade for full electronic invoices. Each operation fetches the
 * registered controller, passes the current context and the caller's arguments, and returns the
 * controller's result. A RemoteException is rethrown as EJBRemoteException, while BOSException and
 * EASBizException pass through unchanged.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.FullElecInvoiceFacadeController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FullElecInvoiceFacade extends AbstractBizCtrl implements IFullElecInvoiceFacade
{
    public FullElecInvoiceFacade()
    {
        super();
        // Registers this object under the facade interface so callers typed on
        // IFullElecInvoiceFacade reach these methods.
        registerInterface(IFullElecInvoiceFacade.class, this);
    }
    public FullElecInvoiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IFullElecInvoiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // The object type identifier must match the one used by FullElecInvoiceFacadeFactory,
        // which creates instances from it.
        return new BOSObjectType("EB8DCACC");
    }
    private FullElecInvoiceFacadeController getController() throws BOSException
    {
        // The cast assumes the framework binds this type to a FullElecInvoiceFacadeController.
        return (FullElecInvoiceFacadeController)getBizController();
    }
    /**
     *设置收入属性
     */
    public Map setIncomeType(ArrayList ids,String incomeTypeID) throws BOSException, EASBizException
    {
        try {
            // The context is taken from this facade on every call rather than supplied by the
            // caller.
            return getController().setIncomeType(getContext(), ids, incomeTypeID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *设置供应商
     */
    public Map setSupplier(ArrayList ids,String currAcctSupplierID) throws BOSException, EASBizException
    {
        try {
            return getController().setSupplier(getContext(), ids, currAcctSupplierID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量设置项目
     */
    public Map batchSetProject(List ids,String projectID) throws BOSException, EASBizException
    {
        try {
            return getController().batchSetProject(getContext(), ids, projectID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *单张设置项目
     */
    public void setProject(IObjectPK id,String projectID) throws BOSException, EASBizException
    {
        try {
            // No result is returned; failures surface only as exceptions from the controller.
            getController().setProject(getContext(), id, projectID);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *设置是否抵扣
     */
    public Map setDeduct(ArrayList ids,String deduct) throws BOSException, EASBizException
    {
        try {
            return getController().setDeduct(getContext(), ids, deduct);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *检查税额转出
     */
    public void checkTaxTransfer(ArrayList idList) throws BOSException, EASBizException
    {
        try {
            getController().checkTaxTransfer(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *检查能否认领发票
     */
    public Map checkCanClaimInvoice(ArrayList ids) throws BOSException, EASBizException
    {
        try {
            return getController().checkCanClaimInvoice(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *认领发票
     */
    public Map claimInvoice(ArrayList ids, String newCompanyId) throws BOSException, EASBizException
    {
        try {
            return getController().claimInvoice(getContext(), ids, newCompanyId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * 构建下载参数
     */
    public Map buildDownloadPwyParam(Map params) throws BOSException, EASBizException
    {
        try {
            // The parameter map is passed on as received, and the controller builds the download
            // parameters from it.
            return getController().buildDownloadPwyParam(getContext(), params);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
