// Stand-in for the platform's com.dornemex.eas.base.permission.app.service.IFunctionPermissionService.
package com.dornemex.eas.base.permission.app.service;

public class IFunctionPermissionService
{
}
