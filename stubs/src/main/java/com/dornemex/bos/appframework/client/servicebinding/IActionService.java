// Stand-in for the platform's com.dornemex.bos.appframework.client.servicebinding.IActionService.
package com.dornemex.bos.appframework.client.servicebinding;

public interface IActionService
{
    /** The services bound to the action, by name. */
    java.util.Map getServices();
}
