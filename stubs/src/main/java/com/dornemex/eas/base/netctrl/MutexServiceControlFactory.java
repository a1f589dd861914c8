// Stand-in for the platform's com.dornemex.eas.base.netctrl.MutexServiceControlFactory.
package com.dornemex.eas.base.netctrl;

public class MutexServiceControlFactory
{
    /** The edit locks of this (single, in-process) server, held per session of the calling context. */
    private static final java.util.Map<String, Object> LOCKS = new java.util.HashMap<String, Object>();
    public static IMutexServiceControl getLocalInstance(com.dornemex.bos.Context ctx) { return new Locks(ctx); }
    public static IMutexServiceControl getRemoteInstance() { return new Locks(com.dornemex.launcher.ServerBoot.getClientContext()); }

    private static class Locks implements IMutexServiceControl
    {
        private final Object holder;
        Locks(com.dornemex.bos.Context ctx) { holder = ctx == null ? "" : ctx; }
        public boolean requestObjIDForUpdate(String objID)
        {
            synchronized (LOCKS) {
                Object h = LOCKS.get(objID);
                if (h != null && h != holder) return false;
                LOCKS.put(objID, holder);
                return true;
            }
        }
        public void releaseObjIDForUpdate(String objID)
        {
            synchronized (LOCKS) { if (LOCKS.get(objID) == holder) LOCKS.remove(objID); }
        }
        public java.util.Map batchRequestObjIDForUpdate(java.util.List objIDs)
        {
            java.util.Map<Object, Boolean> m = new java.util.HashMap<Object, Boolean>();
            if (objIDs != null) for (Object id : objIDs) m.put(id, Boolean.valueOf(requestObjIDForUpdate(String.valueOf(id))));
            return m;
        }
        public void batchReleaseObjIDForUpdate(java.util.List objIDs)
        {
            if (objIDs != null) for (Object id : objIDs) releaseObjIDForUpdate(String.valueOf(id));
        }
    }
}
