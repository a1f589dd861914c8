// Stand-in for the platform's com.dornemex.eas.framework.app.DataBaseControllerBean.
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

public abstract class DataBaseControllerBean extends ObjectBaseControllerBean implements DataBaseController
{
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException { }
}
