// Stand-in for the platform's com.dornemex.eas.base.common.DCRegister.
package com.dornemex.eas.base.common;

public class DCRegister
{
    /** The registered data centers: the one of this machine (settings "eas.dc.number", "eas.dc.name"). */
    public java.util.ArrayList getDCList()
    {
        java.util.ArrayList l = new java.util.ArrayList();
        l.add(new DCInfo(com.dornemex.launcher.ServerBoot.setting("eas.dc.number", "eas"), com.dornemex.launcher.ServerBoot.setting("eas.dc.name", "eas")));
        return l;
    }
}
