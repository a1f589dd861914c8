/*
 * Remote facade contract for calling an external platform interface. It covers building
 * parameters, invoking, re-running an earlier call, and the begin, after and send-message steps
 * around an invocation. Call state and results travel between these steps as PwyInvokeParam
 * objects, so the output of one step can be passed to the next.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.rmi.RemoteException;
import java.util.List;

public interface PwyServiceFacadeController extends BizController
{
    /**
     * Takes a list of platform info objects and returns the list of built parameters.
     */
    public List buildPwyParam(Context ctx, List pwyInfoList) throws BOSException, EASBizException, RemoteException;
    /**
     * 调用平台接口
     * @param ctx
     * @param paramIn 参数 请用 PwyActionParam实体传入
     * @return 最后的调用结果 请用 PwyInvokeParam实体接收
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
    public PwyInvokeParam invoke(Context ctx, PwyActionParam paramIn) throws BOSException, EASBizException, RemoteException;
    
    /**
     * 再次执行之前的调用
     * @param ctx
     * @param paramIn 调用之前的传入参数
     * @return 最后的调用结果
     * @throws BOSException
     * @throws EASBizException
     * @throws RemoteException
     */
    public PwyInvokeParam reInvoke(Context ctx, PwyInvokeParam paramIn) throws BOSException, EASBizException, RemoteException;
    
    public PwyInvokeParam invokeAfter(Context ctx, PwyInvokeParam paramIn) throws BOSException, EASBizException, RemoteException;
    /**
     * Returns the response JSON, as text, for the given message id.
     */
    public String getRespJson(Context ctx, String messageId) throws BOSException, EASBizException, RemoteException;
    
    public PwyInvokeParam invokeBegin(Context ctx, PwyInvokeParam paramIn) throws BOSException, EASBizException, RemoteException;
    
    public PwyInvokeParam sendMsg(Context ctx, PwyInvokeParam invokeParam) throws BOSException, EASBizException, RemoteException;
}
