// Stand-in for the platform's com.dornemex.eas.portal.PortalServiceFacade.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.launcher.ServerBoot;

/** Portal services on the stored portlets: enable sets a portlet running, delete marks it deleted. */
public class PortalServiceFacade implements IPortalServiceFacade
{
    private final Context ctx;

    public PortalServiceFacade(Context ctx) { this.ctx = ctx == null ? ServerBoot.getClientContext() : ctx; }
    public Context getContext() { return ctx; }
    public void enablePortlet(String portletId) throws BOSException, EASBizException
    {
        IPortlet portlets = PortletFactory.getLocalInstance(ctx);
        PortletInfo info = (PortletInfo) portlets.getValue(new ObjectUuidPK(BOSUuid.read(portletId)));
        info.setEnable(PortletStateEnum.PORTLET_RUN);
        portlets.update(new ObjectUuidPK(info.getId()), info);
    }
    public void deletePortlet(String portletId) throws BOSException, EASBizException
    {
        // the portal keeps the record, marked deleted, so that enablePortlet can bring it back
        IPortlet portlets = PortletFactory.getLocalInstance(ctx);
        PortletInfo info = (PortletInfo) portlets.getValue(new ObjectUuidPK(BOSUuid.read(portletId)));
        info.setEnable(PortletStateEnum.PORTLET_DEL);
        portlets.update(new ObjectUuidPK(info.getId()), info);
    }
    public void refreshPortletCache() throws BOSException { }
}
