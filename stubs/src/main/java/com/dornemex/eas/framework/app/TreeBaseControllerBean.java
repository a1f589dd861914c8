// Stand-in for the platform's com.dornemex.eas.framework.app.TreeBaseControllerBean.
package com.dornemex.eas.framework.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;

public abstract class TreeBaseControllerBean extends DataBaseControllerBean implements TreeBaseController
{
    /** The node of the key with its parent node read as well. */
    protected com.dornemex.eas.framework.TreeBaseInfo getValueWithParent(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        com.dornemex.eas.framework.TreeBaseInfo info = (com.dornemex.eas.framework.TreeBaseInfo) _getValue(ctx, pk);
        Object parent = info.get("parent");
        if (parent instanceof IObjectValue && ((IObjectValue) parent).get("id") != null) {
            try { info.put("parent", _getValue(ctx, new com.dornemex.bos.dao.ormapping.ObjectUuidPK(((IObjectValue) parent).get("id").toString()))); }
            catch (com.dornemex.bos.dao.ObjectNotFoundException e) { }
        }
        return info;
    }
}
