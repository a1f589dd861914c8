/*
 * Exposes the income-invoice facade operations as public methods. Each one forwards its arguments,
 * unchanged and in order, to an abstract underscore hook that a concrete subclass must supply. The
 * public side adds nothing but a cast of the hook's result to the declared return type. No state
 * is held here, so the calls may come in any order. All behaviour, including how null or empty
 * maps, sets and lists are treated, lives in the subclass. The object type the bean reports is
 * fixed.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.fi.ap.OtherBillFactory;
import com.dornemex.eas.fi.ap.OtherBillInfo;
import com.dornemex.eas.fi.ap.OtherBillentryInfo;
import com.dornemex.eas.tm.common.InvoiceProperty;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeCollection;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeFactory;
import com.dornemex.eas.tm.common.invoicePool.ICheckInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMConstant;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.ExchInvStrategy;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.TaxManageOperationImpl;
import com.dornemex.eas.tm.im.app.incomeinvoice.ActionFactory;
import com.dornemex.eas.tm.im.app.incomeinvoice.action.AcceptInvoiceAction;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.invoice.IncomeInvoiceServerService;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.log4j.Logger;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import java.util.*;
import com.dornemex.bos.framework.ejb.AbstractBizControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractIncomeInvoiceFacadeControllerBean extends AbstractBizControllerBean implements IncomeInvoiceFacadeController
{
    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built on every call from the same fixed code string.
        return new BOSObjectType("D4678C37");
    }
    /**
     * Returns whatever ActionResult the subclass hook produces. A null from the hook passes
     * through as null, because casting null never fails.
     */
    public ActionResult doOperation(Context ctx, ActionParam action) throws BOSException, EASBizException
    {
        return (ActionResult)_doOperation(ctx, action);
    }
    protected abstract ActionResult _doOperation(Context ctx, ActionParam params) throws BOSException, EASBizException;
    /**
     * The map from the hook is handed back as it is; the cast only restates the declared type.
     */
    public Map createIncomeInvoiceForOtherBill(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_createIncomeInvoiceForOtherBill(ctx, param);
    }
    protected abstract Map _createIncomeInvoiceForOtherBill(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * The param map goes to the hook untouched, and its result map comes straight back to the
     * caller.
     */
    public Map exchangeInvoice(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_exchangeInvoice(ctx, param);
    }
    protected abstract Map _exchangeInvoice(Context ctx, Map param) throws BOSException, EASBizException;
    /**
     * Pure forwarding: what counts as a trace, and how one is removed, is decided by the subclass.
     */
    public Map removeTrace(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_removeTrace(ctx, param);
    }
    protected abstract Map _removeTrace(Context ctx, Map params) throws BOSException, EASBizException;
    public Map getTrace(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_getTrace(ctx, param);
    }
    protected abstract Map _getTrace(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * Returns nothing, so the only way a failed check can reach the caller is through an exception
     * thrown by the hook.
     */
    public void checkExchange(Context ctx, Map param) throws BOSException, EASBizException
    {
        _checkExchange(ctx, param);
    }
    protected abstract void _checkExchange(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * Hands back the hook's Set without copying or filtering it.
     */
    public Set getInvoiceIds(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Set)_getInvoiceIds(ctx, param);
    }
    protected abstract Set _getInvoiceIds(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * Forwarding is by position only: id becomes the hook's second argument and remark becomes its
     * third.
     */
    public void acceptInvoice(Context ctx, String id, String remark) throws BOSException, EASBizException
    {
        _acceptInvoice(ctx, id, remark);
    }
    protected abstract void _acceptInvoice(Context ctx, String invoiceCode, String invoiceNumber) throws BOSException, EASBizException;
    /**
     * The maps and the string are forwarded positionally. The hook sees billIdsMap first,
     * blueBillIdsMap second and billTypeId third, and the boolean it returns is passed back
     * unchanged.
     */
    public boolean executeAction(Context ctx, ActionParam action, Map billIdsMap, Map blueBillIdsMap, String billTypeId) throws BOSException, EASBizException
    {
        return _executeAction(ctx, action, billIdsMap, blueBillIdsMap, billTypeId);
    }
    protected abstract boolean _executeAction(Context ctx, ActionParam params, Map errorMsg, Map errorDetailMsg, String invoiceId) throws BOSException, EASBizException;
    /**
     * The caller's set of invoice ids goes to the hook as it is, and the hook's map is returned
     * uncopied.
     */
    public Map getPdfUrlMap(Context ctx, Set invoiceIds) throws BOSException, EASBizException
    {
        return (Map)_getPdfUrlMap(ctx, invoiceIds);
    }
    protected abstract Map _getPdfUrlMap(Context ctx, Set invoiceIds) throws BOSException, EASBizException;
    /**
     * A single pass-through; any persistence or document-link work happens inside the subclass
     * hook.
     */
    public Map updateInvoiceInfoAndBotp(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_updateInvoiceInfoAndBotp(ctx, param);
    }
    protected abstract Map _updateInvoiceInfoAndBotp(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * This is the only operation that declares just BOSException, so its hook can throw no checked
     * EASBizException. The two lists are forwarded in the order they were given.
     */
    public HashSet getInvoiceSerialNo(Context ctx, List invoiceCodeList, List invoiceNoList) throws BOSException
    {
        return (HashSet)_getInvoiceSerialNo(ctx, invoiceCodeList, invoiceNoList);
    }
    protected abstract HashSet _getInvoiceSerialNo(Context ctx, List invoiceCodes, List invoiceNumbers) throws BOSException;
    /**
     * The param map is forwarded and the hook's map is returned; nothing is cached between calls.
     */
    public Map getBosTypeIdsMap(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_getBosTypeIdsMap(ctx, param);
    }
    protected abstract Map _getBosTypeIdsMap(Context ctx, Map param) throws BOSException, EASBizException;
    /**
     * Delegates the whole listing to the hook and returns its map unchanged.
     */
    public Map getInvoiceList(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_getInvoiceList(ctx, param);
    }
    protected abstract Map _getInvoiceList(Context ctx, Map params) throws BOSException, EASBizException;
}
