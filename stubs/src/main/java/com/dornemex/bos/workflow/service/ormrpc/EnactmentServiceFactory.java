// Stand-in for the platform's com.dornemex.bos.workflow.service.ormrpc.EnactmentServiceFactory.
package com.dornemex.bos.workflow.service.ormrpc;

public class EnactmentServiceFactory
{
}
