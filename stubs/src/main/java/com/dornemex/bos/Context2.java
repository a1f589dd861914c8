// Stand-in for the platform's com.dornemex.bos.Context2.
package com.dornemex.bos;

/** A context that can take over the user, locale and data centre of another (the session's) context. */
public class Context2 extends Context
{
    public Context2() { super(); }
    /** Copies the caller, user, locale and data centre of the given context into this one. */
    public void initOwnContext(Context other)
    {
        if (other == null) return;
        setCaller(other.getCaller());
        setUserName(other.getUserName());
        setLocale(other.getLocale());
        setAIS(other.getAIS());
    }
}
