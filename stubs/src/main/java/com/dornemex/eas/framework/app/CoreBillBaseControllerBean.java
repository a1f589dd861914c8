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
    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _submit(ctx, model); }
    /** Cancels (disables) one bill: stores the model as given. */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { _update(ctx, pk, model); }
    /** Refuses a bill whose number another bill of the same type already has. */
    public boolean checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException { return _checkNumberDup(ctx, pk, model); }
    protected void checkNumberDup(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBillBaseInfo model) throws BOSException, EASBizException
    {
        if (_checkNumberDup(ctx, pk, model)) throw new EASBizException(EASBizException.CHECKNUMBERDUP, new Object[]{model.getNumber()});
    }
    public com.dornemex.eas.framework.CoreBillBaseCollection getCoreBillBaseCollection(Context ctx, com.dornemex.bos.metadata.entity.EntityViewInfo view)
            throws BOSException, EASBizException
    {
        return (com.dornemex.eas.framework.CoreBillBaseCollection) ((com.dornemex.bos.dao.AbstractBaseObjectCollection) _getCollection(ctx, view)).cast(com.dornemex.eas.framework.CoreBillBaseCollection.class);
    }
    /** Makes vouchers of the bills through the voucher rule (DAP): a voucher of each bill, written back to it. */
    public com.dornemex.eas.base.dap.DAPTransformResult generateVoucher(Context ctx, com.dornemex.eas.framework.CoreBillBaseCollection bills, IObjectPK botMappingPK)
            throws BOSException, EASBizException
    {
        IObjectPK[] ids = new IObjectPK[bills.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = new com.dornemex.bos.dao.ormapping.ObjectUuidPK(bills.get(i).getId());
        return com.dornemex.eas.base.dap.DAPTransformerFactory.vouchers(ctx, (ids.length == 0 ? getBOSType() : bills.get(0).getBOSType()).toString(), ids);
    }
    /** The write-back (BOTP) of the bills made from these bills (the relations to them), after they were saved or deleted: the bill's own _batchReverseSave. */
    public void batchReverseSave(Context ctx, IObjectPK[] pks, com.dornemex.eas.framework.CoreBillBaseCollection bills, com.dornemex.eas.base.botp.BOTBillOperStateEnum state,
            com.dornemex.bos.metadata.bot.BOTRelationCollection relations) throws BOSException, EASBizException { _batchReverseSave(ctx, pks, bills, state, relations); }
    protected void _batchReverseSave(Context ctx, IObjectPK[] pks, com.dornemex.eas.framework.CoreBillBaseCollection bills, com.dornemex.eas.base.botp.BOTBillOperStateEnum state,
            com.dornemex.bos.metadata.bot.BOTRelationCollection relations) throws BOSException, EASBizException { }
    public void cancel(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException { _cancel(ctx, pk, model); }
    public void cancelCancel(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException { _cancelCancel(ctx, pk, model); }
}
