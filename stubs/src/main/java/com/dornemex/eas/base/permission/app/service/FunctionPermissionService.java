// Stand-in for the platform's com.dornemex.eas.base.permission.app.service.FunctionPermissionService.
package com.dornemex.eas.base.permission.app.service;

public class FunctionPermissionService
{
}
