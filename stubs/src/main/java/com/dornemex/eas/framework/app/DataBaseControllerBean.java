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
    /** Adds a record once its number is checked (the bean's own _checkNumberDup). */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        _checkNumberDup(ctx, model);
        return super._addnew(ctx, model);
    }
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _checkNumberDup(ctx, model);
        super._addnew(ctx, pk, model);
    }
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException { }
    public void cancel(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException { _cancel(ctx, pk, model); }
    public void cancelCancel(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException { _cancelCancel(ctx, pk, model); }
    public void checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException { _checkNumberDup(ctx, model); }
    public void checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException { _checkNameDup(ctx, model); }
    /** Refuses a record without a number. */
    protected void _checkNumberBlank(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        Object v = model.get("number");
        if (v == null || v.toString().trim().length() == 0) throw new EASBizException(EASBizException.CHECKBLANK, new Object[]{_getPropertyAlias(ctx, model, "number")});
    }
    /** Refuses a record without a name. */
    protected void _checkNameBlank(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        Object v = model.get("name");
        if (v == null || v.toString().trim().length() == 0) throw new EASBizException(EASBizException.CHECKBLANK, new Object[]{_getPropertyAlias(ctx, model, "name")});
    }
    /** Refuses a record whose number another record of the type already has (through the bean's own _checkNumberDup). */
    protected void checkNumberDup(Context ctx, com.dornemex.eas.framework.DataBaseInfo model) throws BOSException, EASBizException
    {
        _checkNumberDup(ctx, (IObjectValue) model);
    }
    /** Refuses a record whose name another record of the type already has. */
    protected void checkNameDup(Context ctx, com.dornemex.eas.framework.DataBaseInfo model) throws BOSException, EASBizException
    {
        com.dornemex.bos.metadata.entity.FilterInfo f = new com.dornemex.bos.metadata.entity.FilterInfo();
        f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("name", model.getName(), com.dornemex.bos.metadata.query.util.CompareType.EQUALS));
        if (model.getId() != null) f.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("id", model.getId().toString(), com.dornemex.bos.metadata.query.util.CompareType.NOTEQUALS));
        if (_exists(ctx, f)) throw new EASBizException(EASBizException.CHECKNAMEDUP, new Object[]{model.getName()});
    }
}
