// Stand-in for the platform's com.dornemex.eas.portal.app.PortletControllerBean.
package com.dornemex.eas.portal.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.app.DataBaseControllerBean;

/** Stores Portlet objects with the generic DataBase controller. */
public class PortletControllerBean extends DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("5C3A1E01"); }
}
