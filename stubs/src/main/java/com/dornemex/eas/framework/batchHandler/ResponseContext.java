// Stand-in for the platform's com.dornemex.eas.framework.batchHandler.ResponseContext.
package com.dornemex.eas.framework.batchHandler;

/** The answer of a UI handler: named values. */
public class ResponseContext extends java.util.HashMap<String, Object>
{
    public Object get(String key) { return super.get(key); }
}
