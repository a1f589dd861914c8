/*
 * Deletes an invoice named by the invoice id in ActionParam; execute handles only SAME. same reads
 * the BOS type carried in the id. It sends income invoices to delIncomeInvoice and all other types
 * to delCheckInvoice, which hands deletion to that type's business object. delIncomeInvoice loads
 * the row, checks delete permission and opens a log. It then applies the blocking rules, rejects
 * invoices with downstream bills or an exchange origin, removes source relations, and deletes the
 * header, entry and check rows. It closes the log only when all of these succeed.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.btp.BTPException;
import com.dornemex.eas.base.btp.BTPManagerFactory;
import com.dornemex.eas.base.btp.IBTPManager;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBaseException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.ICheckInvoiceBase;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;

public class DelInvoiceAction extends BaseAction {

    public DelInvoiceAction(Context ctx) {
        super(ctx);
    }

    @Override
    public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params)
            throws EASBizException, BOSException {
        ActionResult result = new ActionResult();
        if (IncomeInvoiceActionTypeEnum.SAME.equals(actionType)) {
            result = same(params);
        }
        return result;
    }

    /**
     * 按单据类型删除发票
     * 
     * @param params
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private ActionResult same(ActionParam params) throws EASBizException, BOSException {
        ActionResult actionResult = null;
        // 单据类型判断(整单删除时使用)
        String invoiceId = params.getInvoiceId();
        // An empty id returns null with no error, so params holding only a number and code delete
        // nothing here.
        if (StringUtils.isEmpty(invoiceId)) {
            return null;
        }
        String bosType = BOSUuid.read(invoiceId).getType().toString();

        // The same literal that getBillBosType returns; any other type is treated as a check
        // invoice.
        if ("1343913D".equals(bosType)) {
            actionResult = this.delIncomeInvoice(params);
        } else {
            actionResult = this.delCheckInvoice(params);
        }
        return actionResult;
    }

    /**
     * 进项发票删除
     * 
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    protected ActionResult delIncomeInvoice(ActionParam params) throws BOSException, EASBizException {

        // same() has made sure the id is set, so this query matches on invoice.FId.
        IRowSet rs = DbUtil.executeQuery(ctx, super.getQueryInvoiceSQL(params));
        // 发票是否存在
        try {
            if (!rs.next()) {
                throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
            }

            // 获取发票相关的信息
            int FIsAccept = rs.getInt("FIsAccept"); // 是否已入账
            int FIsReceive = rs.getInt("FIsReceive"); // 是否已接收
            String FAuthenticateType = rs.getString("FAuthenticateType"); // 认证类型
            String FAuthenticateStatus = rs.getString("FAuthenticateStatus");// 认证状态
            String FStatus = rs.getString("FStatus"); // 单据状态
            int FFiVouchered = rs.getInt("FFiVouchered"); // 是否已生成凭证
            String FId = rs.getString("FId");
            String FBizBIllTypeID = rs.getString("FBizBIllTypeID");
            String FCheckState = rs.getString("FCheckState");
            String FCheckType = rs.getString("FCheckType"); // 查验类型
            int FIsPurchaseSyn = rs.getInt("FIsPurchaseSyn");
            String FCompanyID = rs.getString("FCompanyID");
            PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(),
                    new ObjectUuidPK(FCompanyID), "im_incomeInvoice_delete");
            // The log is opened before the rules, so a rule that throws leaves it without
            // afterLog.
            this.beginLog(rs, "im_incomeInvoice_delete"); // 记录录日志
            // An accepted invoice is blocked unless it is authenticated (2) with an authenticate
            // type other than 0. For example, status 2 with type 1 passes, but status 2 with type
            // 0 throws ACCEPTEDINVOICEERROR.
            if (FIsAccept == 1 && (!"2".equals(FAuthenticateStatus) || "0".equals(FAuthenticateType))) {
                // 已入账，不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.ACCEPTEDINVOICEERROR);
            }
            // Same pattern as the accepted rule, applied to received invoices.
            if (FIsReceive == 1 && (!"2".equals(FAuthenticateStatus) || "0".equals(FAuthenticateType))) {
                // 已接收，不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.RECEIVEDINVOICEERROR);
            }
            if ("5".equals(FStatus)) {
                // 已退票，不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.RETURNINVOICEERROR);
            }

            // Reached with status 2 and type 0 only when the invoice is neither accepted nor
            // received; otherwise an earlier rule has already thrown.
            if ("2".equals(FAuthenticateStatus) && "0".equals(FAuthenticateType)) {
                // "已认证",不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
            }

            // A check record in state 1 with check type 0 also raises the authenticated error.
            if("1".equals(FCheckState) && "0".equals(FCheckType)){
                //"已认证",不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
            }
            
            if (FFiVouchered == 1) {
                // "已生成凭证",不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.ISGENVOUCHER);
            }
            // Any non-empty business bill type id blocks deletion.
            if (FBizBIllTypeID != null && FBizBIllTypeID.isEmpty() == false) {
                // 已关联业务单据,不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.BIZBILLTYPEERROR);
            }
            if (FIsPurchaseSyn == 1) {
                // "已同步采购发票",不支持删除
                throw new IncomeInvoiceException(IncomeInvoiceException.PURCHASESYN_DELERROR);
            }

            // 若有下游单据，不可删除
            IBTPManager iBTPManager = BTPManagerFactory.getLocalInstance(ctx);
            // Loaded here because removeAllSRCRelation needs the bill object after the checks.
            CoreBillBaseInfo coreBillInfo = IncomeInvoiceFactory.getLocalInstance(ctx)
                    .getIncomeInvoiceInfo(new ObjectUuidPK(FId));
            if (iBTPManager.ifHaveDestBills(FId)) {
                throw new BillBaseException(BillBaseException.HASFLOWERBILL);
            }
            // 查询该发票是否由其他发票换开生成
            StringBuffer sql = new StringBuffer();
            // A relation row with this invoice as destination, where both entities are the invoice
            // type, means it was produced by exchanging another invoice; such an invoice cannot be
            // deleted.
            sql.append("select FID from T_BOT_Relation where FDESTENTITYID ='").append("1343913D")
                .append("' and FSRCENTITYID='")
                .append("1343913D")
                .append("' and FDESTOBJECTID = '")
                .append(FId).append("'");
            // rs is reused here; all the columns needed from the first query were read earlier.
            rs = DbUtil.executeQuery(ctx, sql.toString());
            if (rs.next()) {
                throw new IncomeInvoiceException(IncomeInvoiceException.EXCHANGEINVOICEERROR);
            }

            try {
                // Source relations are removed before the rows go, and a failure is rethrown with
                // the RELATIONDELETEERROR code.
                iBTPManager.removeAllSRCRelation(coreBillInfo);
            } catch (BTPException ex) {
                throw new BTPException(BTPException.RELATIONDELETEERROR, ex);
            }

            // 删除
            sql.setLength(0);
            sql.append(" DELETE from t_im_IncomeInvoice ");
            // The unaliased condition, since this DELETE names the table without the invoice
            // alias.
            sql.append(this.getQueryInvoiceWhereSQL(params));
            DbUtil.execute(ctx, sql.toString());

            // 删除分录
            sql.setLength(0);
            sql.append(" DELETE from t_im_IncomeInvoiceEntry ");
            // Entries are matched by FIncomeInvoiceID, which relies on the id being set.
            sql.append(this.getQueryInvoiceEntryWhereSQL(params));
            DbUtil.execute(ctx, sql.toString());

            // 删除其关联的检查信息
            sql.setLength(0);
            sql.append(" Delete From T_TM_CheckAbs where ");
            // Check records linked to this invoice are removed last, matched by FInvoiceID.
            sql.append(" FInvoiceID = '" + escapeSql(params.getInvoiceId()) + "' ");
            DbUtil.execute(ctx, sql.toString());
            // Reached only after all three deletes succeed.
            this.afterLog();
            return null;
        } catch (SQLException e) {
            throw new BOSException(e);
        }

    }

    /**
     * 按单据类型删除查验发票
     * 
     * @param params
     * @throws EASBizException
     * @throws BOSException
     */
    protected ActionResult delCheckInvoice(ActionParam params) throws BOSException, EASBizException {
        ActionResult actionResult = null;
        String invoiceId = params.getInvoiceId();
        // The id must be readable by BOSUuid.read; its type decides which business object is
        // created.
        BOSObjectType bosType = BOSUuid.read(invoiceId).getType();
        // The business object for this type must implement ICheckInvoiceBase, or the cast throws
        // ClassCastException.
        ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosType);
        // Rules, permissions and logging for this deletion are left to that object; none are
        // applied here.
        iCheckInvoice.delete(new ObjectUuidPK(invoiceId));
        return actionResult;
    }
}
