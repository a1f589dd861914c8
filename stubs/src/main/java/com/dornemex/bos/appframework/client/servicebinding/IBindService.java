// Stand-in for the platform's com.dornemex.bos.appframework.client.servicebinding.IBindService.
package com.dornemex.bos.appframework.client.servicebinding;

public interface IBindService
{
    /** Run with the action's service context before, after and finally around the action. */
    default void beforeActionPerformed(java.util.Map serviceContext) throws Exception { }
    default void afterActionPerformed(java.util.Map serviceContext) throws Exception { }
    default void finalActionPerformed(java.util.Map serviceContext) throws Exception { }

}
