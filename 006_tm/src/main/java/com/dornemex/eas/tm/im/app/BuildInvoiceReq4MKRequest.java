/*
 * Turns tax-separation bills into an invoice request. checkBillStatus rejects bills in treated
 * status and records one message per id. combinBizBillByRule loads the rest and merges bills whose
 * head-rule key matches, then merges matching entries inside each merged bill. doEntryDiscount can
 * split each discounted entry into a gross line and a negative discount line. getBillReqInfo and
 * getBillEntryReqInfo map bills and entries to request objects, reading the underscore-joined
 * source ids and the split flag the earlier steps left on each bill; state is shared through the
 * inherited combined-bill map and error-message map.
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
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.TaxSeparationCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryInfo;
import com.dornemex.eas.tm.im.TaxSeparationFactory;
import com.dornemex.eas.tm.im.TaxSeparationInfo;
import com.dornemex.eas.tm.im.TaxSeparationStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;

import lombok.SneakyThrows;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BuildInvoiceReq4MKRequest extends AbstractBuildInvoiceReq {

    /**
     * Keeps the invoice parameters and the context on the inherited state for use by the later
     * steps.
     */
    public BuildInvoiceReq4MKRequest(Context ctx, MakeInvoiceParam params) {
        setParams(params);
        setCtx(ctx);

    }

    /**
     * Runs the inherited check first, then loads the bills in idSet and rejects each one whose
     * status is treated: its id gets a resource message in the error map and is removed from
     * idSet, so the set passed in is changed in place.
     */
    protected void checkBillStatus(Context ctx, Set idSet) throws BOSException {
        super.checkBillStatus(ctx, idSet);
        StringBuffer errorMessage = new StringBuffer();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();

        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));

        view.setFilter(filter);

        TaxSeparationCollection collection = TaxSeparationFactory.getLocalInstance(ctx).getTaxSeparationCollection(
                view);

        for (int i = 0; i < collection.size(); i++) {
            TaxSeparationInfo taxSep = collection.get(i);

            if (taxSep.getStatus() == TaxSeparationStatusEnum.treated) {
                String errMsg = IMUtils.getIMResource(ctx, "taxSeparation_makeInvoice_statusError");
                // The id is kept as a string so it matches the string keys that buildErrorBillMsg
                // looks up later.
                String id = taxSep.get("id").toString();
                getErrorMsgMap().put(id, errMsg);
                idSet.remove(id);
            }
        }

        if (errorMessage.length() > 0) {
            throw new BOSException(errorMessage.toString());
        }

    }

    /**
     * Merges the bills named by getIds in two passes: bills with the same head-property key become
     * one bill, then entries with the same entry-property key inside each merged bill become one
     * entry; the merged bills stay in the inherited combined-bill map, keyed by head key.
     */
    protected void combinBizBillByRule(String ruleID) throws BOSException, EASBizException {
        String[] id = getIds();

        ArrayList<String> headProp = new ArrayList<String>();
        ArrayList<String> entryProp = new ArrayList<String>();

        // buildCombinRule fills the two property lists from the rule, and those lists decide which
        // fields make up the head and entry keys.
        buildCombinRule(ruleID, headProp, entryProp);

        Set idset = new HashSet();

        for (int i = 0; i < id.length; i++) {
            idset.add(id[i]);
        }

        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();

        filter.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));

        ev.setFilter(filter);
        // The selector loads entries, product codes and measure units along with the head, which
        // both merge passes and the request mapping read.
        ev.setSelector(getSelector());

        TaxSeparationCollection taxSeparationBillColl = TaxSeparationFactory.getLocalInstance(getCtx())
                .getTaxSeparationCollection(ev);
        TaxSeparationInfo billInfo = null;

        String key = "";

        for (int i = 0; i < taxSeparationBillColl.size(); i++) {
            billInfo = taxSeparationBillColl.get(i);
            // The original description is copied to remark before it is overwritten below, and
            // getBillReqInfo later sends remark as the request description.
            billInfo.put("remark", billInfo.getDescription());
            key = IMUtils.buildKey(headProp, billInfo);

            TaxSeparationInfo value = (TaxSeparationInfo) getCombinBill().get(key);

            // The first bill for a key keeps its own object and its description becomes its id;
            // each later bill with that key adds its entries and net amount and appends _id.
            // Example: bills A, B and C sharing one key leave description A_B_C, which
            // getBillReqInfo splits back into three source ids.
            if (value == null) {
                billInfo.setDescription(billInfo.getId().toString());
                getCombinBill().put(key, billInfo);
            } else {
                value.getEntries().addObjectCollection(billInfo.getEntries());
                value.setPriceExcludingTax(value.getPriceExcludingTax().add(billInfo.getPriceExcludingTax()));
                value.setDescription(value.getDescription() + "_" + billInfo.getId().toString());
            }
        }

        if (entryProp.size() == 0) {
            clearEntrySrcId(taxSeparationBillColl);
        }

        Map<String, TaxSeparationEntryInfo> combinBillEntry = new HashMap();

        TaxSeparationEntryCollection entrys = null;
        TaxSeparationEntryInfo entry;
        // Counts the merged bills from 1 and is appended to each entry key, so entries of
        // different merged bills are kept apart in the one shared combinBillEntry map.
        int groupFalg = 1;

        for (Iterator iterator = getCombinBill().keySet().iterator(); iterator.hasNext(); groupFalg++) {
            key = iterator.next().toString();

            TaxSeparationInfo info = (TaxSeparationInfo) getCombinBill().get(key);

            entrys = info.getEntries();

            TaxSeparationEntryCollection newEntrys = new TaxSeparationEntryCollection();

            for (int i = 0; i < entrys.size(); i++) {
                entry = entrys.get(i);
                // Source entry ids are dropped on every entry here, whatever the entry rule is.
                entry.setSourceBillEntryId(null);
                key = IMUtils.buildKey(entryProp, entry) + groupFalg;

                TaxSeparationEntryInfo obj = combinBillEntry.get(key);

                // The first entry for a key is kept as the survivor; later ones add their
                // quantity, net, gross, tax and discount into it and are left out of newEntrys.
                if (obj == null) {
                    combinBillEntry.put(key, entry);
                    newEntrys.add(entry);
                } else {
                    obj.setQuantity(obj.getQuantity().add(entry.getQuantity()));
                    obj.setPriceExcludingTax(obj.getPriceExcludingTax().add(entry.getPriceExcludingTax()));
                    obj.setPriceIncludingTax(obj.getPriceIncludingTax().add(entry.getPriceIncludingTax()));
                    obj.setTax(obj.getTax().add(entry.getTax()));

                    // Unit prices are recomputed from the summed totals, and a zero or negative
                    // quantity sets both to zero instead of dividing. Example: quantities 2 and 3
                    // with gross 20 and 40 give 5 and 60, so the price becomes 12.
                    if (obj.getQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                        obj.setPrice(BigDecimal.ZERO);
                        obj.setNoTaxPrice(BigDecimal.ZERO);
                    } else {
                        obj.setPrice(obj.getPriceIncludingTax().divide(obj.getQuantity(), combinePricePrecision, RoundingMode.HALF_UP));
                        obj.setNoTaxPrice(obj.getPriceExcludingTax().divide(obj.getQuantity(), combinePricePrecision, RoundingMode.HALF_UP));
                    }

                    obj.setDiscountAmount(obj.getDiscountAmount().add(entry.getDiscountAmount()));
                }
            }

            // The entry list is replaced by the survivors only.
            info.getEntries().clear();
            info.getEntries().addCollection(newEntrys);
        }

    }

    /**
     * Sets the source entry id to null on every entry of every bill; the collection is cast, so it
     * must be a TaxSeparationCollection.
     */
    protected void clearEntrySrcId(IObjectCollection coll) {
        TaxSeparationEntryInfo entry = null;
        TaxSeparationInfo info = null;

        TaxSeparationCollection taxSeparationBillColl = (TaxSeparationCollection) coll;

        for (int k = 0; k < taxSeparationBillColl.size(); k++) {
            info = taxSeparationBillColl.get(k);

            int size = info.getEntries().size();

            for (int i = 0; i < size; i++) {
                entry = info.getEntries().get(i);
                entry.setSourceBillEntryId(null);
            }
        }
    }

    /**
     * Builds one bill request per bill returned by getOrderBiz, each cast to TaxSeparationInfo;
     * the combinBill argument is not read here.
     */
    protected void setBills(InvoiceReqInfo req, Map combinBill) throws EASBizException, BOSException {
        ArrayList billList = getOrderBiz();
        TaxSeparationInfo info = null;

        for (int i = 0; i < billList.size(); i++) {
            info = (TaxSeparationInfo) billList.get(i);
            req.getBills().add(getBillReqInfo(info));
        }
    }

    /**
     * Maps a merged bill to its request. Both the total and the invoice amount are the net amount,
     * and nothing counts as used yet.
     */
    protected BillReqInfo getBillReqInfo(IObjectValue objectValue) throws EASBizException, BOSException {
        TaxSeparationInfo taxBill = (TaxSeparationInfo) objectValue;
        BillReqInfo billReq = new BillReqInfo();

        String descript = taxBill.getDescription();
        // The description holds the underscore-joined source bill ids left by combinBizBillByRule;
        // a bill that stood alone in its group gives one element.
        String[] srcBillID = descript.split("_");
        billReq.setSrcBillID(srcBillID);
        billReq.setBillId(taxBill.getId().toString());
        billReq.setBillNumber(taxBill.getNumber());
        billReq.setTotalAmount(taxBill.getPriceExcludingTax());
        billReq.setInvoiceAmount(taxBill.getPriceExcludingTax());
        billReq.setUsedAmount(BigDecimal.ZERO);

        if (taxBill.getCustomer() != null && taxBill.getCustomer().getId() != null) {
            billReq.setCustomerID(taxBill.getCustomer().getId().toString());
        }

        // A bill with no currency id falls back to the fixed currency id below.
        if (taxBill.getCurrency() != null && taxBill.getCurrency().getId() != null) {
            billReq.setCurrencyID(taxBill.getCurrency().getId().toString());
        } else {
            billReq.setCurrencyID("dfd38d11-00fd-1000-e000-1ebdc0a8100dDEB58FDC");
        }

        // Company is read without a null check, so it must be loaded; the selector includes
        // company.id.
        billReq.setCompanyID(taxBill.getCompany().getId().toString());
        billReq.setBizDate(taxBill.getBizDate());
        billReq.setDescription(taxBill.getString("remark"));

        billReq.setRecOrgName(taxBill.getRecOrgName());
        billReq.setTaxNumber(taxBill.getTaxNumber());
        billReq.setAddress(taxBill.getAddress());
        billReq.setBankAccount(taxBill.getBankAccount());
        // KEY_IS_SPLIT is the flag that doEntryDiscount() stored on the bill from the company
        // parameter.
        billReq.setSplit(taxBill.getBoolean("KEY_IS_SPLIT"));

        TaxSeparationEntryCollection taxBillEntries = taxBill.getEntries();
        int size = taxBillEntries.size();

        for (int idx = 0; idx < size; idx++) {
            billReq.getEntrys().add(getBillEntryReqInfo(taxBillEntries.get(idx)));
        }

        billReq.setObjectValue(taxBill);

        return billReq;
    }

    /**
     * Maps one entry to its request. Amounts are the entry's own totals, and the used amount and
     * used quantity start at zero.
     */
    protected BillEntryReqInfo getBillEntryReqInfo(IObjectValue objectValue) throws EASBizException, BOSException {
        BillEntryReqInfo billEntryReq = new BillEntryReqInfo();

        TaxSeparationEntryInfo taxBillEntry = (TaxSeparationEntryInfo) objectValue;

        if (taxBillEntry.getProductCode() != null) {
            billEntryReq.setProductCode(taxBillEntry.getProductCode());
        }

        //取分录
        billEntryReq.setBillEntryID(taxBillEntry.getId().toString());
        // Holds the original entry id only on discount lines made by doEntryDiscount; the merge
        // pass clears it on the other entries.
        billEntryReq.setSrcEntryID(taxBillEntry.getSourceBillEntryId());
        billEntryReq.setEntryAmount(taxBillEntry.getPriceExcludingTax());
        billEntryReq.setInvoiceAmount(taxBillEntry.getPriceExcludingTax());
        billEntryReq.setUsedAmount(BigDecimal.ZERO);
        billEntryReq.setQty(taxBillEntry.getQuantity());
        billEntryReq.setInvoiceQty(taxBillEntry.getQuantity());
        billEntryReq.setUsedQuantity(BigDecimal.ZERO);
        billEntryReq.setTaxPrice(taxBillEntry.getPrice());
        billEntryReq.setNoTaxAmount(taxBillEntry.getPriceExcludingTax());
        billEntryReq.setNoTaxPrice(taxBillEntry.getNoTaxPrice());

        if (taxBillEntry.getMeasureUnit() != null) {
            billEntryReq.setMeasureUnitID(taxBillEntry.getMeasureUnit().getId().toString());
            billEntryReq.setMakeInvoiceUnit(taxBillEntry.getMeasureUnit().getName());
        }

        if (taxBillEntry.getProductCode() != null) {
            billEntryReq.setModel(taxBillEntry.getProductCode().getModel());
        }

        billEntryReq.setTaxRate(taxBillEntry.getTaxRate());
        billEntryReq.setTax(taxBillEntry.getTax());
        billEntryReq.setTaxAmount(taxBillEntry.getPriceIncludingTax());
        billEntryReq.setSeq(taxBillEntry.getSeq());

        // A null quantity is replaced by zero on the entry itself so the comparison below can run;
        // the request quantities above were read before this step.
        if (taxBillEntry.getQuantity() == null) {
            taxBillEntry.setQuantity(BigDecimal.ZERO);
        }

        // Actual and real prices are gross and net divided by quantity at combinePricePrecision. A
        // zero quantity, as on discount lines, gives zero for both.
        if (BigDecimal.ZERO.compareTo(taxBillEntry.getQuantity()) != 0) {
            BigDecimal actualPrice = taxBillEntry.getPriceIncludingTax().divide(taxBillEntry.getQuantity(), combinePricePrecision, RoundingMode.HALF_UP);
            BigDecimal realPrice = taxBillEntry.getPriceExcludingTax().divide(taxBillEntry.getQuantity(), combinePricePrecision, RoundingMode.HALF_UP);

            billEntryReq.setActualPrice(actualPrice);
            billEntryReq.setRealPrice(realPrice);
        } else {
            billEntryReq.setActualPrice(BigDecimal.ZERO);
            billEntryReq.setRealPrice(BigDecimal.ZERO);
        }

        billEntryReq.setProductName(taxBillEntry.getProductName());

        billEntryReq.setTaxClassificationCode(taxBillEntry.getTaxClassificationCode());
        // This overwrites the model taken from the product code above with the entry's
        // specification.
        billEntryReq.setModel(taxBillEntry.getSpecification());

        return billEntryReq;
    }

    /**
     * Fields loaded by every bill query here: all head fields, customer, currency, company, and
     * entries with their product code and measure unit, which the two mapping methods dereference.
     */
    protected SelectorItemCollection getSelector() {
        SelectorItemCollection sic = new SelectorItemCollection();

        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("asstActType.*"));
        sic.add(new SelectorItemInfo("customer.id"));
        sic.add(new SelectorItemInfo("customer.name"));
        sic.add(new SelectorItemInfo("currency.number"));
        sic.add(new SelectorItemInfo("currency.name"));
        sic.add(new SelectorItemInfo("currency.precision"));
        sic.add(new SelectorItemInfo("currency.id"));
        sic.add(new SelectorItemInfo("company.name"));
        sic.add(new SelectorItemInfo("company.number"));
        sic.add(new SelectorItemInfo("cu.id"));
        sic.add(new SelectorItemInfo("company.id"));
        sic.add(new SelectorItemInfo("entries.*"));
        sic.add(new SelectorItemInfo("entries.productCode.*"));
        sic.add(new SelectorItemInfo("entries.measureUnit.*"));

        return sic;
    }

    /**
     * Rewrites a bill's entries so that each non-zero discount becomes its own negative line
     * placed right after the entry it belongs to.
     */
    @SneakyThrows
    protected void doEntryDiscount(IObjectValue obj) throws EASBizException, BOSException {
        TaxSeparationInfo info = (TaxSeparationInfo) obj;
        TaxSeparationEntryCollection entrys = info.getEntries();
        TaxSeparationEntryCollection newEntrys = new TaxSeparationEntryCollection();
        // Sequence numbers are reassigned from 1 across original and discount lines, so each
        // discount line takes the number right after its entry and the final sort by seq places it
        // there.
        int entrySeq = 1;
        TaxSeparationEntryInfo entry = null;

        for (int i = 0; i < entrys.size(); i++) {
            entry = entrys.get(i);
            entry.setSourceBillEntryId(null);
            entry.setSeq(entrySeq);
            entrySeq++;

            if (BigDecimal.ZERO.compareTo(entry.getDiscountAmount()) != 0) {
                BigDecimal discountAmt = entry.getDiscountAmount();
                BigDecimal amt = entry.getPriceIncludingTax();
                // The discounted gross plus the discount gives the gross before discount, and net
                // is that gross divided by one plus the rate. Example: amount 90, discount 10 and
                // rate 0.13 give gross 100, net 100/1.13 rounded to 88.50, and tax 11.50.
                BigDecimal totalAmt = discountAmt.add(amt);
                entry.setPriceIncludingTax(totalAmt);
                // The net amount here is kept to 2
                // decimals, while the discount line keeps 4.
                entry.setPriceExcludingTax(entry.getPriceIncludingTax().divide(entry.getTaxRate().add(BigDecimal.ONE), 2, RoundingMode.HALF_UP));

                entry.setTax(entry.getPriceIncludingTax().subtract(entry.getPriceExcludingTax()));

                if (BigDecimal.ZERO.compareTo(entry.getQuantity()) != 0) {
                    entry.setPrice(entry.getPriceIncludingTax().divide(entry.getQuantity(), combinePricePrecision, RoundingMode.HALF_UP));
                    entry.setNoTaxPrice(entry.getPriceExcludingTax().divide(entry.getQuantity(), combinePricePrecision, RoundingMode.HALF_UP));
                } else {
                    entry.setPrice(BigDecimal.ZERO);
                    entry.setNoTaxPrice(BigDecimal.ZERO);
                }

                // the cloned entry becomes the separate discount line
                TaxSeparationEntryInfo newEntry = (TaxSeparationEntryInfo) entry.clone();
                entry.setSourceBillEntryId(null);

                // The discount line points back to its entry through the source entry id, and gets
                // a fresh id so it does not share the id of the entry it was cloned from.
                newEntry.setSourceBillEntryId(entry.getId().toString());
                newEntry.setId(BOSUuid.create("BC91693F"));
                newEntry.setSeq(entrySeq);
                entrySeq++;

                newEntry.setQuantity(BigDecimal.ZERO);
                newEntry.setPrice(BigDecimal.ZERO);
                newEntry.setNoTaxPrice(BigDecimal.ZERO);

                // The discount line carries the negated discount with zero quantity. Continuing
                // the example: gross -10, net -10/1.13 rounded to -8.8496, and tax -1.1504.
                totalAmt = newEntry.getDiscountAmount().negate();
                newEntry.setPriceIncludingTax(totalAmt);
                newEntry.setPriceExcludingTax(totalAmt.divide(newEntry.getTaxRate().add(BigDecimal.ONE), 4, RoundingMode.HALF_UP));

                newEntry.setTax(totalAmt.subtract(newEntry.getPriceExcludingTax()));

                newEntrys.add(newEntry);
            }
        }

        // Discount lines are collected apart and added only after the loop, so the loop's size
        // check does not pick them up.
        entrys.addCollection(newEntrys);
        entrys.sort("seq");
    }

    /**
     * Runs over the merged bills in the combined-bill map. For each bill, the company's boolean
     * parameter VATM006 is stored under KEY_IS_SPLIT for getBillReqInfo, and discounts are split
     * into their own lines only when it is true.
     */
    protected void doEntryDiscount() throws EASBizException, BOSException {
        String companyId = null;
        boolean isSplit = false;
        for (Iterator iterator = getCombinBill().keySet().iterator(); iterator.hasNext(); ) {
            String key = iterator.next().toString();

            TaxSeparationInfo info = (TaxSeparationInfo) getCombinBill().get(key);
            companyId = info.getCompany().getId().toString();
            isSplit = IMUtils.getBooleanParam(getCtx(), companyId, "VATM006");
            info.setBoolean("KEY_IS_SPLIT", isSplit);

            if (isSplit) {
                doEntryDiscount(info);
            }
        }
    }

    /**
     * Reloads the bills whose ids are keys of the error map to get their numbers, and writes one
     * "number: message" line per bill, each ending in CRLF; an id whose bill is not found adds no
     * line.
     */
    public String buildErrorBillMsg() throws BOSException {
        Iterator iterator = getErrorMsgMap().keySet().iterator();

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

        TaxSeparationCollection billColl = TaxSeparationFactory.getLocalInstance(getCtx())
                .getTaxSeparationCollection(ev);

        StringBuffer msg = new StringBuffer();

        for (int i = 0; i < billColl.size(); i++) {
            TaxSeparationInfo info = billColl.get(i);
            String id = info.getId().toString();
            msg.append(info.getNumber() + ": " + getErrorMsgMap().get(id)).append("\r\n");
        }

        return msg.toString();
    }

    /**
     * No source table is given for this bill type, so null is returned.
     */
    protected String getSrcTable() {
        return null;
    }

}
