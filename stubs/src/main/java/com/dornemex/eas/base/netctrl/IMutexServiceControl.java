// Stand-in for the platform's com.dornemex.eas.base.netctrl.IMutexServiceControl.
package com.dornemex.eas.base.netctrl;

public interface IMutexServiceControl
{
    // The edit-lock service: one holder per object id across the server.
    boolean requestObjIDForUpdate(String objID) throws com.dornemex.bos.BOSException;
    void releaseObjIDForUpdate(String objID) throws com.dornemex.bos.BOSException;
    /** Locks each id; the map tells, per id, whether this caller got the lock. */
    java.util.Map batchRequestObjIDForUpdate(java.util.List objIDs) throws com.dornemex.bos.BOSException;
    void batchReleaseObjIDForUpdate(java.util.List objIDs) throws com.dornemex.bos.BOSException;
    /** Locks the object for the user (the lock is the object's; the user is recorded by the platform). */
    default boolean requestObjIDForUpdate(String objID, String userID) throws com.dornemex.bos.BOSException { return requestObjIDForUpdate(objID); }
}
