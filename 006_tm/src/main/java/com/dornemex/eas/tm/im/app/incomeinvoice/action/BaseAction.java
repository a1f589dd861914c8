/*
 * Shared base for the income-invoice actions. It builds the invoice query SQL from an ActionParam,
 * opens and closes operation logs through LogUtils, and reads localized log text from the
 * LogResource bundle. The default execute and executeBatch both return null, so each subclass
 * overrides only the action it supports. The constructor sets ctx, and every database, factory and
 * resource call below uses it. The single-row beginLog stores its key in logPK and the no-argument
 * afterLog closes that key, so on one instance the two must be called in that order.
 */
package com.dornemex.eas.tm.im.app.incomeinvoice.action;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.Set;

public abstract class BaseAction implements IAction {

    /**
     * 日志记录ID信息
     */
    protected IObjectPK logPK = null;

    /**
     * 环境信息
     */
    protected Context ctx = null;

    /**
     * ctx must not be null: getResource calls ctx.getLocale() and every query, factory and log
     * call passes it on.
     */
    public BaseAction(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Returns null for any action type, so a subclass that does not override this gives callers
     * null rather than an ActionResult.
     */
    @Override
    public ActionResult execute(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException, BOSException {
        return null;
    }

    /**
     * None of the subclasses in this package override this, so batch calls on them return null.
     */
    @Override
    public ActionResult executeBatch(IncomeInvoiceActionTypeEnum actionType, ActionParam params) throws EASBizException, BOSException {
        return null;
    }

    /**
     * 记录录日志
     * 
     * @param rs
     * @param logItemName
     *            日志类型
     */
    protected void beginLog(IRowSet rs, String logItemName) throws SQLException {
        // rs must already be on a row from getQueryInvoiceSQL, which selects these four columns.
        String FId = rs.getString("FId");
        String FCompanyID = rs.getString("FCompanyID");
        String FInvoiceNumber = rs.getString("FInvoiceNumber");
        String FInvoiceCode = rs.getString("FInvoiceCode");

        // The key string is used exactly as it stands in the bundle lookup; code is formatted
        // before number.
        String instanceDetail = getResource("instanceDeatil", new Object[] { FInvoiceCode, FInvoiceNumber });

        // Overwrites logPK, so a second call before afterLog() loses the first key from this
        // field.
        logPK = LogUtils.beginLog(ctx, getResource(logItemName), BOSObjectType.create(getBillBosType()), new ObjectUuidPK(FId), instanceDetail, logItemName, FCompanyID);
    }

    /**
     * 控制日志的记录
     * 
     * @param billIds
     * @param logItemName
     * @param isComplete
     *            true记录日志完成时间false 维护操作菜单
     * @return IObjectPK[]
     * @throws BOSException
     */
    protected IObjectPK[] beginLog(Set billIds, String logItemName, boolean isComplete, String detailDesc) throws BOSException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Selects every invoice whose id is in billIds; ids that match no invoice are skipped
        // silently.
        filter.getFilterItems().add(new FilterItemInfo("id", billIds, CompareType.INCLUDE));
        view.setFilter(filter);
        IObjectPK[] logPKs = null;
        IncomeInvoiceCollection invColl = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
        IncomeInvoiceInfo invoiceInfo = null;
        // When nothing matches, the method returns null, not an empty array.
        if (invColl != null && invColl.size() > 0) {
            // Slot i follows the collection's order, not the order of billIds.
            logPKs = new ObjectUuidPK[invColl.size()];
            int size = invColl.size();
            for (int i = 0; i < size; i++) {
                invoiceInfo = invColl.get(i);
                String instanceDetail = getResource("instanceDeatil", new Object[] { invoiceInfo.getInvoiceCode(), invoiceInfo.getInvoiceNumber() });
                if (detailDesc != null) {
                    // detailDesc is appended with no separator; a null detailDesc adds nothing.
                    instanceDetail += detailDesc;
                }
                IObjectPK logPK = LogUtils.beginLog(ctx, getResource(logItemName), BOSObjectType.create(getBillBosType()), new ObjectUuidPK(invoiceInfo.getId().toString()),
                        instanceDetail, logItemName, invoiceInfo.getCompany().getId().toString());
                // When isComplete is true, each log is closed at once; otherwise the caller must
                // close the returned keys.
                if (isComplete) {
                    // 如果是全部完成则维护日志状态
                    afterLog(logPK);
                }
                // The local logPK shadows the field, so this overload never changes the logPK
                // field.
                logPKs[i] = logPK;
            }
        }
        return logPKs;
    }

    /**
     * 处理日志
     */
    protected void afterLog(IObjectPK logPKs) {
        // A null key is ignored, so slots left null are harmless.
        if (logPKs != null) {
            LogUtils.afterLog(ctx, logPKs);
        }
    }

    /**
     * 处理日志
     */
    protected void afterLog() {
        // Does nothing if no single-row log was begun. logPK is not reset, so a second call closes
        // the same key again.
        if (logPK != null) {
            LogUtils.afterLog(ctx, logPK);
        }
    }

    /**
     * 获取单据类型
     * 
     * @return String 单据类型BOS
     */
    protected String getBillBosType() {
        // The same literal appears in the subclasses' relation queries and type checks; an
        // override here does not change those.
        return "1343913D";
    }

    protected String getResource(String key, Object[] params) {
        return ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", key, ctx.getLocale(), params);
    }

    protected String getResource(String key) {
        return ResourceBase.getString("com.dornemex.eas.tm.im.LogResource", key, ctx.getLocale());
    }

    /**
     * 转义SQL字符串常量中的单引号
     */
    protected static String escapeSql(String value) {
        // Doubles each single quote, for example a'b becomes a''b. null stays null, and
        // StringBuffer.append then writes the text null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 构造查询发票信息的SQL
     * 
     * @param params
     * @return
     */
    protected String getQueryInvoiceSQL(ActionParam params) {
        StringBuffer sql = new StringBuffer();
        // Subclasses read these columns by name, so renaming one here breaks their rs.getXxx
        // calls.
        sql.append(" SELECT invoice.FId,invoice.FInvoiceNumber,invoice.FInvoiceCode,invoice.FInvoiceType,invoice.FIsAccept,invoice.FIsReceive,");
        sql.append(" invoice.FStatus,invoice.FAuthenticateStatus,invoice.FAuthenticateType,invoice.FFiVouchered,invoice.FCompanyID,invoice.FTmInvoiceType,invoice.FBizBIllTypeID, ");
        sql.append(" abs.FCheckState,abs.FCheckType,invoice.FIsPurchaseSyn ");
        sql.append(" FROM t_im_IncomeInvoice invoice");
        // A left join, so an invoice with no check record still returns a row, with FCheckState
        // and FCheckType null.
        sql.append(" Left JOIN T_TM_CheckAbs abs on abs.fid = invoice.FCheckAbsID");
        // Uses the aliased condition, because both joined tables have an FId column.
        sql.append(getQueryInvoiceWhereSQLNew(params));
        return sql.toString();
    }

    /**
     * 构造通过发票号码和发票代码查询发票的条件SQL
     * 
     * @param params
     * @return
     */
    protected String getQueryInvoiceWhereSQLNew(ActionParam params) {
        StringBuffer sql = new StringBuffer();
        // The id wins when present, e.g. id abc gives where invoice.FId = 'abc'; otherwise number
        // and code must both match.
        if (params.getInvoiceId() != null) {
            sql.append(" where invoice.FId = '").append(escapeSql(params.getInvoiceId())).append("'");
        } else {
            sql.append(" where invoice.FInvoiceNumber = '").append(escapeSql(params.getInvoiceNumber())).append("' and invoice.FInvoiceCode ='").append(escapeSql(params.getInvoiceCode())).append("' ");
        }
        return sql.toString();
    }

    /**
     * 构造通过发票号码和发票代码查询发票的条件SQL
     * 
     * @param params
     * @return
     */
    protected String getQueryInvoiceWhereSQL(ActionParam params) {
        // Unaliased version for statements on the invoice table alone, such as the DELETE in
        // DelInvoiceAction.
        StringBuffer sql = new StringBuffer();
        if (params.getInvoiceId() != null) {
            sql.append(" where FId = '").append(escapeSql(params.getInvoiceId())).append("'");
        } else {
            sql.append(" where FInvoiceNumber = '").append(escapeSql(params.getInvoiceNumber())).append("' and FInvoiceCode ='").append(escapeSql(params.getInvoiceCode())).append("' ");
        }
        return sql.toString();
    }

    /**
     * 构造通过发票ID查询发票分录的条件SQL
     * 
     * @param params
     * @return
     */
    protected String getQueryInvoiceEntryWhereSQL(ActionParam params) {
        StringBuffer sql = new StringBuffer();
        // No fallback to number and code, so this needs params.getInvoiceId() to be set.
        sql.append(" where FIncomeInvoiceID = '").append(escapeSql(params.getInvoiceId())).append("'");
        return sql.toString();
    }

    /**
     * 查找发票归属组织包含的所有的会计主体
     * 
     * @param params
     * @return
     */
    protected String getCompanyListSQL(ActionParam params) {
        StringBuffer sql = new StringBuffer();
        // Returns one row per distinct company and accounting period pair among the invoices in
        // params.getIds().
        sql.append(" SELECT company.FId as CompanyId,company.FAccountPeriodID as PeriodId FROM T_ORG_COMPANY company");
        sql.append(" INNER JOIN t_im_incomeinvoice  invoice ON company.fid = invoice.fcompanyid");
        // The id set is rendered by CollectionUtil.convertSet2String with a comma separator.
        sql.append(" WHERE invoice.FID in (").append(CollectionUtil.convertSet2String(params.getIds(), ",", true)).append(")");
        sql.append(" GROUP BY company.FId,company.FAccountPeriodID");
        return sql.toString();
    }

}
