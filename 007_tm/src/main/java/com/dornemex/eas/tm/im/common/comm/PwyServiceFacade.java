/*
 * Client-side business control that forwards every call to the bound PwyServiceFacadeController,
 * always passing the current context first. invoke turns a PwyActionParam into a PwyInvokeParam.
 * invokeBegin, reInvoke, invokeAfter and sendMsg each take and return a PwyInvokeParam, so one
 * call's result can feed the next. buildPwyParam maps a List to a List, and getRespJson maps a
 * message-type string to a String. The class keeps no state of its own beyond what the framework
 * base holds.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.app.PwyServiceFacadeController;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.rmi.RemoteException;
import java.util.List;

public class PwyServiceFacade extends AbstractBizCtrl implements IPwyServiceFacade
{
    public PwyServiceFacade()
    {
        super();
        registerInterface(IPwyServiceFacade.class, this);
    }
    public PwyServiceFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IPwyServiceFacade.class, this);
    }
    public BOSObjectType getType()
    {
        // PwyServiceFacadeFactory builds instances with this same id, so the two must stay in
        // step.
        return new BOSObjectType("7713A343");
    }

    private PwyServiceFacadeController getController() throws BOSException
    {
        // Throws ClassCastException if the registered controller is not a
        // PwyServiceFacadeController.
        return (PwyServiceFacadeController)getBizController();
    }
    /**
     *获取物业公共参数
     */
    public List buildPwyParam(List list) throws BOSException, EASBizException
    {
        try {
            return getController().buildPwyParam(getContext(), list);
        }
        catch(RemoteException err) {
            // Every method wraps RemoteException the same way; errors the controller raises as
            // BOSException or EASBizException are not caught here.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *封装系统参数
     */
    public PwyInvokeParam invoke(PwyActionParam actionParam) throws BOSException, EASBizException
    {
        try {
            // This is the only method taking a PwyActionParam; its PwyInvokeParam result has the
            // type the other invoke-stage methods accept.
            return getController().invoke(getContext(), actionParam);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *单据重构
     */
    public PwyInvokeParam reInvoke(PwyInvokeParam param) throws BOSException, EASBizException
    {
        try {
            // The controller's return value is passed straight back, so callers should keep the
            // returned PwyInvokeParam rather than assume the argument was changed in place.
            return getController().reInvoke(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *invoke后续处理
     */
    public PwyInvokeParam invokeAfter(PwyInvokeParam param) throws BOSException, EASBizException
    {
        try {
            return getController().invokeAfter(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *根据消息类型获取返回相应格式
     */
    public String getRespJson(String msgType) throws BOSException, EASBizException
    {
        try {
            // The message type is forwarded unchanged and the String result comes directly from
            // the controller.
            return getController().getRespJson(getContext(), msgType);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *调用前校验
     */
    public PwyInvokeParam invokeBegin(PwyInvokeParam param) throws BOSException, EASBizException
    {
        try {
            return getController().invokeBegin(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *发送消息
     */
    public PwyInvokeParam sendMsg(PwyInvokeParam param) throws BOSException, EASBizException
    {
        try {
            return getController().sendMsg(getContext(), param);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}
