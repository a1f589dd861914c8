// Stand-in for the platform's com.dornemex.eas.framework.app.CoreBillBaseControllerBean.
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

public abstract class CoreBillBaseControllerBean extends BillBaseControllerBean implements CoreBillBaseController
{
    public IObjectPK save(Context ctx, com.dornemex.eas.framework.CoreBillBaseInfo model) throws BOSException, EASBizException { return _save(ctx, model); }
    public IObjectPK submit(Context ctx, com.dornemex.eas.framework.CoreBillBaseInfo model) throws BOSException, EASBizException { return _submit(ctx, model); }
    /** Saves a new bill or the changes to an existing one. */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("id") != null && _exists(ctx, model.getPK())) { _update(ctx, model.getPK(), model); return model.getPK(); }
        return _addnew(ctx, model);
    }
    protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    /** Stores a submitted bill (new or changed) without the subclass's save checks, which apply to saving only. */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("id") != null && _exists(ctx, model.getPK())) { _update(ctx, model.getPK(), model); return model.getPK(); }
        return _addnew(ctx, model);
    }
    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    /** Cancels (disables) one bill: stores the model as given. */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    /** Refuses a bill whose number another bill of the same type already has. */
    protected void checkNumberDup(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBillBaseInfo model) throws BOSException, EASBizException
    {
        if (_checkNumberDup(ctx, pk, model)) throw new EASBizException(EASBizException.CHECKNUMBERDUP, new Object[]{model.getNumber()});
    }
}
