/*
 * Server-side logic for toll invoices: it builds new invoice drafts, supplies the filters an edit
 * form needs, assigns numbers and saves with validation. A save goes from _save to innerSave,
 * which fills a missing id, status and number, recomputes header totals from the entries and sets
 * the red/blue type flag. innerSave then calls checkBeforeSave, which runs only for sources that
 * are not system-generated. After that the record is written through _saveIgnorePermission or the
 * parent _save. updateCheckAbsInfo copies header figures into a CheckAbsInfo and derives its check
 * and confirm states from the invoice's authenticate flag.
 */
package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.invoicePool.TMDiscountType;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;
import com.dornemex.eas.tm.common.utils.CheckInvoiceFilterFactory;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMPermissionUtil;
import com.dornemex.eas.tm.common.utils.TMResourceUtil;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class TollInvoiceControllerBean extends AbstractTollInvoiceControllerBean {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.invoicePool.app.TollInvoiceControllerBean");

    @Override
    protected void updateCheckAbsInfo(CheckAbsInfo checkAbs, CheckInvoiceBaseInfo info) {
        // The base info must really be a TollInvoiceInfo, or this cast throws ClassCastException;
        // every field copied below is read from the invoice header.
        TollInvoiceInfo toll = (TollInvoiceInfo) info;
        checkAbs.setSalerName(toll.getSalerName());
        checkAbs.setSalerTaxNo(toll.getSalerTaxNo());
        checkAbs.setAmount(toll.getInvoiceAmount());
        checkAbs.setTaxAmt(toll.getTotalTaxAmount());
        checkAbs.setInvoiceState(toll.getInvoiceStatus());
        // The effective tax amount falls back to the total tax only when it is empty, so a value
        // that was already adjusted is kept.
        if (checkAbs.getEffectiveTaxAmt() == null)
            checkAbs.setEffectiveTaxAmt(toll.getTotalTaxAmount());
        // States are derived only when no check state exists yet, so a state that was already
        // recorded is never overwritten. For example, CHECKAUTHENTICATE gives Checked, Deduct,
        // Check and Confirmed; SCANAUTHENTICATE gives the same but with the Scan way; a null or
        // unlisted flag gives Unchecked and UnConfirm.
        if (checkAbs.getCheckState() == null) {
            TMAuthenticateFlag authenticateFlag = toll.getAuthenticateFlag();
            if (TMAuthenticateFlag.UNCHECK.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Unchecked);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            } else if (TMAuthenticateFlag.CHECK.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Check);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            } else if (TMAuthenticateFlag.CHECKAUTHENTICATE.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Check);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else if (TMAuthenticateFlag.SCANAUTHENTICATE.equals(authenticateFlag)) {
                checkAbs.setCheckState(CheckStateEnum.Checked);
                checkAbs.setCheckPurpose(CheckPurposeEnum.Deduct);
                checkAbs.setCheckWay(CheckWayEnum.Scan);
                checkAbs.setConfirmState(ConfirmStateEnum.Confirmed);
            } else {
                checkAbs.setCheckState(CheckStateEnum.Unchecked);
                checkAbs.setConfirmState(ConfirmStateEnum.UnConfirm);
            }
        }

        TollInvoiceEntryInfo entry = null;
        TollInvoiceEntryCollection coll = toll.getEntry();
        // An invoice with no entries may be checked. Otherwise checking is allowed only when at
        // least one entry has a tax rate above zero, and the loop stops at the first one. Rates of
        // 0 and null give false, while rates of 0 and 0.09 give true.
        if (coll.size() == 0) {
            checkAbs.setIsAllowCheck(true);
        } else {
            checkAbs.setIsAllowCheck(false);
        }
        int size = coll.size();
        for (int i = 0; i < size; i++) {
            entry = coll.get(i);
            if (entry.getTaxRate() != null && entry.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                checkAbs.setIsAllowCheck(true);
                break;
            }
        }
    }

    @Override
    protected String getNumber(Context ctx, IObjectPK pk) throws EASBizException, BOSException {
        // Loads the stored invoice and looks up the coding rule for its company id, so the company
        // must be set. When no rule applies, the method returns null.
        TollInvoiceInfo toll = getTollInvoiceInfo(ctx, pk);
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
        String number = null;
        CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(toll, toll.getCompany().getId().toString());
        if (codingRule != null) {
            number = iCodingRuleManager.getNumber(toll, codingRule);
        }
        return number;
    }

    @Override
    protected void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs,
            BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException,
                    EASBizException {
        // Reverse-saving of source bills is left entirely to BillVoucherService with the same
        // arguments.
        new BillVoucherService().batchReverseSave(ctx, srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos);
    }

    @Override
    protected Map _getInitData(Context ctx, String companyid, String status, Map otherInformation)
            throws BOSException, EASBizException {
        // Starts from the parent's init map, or from an empty one if the parent returns null. The
        // "objectValue" entry is cast to TollInvoiceInfo and is dereferenced only in EDIT mode.
        Map cache = super._getInitData(ctx, companyid, status, otherInformation);
        if (cache == null) {
            cache = new HashMap();
        }
        TollInvoiceInfo billInfo = (TollInvoiceInfo) otherInformation.get("objectValue");

        CheckInvoiceFilterFactory filterFactory = CheckInvoiceFilterFactory.getInstance();
        String permItem = getPermissionItem(status);
        // Only EDIT mode narrows the company filter to the bill's own company tax number; every
        // other status passes null.
        String taxNumber = "EDIT".equals(status) ? billInfo.getCompany().getTaxNumber() : null;
        cache.put("companyFilter",
                filterFactory.getCompanyFilter(ctx, permItem, OrgType.Company, taxNumber).toString());
        cache.put("supplierFilter", filterFactory.getSupplierFilter(companyid).toString());
        cache.put("projectFilter", filterFactory.getProjectFilter(ctx, companyid).toString());
        return cache;
    }

    /**
     * VIEW and ADDNEW get their own permission items; any other status, including EDIT and null,
     * checks the update permission.
     */
    protected String getPermissionItem(String status) {
        if ("VIEW".equals(status))
            return "im_tollInvoice_view";
        if ("ADDNEW".equals(status))
            return "im_tollInvoice_new";
        return "im_tollInvoice_update";
    }

    @Override
    protected IObjectValue _createNewData(Context ctx, String mainOrgUnitId, Map otherInformation)
            throws BOSException, EASBizException {
        TollInvoiceInfo info = new TollInvoiceInfo();

        // The default company is chosen among those the user holds the new-invoice permission for.
        info.setCompany((CompanyOrgUnitInfo) TMPermissionUtil.getDefaultMainBizOrg(ctx, mainOrgUnitId, OrgType.Company, "im_tollInvoice_new"));
        info.setBizDate(new Date());
        info.setInvoiceDate(new Date());
        info.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
        info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
        // The create time is taken from the business date's instant, so both record the same
        // moment.
        Timestamp serveTime = new Timestamp(info.getBizDate().getTime());
        info.setCreateTime(serveTime);
        info.setSourceType(TMSourceType.MANUAL);
        info.setInvoiceStatus(TMInvoiceStatus.NORMAL);
        info.setCheckStatus(TMCheckStatus.UNVERIFIED);
        info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));

        // New drafts start with one blank normal row with no preferential policy, so the entry
        // grid is never empty at first.
        TollInvoiceEntryInfo entry = new TollInvoiceEntryInfo();
        entry.setDiscountType(TMDiscountType.NORMALROW);
        entry.setHasPreferential(false);
        entry.setPreferentialPolicy(PreferentialPoliciesEnum.ISNULL);
        info.getEntry().add(entry);
        return info;
    }

    @Override
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        TollInvoiceInfo info = (TollInvoiceInfo) model;
        // Normalisation and validation run before both save paths, including the permission-free
        // one.
        innerSave(ctx, info);
        // Any non-null isFromCPBC value in the context sends the save through the path that skips
        // permission checks.
        if (ctx.get("isFromCPBC") != null) {
            return _saveIgnorePermission(ctx, model);
        } else {
            return super._save(ctx, info);
        }
    }

    private void innerSave(Context ctx, TollInvoiceInfo info) throws EASBizException, BOSException {
        // id为空时生成id
        if (info.getId() == null) {
            // An id of the toll invoice BOS type is made here when missing; an existing id is
            // kept.
            info.setId(BOSUuid.create(PoolConstant.BOSTYPE_TOLLINVOICE));
        }
        // 设置发票状态为正常
        if (info.getInvoiceStatus() == null) {
            info.setInvoiceStatus(TMInvoiceStatus.NORMAL);
        }
        // 编码设置为发票代码+发票号码
        if (StringUtils.isEmpty(info.getNumber())) {
            // For example, invoice code A1 and invoice number 0005 give the number A1_0005.
            info.setNumber(info.getInvoiceCode() + "_" + info.getInvoiceNo());
        }
        // 重新计算分录和头
        recalculateHead(info);

        // 设置红蓝标志
        if (info.getTotalAmount() != null && info.getTotalAmount().compareTo(BigDecimal.ZERO) < 0) {
            // True marks a red invoice, which happens only when the price-tax total is below zero;
            // a zero, positive or null total gives false. This check must follow recalculateHead,
            // which sets that total.
            info.setType(true);
        } else {
            info.setType(false);
        }
        // Validation runs last so that it sees the generated number and the recomputed totals.
        checkBeforeSave(ctx, info);
    }

    private void recalculateHead(TollInvoiceInfo info) {
        TollInvoiceEntryCollection entries = info.getEntry();
        // With no entries the header amounts are left as they are rather than reset to zero.
        if (entries.size() == 0) {
            return;
        }
        BigDecimal invoiceAmount = BigDecimal.ZERO;
        BigDecimal taxAmtTotal = BigDecimal.ZERO;
        BigDecimal priceTaxAmtTotal = BigDecimal.ZERO;
        for (int idx = 0; idx < entries.size(); idx++) {
            TollInvoiceEntryInfo entry = entries.get(idx);
            BigDecimal detailAmount = entry.getDetailAmount();
            BigDecimal taxAmt = entry.getTaxAmount();
            BigDecimal priceTax = entry.getAmount();
            // Each running sum treats a null amount as zero and is rounded to two places half-even
            // after every row. For example, detail amounts 10.005 and 5.125 give 10.00 and then
            // 15.12.
            invoiceAmount =
                    invoiceAmount.add(detailAmount == null ? BigDecimal.ZERO : detailAmount).setScale(2,
                            BigDecimal.ROUND_HALF_EVEN);
            taxAmtTotal = taxAmtTotal.add(taxAmt == null ? BigDecimal.ZERO : taxAmt).setScale(2,
                    BigDecimal.ROUND_HALF_EVEN);

            priceTaxAmtTotal =
                    priceTaxAmtTotal.add(priceTax == null ? BigDecimal.ZERO : priceTax).setScale(2,
                            BigDecimal.ROUND_HALF_EVEN);
            // Entries without a preferential policy get ISNULL, the same default that new drafts
            // use.
            if (entry.getPreferentialPolicy() == null) {
                entry.setPreferentialPolicy(PreferentialPoliciesEnum.ISNULL);
            }
        }

        // These header values are overwritten from the entry sums, whatever values were entered by
        // hand.
        info.setInvoiceAmount(invoiceAmount);
        info.setTotalTaxAmount(taxAmtTotal);
        info.setTotalAmount(priceTaxAmtTotal);
    }

    protected void checkBeforeSave(Context ctx, TollInvoiceInfo info) throws EASBizException, BOSException {
        // System-generated invoices skip all checks below, including the tax-rate scaling, so
        // their rates are stored as received.
        if (!isSystemGenerate(info)) {
            // 分录不能为空
            if (info.getEntry().size() == 0) {
                // A manual or imported invoice must have at least one entry.
                throw new TMException(
                        TMException.ERRORMSG,
                        new Object[] { TMResourceUtil
                                .getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource", "ENTRY_ISNULL", ctx) });
            }
            //字段非空和长度校验
            checkEmptyFields(ctx, info, null);
            checkLengthFields(ctx, info, null);
            // A duplicate-number error from the parent is rethrown as NUMBER_ISEXIST carrying the
            // offending number.
            try {
                super._checkNumberDup(ctx, null, info);
            } catch (EASBizException e) {
                throw new TMException(TMException.NUMBER_ISEXIST, new Object[] { info.getNumber() });
            }
            StringBuffer errorMsg = new StringBuffer();
            // 单据分录中的字段校验
            for (int i = 0; i < info.getEntry().size(); i++) {
                // A tax rate of 1 or more is read as a percentage and divided by 100 to four
                // places. For example, 9 becomes 0.0900 and 1 becomes 0.0100, while 0.09 stays as
                // it is. The entry is changed in place, so the saved row holds the fraction.
                TollInvoiceEntryInfo entry = info.getEntry().get(i);
                // 如果税率不为空，并且大于等于1
                if (entry.getTaxRate() != null && entry.getTaxRate().compareTo(new BigDecimal(1)) > -1) {
                    // 税率除以100
                    entry.setTaxRate(entry.getTaxRate().divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_EVEN));
                }
                // 开始日期大于结束日期
                if (entry.getStartDate() != null && entry.getEndDate() != null
                        && entry.getStartDate().getTime() > entry.getEndDate().getTime()) {
                    // 不是EXCEL引入
                    if (!TMSourceType.EXCEL.equals(info.getSourceType())) {
                        // Non-Excel sources get a 1-based row prefix in the message; Excel imports
                        // get only the date message.
                        errorMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "MSG_INDEX",
                                ctx.getLocale(), new Object[] { i + 1 }));
                    }
                    errorMsg.append(TMResourceUtil.getString("com.dornemex.eas.tm.common.TMResource", "STARTDATE_VALID",
                            ctx));
                    // The first row whose start date falls after its end date stops the save, and
                    // later rows are not visited.
                    throw new TMException(TMException.ERRORMSG, new Object[] { errorMsg });
                }
            }
        }
    }

    /**
     * 判断是否系统生成，系统生成的发票不做保存前的数据校验
     */
    protected boolean isSystemGenerate(TollInvoiceInfo info) {
        // 来源为PWY下载、OCR识别或RIM PWY下载
        if (TMSourceType.PWYDOWNLOAD.equals(info.getSourceType())
                || TMSourceType.OCR.equals(info.getSourceType())
                || TMSourceType.RIMPWYDOWNLOAD.equals(info.getSourceType())) {
            return true;
        }

        // Any other source, including MANUAL, EXCEL and null, goes through the full validation.
        return false;
    }

    /**
     * 检查非空字段
     */
    protected void checkEmptyFields(Context ctx, IObjectValue info, String[] fields)
            throws EASBizException, BOSException {
        // A non-null fields array replaces this default list entirely instead of adding to it.
        String[] checkFields = new String[] { "invoiceCode", "invoiceNo", "invoiceDate",
                "salerName", "salerTaxNo", "entry.goodsName", "entry.taxRate",
                "entry.taxClassificationCode", "entry.amount" };
        TMCommonUtil.checkEmptyFields(ctx, info, fields == null ? checkFields : fields);
    }

    /**
     * 检查字段长度
     */
    protected void checkLengthFields(Context ctx, IObjectValue info, String[] fields)
            throws EASBizException, BOSException {
        // As with the empty-field check, a non-null fields array replaces these defaults.
        String[] checkFields =
                new String[] { "invoiceCode", "invoiceNo", "buyerTaxNo", "salerAddressPhone", "salerName",
                        "salerAccount", "salerTaxNo", "remark", "entry.goodsName", "entry.vehPlate",
                        "entry.specModel" };
        // 长度验证
        TMCommonUtil.checkLengthFields(ctx, info, fields == null ? checkFields : fields);
    }

    protected String _getAssignUipk4Entity(Context ctx, IObjectPK id, IObjectValue model, String viewType)
            throws BOSException, EASBizException {
        String uiPk = null;
        // Only the list view gets a UI pk; any other viewType returns null. When RIM is enabled,
        // RIMUtil derives the pk from this default.
        if ("list".equals(viewType)) {
            uiPk = "com.dornemex.eas.tm.common.TollInvoiceList";
            if (RIMUtil.isOpenRIM(ctx)) {
                uiPk = RIMUtil.getAssignUipk4RIM(ctx, uiPk);
            }
        }
        return uiPk;
    }

}
