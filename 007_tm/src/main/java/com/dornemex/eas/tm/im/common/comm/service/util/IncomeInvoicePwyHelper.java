/*
 * Supports income invoice processing. It builds request bodies for invoice checking, decides which
 * company owns an invoice, links the invoice to a supplier by tax number, builds the
 * bank-account-to-company map that handleCompany consumes, loads or creates an invoice by code and
 * number, and reads boolean flags from a parameter map. handleCompany must run before
 * handleSupplier, because handleSupplier reads the company id that handleCompany sets on the
 * invoice.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.ICompanyOrgUnit;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class IncomeInvoicePwyHelper {

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper");

    /*
     * 查验
     */
    @SuppressWarnings("rawtypes")
    public static Map getInvoiceCheckPwyData(List invoices, PwySettingInfo setting) {
        Map body = new HashMap();
        StringBuffer fpdm = new StringBuffer();
        StringBuffer fphm = new StringBuffer();
        StringBuffer kprq = new StringBuffer();
        StringBuffer zt = new StringBuffer();
        for (int i = 0; i < invoices.size(); i++) {
            IncomeInvoiceInfo info = (IncomeInvoiceInfo) invoices.get(i);
            if (fpdm.length() == 0) {
                fpdm.append(info.getInvoiceCode());
                fphm.append(info.getInvoiceNumber());
                kprq.append(info.getBizDate());
                zt.append("1");
            } else {
                fpdm.append("=").append(info.getInvoiceCode());
                fphm.append("=").append(info.getInvoiceNumber());
                kprq.append("=").append(info.getBizDate());
                zt.append("=").append("1");
            }
        }
        body.put("fpdm", fpdm);
        body.put("fphm", fphm);
        body.put("kprq", kprq);
        body.put("zt", zt);
        body.put("caPass", setting.getCaPassword());
        return body;
    }

    @SuppressWarnings("rawtypes")
    public static Map getInvoiceCheckConfirmPwyData(PwySettingInfo setting) {
        Map body = new HashMap();
        body.put("caPass", setting.getCaPassword());
        return body;
    }

    /** 处理发票所属企业的匹配 */
    public static void handleCompany(Context ctx, IncomeInvoiceInfo invoiceInfo, Map<String, CompanyOrgUnitInfo> matchCompany) throws BOSException {

        if (invoiceInfo.isIsAccept()) {
            return;
        }
        if (invoiceInfo.getBizBillID() != null) {
            return;
        }
        if (invoiceInfo.getVoucher() != null) {
            return;
        }
        CompanyOrgUnitInfo curCompany = (CompanyOrgUnitInfo) ctx.get(OrgType.Company);
        CompanyOrgUnitInfo companyInfo = null;
        if (matchCompany != null) {
            companyInfo = matchCompany.get(invoiceInfo.getBuyerAccount() == null ? "" : invoiceInfo.getBuyerAccount());
            if (companyInfo == null) { // 默认
                companyInfo = matchCompany.get("");
            }
        }
        if (companyInfo == null) { // 根据购方税号查找
            companyInfo = getCompanyOrgUnitByTaxNo(ctx, invoiceInfo.getBuyerTaxNo());
        }
        if (companyInfo == null) {
            companyInfo = curCompany;
        }
        invoiceInfo.setCompany(companyInfo);
        if (invoiceInfo.getCheckAbs() != null && invoiceInfo.getCheckAbs().get("taxPeriodStr") != null) {
            // 根据所属企业处理税期
            invoiceInfo.getCheckAbs().setTaxPeriod(CheckAbsUtil.getPeriodInfo(ctx, (String)invoiceInfo.getCheckAbs().get("taxPeriodStr"), invoiceInfo.getCompany()));
        }
    }

    /** 根据税号查找所属企业 */
    private static CompanyOrgUnitInfo getCompanyOrgUnitByTaxNo(Context ctx, String taxNo) throws BOSException {
        EntityViewInfo cview = new EntityViewInfo();
        FilterInfo cfilter = new FilterInfo();
        cfilter.getFilterItems().add(new FilterItemInfo("taxNumber", taxNo));
        cview.setFilter(cfilter);
        CompanyOrgUnitInfo company = null;
        ICompanyOrgUnit iCompany = ctx == null ? CompanyOrgUnitFactory.getRemoteInstance() : CompanyOrgUnitFactory.getLocalInstance(ctx);
        CompanyOrgUnitCollection col = iCompany.getCompanyOrgUnitCollection(cview);
        CompanyOrgUnitInfo curCompany = ContextUtil.getCurrentFIUnit(ctx);
        for (int i = 0; i < col.size(); i++) {
            company = col.get(i);
            if (company.getId().toString().equals(curCompany.getId().toString())) {
                return company; // 优先本企业
            }
        }
        // After the loop, company holds the last element, so it is reset to the first match.
        if (col != null && col.size() > 0) {
            company = col.get(0);
        }
        if (company == null) {
            company = curCompany;
        }
        return company;
    }

    @SuppressWarnings("deprecation")
    public static void handleSupplier(Context ctx, IncomeInvoiceInfo invoiceInfo) throws BOSException {
        String taxNumber = invoiceInfo.getTaxNumber();
        String companyId = invoiceInfo.getCompany().getId().toString();
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT SUPPLIER.FID AS id FROM T_BD_Supplier AS SUPPLIER ");
        sql.append(" LEFT OUTER JOIN  T_BD_SupplierCompanyInfo AS SUPCOMPANY ON  SUPPLIER.FID = SUPCOMPANY.FSupplierID ");
        sql.append(" WHERE SUPCOMPANY.FComOrgID = ? ");
        sql.append(" AND SUPPLIER.FTaxRegisterNo = ?");
        sql.append(" AND SUPPLIER.FUsedStatus = '1'");

        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { companyId, taxNumber });
        try {
            if (rs.next()) {
                SupplierInfo supplierInfo = new SupplierInfo();
                supplierInfo.setId(BOSUuid.read(rs.getString("id")));
                invoiceInfo.setCurrAcctSupplier(supplierInfo);
            } else {
                invoiceInfo.setCurrAcctSupplier(null);
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }

    }

    /**
     * Maps each setting's non-empty bank account to the company found in companyMap under the
     * setting's company id; when two settings share an account, the later one wins. A company id
     * missing from companyMap stores null, and handleCompany then falls through to the "" entry,
     * which holds the default company.
     */
    public static Map<String, CompanyOrgUnitInfo> matchPwySettingCompany(TaxNoSumResult sumRet) {
        Map<String, CompanyOrgUnitInfo> result = new HashMap<String, CompanyOrgUnitInfo>();
        ArrayList<PwySettingInfo> pwySettingList = sumRet.getPwySettingList();
        for (int i = 0; i < pwySettingList.size(); i++) {
            PwySettingInfo setting = pwySettingList.get(i);
            if (setting.getBankAccount() != null && !setting.getBankAccount().isEmpty()) {
                result.put(setting.getBankAccount(), sumRet.getCompanyMap().get(setting.getCompany().getId().toString()));
            }
        }
        result.put("", sumRet.getDefaultCompany()); // 默认
        return result;
    }

    /**
     * Synchronized on the class, so concurrent calls run one at a time. Loads the first invoice
     * with this code and number, together with checkAbs, non-compliance entries, company and
     * entries. Any lookup error is logged and swallowed, and the method then builds a new invoice
     * with a freshly created id. Either way, code and number are overwritten and number becomes
     * code_no, for example "C1_N9".
     */
    public static synchronized IncomeInvoiceInfo getInfoWithNumber(Context ctx, String invoiceCode, String invoiceNo) {
        IncomeInvoiceInfo invoice = null;
        try {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNo, CompareType.EQUALS));
            view.setFilter(filter);
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("*"));
            sic.add(new SelectorItemInfo("checkAbs.*"));
            sic.add(new SelectorItemInfo("nonCompliantInvoice.*"));
            sic.add(new SelectorItemInfo("nonCompliantInvoice.entry.*"));
            sic.add(new SelectorItemInfo("nonCompliantInvoice.entry.nonCompliantType.*"));
            sic.add(new SelectorItemInfo("company.*"));
            sic.add(new SelectorItemInfo("entries.*"));
            view.setSelector(sic);
            IncomeInvoiceCollection coll;
            if (ctx == null) {
                coll = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection(view);
            } else {
                coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
            }
            if (coll.size() > 0) {
                invoice = coll.get(0);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        if (invoice == null) {
            invoice = new IncomeInvoiceInfo();
            invoice.setId(BOSUuid.create("1343913D"));
        }
        invoice.setInvoiceCode(invoiceCode);
        invoice.setInvoiceNumber(invoiceNo);
        invoice.setNumber(invoiceCode + "_" + invoiceNo);
        return invoice;
    }
    
    /**
     * True only when the value's string form equals "true" ignoring case; a missing value,
     * "false", "yes" or "1" all give false.
     */
    public static boolean  isPoolDownload(Map params) {
       Object value= params.get("isPoolDownload");
       if(value!=null && Boolean.parseBoolean(value.toString()) ) {
          return true;
       }
       return false;
    }
    
    /**
     * Same parsing rule as isPoolDownload, applied to the isPoolCheck key.
     */
    public static boolean  isPoolCheck(Map params) {
        Object value= params.get("isPoolCheck");
        if(value!=null && Boolean.parseBoolean(value.toString()) ) {
           return true;
        }
        return false;
     }
    
    /**
     * Same parsing rule as isPoolDownload, applied to the isCQPurCloudReceive key.
     */
    public static boolean  isCQPurCloudReceive(Map params) {
        Object value= params.get("isCQPurCloudReceive");
        if(value!=null && Boolean.parseBoolean(value.toString()) ) {
           return true;
        }
        return false;
     }


}
