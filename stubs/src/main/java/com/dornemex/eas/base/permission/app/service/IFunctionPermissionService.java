// Stand-in for the platform's com.dornemex.eas.base.permission.app.service.IFunctionPermissionService.
package com.dornemex.eas.base.permission.app.service;

/** Function permissions of users in organisations. */
public interface IFunctionPermissionService
{
    /** Per permission item name, whether the user has it in the organisation. */
    java.util.Map hasBatchPermission(com.dornemex.bos.dao.IObjectPK user, com.dornemex.bos.dao.IObjectPK org, java.util.Map permItemNames, boolean fast) throws com.dornemex.bos.BOSException;
}
