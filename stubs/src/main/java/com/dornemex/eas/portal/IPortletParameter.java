// Stand-in for the platform's com.dornemex.eas.portal.IPortletParameter.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;

public interface IPortletParameter extends com.dornemex.eas.framework.IObjectBase
{
    PortletParameterCollection getPortletParameterCollection(EntityViewInfo view) throws BOSException;
}
