// Stand-in for the platform's com.dornemex.bos.maintain.res.share.Share.
package com.dornemex.bos.maintain.res.share;

public class Share
{
    /** Hands downloaded resources to the listener class their resource type names. */
    private static final Share SHARE = new Share();

    public static Share getShare() { return SHARE; }

    /** Whether the handler names a loadable ShareEventListener class. */
    public boolean hasListener(String handler)
    {
        if (handler == null || handler.trim().length() == 0) return false;
        try {
            return ShareEventListener.class.isAssignableFrom(Class.forName(handler.trim()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Passes the events to the listener of the first event's type; returns its message. */
    public String download(java.util.ArrayList<ShareEvent> events) throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        if (events == null || events.isEmpty() || !hasListener(events.get(0).getTypeListener())) return null;
        try {
            ShareEventListener l = (ShareEventListener) Class.forName(events.get(0).getTypeListener().trim()).getDeclaredConstructor().newInstance();
            return l.dnload(events);
        } catch (java.lang.reflect.InvocationTargetException | NoSuchMethodException e) {
            throw new InstantiationException(String.valueOf(e.getCause() == null ? e : e.getCause()));
        }
    }
}
