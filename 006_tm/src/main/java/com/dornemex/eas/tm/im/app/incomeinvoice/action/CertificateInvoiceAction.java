/*
 * Checks whether one income invoice may be authenticated. execute handles only CHECK; any other
 * type returns a fresh, empty ActionResult. check loads the invoice with the base query and
 * verifies the caller's authenticate permission on the invoice's company. It then applies the
 * status rules in a fixed order and throws an IncomeInvoiceException on the first rule that fails.
 * Passing every rule returns null.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

public class CertificateInvoiceAction extends BaseAction {

    public CertificateInvoiceAction(Context ctx) {
        super(ctx);
    }

    @Override
    public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException, BOSException {
        ActionResult result = new ActionResult();
        if (IncomeInvoiceActionTypeEnum.CHECK.equals(actionType)) {
            result = check(params);
        }
        return result;
    }

    /**
     * 校验发票是否允许认证
     * 
     * @param params
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private ActionResult check(ActionParam params) throws EASBizException, BOSException {
        IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
        try {
            // No matching row means the invoice does not exist.
            if (!rs.next()) {
                throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
            }
            int FIsReceive = rs.getInt("FIsReceive");
            String FAuthenticateStatus = rs.getString("FAuthenticateStatus");
            String FStatus = rs.getString("FStatus");
            String FInvoiceType = rs.getString("FInvoiceType");
            String FTmInvoiceType = rs.getString("FTmInvoiceType");
            String FCompanyID = rs.getString("FCompanyID");
            // Permission is checked before any status rule, so a caller without the right gets the
            // permission error even for an invoice the rules would reject.
            PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(),
                    new ObjectUuidPK(FCompanyID), "im_incomeInvoice_authenticate");

            // Passes if FInvoiceType is 1 or 3, or otherwise if FTmInvoiceType is 15. For example,
            // type 2 with tm type 15 passes, but type 2 with tm type 10 throws INVOICETYPEERROR.
            if (!"1".equals(FInvoiceType) && !"3".equals(FInvoiceType)) { // 非普通发票，不支持认证
                if (!"15".equals(FTmInvoiceType)) {
                    throw new IncomeInvoiceException(IncomeInvoiceException.INVOICETYPEERROR);
                }
            }
            if (FIsReceive == 0) { // 未接收，不支持认证
                throw new IncomeInvoiceException(IncomeInvoiceException.UNRECEIVEINVOICEERROR);
            }
            if ("2".equals(FAuthenticateStatus)) { // 已认证，不支持认证
                throw new IncomeInvoiceException(IncomeInvoiceException.AUTHENTICATEDINVOICEERROR);
            }
            // Tested before the general FStatus rule, so a returned invoice gets
            // RETURNINVOICEERROR rather than INVOICESTATUSERROR.
            if ("5".equals(FStatus)) { // 已退票，不支持认证
                throw new IncomeInvoiceException(IncomeInvoiceException.RETURNINVOICEERROR);
            }
            if (!"0".equals(FStatus)) { // 状态不等于新增不等于已保存，不支持认证
                throw new IncomeInvoiceException(IncomeInvoiceException.INVOICESTATUSERROR);
            }
            // Success is signalled by null, so callers must treat a null result as passed.
            return null;
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

}
