// Stand-in for the platform's com.dornemex.eas.framework.client.service.NetFunctionService.
package com.dornemex.eas.framework.client.service;

public class NetFunctionService implements com.dornemex.bos.appframework.client.servicebinding.IBindService
{

}
