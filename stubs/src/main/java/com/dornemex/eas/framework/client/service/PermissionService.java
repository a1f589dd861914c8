// Stand-in for the platform's com.dornemex.eas.framework.client.service.PermissionService.
package com.dornemex.eas.framework.client.service;

public class PermissionService implements com.dornemex.bos.appframework.client.servicebinding.IBindService
{

}
