/*
 * Checks that an income invoice exists for the given parameters. execute sends only the CHECK
 * action to check, which runs the inherited invoice query and throws IncomeInvoiceException when
 * the query returns no row.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

/**
 * Class description : 导出发票
 */
public class ExportInvoiceAction extends BaseAction {
    public ExportInvoiceAction(Context ctx) {
        super(ctx);
    }

    @Override
    public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException, BOSException {
        ActionResult result = new ActionResult();
        // Only CHECK does any work. Any other action type gets back the empty ActionResult created
        // above, while a CHECK that passes returns null from check.
        if (IncomeInvoiceActionTypeEnum.CHECK.equals(actionType)) {
            result = check(params);
        }
        return result;
    }

    /**
     * 存在性校验
     */
    private ActionResult check(ActionParam params) throws EASBizException, BOSException {
        IRowSet rs = DbUtil.executeQuery(ctx, getQueryInvoiceSQL(params));
        try {
            //发票存在性校验
            if (!rs.next()) {
                throw new IncomeInvoiceException(IncomeInvoiceException.NOTEXISTINVOICEERROR);
            }
        } catch (SQLException e) {
            // Rewrapping the SQLException keeps callers down to the two declared exception types.
            throw new BOSException(e);
        }

        return null;
    }
}
