// Stand-in for the platform's com.dornemex.eas.scm.common.client.ISCMFilter.
package com.dornemex.eas.scm.common.client;

public interface ISCMFilter
{
    /** Whether the filter offers more than one organisation (the stand-in's filters keep one). */
    default void setIsSupportMultiOrgs(boolean b) { }
}
