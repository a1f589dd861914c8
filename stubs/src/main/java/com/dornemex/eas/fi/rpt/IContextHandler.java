// Stand-in for the platform's com.dornemex.eas.fi.rpt.IContextHandler.
package com.dornemex.eas.fi.rpt;

public interface IContextHandler
{
    /** Completes the formula context (a map of context keys) before formulas are calculated. */
    void handleContext(java.util.Map context);
}
