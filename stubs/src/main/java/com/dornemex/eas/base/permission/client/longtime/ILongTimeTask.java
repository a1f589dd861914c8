// Stand-in for the platform's com.dornemex.eas.base.permission.client.longtime.ILongTimeTask.
package com.dornemex.eas.base.permission.client.longtime;

public interface ILongTimeTask
{
    /** The long work (run off the event thread), then afterExec with its result on the event thread. */
    Object exec() throws Exception;
    void afterExec(Object result) throws Exception;
}
