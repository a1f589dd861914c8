// Stand-in for the platform's com.dornemex.bos.workflow.service.ormrpc.IEnactmentService.
package com.dornemex.bos.workflow.service.ormrpc;

public class IEnactmentService
{
}
