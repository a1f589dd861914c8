// Stand-in for the platform's com.dornemex.eas.base.dap.DAPTransformerFactory.
package com.dornemex.eas.base.dap;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.launcher.ServerBoot;

/**
 * The voucher generation (DAP) of the stand-in: a voucher (T_GL_Voucher) per source bill, of the bill's amount, with the
 * preset voucher type (T_BD_VoucherTypes) and the next number; the relation from the bill to it (T_BOT_Relation) goes
 * to the bill's write-back (batchReverseSave), as the platform does when a voucher is saved or deleted.
 */
public class DAPTransformerFactory
{
    /** The transformer of the context: undoing a voucher removes it and its relations and writes the removal back to its bills. */
    public static IDAPTransformer getLocalInstance(Context ctx) throws BOSException
    {
        return voucher -> undo(ctx == null ? ServerBoot.getClientContext() : ctx, voucher.getId().toString());
    }

    public static IDAPTransformer getRemoteInstance() throws BOSException
    {
        return getLocalInstance(null);
    }

    /** Makes a voucher of each bill of the type and writes it back to the bill: through the bill controller's own
     *  _generateVoucher where it has one (which makes them by generateVoucher), else directly. */
    static DAPTransformResult transform(Context ctx, String srcType, IObjectPK[] ids) throws BOSException, EASBizException
    {
        // the controller bean behind its interfaces (XController: XControllerBean), where the bill's own _generateVoucher is
        for (Class i : controller(ctx, srcType).getClass().getInterfaces()) {
            try {
                Class b = Class.forName(i.getName() + "Bean");
                if (java.lang.reflect.Modifier.isAbstract(b.getModifiers())) continue;
                for (Class k = b; com.dornemex.eas.framework.app.CoreBillBaseControllerBean.class.isAssignableFrom(k); k = k.getSuperclass()) {
                    java.lang.reflect.Method m;
                    try {
                        m = k.getDeclaredMethod("_generateVoucher", Context.class, IObjectPK[].class, IObjectPK.class,
                                com.dornemex.bos.metadata.entity.SelectorItemCollection.class);
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    java.lang.reflect.Constructor c = b.getDeclaredConstructor();
                    c.setAccessible(true);
                    m.setAccessible(true);
                    return (DAPTransformResult) m.invoke(c.newInstance(), ctx, ids, null, null);
                }
                break;
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (e.getCause() instanceof EASBizException) throw (EASBizException) e.getCause();
                if (e.getCause() instanceof BOSException) throw (BOSException) e.getCause();
                throw new BOSException(e.getCause());
            } catch (ReflectiveOperationException e) {
                // not a controller interface of a bean
            }
        }
        return vouchers(ctx, srcType, ids);
    }

    /** Makes a voucher of each bill of the type and writes it back to the bill. */
    public static DAPTransformResult vouchers(Context ctx, String srcType, IObjectPK[] ids) throws BOSException, EASBizException
    {
        com.dornemex.eas.fi.gl.VoucherCollection vouchers = new com.dornemex.eas.fi.gl.VoucherCollection();
        BOTRelationCollection relations = new BOTRelationCollection();
        for (IObjectPK id : ids) {
            IObjectValue bill = com.dornemex.eas.base.botp.BotpHelper.getObjectById(ctx, id.toString());
            VoucherInfo voucher = new VoucherInfo();
            com.dornemex.eas.basedata.assistant.VoucherTypeInfo type = new com.dornemex.eas.basedata.assistant.VoucherTypeInfo();
            type.put("id", com.dornemex.bos.util.BOSUuid.read(presetVoucherType()));
            voucher.setVoucherType(type);
            voucher.setNumber(com.dornemex.eas.base.codingrule.CodingRuleManagerFactory.getLocalInstance(ctx).getNumber(voucher, (String) null));
            voucher.setBookedDate(new java.util.Date());
            voucher.put("amount", bill.get("amount"));
            com.dornemex.eas.fi.gl.VoucherFactory.getLocalInstance(ctx).addnew(voucher);
            vouchers.add(voucher);
            BOTRelationInfo relation = new BOTRelationInfo();
            relation.setSrcEntityID(srcType);
            relation.setSrcObjectID(id.toString());
            relation.setDestEntityID(voucher.getBOSType().toString());
            relation.setDestObjectID(voucher.getId().toString());
            com.dornemex.bos.metadata.bot.BOTRelationFactory.getLocalInstance(ctx).addnew(relation);
            relations.add(relation);
            BOTRelationCollection one = new BOTRelationCollection();
            one.add(relation);
            reverseSave(ctx, srcType, id, BOTBillOperStateEnum.ADDNEW, one);
        }
        DAPTransformResult result = new DAPTransformResult();
        result.setVoucherCollection(vouchers);
        result.setRelationCollection(relations);
        return result;
    }

    /** Removes the voucher and its relations, and writes the removal back to the bills it was made from. */
    static void undo(Context ctx, String voucherId) throws BOSException, EASBizException
    {
        com.dornemex.bos.metadata.entity.EntityViewInfo view = new com.dornemex.bos.metadata.entity.EntityViewInfo();
        view.setFilter(new com.dornemex.bos.metadata.entity.FilterInfo());
        view.getFilter().getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("destObjectID", voucherId));
        BOTRelationCollection relations = com.dornemex.bos.metadata.bot.BOTRelationFactory.getLocalInstance(ctx).getCollection(view);
        update("delete from T_BOT_Relation where FDestObjectID = ?", voucherId);
        com.dornemex.bos.dao.ormapping.ObjectStore.delete(VoucherInfo.class, voucherId);
        for (int i = 0; i < relations.size(); i++) {
            BOTRelationCollection one = new BOTRelationCollection();
            one.add(relations.get(i));
            reverseSave(ctx, relations.get(i).getSrcEntityID(), new com.dornemex.bos.dao.ormapping.ObjectUuidPK(relations.get(i).getSrcObjectID()),
                    BOTBillOperStateEnum.DELETE, one);
        }
    }

