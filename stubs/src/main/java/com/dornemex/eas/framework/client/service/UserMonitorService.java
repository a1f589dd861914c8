// Stand-in for the platform's com.dornemex.eas.framework.client.service.UserMonitorService.
package com.dornemex.eas.framework.client.service;

public class UserMonitorService implements com.dornemex.bos.appframework.client.servicebinding.IBindService
{

}
