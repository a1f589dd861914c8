// Stand-in for the platform's com.dornemex.bos.service.IServiceManager.
package com.dornemex.bos.service;

public class IServiceManager
{
}
