/*
 * Builds an invoice request from invoice-request bills. The steps it supplies filter bills by
 * status and invoice type, group bills by header fields into combined bills, fold their rows
 * together by entry fields, optionally split combined bills again by a split rule, add negative
 * discount rows, collapse difference-tax bills to one product row, and copy each bill and row into
 * BillReqInfo and BillEntryReqInfo objects. Shared state lives in base-class maps: combined bills
 * keyed by group, error messages keyed by source bill id, repricing flags keyed by row key, and
 * split flags keyed by bill id. Later steps read marks left by combining ("combinKey",
 * "parentIds", "parentNumber" and "KEY_IS_COMBIN" on rows, "_"-joined source ids in each bill's
 * description), so combining must run before splitting, discounting and conversion.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.DeductRowEnum;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.TaxManageCustomerImpl;
import com.dornemex.eas.tm.im.app.plugin.InvoicePluginUtil;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Implements the base builder's hooks for invoice-request bills. It declares no instance fields,
 * so every map it reads or fills (combined bills, error messages, repricing and split flags) comes
 * from the base class, as do the context, the parameters and the price precision.
 */
public class BuildInvoiceReq4NewMKRequest extends AbstractBuildInvoiceReq {

    /**
     * Used only to record failures of the two customisation hooks in getBillReqInfo and
     * getBillEntryReqInfo; those failures are logged and swallowed.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.BuildInvoiceReq4NewMKRequest");

    /**
     * Only stores the parameters and the context through the base setters; nothing is queried
     * here.
     */
    public BuildInvoiceReq4NewMKRequest(Context ctx, MakeInvoiceParam params) {
        this.setParams(params);
        this.setCtx(ctx);
    }

    /**
     * 汇总开票申请开具差额发票，一个单据开具差额对应多个发票行异常时，需要删除这个单据
     */
    @Override
    protected void removeDiffTaxErrorGroupBill() {
        // Decides, group by group, whether a combined bill survives. A group is dropped when
        // handlerDiffTax fails on its head bill or on any split part, or when any of its source
        // bills already has an error. Keys are gathered in removeKey and removed after the loop,
        // so the map is not changed while its key iterator is still in use.
        Iterator<String> iterator = getCombinBill().keySet().iterator();
        ArrayList removeKey = new ArrayList();
        // Holds the source bill ids of the current group without duplicates; it is cleared at the
        // start of every group so ids never carry over from one group to the next.
        ArrayList<String> idList = new ArrayList<String>();
        boolean isClear = false;
        // The same message is reused for every id marked in this method.
        String errorMsg = IMUtils.getIMResource(ctx, "DIFFTAX_BILL_ENTRYSUM_ERROR");
        while (iterator.hasNext()) {
            String key = iterator.next();
            idList.clear();
            isClear = false;
            IObjectValue info = this.getCombinBill().get(key);
            // handlerDiffTax rewrites a difference-tax bill's rows in place, so a bill that passes
            // already holds its single merged row; a bill that is not difference-tax always passes
            // untouched.
            boolean isSuccess = handlerDiffTax(info);
            boolean isSplitSuceess = true;
            // Split parts are checked only when the head bill passed, and the loop stops at the
            // first part that fails.
            if (isSuccess) {
                IObjectCollection splitBillColl = (IObjectCollection) info.get("splitBillColl");
                IObjectValue splitInfo = null;
                if (splitBillColl != null && splitBillColl.size() > 0) {
                    for (int k = 0; k < splitBillColl.size(); k++) {
                        splitInfo = (IObjectValue) splitBillColl.getObject(k);
                        isSplitSuceess = handlerDiffTax(splitInfo);
                        if (!isSplitSuceess) {
                            break;
                        }
                    }
                }
            }
            if (!isSuccess || !isSplitSuceess) {
                isClear = true;
            }

            // Descriptions hold the "_"-joined ids of the source bills behind each bill. The ids
            // of the head and of every split part are concatenated, then split and de-duplicated:
            // head "a_b" with one part "b_c" gives "a_b_b_c" and idList [a, b, c].
            StringBuffer tempVal = new StringBuffer(info.getString("description"));
            IObjectCollection splitBillColl = (IObjectCollection) info.get("splitBillColl");
            IObjectValue splitInfo = null;
            if (splitBillColl != null && splitBillColl.size() > 0) {
                for (int k = 0; k < splitBillColl.size(); k++) {
                    splitInfo = (IObjectValue) splitBillColl.getObject(k);
                    tempVal.append("_" + splitInfo.getString("description"));
                }
            }
            String[] ids = tempVal.toString().split("_");
            for (int i = 0; i < ids.length; i++) {
                String id = ids[i];
                if (!idList.contains(id)) {
                    idList.add(id);
                }

                // 判断一批中的是否有失败的,有则全部清除
                if (this.errorMsgMap.containsKey(id)) {
                    isClear = true;
                }
            }
            if (isClear) {
                for (int i = 0; i < idList.size(); i++) {
                    // An existing message is kept, so the first error recorded for a bill is the
                    // one buildErrorBillMsg reports.
                    if (!this.errorMsgMap.containsKey(idList.get(i))) {
                        this.errorMsgMap.put(idList.get(i), errorMsg);
                    }
                }
                removeKey.add(key);
            }
        }
        for (int i = 0; i < removeKey.size(); i++) {
            this.getCombinBill().remove(removeKey.get(i));
        }
    }

