/*
 * Supports importing invoice-application bills through the TMBillSupport hooks, using the entries
 * collection and the local bill interface. setDefaultHeadData marks each bill as downloaded with
 * the EAS business type. It then tries to fill product code, product name and tax classification
 * code for entries that have neither a product name nor a classification code. verifyHeadData and
 * verifyEntryData do not throw for data problems. They collect localized messages into the
 * caller's errorMsg list, one per failing head or entry. Extra checks apply when the bill is
 * flagged as a vehicle invoice.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 
 * 描述：开票申请
 * 
 */
public class MakeInvoiceReqSupport extends TMBillSupport {

    @Override
    public String getEntryName() {
        return "entries";
    }

    @Override
    public ICoreBase getInterface() throws BOSException {
        return MakeInvoiceReqFactory.getLocalInstance(getContext());
    }

    @Override
    public Class<MakeInvoiceReqCollection> getInfoClass() {
        return MakeInvoiceReqCollection.class;
    }

    @Override
    public void setDefaultHeadData(CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        // The head is read once so every entry is matched against the same company, customer,
        // vehicle and differential-tax flags.
        MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) model;
        info.setSrcSystem(MakeInvoiceReqSrcSystem.DOWNLOAD);
        info.setBizType(IMKBizTypeEnum.EAS);
        AsstActTypeInfo asstActTypeInfo = info.getAsstActType();
        for (int i = 0; i < info.getEntries().size(); i++) {
            MakeInvoiceReqEntryInfo entryInfo = info.getEntries().get(i);
            
            // 存在产品或分类编码时不需要匹配
            if(StringUtils.isEmpty(entryInfo.getProductName()) && StringUtils.isEmpty(entryInfo.getTaxClassificationCode())) {
                String materialID = null;
                String expenseTypeID = null;
                // Material takes precedence over expense item: when both are set, only the
                // material id is sent to the match and only its name is used.
                if (entryInfo.getMaterial() != null) {
                    materialID = entryInfo.getMaterial().getId().toString();
                    if(StringUtils.isEmpty(entryInfo.getProductName())) {
                        entryInfo.setProductName(entryInfo.getMaterial().getName());
                    }
                } else if (entryInfo.getExpenseItem() != null){
                    expenseTypeID = entryInfo.getExpenseItem().getId().toString();
                    if(StringUtils.isEmpty(entryInfo.getProductName())) {
                        entryInfo.setProductName(entryInfo.getExpenseItem().getName());
                    }
                } else {
                    // An entry with no product name, classification code, material or expense item
                    // has nothing to match on and is left unchanged.
                    continue;
                }
                
                String customerId = null;
                // A customer id is passed only when the assist-account type points at the customer
                // table. Otherwise the match runs with a null customer.
                if (asstActTypeInfo != null && "T_BD_Customer".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())) {
                    customerId = info.getAsstActID();
                }
                
                // The match also uses the company id, the entry tax rate and the bill's vehicle
                // and differential-tax flags, with exactly one of materialID and expenseTypeID
                // non-null.
                ProductCodeInfo productCodeInfo = ProductCodeFactory.getLocalInstance(getContext()).getMatchProduct(customerId, info.getCompany().getId().toString(),
                        materialID, expenseTypeID, entryInfo.getTaxRate(), info.isIsVehicle(), info.isIsDiffTax());  
                // On a match the product code's name replaces the material or expense name set
                // just above. With no match, that fallback name stays and no code is set.
                if (productCodeInfo != null) {
                    entryInfo.setProductCode(productCodeInfo);
                    entryInfo.setProductName(productCodeInfo.getName());
                    // The entry stores the classification code's merge code as a string, and only
                    // when the product code has one.
                    if(productCodeInfo.getTaxClassificationCode() != null) {
                        entryInfo.setTaxClassificationCode(productCodeInfo.getTaxClassificationCode().getMergeCode());
                    }
                }
            }
        }
    }

    @Override
    protected void verifyHeadData(CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) model;
        // Labels of missing head fields are appended one after another, so a single message lists
        // every missing field followed by the not-null suffix.
        StringBuffer sb = new StringBuffer();
        if (info.getCompany() != null) {
            try {
                // A permission failure adds the exception's message alone and returns, so no field
                // checks run for that bill.
                IMFacadeFactory.getLocalInstance(getContext()).checkFunctionPermission(info.getCompany().getId().toString(), "im_makeInvoiceReq_new");
            } catch (Exception e) {
                //公司{0}没开票权限
                sb.append(e.getMessage());
                errorMsg.add(sb.toString());
                return;
            }
        } else {
            //公司
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "COMPANY", getContext().getLocale()));
        }
        if (info.getCurrency() == null) {
            //币别
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "Currency", getContext().getLocale()));
        }
        if (info.getExchangeRate() == null) {
            //汇率
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ExchangeRate", getContext().getLocale()));
        }
        if (info.getTax() == null) {
            //原币税额
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_NOTAXAMT", getContext().getLocale()));
        }
        if (info.getTaxLocal() == null) {
            //本位币税额
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TaxLocal", getContext().getLocale()));
        }
        if (info.getPriceIncludingTax() == null) {
            //含税原币金额
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_PRICETAX", getContext().getLocale()));
        }
        if (info.getPriceIncludingTaxLocal() == null) {
            //本位币含税金额
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "PriceIncludingTaxLocal", getContext().getLocale()));
        }
        if (info.getPriceExcludingTax() == null) {
            //不含税原币金额
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TB_TAXAMT", getContext().getLocale()));
        }
        if (info.getPriceExcludingTaxLocal() == null) {
            //本位币不含税金额
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "PriceExcludingTaxLocal", getContext().getLocale()));
        }
        
        // The not-null suffix is added only when at least one label was appended. A complete head
        // adds nothing here.
        if(sb.length() > 0) {
            //{0}不能为空!
            sb.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "NOTNULL", getContext().getLocale()));
            errorMsg.add(sb.substring(1));
        }
        
        // A bill may not be both a purchase invoice and a vehicle invoice. This check runs even
        // when fields are missing, so both messages can be reported.
        if (info.isIsPurchaseInvoice() && info.isIsVehicle()) {
            errorMsg.add(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "SGFP_REPEAT", getContext().getLocale()));
        }
        
    }

    @Override
    protected void verifyEntryData(int rownum, CoreBillEntryBaseInfo entryModel, CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        // 表体字段
        MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) model;
        // The double cast goes through Object to reach the concrete entry type from the
        // framework's entry base type.
        MakeInvoiceReqEntryInfo entry = (MakeInvoiceReqEntryInfo) (Object) entryModel;
        StringBuffer sb = new StringBuffer();
        // Product name is only checked for null, while unit name uses isEmpty, so an empty product
        // name passes and an empty unit name fails.
        if (entry.getProductName() == null) {
            //分录:{0}产品名称不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_PRODUCTNAME", getContext().getLocale()));
        }
        if (StringUtils.isEmpty(entry.getUnitName())) {
            //分录:{0}计量单位不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_UNITNAME", getContext().getLocale()));
        }
        if (entry.getQty() == null) {
            //分录:{0}开票数量不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_QTY", getContext().getLocale()));
        }
        if (entry.getBaseUnit() == null) {
            //分录:{0}基本单位不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_BASEUNIT", getContext().getLocale()));
        }
        if (entry.getBaseQty() == null) {
            //分录:{0}基本单位数量不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_BASEQTY", getContext().getLocale()));
        }
        if (entry.getNoTaxPrice() == null) {
            //分录:{0}不含税单价不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_NOTAXPRICE", getContext().getLocale()));
        }
        if (entry.getPrice() == null) {
            //分录:{0}含税单价不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_PRICE", getContext().getLocale()));
        }
        if (entry.getPriceExcludingTax() == null) {
            //分录:{0}原币不含税金额不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_PRICEEXCLUDINGTAX", getContext().getLocale()));
        }
        if (entry.getPriceExcludingTaxLocal() == null) {
            //分录:{0}本位币不含税金额不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_PRICEEXCLUDINGTAXLOCAL", getContext().getLocale()));
        }
        if (entry.getTax() == null) {
            //分录:{0}原币税额不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_TAX", getContext().getLocale()));
        }
        if (entry.getTaxLocal() == null) {
            //分录:{0}本位币税额不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_TAXLOCAL", getContext().getLocale()));
        }
        if (entry.getPriceIncludingTax() == null) {
            //分录:{0}原币含税金额不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_PRICEINCLUDINGTAX", getContext().getLocale()));
        }
        if (entry.getPriceIncludingTaxLocal() == null) {
            //分录:{0}本位币含税金额不能为空；
            sb.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "ENTRY_PRICEINCLUDINGTAXLOCAL", getContext().getLocale()));
        }
        
        // Missing entry field messages are joined into one error for this row, like the head
        // check.
        if(sb.length() > 0) {
            //{0}不能为空!
            sb.append(ResourceBase.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "NOTNULL", getContext().getLocale()));
            errorMsg.add(sb.substring(0,sb.toString().length()-1));
        }
        
        // 判断是否机动车
        if(info.isIsVehicle()) {
            StringBuffer lineMsg = new StringBuffer();
            String billMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_REQBILL", getContext().getLocale());
            // The null tests come first so that the short-circuit keeps BigDecimal.ZERO.compareTo
            // from being handed a null. For example, a qty of 0.00 compares equal to zero and is
            // flagged.
            if ((entry.getPrice() == null || entry.getNoTaxPrice() == null || entry.getQty() == null)
                    || (BigDecimal.ZERO.compareTo(entry.getPrice()) == 0 
                            || BigDecimal.ZERO.compareTo(entry.getNoTaxPrice()) == 0
                            || BigDecimal.ZERO.compareTo(entry.getQty()) == 0)) {
                // 开票数量、不含税单价、含税单价不能为0 或者空:
                lineMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", getContext().getLocale())).append("、");
            }
            
            // The classification check runs only when the entry has a code, which
            // setDefaultHeadData may have filled from the matched product code.
            if (!StringUtils.isEmpty(entry.getTaxClassificationCode())) {
                // 分类编码必须是机动车
                TaxClassificationCodeInfo tccInfo = TaxClassificationCodeFactory.getLocalInstance(getContext()).getTaxClassificationCodeInfo("where mergeCode = '"+entry.getTaxClassificationCode().replace("'", "''")+"'");
                // An unknown code (null lookup) is not reported. Only a found code whose simple
                // name differs from the vehicle category is flagged.
                if (tccInfo != null && !"机动车".equals(tccInfo.getSimpleName())) {
                    // 分类编码应为机动车分类：
                    lineMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_TAXCLASSIFICATIONCODE_NOTVOLID", getContext().getLocale())).append("、");
                }
            }
            // Each vehicle problem is appended with a trailing "、". For example, two problems give
            // "A、B、", and the substring drops that last separator to produce "A、B" after the row
            // prefix and bill message.
            if(lineMsg.length() > 0) {
                String line = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_LINE_MSG", getContext().getLocale(), new Object[]{rownum});
                String msg = line + "，" + billMsg + lineMsg.substring(0, lineMsg.length()-1);
                errorMsg.add(msg);
            }
        }
    }
}
