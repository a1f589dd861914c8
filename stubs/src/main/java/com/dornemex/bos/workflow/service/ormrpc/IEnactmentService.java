// Stand-in for the platform's com.dornemex.bos.workflow.service.ormrpc.IEnactmentService.
package com.dornemex.bos.workflow.service.ormrpc;

public interface IEnactmentService
{
    /** The process instances that hold the business object (bill id). */
    com.dornemex.bos.workflow.ProcessInstInfo[] getProcessInstanceByHoldedObjectId(String objectId) throws com.dornemex.bos.BOSException;
    /** The activities of the instance in one of the states. */
    java.util.List getRelatedActInstsByProcInstID(String procInstId, java.util.Set states) throws com.dornemex.bos.BOSException;
    com.dornemex.bos.workflow.define.ActivityDef getActDefByActInstInfo(com.dornemex.bos.workflow.ActivityInstInfo actInst) throws com.dornemex.bos.BOSException;
    com.dornemex.bos.workflow.AssignmentInfo[] getAssignmentByActInstId(String actInstId) throws com.dornemex.bos.BOSException;
}