    /** The preset voucher type: the first of T_BD_VoucherTypes by number. */
    private static String presetVoucherType() throws BOSException
    {
        try (java.sql.Connection c = ServerBoot.getConnection(); java.sql.Statement st = c.createStatement();
             java.sql.ResultSet rs = st.executeQuery("select FID from T_BD_VoucherTypes order by FNumber")) {
            if (!rs.next()) throw new BOSException("No voucher type is set up (T_BD_VoucherTypes)");
            return rs.getString(1);
        } catch (java.sql.SQLException e) {
            throw new BOSException(e);
        }
    }

    /** Hands the relations to the source bill's write-back (its controller's batchReverseSave). */
    private static void reverseSave(Context ctx, String srcType, IObjectPK id, BOTBillOperStateEnum state, BOTRelationCollection relations)
            throws BOSException, EASBizException
    {
        Object bean = controller(ctx, srcType);
        // the bill controllers of every level (core bills and bills) that write back declare it
        java.lang.reflect.Method write;
        try {
            write = bean.getClass().getMethod("batchReverseSave", Context.class, IObjectPK[].class, com.dornemex.eas.framework.CoreBillBaseCollection.class,
                    BOTBillOperStateEnum.class, BOTRelationCollection.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        com.dornemex.eas.framework.CoreBillBaseCollection bills = new com.dornemex.eas.framework.CoreBillBaseCollection();
        IObjectValue bill = com.dornemex.eas.base.botp.BotpHelper.getObjectById(ctx, id.toString());
        if (bill instanceof com.dornemex.eas.framework.CoreBillBaseInfo) bills.add((com.dornemex.eas.framework.CoreBillBaseInfo) bill);
        try {
            write.invoke(bean, ctx, new IObjectPK[]{id}, bills, state, relations);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof EASBizException) throw (EASBizException) e.getCause();
            if (e.getCause() instanceof BOSException) throw (BOSException) e.getCause();
            throw new BOSException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new BOSException(e);
        }
    }

    /** The server controller of the bills of the type. */
    private static Object controller(Context ctx, String srcType) throws BOSException
    {
        try {
            Object biz = com.dornemex.bos.BOSObjectFactory.createCommonBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType(srcType));
            java.lang.reflect.Method m = com.dornemex.bos.framework.AbstractBizCtrl.class.getDeclaredMethod("getBizController");
            m.setAccessible(true);
            return m.invoke(biz);
        } catch (ReflectiveOperationException e) {
            throw new BOSException("no write-back for bills of type " + srcType, e);
        }
    }

    private static void update(String sql, String arg) throws BOSException
    {
        try (java.sql.Connection c = ServerBoot.getConnection(); java.sql.PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setString(1, arg);
            ps.executeUpdate();
        } catch (java.sql.SQLException e) {
            throw new BOSException(e);
        }
    }
}
