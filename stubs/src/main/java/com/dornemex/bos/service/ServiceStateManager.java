// Stand-in for the platform's com.dornemex.bos.service.ServiceStateManager.
package com.dornemex.bos.service;

public class ServiceStateManager
{
    private static final ServiceStateManager INSTANCE = new ServiceStateManager();
    private final ThreadLocal<ServiceState> state = new ThreadLocal<ServiceState>() {
        protected ServiceState initialValue() { return new ServiceState(); }
    };

    public static ServiceStateManager getInstance() { return INSTANCE; }
    /** The running call's service switches (which platform services run around the business methods). */
    public ServiceState getServiceState() { return state.get(); }
    /** The next business call runs with all services on. */
    public void enableNextCallServices() { state.get().enableServices(); }
    public void enableNextCallService(String serviceName) { state.get().enabled.add(serviceName); }
    /** Keeps the current switches in the snapshot and starts from all services on. */
    public void reSetServiceState(LoopSnatpot snapshot) { snapshot.saved = state.get(); state.set(new ServiceState()); }
    /** Puts back the switches the snapshot kept. */
    public void reSetStateSnatpot(LoopSnatpot snapshot) { if (snapshot != null && snapshot.saved != null) state.set(snapshot.saved); }

    public static class ServiceState
    {
        private boolean allEnabled = true;
        private final java.util.Set<String> enabled = new java.util.HashSet<String>();
        public void enableServices() { allEnabled = true; }
        public void disableServices() { allEnabled = false; enabled.clear(); }
        public boolean isEnabled(String serviceName) { return allEnabled || enabled.contains(serviceName); }
    }
    /** A snapshot of the switches around a loop of calls. */
    public class LoopSnatpot
    {
        private ServiceState saved;
    }
}
