// Stand-in for the platform's com.dornemex.eas.portal.PortletParameter.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ObjectBase;

/** Parameters of portal portlets, stored through the generic controller (PortletParameterControllerBean). */
public class PortletParameter extends ObjectBase implements IPortletParameter
{
    public PortletParameter() { super(); registerInterface(IPortletParameter.class, this); }
    public PortletParameter(Context ctx) { super(ctx); registerInterface(IPortletParameter.class, this); }
    public BOSObjectType getType() { return new BOSObjectType("5C3A1E02"); }
    public PortletParameterCollection getPortletParameterCollection(EntityViewInfo view) throws BOSException
    {
        try {
            CoreBaseCollection c = getCollection(view);
            PortletParameterCollection r = new PortletParameterCollection();
            for (int i = 0; i < c.size(); i++) r.add((PortletParameterInfo) c.getObject(i));
            return r;
        } catch (RuntimeException e) {
            throw new BOSException(e);
        }
    }
}
