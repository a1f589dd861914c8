// Stand-in for the platform's com.dornemex.eas.common.client.OprtState.
package com.dornemex.eas.common.client;

/** The operation a screen is opened for. */
public class OprtState
{
    public static final String ADDNEW = "ADDNEW";
    public static final String EDIT = "EDIT";
    public static final String VIEW = "VIEW";
    public static final String COPYADDNEW = "COPYADDNEW";
    public static final String RELEASED = "RELEASED";
}
