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
    /** Adds a node as a leaf, a level below its parent (1 at the top) unless given one; its parent is a leaf no more. */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        model.put("isLeaf", Boolean.TRUE);
        setLevel(ctx, model);
        IObjectPK pk = super._addnew(ctx, model);
        parentHasChild(ctx, model);
        return pk;
    }
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        model.put("isLeaf", Boolean.TRUE);
        setLevel(ctx, model);
        super._addnew(ctx, pk, model);
        parentHasChild(ctx, model);
    }
    private void setLevel(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("level") != null) return;
        Object parent = model.get("parent");
        if (!(parent instanceof IObjectValue) || ((IObjectValue) parent).get("id") == null) { model.put("level", Integer.valueOf(1)); return; }
        Object level = null;
        try { level = _getValue(ctx, new com.dornemex.bos.dao.ormapping.ObjectUuidPK(((IObjectValue) parent).get("id").toString())).get("level"); }
        catch (com.dornemex.bos.dao.ObjectNotFoundException e) { }
        model.put("level", Integer.valueOf(level instanceof Number ? ((Number) level).intValue() + 1 : 1));
    }
    private void parentHasChild(Context ctx, IObjectValue model) throws BOSException
    {
        Object parent = model.get("parent");
        if (!(parent instanceof IObjectValue) || ((IObjectValue) parent).get("id") == null) return;
        Class c = model.getClass();
        com.dornemex.eas.util.app.DbUtil.execute(ctx, "update " + com.dornemex.bos.dao.ormapping.ObjectStore.tableOf(c) + " set "
                + com.dornemex.bos.dao.ormapping.ObjectStore.col(c, "isLeaf", false) + " = 0 where FID = ?", new Object[]{((IObjectValue) parent).get("id").toString()});
    }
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
