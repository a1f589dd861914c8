/*
 * Client-side facade for the direct-declare service. Each public method fetches the business
 * controller, calls the controller method of the same name with the current context prepended, and
 * returns its result. The calls read the interface configuration, build request parameters,
 * AES-encrypt content and invoke the service. A RemoteException from the controller is rethrown
 * wrapped in EJBRemoteException, while BOSException and EASBizException pass through unchanged.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.directdeclare.app.TeFacadeController;

import java.rmi.RemoteException;
import java.util.Map;

public class TeFacade extends AbstractBizCtrl implements ITeFacade
{
    public TeFacade()
    {
        super();
        // Both constructors register this instance as the ITeFacade implementation.
        registerInterface(ITeFacade.class, this);
    }
    public TeFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITeFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // TeFacadeFactory creates instances with this same type string, so the two must stay
        // identical.
        return new BOSObjectType("9710CBF3");
    }
    private TeFacadeController getController() throws BOSException
    {
        // Casts whatever controller the base class supplies. A controller of any other type fails
        // here with ClassCastException before any call is made.
        return (TeFacadeController)getBizController();
    }
    /**
     *获取第三方直连申报接口配置
     *@return
     */
    public Map getTeConfig() throws BOSException, EASBizException
    {
        try {
            return getController().getTeConfig(getContext());
        }
        catch (RemoteException e) {
            // Remote failures become EJBRemoteException; the same wrapping repeats in every method
            // below.
            throw new EJBRemoteException(e);
        }
    }
    /**
     *封装报文参数
     *@param requestParams 请求参数
     *@return 请求报文参数
     */
    public Map buildPwyParam(Map requestParams) throws BOSException, EASBizException
    {
        try {
            return getController().buildPwyParam(getContext(), requestParams);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *AES加密
     *@param content 待加密内容
     *@param key 密钥
     *@return 返回加密后的串
     */
    public String encryptASE128(String content, String key) throws BOSException, EASBizException
    {
        try {
            return getController().encryptASE128(getContext(), content, key);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *调用服务。
     *@param requestParams 请求参数
     *@return 返回结果
     */
    public Map invoke(Map requestParams) throws BOSException, EASBizException
    {
        try {
            return getController().invoke(getContext(), requestParams);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}
