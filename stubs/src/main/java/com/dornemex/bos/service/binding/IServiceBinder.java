// Stand-in for the platform's com.dornemex.bos.service.binding.IServiceBinder.
package com.dornemex.bos.service.binding;

public class IServiceBinder
{
}
