/*
 * Reverses an invoice exchange. execute sends REVERSE to reverse and SAME to same, which returns
 * null; any other type gets an empty ActionResult. reverse loads the source invoice, checks the
 * cancelexchange permission on its company and opens a log. It then collects the invoices produced
 * from it by the exchangeInvoice operation in T_BOT_Relation and has the facade's checkExchange
 * validate them. Finally buildParamsAndUpdate reads their codes and numbers and hands everything
 * to ExchInvStrategy.doExchange. The log is closed only after that succeeds.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ExchInvStrategy;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeInvoiceAction extends BaseAction {

    public ExchangeInvoiceAction(Context ctx) {
        super(ctx);
    }

    @Override
    public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException, BOSException {
        ActionResult result = new ActionResult();
        if (IncomeInvoiceActionTypeEnum.SAME.equals(actionType)) {
            result = this.same(params);
        } else if (IncomeInvoiceActionTypeEnum.REVERSE.equals(actionType)) {
            result = this.reverse(params);
        }
        return result;
    }

    /**
     * 查重
     * 
     * @param params
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private ActionResult same(ActionParam params) throws EASBizException, BOSException {
        return null;
    }

    /**
     * 换开发票反冲
     * 
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    private ActionResult reverse(ActionParam params) throws EASBizException, BOSException {
        IRowSet rs = DbUtil.executeQuery(ctx, super.getQueryInvoiceSQL(params));
        try {
            // 发票是否存在
            if (!rs.next()) {
                throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
            }
            String FId = rs.getString("FId"); // 发票ID
            String FCompanyID = rs.getString("FCompanyID");
            PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(),
                    new ObjectUuidPK(FCompanyID), "im_incomeInvoice_cancelexchange");
            // The log is opened after the permission check, so any later throw leaves it without
            // afterLog.
            this.beginLog(rs, "im_incomeInvoice_cancelexchange");

            StringBuffer sql = new StringBuffer();
            // Finds the relation rows where this invoice is the source of an exchangeInvoice
            // operation between two invoices; each FDestObjectID is an invoice that was issued in
            // exchange.
            sql.append("SELECT FDestObjectID from T_BOT_Relation WHERE FDESTENTITYID ='").append("1343913D").append(
                    "' AND FSRCENTITYID='").append("1343913D").append("' AND FOperatorID='").append("exchangeInvoice").append(
                    "' AND FSRCOBJECTID = '").append(FId).append("'");

            rs = DbUtil.executeQuery(ctx, sql.toString());
            List ids = new ArrayList();
            while (rs.next()) {
                ids.add(rs.getString("FDestObjectID"));
            }
            // No such rows means this invoice was never exchanged, so there is nothing to reverse.
            if (ids.isEmpty()) {
                throw new IncomeInvoiceException(IncomeInvoiceException.UNEXCHANGEINVOICEERROR);
            }

            Map param = new HashMap();
            param.put("idList", ids);
            param.put("isExchange", false);
            // Validation runs before any change; if it throws, nothing has been updated.
            IncomeInvoiceFacadeFactory.getLocalInstance(ctx).checkExchange(param);

            // 获取换开的发票
            buildParamsAndUpdate(ids, params);
            this.afterLog();
            return null;
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

    /**
     * 根据换开的发票构造参数并执行反冲
     * 
     * @param ids
     * @param actionParams
     * @throws BOSException
     */
    private void buildParamsAndUpdate(List ids, ActionParam actionParams) throws BOSException {
        // This map carries the context, the reverse flag and the source id, code and number, all
        // taken from the caller's ActionParam.
        Map params = new HashMap();
        params.put("ctx", ctx);
        params.put("isExchange", Boolean.valueOf(false));
        params.put("srcId", actionParams.getInvoiceId());
        params.put("srcCode", actionParams.getInvoiceCode());
        params.put("srcNum", actionParams.getInvoiceNumber());

        try {
            StringBuffer sql = new StringBuffer();
            sql.setLength(0);
            sql.append(" Select FID,FInvoiceCode,FInvoiceNumber From T_IM_IncomeInvoice ");
            // The IN list is built from every collected destination id by
            // IMUtils.getInStringFromList.
            sql.append(" Where FID in ").append(IMUtils.getInStringFromList(ids));
            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());

            List destIdList = new ArrayList();
            List destCodeList = new ArrayList();
            List destNumList = new ArrayList();
            // All three lists grow in the same loop, so index i refers to the same invoice in
            // each. Ids with no matching row are left out.
            while (rs.next()) {
                destIdList.add(rs.getString("FID"));
                destCodeList.add(rs.getString("FInvoiceCode"));
                destNumList.add(rs.getString("FInvoiceNumber"));

            }

            params.put("destIdList", destIdList);
            // Codes and numbers are passed as String arrays; the ids stay in a List.
            params.put("destCodes", destCodeList.toArray(new String[destCodeList.size()]));
            params.put("destNums", destNumList.toArray(new String[destNumList.size()]));

            ExchInvStrategy strategy = new ExchInvStrategy(params);
            strategy.doExchange();
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
}
