// Stand-in for the platform's com.dornemex.eas.portal.IPortlet.
package com.dornemex.eas.portal;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;

public interface IPortlet extends com.dornemex.eas.framework.IDataBase
{
    IObjectPK addnew(PortletInfo model) throws BOSException, EASBizException;
    void update(IObjectPK pk, PortletInfo model) throws BOSException, EASBizException;
    PortletCollection getPortletCollection(EntityViewInfo view) throws BOSException;
}
