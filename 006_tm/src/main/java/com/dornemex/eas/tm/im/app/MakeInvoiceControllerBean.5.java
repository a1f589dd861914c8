package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MakeInvoiceControllerBean extends AbstractMakeInvoiceControllerBean
{

    /**
     * 计算未开红字发票的不含税金额
     */
    protected Map calUnRedNoTaxAmt(MakeInvoiceInfo blueInfo,
            MakeInvoiceCollection redColl) {
        // Returns, for each non-discount entry of the blue bill keyed by its id, its no-tax amount
        // plus every red entry and blue discount row whose source entry id equals that id.
        // Example: entry A at 100 with red entries of -30 and -20 gives 100 + (-30) + (-20) = 50.
        // A null amount counts as zero.
        Map<String, BigDecimal> alreadyRedNoTaxAmt = new HashMap();

        MakeInvoiceEntryCollection redEntryColl = null;
        MakeInvoiceEntryInfo redEntryInfo = null;
        BigDecimal noTaxAmt = BigDecimal.ZERO;

        // 已开红字发票不含税金额统计
        if (redColl != null && redColl.size() > 0) {
            // Red amounts are summed per source entry id first, so several red bills against one
            // blue entry add up instead of overwriting each other.
            for (int i = 0, j = redColl.size(); i < j; i++) {
                redEntryColl = redColl.get(i).getEntries();
                for (int k = 0, l = redEntryColl.size(); k < l; k++) {
                    redEntryInfo = redEntryColl.get(k);
                    if (alreadyRedNoTaxAmt.containsKey(redEntryInfo
                            .getSourceBillEntryId())) {
                        // 存在，累加
                        noTaxAmt = alreadyRedNoTaxAmt.get(redEntryInfo
                                .getSourceBillEntryId());
                        noTaxAmt = noTaxAmt
                                .add(redEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                                        : redEntryInfo.getNoTaxAmt());
                        alreadyRedNoTaxAmt.put(redEntryInfo
                                .getSourceBillEntryId(), noTaxAmt);
                    } else {
                        // 不存在，放入
                        alreadyRedNoTaxAmt.put(redEntryInfo
                                .getSourceBillEntryId(), redEntryInfo
                                .getNoTaxAmt() == null ? BigDecimal.ZERO
                                : redEntryInfo.getNoTaxAmt());
                    }
                }
            }
        }

        // 当前单据的不含税金额，以分录id为Key存入
        Map<String, BigDecimal> unRedNoTaxAmt = new HashMap();
        MakeInvoiceEntryCollection blueEntryColl = null;
        MakeInvoiceEntryInfo blueEntryInfo = null;

        blueEntryColl = blueInfo.getEntries();

        for (int i = 0, j = blueEntryColl.size(); i < j; i++) {
            // Discount rows go into the same per-source totals as red entries and never appear as
            // keys of the result. Every other row needs a non-null id, and every row needs a
            // non-null row type.
            blueEntryInfo = blueEntryColl.get(i);
            // 折扣行的不含税金额累加到已开红字金额中
            if (blueEntryInfo.getBillRowType().equals(RowType.DISCOUNT_ROW)) {
                if (alreadyRedNoTaxAmt.containsKey(blueEntryInfo
                        .getSourceBillEntryId())) {
                    // 存在，累加
                    noTaxAmt = alreadyRedNoTaxAmt.get(blueEntryInfo
                            .getSourceBillEntryId());
                    noTaxAmt = noTaxAmt.add(blueEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                            : blueEntryInfo.getNoTaxAmt());
                    alreadyRedNoTaxAmt.put(blueEntryInfo
                            .getSourceBillEntryId(), noTaxAmt);
                } else {
                    // 不存在，放入
                    alreadyRedNoTaxAmt.put(blueEntryInfo
                            .getSourceBillEntryId(), blueEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                            : blueEntryInfo.getNoTaxAmt());
                }
            } else {
                // 其他行直接放入
                unRedNoTaxAmt.put(blueEntryInfo.getId().toString(),
                        blueEntryInfo.getNoTaxAmt() == null ? BigDecimal.ZERO
                                : blueEntryInfo.getNoTaxAmt());
            }
        }

        // 当前单据与已开红字发票累加
        Iterator it = unRedNoTaxAmt.keySet().iterator();
        String key = "";
        // Only blue entries that some red entry or discount row points at are adjusted. Totals
        // whose source id matches no remaining blue entry are dropped.
        while (it.hasNext()) {
            key = it.next().toString();
            if (alreadyRedNoTaxAmt.containsKey(key)) {
                noTaxAmt = unRedNoTaxAmt.get(key).add(
                        alreadyRedNoTaxAmt.get(key));
                unRedNoTaxAmt.put(key, noTaxAmt);
            }
        }
        return unRedNoTaxAmt;
    }

    /**
     * 计算发票分录字段
     */
    private void calInvoiceEntryFields(boolean isInTax,
            MakeInvoiceEntryInfo entry) {
        // Derives tax and unit prices from the price-tax and no-tax amounts already on the entry,
        // so both must be set. The isInTax flag does not change the result.
        BigDecimal notTaxPrice = BigDecimal.ZERO;
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal priceTax = entry.getPriceTax();
        BigDecimal notTaxAmt = entry.getNoTaxAmt();
        BigDecimal tax = priceTax.subtract(entry.getNoTaxAmt());

        // A zero quantity leaves both prices at zero instead of failing the division. A null
        // quantity throws.
        if (entry.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
            // Scale 10 with mode 4 (half up). Example: 113 / 3 = 37.6666666667.
            price = priceTax.divide(entry.getQuantity(),
                    10, 4);
            notTaxPrice = notTaxAmt.divide(entry.getQuantity(),
                    10, 4);
        }

        entry.setTaxAmt(tax);
        entry.setNoTaxPrice(notTaxPrice);
        entry.setPrice(price);
        // Every recalculated entry becomes a normal row, so a discount row passed through here is
        // no longer treated as a discount by calUnRedNoTaxAmt.
        entry.setBillRowType(RowType.NORMAL_ROW);
    }

    /**
     * 计算发票字段
     */
    private void calInvoiceFields(MakeInvoiceInfo info) {
        // Replaces the header totals with the sums over all entries. Each entry needs non-null
        // no-tax, tax and price-tax amounts.
        MakeInvoiceEntryCollection entrys = null;
        MakeInvoiceEntryInfo entry = null;
        BigDecimal totalNoTaxAmt = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalTaxAmt = BigDecimal.ZERO;

        entrys = info.getEntries();
        for (int j = 0; j < entrys.size(); j++) {
            entry = entrys.get(j);
            // Entries carrying a priceTaxSame value keep their own tax and prices but are still
            // counted in the totals.
            if (entry.get("priceTaxSame") == null) {
                calInvoiceEntryFields(info.isIsContainTax(), entry);
            }
            totalNoTaxAmt = totalNoTaxAmt.add(entry.getNoTaxAmt());
            totalTax = totalTax.add(entry.getTaxAmt());
            totalTaxAmt = totalTaxAmt.add(entry.getPriceTax());
        }

        info.setNoTaxAmtTotal(totalNoTaxAmt);
        info.setTaxAmtTotal(totalTax);
        info.setPriceTaxTotal(totalTaxAmt);
    }

    /**
     * 取得或验证编码
     * 
     * @param ctx
     *            上下文环境
     * @param mkInvoice
     *            单据
     */
    public void setNewNumber(Context ctx, MakeInvoiceInfo mkInvoice)
            throws EASBizException, BOSException {

        // 编码存在，验证编码性
        if (mkInvoice.getNumber() != null) {
            // Any non-null number, even an empty one, is only checked here and never regenerated.
            // A new number is requested only when the number is null.
            isSameNumber(ctx, mkInvoice);
            return;
        }

        // 编码不存在，获取编码
        if (StringUtils.isEmpty(mkInvoice.getNumber())) {
            String number = getNumer(ctx, mkInvoice);
            mkInvoice.setNumber(number);
        }
    }

    /**
     * 验证编码的唯一性
     */
    private void isSameNumber(Context ctx, MakeInvoiceInfo mkInvoice)
            throws EASBizException, BOSException {
        // Bills of the IERP business type skip the uniqueness check.
        if (mkInvoice.isIERPBizType())
            return;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", mkInvoice
                .getNumber(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);

        // 修改状态，排除当前的单据
        if (mkInvoice.getId() != null) {
            filterItem = new FilterItemInfo("id", mkInvoice.getId().toString(),
                    CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
        }
        // Uniqueness is scoped to the control unit of the main business org, compared to null when
        // that org or its CU is missing, and further to the bill's company when one is set.
        OrgUnitInfo company = getMainBizOrgUnit(ctx, mkInvoice);
        if (company != null) {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo cufilter = new FilterInfo();
            cufilter.getFilterItems().add(
                    new FilterItemInfo("id", company.getId().toString(),
                            CompareType.EQUALS));
            view.setFilter(cufilter);
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("*"));
            sic.add(new SelectorItemInfo("CU.id"));
            view.setSelector(sic);
            CompanyOrgUnitCollection companyOrgUnit = CompanyOrgUnitFactory
                    .getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
            // Assumes the org id always matches one company; an empty result fails here.
            company = companyOrgUnit.get(0);
            if (company.getCU() != null) {
                filterItem = new FilterItemInfo("CU", company.getCU().getId()
                        .toString(), CompareType.EQUALS);
                filter.getFilterItems().add(filterItem);
            } else {
                filterItem = new FilterItemInfo("CU", null, CompareType.EQUALS);
                filter.getFilterItems().add(filterItem);
            }
        } else {
            filterItem = new FilterItemInfo("CU", null, CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        if (mkInvoice.getCompany()!=null){
            filterItem=new FilterItemInfo("company.id",mkInvoice.getCompany().getId().toString(),CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        // 重新设置 MaskString
        StringBuffer sb = new StringBuffer();
        // The item count varies from 2 to 4, so the mask is rebuilt after all items are added.
        // Example: four items give "#0 and #1 and #2 and #3".
        int size = filter.getFilterItems().size();
        for (int i = 0; i < size; i++) {
            if (i != 0){
                sb.append(" and #" + i);
            }else {
                sb.append("#" + i);
            }
        }
        filter.setMaskString(sb.toString());

        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));

        if (super._exists(ctx, filter))
            throw new MakeInvoiceException(
                    MakeInvoiceException.NUMBEREXISTS_ERROR,
                    new String[] { mkInvoice.getNumber() });
    }

    private String getNumer(Context ctx, MakeInvoiceInfo caller)
            throws BOSException, EASBizException {
        IMakeInvoice iBillBase = MakeInvoiceFactory.getLocalInstance(ctx);
        // Falls back to the current financial unit when the bill has no company id.
        String strCompanyID = caller.getCompany() != null
                && caller.getCompany().getId() != null ? caller.getCompany()
                .getId().toString() : ContextUtil.getCurrentFIUnit(ctx).getId()
                .toString();
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
                .getLocalInstance(ctx);
        String number = (String) caller.get("number");
        // 设置控制单元
        EntityViewInfo companyView = new EntityViewInfo();
        FilterInfo companyFilter = new FilterInfo();
        companyFilter.getFilterItems().add(
                new FilterItemInfo("id", strCompanyID, CompareType.EQUALS));
        companyView.setFilter(companyFilter);
        SelectorItemCollection companySic = new SelectorItemCollection();
        companySic.add("id");
        companySic.add("CU.id");
        companySic.add("CU.number");
        companySic.add("CU.name");
        companyView.setSelector(companySic);
        // Overwrites the bill's CU with the CU of the resolved company, assuming that company
        // exists.
        caller.setCU(CompanyOrgUnitFactory.getLocalInstance(ctx)
                .getCompanyOrgUnitCollection(companyView).get(0).getCU());
        // 最大次数
        int maxCycleNum = 100;
        // 当维护编辑完成后，如果是根据规则生成，则需要再次判断即将生成的单据编号是否已经存在，
        // 在业务实体中查询重复性，保证编码的唯一性
        FilterInfo filter = new FilterInfo();
        // Here a duplicate is checked within the company only, excluding the bill itself when it
        // already has an id.
        filter.getFilterItems().add(
                new FilterItemInfo("number", number, CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("company.id", strCompanyID,
                        CompareType.EQUALS));
        if (caller.get("id") != null) {
            filter.getFilterItems().add(
                    new FilterItemInfo("id", caller.get("id"),
                            CompareType.NOTEQUALS));
        }
        // 边界条件检查，防止while true 的死循环
        while (number == null || (number.equals("")) || (iBillBase.exists(filter))) {
            // The counter is decremented before the test, so at most 99 numbers are generated; the
            // hundredth failed check throws.
            maxCycleNum--;
            if (maxCycleNum == 0) {
                throw new CodingRuleException(
                        CodingRuleException.ERROR_REFERENCE_INVALID);
            }
            CodingRuleInfo ruleInfo = iCodingRuleManager.getCodingRule(caller,
                    strCompanyID);
            number = iCodingRuleManager.getNumber(caller, ruleInfo);
            // The filter must be rebuilt for each generated number, because the old one still
            // holds the rejected number.
            filter = new FilterInfo();
            filter.getFilterItems()
                    .add(
                            new FilterItemInfo("number", number,
                                    CompareType.EQUALS));
            filter.getFilterItems().add(
                    new FilterItemInfo("company.id", strCompanyID,
                            CompareType.EQUALS));
            if (caller.get("id") != null) {
                filter.getFilterItems().add(
                        new FilterItemInfo("id", caller.get("id"),
                                CompareType.NOTEQUALS));
            }
        }
        return number;
    }

    private void recycleNumber(Context ctx, IObjectPK pk, MakeInvoiceInfo info)
            throws EASBizException, BOSException {
        // A missing number, company or CU triggers a reload by pk, so pk must identify a stored
        // bill when info is incomplete.
        if (info == null || info.getNumber() == null
                || info.getCompany() == null || info.getCU() == null) {
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add("number");
            sic.add("company.id");
            sic.add("cu.id");

            info = MakeInvoiceFactory.getLocalInstance(ctx)
                    .getMakeInvoiceInfo(pk, sic);
        }
        if (info.getNumber() != null) {
            // A bill with a number is assumed to have a company.
            String companyID = info.getCompany().getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
                    .getLocalInstance(ctx);

            CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(
                    info, companyID);

            // A number is returned to the rule only when a rule exists and either intermittent
            // numbering or the add-new-break option is on.
            if (codeRuleInfo != null
                    && (iCodingRuleManager.isUseIntermitNumber(info, companyID)
                            || codeRuleInfo.isIsaddnewbreak())) {
                iCodingRuleManager.recycleNumber(info, companyID, info
                        .getNumber());
            }
        }

    }

}
