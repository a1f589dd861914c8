package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;

/**
 * Class description : 收票管理动作接口
 */
public interface IAction {
    /**
     * 统一收票管理动作入口
     */
    public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam param) throws EASBizException, BOSException;

    /**
     * 统一批量收票管理动作入口
     */
    public ActionResult executeBatch(IncomeInvoiceActionTypeEnum actionType, ActionParam param) throws EASBizException, BOSException;
}
