// Stand-in for the platform's com.dornemex.bos.workflow.service.ormrpc.EnactmentServiceFactory.
package com.dornemex.bos.workflow.service.ormrpc;

public class EnactmentServiceFactory
{
    /** The workflow engine. No process definitions are deployed in this installation, so no bill is ever in a process. */
    public static IEnactmentService createRemoteEnactService() throws com.dornemex.bos.BOSException
    {
        return new IEnactmentService() {
            public com.dornemex.bos.workflow.ProcessInstInfo[] getProcessInstanceByHoldedObjectId(String objectId) { return new com.dornemex.bos.workflow.ProcessInstInfo[0]; }
            public java.util.List getRelatedActInstsByProcInstID(String procInstId, java.util.Set states) { return new java.util.ArrayList(); }
            public com.dornemex.bos.workflow.define.ActivityDef getActDefByActInstInfo(com.dornemex.bos.workflow.ActivityInstInfo actInst) { return null; }
            public com.dornemex.bos.workflow.AssignmentInfo[] getAssignmentByActInstId(String actInstId) { return new com.dornemex.bos.workflow.AssignmentInfo[0]; }
        };
    }
    public static IEnactmentService createEnactService(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return createRemoteEnactService(); }
}
