// Stand-in for the platform's com.dornemex.eas.portal.IPortalServiceFacade.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;

public interface IPortalServiceFacade extends com.dornemex.bos.framework.IBizCtrl
{
    /** Sets the portlet running again. */
    void enablePortlet(String portletId) throws BOSException, EASBizException;
    /** Takes the portlet off the portal: it stays stored, marked deleted. */
    void deletePortlet(String portletId) throws BOSException, EASBizException;
    /** Drops the portal's cached portlets; the stand-in portal keeps no cache. */
    void refreshPortletCache() throws BOSException;
}
