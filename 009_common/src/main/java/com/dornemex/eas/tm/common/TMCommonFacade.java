/*
 * Implements ITMCommonFacade by delegation: each method obtains the TMCommonFacadeController from
 * the framework, calls the same-named controller method with the current Context prepended, and
 * returns its result. A RemoteException from the controller is rethrown wrapped in
 * EJBRemoteException, while BOSException and EASBizException pass through unchanged. The object
 * registers itself under ITMCommonFacade at construction, and its type code matches the one
 * TMCommonFacadeFactory uses to create instances.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.app.TMCommonFacadeController;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class TMCommonFacade extends AbstractBizCtrl implements ITMCommonFacade
{
    public TMCommonFacade()
    {
        super();
        // Both constructors register the interface, so an instance built with or without a Context
        // is bound to ITMCommonFacade in the same way.
        registerInterface(ITMCommonFacade.class, this);
    }
    public TMCommonFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITMCommonFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // This type code must stay equal to the one in TMCommonFacadeFactory, which creates
        // instances by it; a new BOSObjectType is built on each call.
        return new BOSObjectType("5E0E765E");
    }
    private TMCommonFacadeController getController() throws BOSException
    {
        // The cast assumes the framework's controller for this object is a
        // TMCommonFacadeController; any other type makes it throw ClassCastException.
        return (TMCommonFacadeController)getBizController();
    }
    /**
     *调用动态服务
     *
     *@param serviceName 服务名称
     *@param serviceMethod 服务方法
     *@param params 参数集合
     *@return Object
     */
    public Object invokeService(String serviceName, String serviceMethod, Map params) throws BOSException, EASBizException
    {
        try {
            // getContext() supplies the caller's Context as the controller's first argument, and
            // every method below follows the same pattern.
            return getController().invokeService(getContext(), serviceName, serviceMethod, params);
        }
        catch(RemoteException err) {
            // Only RemoteException is caught; wrapping it in EJBRemoteException keeps
            // RemoteException out of the facade's signatures.
            throw new EJBRemoteException(err);
        }
    }

    public Map batchOperation(String bosType, String methodName, String[] billIDs, Map param) throws BOSException, EASBizException
    {
        try {
            // billIDs and param are forwarded as given, and the returned Map is exactly what the
            // controller builds for the batch.
            return getController().batchOperation(getContext(), bosType, methodName, billIDs,param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *批量校验权限
     *
     *@param orgIds
     *@param permissionItem
     */
    public void checkBatchPermission(List orgIds, String permissionItem) throws BOSException, EASBizException
    {
        try {
            // The method returns nothing, so the controller can report a failed check only by
            // throwing.
            getController().checkBatchPermission(getContext(), orgIds, permissionItem);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean isSupport() throws BOSException, EASBizException
    {
        try {
            return getController().isSupport(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *查询发票表头和item
     *
     *@param param
     *@return List
     */
    public List getInvoiceInfoList(List param) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceInfoList(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *解析发票
     *
     *@param retJsonStr
     *@param downloadParams
     *@return List
     */
    public List parseDownLoadInvoice(String retJsonStr, DownloadInvoiceParams downloadParams) throws BOSException, EASBizException
    {
        try {
            // retJsonStr is passed unparsed; parsing happens in the controller together with
            // downloadParams.
            return getController().parseDownLoadInvoice(getContext(), retJsonStr, downloadParams);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public Map getIMTempParamByKey(String[] paramKeys) throws BOSException, EASBizException
    {
        try {
            return getController().getIMTempParamByKey(getContext(),paramKeys);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public boolean isOpenRIM(String orgID) throws BOSException, EASBizException
    {
        try {
            return getController().isOpenRIM(getContext(),orgID);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}
