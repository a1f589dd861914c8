// Stand-in for the platform's com.dornemex.eas.portal.PortletStateEnum.
package com.dornemex.eas.portal;

public class PortletStateEnum extends com.dornemex.util.enums.IntEnum
{
    public static final PortletStateEnum PORTLET_RUN = new PortletStateEnum("PORTLET_RUN", 1);
    public static final PortletStateEnum PORTLET_STOP = new PortletStateEnum("PORTLET_STOP", 2);
    public static final PortletStateEnum PORTLET_DEL = new PortletStateEnum("PORTLET_DEL", 3);
    private PortletStateEnum(String name, int value) { super(name, value); }
    public static PortletStateEnum getEnum(int value) { return (PortletStateEnum) getEnum(PortletStateEnum.class, value); }
}
