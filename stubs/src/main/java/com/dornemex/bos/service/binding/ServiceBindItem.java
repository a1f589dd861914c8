// Stand-in for the platform's com.dornemex.bos.service.binding.ServiceBindItem.
package com.dornemex.bos.service.binding;

public class ServiceBindItem
{
}
