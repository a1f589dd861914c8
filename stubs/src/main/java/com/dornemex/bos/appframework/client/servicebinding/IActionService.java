// Stand-in for the platform's com.dornemex.bos.appframework.client.servicebinding.IActionService.
package com.dornemex.bos.appframework.client.servicebinding;

public class IActionService
{
}
