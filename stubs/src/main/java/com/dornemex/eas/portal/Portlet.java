// Stand-in for the platform's com.dornemex.eas.portal.Portlet.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBase;

/** Portal portlets, stored through the generic controller (PortletControllerBean). */
public class Portlet extends DataBase implements IPortlet
{
    public Portlet() { super(); registerInterface(IPortlet.class, this); }
    public Portlet(Context ctx) { super(ctx); registerInterface(IPortlet.class, this); }
    public BOSObjectType getType() { return new BOSObjectType("5C3A1E01"); }
    public IObjectPK addnew(PortletInfo model) throws BOSException, EASBizException { return super.addnew(model); }
    public void update(IObjectPK pk, PortletInfo model) throws BOSException, EASBizException { super.update(pk, model); }
    public PortletCollection getPortletCollection(EntityViewInfo view) throws BOSException
    {
        try {
            CoreBaseCollection c = getCollection(view);
            PortletCollection r = new PortletCollection();
            for (int i = 0; i < c.size(); i++) r.add((PortletInfo) c.getObject(i));
            return r;
        } catch (RuntimeException e) {
            throw new BOSException(e);
        }
    }
}
