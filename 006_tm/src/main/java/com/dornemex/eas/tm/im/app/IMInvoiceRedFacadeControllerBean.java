/*
 * Turns a downloaded JSON payload of red-letter information into saved red MakeInvoice bills, one
 * for each list element whose status code is accepted. For each element it sets the invoice kind
 * and blue invoice number and code. It resolves the company, copies counterpart and
 * default-contact details, and builds entry lines with converted prices. It saves the bill only
 * when no bill with the same red-information number exists, then links it to its non-red blue
 * source bill. The result maps each company id to a count, and holds the number of newly saved
 * bills under "successCount". The JSON helpers turn missing or empty text into null, and the
 * numeric helper turns it into "0".
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.MeasureUnitCollection;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RedMsgTypeEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IMInvoiceRedFacadeControllerBean extends
        AbstractIMInvoiceRedFacadeControllerBean {
    /**
     * Used only by the JSON helpers below, which log read failures and carry on with a null value.
     */
    private static Logger logger =
            Logger
                    .getLogger("com.dornemex.eas.tm.im.app.IMInvoiceRedFacadeControllerBean");

    /**
     * Finds a stored bill whose invoiceNo equals the blue number and whose invoiceNumber equals
     * the blue code. It returns the first match, or null when either value is empty or nothing
     * matches. Unlike buildBOTRelations, this query adds no isRedVoice condition, so any bill
     * carrying both values can match.
     */
    protected MakeInvoiceInfo getBlueInvoice(Context ctx,
            MakeInvoiceInfo mkInvoice) throws BOSException {
        String blueVoiceNum = mkInvoice.getBlueVoiceNum(); // 蓝电发票号码
        String blueVoiceCode = mkInvoice.getBlueVoiceCode(); // 蓝电发票代码
        MakeInvoiceCollection mkInvoiceCol = new MakeInvoiceCollection();
        // Leaving the collection empty here makes the size check below return null without running
        // a query.
        if (StringUtils.isEmpty(blueVoiceNum)
                || StringUtils.isEmpty(blueVoiceCode)) { // 蓝电发票号或蓝电发票代码为空
            // 则返回空
        } else { // 否则
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            // 查找单据同时符合以下条件：蓝电发票代码等于项目 蓝电发票代码，蓝电发票号码等于项目蓝电发票号码
            filter.getFilterItems().add(
                    new FilterItemInfo("invoiceNo", blueVoiceNum,
                            CompareType.EQUALS));
            filter.getFilterItems().add(
                    new FilterItemInfo("invoiceNumber", blueVoiceCode,
                            CompareType.EQUALS));
            view.setFilter(filter);
            mkInvoiceCol = MakeInvoiceFactory.getLocalInstance(ctx)
                    .getMakeInvoiceCollection(view);
        }
        // The view sets no sort order, so when several bills match, which one comes first depends
        // on the query.
        if (mkInvoiceCol.size() > 0) {
            return mkInvoiceCol.get(0);
        }
        return null;
    }

    // 下载红字信息
    @Override
    protected Map _parseDownLoadRedInvoice(Context ctx, String jsonStr)
            throws BOSException, EASBizException {
        // 需要处理的红字信息表状态
        Set<String> ztmSet = new HashSet<String>();
        // List elements whose ztm is not one of these three codes are skipped entirely: no bill is
        // built and nothing is counted.
        ztmSet.add("TZD0000");
        ztmSet.add("01");
        ztmSet.add("04");
        // Holds company id strings mapped to Integer counts, plus the "successCount" key added at
        // the end, so callers must treat that key apart from the company ids.
        Map retMap = new HashMap();
        int successCount = 0;
        try {
            // Any exception in the loop is rethrown as a BOSException at the end of the method.
            // This includes a JSON read error, a failed BigDecimal conversion or a null
            // dereference, and bills already passed to addnew earlier in the loop have been
            // submitted by then.
            JSONObject jsonData = new JSONObject(jsonStr);
            String errcode = getStringValue(jsonData, "errcode"); // 返回代码
            // Any other errcode, or a missing one, skips all processing and returns a map that
            // holds only "successCount" as 0.
            if ("0000".equals(errcode)) {
                JSONArray jsonArray = getJSONArray(jsonData, "lists");
                // getJSONArray gives null when "lists" is absent or is not an array, so either
                // case is treated like an empty list.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        // A missing ztm comes back as null, which the set does not contain, so
                        // that element is skipped.
                        String ztm = getStringValue(jsonObj, "ztm");
                        if (ztmSet.contains(ztm)) {

                            String hzxxbm = getStringValue(jsonObj, "hzxxbm");
                            MakeInvoiceInfo mkBill =
                                    MakeInvoiceInfo.createMakeInvoiceInfo();
                            // Each accepted element must carry an "invoice" object; if it does
                            // not, the call fails as a whole.
                            JSONObject invoiceData =
                                    jsonObj.getJSONObject("invoice");
                            // Only "61", "26" and "27" select a specific kind; any other value,
                            // including a missing one, falls through to VALUEADDEDTAXINV.
                            String kpzl = getStringValue(invoiceData, "kpzl");
                            if ("61".equals(kpzl)) {
                                // 增值税电子专用发票
                                mkBill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE);
                            } else if ("26".equals(kpzl)) {
                                // 数电发票（普通发票）
                                mkBill.setInvoiceType(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE);
                            } else if ("27".equals(kpzl)) {
                                // 数电发票（专用发票）
                                mkBill.setInvoiceType(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE);
                            } else {
                                // 增值税普通发票;其他发票类型
                                mkBill.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
                            }
                            String fpdm = getStringValue(invoiceData, "fpdm");
                            String fphm = getStringValue(invoiceData, "fphm");
                            String ghf_mc =
                                    getStringValue(invoiceData, "ghf_mc");
                            String ghf_nsrsbh =
                                    getStringValue(invoiceData, "ghf_nsrsbh");
                            // These three header amounts go to new BigDecimal unguarded at the
                            // save step. A missing or empty value arrives there as null and makes
                            // the whole call fail.
                            String hjbhsje =
                                    getStringValue(invoiceData, "hjbhsje");
                            String jshjje =
                                    getStringValue(invoiceData, "jshjje");
                            String kphjse =
                                    getStringValue(invoiceData, "kphjse");
                            String hsbz = getStringValue(invoiceData, "hsbz");
                            getStringValue(invoiceData, "kprq");
                            getStringValue(invoiceData, "xhf_mc");
                            // 销货方纳税人识别号
                            String xhf_nsrsbh =
                                    getStringValue(invoiceData, "xhf_nsrsbh");

                            // Only "3" and "2" mark the bill as a vehicle bill with a red message
                            // type; any other value leaves both at their defaults.
                            String xxblx = getStringValue(invoiceData, "xxblx");
                            if ("3".equals(xxblx)) { // 车辆折让
                                mkBill.setIsVehicle(true);
                                mkBill.setRedMsgType(RedMsgTypeEnum.VEHICLE_DISCOUNT);
                            } else if ("2".equals(xxblx)) { // 车辆退回
                                mkBill.setIsVehicle(true);
                                mkBill.setRedMsgType(RedMsgTypeEnum.VEHICLE_REJECT);
                            }
                            mkBill.setRedVoiceNumber(hzxxbm);
                            // A code made of ten zeros, or a number made of eight zeros, is not
                            // copied. With that blue field unset, getBlueInvoice and
                            // buildBOTRelations both skip their queries. A missing value is still
                            // copied as null.
                            if (!"0000000000".equals(fpdm)) {
                                mkBill.setBlueVoiceCode(fpdm);
                            }
                            if (!"00000000".equals(fphm)) {
                                mkBill.setBlueVoiceNum(fphm);
                            }

                            // Must run after the blue code and number are set, because
                            // getDefaultCompany searches for the blue bill using them. A null
                            // result skips the element with no count.
                            CompanyOrgUnitInfo company =
                                    getDefaultCompany(ctx, mkBill, xhf_nsrsbh);
                            if (company != null) {
                                mkBill.setCompany(company);
                                // 购方名称
                                mkBill.setReceiveCompany(ghf_mc);

                                // Counterpart lookup keys: the buyer tax number, "1" for red per
                                // the comment below, and the resolved company id. The answer is
                                // read from the "value" entry of the returned map.
                                Map params = new HashMap();
                                params.put("taxNumber", ghf_nsrsbh);
                                // 蓝字=0，红字=1
                                params.put("invoiceType", "1");
                                params.put("companyId", company.getId()
                                        .toString());
                                Map ret =
                                        CustomerTaxFactory
                                                .getLocalInstance(ctx)
                                                .getCustomerTaxInfo(params);
                                CustomerTaxInfo custTaxInfo =
                                        (CustomerTaxInfo) ret.get("value"); // 业务对方信息
                                // When no counterpart record is found, the bill keeps no customer,
                                // address or bank details, and the contact lookup is skipped.
                                if (custTaxInfo != null) {
                                    mkBill.setCustomerTax(custTaxInfo);
                                    mkBill.setTaxNumber(custTaxInfo
                                            .getTaxNumber());
                                    mkBill.setAddress(custTaxInfo
                                            .getAddressTel());
                                    mkBill.setBankAccount(custTaxInfo
                                            .getBankAccount());
                                    // 客户从业务对方信息反填
                                    mkBill.setCurrAcctCustomer(custTaxInfo
                                            .getCustomer());
                                    mkBill.setCurrentAccountType(CurrentAccountType.CUSTOMER); // 默认是客户

                                    // The contact lookup needs both a customer and its id; without
                                    // them the mailing fields stay unset.
                                    if (mkBill.getCurrAcctCustomer() == null
                                            || mkBill.getCurrAcctCustomer()
                                                    .getId() == null) {

                                    } else {
                                        // 获取默认联系人
                                        HashMap param = new HashMap();
                                        // The lookup is keyed by company id and customer id, and
                                        // only the "defaultEntry" entry of the returned map is
                                        // used.
                                        param.put(
                                                "comOrgUnitId",
                                                mkBill.getCompany() == null ? null
                                                        : mkBill.getCompany()
                                                                .getId()
                                                                .toString());
                                        param.put("customerId", mkBill
                                                .getCurrAcctCustomer().getId()
                                                .toString());
                                        ICustomerMailing iCustomerMailing =
                                                CustomerMailingFactory
                                                        .getLocalInstance(ctx);
                                        Map entryMap =
                                                iCustomerMailing
                                                        .getDefaultCustomerMailInfo(param);
                                        CustomerMailingEntryInfo cmEntryInfo =
                                                (CustomerMailingEntryInfo) entryMap
                                                        .get("defaultEntry");
                                        // Without a default mailing entry, the contact, phone,
                                        // postcode, receiving company, address and email fields
                                        // stay empty.
                                        if (cmEntryInfo != null) {
                                            mkBill.setDisInvoicer(cmEntryInfo
                                                    .getContacts());
                                            mkBill.setCellphone(cmEntryInfo
                                                    .getTelephone());
                                            mkBill.setMailNumber(cmEntryInfo
                                                    .getPostalcode());
                                            mkBill.setRecBillComName(cmEntryInfo
                                                    .getCompanyName());
                                            mkBill.setRecBillAdress(cmEntryInfo
                                                    .getAddress());
                                            mkBill.setRecBillEmail(cmEntryInfo
                                                    .getMailbox());
                                        }
                                    }
                                }
                                // This overwrites the counterpart tax number set earlier with the
                                // buyer tax number from the payload, so the payload value always
                                // wins.
                                mkBill.setTaxNumber(ghf_nsrsbh);
                                mkBill.setNoTaxAmtTotal(new BigDecimal(
                                        hjbhsje));
                                // Only "1" marks the amounts as tax-inclusive; any other value,
                                // including a missing one, means tax-exclusive. That choice
                                // decides which branch derives line prices below.
                                mkBill.setIsContainTax("1".equals(hsbz));
                                mkBill.setPriceTaxTotal(new BigDecimal(jshjje));
                                mkBill.setTaxAmtTotal(new BigDecimal(kphjse));
                                mkBill.setApplicateDate(new Date()); // 申请日期为当前日期
                                mkBill.setSrcSystem(InvoiceSrcSystem.DOWNLOAD); // 来源系统取下载
                                mkBill.setStatus(InvoiceBillStatus.TEMPSTROE); // 暂存
                                mkBill.setIsRedVoice(true);
                                // The remark is the localized resource text followed directly by
                                // the red-information number.
                                String redReqNumber =
                                        mkBill.getRedVoiceNumber(); // 红字信息号
                                String remark =
                                        IMUtils.getIMResource(ctx,
                                                "RED_INVOICE_REMORK")
                                                + redReqNumber;
                                mkBill.setRemark(remark); // 备注

                                // A missing "items" array makes the call fail. An empty array
                                // yields a bill saved with no entry lines.
                                JSONArray items =
                                        invoiceData.getJSONArray("items");

                                boolean isContainTax = mkBill.isIsContainTax();
                                for (int m = 0; m < items.length(); m++) {
                                    JSONObject item = items.getJSONObject(m);
                                    MakeInvoiceEntryInfo entryInfo =
                                            MakeInvoiceEntryInfo
                                                    .createMakeInvoiceEntryInfo(mkBill);
                                    String ggxh = getStringValue(item, "ggxh");
                                    // getBigDecimalValue turns a missing or empty value into "0",
                                    // so a missing tax amount or rate becomes zero rather than
                                    // failing.
                                    String se =
                                            getBigDecimalValue(getStringValue(
                                                    item, "se"));
                                    String sl =
                                            getBigDecimalValue(getStringValue(
                                                    item, "sl"));
                                    getStringValue(item, "spbm");
                                    String xmdj =
                                            getBigDecimalValue(getStringValue(
                                                    item, "xmdj"));
                                    if (xmdj == null) {
                                        xmdj = "0";
                                    }
                                    String xmdw =
                                            getStringValue(item, "xmdw");
                                    String xmje =
                                            getBigDecimalValue(getStringValue(
                                                    item, "xmje"));
                                    String xmmc =
                                            getStringValue(item, "xmmc");
                                    String xmsl =
                                            getBigDecimalValue(getStringValue(
                                                    item, "xmsl"));
                                    if (xmsl == null) {
                                        xmsl = "0";
                                    }

                                    // Each item must carry a "taxcode" object; without one, the
                                    // whole call fails.
                                    JSONObject taxCode =
                                            item.getJSONObject("taxcode");
                                    // A non-empty kce sets this line's deduction amount, and marks
                                    // the whole bill for difference taxation even if only one line
                                    // has it.
                                    if (taxCode.has("kce")
                                            && taxCode.get("kce") != null
                                            && !"".equals(taxCode.get("kce"))) {
                                        String kce =
                                                getBigDecimalValue(getStringValue(
                                                        taxCode, "kce"));
                                        entryInfo.setDeductAmt(new BigDecimal(
                                                kce));
                                        mkBill.setIsDiffTax(true); // 差额征税勾选
                                    }
                                    // The code is stored as given; its name is looked up only for
                                    // a code of exactly 19 characters, matched against mergeCode.
                                    // The name found can later be replaced by the one taken from
                                    // the item name.
                                    String ssflbm =
                                            getStringValue(taxCode, "ssflbm");
                                    entryInfo.setTaxClassificationCode(ssflbm); // 税收分类编码
                                    // 名称来源于【税收分类编码】基础资料
                                    if (ssflbm != null && ssflbm.length() == 19) {
                                        EntityViewInfo taxClassView =
                                                new EntityViewInfo();
                                        FilterInfo taxClassFilter =
                                                new FilterInfo();
                                        taxClassFilter
                                                .getFilterItems()
                                                .add(new FilterItemInfo(
                                                        "mergeCode", ssflbm,
                                                        CompareType.EQUALS));
                                        taxClassView.setFilter(taxClassFilter);
                                        TaxClassificationCodeCollection taxClassColl =
                                                TaxClassificationCodeFactory
                                                        .getLocalInstance(ctx)
                                                        .getTaxClassificationCodeCollection(taxClassView);
                                        if (taxClassColl != null
                                                && taxClassColl.size() > 0) {
                                            TaxClassificationCodeInfo taxClassInfo =
                                                    taxClassColl.get(0);
                                            entryInfo
                                                    .setTaxClassName(taxClassInfo
                                                            .getName());

                                        }
                                    }
                                    ggxh = IMUtils.cutStr(ggxh, 40); // 规格型号最多40个字符
                                    entryInfo.setSpecs(ggxh);
                                    entryInfo.setTaxAmt(new BigDecimal(se));
                                    entryInfo.setTaxRate(new BigDecimal(sl));

                                    // The unit is matched on its name against the payload unit
                                    // text, and the first match is used, or null when none
                                    // matches. The raw text is still kept in makeInvoiceUnit
                                    // either way.
                                    EntityViewInfo unitView =
                                            new EntityViewInfo();
                                    FilterInfo unitFilter = new FilterInfo();
                                    unitFilter.getFilterItems().add(
                                            new FilterItemInfo("name", xmdw));
                                    unitView.setFilter(unitFilter);
                                    MeasureUnitCollection collection =
                                            MeasureUnitFactory
                                                    .getLocalInstance(ctx)
                                                    .getMeasureUnitCollection(
                                                            unitView);
                                    MeasureUnitInfo unitInfo = null;
                                    if (collection != null
                                            && collection.size() > 0) {
                                        unitInfo = collection.get(0);
                                    }
                                    entryInfo.setMeasureUnit(unitInfo);
                                    entryInfo.setMakeInvoiceUnit(xmdw);
                                    // The item name is split on asterisks. For "*Cat*Prod" the
                                    // split gives "", "Cat" and "Prod", so the tax class name
                                    // becomes "Cat". The search for "*" starts at index 1, past
                                    // the leading one, so the product name becomes "Prod". A name
                                    // with no asterisk is used whole.
                                    if (!StringUtils.isEmpty(xmmc)) {
                                        String[] xmmcStr = xmmc.split("\\*");
                                        if (xmmcStr.length > 1) {
                                            entryInfo
                                                    .setTaxClassName(xmmcStr[1]);
                                            entryInfo
                                                    .setProduceName(xmmc
                                                            .substring(xmmc
                                                                    .indexOf(
                                                                            "*",
                                                                            1) + 1));
                                        } else {
                                            entryInfo.setProduceName(xmmc);
                                        }
                                    }
                                    BigDecimal downPrice =
                                            new BigDecimal(xmdj);
                                    // The rate is used as a fraction, so 0.13 means 13%.
                                    // Tax-inclusive 113 at 0.13 gives 113 / 1.13 = 100.0000000000,
                                    // at scale 10, rounding half up.
                                    if (isContainTax) {
                                        entryInfo.setPrice(downPrice);
                                        entryInfo
                                                .setNoTaxPrice(downPrice
                                                        .divide(entryInfo
                                                                .getTaxRate()
                                                                .add(BigDecimal.ONE),
                                                                10, BigDecimal.ROUND_HALF_UP));

                                    } else {
                                        // For tax-exclusive input the price is grossed up instead.
                                        // For example, 100 at rate 0.13 gives 100 × 1.13 = 113.00,
                                        // stored at scale 10 as 113.0000000000.
                                        entryInfo.setNoTaxPrice(downPrice);
                                        entryInfo
                                                .setPrice(downPrice
                                                        .multiply(
                                                                entryInfo
                                                                        .getTaxRate()
                                                                        .add(BigDecimal.ONE))
                                                        .setScale(10, BigDecimal.ROUND_HALF_UP));
                                    }
                                    // The line's price-tax total is the tax plus the tax-exclusive
                                    // amount: se 13 and xmje 100 give 113. The unit prices above
                                    // are not checked against these amounts.
                                    entryInfo.setNoTaxAmt(new BigDecimal(xmje));
                                    entryInfo.setQuantity(new BigDecimal(xmsl));
                                    entryInfo.setPriceTax(entryInfo.getTaxAmt()
                                            .add(entryInfo.getNoTaxAmt()));
                                    // 折扣默认为零
                                    entryInfo.setDiscountAmt(BigDecimal.ZERO);
                                    entryInfo.setDiscountRate(BigDecimal.ZERO);
                                    mkBill.getEntries().add(entryInfo);
                                }
                                // 检查单据是否已经存在
                                if (!checkExists(ctx, mkBill)) {
                                    // Saving comes before buildBOTRelations, which reads the saved
                                    // bill's id as the target of the link.
                                    MakeInvoiceFactory.getLocalInstance(ctx)
                                            .addnew(mkBill);
                                    buildBOTRelations(ctx, mkBill);
                                } else {
                                    // This decrement cancels the increment below, so successCount
                                    // counts only newly saved bills. The per-company count is
                                    // still raised for a bill that already existed.
                                    successCount--;
                                }
                                // 统计计数
                                String companyId = company.getId().toString();
                                // The first bill of a company stores 1 and each later one adds 1,
                                // so two bills of one company leave 2 under its id.
                                if (retMap.containsKey(companyId)) {
                                    retMap.put(companyId,
                                            ((Integer) retMap.get(companyId)) + 1);
                                } else {
                                    retMap.put(companyId, 1);
                                }
                                successCount++;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new BOSException(e);
        }
        // successCount shares the map with the company ids, under its own key.
        retMap.put("successCount", successCount < 0 ? 0 : successCount);
        return retMap;
    }

    /**
     * Returns null when the bill is null or the seller tax number is empty. When a blue bill is
     * found, its company is returned, even if that company is null or its tax number differs.
     * Otherwise the context company is returned only when its trimmed tax number equals the given
     * one exactly; the given number is not trimmed.
     */
    private CompanyOrgUnitInfo getDefaultCompany(Context ctx,
            MakeInvoiceInfo invoice, String taxNumber) throws BOSException {
        CompanyOrgUnitInfo cou = null;
        if (invoice != null && !StringUtils.isEmpty(taxNumber)) {
            // 先取匹配到的蓝字发票的公司；没有蓝字发票时，纳税人识别号与当前公司税号一致才取当前公司
            MakeInvoiceInfo blueInvoice = getBlueInvoice(ctx, invoice);
            if (blueInvoice != null) {
                cou = blueInvoice.getCompany();
            } else {
                CompanyOrgUnitInfo currentCompany =
                        (CompanyOrgUnitInfo) ctx.get("ctx_company");
                // Requires the context to hold a company under "ctx_company"; without it this line
                // throws.
                String currentTaxNumber = currentCompany.getTaxNumber();
                if (!StringUtils.isEmpty(currentTaxNumber)) {
                    currentTaxNumber = currentTaxNumber.trim();
                }
                if (taxNumber.equals(currentTaxNumber)) {
                    cou = currentCompany;
                }
            }
            return cou;
        }
        return null;
    }

    /**
     * Looks for a non-red bill with the same blue number and code, and links the first one found
     * as the source of the new red bill. Both ends of the link use the red bill's BOS type. The
     * hasBotpRelation check keeps a repeated call from adding the same link twice.
     */
    private void buildBOTRelations(Context ctx, MakeInvoiceInfo mkInvoice)
            throws BOSException {
        String blueVoiceNum = mkInvoice.getBlueVoiceNum(); // 蓝电发票号码
        String blueVoiceCode = mkInvoice.getBlueVoiceCode(); // 蓝电发票代码
        String srcBillID = "";
        MakeInvoiceCollection mkInvoiceCol = new MakeInvoiceCollection();
        if (StringUtils.isEmpty(blueVoiceNum)
                || StringUtils.isEmpty(blueVoiceCode)) { // 蓝电发票号或蓝电发票代码为空
            // 则不建立关联
        } else { // 否则
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            // 查找单据同时符合以下条件：蓝电发票代码等于项目 蓝电发票代码，蓝电发票号码等于项目蓝电发票号码
            filter.getFilterItems().add(
                    new FilterItemInfo("invoiceNo", blueVoiceNum,
                            CompareType.EQUALS));
            filter.getFilterItems().add(
                    new FilterItemInfo("invoiceNumber", blueVoiceCode,
                            CompareType.EQUALS));
            filter.getFilterItems().add(
                    new FilterItemInfo("isRedVoice", Boolean.valueOf(false), CompareType.EQUALS));
            view.setFilter(filter);
            mkInvoiceCol = MakeInvoiceFactory.getLocalInstance(ctx)
                    .getMakeInvoiceCollection(view);
            if (mkInvoiceCol.size() > 0) {
                srcBillID = mkInvoiceCol.get(0).getId().toString();

                String destBillID = mkInvoice.getId().toString();
                String bostype = mkInvoice.getBOSType().toString();
                if (srcBillID != null) {
                    //如果当前源单-目标单关系不存在，才生成botp
                    if(!IMUtils.hasBotpRelation(ctx, srcBillID, destBillID, bostype, bostype)){//元数据对象的BosType
                        IMUtils.traceUpAndDown(ctx, srcBillID, destBillID, bostype, bostype);//元数据对象的BosType
                    }
                }
            }
        }
    }

    /**
     * Returns null when the key is absent. When the value cannot be read as an array, it logs the
     * error and also returns null.
     */
    protected JSONArray getJSONArray(JSONObject data, String key) {
        JSONArray value = null;
        if (data.has(key)) {
            try {
                value = data.getJSONArray(key);
            } catch (JSONException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return value;
    }

    /**
     * Returns null when the key is absent, the text is empty, or getString throws, in which case
     * the error is logged. Callers therefore only need to check for null.
     */
    protected String getStringValue(JSONObject data, String key) {
        String value = null;
        if (data.has(key)) {
            try {
                String valueStr = data.getString(key);
                if (valueStr != null && valueStr.length() > 0) {
                    value = valueStr;
                }
            } catch (JSONException e) {
                logger.error(e.getMessage(), e);
            }
        }
        return value;
    }

    /**
     * Returns the text unchanged when it is non-empty, and "0" for null or "". It does not parse
     * the text, so a non-numeric value still fails later in new BigDecimal.
     */
    protected String getBigDecimalValue(String valueStr) {
        String value = "0";
        if (valueStr != null && valueStr.length() > 0) {
            value = valueStr;
        }
        return value;
    }

    /**
     * True when any stored bill has the same red-information number, whatever its company or
     * status; this is the only duplicate check before saving.
     */
    private boolean checkExists(Context ctx, MakeInvoiceInfo mkBill)
            throws BOSException {
        String redVoiceNumber = mkBill.getRedVoiceNumber();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("redVoiceNumber", redVoiceNumber));
        view.setFilter(filter);
        MakeInvoiceCollection makeInvoiceCollection =
                MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(
                        view);
        if (makeInvoiceCollection != null && makeInvoiceCollection.size() > 0) {
            return true;
        }
        return false;
    }
}
