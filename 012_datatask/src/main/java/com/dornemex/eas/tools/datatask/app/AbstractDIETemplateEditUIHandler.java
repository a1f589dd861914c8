package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.EditUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *DIE模板业务对象
 */
public abstract class AbstractDIETemplateEditUIHandler extends EditUIHandler
{
    /**
     *添加字段
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionAddField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        // Only forwards to the protected hook. Put behaviour in an override of
        // _handleActionAddField, because this wrapper adds no checks of its own.
        _handleActionAddField(request, response, context);
    }
    /**
     * Empty by default. If no subclass overrides it, the request is accepted and the response is
     * left untouched, with no error raised.
     */
    protected void _handleActionAddField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *修改字段
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionEditField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        // Same forwarding as the add action. Exceptions from the override pass straight out, since
        // the wrapper has no catch.
        _handleActionEditField(request, response, context);
    }
    protected void _handleActionEditField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *查看字段
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionViewField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionViewField(request, response, context);
    }
    /**
     * Default is a no-op, so viewing a field returns an empty response unless a subclass fills it.
     */
    protected void _handleActionViewField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *删除字段
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionDelField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionDelField(request, response, context);
    }
    protected void _handleActionDelField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *添加绑定字段
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionAddBindField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionAddBindField(request, response, context);
    }
    protected void _handleActionAddBindField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *删除绑定字段
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleDeleteBindField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleDeleteBindField(request, response, context);
    }
    /**
     * Unlike its neighbours, this pair has no Action in its name. An override must match
     * _handleDeleteBindField exactly. Otherwise it is only a new method, and this empty hook still
     * runs.
     */
    protected void _handleDeleteBindField(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *选择实体
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionSltEntity(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionSltEntity(request, response, context);
    }
    protected void _handleActionSltEntity(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *上移
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionMoveUp(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        // Move up and move down are separate hooks. Overriding one leaves the other as a silent
        // no-op.
        _handleActionMoveUp(request, response, context);
    }
    protected void _handleActionMoveUp(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *下移
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionMoveDown(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionMoveDown(request, response, context);
    }
    protected void _handleActionMoveDown(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *导入模板
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionImportTemplate(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionImportTemplate(request, response, context);
    }
    /**
     * Import is a no-op until overridden. Any checked exception the override throws reaches the
     * caller unchanged through the public method.
     */
    protected void _handleActionImportTemplate(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *自定义数据
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionUserDefine(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionUserDefine(request, response, context);
    }
    protected void _handleActionUserDefine(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }

}
