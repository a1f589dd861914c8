// Stand-in for the platform's com.dornemex.eas.framework.app.ObjectBaseControllerBean.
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

public abstract class ObjectBaseControllerBean extends CoreBaseControllerBean implements ObjectBaseController
{
    /** A new record without a control unit gets the session's. */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("CU") == null) model.put("CU", getCU(ctx, model));
        return super._addnew(ctx, model);
    }
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("CU") == null) model.put("CU", getCU(ctx, model));
        super._addnew(ctx, pk, model);
    }
}
