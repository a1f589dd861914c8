// Stand-in for the platform's com.dornemex.bos.appframework.client.servicebinding.IBindService.
package com.dornemex.bos.appframework.client.servicebinding;

public interface IBindService
{

}