    /**
     * Collapses a difference-tax bill to one row. Quantities, base quantities and both amounts of
     * all rows are summed onto the only non-deduct row, and its "deductAmt" becomes the sum of the
     * deduct rows' tax-exclusive amounts. Returns false, leaving the rows untouched, when the bill
     * has zero or several non-deduct rows or is not a MakeInvoiceReqInfo. Example: a product row
     * of 1130/1000 with quantity 10 plus a deduct row of 300/300 with quantity 0 gives one row of
     * 1430/1300, tax 130, deductAmt 300 and quantity 10.
     */
    private boolean handlerDiffTax(IObjectValue info) {
        boolean isSuccess = false;
        if (info.getBoolean("isDiffTax")) {
            BigDecimal totalDecuctAmt = BigDecimal.ZERO;
            BigDecimal totalPriceTax = BigDecimal.ZERO;
            BigDecimal totalNoTaxAmout = BigDecimal.ZERO;
            BigDecimal totalQty = BigDecimal.ZERO;
            BigDecimal totalBaseQty = BigDecimal.ZERO;
            int productEntrySum = 0;
            MakeInvoiceReqEntryInfo productEntry = null;
            MakeInvoiceReqEntryCollection colls = null;
            boolean isExistDeductRow = false;
            if (info instanceof MakeInvoiceReqInfo) {
                colls = (MakeInvoiceReqEntryCollection) info.get("entries");
                for (int i = 0; i < colls.size(); i++) {
                    MakeInvoiceReqEntryInfo entry = colls.get(i);
                    totalPriceTax = totalPriceTax.add(entry.getPriceIncludingTax());
                    totalNoTaxAmout = totalNoTaxAmout.add(entry.getPriceExcludingTax());
                    totalQty = totalQty.add(entry.getQty());
                    totalBaseQty = totalBaseQty.add(entry.getBaseQty());
                    // Rows whose deductRow is neither value still add to the totals, but they
                    // count as neither a deduct row nor a product row.
                    if (DeductRowEnum.DeductRow.equals(entry.getDeductRow())) {
                        totalDecuctAmt = totalDecuctAmt.add(entry.getPriceExcludingTax());
                        isExistDeductRow = true;
                    } else if (DeductRowEnum.NotDeductRow.equals(entry.getDeductRow())) {
                        productEntrySum++;
                        productEntry = entry;
                    }
                }
            }
            if (productEntrySum == 1) {
                // Stored even when it is zero. getBillEntryReqInfo tests only whether "deductAmt"
                // is present, so it always recomputes this row's actual prices from amount over
                // quantity when the quantity is non-zero.
                productEntry.put("deductAmt", totalDecuctAmt);
                productEntry.setPriceIncludingTax(totalPriceTax);
                productEntry.setPriceExcludingTax(totalNoTaxAmout);
                // Tax is taken as the difference of the summed amounts, so on the merged row the
                // tax-inclusive amount minus the tax-exclusive amount equals the tax exactly.
                productEntry.setTax(productEntry.getPriceIncludingTax().subtract(productEntry.getPriceExcludingTax()));
                productEntry.setQty(totalQty);
                productEntry.setBaseQty(totalBaseQty);
                // A zero total quantity gets zero prices, which also keeps the divisions below
                // from running on a zero divisor.
                if (BigDecimal.ZERO.compareTo(productEntry.getQty()) != 0) {
                    String key = (String) productEntry.get("combinKey");
                    // Unit prices are recomputed when a deduct row was folded in, or when the row
                    // was merged from several rows and the repricing flag for its combinKey is
                    // missing or true; otherwise the prices already on the row stay.
                    if ((isExistDeductRow)
                            || (productEntry.getBoolean("KEY_IS_COMBIN") && ((this.getIsNeedCalMap().size() == 0) || this.getIsNeedCalMap().get(key) == null
                                    || this.getIsNeedCalMap().get(key)))) {
                        // Example: 1130 over quantity
                        // 10 gives 113 at combinePricePrecision places.
                        BigDecimal taxPrice = productEntry.getPriceIncludingTax().divide(productEntry.getQty(), combinePricePrecision, RoundingMode.HALF_UP);
                        BigDecimal price = productEntry.getPriceExcludingTax().divide(productEntry.getQty(), combinePricePrecision, RoundingMode.HALF_UP);
                        productEntry.setPrice(taxPrice);
                        productEntry.setNoTaxPrice(price);
                    }
                } else {
                    productEntry.setPrice(BigDecimal.ZERO);
                    productEntry.setNoTaxPrice(BigDecimal.ZERO);
                }
                // The bill keeps only the merged product row; the deduct rows survive only as the
                // "deductAmt" value.
                colls = (MakeInvoiceReqEntryCollection) info.get("entries");
                colls.clear();
                colls.addObject(productEntry);
                isSuccess = true;
            }
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Runs the base checks first, then reloads the bills with the full selector and drops every
     * bill that is not audited. idSet is changed in place, so the caller's set loses each rejected
     * id, and the invoice-type check at the end sees only the ids that remain.
     */
    @Override
    protected void checkBillStatus(Context ctx, Set idSet) throws BOSException {
        super.checkBillStatus(ctx, idSet);
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);
        view.setSelector(getSelector());
        MakeInvoiceReqCollection collection = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(view);
        for (int i = 0; i < collection.size(); i++) {
            MakeInvoiceReqInfo reqInfo = collection.get(i);
            // Status is an enum, so comparing by reference is enough here.
            if (reqInfo.getStatus() != MakeInvoiceReqStatusEnum.AUDITED) {
                String errMsg = IMUtils.getIMResource(ctx, "MakeInvoiceReq_makeInvoice_statusError");
                String id = reqInfo.get("id").toString();
                this.getErrorMsgMap().put(id, errMsg);
                idSet.remove(id);
            }
        }
        this.checkAutoMakeInvoiceType(ctx, idSet);
    }

    /**
     * Applies only when the context carries a "billName". With request type "0" or no type, each
     * bill must carry its own non-default invoice type. With an explicit type, a bill that carries
     * its own non-default type must match it. Example: request "2" maps to the common-invoice
     * value, so a bill typed as electronic invoice is rejected, while a bill with no type of its
     * own passes. Rejected bills get a message and leave idSet.
     */
    private void checkAutoMakeInvoiceType(Context ctx, Set idSet) throws BOSException {
        String billName = (String) this.ctx.get("billName");
        if (StringUtils.isEmpty(billName)) {
            return;
        }

        EntityViewInfo viewInfo = new EntityViewInfo();
        FilterInfo filterInfo = new FilterInfo();
        filterInfo.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        viewInfo.setFilter(filterInfo);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("invoiceType"));
        viewInfo.setSelector(sic);
        MakeInvoiceReqCollection infos = MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(viewInfo);
        // The raw code from the request parameters; getInvoiceType(String) maps "1" to "6" to enum
        // values and any other code to null.
        String reqInvoiceType = this.getParams().getInvoiceType();
        if (infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                MakeInvoiceReqInfo info = infos.get(i);
                if (("0".equals(reqInvoiceType) || reqInvoiceType == null) && (info.getInvoiceType() == null || info.getInvoiceType() == PayInvoiceTypeEnum.DEFAULTTYPE)) {
                    this.getErrorMsgMap().put(
                            info.getId().toString(),
                            ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "MAKEINVOICE_ERROR", IMUtils
                                    .getLocale()));
                    idSet.remove(info.getId().toString());
                } else if (!("0".equals(reqInvoiceType) || reqInvoiceType == null) && (info.getInvoiceType() != null && info.getInvoiceType() != PayInvoiceTypeEnum.DEFAULTTYPE)
                        && !((String) info.getInvoiceType().getValue()).equals(this.getInvoiceType(reqInvoiceType))) {
                    this.getErrorMsgMap().put(
                            info.getId().toString(),
                            ResourceBase
                                    .getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "INVOICETYPE_INVALID", IMUtils.getLocale()));
                    idSet.remove(info.getId().toString());
                }
            }
        }
    }

    /**
     * Groups the requested bills by the header fields of the rule. The first bill of each group
     * becomes the group's carrier in the combined-bill map, and later bills' rows,
     * specific-information rows, ids, numbers and summaries are appended to it. Then, within each
     * group, rows with equal entry-field keys are folded into the first such row by summing
     * quantities and amounts, and unit prices are recomputed where the repricing flag allows.
     */
    @Override
    protected void combinBizBillByRule(String ruleID) throws BOSException, EASBizException {
        String[] id = getIds();
        ArrayList<String> headProp = new ArrayList();
        ArrayList<String> entryProp = new ArrayList();

        // 构造合并规则(表头及分录的分组字段)
        buildCombinRule(ruleID, headProp, entryProp);

        // The ids go into a set for the IN filter, so any duplicate ids from getIds collapse to
        // one filter value.
        Set idset = new HashSet();
        for (int i = 0; i < id.length; i++) {
            idset.add(id[i]);
        }

        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
        ev.setFilter(filter);
        ev.setSelector(getSelector());

        MakeInvoiceReqCollection makeInvoiceReqBillColl = MakeInvoiceReqFactory.getLocalInstance(getCtx()).getMakeInvoiceReqCollection(ev);

        MakeInvoiceReqInfo billInfo = null;
        String key = "";
        // The summary mode comes from company parameter VATM018 of the first loaded bill and is
        // used for every group; it stays 0 when no bill is found. Mode 2 clears summaries, mode 0
        // joins every summary, and any other value joins only summaries not yet seen in the group.
        int abstractNameMode = 0;
        if (makeInvoiceReqBillColl.size() > 0) {
            Map<String, String> paramMap = IMUtils.getParam(ctx, makeInvoiceReqBillColl.get(0).getCompany().getId().toString(), new String[] { "VATM018" });
            abstractNameMode = IMUtils.getIntegerValue(paramMap.get("VATM018"));
        }
        // For each group key, records the summaries already joined; the de-duplicating summary
        // mode reads it.
        Map<String, Set<String>> abstractNameSets = new HashMap<String, Set<String>>();
        for (int i = 0; i < makeInvoiceReqBillColl.size(); i++) {
            billInfo = makeInvoiceReqBillColl.get(i);
            // "remark" keeps the bill's own summary before mode 2 can clear it.
            billInfo.put("remark", billInfo.getAbstractName());
            // Bills whose header-field values give the same key fall into one group. The default
            // rule includes the bill id, so by default every bill is its own group.
            key = IMUtils.buildKey(headProp, billInfo);
            MakeInvoiceReqInfo value = (MakeInvoiceReqInfo) this.getCombinBill().get(key);
            if (value == null) {
                // A group's description starts as its first bill's id, and every later bill
                // appends "_" and its id. This forms the source id list that getBillReqInfo and
                // removeDiffTaxErrorGroupBill split on "_".
                billInfo.setDescription(billInfo.getId().toString());

                // 摘要策略:合并不填摘要
                if (abstractNameMode == 2) {
                    billInfo.setAbstractName(null);
                }

                this.getCombinBill().put(key, billInfo);
                // "billNumber" is built the same way from bill numbers, e.g. "N1_N2" for two
                // merged bills.
                billInfo.put("billNumber", billInfo.getNumber());
                Set<String> abstractNameSet = new HashSet<String>();
                abstractNameSet.add(billInfo.getAbstractName());
                abstractNameSets.put(key, abstractNameSet);
            } else {
                // Rows of the later bill are appended to the carrier; only carrier bills are
                // stored in the map.
                value.getEntries().addObjectCollection(billInfo.getEntries());
                // Specific-information rows are merged only when both bills have that object with
                // a row list; otherwise the later bill's rows are not carried over.
                if (value.getSpecificInformation() != null && value.getSpecificInformation().getEntries() != null && billInfo.getSpecificInformation() != null
                        && billInfo.getSpecificInformation().getEntries() != null) {
                    value.getSpecificInformation().getEntries().addObjectCollection(billInfo.getSpecificInformation().getEntries());
                }

                value.setDescription(value.getDescription() + "_" + billInfo.getId().toString());
                value.put("billNumber", value.get("billNumber") + "_" + billInfo.getNumber());

                if (abstractNameMode != 2) {
                    // 摘要填写策略：0 拼接全部摘要，其他只拼接未出现过的摘要
                    if (billInfo.getAbstractName() != null && !billInfo.getAbstractName().isEmpty()) {
                        if (value.getAbstractName() != null && !value.getAbstractName().isEmpty()) {
                            // Example with summaries A, B, A in one group: mode 0 gives "A;B;A",
                            // and any other mode except 2 gives "A;B".
                            if (abstractNameMode == 0) {
                                value.setAbstractName(value.getAbstractName() + ";" + billInfo.getAbstractName());
                            } else if (abstractNameSets.get(key).add(billInfo.getAbstractName())) {
                                value.setAbstractName(value.getAbstractName() + ";" + billInfo.getAbstractName());
                            }
                        } else {
                            // 目标摘要为空时直接取当前单据摘要
                            value.setAbstractName(billInfo.getAbstractName());
                            // Recorded so that a later identical summary is not joined again in
                            // the de-duplicating mode.
                            abstractNameSets.get(key).add(billInfo.getAbstractName());
                        }
                    }
                } else {
                    // Mode 2 keeps the merged bill's summary empty, whatever summaries the later
                    // bills carry.
                    value.setAbstractName(null);
                }
            }
        }

        // 去除明细行的来源id
        if (entryProp.size() == 0)
            clearEntrySrcId(makeInvoiceReqBillColl);

        // Shared across all groups; the group number appended to each key keeps rows of different
        // groups from ever folding together.
        Map<String, MakeInvoiceReqEntryInfo> combinBillEntry = new HashMap<String, MakeInvoiceReqEntryInfo>();
        MakeInvoiceReqEntryCollection entrys = null;
        MakeInvoiceReqEntryInfo entry = null;
        int groupFalg = 1; // 标识合单的分组，不同的不进行合单操作
        Iterator iterator = this.getCombinBill().keySet().iterator();
        InvoiceParamConfigInfo paramConfigInfo = null;
        // Cleared before this run fills it, so the later repricing checks read only flags computed
        // from the current groups.
        this.getIsNeedCalMap().clear();
        boolean isNeedCalPrice = true;
        while (iterator.hasNext()) {
            key = iterator.next().toString();
            MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) this.getCombinBill().get(key);
            entrys = info.getEntries();
            // Read for the company of each group. When reverse calculation is on, no flags are
            // stored for the group's keys, so every merged row gets its unit prices recomputed
            // from its totals.
            paramConfigInfo = this.getReq().getPluginService().getInvoiceParamConfig(info.getCompany().getId().toString());
            isNeedCalPrice = paramConfigInfo.isIsReverseCal();
            Map<String, MakeInvoiceReqEntryInfo> checkPriceSameEntry = new HashMap<String, MakeInvoiceReqEntryInfo>();
            // Without reverse calculation, the first row of each key stores false, and a later row
            // whose unit price differs from that first row turns the flag true. With a non-zero
            // discount, prices are compared on actualPrice when the bill is not split and on
            // noTaxPrice when it is; without a discount, noTaxPrice is compared. Example: rows
            // priced 10 and 10 keep false, while rows priced 10 and 12 set true.
            if (!isNeedCalPrice) {
                for (int i = 0; i < entrys.size(); i++) {
                    entry = entrys.get(i);
                    key = IMUtils.buildKey(entryProp, entry) + groupFalg;
                    MakeInvoiceReqEntryInfo obj = checkPriceSameEntry.get(key);
                    if (obj == null) {
                        checkPriceSameEntry.put(key, entry);
                        this.getIsNeedCalMap().put(key, false);
                    } else {
                        if (BigDecimal.ZERO.compareTo(entry.getDiscountAmount()) != 0) {

                            boolean isSplit = this.getIsSplitPram(info);
                            if (!isSplit) {
                                if (IMUtils.getDecimalValue(entry.getActualPrice()).compareTo(IMUtils.getDecimalValue(obj.getActualPrice())) != 0) {
                                    this.getIsNeedCalMap().put(key, true);
                                }
                            } else {
                                if (IMUtils.getDecimalValue(entry.getNoTaxPrice()).compareTo(IMUtils.getDecimalValue(obj.getNoTaxPrice())) != 0) {
                                    this.getIsNeedCalMap().put(key, true);
                                }
                            }
                        } else {
                            if (IMUtils.getDecimalValue(entry.getNoTaxPrice()).compareTo(IMUtils.getDecimalValue(obj.getNoTaxPrice())) != 0) {
                                this.getIsNeedCalMap().put(key, true);
                            }
                        }
                    }
                }
            }
            MakeInvoiceReqEntryCollection newEntrys = new MakeInvoiceReqEntryCollection();
            for (int i = 0; i < entrys.size(); i++) {
                entry = entrys.get(i);
                // Every row's source entry id is cleared before merging, so conversion sends no
                // source entry id for these rows; only discount rows added later set it again.
                entry.setSourceBillEntryId(null);
                key = IMUtils.buildKey(entryProp, entry) + groupFalg;
                MakeInvoiceReqEntryInfo obj = combinBillEntry.get(key);

                if (obj == null) {

                    // The first row with a key becomes the merged row and stays in the bill; later
                    // rows with that key are folded into it and dropped.
                    combinBillEntry.put(key, entry);

                    newEntrys.add(entry);

                    // These marks are read later: parentIds and parentNumber by
                    // updateInfoDescription when a split rebuilds descriptions, and combinKey by
                    // the repricing checks.
                    entry.put("parentNumber", entry.getParent().getNumber());
                    entry.put("parentIds", entry.getParent().getId().toString());
                    entry.put("combinKey", key);
                } else {
                    // Example: rows with quantities 4 and 6 and tax-inclusive amounts 452 and 678
                    // become quantity 10 and amount 1130; if repricing applies, the price is 1130
                    // / 10 = 113 at combinePricePrecision places.
                    obj.setQty(obj.getQty().add(entry.getQty()));
                    obj.setBaseQty(obj.getBaseQty().add(entry.getBaseQty()));
                    obj.setPriceExcludingTax(obj.getPriceExcludingTax().add(entry.getPriceExcludingTax()));
                    obj.setPriceIncludingTax(obj.getPriceIncludingTax().add(entry.getPriceIncludingTax()));

                    // A total quantity of zero or less gets zero prices instead of a division.
                    if (obj.getQty().compareTo(BigDecimal.ZERO) <= 0) {
                        obj.setPrice(BigDecimal.ZERO);
                        obj.setNoTaxPrice(BigDecimal.ZERO);
                    } else {
                        if ((this.getIsNeedCalMap().size() == 0) || this.getIsNeedCalMap().get(key) == null || this.getIsNeedCalMap().get(key)) {
                            obj.setPrice(obj.getPriceIncludingTax().divide(obj.getQty(), combinePricePrecision, RoundingMode.HALF_UP));
                            obj.setNoTaxPrice(obj.getPriceExcludingTax().divide(obj.getQty(), combinePricePrecision, RoundingMode.HALF_UP));
                        }
                    }
                    // Discounts are summed as well, so doEntryDiscount later builds one discount
                    // row for the merged row.
                    obj.setDiscountAmount(obj.getDiscountAmount().add(entry.getDiscountAmount()));
                    // Only rows that absorbed another row get this flag, and the later repricing
                    // checks require it.
                    obj.setBoolean("KEY_IS_COMBIN", true);

                    // Example: a row from bill N1 that absorbs one from bill N2 gets parentNumber
                    // "N1_N2".
                    obj.put("parentNumber", obj.get("parentNumber") + "_" + entry.getParent().getNumber());
                    obj.put("parentIds", obj.get("parentIds") + "_" + entry.getParent().getId().toString());
                }
            }
            // The group's rows are replaced by the merged rows, in the order in which each key
            // first appeared.
            info.getEntries().clear();
            info.getEntries().addCollection(newEntrys);
            groupFalg++;
        }

    }

    /**
     * Splits each combined bill by the split rule's entry fields. When its rows give more than one
     * key, one key's rows stay on the bill, and each other key's rows go onto a clone with a new
     * id whose "tempID" holds the original id. The clones are attached as "splitBillColl" and are
     * not added to the combined-bill map. Which key stays on the original follows HashMap
     * iteration order, not row order.
     */
    @Override
    protected void splitBizBillByRule(String ruleID) throws BOSException, EASBizException {
        try {
            ArrayList<String> entryProp = buildSplitRule(ruleID);
            // No split fields means no bill is split and no "splitBillColl" is set.
            if (entryProp == null || entryProp.size() == 0) {
                return;
            }
            MakeInvoiceReqEntryCollection entrys = null;
            MakeInvoiceReqEntryCollection newEntrys = null;
            MakeInvoiceReqEntryInfo entry = null;
            // Only the bills' contents change here, never the map itself, so its values are
            // iterated directly.
            for (Object o : this.getCombinBill().values()) {
                MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) o;
                entrys = info.getEntries();
                String key = null;
                Map<String, MakeInvoiceReqEntryCollection> splitBillEntryMap = new HashMap<String, MakeInvoiceReqEntryCollection>();
                for (int i = 0; i < entrys.size(); i++) {
                    entry = entrys.get(i);
                    key = IMUtils.buildKey(entryProp, entry);
                    MakeInvoiceReqEntryCollection entryColl = splitBillEntryMap.get(key);

                    if (entryColl == null) {
                        newEntrys = new MakeInvoiceReqEntryCollection();
                        newEntrys.add(entry);
                        splitBillEntryMap.put(key, newEntrys);
                    } else {
                        entryColl.add(entry);
                    }
                }

                // A bill whose rows all share one key is left as it is, without "splitBillColl".
                if (splitBillEntryMap.size() > 1) {
                    boolean isFirstValue = true;
                    MakeInvoiceReqCollection splitBillColl = new MakeInvoiceReqCollection();
                    for (MakeInvoiceReqEntryCollection value : splitBillEntryMap.values()) {
                        if (isFirstValue) {
                            info.getEntries().clear();
                            info.getEntries().addCollection(value);
                            isFirstValue = false;
                            updateInfoDescription(info);
                        } else {
                            // The clone copies the header; the new id keeps it distinct from the
                            // original, so getIsSplitPram, which caches by id, looks each clone up
                            // separately.
                            MakeInvoiceReqInfo tempBill = (MakeInvoiceReqInfo) info.clone();
                            tempBill.setId(BOSUuid.create("FC910EF3"));
                            tempBill.setString("tempID", info.getId().toString());
                            tempBill.getEntries().clear();
                            tempBill.getEntries().addCollection(value);
                            // Each part's description and "billNumber" are rebuilt from its own
                            // rows, so each part lists only the source bills those rows came from.
                            updateInfoDescription(tempBill);
                            splitBillColl.add(tempBill);
                        }
                    }
                    info.put("splitBillColl", splitBillColl);
                }
            }
        } catch (Throwable e) {
            // Rethrows whatever was thrown, checked or unchecked, without wrapping it.
            throw rethrow(e);
        }
    }

    /**
     * Rebuilds the description and "billNumber" from the "_"-joined parentIds and parentNumber
     * marks on the rows. The sets remove duplicates but do not keep order: rows marked "a_b" and
     * "b_c" give the three ids a, b and c in HashSet order. Rows without marks add nothing, so a
     * bill whose rows have no marks ends with empty strings.
     */
    protected void updateInfoDescription(MakeInvoiceReqInfo info) {
        MakeInvoiceReqEntryCollection entrys = info.getEntries();
        MakeInvoiceReqEntryInfo entry = null;
        Set<String> parentIdSet = new HashSet<String>();
        Set<String> parentNumberSet = new HashSet<String>();
        String parentIds = null;
        String parentNumber = null;
        for (int i = 0; i < entrys.size(); i++) {
            entry = entrys.get(i);
            parentIds = (String) entry.get("parentIds");
            parentNumber = (String) entry.get("parentNumber");
            if (parentIds != null) {
                parentIdSet.addAll(Arrays.asList(parentIds.split("_")));
            }
            if (parentNumber != null) {
                parentNumberSet.addAll(Arrays.asList(parentNumber.split("_")));
            }
        }
        Iterator iter = parentIdSet.iterator();
        info.setDescription("");
        while (iter.hasNext()) {
            // No separator is placed before the first value, so a single id gives just that id.
            if (!info.getDescription().equals("")) {
                info.setDescription(info.getDescription() + "_" + iter.next());
            } else {
                info.setDescription((String) iter.next());
            }
        }

        Iterator number = parentNumberSet.iterator();
        info.put("billNumber", "");
        while (number.hasNext()) {
            if (!info.get("billNumber").equals("")) {
                info.put("billNumber", info.get("billNumber") + "_" + number.next());
            } else {
                info.put("billNumber", (String) number.next());
            }
        }

    }

    /**
     * Clears the source entry id of every row of every bill in the collection; the collection must
     * be a MakeInvoiceReqCollection, or the cast fails.
     */
    @Override
    protected void clearEntrySrcId(IObjectCollection coll) {
        MakeInvoiceReqEntryInfo entry = null;
        MakeInvoiceReqInfo info = null;

        MakeInvoiceReqCollection MakeInvoiceReqBillColl = (MakeInvoiceReqCollection) coll;
        for (int k = 0; k < MakeInvoiceReqBillColl.size(); k++) {
            info = MakeInvoiceReqBillColl.get(k);

            int size = info.getEntries().size();
            for (int i = 0; i < size; i++) {
                entry = info.getEntries().get(i);
                entry.setSourceBillEntryId(null);
            }
        }
    }

    /**
     * Converts the bills returned by getOrderBiz in that order. The combinBill argument is not
     * read here, and every element must be a MakeInvoiceReqInfo.
     */
    @Override
    protected void setBills(InvoiceReqInfo req, Map combinBill) throws EASBizException, BOSException {
        ArrayList billList = getOrderBiz();
        for (int i = 0; i < billList.size(); i++) {
            MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) billList.get(i);
            req.getBills().add(getBillReqInfo(info));
        }
    }

    /**
     * Copies one combined or split bill into a BillReqInfo. Source ids come from the description,
     * numbers from "billNumber", and amounts from the bill's tax-exclusive total; every row is
     * then converted through getBillEntryReqInfo.
     */
    @Override
    protected BillReqInfo getBillReqInfo(IObjectValue objectValue) throws EASBizException, BOSException {
        MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) objectValue;
        BillReqInfo billReq = new BillReqInfo();

        String descript = info.getDescription();
        // Example: description "a_b" gives source bill ids [a, b].
        String[] srcBillID = descript.split("_");
        billReq.setSrcBillID(srcBillID);

        billReq.setBillId(info.getId().toString());
        // 单据编码
        String[] billNumbers = ((String) info.get("billNumber")).split("_");
        // Numbers are re-joined with ";": "N1_N2" becomes "N1;N2", with the substring dropping the
        // trailing separator.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < billNumbers.length; i++) {
            sb.append(billNumbers[i]).append(";");
        }
        billReq.setBillNumber(sb.substring(0, sb.length() - 1));

        billReq.setInvoiceType(info.getInvoiceType());
        // Both totals take the bill's tax-exclusive amount, and the used amount starts at zero.
        billReq.setTotalAmount(info.getPriceExcludingTax());
        billReq.setInvoiceAmount(info.getPriceExcludingTax());
        billReq.setUsedAmount(BigDecimal.ZERO);

        if (info.getAsstActID() != null) {
            billReq.setCustomerID(info.getAsstActID());
        }

        billReq.setAsstActType(info.getAsstActType());
        // A bill without a currency is given a fixed currency id.
        if ((info.getCurrency() == null) || (info.getCurrency().getId() == null)) {
            billReq.setCurrencyID("dfd38d11-00fd-1000-e000-1ebdc0a8100dDEB58FDC");
        } else {
            billReq.setCurrencyID(info.getCurrency().getId().toString());
        }
        billReq.setCompanyID(info.getCompany().getId().toString());
        billReq.setBizDate(info.getBizDate());

        billReq.setDescription(info.getAbstractName());

        billReq.setRecOrgName(info.getRecOrgName());
        billReq.setTaxNumber(info.getTaxNumber());
        billReq.setAddress(info.getAddress());
        billReq.setBankAccount(info.getBankAccount());
        billReq.setIsPurchaseInvoice(info.isIsPurchaseInvoice());
        billReq.setDiffTax(info.isIsDiffTax());
        // "KEY_IS_SPLIT" is set by doEntryDiscount from getIsSplitPram.
        billReq.setSplit(info.getBoolean("KEY_IS_SPLIT"));
        billReq.setVehicle(info.isIsVehicle());

        billReq.setAgentName(info.getAgentName());
        billReq.setAgentIDType(info.getAgentIDType());
        billReq.setAgentIDNumber(info.getAgentIDNumber());
        billReq.setAgentCountry(info.getAgentCountry());
        billReq.setTaxIDNumber(info.getTaxIDNumber());
        billReq.setSpecService(info.getSpecificService());

        billReq.setSpecificInformation(info.getSpecificInformation());
        billReq.setObjectValue(info);

        // A customisation hook: any failure is logged and ignored, so the request is still built
        // with the values set above.
        try {
            TaxManageCustomerImpl.getBillReqInfoFromReDevelop(billReq, info);
        } catch (Throwable ex) {
            logger.error(ex.getMessage(), ex);
        }

        // Rows are converted in their current order, which doEntryDiscount sorted by seq if it ran
        // on this bill.
        MakeInvoiceReqEntryCollection taxBillEntries = info.getEntries();
        int size = taxBillEntries.size();
        for (int idx = 0; idx < size; idx++) {
            billReq.getEntrys().add(this.getBillEntryReqInfo(taxBillEntries.get(idx)));
        }

        return billReq;
    }

    /**
     * Copies one row into a BillEntryReqInfo. Material fields come from the material; an expense
     * item then sets its own id and overrides the name and number; and the product code's material
     * is used only when neither id was set. Example: a row with only an expense item reports that
     * expense item's id, name and number.
     */
    @Override
    protected BillEntryReqInfo getBillEntryReqInfo(IObjectValue objectValue) throws EASBizException, BOSException {
        BillEntryReqInfo billEntryReq = new BillEntryReqInfo();
        MakeInvoiceReqEntryInfo reqEntry = (MakeInvoiceReqEntryInfo) objectValue;

        if (reqEntry.getMaterial() != null) {
            billEntryReq.setMaterialID(reqEntry.getMaterial().getId().toString());
            billEntryReq.setMaterialName(reqEntry.getMaterial().getName());
            billEntryReq.setMaterialNumber(reqEntry.getMaterial().getNumber());
        }
        if (reqEntry.getExpenseItem() != null) {
            billEntryReq.setExpenseItemID(reqEntry.getExpenseItem().getId().toString());
            billEntryReq.setMaterialName(reqEntry.getExpenseItem().getName());
            billEntryReq.setMaterialNumber(reqEntry.getExpenseItem().getNumber());
        }
        if (reqEntry.getProductCode() != null) {
            billEntryReq.setProductCode(reqEntry.getProductCode());
            if (StringUtils.isEmpty(billEntryReq.getMaterialID()) && StringUtils.isEmpty(billEntryReq.getExpenseItemID())
                    && (reqEntry.getProductCode().getMaterial() != null)) {
                billEntryReq.setMaterialID(reqEntry.getProductCode().getMaterial().getId().toString());
                billEntryReq.setMaterialName(reqEntry.getProductCode().getMaterial().getName());
                billEntryReq.setMaterialNumber(reqEntry.getProductCode().getMaterial().getNumber());
            }
        }
        billEntryReq.setModel(reqEntry.getSpecs());
        billEntryReq.setBillEntryID(reqEntry.getId().toString());
        billEntryReq.put("parentNumber", reqEntry.getParent().getNumber());
        // Null for ordinary and merged rows, whose source ids were cleared during combining; a
        // discount row from doEntryDiscount carries the id of the row it discounts.
        billEntryReq.setSrcEntryID(reqEntry.getSourceBillEntryId());
        billEntryReq.setEntryAmount(reqEntry.getPriceExcludingTax());
        billEntryReq.setInvoiceAmount(reqEntry.getPriceExcludingTax());
        billEntryReq.setUsedAmount(BigDecimal.ZERO);

        boolean isExistDeductRow = false;
        // "deductAmt" is present, possibly as zero, on rows collapsed by handlerDiffTax;
        // doEntryDiscount clears it on its discount rows, so those rows never count as deduct
        // rows.
        if (reqEntry.get("deductAmt") != null) {
            billEntryReq.setDeductAmt((BigDecimal) reqEntry.get("deductAmt"));
            isExistDeductRow = true;
        }
        billEntryReq.setQty(reqEntry.getQty());
        billEntryReq.setBaseQty(reqEntry.getBaseQty());
        billEntryReq.setInvoiceQty(reqEntry.getQty());

        billEntryReq.setUsedQuantity(BigDecimal.ZERO);

        billEntryReq.setTaxPrice(reqEntry.getPrice());
        billEntryReq.setNoTaxAmount(reqEntry.getPriceExcludingTax());
        billEntryReq.setNoTaxPrice(reqEntry.getNoTaxPrice());

        if (reqEntry.getUnit() != null) {
            billEntryReq.setMeasureUnitID(reqEntry.getUnit().getId().toString());
        }
        billEntryReq.setMakeInvoiceUnit(reqEntry.getUnitName());
        // The rate is stored as a percentage, so 13 becomes 0.13.
        billEntryReq.setTaxRate(reqEntry.getTaxRate().divide(new BigDecimal(100)));
        billEntryReq.setTax(reqEntry.getTax());
        billEntryReq.setTaxAmount(reqEntry.getPriceIncludingTax());

        billEntryReq.setSeq(reqEntry.getSeq());
        // Defaulted after the quantity was already copied above, so this only protects the
        // comparison below from a null quantity.
        if (reqEntry.getQty() == null) {
            reqEntry.setQty(BigDecimal.ZERO);
        }
        // Merged rows are flagged as "KEY_IS_CONSTANTQTY" on the converted row.
        billEntryReq.setBoolean("KEY_IS_CONSTANTQTY", reqEntry.getBoolean("KEY_IS_COMBIN"));
        billEntryReq.setIsQtyZero(reqEntry.isIsQtyZero());
        if (BigDecimal.ZERO.compareTo(reqEntry.getQty()) != 0) {
            String key = (String) reqEntry.get("combinKey");
            // This is the same rule as in handlerDiffTax. Repriced rows get amount / quantity with
            // rounding mode HALF_UP, and other rows keep the bill's own actual prices.
            if ((isExistDeductRow)
                    || ((reqEntry.getBoolean("KEY_IS_COMBIN")) && ((this.getIsNeedCalMap().size() == 0) || this.getIsNeedCalMap().get(key) == null
                            || this.getIsNeedCalMap().get(key)))) {
                // Example: 1430 over quantity 10 gives an actual price of 143, and 1300 gives a
                // real price of 130.
                BigDecimal actualPrice = reqEntry.getPriceIncludingTax().divide(reqEntry.getQty(), combinePricePrecision, RoundingMode.HALF_UP);
                BigDecimal realPrice = reqEntry.getPriceExcludingTax().divide(reqEntry.getQty(), combinePricePrecision, RoundingMode.HALF_UP);
                billEntryReq.setActualPrice(actualPrice);
                billEntryReq.setRealPrice(realPrice);
            } else {
                // Unmerged rows, and merged rows whose prices all matched, keep the bill's own
                // actual prices.
                billEntryReq.setActualPrice(reqEntry.getActualTaxPrice());
                billEntryReq.setRealPrice(reqEntry.getActualPrice());
            }
        } else {
            // A zero quantity, as on discount rows, sends zero prices.
            billEntryReq.setActualPrice(BigDecimal.ZERO);
            billEntryReq.setRealPrice(BigDecimal.ZERO);
        }
        billEntryReq.setProductName(reqEntry.getProductName());
        billEntryReq.setTaxClassificationCode(reqEntry.getTaxClassificationCode());

        billEntryReq.setObjectValue(objectValue);
        try {
            TaxManageCustomerImpl.getBillEntryReqInfoFromReDevelop(billEntryReq, reqEntry);
        } catch (Throwable ex) {
            logger.error(ex.getMessage(), ex);
        }

        return billEntryReq;
    }

    /**
     * Loads all header and row fields, plus the related names, numbers and ids that the
     * conversions read. "entries.parent.number" is needed for parentNumber, and the last call adds
     * the row measure-unit fields from the plugin helper. Used by the status check, by combining
     * and by the error-message query.
     */
    @Override
    protected SelectorItemCollection getSelector() {
        SelectorItemCollection sic = new SelectorItemCollection();
        SelectorItemInfo itemInfo = null;

        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("asstActType.*"));

        itemInfo = new SelectorItemInfo("customer.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("customer.name");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("currency.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("currency.name");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("currency.precision");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("currency.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("company.name");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("company.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("cu.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("company.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("specificInformation.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("specificInformation.*");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("specificInformation.entries.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("specificInformation.entries.*");
        sic.add(itemInfo);

        // 分录
        itemInfo = new SelectorItemInfo("entries.*");
        sic.add(itemInfo);

        // 明细行，父行的单据编号
        itemInfo = new SelectorItemInfo("entries.parent.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.*");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.taxClassificationCode.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.taxClassificationCode.name");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.taxClassificationCode.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.taxClassificationCode.mergeCode");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.material.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.material.name");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.material.model");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.productCode.material.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.material.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.material.name");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.material.model");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.material.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.expenseItem.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.expenseItem.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.expenseItem.name");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.measureUnit.*");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.baseUnit.id");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.baseUnit.number");
        sic.add(itemInfo);

        itemInfo = new SelectorItemInfo("entries.baseUnit.name");
        sic.add(itemInfo);
        sic.addObjectCollection(InvoicePluginUtil.getEntryMeasureUnitSelector(ctx, "AC368D2D"));

        return sic;
    }

    /**
     * When the bill's split setting is on, renumbers the rows and puts a negative discount row
     * right after each row with a non-zero discount, grossing that row up to its pre-discount
     * amount. When the setting is off, only "KEY_IS_SPLIT" is set and the rows stay as they are.
     */
    @Override
    protected void doEntryDiscount(IObjectValue obj) throws EASBizException, BOSException {
        BigDecimal BIGDECIMAL_ONEHUNDRED = new BigDecimal("100.0");
        MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) obj;
        MakeInvoiceReqEntryCollection entrys = info.getEntries();
        MakeInvoiceReqEntryCollection newEntrys = new MakeInvoiceReqEntryCollection();
        int entrySeq = 1;
        MakeInvoiceReqEntryInfo entry = null;
        boolean isSplit = this.getIsSplitPram(info);
        // Stored on the bill for getBillReqInfo before the early return, so the flag is recorded
        // in both cases.
        info.setBoolean("KEY_IS_SPLIT", isSplit);
        if (!isSplit) {
            return;
        }
        // Difference-tax rows compute tax only on the part of the amount above "deductAmt".
        if (info.isIsDiffTax()) {
            for (int i = 0; i < entrys.size(); i++) {
                entry = entrys.get(i);
                entry.setSourceBillEntryId(null);
                // Each row takes the next number and its discount row the one after, so sorting by
                // seq puts each discount row right behind its row: row A with a discount and row B
                // become A 1, discount 2, B 3.
                entry.setSeq(entrySeq);
                entrySeq++;
                if (BigDecimal.ZERO.compareTo(entry.getDiscountAmount()) != 0) {
                    BigDecimal oldTaxAmt = entry.getTax();
                    BigDecimal discountAmt = entry.getDiscountAmount();
                    BigDecimal amt = entry.getPriceIncludingTax();
                    // The stored amount is after discount; adding the discount back gives the
                    // gross amount the row is invoiced at.
                    BigDecimal totalAmt = discountAmt.add(amt);

                    BigDecimal deductAmt = BigDecimal.ZERO;
                    BigDecimal taxRate = entry.getTaxRate().divide(BIGDECIMAL_ONEHUNDRED);
                    boolean isExistDeductRow = false;
                    if (entry.get("deductAmt") != null) {
                        deductAmt = (BigDecimal) entry.get("deductAmt");
                        isExistDeductRow = true;
                    }

                    entry.setPriceIncludingTax(totalAmt);
                    // Tax = (gross - deductAmt) / (1 + rate) x rate, rounded to 2 places. Example:
                    // gross 1130, deductAmt 300 and rate 0.13 give 830 / 1.13 = 734.5132743363,
                    // times 0.13 = 95.49, so the tax-exclusive amount is 1034.51.
                    entry.setTax((totalAmt.subtract(deductAmt).divide(taxRate.add(BigDecimal.ONE), 10, RoundingMode.HALF_UP)).multiply(taxRate)
                            .setScale(2, RoundingMode.HALF_UP));
                    entry.setPriceExcludingTax(entry.getPriceIncludingTax().subtract(entry.getTax()));

                    if (BigDecimal.ZERO.compareTo(entry.getQty()) != 0) {
                        String key = (String) entry.get("combinKey");
                        // The same repricing rule as in handlerDiffTax, including the deduct-row
                        // case.
                        if ((isExistDeductRow)
                                || (entry.getBoolean("KEY_IS_COMBIN") && ((this.getIsNeedCalMap().size() == 0) || this.getIsNeedCalMap().get(key) == null
                                        || this.getIsNeedCalMap().get(key)))) {
                            BigDecimal taxPrice = entry.getPriceIncludingTax().divide(entry.getQty(), combinePricePrecision, RoundingMode.HALF_UP);
                            BigDecimal price = entry.getPriceExcludingTax().divide(entry.getQty(), combinePricePrecision, RoundingMode.HALF_UP);
                            entry.setPrice(taxPrice);
                            entry.setNoTaxPrice(price);
                        }
                    } else {
                        entry.setPrice(BigDecimal.ZERO);
                        entry.setNoTaxPrice(BigDecimal.ZERO);
                    }

                    // The discount row starts as a copy of the grossed-up row. Its quantities and
                    // prices are then zeroed, it gets a new id and the next seq, and its source
                    // entry id points at the discounted row.
                    MakeInvoiceReqEntryInfo newEntry = (MakeInvoiceReqEntryInfo) entry.clone();
                    entry.setSourceBillEntryId(null);
                    newEntry.setSourceBillEntryId(entry.getId().toString());
                    newEntry.setId(BOSUuid.create("BC91693F"));
                    newEntry.setSeq(entrySeq);
                    entrySeq++;

                    newEntry.setQty(BigDecimal.ZERO);
                    newEntry.setBaseQty(BigDecimal.ZERO);

                    newEntry.setNoTaxPrice(BigDecimal.ZERO);
                    newEntry.setPrice(BigDecimal.ZERO);
                    newEntry.setActualTaxPrice(BigDecimal.ZERO);
                    newEntry.setActualPrice(BigDecimal.ZERO);
                    // Cleared so that getBillEntryReqInfo never reprices the discount row as a
                    // deduct row.
                    newEntry.put("deductAmt", null);

                    // The row takes the negated discount, plus whatever tax the gross-up added, so
                    // the row and its discount row together keep the original tax-inclusive amount
                    // and tax.
                    BigDecimal totalAmt2 = discountAmt.negate();
                    newEntry.setPriceIncludingTax(totalAmt2);
                    newEntry.setTax(oldTaxAmt.subtract(entry.getTax()));
                    newEntry.setPriceExcludingTax(totalAmt2.subtract(newEntry.getTax()));

                    newEntrys.add(newEntry);
                }
            }
        } else {
            for (int i = 0; i < entrys.size(); i++) {
                entry = entrys.get(i);
                entry.setSourceBillEntryId(null);
                entry.setSeq(entrySeq);
                entrySeq++;
                if (BigDecimal.ZERO.compareTo(entry.getDiscountAmount()) != 0) {
                    BigDecimal oldNoTaxAmt = entry.getPriceExcludingTax();
                    BigDecimal discountAmt = entry.getDiscountAmount();
                    BigDecimal amt = entry.getPriceIncludingTax();
                    BigDecimal totalAmt = discountAmt.add(amt);

                    entry.setPriceIncludingTax(totalAmt);
                    // Example: amount 1017 with discount 113 at 13% gives gross 1130,
                    // tax-exclusive 1130 / 1.13 = 1000.00 and tax 130. With a previous
                    // tax-exclusive amount of 900, the discount row gets -113, -100 and tax -13.
                    entry.setPriceExcludingTax(entry.getPriceIncludingTax().divide(entry.getTaxRate().divide(BIGDECIMAL_ONEHUNDRED).add(BigDecimal.ONE), 2, RoundingMode.HALF_UP));
                    entry.setTax(entry.getPriceIncludingTax().subtract(entry.getPriceExcludingTax()));

                    if (BigDecimal.ZERO.compareTo(entry.getQty()) == 0) {
                        entry.setNoTaxPrice(BigDecimal.ZERO);
                        entry.setPrice(BigDecimal.ZERO);
                    } else {
                        String key = (String) entry.get("combinKey");
                        // Unlike the difference-tax branch, only merged rows are repriced here.
                        if (entry.getBoolean("KEY_IS_COMBIN") && ((this.getIsNeedCalMap().size() == 0) || this.getIsNeedCalMap().get(key) == null
                                || this.getIsNeedCalMap().get(key))) {
                            entry.setPrice(entry.getPriceIncludingTax().divide(entry.getQty(), combinePricePrecision, RoundingMode.HALF_UP));
                            entry.setNoTaxPrice(entry.getPriceExcludingTax().divide(entry.getQty(), combinePricePrecision, RoundingMode.HALF_UP));
                        }
                    }

                    MakeInvoiceReqEntryInfo newEntry = (MakeInvoiceReqEntryInfo) entry.clone();
                    entry.setSourceBillEntryId(null);
                    newEntry.setSourceBillEntryId(entry.getId().toString());
                    newEntry.setId(BOSUuid.create("BC91693F"));
                    newEntry.setSeq(entrySeq);
                    entrySeq++;

                    newEntry.setQty(BigDecimal.ZERO);
                    newEntry.setNoTaxPrice(BigDecimal.ZERO);
                    newEntry.setPrice(BigDecimal.ZERO);

                    BigDecimal totalAmt2 = newEntry.getDiscountAmount().negate();
                    newEntry.setPriceIncludingTax(totalAmt2);
                    // The row and its discount row together keep the original tax-inclusive and
                    // tax-exclusive amounts.
                    newEntry.setPriceExcludingTax(oldNoTaxAmt.subtract(entry.getPriceExcludingTax()));
                    newEntry.setTax(totalAmt2.subtract(newEntry.getPriceExcludingTax()));

                    newEntrys.add(newEntry);
                }
            }
        }
        // Discount rows are appended, then the sort by seq moves each one behind its row.
        entrys.addCollection(newEntrys);
        entrys.sort("seq");
    }

    /**
     * Applies the row discount step to every combined bill and to each of its split parts, which
     * are reachable only through "splitBillColl".
     */
    @Override
    protected void doEntryDiscount() throws EASBizException, BOSException {
        Iterator iterator = getCombinBill().keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) this.getCombinBill().get(key);
            doEntryDiscount(info);
            MakeInvoiceReqCollection splitBillColl = (MakeInvoiceReqCollection) info.get("splitBillColl");
            if (splitBillColl != null && splitBillColl.size() > 0) {
                for (int j = 0; j < splitBillColl.size(); j++) {
                    doEntryDiscount(splitBillColl.get(j));
                }
            }
        }
    }

    /**
     * Gives the invoice type used for the customer tax lookup. Without "billName" in the context,
     * it is just the mapped request code. With it, code "0" takes the bill's own type, and a
     * missing code takes the bill's own type when that type is set and not the default; otherwise
     * it is the mapped code, which is null when no code is given.
     */
    private String getInvoiceType(MakeInvoiceReqInfo info, String reqInvoiceType) throws EASBizException {
        String billName = (String) this.ctx.get("billName");
        if (StringUtils.isEmpty(billName)) {
            return this.getInvoiceType(reqInvoiceType);
        }
        String retValue = null;
        if ("0".equals(reqInvoiceType) || (reqInvoiceType == null && (info.getInvoiceType() != PayInvoiceTypeEnum.DEFAULTTYPE)
                && (info.getInvoiceType() != null))) {
            retValue = info.getInvoiceType().getValue();
        } else {
            retValue = this.getInvoiceType(reqInvoiceType);
        }
        return retValue;
    }

    /**
     * Maps request codes "1" to "6" to invoice-type enum values; any other code, including "0" and
     * null, gives null. Example: "3" gives the electronic-invoice value.
     */
    private String getInvoiceType(String reqInvoiceType) {
        PayInvoiceTypeEnum retValue = null;
        if ("1".equals(reqInvoiceType)) {
            retValue = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
        } else if ("2".equals(reqInvoiceType)) {
            retValue = PayInvoiceTypeEnum.COMMONINVOICE;
        } else if ("3".equals(reqInvoiceType)) {
            retValue = PayInvoiceTypeEnum.ELECTRONICINVOICE;
        } else if ("4".equals(reqInvoiceType)) {
            retValue = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
        } else if ("5".equals(reqInvoiceType)) {
            retValue = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE;
        } else if ("6".equals(reqInvoiceType)) {
            retValue = PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE;
        }
        if (retValue == null) {
            return null;
        }
        return retValue.getValue();
    }

    /**
     * Loads the bills whose ids have errors and writes one "number: message" line per bill, each
     * ending in CRLF. Ids that match no bill add no line, and lines follow the query's order.
     */
    @Override
    public String buildErrorBillMsg() throws BOSException {
        Iterator iterator = this.getErrorMsgMap().keySet().iterator();
        Set idSet = new HashSet();
        while (iterator.hasNext()) {
            String billid = iterator.next().toString();
            idSet.add(billid);
        }
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        ev.setFilter(filter);
        ev.setSelector(getSelector());
        MakeInvoiceReqCollection billColl = MakeInvoiceReqFactory.getLocalInstance(getCtx()).getMakeInvoiceReqCollection(ev);
        StringBuffer msg = new StringBuffer();
        for (int i = 0; i < billColl.size(); i++) {
            MakeInvoiceReqInfo info = billColl.get(i);
            String id = info.getId().toString();
            msg.append(info.getNumber() + ": " + this.getErrorMsgMap().get(id)).append("\r\n");
        }
        return msg.toString();

    }

    /**
     * Tells whether discounts go on separate rows for this bill, cached per bill id. Company
     * parameter VATM006 gives the default. For bills whose account type is supplier or customer,
     * the first row of the matching customer tax setting overrides it: discount type "1" means
     * split, "2" means no split, and anything else keeps the default.
     */
    protected boolean getIsSplitPram(MakeInvoiceReqInfo info) throws EASBizException, BOSException {
        if (this.getIsSplitMap().containsKey(info.getId().toString())) {
            return this.getIsSplitMap().get(info.getId().toString()).booleanValue();
        }
        String companyId = info.getCompany().getId().toString();

        boolean isSplit = IMUtils.getBooleanParam(getCtx(), companyId, "VATM006");

        MakeInvoiceParam param = this.getParams();
        String invoiceType = param.getInvoiceType();

        if ((info.getAsstActType() != null)
                && (("T_BD_Supplier".equalsIgnoreCase(info.getAsstActType().getRealtionDataObject())) || ("T_BD_Customer".equalsIgnoreCase(info
                        .getAsstActType().getRealtionDataObject())))) {
            Map params = new HashMap();

            if ((info.getAsstActType() != null) && ("T_BD_Customer".equalsIgnoreCase(info.getAsstActType().getRealtionDataObject()))) {
                // An empty account id is sent as a fixed placeholder, which differs for customers
                // and suppliers.
                String custID = StringUtils.isEmpty(info.getAsstActID()) ? "CUSTOMER_EMPTY" : info.getAsstActID();
                params.put("customerId", custID);
            } else {
                String custID = StringUtils.isEmpty(info.getAsstActID()) ? "SUPPLIER_EMPTY" : info.getAsstActID();
                params.put("customerId", custID);
            }
            // Uses the bill-aware invoice type, so the lookup matches on the type actually
            // invoiced.
            String realInvoiceType = this.getInvoiceType(info, invoiceType);
            params.put("invoiceType", realInvoiceType);

            if (companyId != null) {
                params.put("companyId", companyId);
            }
            params.put("receiveCompany", info.getRecOrgName());

            Map ret = new HashMap();
            ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
            CustomerTaxInfo customertaxInfo = (CustomerTaxInfo) ret.get("value");
            CustomerTaxEntryInfo entryInfo = null;

            // Only the first entry of the setting is used.
            if (customertaxInfo != null && customertaxInfo.getEntries().size() > 0) {
                entryInfo = customertaxInfo.getEntries().get(0);
            }
            if (entryInfo != null) {
                String value = entryInfo.getDiscountType().getValue();
                if ("1".equals(value)) {
                    isSplit = true;
                } else if ("2".equals(value)) {
                    isSplit = false;
                }
            }
        }
        // Cached even when no setting was found, so the lookup runs only once per bill id.
        this.getIsSplitMap().put(info.getId().toString(), isSplit);
        return isSplit;
    }

    /**
     * Fills headProp and entryProp from the rule's "_"-separated field list. A field with a dot
     * goes to the row fields by its second segment, and any other field goes to the header fields,
     * without duplicates. Example: "customer_entries.material" gives header [customer] and row
     * [material]. Whatever the rule, the header keys always include isDiffTax, invoiceType and
     * specificService, and the row keys always include deductRow, so bills that differ in those
     * are never combined and deduct rows never merge with product rows.
     */
    @Override
    protected void buildCombinRule(String ruleID, ArrayList<String> headProp, ArrayList<String> entryProp) throws EASBizException, BOSException {
        // 默认分组项目：单据id、是否差额发票、发票类型、特定业务
        if ((ruleID == null) || ("".equals(ruleID))) {
            // 未设置合并规则时按默认分组
            headProp.add("id");
            headProp.add("isDiffTax");
            headProp.add("invoiceType");
            headProp.add("specificService");
            // Grouping rows by their own id means no two rows fold together.
            entryProp.add("id");
        } else {
            CombinRuleSettingInfo combinRule = IMUtils.getCombinRule(ctx, ruleID);
            if ((combinRule != null) && (combinRule.getCombinFields() != null)) {
                // 切割规则
                String[] properties = combinRule.getCombinFields().split("_");
                for (int i = 0; i < properties.length; i++) {
                    String value = properties[i];
                    // Only the second segment is kept, so "entries.material.id" adds just
                    // "material".
                    String[] tempValue = value.split("\\.");
                    if (tempValue.length > 1) {
                        // 明细字段
                        if (!entryProp.contains(tempValue[1])) {
                            entryProp.add(tempValue[1]);
                        }
                    } else {
                        // 主表字段
                        if (!headProp.contains(value)) {
                            headProp.add(value);
                        }
                    }
                }
            } else {
                // A rule that is not found, or that has no field list, falls back to the defaults.
                headProp.add("id");
                headProp.add("isDiffTax");
                headProp.add("invoiceType");
                headProp.add("specificService");
                entryProp.add("id");
            }
        }
        // 非空判断
        if (headProp.isEmpty()) {
            // Reached, for example, when the rule named only row fields.
            headProp.add("id");
            headProp.add("isDiffTax");
            headProp.add("invoiceType");
            headProp.add("specificService");
        }

        if (!headProp.contains("isDiffTax")) {
            headProp.add("isDiffTax");
        }
        if (!headProp.contains("invoiceType")) {
            headProp.add("invoiceType");
        }
        if (!headProp.contains("specificService")) {
            headProp.add("specificService");
        }

        // entryProp不能为空
        if (entryProp.isEmpty()) {
            // Reached when the rule named only header fields; rows are then keyed by id, so none
            // of them are merged.
            entryProp.add("id");
            entryProp.add("deductRow");
        }
        // 增加抵扣行字段
        if (!entryProp.contains("deductRow")) {
            // deductRow keeps deduct rows apart from product rows, and handlerDiffTax depends on
            // that to find the single product row.
            entryProp.add("deductRow");
        }
    }

    @Override
    protected String getSrcTable() {
        // Name of the source bill table that this builder reports to the base class.
        return "T_IM_MakeInvoiceReq";
    }

    // 原样抛出受检异常而无需在方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable, even an Error,
        // propagates unchanged; the RuntimeException return type only lets callers write "throw
        // rethrow(e)".
        throw (T) thrown;
    }

}
