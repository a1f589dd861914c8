// Stand-in for the platform's com.dornemex.eas.portal.app.PortletParameterControllerBean.
package com.dornemex.eas.portal.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;

/** Stores PortletParameter objects with the generic ObjectBase controller. */
public class PortletParameterControllerBean extends ObjectBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("5C3A1E02"); }
}
