// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.SwingWorker.
package com.dornemex.bos.appframework.syncUI;

public abstract class SwingWorker
{
    /** Runs construct() on its own thread, then finished() on the Swing event thread. */
    private Object value;
    private Thread thread;

    /** The work; its result is what get() returns. */
    public abstract Object construct();
    /** Called on the event thread after construct() returns. */
    public void finished() { }

    public synchronized Object getValue() { return value; }
    public void start()
    {
        thread = new Thread(() -> {
            try {
                Object v = construct();
                synchronized (SwingWorker.this) { value = v; }
            } finally {
                javax.swing.SwingUtilities.invokeLater(SwingWorker.this::finished);
            }
        }, "SwingWorker");
        thread.setDaemon(true);
        thread.start();
    }
    public void interrupt() { if (thread != null) thread.interrupt(); }
    /** Waits for construct() to end and returns its result. */
    public Object get()
    {
        Thread t = thread;
        if (t != null) {
            try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return null; }
        }
        return getValue();
    }
}
