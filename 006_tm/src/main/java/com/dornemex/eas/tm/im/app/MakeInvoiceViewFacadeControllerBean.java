/*
 * Serves the preview and link-update operations for invoice-issuing bills. A single-bill preview
 * loads the bill with the view selector and rejects the TEMPSTROE status. It then returns either a
 * stored link or, for MAKED bills, a map of header and item fields built from the bill, its
 * company and the org's PwySetting. A batch electronic preview checks permission, invoice type and
 * status for each bill. Only if every bill passes does it store the ids in a new temp table, whose
 * encrypted name becomes the cache key that the id-reading method must later receive.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.TableManagerFacadeFactory;
import com.dornemex.eas.tm.common.utils.TMParamUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceViewFacadeFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.util.EncryptUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceViewFacadeControllerBean extends AbstractMakeInvoiceViewFacadeControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceViewFacadeControllerBean");

	/**
	 * Returns a map with previewType, info and at most one payload. Type 0 comes with invoiceUrl
	 * when the bill holds invoiceUrl, or else snapShotUrl; the first non-empty link wins. Type 1
	 * comes with invoiceData when neither link exists and the status is MAKED. Type -1 has no
	 * payload. For example, a MAKED bill with only a snapshot link yields type 0, not 1.
	 */
	protected Map _buildInvoicePreviewParam(Context ctx, String billID) throws BOSException, EASBizException {
        // 取单据信息
        MakeInvoiceInfo info = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(billID),
                getSelectorForView());
        // Runs before any link is read, so a TEMPSTROE bill raises IMException even when it
        // carries a link.
        checkBeforeInvoicePreview(ctx, info);
        
        Map result = new HashMap();
        int previewType = -1;
        if (!StringUtils.isEmpty(info.getInvoiceUrl())) {
            previewType = 0;
            result.put("invoiceUrl", info.getInvoiceUrl());
        } else if (!StringUtils.isEmpty(info.getSnapShotUrl())) {
            previewType = 0;
            result.put("invoiceUrl", info.getSnapShotUrl());
        } else if (InvoiceBillStatus.MAKED.equals(info.getStatus())) {
            previewType = 1;
            result.put("invoiceData", buildInvoiceData(ctx, info));
        }
        result.put("previewType", previewType);
        result.put("info", info);
        return result;
    }

	/**
	 * Looks up the PwySetting for the MakeInvoice operation by the bill's issuing org id, falling
	 * back to the company id when that id is empty. buildInvoiceData treats a null result as no
	 * override.
	 */
	private PwySettingInfo getPwySetting(Context ctx, MakeInvoiceInfo info) throws BOSException, EASBizException {
        String orgid = info.getMakeInvoiceOrgID();
        if (StringUtils.isEmpty(orgid)) {
            orgid = info.getCompany().getId().toString();
        }
        return PwySettingFactory.getLocalInstance(ctx).getCollectionByCompany(orgid,
                OPTypeEnum.MakeInvoice, info.getId().toString(), null);
    }

	private void checkBeforeInvoicePreview(Context ctx, MakeInvoiceInfo info) throws EASBizException {
	    if (InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())) {
            throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx,"VatInvoicePreviewStatusError1")});
        }
    }

    /**
     * Writes the link into fsnapShotUrl, not invoiceUrl, so a later preview uses it only while
     * invoiceUrl is empty.
     */
    protected void _setInvoiceUrl(Context ctx, String billID, String invoiceUrl) throws BOSException, EASBizException {
        // 保存发票查看地址
        StringBuffer sql = new StringBuffer();
        sql.append(" update T_IM_MakeInvoice set fsnapShotUrl = ? ");
        sql.append(" where fid = ? ");
        DbUtil.execute(ctx, sql.toString(), new Object[] { invoiceUrl, billID });
    }

    /**
     * Returns errorMsg, a list of messages, and cacheKey, which stays null unless the list is
     * empty and the cache call gives a non-empty key. Ids matching no bill produce no message,
     * since only loaded bills are checked, but they are still passed to the cache.
     */
    protected Map _checkBeforeElectricInvoicePreview(Context ctx, List ids) throws BOSException, EASBizException {

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);

        MakeInvoiceCollection invoiceColl = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);
        MakeInvoiceInfo invoice = null;
        List<String> errorMsg = new ArrayList<String>();
        Map orgMap = new HashMap();
        String orgId = null;
        for (int i = 0, size = invoiceColl.size(); i < size; i++) {
            invoice = invoiceColl.get(i);
            orgId = invoice.getCompany().getId().toString();
            // 判断是否有发票预览权限
            if (!orgMap.containsKey(orgId)) {
                // orgMap records the company before the permission check, so each company is
                // checked and reported at most once even when the check throws. The exception's
                // message becomes the error text.
                try {
                    orgMap.put(orgId, orgId);
                    IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoice.getCompany().getId().toString(), "im_makeInvoice_invoicepreview");
                } catch (Exception e) {
                    errorMsg.add(e.getMessage());
                }
            }

            // 判断是否为电子发票（电子普票、电子专票、数电普票、数电专票）
            if ((!PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoice.getInvoiceType()))
                    && (!PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoice.getInvoiceType()))
                    && (!PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(invoice.getInvoiceType()))
                    && (!PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(invoice.getInvoiceType()))) {

                // Bills outside the four electronic types get a type message. Because the status
                // test is an else-branch, only electronic-type bills are tested for MAKED or
                // DELETED status, so each bill adds at most one of these two messages.
                String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceViewResource", "ElectricInvoicePreview_InvoiceTypeError", ctx.getLocale(), new Object[] { invoice.getNumber() });
                errorMsg.add(msg);
            }
            // 判断单据状态是否为已生成或者已删除
            else if ((!InvoiceBillStatus.MAKED.equals(invoice.getStatus())) && (!InvoiceBillStatus.DELETED.equals(invoice.getStatus()))) {
                String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceViewResource", "ElectricInvoicePreview_StatusError", ctx.getLocale(), new Object[] { invoice.getNumber() });
                errorMsg.add(msg);
            }
        }
        // 存入缓存
        String cacheKey = null;
        // The ids are cached through the facade only when every bill passed. An empty key becomes
        // its own message, so the caller still sees a non-empty list.
        if (errorMsg.size() == 0) {
            cacheKey = MakeInvoiceViewFacadeFactory.getLocalInstance(ctx).setIDCache(ids);
            if (StringUtils.isEmpty(cacheKey)) {
                String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceViewResource", "ElectricInvoicePreview_IDCacheError", ctx.getLocale());
                errorMsg.add(msg);
            }
        }
        Map result = new HashMap();
        result.put("errorMsg", errorMsg);
        result.put("cacheKey", cacheKey);
        return result;
    }

    /**
     * Stores the ids in a new temp table and returns that table's name encrypted with the
     * pwy.secret.defaultkey parameter; _getIDCache reverses this. An encryption failure is logged
     * and rethrown as BOSException.
     */
    protected String _setIDCache(Context ctx, List idList) throws BOSException, EASBizException {
        String tblName = getIdTempTable(ctx, "MakeInvoiceIDTemp", idList);
        try {
            // 加密
            String cacheKey = EncryptUtil.encrypt(tblName, TMParamUtil.getValue("pwy.secret.defaultkey"));

            return cacheKey;
        } catch (Exception e) {
            logger.error(e);
            throw new BOSException("setIDCache error!");
        }
    }

    /**
     * Decrypts the key back to a table name with the same parameter and reads every fid row into
     * the returned list. The finally block releases the table name whenever decryption produced
     * one, whether or not the read succeeded. A key that fails to decrypt or read ends in
     * BOSException.
     */
    protected List _getIDCache(Context ctx, String cacheKey) throws BOSException, EASBizException {
        List cacheValue = new ArrayList();
        String tblName = null;
        try {
            // 解密
            tblName = EncryptUtil.decrypt(cacheKey, TMParamUtil.getValue("pwy.secret.defaultkey"));
            StringBuffer sb = new StringBuffer();
            sb.append("select fid from " + tblName);
            IRowSet rs = DbUtil.executeQuery(ctx, sb.toString());

            while (rs.next()) {
                cacheValue.add(rs.getString("fid"));
            }
        } catch (Exception e) {
            logger.error(e);
            throw new BOSException("getIDCache error!");
        } finally {
            if (!StringUtils.isEmpty(tblName)) {
                TableManagerFacadeFactory.getRemoteInstance().releaseTableName(tblName);
            }
        }

        return cacheValue;
    }

    /**
     * Runs the same update as _setInvoiceUrl as one batch. Each element of params must supply the
     * link and then the bill id, matching the two placeholders.
     */
    protected void _batchUpdateInvoiceUrl(Context ctx, List params) throws BOSException {
        // 保存发票查看地址
        StringBuffer sql = new StringBuffer();
        sql.append(" update T_IM_MakeInvoice set fsnapShotUrl = ? ");
        sql.append(" where fid = ? ");
        DbUtil.executeBatch(ctx, sql.toString(), params);
    }

    /**
     * Builds the flat preview map from the bill and its company, turning null text into empty text
     * and numbers and dates into text. isAsync and invoiceType are always 0. The original code and
     * number, checkCode and secret are always empty.
     */
    private Map buildInvoiceData(Context ctx, MakeInvoiceInfo info) throws EASBizException, BOSException {
        Map invoiceInfo = new HashMap();
        CompanyOrgUnitInfo company = info.getCompany();
        PwySettingInfo setting = getPwySetting(ctx, info);
        
        // 增值发票相关信息
        // 是否异步查询
        invoiceInfo.put("isAsync", 0);
        invoiceInfo.put("machineNo", dealNullString(company.getInvoiceNumber()));
        // type is "1" for a red invoice, else "0". amountType is "1" when amounts include tax.
        invoiceInfo.put("type", info.isIsRedVoice() ? "1" : "0");
        invoiceInfo.put("invoiceType", 0);
        invoiceInfo.put("amountType", info.isIsContainTax() ? "1" : "0");
        invoiceInfo.put("invoiceCode", dealNullString(info.getInvoiceNumber()));
        invoiceInfo.put("invoiceNo", dealNullString(info.getInvoiceNo()));
        invoiceInfo.put("invoiceDate", dealDateString(info.getInvoiceDate()));
        invoiceInfo.put("totalAmount", dealBigDecimalString(info.getNoTaxAmtTotal()));
        invoiceInfo.put("totalTax", dealBigDecimalString(info.getTaxAmtTotal()));
        invoiceInfo.put("totalPriceTax", dealBigDecimalString(info.getPriceTaxTotal()));
        invoiceInfo.put("drawer", dealNullString(info.getDrawertxt()));
        invoiceInfo.put("payee", dealNullString(info.getPayeetxt()));
        invoiceInfo.put("reviewer", dealNullString(info.getChecktxt()));
        invoiceInfo.put("originalInvoiceCode", "");
        invoiceInfo.put("originalInvoiceNo", "");
        invoiceInfo.put("remark", dealNullString(info.getRemark()));
        invoiceInfo.put("salerTaxNo", dealNullString(company.getTaxNumber()));
        invoiceInfo.put("salerName", dealNullString(company.getRegisteredCode()));
        // 销售方地址电话
        if ((setting != null) && (!StringUtils.isEmpty(setting.getAddressPhone()))) {
            invoiceInfo.put("salerAddressPhone", setting.getAddressPhone());
        } else {
            invoiceInfo.put("salerAddressPhone", dealNullString(company.getTaxAddress()) + dealNullString(company.getContactPhone()));
        }
        // 销售方开户行及账号
        if ((setting != null) && (!StringUtils.isEmpty(setting.getBankAccount()))) {
            invoiceInfo.put("salerAccount", setting.getBankAccount());
        } else {
            invoiceInfo.put("salerAccount",
                    company.getBank() == null ? "" : dealNullString(company.getBank().getName()) + dealNullString(company.getBankAccount()));
        }
        invoiceInfo.put("buyerTaxNo", dealNullString(info.getTaxNumber()));
        invoiceInfo.put("buyerName", dealNullString(info.getReceiveCompany()));
        invoiceInfo.put("buyerAddressPhone", dealNullString(info.getAddress()));
        invoiceInfo.put("buyerAccount", dealNullString(info.getBankAccount()));
        invoiceInfo.put("checkCode", "");
        invoiceInfo.put("secret", "");

        // 发票明细
        MakeInvoiceEntryCollection entries = info.getEntries();
        List items = new ArrayList();
        // Builds one item map per entry, in entry order.
        for (int i = 0; i < entries.size(); i++) {
            MakeInvoiceEntryInfo entry = entries.get(i);
            Map item = new HashMap();
            item.put("goodsName", dealNullString(entry.getProduceName()));
            item.put("specModel", dealNullString(entry.getSpecs()));
            item.put("unit", dealNullString(entry.getMakeInvoiceUnit()));
            item.put("num", dealBigDecimalString(entry.getQuantity()));
            item.put("unitPrice", dealBigDecimalString(entry.getNoTaxPrice()));
            item.put("detailAmount", dealBigDecimalString(entry.getNoTaxAmt()));
            // The rate is held as a fraction and sent as a percentage: 0.13 × 100 = 13.00, which
            // is formatted as "13".
            item.put("taxRate", dealBigDecimalString(entry.getTaxRate().multiply(new BigDecimal("100"))));
            item.put("taxAmount", dealBigDecimalString(entry.getTaxAmt()));
            item.put("goodsCode", dealNullString(entry.getTaxClassificationCode()));
            // isDiscount carries the row type's numeric value as text.
            item.put("isDiscount", String.valueOf(entry.getBillRowType().getValue()));
            items.add(item);
        }

        invoiceInfo.put("items", items);

        return invoiceInfo;
    }

    /**
     * Maps null to "" and trims other values, so text fields built through it are never null.
     */
    private String dealNullString(String str) {
        return str == null ? "" : str.trim();
    }

    private String dealBigDecimalString(BigDecimal value) {
        if (value == null) {
            return "";
        }
        // Uses no grouping, at least one integer digit and up to ten fraction digits, with
        // trailing zeros dropped. For example, 12.5000 becomes "12.5" and 0.00 becomes "0". Longer
        // fractions are rounded with DecimalFormat's default half-even mode.
        DecimalFormat format = new DecimalFormat("#####0.##########");
        return format.format(value);
    }

    private String dealDateString(Date value) {
        if (value == null) {
            return "";
        }
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Output uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(value);
    }

    /**
     * Loads all bill fields, the three person names, the company fields read by buildInvoiceData,
     * and all entry fields with the unit name for the item loop.
     */
    private SelectorItemCollection getSelectorForView() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("payee.name"));
        sic.add(new SelectorItemInfo("drawer.name"));
        sic.add(new SelectorItemInfo("checker.name"));

        sic.add(new SelectorItemInfo("company.id"));
        sic.add(new SelectorItemInfo("company.name"));
        sic.add(new SelectorItemInfo("company.invoiceNumber"));
        sic.add(new SelectorItemInfo("company.taxNumber"));
        sic.add(new SelectorItemInfo("company.registeredCode"));
        sic.add(new SelectorItemInfo("company.taxAddress"));
        sic.add(new SelectorItemInfo("company.contactPhone"));
        sic.add(new SelectorItemInfo("company.bank.name"));
        sic.add(new SelectorItemInfo("company.bankAccount"));

        sic.add(new SelectorItemInfo("entries.*"));
        // 分录计量单位名称
        sic.add(new SelectorItemInfo("entries.measureUnit.name"));
        return sic;
    }

    /**
     * 将ID列表插入新建的临时表中，返回临时表名
     * @param ctx 上下文
     * @param tableName 临时表名
     * @param idList ID列表
     * @throws BOSException 如果建表或插入失败
     */
    public static String getIdTempTable(Context ctx, String tableName, List idList) throws BOSException {
        // Obtains a table name from the table manager and creates the table with a single fid
        // varchar(44) column. It then inserts each id's toString() in one JDBC batch; an empty
        // list leaves the table empty. Any failure is wrapped in BOSException, and the statement
        // and connection are cleaned up in finally either way.
        Connection cn = null;
        PreparedStatement stmt = null;
        String tbl = null;
        try {
            // 获得临时表
            tbl = TableManagerFacadeFactory.getLocalInstance(ctx).getTableName(tableName);

            // 创建临时表
            StringBuffer createSql = new StringBuffer();
            createSql.append(" create table ");
            createSql.append(tbl);
            createSql.append(" (fid varchar(44)");
            createSql.append(")");
            // The table must exist before the insert is prepared on the separate connection below.
            TableManagerFacadeFactory.getLocalInstance(ctx).createTempTable(createSql.toString());

            cn = EJBFactory.getConnection(ctx);

            // 插入临时表
            stmt = cn.prepareStatement("insert into " + tbl + " values(?)");
            for (Object id : idList) {
                stmt.setString(1, id.toString());
                stmt.addBatch();
            }
            stmt.executeBatch();
        } catch (Exception e) {

            throw new BOSException(e);
        } finally {

            SQLUtils.cleanup(stmt, cn);
        }

        return tbl;
    }
}
