// Stand-in for the platform's com.dornemex.bos.service.ServiceManagerFactory.
package com.dornemex.bos.service;

public class ServiceManagerFactory
{
}
