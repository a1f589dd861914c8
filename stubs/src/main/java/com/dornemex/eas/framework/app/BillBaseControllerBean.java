// Stand-in for the platform's com.dornemex.eas.framework.app.BillBaseControllerBean.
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

public abstract class BillBaseControllerBean extends ObjectBaseControllerBean implements BillBaseController
{
    /** Called after bills were made from other bills (BOTP); the bill types add their follow-up work. */
    protected void _handleAfterTransform(com.dornemex.bos.Context ctx, String action, com.dornemex.bos.dao.IObjectCollection collection) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
    }
    protected void _handleAfterTransform(com.dornemex.bos.Context ctx, String action, com.dornemex.bos.dao.IObjectValue objectValue) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
    }
    /** Stores a submitted bill (new or changed) without the subclass's save steps, which apply to saving only. */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        if (model.get("id") != null && _exists(ctx, model.getPK())) { _update(ctx, model.getPK(), model); return model.getPK(); }
        return _addnew(ctx, model);
    }
    /** The bill's main business organisation: the unit in its business-org property, else none. */
    protected com.dornemex.eas.basedata.org.OrgUnitInfo getMainBizOrgUnit(Context ctx, com.dornemex.eas.framework.CoreBillBaseInfo model)
    {
        String prop = model == null ? null : model.getBizOrgPropertyName();
        Object org = prop == null ? null : model.get(prop);
        return org instanceof com.dornemex.eas.basedata.org.OrgUnitInfo ? (com.dornemex.eas.basedata.org.OrgUnitInfo) org : null;
    }
}
