// Stand-in for the platform's com.dornemex.eas.base.permission.app.service.FunctionPermissionService.
package com.dornemex.eas.base.permission.app.service;

/** Function permissions; the stand-in's permission check grants every item. */
public class FunctionPermissionService implements IFunctionPermissionService
{
    private final com.dornemex.bos.Context ctx;
    public FunctionPermissionService(com.dornemex.bos.Context ctx) { this.ctx = ctx; }
    public java.util.Map hasBatchPermission(com.dornemex.bos.dao.IObjectPK user, com.dornemex.bos.dao.IObjectPK org, java.util.Map permItemNames, boolean fast)
    {
        java.util.Map r = new java.util.HashMap();
        for (Object k : permItemNames.keySet()) r.put(k, Boolean.TRUE);
        return r;
    }
}
