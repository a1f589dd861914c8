/*
 * Declares the server-side list handler for the tax transfer log screen as a base class of paired
 * methods. Each public handleAction method only forwards its request, response and context to a
 * protected hook with the same name and a leading underscore, and every hook here has an empty
 * body. A subclass adds behavior by overriding the hooks, so the public entry points stay fixed
 * while the work varies. The pairs share no state and need no call order, and an exception thrown
 * by a hook reaches the caller of the public method unchanged.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.ListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

public abstract class AbstractTaxTransLogListUIHandler extends ListUIHandler
{
    public AbstractTaxTransLogListUIHandler() {
        super();
    }

    /**
     * 通过改变单据状态重新打印金税发票
     */
    public void handleActionRetry(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // The retry action's outcome depends wholly on the subclass hook; with no override this
        // call returns without touching the request or the response.
        _handleActionRetry(request, response, context);
    }
    /**
     * 通过改变单据状态重新打印金税发票
     */
    protected void _handleActionRetry(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 成功收到发票数据(改变单据状态)
     */
    public void handleActionConfirmSuccess(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Forwarding keeps the confirm-success entry point stable, so any change of document
        // status has to come from an override of the hook.
        _handleActionConfirmSuccess(request, response, context);
    }
    /**
     * 成功收到发票数据(改变单据状态)
     */
    protected void _handleActionConfirmSuccess(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 数据传输失败(改变单据状态)
     */
    public void handleActionConfirmFailure(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // The confirm-failure action is delegated the same way, and a hook that is not overridden
        // leaves the response untouched.
        _handleActionConfirmFailure(request, response, context);
    }
    /**
     * 数据传输失败(改变单据状态)
     */
    protected void _handleActionConfirmFailure(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 直接标记操作完成
     */
    public void handleActionMarkComplete(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Mark-complete is forwarded as is; no check runs at this level, so any precondition has
        // to live in the hook.
        _handleActionMarkComplete(request, response, context);
    }
    /**
     * 直接标记操作完成
     */
    protected void _handleActionMarkComplete(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 通讯设置
     */
    public void handleActionSetCommunication(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionSetCommunication(request, response, context);
    }
    /**
     * 通讯设置
     */
    protected void _handleActionSetCommunication(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 设置发票数据，并传送至金税分级系统
     */
    public void handleActionTaxMsgSetting(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Only the hook can read invoice data from the request or write results to the response;
        // this method adds nothing of its own.
        _handleActionTaxMsgSetting(request, response, context);
    }
    /**
     * 设置发票数据，并传送至金税分级系统
     */
    protected void _handleActionTaxMsgSetting(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 打印至文件
     */
    public void handleActionDump(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // The hook receives the same request and response objects, so whatever it writes into the
        // response is what the caller sees.
        _handleActionDump(request, response, context);
    }
    /**
     * 打印至文件
     */
    protected void _handleActionDump(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * FreeMarker设置
     */
    public void handleActionFreeMarker(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionFreeMarker(request, response, context);
    }
    /**
     * FreeMarker设置
     */
    protected void _handleActionFreeMarker(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 远程服务设置
     */
    public void handleactionRemoteService(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // Both the public name and its hook spell action in lower case, so an override must be
        // named _handleactionRemoteService exactly; any other casing declares a new method, and
        // this call still reaches the empty hook.
        _handleactionRemoteService(request, response, context);
    }
    /**
     * 远程服务设置
     */
    protected void _handleactionRemoteService(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

    /**
     * 本地服务控制
     */
    public void handleActionLocalService(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        _handleActionLocalService(request, response, context);
    }
    /**
     * 本地服务控制
     */
    protected void _handleActionLocalService(RequestContext request, ResponseContext response, Context context) throws Exception
    {
        // to do nothing
    }

}
