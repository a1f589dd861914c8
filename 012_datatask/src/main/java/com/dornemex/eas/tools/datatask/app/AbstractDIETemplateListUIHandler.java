/*
 * Receives tree-list UI actions for template folders, template export and user-defined templates,
 * and passes each one on to a hook. Each public handleAction method forwards its request, response
 * and context unchanged to a protected method of the same name with a leading underscore. All
 * hooks here have empty bodies, so an action does nothing until a subclass overrides its hook. No
 * state is kept between calls, and any exception a hook throws reaches the caller because every
 * method declares Exception.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.app.TreeListUIHandler;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;

/**
 *DIE模板业务对象
 */
public abstract class AbstractDIETemplateListUIHandler extends TreeListUIHandler
{
    /**
     *新建模板文件夹
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionAddTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        // Forwards all three arguments untouched; the public entry point stays fixed while the
        // behaviour lives in the hook.
        _handleActionAddTemplateFolder(request, response, context);
    }
    /**
     * An empty body means the action completes silently and writes nothing into the response.
     */
    protected void _handleActionAddTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *查看模板文件夹
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionViewTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionViewTemplateFolder(request, response, context);
    }
    protected void _handleActionViewTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *删除模板文件夹
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionDelTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionDelTemplateFolder(request, response, context);
    }
    protected void _handleActionDelTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *编辑模板文件夹
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionEditTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionEditTemplateFolder(request, response, context);
    }
    protected void _handleActionEditTemplateFolder(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *导出模板
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionExportTemplate(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        _handleActionExportTemplate(request, response, context);
    }
    protected void _handleActionExportTemplate(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *新建自定义模板
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionAddNewUserDefine(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        // Same forwarding pattern as the folder actions, here for creating a user-defined
        // template.
        _handleActionAddNewUserDefine(request, response, context);
    }
    protected void _handleActionAddNewUserDefine(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }
    /**
     *删除自定义模板
     *@param request 接收客户端请求中传递的参数
     *@param response 获取要返回给客户端的处理结果
     *@param context 服务器端框架提供的环境变量
     */
    public void handleActionRemoveUserDefineTemplate(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
        // Passes the arguments unchanged to the hook for removing a user-defined template; that
        // hook is also empty here.
        _handleActionRemoveUserDefineTemplate(request, response, context);
    }
    protected void _handleActionRemoveUserDefineTemplate(RequestContext request, ResponseContext response, Context context) throws java.lang.Exception
    {
    }

}
