/*
 * Builds invoice request bills from spreadsheet rows and turns stored bills back into rows for
 * export. transmit receives the rows of one bill: the first row builds the head through
 * transmitHead and its setters, and every row, the first included, becomes an entry through
 * transmitEntry. transmitEntry resolves material, unit, numbers, discounts and product code, then
 * checks price, amount and quantity by working each row forwards and backwards. The head, the
 * lookup caches, the localized words and the precision fields are instance state that these
 * methods share, so their call order matters. submit deletes any stored bill with the same number
 * before saving, and isSameBlock groups rows into bills by the main field.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.assistant.CurrencyCollection;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateFactory;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.assistant.MeasureUnitCollection;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.IMaterial;
import com.dornemex.eas.basedata.master.material.IMultiMeasureUnit;
import com.dornemex.eas.basedata.master.material.MaterialCollection;
import com.dornemex.eas.basedata.master.material.MaterialFactory;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitFactory;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonCollection;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.SysConstant;
import com.dornemex.eas.cp.bc.ExpenseTypeCollection;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.DeductRowEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.IMakeInvoiceReq;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Per-bill state lives in instance fields. transmit rebuilds the head, caches and localized words
 * at the start of each call; the precision fields and firstData carry over from earlier calls
 * until something assigns them again.
 */
public class MakeInvoiceReqImport extends IMBillImportBase {
	/**
	 * Relation-table names, compared with the account type's relation data object after
	 * upper-casing. They decide which table setAsstAct queries and whether transmitHead fills tax
	 * or mailing defaults.
	 */
	private static final String SUPPLIER_ASSACTTYPE_NUMBER = "T_BD_SUPPLIER";
	private static final String CUSTOMER_ASSACTTYPE_NUMBER = "T_BD_CUSTOMER";
	
    /**
     * Head of the bill being built. transmitHead creates it, dealNumber may swap it for a stored
     * bill with the same number in update mode, and later head and entry steps all read and write
     * whichever object it then holds.
     */
    private MakeInvoiceReqInfo makeInvoiceReqInfo;
    
    /**
     * Lookup caches, created fresh in each transmit call so each lookup hits the database at most
     * once per bill. Multi-units are keyed by "unitId_materialId", product codes by a composite
     * key, and the others by the number read from the file. Multi-units and product codes test
     * containsKey, so a null result is cached too.
     */
    Map<String, MultiMeasureUnitInfo> multiMeasureUnitMap;
    Map<String, MaterialInfo> materialInfoMap;
    Map<String, ExpenseTypeInfo> expenseTypeInfoMap;
    Map<String, ProductCodeInfo> productCodeInfoMap;
    /**
     * Localized words for yes, no, the discount kinds and the deduct-row kinds. transmit loads
     * them before any row, and getBoolean, getDiscountModeEnum and getDeductRow read them, so
     * those methods need transmit to have run first.
     */
    Map<String,String> strMap;
    Map<String, MeasureUnitInfo> measureUnitInfoMap;
    
    /**
     * Resource bundle behind most messages and localized words in this importer; a few checks use
     * other bundles by their full names.
     */
    private static final String resClassName = "com.dornemex.eas.tm.im.app.IMImportResource";
    
    // 下列值在引入时是变化的，根据物料、货币和单位的精度设置
    private int amtPrecision = 2;// 金额精度
    
    /**
     * These precisions belong to this importer instance, and each keeps the last value assigned
     * until the next assignment: currency in setCurrency, unit in doUnit, material in
     * doEntryMaterial, company in setCompany. Quantity and price precision return to their
     * defaults at the start of each row, so a row without a unit number or material uses them.
     */
    private int qtyPrecision = IMConstant.QTY_PRECISION;   // 数量精度
    
    private int pricePrecision = 10;   // 单价精度
    
    /**
     * Holds 6 until setCompany replaces it with the company's DISCOUNTRATEPRECISION parameter plus
     * 2.
     */
    private int discountRatePrecision = 6;   // 折扣比例精度
    
    @Override
    protected ICoreBase getController(Context ctx) throws TaskExternalException {
        try {
            // Local invoice request controller. submit casts it to IMakeInvoiceReq to delete and
            // save, and a BOSException is wrapped so callers see only TaskExternalException.
            return MakeInvoiceReqFactory.getLocalInstance(ctx);
        } catch (BOSException e) {
            throw new TaskExternalException(e.getMessage(), e);
        }
    }
    
    /**
     * 核心引入方法
     */
    public CoreBaseInfo transmit(Hashtable hsData, Context ctx)
            throws TaskExternalException {
        // Clears the head from the previous call. entryIndex counts the entries added so far, and
        // its value 0 marks the row that must also build the head.
        makeInvoiceReqInfo = null;
        int entryIndex = 0;
        
        // 缓存单位、物料、物料名称等
        multiMeasureUnitMap = new HashMap<>();
        materialInfoMap =new HashMap<>();
        expenseTypeInfoMap = new HashMap<>();
        productCodeInfoMap = new HashMap<>();
        measureUnitInfoMap = new HashMap<>();
        
        strMap=new HashMap<>();
        // Reads the localized words once per bill instead of once per cell.
        strMap.put("YES", IMUtils.getResource(resClassName, "YES", ctx));
        strMap.put("NO", IMUtils.getResource(resClassName, "NO", ctx));
        strMap.put("PERCENT", IMUtils.getResource(resClassName, "PERCENT", ctx));
        strMap.put("PERUNIT", IMUtils.getResource(resClassName, "PERUNIT", ctx));
        strMap.put("DeductRow", IMUtils.getResource(resClassName, "DeductRow", ctx));
        strMap.put("NotDeductRow", IMUtils.getResource(resClassName, "NotDeductRow", ctx));
        
        // hsData is read by the index keys 0 to size-1. Every row yields exactly one new entry, so
        // a three-row bill adds three entries, while head columns on rows after the first are
        // ignored.
        for (int i = 0; i < hsData.size(); i++) {
            Hashtable lineData = (Hashtable) hsData.get(i);
            if (entryIndex == 0) {
                try {
                    // Only the first row builds the head. A null head ends the import of this bill
                    // with a null result before any entry is built.
                    makeInvoiceReqInfo = transmitHead(lineData, ctx);
                } catch (BOSException e) {
                    // Business exceptions are rewrapped with their message and cause, without the
                    // entry prefix that row errors get below.
                    throw new TaskExternalException(e.getMessage(), e.getCause());
                } catch (EASBizException e) {
                    throw new TaskExternalException(e.getMessage(), e.getCause());
                }
                if (makeInvoiceReqInfo == null) {
                    return null;
                }
            }

            MakeInvoiceReqEntryInfo entryInfo = null;
            try {
                entryInfo = transmitEntry(lineData, ctx);
            } catch (EASBizException e) {
                // Row errors are prefixed with the bill number and the row's 1-based position. The
                // third row has entryIndex 2 and is reported as 3.
                String message = IMUtils.getString(resClassName, "Number_EntrySeq_Message", ctx.getLocale(), new Object[] {makeInvoiceReqInfo.getNumber(), entryIndex + 1});
               throw new TaskExternalException(message + e.getMessage());
            } catch (BOSException e) {
                String message = IMUtils.getString(resClassName, "Number_EntrySeq_Message", ctx.getLocale(), new Object[] {makeInvoiceReqInfo.getNumber(), entryIndex + 1});
                throw new TaskExternalException(message + e.getMessage());
            } catch (TaskExternalException e) {
                String message = IMUtils.getString(resClassName, "Number_EntrySeq_Message", ctx.getLocale(), new Object[] {makeInvoiceReqInfo.getNumber(), entryIndex + 1});
                throw new TaskExternalException(message + e.getMessage());
            }
            // Added after setSeq has already removed any entry holding the same sequence number.
            makeInvoiceReqInfo.getEntries().add(entryInfo);
            entryIndex++;
        }
        
        return makeInvoiceReqInfo;
    }
    
    /**
     * 单据头引入
     * @param lineData
     * @param ctx
     * @return
     * @throws TaskExternalException
     * @throws BOSException
     * @throws EASBizException
     */
    private MakeInvoiceReqInfo transmitHead(Hashtable lineData, Context ctx)
            throws TaskExternalException, BOSException, EASBizException {
        // setCompany writes the file's company onto this new head before dealNumber runs, because
        // dealNumber needs it for the coding rule and the permission check. In update mode
        // dealNumber then replaces the head with the stored bill, whose company, loaded with base
        // currency and exchange table, is what setCurrency later reads.
        makeInvoiceReqInfo = new MakeInvoiceReqInfo();
        
        // 组织设置
        setCompany(ctx, lineData);
        
        // 编号设置  状态设置
        dealNumber(ctx, lineData);
        
        // 负责人设置
        setPerson(ctx, lineData);
        
        // 日期设置
        Date date = getDate(ctx, lineData, "FBizDate");
        // getDate throws on an empty or unparsable cell, so every bill needs a business date.
        makeInvoiceReqInfo.setBizDate(date);
        
        // 业务类型 
        makeInvoiceReqInfo.setBizType(IMKBizTypeEnum.EAS);
        
        // Each flag goes through getBoolean, so an empty cell means false and an unknown word
        // fails with the key given here.
        makeInvoiceReqInfo.setIsPurchaseInvoice(getBoolean(ctx, "ISPurchaseInvoice_ERROR", getString(lineData, "FIsPurchaseInvoice")));
        
        makeInvoiceReqInfo.setIsVehicle(getBoolean(ctx, "ISVehicle_ERROR", getString(lineData, "FIsVehicle")));
        
        makeInvoiceReqInfo.setIsDiffTax(getBoolean(ctx, "ISDIFFTAX_ERROR", getString(lineData, "FIsDiffTax")));
        
        // 是否采购发票为真时，是否机动车必须为假
        if (makeInvoiceReqInfo.isIsPurchaseInvoice() && makeInvoiceReqInfo.isIsVehicle()) {
            // A purchase invoice cannot also be a vehicle invoice or a difference-tax invoice; the
            // two checks run before the account type and sales object are resolved.
            throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","SGFP_REPEAT", ctx.getLocale()));
        }
        
        // 是否采购发票为真时，差额征税必须为假
        if (makeInvoiceReqInfo.isIsPurchaseInvoice() && makeInvoiceReqInfo.isIsDiffTax()) {
            throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","SGFPCEZS_REPEAT", ctx.getLocale()));
        }
        
        // 辅助账类型设置 是否采购发票设置
        setAccountTypeAndIsPurchase(ctx, lineData, makeInvoiceReqInfo);
        
        // 销售对象设置
        setAsstAct(ctx, lineData, makeInvoiceReqInfo);
 
        // 货币设置
        setCurrency(ctx, lineData, makeInvoiceReqInfo);
        // dealNumber only lets update mode overwrite stored bills whose source is EXCEL, so bills
        // saved by this importer stay updatable by it.
        makeInvoiceReqInfo.setSrcSystem(MakeInvoiceReqSrcSystem.EXCEL);
        // 是否含税
        makeInvoiceReqInfo.setIsInTax(getBoolean(ctx, "IS_TAX_ERROR", getString(lineData, "FIsInTax")));
        
        makeInvoiceReqInfo.setIsPriceWithoutTax(false);
        
        // 发票类型
        makeInvoiceReqInfo.setInvoiceType(getInvoiceType(ctx, lineData));
        
        // 特殊业务变更时，删除原有的特殊业务信息
        if(makeInvoiceReqInfo.getSpecificService()!=null
                &&!makeInvoiceReqInfo.getSpecificService().equals(getSpecificService(ctx, lineData))){
            // Runs when the head already carries a specific service that differs from the file's,
            // as a stored bill loaded in update mode can. If some invoice request still references
            // the linked SpecificInformation, that record is deleted, and in every case the link
            // is cleared before the new service is set.
            SpecificInformationInfo specInfo= makeInvoiceReqInfo.getSpecificInformation();
            if (specInfo != null && specInfo.getId()!=null) {
                
                FilterInfo filter=new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("specificInformation.id",specInfo.getId().toString(),CompareType.EQUALS));
                // Checks for any invoice request that references this specific information id.
                boolean isExist =  MakeInvoiceReqFactory.getLocalInstance(ctx).exists(filter);
                
                if(isExist){
                    filter=new FilterInfo();
                    filter.getFilterItems().add(new FilterItemInfo("id",specInfo.getId().toString(),CompareType.EQUALS));
                    SpecificInformationFactory.getLocalInstance(ctx).delete(filter);
                }
            }
            makeInvoiceReqInfo.setSpecificInformation(null);
        }
        

        // 特殊业务 默认值
        makeInvoiceReqInfo.setSpecificService(getSpecificService(ctx, lineData));
        
        // Stays true only while all four invoice title cells are empty. Any non-empty one turns it
        // false, and then the tax defaults below are skipped.
        boolean isTaxCustomer = true;
        
        // 开具发票名称
        String recOrgName = getString(lineData, "FRecOrgName");
        // The value is stored trimmed, but the 300-character limit is checked on the untrimmed
        // text.
        makeInvoiceReqInfo.setRecOrgName(recOrgName == null ? null : recOrgName.trim());     // 去空格
        if (recOrgName != null && !recOrgName.isEmpty()) {
            if (recOrgName.length() > 300) {
                throw new TaskExternalException(
                        IMUtils.getResource(resClassName, "BILLTOCOMPANYNAMELENERR", ctx));
            } else {
                isTaxCustomer = false;
            }
        }
        
        // 开具发票税号
        String taxNumber = getString(lineData, "FTaxNumber");
        makeInvoiceReqInfo.setTaxNumber(taxNumber == null ? null : taxNumber.trim());     // 去空格
        if (taxNumber != null && !taxNumber.isEmpty()) {
            // The tax number is limited to 100 characters after trimming.
            if (taxNumber.trim().length() > 100) {
                throw new TaskExternalException(IMUtils.getString(resClassName, "TaxNumber_tooLong", ctx.getLocale()));
            } else {
                isTaxCustomer = false;
            }
        }
        
        // 开具发票地址电话
        String address = getString(lineData, "FAddress");
        makeInvoiceReqInfo.setAddress(address == null ? null : address.trim());     // 去空格
        if (address != null && !address.isEmpty()) {
            if (address.trim().length() > 300) {
                throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource", 
                        "AddressTel_tooLong", ctx.getLocale()));
            } else {
                isTaxCustomer = false;
            }
        }
        
        // 开具发票银行账户
        String bankAccount = getString(lineData, "FBankAccount");
        makeInvoiceReqInfo.setBankAccount(bankAccount == null ? null : bankAccount.trim());     // 去空格
        if (bankAccount != null && !bankAccount.isEmpty()) {
            if (bankAccount.trim().length() > 300) {
                throw new TaskExternalException(IMUtils.getString(resClassName, "BankAccount_tooLong", ctx.getLocale()));
            } else {
                isTaxCustomer = false;
            }
        }
        
        // 默认不是邮寄
        makeInvoiceReqInfo.setIsMail(false);
        
        // Upper-cased relation table of the account type, or empty when the bill has no type, so
        // the string comparisons below never meet null.
        String AsstActTypeTable = "";   // 辅助账的类型
        
        if (makeInvoiceReqInfo.getAsstActType() != null &&
                makeInvoiceReqInfo.getAsstActType().getRealtionDataObject() != null) {
            AsstActTypeTable = makeInvoiceReqInfo.getAsstActType()
                    .getRealtionDataObject().toUpperCase();
        }
        
        // 客户或供应商销售对象，未导入开票信息时取默认值
        if (isTaxCustomer && !StringUtils.isEmpty(makeInvoiceReqInfo.getAsstActID())) {
            // Tax defaults apply only to customer or supplier sales objects, and only when a sales
            // object was resolved.
            if (CUSTOMER_ASSACTTYPE_NUMBER.equals(AsstActTypeTable) || SUPPLIER_ASSACTTYPE_NUMBER.equals(AsstActTypeTable)) {
                Map params=new HashMap<>();
                params.put("customerId", makeInvoiceReqInfo.getAsstActID());
                if (makeInvoiceReqInfo.getCompany() != null) {
                    // The company narrows the default lookup when present. The invoice type is
                    // passed only when one was chosen, so a default-type bill asks for any default
                    // record.
                    params.put("companyId", makeInvoiceReqInfo.getCompany().getId().toString());
                }
                if(makeInvoiceReqInfo.getInvoiceType()!=PayInvoiceTypeEnum.DEFAULTTYPE){
                    params.put("invoiceType", makeInvoiceReqInfo.getInvoiceType().getValue());
                }
                
                // The lookup answers with a map whose "value" entry holds the tax record, or null
                // when none exists.
                Map ret=CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
                IObjectValue customerTaxInfo=(IObjectValue)ret.get("value");  
                boolean setCustomerTax=false;
                if(customerTaxInfo != null){
                    // With no invoice type in the file, the record is used only if its first entry
                    // is marked default, and the bill then takes that entry's invoice type. An
                    // explicit type uses the record as it is.
                    if(makeInvoiceReqInfo.getInvoiceType()==PayInvoiceTypeEnum.DEFAULTTYPE){
                        IObjectCollection col=(IObjectCollection)customerTaxInfo.get("entries");
                        if(col.size()!=0){
                            boolean isDefault=(Boolean)col.getObject(0).get("isDefault");
                            if(isDefault){
                                setCustomerTax=true;
                                makeInvoiceReqInfo.setInvoiceType(PayInvoiceTypeEnum.getEnum((String)col.getObject(0).get("invoiceType")));
                            }
                        }
                    }else{
                        setCustomerTax=true;
                    }
                    
                    if(setCustomerTax){
                        // Replaces the four title fields, which are all empty at this point.
                        makeInvoiceReqInfo.setRecOrgName((String)customerTaxInfo.get("recCompanyName"));
                        makeInvoiceReqInfo.setTaxNumber((String)customerTaxInfo.get("taxNumber"));
                        makeInvoiceReqInfo.setAddress((String)customerTaxInfo.get("addressTel"));
                        makeInvoiceReqInfo.setBankAccount((String)customerTaxInfo.get("bankAccount"));
                    }
                }
                
                // Fallback for supplier purchase invoices without a tax record: the tax number
                // comes from the supplier's registration number and the title from the sales
                // object's name.
                if(!setCustomerTax&&SUPPLIER_ASSACTTYPE_NUMBER.equals(AsstActTypeTable)&&makeInvoiceReqInfo.isIsPurchaseInvoice()){
                    SupplierInfo supplierInfo=SupplierFactory.getLocalInstance(ctx).getSupplierInfo(new ObjectUuidPK(makeInvoiceReqInfo.getAsstActID()));
                    makeInvoiceReqInfo.setTaxNumber(supplierInfo.getTaxRegisterNo());
                    makeInvoiceReqInfo.setRecOrgName(makeInvoiceReqInfo.getAsstActName());
                }
            }
        }
        
        // Reused flag: now true only while all six mailing cells stay empty.
        isTaxCustomer = true; // 重新判断收票信息是否导入
        
        // 收票人
        String disInvoicer = getString(lineData, "FDisInvoicer");
        makeInvoiceReqInfo.setDisInvoicer(disInvoicer == null ? null : disInvoicer.trim());     // 去空格
        if (!IMUtils.isEmpty(disInvoicer)) {
            isTaxCustomer = false;
        }
        
        // 收票电话
        String recBillPhone = getString(lineData, "FRecBillPhone");
        // Phone length is measured by IMUtils.getStringlength before trimming, and more than 40
        // fails the bill.
        int charLength = IMUtils.getStringlength(recBillPhone);
        if(charLength > 40){
        	 throw new TaskExternalException(IMUtils.getString(resClassName, "RecBillPhone_TooLong", ctx.getLocale()));
        }
        makeInvoiceReqInfo.setRecBillPhone(recBillPhone == null ? null : recBillPhone.trim());     // 去空格
        
        if (!IMUtils.isEmpty(recBillPhone)) {
            isTaxCustomer = false;
        }
        
        // 收票公司名称
        String recBillComName = getString(lineData, "FRecBillComName");
        makeInvoiceReqInfo.setRecBillComName(recBillComName == null ? null : recBillComName.trim());     // 去空格
        if (!IMUtils.isEmpty(recBillComName)) {
            isTaxCustomer = false;
        }
        
        // 收票公司地址
        String recBillAdress = getString(lineData, "FRecBillAdress");
        makeInvoiceReqInfo.setRecBillAdress(recBillAdress == null ? null : recBillAdress.trim());     // 去空格
        if (!IMUtils.isEmpty(recBillAdress)) {
            isTaxCustomer = false;
        }
        
        // 邮编
        String mailNumber = getString(lineData, "FMailNumber");
        makeInvoiceReqInfo.setMailNumber(mailNumber == null ? null : mailNumber.trim());     // 去空格
        if (!IMUtils.isEmpty(mailNumber)) {
            isTaxCustomer = false;
        }
        
        // 邮箱
        String recBillEmail = getString(lineData, "FRecBillEmail");
        makeInvoiceReqInfo.setRecBillEmail(recBillEmail == null ? null : recBillEmail.trim()); // 去空格
        if (!IMUtils.isEmpty(recBillEmail)) {
            isTaxCustomer = false;
        }
        
        // 若是客户并且上面所有信息都没导入，才走默认的收票人信息
        if (CUSTOMER_ASSACTTYPE_NUMBER.equals(AsstActTypeTable)&& isTaxCustomer) {
            // Mailing defaults are fetched only for customer sales objects with every mailing cell
            // empty. A null company or customer id is passed as null in the parameter map.
            HashMap param = new HashMap();
            param.put("comOrgUnitId", makeInvoiceReqInfo.getCompany() == null?null : makeInvoiceReqInfo.getCompany().getId().toString());
            param.put("customerId", makeInvoiceReqInfo.getAsstActID() == null?null : makeInvoiceReqInfo.getAsstActID().toString());
            ICustomerMailing iCustomerMailing = CustomerMailingFactory.getLocalInstance(ctx);
            Map entryMap = iCustomerMailing.getDefaultCustomerMailInfo(param);
            
            // A null "defaultEntry" leaves all mailing fields as read from the file.
            CustomerMailingEntryInfo cmEntryInfo = (CustomerMailingEntryInfo)entryMap.get("defaultEntry");
            if (cmEntryInfo != null) {
                makeInvoiceReqInfo.setDisInvoicer(cmEntryInfo.getContacts());
                makeInvoiceReqInfo.setRecBillPhone(cmEntryInfo.getTelephone());
                makeInvoiceReqInfo.setMailNumber(cmEntryInfo.getPostalcode());
                makeInvoiceReqInfo.setRecBillComName(cmEntryInfo.getCompanyName());
                makeInvoiceReqInfo.setRecBillAdress(cmEntryInfo.getAddress());
                makeInvoiceReqInfo.setRecBillEmail(cmEntryInfo.getMailbox());
            }
        }
        // 摘要
        makeInvoiceReqInfo.setAbstractName(getString(lineData, "FAbstractName"));
        
        return makeInvoiceReqInfo;
    }
     
    /**
     * 状态处理
     * @param ctx
     * @param lineData
     * @throws TaskExternalException
     */
    private void dealStatus(Context ctx, Hashtable lineData) throws TaskExternalException{
    	// Only a status that maps to "0" passes: the localized TempStore word or the digit itself.
    	// An empty cell maps to "-1" and fails, and a passing status sets TEMPSTROE.
    	String statusString = getString(lineData, "FStatus");
    	String status = dealStatusToString(statusString,ctx);
    	
    	if(status!=null && (status==null || "0".equals(status))){
    	    if("0".equals(status)){
    	        makeInvoiceReqInfo.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
    	    }
    	}else{
    		throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "StatusImportUpdateError", ctx.getLocale()));
    	}
    }
    
    /**
     * 不同语言处理，统一使用英文数字
     * @param status
     * @param ctx
     * @return
     */
    private String dealStatusToString(String status,Context ctx){
    	// Turns the localized TempStore word into "0", null into "-1", and returns any other text
    	// unchanged for the caller to reject.
    	String tempStore = IMUtils.getResource(resClassName, "TempStore", ctx);
    	if(status!=null){
    		if(tempStore.equals(status)){
    			return "0";
    		}else{
    			return status;
    		}
    	}else{
    		return "-1";
    	}
    }
    
    /**
     * 销售对象设置
     * @param ctx
     * @param lineData
     * @param reqInfo
     * @throws TaskExternalException
     */
	private void setAsstAct(Context ctx, Hashtable lineData, MakeInvoiceReqInfo reqInfo) throws TaskExternalException {
		// The sales object fields are cleared before the lookup, so a stored bill loaded in update
		// mode does not keep its old sales object when the cell is empty.
		String realtionDataObject = "";
		String  asstActNumber= getString(lineData, "FAsstActNumber");
		
		makeInvoiceReqInfo.setAsstActID(null);
		makeInvoiceReqInfo.setAsstActNumber(null);
		makeInvoiceReqInfo.setAsstActName(null);
		
		if(makeInvoiceReqInfo.getAsstActType() != null
				&& reqInfo.getAsstActType().getRealtionDataObject() != null){
			realtionDataObject = reqInfo.getAsstActType().getRealtionDataObject().toUpperCase();
		}
		
		// A sales object number without an account type, or with a type that has no relation
		// table, is rejected.
		if(StringUtils.isEmpty(realtionDataObject)
				&& !StringUtils.isEmpty(asstActNumber)){
			throw new TaskExternalException(IMUtils.getString(resClassName, "AsstActError", ctx.getLocale()));
		}
		
		String sql = null;
		// The table comes from the account type. For a relation table other than supplier or
		// customer no query text is chosen, and the lookup below can then only end as
		// AsstActNotExists.
		if(SUPPLIER_ASSACTTYPE_NUMBER.equals(realtionDataObject)){
			sql = "select top 1 fid,fnumber,fname_l2 from T_BD_Supplier where fnumber = ?";
		}else if(CUSTOMER_ASSACTTYPE_NUMBER.equals(realtionDataObject)){
			sql = "select top 1 fid,fnumber,fname_l2 from T_BD_Customer where fnumber = ?";
		}
		
		try {
			// An empty number leaves all three sales object fields null.
			if(!IMUtils.isEmpty(asstActNumber)){
				IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] {asstActNumber});
				if(rs == null || !rs.next()){
					throw new TaskExternalException(IMUtils.getString(resClassName, "AsstActNotExists", ctx.getLocale()));
				}
				makeInvoiceReqInfo.setAsstActID(rs.getString("fid"));
				makeInvoiceReqInfo.setAsstActNumber(rs.getString("fnumber"));
				makeInvoiceReqInfo.setAsstActName(rs.getString("fname_l2"));
			}
		} catch (Exception e) {
			throw new TaskExternalException(IMUtils.getString(resClassName, "AsstActNotExists", ctx.getLocale()));
		}
	}
    
    /**
     * 获取发票类型，判断是否导入正确
     * @param ctx
     * @param hsData
     * @return
     * @throws TaskExternalException
     */
    private PayInvoiceTypeEnum getInvoiceType(Context ctx, Hashtable hsData) throws TaskExternalException {
        // Maps the invoice type cell from a localized name or a digit code to the enum. It reads
        // the tax rate from the same row, which is the bill's first row because only transmitHead
        // calls this.
        String invoiceType = getString(hsData, "FInvoiceType");
        
        String commonInv = IMUtils.getResource(resClassName, "COMMONINVOICE", ctx);
        String valueInv = IMUtils.getResource(resClassName, "VALUEADDEDTAXINV", ctx);
        String electInv = IMUtils.getResource(resClassName, "ELECTRONICINVOICE", ctx);
        String eleInv = IMUtils.getResource(resClassName, "ELEINVOICE", ctx);
        String eleSpeInv=IMUtils.getResource(resClassName, "ELECTRONICSPECIALINVOICE", ctx);
        String digElec=IMUtils.getResource(resClassName, "DIGITALELECTRICITYINVOICE", ctx);
        String digElecSpe=IMUtils.getResource(resClassName, "DIGITALELECTRICITYSPECIALINVOICE", ctx);
         
        
        // Purchase invoices reject the VAT special type, the electronic special type and an empty
        // or default type, each by name or by code.
        if (makeInvoiceReqInfo.isIsPurchaseInvoice()) {
            if(valueInv.equals(invoiceType)
                    ||"1".equals(invoiceType)
                    ||eleSpeInv.equals(invoiceType)
                    ||"3".equals(invoiceType)
                    ||"".equals(invoiceType)
                    ||"-1".equals(invoiceType)){
                throw new TaskExternalException(IMUtils.getIMResource(ctx, "INVOICETYPE_ERROR"));
            }
        }
        
        PayInvoiceTypeEnum invoiceTypeEnum = null;
        
        // Codes accepted here: "0" common, "1" VAT, "2" electronic, "3" electronic special, and ""
        // or "-1" for the default type.
        if (commonInv.equals(invoiceType)|| "0".equals(invoiceType)) {
            invoiceTypeEnum = PayInvoiceTypeEnum.COMMONINVOICE;
        }else if (valueInv.equals(invoiceType)|| "1".equals(invoiceType)) {
            invoiceTypeEnum = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
            
            // VAT invoices need a non-zero tax rate on this row unless the bill is difference-tax;
            // an empty rate fails as zero would.
            BigDecimal taxRate = getBigDecimal(hsData, "FEntries_taxRate",ctx);
            if (!makeInvoiceReqInfo.isIsDiffTax() && (taxRate == null 
            		|| taxRate.compareTo(BigDecimal.ZERO) == 0)) {
                throw new TaskExternalException(IMUtils.getString(resClassName, "TaxInvTaxRateNotZero", ctx.getLocale()));
            }
        } else if(eleSpeInv.equals(invoiceType)|| "3".equals(invoiceType)) {
            invoiceTypeEnum = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;

            BigDecimal taxRate = getBigDecimal(hsData, "FEntries_taxRate",ctx);
            if (!makeInvoiceReqInfo.isIsDiffTax() && (taxRate == null 
                    || taxRate.compareTo(BigDecimal.ZERO) == 0)) {
                throw new TaskExternalException(IMUtils.getString(resClassName, "TaxInvTaxRateNotZero", ctx.getLocale()));
            }
            
        }else if(eleInv.equals(invoiceType)||electInv.equals(invoiceType)|| "2".equals(invoiceType)) {
            // Two localized names or the code "2" give the electronic invoice.
            invoiceTypeEnum = PayInvoiceTypeEnum.ELECTRONICINVOICE;
        }else if("".equals(invoiceType) || "-1".equals(invoiceType)){
        	invoiceTypeEnum = PayInvoiceTypeEnum.DEFAULTTYPE;
        }else if(digElec.equals(invoiceType)) {
            invoiceTypeEnum = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE;
        }else if(digElecSpe.equals(invoiceType)) {
            invoiceTypeEnum = PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE;
        }else{
			// Any other text goes to PayInvoiceTypeEnum.getEnum. A null result or the default type
			// is turned into an IMException and rethrown as TaskExternalException.
			try {
				invoiceTypeEnum = PayInvoiceTypeEnum.getEnum(invoiceType);
				if(invoiceTypeEnum == null|| invoiceTypeEnum.equals(PayInvoiceTypeEnum.DEFAULTTYPE)){
					throw new IMException(IMException.INVOICETYPEERROR);
				}
			} catch (IMException e) {
				throw new TaskExternalException(e.getMessage(),e.getCause());
			}
        }
        return invoiceTypeEnum;
    }
    
    /**
     * 获取特殊业务，未匹配时取普通业务
     * @param ctx
     * @param hsData
     * @return
     * @throws TaskExternalException
     */
    private SpecificServiceEnum getSpecificService(Context ctx, Hashtable hsData) throws TaskExternalException {
        // Matches the enum alias first, then the enum value, and falls back to Normal, so an
        // unknown or empty cell never fails.
        String specificService = getString(hsData, "FSpecificService");
        
        SpecificServiceEnum specServiceEnum = null;
        List<SpecificServiceEnum> enums=SpecificServiceEnum.getEnumList();
        for(SpecificServiceEnum enumItem:enums){
            if(enumItem.getAlias().equals(specificService)){
                specServiceEnum=enumItem;
                break;
            }
        }
        if(specServiceEnum==null){
            specServiceEnum=SpecificServiceEnum.getEnum(specificService);
            if(specServiceEnum==null)
                specServiceEnum=SpecificServiceEnum.Normal;
        }
        
        return specServiceEnum;
    }
    
    /**
     * 判断逻辑值
     * @param ctx
     * @param key
     * @param booleanVal
     * @return
     * @throws TaskExternalException
     */
    private boolean getBoolean(Context ctx,String key,String booleanVal) 
            throws TaskExternalException{
        // An empty cell gives false. The YES word, "TRUE" or "1" gives true; the NO word, "FALSE"
        // or "0" gives false; any other text fails with the message for key. Only the TRUE and
        // FALSE checks trim, so " 1" fails.
        String yes = strMap.get("YES");
        String no = strMap.get("NO");
        
        boolean retVal = false;
        if (!IMUtils.isEmpty(booleanVal)) { 
            if (yes.equals(booleanVal) || "TRUE".equalsIgnoreCase(booleanVal.trim()) || "1".equalsIgnoreCase(booleanVal)) {
                retVal = true;
            } else if (no.equals(booleanVal) || "FALSE".equalsIgnoreCase(booleanVal.trim()) || "0".equalsIgnoreCase(booleanVal)) {
                retVal = false;
            }else{
                throw new TaskExternalException(
                            IMUtils.getResource(resClassName, key, ctx));
            }
        }
        return retVal;
    }
    
    /**
     * 金额类数据
     * @param hsData
     * @param key
     * @param ctx
     * @return
     * @throws TaskExternalException
     */
    protected BigDecimal getBigDecimal(Hashtable hsData,String key,Context ctx)
            throws TaskExternalException {
        // ASCII and full-width commas are removed first, so "1,234.50" parses as 1234.50. The
        // pattern then allows only an optional minus, digits and an optional fraction: ".5", "+1"
        // and "1e3" fail, and an empty cell gives null.
        String data = getString(hsData, key);
        if (data != null) {
            data = data.replaceAll("[，,]", "");
        }
        String reg = "(^-?\\d+(\\.\\d+)?$)";
        if (data != null && data.length() > 0) {
            if (data.matches(reg)) {
                return new BigDecimal(data);
            } else {
                throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BigDecimalDataError", ctx.getLocale()));
            }
        }
        return null;
    }
    
    /**
     * 币别设置
     * @param ctx
     * @param lineData
     * @param reqInfo
     * @throws TaskExternalException
     * @throws EASBizException
     * @throws BOSException
     */
    private void setCurrency(Context ctx, Hashtable lineData, MakeInvoiceReqInfo reqInfo)
            throws TaskExternalException, EASBizException, BOSException {
        // Sets currency and exchange rate. The currency number is required, and the company on the
        // head must already be loaded with its base currency and base exchange table. The column
        // token and its data must be present in lineData.
        CurrencyInfo info = null;
        String number = ((DataToken) lineData.get("FCurrency_number")).data.toString();
        if (!IMUtils.isEmpty(number)) {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
            view.setFilter(filter);
            CurrencyCollection coll = CurrencyFactory.getLocalInstance(ctx).getCurrencyCollection(view);
            if (coll != null && coll.size() > 0) {
                info = coll.get(0);
                // 货币的精度赋予全局变量
                amtPrecision = info.getPrecision();
            }
            
            if (info == null) {
                throw new TaskExternalException(
                        IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource", "CurrencyNotExists", ctx.getLocale()));
            }
            
            
            // An empty rate cell gives null, which selects the lookup branch below.
            BigDecimal exchangeRate = getBigDecimal(lineData, "FExchangeRate", ctx);
            // 本位币
            CurrencyInfo baseCurrencyInfo=CurrencyFactory.getLocalInstance(ctx).getCurrencyInfo(new ObjectUuidPK(makeInvoiceReqInfo.getCompany().getBaseCurrency().getId()));
            // 若汇率为空，则通过 汇率表、主币别、本位币、日期 四个值查询出汇率
            if (exchangeRate == null) {
            	// When the bill currency is the base currency, the rate is 1 and no exchange table
            	// is read.
            	if(info.getId().equals(baseCurrencyInfo.getId())){
            		reqInfo.setExchangeRate(BigDecimal.ONE);  // 若主币别与本位币一致，则汇率默认为1
            		reqInfo.setCurrency(info);
            		return;
            	}
            	
				// Reads the business date again from the row to pick the rate valid on that day.
				Date date = getDate(ctx, lineData, "FBizDate");
				
				// Looks up the rate from the bill currency to the base currency in the company's
				// base exchange table on that date.
				IObjectPK excTablepk = new ObjectUuidPK(reqInfo.getCompany().getBaseExchangeTable().getId());
				
				ExchangeRateInfo erInfo = ExchangeRateFactory.getLocalInstance(ctx).getExchangeRate(excTablepk, new ObjectUuidPK(info.getId()), 
								new ObjectUuidPK(baseCurrencyInfo.getId()) , date);
				
            	reqInfo.setExchangeRate(erInfo.getConvertRate());
            	reqInfo.setCurrency(info);
            } else {
                // Negative rates fail; zero passes this check.
                if (exchangeRate.compareTo(BigDecimal.ZERO) < 0) {
                    throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource", "ExchangeRateBiggerZero", ctx.getLocale()));
                }
                
                if (info.getId().equals(baseCurrencyInfo.getId())) {
                    // For the base currency only the integer part of the given rate is compared
                    // with 1.
                    if (exchangeRate.intValue() != 1) {
                        throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource", "BaseCurrency_ExchangeRateEqOne", ctx.getLocale()));
                    } 
                }
                reqInfo.setExchangeRate(exchangeRate);
                reqInfo.setCurrency(info);
            }
        } else {
            throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource", "CurrencyNotExists", ctx.getLocale()));
        }
    }
    
    /**
     * 辅助账类型设置 和 是否采购发票
     * @param ctx
     * @param lineData
     * @param reqInfo
     * @throws TaskExternalException
     */
    private void setAccountTypeAndIsPurchase(Context ctx, 
            Hashtable lineData, MakeInvoiceReqInfo reqInfo) throws TaskExternalException {
        // Sets only the account type, from its number. An empty cell clears the type and returns,
        // which later leaves the relation table empty for setAsstAct and the defaults in
        // transmitHead.
        AsstActTypeInfo asstActTypeInfo = null;
        String assActTypeNum = getString(lineData, "FAsstActType_number");   // 辅助账类型编码
        
        if (StringUtils.isEmpty(assActTypeNum)) {    // 辅助账类型空则直接为空
        	reqInfo.setAsstActType(null);
        	return;
        }
        
        // The relation data object read here is what the supplier and customer checks elsewhere
        // compare against.
        String sql = " select top 1 fid, fnumber, fname_l2 , FREALTIONDATAOBJECT from T_BD_AsstActType where fnumber = ?";
        
        try {
            IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[] {assActTypeNum});
            if (rs == null || !rs.next()) {
                throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource", "AsstActTypeNotExists", ctx.getLocale()));
            } else {
                asstActTypeInfo = new AsstActTypeInfo();
                asstActTypeInfo.setId(BOSUuid.read(rs.getString("fid")));
                asstActTypeInfo.setNumber(rs.getString("fnumber"));
                asstActTypeInfo.setName(rs.getString("fname_l2"));
                asstActTypeInfo.setRealtionDataObject(rs.getString("FREALTIONDATAOBJECT"));
                reqInfo.setAsstActType(asstActTypeInfo);
                
            }
        } catch (Exception e) {
            // Every failure is rewrapped with its message, including the not-found exception
            // raised just above.
            throw new TaskExternalException(e.getMessage(),e);
        }
        
    }
    
    /**
     * 日期类数据
     * @param ctx
     * @param hsData
     * @param fieldName
     * @return
     * @throws TaskExternalException
     */
    private Date getDate(Context ctx, Hashtable hsData, String fieldName)
            throws TaskExternalException {
        
        Date date=null;
        // A new formatter on each call; the pattern is year-month-day.
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        
        // The column token must be present in hsData; only its data may be empty.
        Object o=((DataToken)hsData.get(fieldName)).data;
        if(o!=null&&o.toString().length()>0){
            try {
                o=df.parse(o.toString());
            } catch (ParseException pex) {
                throw new TaskExternalException(IMUtils.getResource(resClassName,
                        "DATE_ERROR", ctx));
            }
        }
            
        // An empty cell leaves o as a string, not a Date, so it fails here; the date is therefore
        // required.
        if (o != null && o instanceof Date) {
            date = (Date) o;
        } else {
            throw new TaskExternalException(IMUtils.getResource(
                    resClassName, "DATE_ERROR", ctx));
        }
        return date;
    }
 
    /**
     * 组织编码设置
     * @param ctx
     * @param lineData
     * @throws TaskExternalException
     * @throws BOSException
     */
    private void setCompany(Context ctx, Hashtable lineData)
            throws TaskExternalException, BOSException {
        CompanyOrgUnitInfo comOrgUnitInfo = null;
        // The company number token and its data must be present.
        String companyNum = ((DataToken) lineData.get("FCompany_number")).data.toString();
        
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Matches the number with the filter item's default comparison.
        filter.getFilterItems().add(new FilterItemInfo("number", companyNum));
        SelectorItemCollection sic=new SelectorItemCollection();
        // Besides all plain fields, loads the control unit, base currency name, number and
        // precision, and the control unit's long number.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("CU.id"));
        sic.add(new SelectorItemInfo("isOnlyUnion"));
        sic.add(new SelectorItemInfo("baseCurrency.name"));
        sic.add(new SelectorItemInfo("baseCurrency.number"));
        sic.add(new SelectorItemInfo("baseCurrency.precision"));
        sic.add(new SelectorItemInfo("CU.longNumber"));
        view.setFilter(filter);
        view.setSelector(sic);
        CompanyOrgUnitCollection comOrgUnitCollection = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
        
        try {
            if (comOrgUnitCollection == null || comOrgUnitCollection.size() <= 0) {
                throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
                        "CompanyNotExists", ctx.getLocale()));
            } else {
                comOrgUnitInfo = comOrgUnitCollection.get(0);
                if (comOrgUnitInfo == null){
                    throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
                            "CompanyNotExists", ctx.getLocale()));
                }
                
                //取公司的折扣率精度
                discountRatePrecision=IMUtils.getIntegerParam(ctx, comOrgUnitInfo.getId().toString(), "DISCOUNTRATEPRECISION");
                // The parameter counts decimals of a percentage, and two more are added for the
                // division by 100. A parameter of 4 gives 6, so 12.3456% becomes 0.123456.
                discountRatePrecision+=2;
            }
            
        } catch (Exception e) {
            // The not-found exceptions above are rewrapped here with the same message.
            throw new TaskExternalException(e.getMessage(),e);
        }
        
        // The company is written onto the head that exists now, which is always the new head
        // because transmitHead calls this before dealNumber.
        makeInvoiceReqInfo.setCompany(comOrgUnitInfo);
    }
    
    /**
     * 负责人设置
     * @param ctx
     * @param lineData
     * @throws TaskExternalException
     * @throws BOSException
     */
    private void setPerson(Context ctx, Hashtable lineData)
            throws TaskExternalException, BOSException {
        PersonInfo personInfo = null;
        // Optional: an empty cell leaves the person unset and skips the lookup.
        String personNum = getString(lineData, "FPerson_number");   // 负责人编码
        
        if (StringUtils.isEmpty(personNum)) {    // 为空时，无需处理
            return;
        }
        
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number", personNum));
        view.setFilter(filter);
        
        PersonCollection personCollection = PersonFactory.getLocalInstance(ctx).getPersonCollection(view);
        
        try {
            if (personCollection == null || personCollection.size() <= 0) {
                throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource",
                        "PersonNotExist", ctx.getLocale()));
            } else {
                personInfo = personCollection.get(0);
                if (personInfo == null){
                    throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource",
                            "PersonNotExist", ctx.getLocale()));     // 数据不存在
                }
            }
            
            makeInvoiceReqInfo.setPerson(personInfo);
            
        } catch (Exception e) {
            throw new TaskExternalException(e.getMessage(),e);
        }
    }
    
    /**
     * 交易单号
     * @param ctx
     * @param lineData
     * @throws BOSException
     * @throws TaskExternalException
     * @throws EASBizException
     */
    private void dealNumber(Context ctx, Hashtable lineData)
            throws BOSException, TaskExternalException, EASBizException {
        // The number token must be present, and its data is cast to String when the coding rule is
        // on.
        Object number = ((DataToken) lineData.get("FNumber")).data;
        // When the import parameter allows coding rules, an empty number is generated instead of
        // rejected.
        boolean isSupporNumberRule = IMUtils.getImportParam(ctx);
        
        if (isSupporNumberRule && IMUtils.isEmpty((String) number)) {
            
            String mainOrgId = null;
            
            IObjectValue mainOrg =  makeInvoiceReqInfo.getCompany();
            // Without a company the method returns early, leaving number and status unset.
            if (mainOrg == null) {
                return;
            }
            
            mainOrgId = mainOrg.getString("id");
            
            // 获取编码服务
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
            
            // 判断当前组织是否是编码规则生效的组织,若不是则抛出
            if (!iCodingRuleManager.isExist(makeInvoiceReqInfo, mainOrgId))
                throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
                        "NotNubmerRule", ctx.getLocale()));
           
            // 获取编号
            number = iCodingRuleManager.getNumber(makeInvoiceReqInfo, mainOrgId, "");
            // Generated-number bills must also carry the TempStore status, as text or "0".
            String statusString = getString(lineData, "FStatus");
            String status = dealStatusToString(statusString,ctx);
            
            if(status==null ||(status!=null && !String.valueOf(0).equals(status))){  
                throw new TaskExternalException(IMUtils.getString(
                        "com.dornemex.eas.tm.im.MakeInvoiceResource", "StatusImportUpdateError", ctx.getLocale()));
            }
            
            makeInvoiceReqInfo.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
            
        } else { // 不支持编码规则 或 规则支持但编码不为空的情况
            
            // 编号不能为空
            if (number == null || number.toString().trim().length() <= 0) {
                String str = IMUtils.getResource(resClassName,"NUMBER_IS_ISNULL", ctx);
                throw new TaskExternalException(str);
            }
            
            // 数据更新时，权限按原单据的公司控制
            MakeInvoiceReqCollection makeInvoiceReqColl = getMakeInvoiceReqColl(ctx,
                    number.toString().trim());
            
            // In update mode a stored bill with the same number replaces the head built so far,
            // and the permission check uses its company, not the file's. Only a stored temp-store
            // bill (status value 0) that came from Excel may be updated; with a null stored status
            // those checks are skipped. When no bill has this number, the new-bill permission and
            // the status are checked as for a new bill.
            if(isSltImportUpdate()){ 
                // 只能导入已暂存状态的
                if(makeInvoiceReqColl!=null && makeInvoiceReqColl.size()>0){
                    
                    // The stored bill replaces the head built so far, so every later step writes
                    // onto it and submit saves it.
                    makeInvoiceReqInfo = makeInvoiceReqColl.get(0);
                    String existCompanyId = String.valueOf(makeInvoiceReqInfo.getCompany().getId());
                    
                    checkPermission(ctx, existCompanyId);   // 权限控制
                    
                    if(makeInvoiceReqInfo.getStatus()!=null){
                        String status = String.valueOf(makeInvoiceReqInfo.getStatus().getValue());
                        if(!String.valueOf(0).equals(status)){
                            throw new TaskExternalException(IMUtils.getString(
                                    "com.dornemex.eas.tm.im.MakeInvoiceResource", "NotImportUpdateForDone", ctx.getLocale()));
                        }
                        
                        if(MakeInvoiceReqSrcSystem.EXCEL != makeInvoiceReqInfo.getSrcSystem()){
                        	throw new TaskExternalException(
        							IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource","IMPORTUPDATE_ERROR", ctx.getLocale()));
        				}
                    	
                        dealStatus(ctx, lineData);
                        
                    }
                }else{
                    // Update mode with no stored match calls the facade directly with the new-bill
                    // permission, because checkPermission would pick the update permission here.
                    IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
                            String.valueOf(makeInvoiceReqInfo.getCompany().getId()), "im_makeInvoiceReq_new");
                    dealStatus(ctx, lineData);
                }
            }else{  // 新增
                // New-bill mode checks permission against the company from the file.
                String existCompanyId = String.valueOf(makeInvoiceReqInfo.getCompany().getId());
                checkPermission(ctx, existCompanyId);   // 权限控制
                
                String statusString = getString(lineData, "FStatus");
                String status = dealStatusToString(statusString,ctx);
                // A new bill needs the status "0", and an empty status maps to "-1" and fails.
                if(!String.valueOf(0).equals(status)){ 
                    throw new TaskExternalException(IMUtils.getString(
                            "com.dornemex.eas.tm.im.MakeInvoiceResource", "StatusImportAddNewError", ctx.getLocale()));
                }
                
                makeInvoiceReqInfo.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
                
                // A stored bill with the same number makes the new import fail, with the number at
                // the front of the message.
                if(makeInvoiceReqColl.size() > 0){
                    String str = IMUtils.getResource(resClassName,
                    "EXIST_SAME_NUMBER", ctx);
                    throw new TaskExternalException(number.toString().trim() + "  " + str);
                }
            }
        }
        // Stores the trimmed number on whichever head is current: the new head or the stored bill.
        makeInvoiceReqInfo.setNumber(number.toString().trim());
    }
    
    /**
     * 按编号查询开票申请单
     * @param ctx
     * @param number
     * @return
     * @throws BOSException
     */
    private MakeInvoiceReqCollection getMakeInvoiceReqColl(Context ctx, String number) throws BOSException {
        // 转义单引号，防止拼接注入
        String safeNumber = number == null ? null : number.replace("'", "''");
        // Loads entries, the company with its base currency and exchange table, and the specific
        // information with its entries. In update mode this object becomes the head, and
        // setCurrency and the specific service step read those nested fields.
        return MakeInvoiceReqFactory.getLocalInstance(ctx).getMakeInvoiceReqCollection(
                "select *,entries.*,company.*,company.baseCurrency.*,company.baseExchangeTable.*,specificInformation.*,specificInformation.entries.*  where number ='" + safeNumber + "'");
    }
    
    /**
     * 分录导入
     * @param lineData
     * @param ctx
     * @return
     * @throws TaskExternalException
     * @throws BOSException
     * @throws EASBizException
     */
	private MakeInvoiceReqEntryInfo transmitEntry(Hashtable lineData, Context ctx) throws TaskExternalException, BOSException, EASBizException {
		// Steps run in a fixed order. Material comes before unit, so a unit cell overrides the
		// material's base unit. Discount type comes before rate and amount, the direct product
		// code before the matched one, and dealMath last, once every value is in place.
		MakeInvoiceReqEntryInfo entryInfo = new MakeInvoiceReqEntryInfo();
		qtyPrecision = IMConstant.QTY_PRECISION;
		pricePrecision = 10;
		
		// 行号
		setSeq(ctx, lineData, entryInfo);
		
		// 商品名称
		String productName = getString(lineData, "FEntries_productName");
		// The raw name is kept, even empty; the material, expense item or product code steps fill
		// it only when the cell was empty.
		entryInfo.setProductName(productName);
		
		// 物料
		MaterialInfo materialInfo = doEntryMaterial(entryInfo, lineData, ctx);   
		
		// 规格型号
		entryInfo.setSpecs(getString(lineData, "FEntries_specs"));
		
		// 单位
		MeasureUnitInfo unitInfo = doUnit(entryInfo, lineData, ctx);
		
		// 数量
		BigDecimal qty = getBigDecimal(lineData, "FEntries_qty", ctx);
		// An empty quantity is stored as zero, so the checks in dealMath never meet a null
		// quantity.
		entryInfo.setQty(qty == null ? BigDecimal.ZERO : qty);
		
		// 基本数量
		entryInfo.setBaseQty(doBaseQty(ctx, qty, unitInfo, materialInfo));
		
		// 数量为0
		entryInfo.setIsQtyZero(getBoolean(ctx, "IsQtyZeroError", getString(lineData, "FEntries_isQtyZero")));
		
		// 单价
		entryInfo.setPrice(getBigDecimal(lineData, "FEntries_price", ctx));
		
		// 不含税单价
		entryInfo.setNoTaxPrice(getBigDecimal(lineData, "FEntries_noTaxPrice", ctx));
		
		// 税额
		entryInfo.setTax(getBigDecimal(lineData, "FEntries_tax", ctx));
		
		// 税率
		entryInfo.setTaxRate(getBigDecimal(lineData, "FEntries_taxRate", ctx));
		
		// 不含税金额
		entryInfo.setPriceExcludingTax(getBigDecimal(lineData, "FEntries_priceExcludingTax", ctx));
		
		// 含税金额
		entryInfo.setPriceIncludingTax(getBigDecimal(lineData, "FEntries_priceIncludingTax", ctx));

		// 折扣行性质
		entryInfo.setDiscountType(getDiscountModeEnum(ctx, lineData));
		
		//抵扣行
		entryInfo.setDeductRow(getDeductRow(ctx, lineData));
		
		// 折扣比例（折扣率）     注意先于折扣金额赋值
		entryInfo.setDiscountRate(getDiscountRate(entryInfo, lineData, "FEntries_discountRate", ctx));
		
		// 折扣金额
		entryInfo.setDiscountAmount(getDiscountAmount(entryInfo, lineData, "FEntries_discountAmount", ctx));
		
		// 税收分类编码
		setTaxClassificationCode(entryInfo, ctx, lineData, "FEntries_taxClassificationCode");
		
		// 备注
		entryInfo.setRemark(getString(lineData, "FEntries_remark"));
		
		// 商品编码
		doEntryProductCode(entryInfo,lineData,ctx);
		
		// 商品编码匹配 必须在设置物料后
		matchProductCode(ctx, entryInfo,lineData);
		
		// 机动车业务特殊校验
		checkVehicleVolid(ctx, entryInfo);
		
		// 差额征税专用发票 
		checkIsDiffTax(ctx,entryInfo);
		
		// 计算部分
		dealMath(ctx, entryInfo);
		
		// Returned only after dealMath has accepted the row's prices, amounts and quantity.
		return entryInfo;
	}
	
	private void checkIsDiffTax(Context ctx, MakeInvoiceReqEntryInfo entryInfo)throws TaskExternalException {
		// Any deduct-row value, including NotDeductRow, is rejected on a bill that is not
		// difference-tax.
		boolean isDiffTax=makeInvoiceReqInfo.isIsDiffTax();
		
		if(isDiffTax==false&&entryInfo.getDeductRow()!=null){
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","IsNotDiffTaxDeductRowNull", ctx.getLocale()));
		}
	}
  
	private void checkVehicleVolid(Context ctx, MakeInvoiceReqEntryInfo entry) throws BOSException, EASBizException, TaskExternalException {
        // Vehicle bills need unit price, unit price without tax and quantity on every row, all
        // non-zero, and each case fails with the same message.
        if (makeInvoiceReqInfo.isIsVehicle()) {
            StringBuffer s = new StringBuffer();
            String billMsg = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "VEHICLE_REQBILL", ctx.getLocale());
            if (entry.getPrice() == null) {
                
                throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale()));
            }
            
            if (entry.getNoTaxPrice() == null) {
                
                throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale()));
            }
            
            // The quantity is never null here because transmitEntry stores zero in its place.
            if (entry.getQty() == null) {
                
                throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale()));
            }
            if (BigDecimal.ZERO.compareTo(entry.getPrice()) == 0) {
                
                throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale()));
            }
            if (BigDecimal.ZERO.compareTo(entry.getNoTaxPrice()) == 0) {
                
                throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale()));
            }
            if (BigDecimal.ZERO.compareTo(entry.getQty()) == 0) {
                
                throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_PRICEANDQTY_NOTNULL", ctx.getLocale()));
            }
            
            if (!StringUtils.isEmpty(entry.getTaxClassificationCode())) {
                // A given tax classification code is looked up by merge code, and a match must
                // have the vehicle simple name written in the code; a code with no match passes.
                TaxClassificationCodeInfo tccInfo = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeInfo("where mergeCode = '"+entry.getTaxClassificationCode()+"'");
                if (tccInfo != null && !"机动车".equals(tccInfo.getSimpleName())) {
                    throw new TaskExternalException(billMsg + IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "ENTRY_TAXCLASSIFICATIONCODE_NOTVOLID", ctx.getLocale()));
                }
            }
        }
    }
	
	/**
	 * 商品编码匹配 物料\费用导入后，设置税收分类编码
	 * @param ctx
	 * @param entryInfo
	 * @throws EASBizException
	 * @throws BOSException
	 * @throws TaskExternalException
	 */
	private void matchProductCode(Context ctx, MakeInvoiceReqEntryInfo entryInfo, Hashtable lineData) throws EASBizException, BOSException, TaskExternalException{
		// Runs only for rows with a material or an expense item; other rows keep the product code
		// from the direct cell, if any.
		String materialID = null;
		String expenseTypeID = null;
		
		if(entryInfo.getMaterial() != null){
			materialID = entryInfo.getMaterial().getId().toString();
		}else if(entryInfo.getExpenseItem() != null){
			expenseTypeID = entryInfo.getExpenseItem().getId().toString();
		}else{
			return;
		}
		
		// The customer id takes part only when the relation table is the customer table, compared
		// without case.
		String customerId = null;
		if(makeInvoiceReqInfo.getAsstActType() != null 
				&& "T_BD_Customer".equalsIgnoreCase(makeInvoiceReqInfo.getAsstActType().getRealtionDataObject())){
			customerId = makeInvoiceReqInfo.getAsstActID();
		}
		
		// With ROUND_DOWN, rates are cut to four places for the key and 13.00009
		// and 13.00001 share an entry. Null parts appear in the key as the text "null".
		String taxRateSubKey = entryInfo.getTaxRate()==null ? null:entryInfo.getTaxRate().setScale(4,BigDecimal.ROUND_DOWN).toString(); 
		String key = customerId+makeInvoiceReqInfo.getCompany().getId().toString()+
				materialID+expenseTypeID+taxRateSubKey+makeInvoiceReqInfo.isIsVehicle()+makeInvoiceReqInfo.isIsDiffTax();
		
		ProductCodeInfo productCodeInfo = null;
		// The match result, null included, is cached, so rows with equal keys reuse it without
		// another query.
		if(productCodeInfoMap.containsKey(key)){
			productCodeInfo = productCodeInfoMap.get(key);
		}else{
		    productCodeInfo = ProductCodeFactory.getLocalInstance(ctx).getMatchProduct(customerId, 
		            makeInvoiceReqInfo.getCompany().getId().toString(), materialID, expenseTypeID, entryInfo.getTaxRate(), 
		            makeInvoiceReqInfo.isIsVehicle(), makeInvoiceReqInfo.isIsDiffTax());
		    productCodeInfoMap.put(key, productCodeInfo);
		}
		
		// A product code cell must agree with the matched product code, or must be empty when
		// nothing matched.
		String productCodeNumber = getString(lineData, "FEntries$productCode_number");
		
		if(productCodeInfo != null){
			String productName = getString(lineData, "FEntries_productName");
			String taxClassCode = getString(lineData, "FEntries_taxClassificationCode");
			
			// 若商品编码中的商品编码和导入的不一致
			if(!StringUtils.isEmpty(productCodeNumber) && !productCodeNumber.equals(productCodeInfo.getNumber())){
				throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource","PRODUCT_NUMBER_INVALID", ctx.getLocale()));
			}
			
			// The matched product code replaces any set from the cell by doEntryProductCode; the
			// two are equal here because of the check just above.
			entryInfo.setProductCode(productCodeInfo);
			// 若商品名称清册没有填写，则设置匹配商品名称
			if(StringUtils.isEmpty(productName)){
				entryInfo.setProductName(productCodeInfo.getName());
			}
			// 若税收分类编码为空
			if(StringUtils.isEmpty(taxClassCode) && productCodeInfo.getTaxClassificationCode() != null){
				// Fills the tax classification code only when its cell was empty, so a code given
				// in the file wins.
				entryInfo.setTaxClassificationCode(productCodeInfo.getTaxClassificationCode().getMergeCode());
			}
		}else if(!StringUtils.isEmpty(productCodeNumber)){  // 没有找到商品满足匹配条件，但商品编码中的商品编码列不为空，则应该报错
			// With no match, a product code cell cannot be honoured for a material or expense row
			// and fails.
			throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource","PRODUCT_NUMBER_INVALID", ctx.getLocale()));
		}
	}
	
	/**
	 * 商品编码直接导入商品编码
	 * @param entryInfo
	 * @param lineData
	 * @param ctx
	 * @throws TaskExternalException
	 * @throws BOSException
	 */
	private void doEntryProductCode(MakeInvoiceReqEntryInfo entryInfo,
            Hashtable lineData, Context ctx) throws TaskExternalException,
            BOSException {
	    // Takes the product code straight from its number. The name and tax classification code
	    // come from it only where their cells are empty; setTaxClassificationCode has already
	    // handled a filled code cell.
	    String productCodeNumber = getString(lineData, "FEntries$productCode_number");
	    String productName = getString(lineData, "FEntries_productName");
        String taxClassCode = getString(lineData, "FEntries_taxClassificationCode");
	    if(!StringUtils.isEmpty(productCodeNumber)){
	        EntityViewInfo view = new EntityViewInfo();
	        FilterInfo filter = new FilterInfo();
	        filter.getFilterItems().add(new FilterItemInfo("number", productCodeNumber, CompareType.EQUALS));
	        view.setFilter(filter);
	        SelectorItemCollection sic = new SelectorItemCollection();
	        sic.add(new SelectorItemInfo("*"));
	        sic.add(new SelectorItemInfo("material.number"));
            sic.add(new SelectorItemInfo("material.name"));
            sic.add(new SelectorItemInfo("expenseItem.name"));
            sic.add(new SelectorItemInfo("expenseItem.number"));
	        sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
	        view.setSelector(sic);
	        ProductCodeCollection coll = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(view);
	        
	        // A product code number that is not found fails the row.
	        if(coll == null || coll.size() <=0){
		        throw new TaskExternalException(IMUtils.getString(resClassName, "ProductCodeNumberIsNotExist", ctx.getLocale()));
	        }else{
				ProductCodeInfo productCodeInfo = coll.get(0);
				entryInfo.setProductCode(productCodeInfo);

				if(StringUtils.isEmpty(productName)){
					entryInfo.setProductName(productCodeInfo.getName());
				}
				if(StringUtils.isEmpty(taxClassCode) && productCodeInfo.getTaxClassificationCode() != null){
					entryInfo.setTaxClassificationCode(productCodeInfo.getTaxClassificationCode().getMergeCode());
				}
			}
	    }
	}
	
	/**
	 * 基本数量设置
	 * @param ctx
	 * @param qty
	 * @param unitInfo
	 * @param materialInfo
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private BigDecimal doBaseQty(Context ctx, BigDecimal qty, MeasureUnitInfo unitInfo, MaterialInfo materialInfo) throws EASBizException, BOSException {
		// Converts the quantity to the material's base unit. With a multi-unit rate of 12 for a
		// box, 3 boxes give 36, rounded half-up to the base unit's quantity precision.
		BigDecimal baseQty = SysConstant.BIGZERO;
		if(qty != null && !(qty.compareTo(SysConstant.BIGZERO)==0) ){
			// The unit comes from the unit cell only, so without one getMulUnit returns null and
			// the base quantity equals the quantity.
			MultiMeasureUnitInfo mulUnit = getMulUnit(ctx, unitInfo, materialInfo);
			if(mulUnit != null){
				BigDecimal coefficient = mulUnit.getBaseConvsRate();
				// A multi-unit whose rate is null leaves the result at its initial BIGZERO value.
				if(coefficient != null && materialInfo != null){
					baseQty = qty.multiply(coefficient);
					MeasureUnitInfo baseUnit = materialInfo.getBaseUnit();
					// When the cached material carries no base unit, the material is loaded again
					// to find it.
					if(baseUnit == null){
					    IMaterial im = MaterialFactory
		                        .getLocalInstance(ctx);
					    baseUnit = im.getMaterialInfo(new ObjectUuidPK(materialInfo.getId())).getBaseUnit();
					}
					// The rounding precision comes from the material's multi-unit for the base
					// unit, not from the unit in the file.
					mulUnit = getMulUnit(ctx, baseUnit, materialInfo);
					int precision = mulUnit.getQtyPrecision();
					baseQty = baseQty.setScale(precision, BigDecimal.ROUND_HALF_UP);
				}
			}else{
				baseQty = qty;
			}
			return baseQty;
		}
		// A null or zero quantity is returned unchanged.
		return qty;
	}

	/**
     * 获得物料某单位对应的多计量单位
     * @param ctx
     * @param mui
     * @param mi
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected MultiMeasureUnitInfo getMulUnit(Context ctx, MeasureUnitInfo mui, MaterialInfo mi) throws EASBizException, BOSException {
    	// A missing unit or material gives null, and the caller treats that as no conversion.
    	if (mui == null || mi == null)
    		return null;
    	
    	// Unit and material ids joined by "_" key the cache, so each pair is looked up once per
    	// bill.
    	String key = mui.getId().toString() + "_" + mi.getId().toString();
    	
    	IMultiMeasureUnit immu =null;
    	MultiMeasureUnitInfo mulUnit = null;

    	// containsKey also sees null results, so a pair without a multi-unit is not queried again.
    	if (!multiMeasureUnitMap.containsKey(key)) {
    		immu = MultiMeasureUnitFactory.getLocalInstance(ctx);
    		
    		mulUnit = immu.getMultiUnit(mi.getId().toString(), mui.getId().toString());
    		
    		multiMeasureUnitMap.put(key, mulUnit);
    	} else {
    		mulUnit = multiMeasureUnitMap.get(key);
    	}
    	
    	return mulUnit;
    }
    
	/**
     * 行号处理
     * @param ctx
     * @param lineData
     * @param entryInfo
     * @throws TaskExternalException
     */
    private void setSeq(Context ctx, Hashtable lineData, MakeInvoiceReqEntryInfo entryInfo) 
    		throws TaskExternalException {
    	
    	// The sequence number must be non-empty and only digits: "12a" and "-1" both fail.
    	String seq = getString(lineData, "FEntries_seq");
    	if (StringUtils.isEmpty(seq))
    		throw new TaskExternalException(IMUtils.getString(resClassName, "SEQ_ERROR", ctx.getLocale()));
    	
    	for (int i = 0 ; i < seq.length() ; i++) {
    		if (!Character.isDigit(seq.charAt(i))) {
    			throw new TaskExternalException(IMUtils.getString(resClassName, "SEQ_ERROR", ctx.getLocale()));
    		}
    	}
    	
    	MakeInvoiceReqEntryInfo info = null;
    	
    	// 同行号的旧分录先移除
    	for (int i = 0; i < makeInvoiceReqInfo.getEntries().size(); i++) {
    		// Removes the first existing entry whose sequence number equals this one. In update
    		// mode the stored row is replaced, and two rows with the same number in one file leave
    		// only the later.
    		info = makeInvoiceReqInfo.getEntries().get(i);
    		if (info.getSeq() == Integer.valueOf(seq)) {
    			makeInvoiceReqInfo.getEntries().remove(info);
    			break;
    		}
    	}
    	
    	entryInfo.setSeq(Integer.valueOf(seq));
    }
    
    /**
     * 税收分類碼
     * @param entryInfo
     * @param ctx
     * @param lineData
     * @param key
     * @throws TaskExternalException
     */
    private void setTaxClassificationCode(MakeInvoiceReqEntryInfo entryInfo, Context ctx, Hashtable lineData, String key) 
    throws TaskExternalException {
        String taxClassCode = getString(lineData, "FEntries_taxClassificationCode");
        if (!IMUtils.isEmpty(taxClassCode)) {
            // Accepts either merge code or number, limited to rows whose FSUMITEM is "N", and
            // always stores the merge code.
            String sql = "select FMERGECODE from T_IM_TaxClassificationCode where (FMERGECODE = ? or FNUMBER = ?) and FSUMITEM = ?";
            try {
                IRowSet rs = DbUtil.executeQuery(ctx, sql,
                        new Object[] { taxClassCode, taxClassCode, "N"});
                
                if (rs == null || !rs.next()) {
                    throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource",
                            "TaxClassificationCodeNotExists", ctx.getLocale()));    // 税收分类编码不存在
                } else {
                    entryInfo.setTaxClassificationCode(rs.getString("FMERGECODE"));
                }

            } catch (Exception e) {
                // Failures, including the not-found exception, are rewrapped with the message
                // only.
                throw new TaskExternalException(e.getMessage());
            }
        }
    }
    
    /**
     * 核心计算逻辑
     * 分别正算、反算后校验数据是否一致
     * @param ctx
     * @param entryInfo
     */
    private void dealMath(Context ctx, MakeInvoiceReqEntryInfo entryInfo) throws TaskExternalException {
        
        // 导入的数据，务必校验
        importCheckNecessary(ctx, entryInfo);
        
        // Fills a missing discount amount on the entry itself before the copies are taken, so both
        // copies see it.
        calculateBeforeProNagCal(entryInfo);
        
        // Two copies: the first works forward from price and quantity to amount, the second
        // backward from amount and quantity to price. The entry itself is left as read.
        MakeInvoiceReqEntryInfo cloneProEntry=(MakeInvoiceReqEntryInfo)entryInfo.clone();
        MakeInvoiceReqEntryInfo cloneNagEntry=(MakeInvoiceReqEntryInfo)entryInfo.clone();

        cloneProEntry = calculateEntry(cloneProEntry,true);
        cloneNagEntry = calculateEntry(cloneNagEntry,false);
        
        // Rejects the row unless the two copies agree closely enough.
        checkAfterCalculate(ctx, cloneProEntry, cloneNagEntry, entryInfo);
    }
    
    /**
     * 计算前 折扣金额未填时由折扣率和数量计算
     * @param entryInfo
     */
    private void calculateBeforeProNagCal(MakeInvoiceReqEntryInfo entryInfo){
        // For a discount type whose value is 1 with a rate but no amount, the amount becomes rate
        // / 100 × quantity. With precision 6, rate 10 and quantity 3 give 0.100000 × 3 = 0.300000.
        if(entryInfo.getDiscountType().getValue()==1
                && entryInfo.getDiscountRate() != null && entryInfo.getDiscountAmount() == null){
			BigDecimal entryDiscountRate = entryInfo.getDiscountRate().setScale(discountRatePrecision,
					RoundingMode.HALF_UP);
            // 将百分比转换成0到1之间
            entryDiscountRate = entryDiscountRate.divide(new BigDecimal(100), discountRatePrecision,
                    BigDecimal.ROUND_HALF_UP);
            // 折扣金额
            entryInfo.setDiscountAmount(entryDiscountRate.multiply(entryInfo.getQty()));
        }
    }
    
    
    /**
     * 单据分录行计算逻辑
     * @param cloneEntry
     * @return
     */
    private MakeInvoiceReqEntryInfo calculateEntry(MakeInvoiceReqEntryInfo cloneEntry,boolean proOrNag){
    	// Nulls become zero, then amounts round to amtPrecision, prices to pricePrecision, the
    	// quantity to qtyPrecision and the rate to discountRatePrecision. proOrNag chooses forward
    	// or backward.
    	BigDecimal tax=transToZero(cloneEntry.getTax());

        BigDecimal priceIncludingTax = transToZero(cloneEntry.getPriceIncludingTax()).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP); // 含税金额

        BigDecimal priceExcludingTax = transToZero(cloneEntry.getPriceExcludingTax()).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);  // 不含税金额

        BigDecimal price = transToZero(cloneEntry.getPrice()).setScale(pricePrecision, BigDecimal.ROUND_HALF_UP);

        BigDecimal noTaxPrice = transToZero(cloneEntry.getNoTaxPrice()).setScale(pricePrecision, BigDecimal.ROUND_HALF_UP);

        BigDecimal qty = transToZero(cloneEntry.getQty()).setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP);
        
        BigDecimal discountRate=transToZero(cloneEntry.getDiscountRate()).setScale(discountRatePrecision, BigDecimal.ROUND_HALF_UP);
        
    	boolean isQtyZero=cloneEntry.isIsQtyZero();
    	// Zero-quantity rows drop their discount type on this copy only.
    	if(isQtyZero){
    		cloneEntry.setDiscountType(DiscountModeEnum.NULL);
    	}
    	
    	boolean isInTax=makeInvoiceReqInfo.isIsInTax();
    	DiscountModeEnum discountType = cloneEntry.getDiscountType();
    	
        // Zero-quantity rows compute only tax-related amounts. Forward sets the tax-inclusive
        // amount to the amount without tax plus tax, and backward sets the tax to the inclusive
        // amount minus the amount without tax.
        if(proOrNag&&isQtyZero){
        	cloneEntry.setPriceIncludingTax(priceExcludingTax.add(tax));
        }
        else if(!proOrNag&& isQtyZero){
        	cloneEntry.setTax(priceIncludingTax.subtract(priceExcludingTax));
        }else if(proOrNag&&!isQtyZero){
            // 含税
            if(isInTax){
            	// The forward in-tax amount is the discounted unit price × quantity. Price 100
            	// with a per-unit discount of 10 gives 90; with a percentage of 10 it gives 100 ×
            	// 0.9 = 90; quantity 3 then gives 270.00.
            	BigDecimal fakePrice=price;
            	if(DiscountModeEnum.PERUNIT.equals(discountType)){
            		fakePrice = price.subtract(discountRate);
            	}else if(DiscountModeEnum.PERCENT.equals(discountType)){
            		BigDecimal quto = discountRate.divide(new BigDecimal(100), discountRatePrecision,
                            BigDecimal.ROUND_HALF_UP);
                    BigDecimal discount = BigDecimal.ONE.subtract(quto);
                    fakePrice = price.multiply(discount);
            		fakePrice = fakePrice.setScale(pricePrecision, BigDecimal.ROUND_HALF_UP);
            	}
            	
            	cloneEntry.setPriceIncludingTax((fakePrice.multiply(qty).setScale(amtPrecision, BigDecimal.ROUND_HALF_UP)));
            }else{
            	// Same forward calculation on the price and amount without tax, used when the bill
            	// is not tax-inclusive.
            	BigDecimal fakeNoTaxPrice=noTaxPrice;
            	if(DiscountModeEnum.PERUNIT.equals(discountType)){
            		fakeNoTaxPrice = noTaxPrice.subtract(discountRate);
            	}else if(DiscountModeEnum.PERCENT.equals(discountType)){
            		BigDecimal quto = discountRate.divide(new BigDecimal(100), discountRatePrecision,
                            BigDecimal.ROUND_HALF_UP);
                    BigDecimal discount = BigDecimal.ONE.subtract(quto);
            		fakeNoTaxPrice = noTaxPrice.multiply(discount);
            		fakeNoTaxPrice = fakeNoTaxPrice.setScale(pricePrecision, BigDecimal.ROUND_HALF_UP);
            	}
				cloneEntry.setPriceExcludingTax((fakeNoTaxPrice.multiply(qty).setScale(
						amtPrecision, BigDecimal.ROUND_HALF_UP)));
            }
        }else{
        	// 含税
        	if(isInTax){
        		if(DiscountModeEnum.PERUNIT.equals(discountType)){
        			// The per-unit discount is added back: amount 270.00,
        			// quantity 3 and discount 10 give 90 + 10 = 100.
        			cloneEntry.setPrice(priceIncludingTax.divide(qty,pricePrecision, RoundingMode.HALF_UP).add(discountRate));
        		}else if(DiscountModeEnum.PERCENT.equals(discountType)){
        			// A percentage is undone by dividing the average price by (1 − rate/100):
        			// 270.00 / 3 = 90, then 90 / 0.9 = 100.
        			BigDecimal fakePrice = priceIncludingTax.divide(qty,pricePrecision, RoundingMode.HALF_UP);
        			// An average price whose integer part is 0, such as 0.5, is kept undiscounted
        			// and no division by the discount factor happens.
        			if(fakePrice.intValue()==0){
        				cloneEntry.setPrice(fakePrice);
        			}else{
						BigDecimal quto = discountRate.divide(new BigDecimal(100), discountRatePrecision,
								BigDecimal.ROUND_HALF_UP);
						BigDecimal discount = BigDecimal.ONE.subtract(quto);
						cloneEntry.setPrice(fakePrice.divide(discount, pricePrecision, RoundingMode.HALF_UP));
        			}
        			
        		}else{
        			// Without a discount the unit price is simply the amount / quantity.
        			cloneEntry.setPrice(priceIncludingTax.divide(qty,pricePrecision, RoundingMode.HALF_UP));
        		}
        		
        	}
        	// 非含税
        	else{
        		// Same backward calculation on the amount and price without tax, used when the
        		// bill is not tax-inclusive.
        		if(DiscountModeEnum.PERUNIT.equals(discountType)){
        			cloneEntry.setNoTaxPrice(priceExcludingTax.divide(qty,pricePrecision, RoundingMode.HALF_UP).add(discountRate));
        		}else if(DiscountModeEnum.PERCENT.equals(discountType)){
        			BigDecimal fakePrice = priceExcludingTax.divide(qty,pricePrecision, RoundingMode.HALF_UP);
        			
        			if(fakePrice.intValue()==0){
        				cloneEntry.setNoTaxPrice(fakePrice);
        			}else{
						BigDecimal quto = discountRate.divide(new BigDecimal(100), discountRatePrecision,
								BigDecimal.ROUND_HALF_UP);
						BigDecimal discount = BigDecimal.ONE.subtract(quto);
						cloneEntry.setNoTaxPrice(fakePrice.divide(discount, pricePrecision, RoundingMode.HALF_UP));
        			}
        		}else{
        			cloneEntry.setNoTaxPrice(priceExcludingTax.divide(qty,pricePrecision, RoundingMode.HALF_UP));
        		}
        	}
        }
        return cloneEntry;
    }
    
    // 空转0
    private BigDecimal transToZero(BigDecimal num){
    	if(num!=null){
    		return num;
    	}else{
    		return BigDecimal.ZERO;
    	}
    }
    
    // 空或0
    private boolean isNullOrZero(BigDecimal num){
    	// Zero in any scale counts as zero, since compareTo ignores scale.
    	if(num==null || BigDecimal.ZERO.compareTo(num)==0){
    		return true;
    	}else{
    		return false;
    	}
    }
    //折扣金额赋值
    
    private BigDecimal getDiscountAmount(MakeInvoiceReqEntryInfo entryInfo,Hashtable hsData, String key, Context ctx) throws TaskExternalException{
        // The discount amount is read as given; calculateBeforeProNagCal may fill it later from
        // the rate.
        BigDecimal field = getBigDecimal(hsData, key, ctx);

        return field;
    }
    
    private void importCheckNecessary(Context ctx,MakeInvoiceReqEntryInfo entryInfo) throws TaskExternalException{
        // Zero-quantity rows need a quantity that rounds to zero at qtyPrecision and a non-zero
        // amount without tax. All other rows need a non-zero quantity.
        if(entryInfo.isIsQtyZero()){
            if(!isNullOrZero(entryInfo.getQty().setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP)) || isNullOrZero(entryInfo.getPriceExcludingTax()))
                throw new TaskExternalException(IMUtils.getString(resClassName, "ZeroQtyPriceDataError", ctx.getLocale()));
        }else{
            if(isNullOrZero(entryInfo.getQty()))
                    throw new TaskExternalException(IMUtils.getString(resClassName, "FieldNotNull", ctx.getLocale(),
                            new Object[]{IMUtils.getString(resClassName, "Qty", ctx.getLocale())})); 
            
            boolean isInTax=makeInvoiceReqInfo.isIsInTax();
            BigDecimal priceIncludingTax = entryInfo.getPriceIncludingTax();
            BigDecimal priceExcludingTax = entryInfo.getPriceExcludingTax();
            BigDecimal price = entryInfo.getPrice();
            BigDecimal noTaxPrice = entryInfo.getNoTaxPrice();
            // Tax-inclusive bills need the inclusive amount and unit price; other bills need the
            // amount and unit price without tax.
            if(isInTax){
                if(priceIncludingTax==null)
                    throw new TaskExternalException(IMUtils.getString(resClassName, "FieldNotNull", ctx.getLocale(),
                            new Object[]{IMUtils.getString(resClassName, "EntriesPriceIncludingTax", ctx.getLocale())}));
                
                if(price==null )
                    throw new TaskExternalException(IMUtils.getString(resClassName, "FieldNotNull", ctx.getLocale(),
                            new Object[]{IMUtils.getString(resClassName, "EntriesPrice", ctx.getLocale())}));
            }else{
                if(priceExcludingTax==null)
                    throw new TaskExternalException(IMUtils.getString(resClassName, "FieldNotNull", ctx.getLocale(),
                            new Object[]{IMUtils.getString(resClassName, "EntriesPriceExcludingTax", ctx.getLocale())}));
                
                if(noTaxPrice==null)
                    throw new TaskExternalException(IMUtils.getString(resClassName, "FieldNotNull", ctx.getLocale(),
                            new Object[]{IMUtils.getString(resClassName, "EntriesNoTaxPrice", ctx.getLocale())}));
            }
            
            // Without a discount type, both discount rate and amount must be empty or zero.
            if(entryInfo.getDiscountType()==null || DiscountModeEnum.NULL.equals(entryInfo.getDiscountType())){
            	if(!isNullOrZero(entryInfo.getDiscountAmount())||!isNullOrZero(entryInfo.getDiscountRate())){
            					throw new TaskExternalException(IMUtils.getString(resClassName, "TypeNullRateAmtNotNull", ctx.getLocale()));
            	}
            }else{
            	// A rate whose integer part is 100 fails when the relevant amount has a non-zero
            	// integer part. Rate 100 with amount 0.50 passes this check.
            	if(entryInfo.getDiscountRate()!=null && entryInfo.getDiscountRate().intValue()==100 
            			&& (isInTax&&priceIncludingTax.intValue()!=0||
                		!isInTax&&priceExcludingTax.intValue()!=0)){
            		throw new TaskExternalException(IMUtils.getString(resClassName, "DiscountRateNotHundred", ctx.getLocale()));
            	}
            }
        }
    }
    
    // 计算后数据校验
    private void checkAfterCalculate(Context ctx,MakeInvoiceReqEntryInfo cloneProEntry,MakeInvoiceReqEntryInfo cloneNagEntry,MakeInvoiceReqEntryInfo entryInfo) throws TaskExternalException{
        // Compares the two copies on unit price, amount and quantity, each rounded to its own
        // precision, choosing the tax-inclusive or the no-tax fields by the bill flag.
        boolean isInTax=makeInvoiceReqInfo.isIsInTax();
        if(isInTax){
        	Map<String,BigDecimal> compareMap=new HashMap<String, BigDecimal>();
        	compareMap.put("proValue1", transToZero(cloneProEntry.getPrice()).setScale(
        			pricePrecision, BigDecimal.ROUND_HALF_UP));
        	compareMap.put("nagValue1", transToZero(cloneNagEntry.getPrice()).setScale(
        			pricePrecision, BigDecimal.ROUND_HALF_UP));
        	
        	compareMap.put("proValue2", transToZero(cloneProEntry.getPriceIncludingTax()).
        			setScale(amtPrecision, BigDecimal.ROUND_HALF_UP));
        	compareMap.put("nagValue2", transToZero(cloneNagEntry.getPriceIncludingTax()).
        			setScale(amtPrecision, BigDecimal.ROUND_HALF_UP));
        	
        	compareMap.put("proValue3", transToZero(cloneProEntry.getQty()).
        			setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP));
        	compareMap.put("nagValue3", transToZero(cloneNagEntry.getQty()).
        			setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP));
        			
            // calculateEntry never changes the quantity, so that pair always matches and the row
            // passes when price or amount agrees. Price 10, quantity 3, amount 30.00 passes;
            // amount 31 gives 30.00 against 31.00 and 10.3333333333 against 10, and fails.
            if (!compareValueEqual(compareMap)) {    // 至少有两个以上的值才算匹配
            	throw new TaskExternalException(IMUtils.getString(resClassName, "InTax_PriceQtyPriceIn_Error", ctx.getLocale()));
            }
        }else{
        	
        	Map<String,BigDecimal> compareMap=new HashMap<String, BigDecimal>();
        	compareMap.put("proValue1", transToZero(cloneProEntry.getNoTaxPrice()).setScale(
        			pricePrecision, BigDecimal.ROUND_HALF_UP));
        	compareMap.put("nagValue1", transToZero(cloneNagEntry.getNoTaxPrice()).setScale(
        			pricePrecision, BigDecimal.ROUND_HALF_UP));
        	
        	compareMap.put("proValue2", transToZero(cloneProEntry.getPriceExcludingTax()).
        			setScale(amtPrecision, BigDecimal.ROUND_HALF_UP));
        	compareMap.put("nagValue2", transToZero(cloneNagEntry.getPriceExcludingTax()).
        			setScale(amtPrecision, BigDecimal.ROUND_HALF_UP));
        	
        	compareMap.put("proValue3", transToZero(cloneProEntry.getQty()).
        			setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP));
        	compareMap.put("nagValue3", transToZero(cloneNagEntry.getQty()).
        			setScale(qtyPrecision, BigDecimal.ROUND_HALF_UP));
        	
        	if(!compareValueEqual(compareMap)){
        		throw new TaskExternalException(IMUtils.getString(resClassName, "InNoTax_PriceQtyPriceIn_Error", ctx.getLocale()));
        	}
        }
    }
    
    /**
     * Counts equal pairs with BigDecimal.equals, which also compares scale; both sides were
     * rounded to the same scale, so equal values match.
     */
    private boolean compareValueEqual(Map<String,BigDecimal> compareMap){
    	BigDecimal proValue1=compareMap.get("proValue1");
    	BigDecimal nagValue1=compareMap.get("nagValue1");
    	BigDecimal proValue2=compareMap.get("proValue2");
    	BigDecimal nagValue2=compareMap.get("nagValue2");
    	BigDecimal proValue3=compareMap.get("proValue3");
    	BigDecimal nagValue3=compareMap.get("nagValue3");    	
    	
    	int i=0;
    	if(proValue1.equals(nagValue1)){
    		i++;
    	}
    	if(proValue2.equals(nagValue2)){
    		i++;
    	}
    	if(proValue3.equals(nagValue3)){
    		i++;
    	}
    	
    	if(i>=2){
    		return true;
    	}
    	return false;
    }
    
    /**
     * 折扣性质赋值
     * @param ctx
     * @param hsData
     * @return
     * @throws TaskExternalException
     */
    private DiscountModeEnum getDiscountModeEnum(Context ctx,Hashtable hsData) throws TaskExternalException{
    	// The PERCENT word or "0" gives PERCENT, the PERUNIT word or "1" gives PERUNIT, and
    	// anything else, empty included, gives NULL. It never returns null, so later calls to
    	// getValue have a value to read.
    	String discountType=getString(hsData, "FEntries_discountType");
    	
    	String percent=strMap.get("PERCENT");
    	String perunit=strMap.get("PERUNIT");
    	DiscountModeEnum discountTypeEnum=null;
    	
    	if(!(percent.equals(discountType)||"0".equals(discountType))){
        	if(perunit.equals(discountType)||"1".equals(discountType)){
        		discountTypeEnum=DiscountModeEnum.PERUNIT;
        	}else{
    			try {
    				
    				// Whatever getEnum returns for other text, the result is set to NULL; only an
    				// exception from the lookup fails the row.
    				discountTypeEnum = DiscountModeEnum.getEnum(discountType);
    				if(discountTypeEnum == null||
							(discountTypeEnum != null&&!discountTypeEnum.equals(DiscountModeEnum.NULL))){
						discountTypeEnum=DiscountModeEnum.NULL;
					}
    			} catch (Exception e) {
    				throw new TaskExternalException(e.getMessage(),e.getCause());
    			}
        	}
        	
        }else{
        	discountTypeEnum=DiscountModeEnum.PERCENT;
        }
    	
    	return discountTypeEnum;
    }
    
    
    //折扣行性质赋值
    private DeductRowEnum getDeductRow(Context ctx, Hashtable hsData) throws TaskExternalException{
    	// Empty gives null. The NotDeductRow word or "2" gives NotDeductRow, the DeductRow word or
    	// "1" gives DeductRow, and other text fails. checkIsDiffTax then allows a non-null value
    	// only on difference-tax bills.
    	String deductRowdEnumStr = getString(hsData, "FEntries_deductRow");
    	String deductRowStr = strMap.get("DeductRow");
    	String notDeductRowStr = strMap.get("NotDeductRow");
    	DeductRowEnum deductRowEnum = null;
    	
    	if(!StringUtils.isEmpty(deductRowdEnumStr)){
    		if(notDeductRowStr.equals(deductRowdEnumStr) || "2".equals(deductRowdEnumStr)){
    			deductRowEnum = DeductRowEnum.NotDeductRow;
    		}else if(deductRowStr.equals(deductRowdEnumStr) || "1".equals(deductRowdEnumStr)){
    			deductRowEnum = DeductRowEnum.DeductRow;
    		}else{
    			throw new TaskExternalException(IMUtils.getString(resClassName, "DEDUCTROW_ERROR", ctx.getLocale()));
    		}
    	}
    	
    	return deductRowEnum;
    }
    
    /**
     * 折扣率取值
     * @param entryInfo
     * @param hsData
     * @param key
     * @param ctx
     * @return
     * @throws TaskExternalException
     */
    private BigDecimal getDiscountRate(MakeInvoiceReqEntryInfo entryInfo,Hashtable hsData, String key, Context ctx) throws TaskExternalException{
        // When the discount type's value is 0 the rate is required; for every other type it is
        // optional and returned as read.
        BigDecimal field = getBigDecimal(hsData, key, ctx);
        if(0 == entryInfo.getDiscountType().getValue()){
        	if(field==null){
        		throw new TaskExternalException(IMUtils.getString(resClassName, "DiscountRate_NotNull", ctx.getLocale()));
        	}
        	return field;
        }else
        	return field;
    }
    
    /**
     * 单位处理
     * @param entryInfo
     * @param lineData
     * @param ctx
     * @return
     * @throws TaskExternalException
     * @throws BOSException
     */
    private MeasureUnitInfo doUnit(MakeInvoiceReqEntryInfo entryInfo, Hashtable lineData, Context ctx) throws TaskExternalException, BOSException {
    	// A unit number overrides the unit set from the material and sets qtyPrecision from the
    	// unit. Only this unit is returned, so doBaseQty converts only rows that name a unit.
    	String unitNumber = getString(lineData, "FEntries$unit_number");
    	String unitName = getString(lineData, "FEntries_unitName");
    	MeasureUnitInfo unitInfo = null;
    	if (!IMUtils.isEmpty(unitNumber)) {
    		// Cached by number, so the same unit across rows is queried once per bill.
    		if(measureUnitInfoMap.containsKey(unitNumber)){
    			unitInfo = measureUnitInfoMap.get(unitNumber);
    			entryInfo.setUnit(unitInfo);
    			qtyPrecision = unitInfo.getQtyPrecision();
    		}else{
    			EntityViewInfo view = new EntityViewInfo();
        		FilterInfo info = new FilterInfo();
        		info.getFilterItems().add(new FilterItemInfo("number", unitNumber, CompareType.EQUALS));
        		view.setFilter(info);
        		MeasureUnitCollection coll = MeasureUnitFactory.getLocalInstance(ctx).getMeasureUnitCollection(view);
        		if (coll == null || coll.size() <= 0) {
        			throw new TaskExternalException(IMUtils.getString(resClassName, "UnitNumberNotExists", ctx.getLocale()));
        		} else {
        			unitInfo = coll.get(0);
        			measureUnitInfoMap.put(unitNumber, unitInfo);
        			entryInfo.setUnit(unitInfo);
        			qtyPrecision = unitInfo.getQtyPrecision();
        		}
    		}
    	}
    	
    	if(StringUtils.isEmpty(unitName)){    // 若导入的单位名称为空，则赋值通过编码找到的单位名称
    		if(unitInfo != null){
    			entryInfo.setUnitName(unitInfo.getName());
    		}
    	}else{
    		entryInfo.setUnitName(unitName);   // 导入模板的单位名称优先级高于通过单位编码找到的单位
    	}
    	
    	return unitInfo;
    }

    // 物料或费用项目对象赋值
    private MaterialInfo doEntryMaterial(MakeInvoiceReqEntryInfo entryInfo, Hashtable hsData, Context ctx) throws TaskExternalException, BOSException {
    	// Resolves the material or expense item. Each sets unit, base unit and unit name from its
    	// default unit, and fills the product name only when that cell is empty. Only the material
    	// is returned, for doBaseQty.
    	String materialNumber = getString(hsData, "FEntries$material_number");
    	String expenseItemNumber = getString(hsData, "FEntries$expenseItem_number");
    	String productName = getString(hsData,"FEntries_productName");
    	MaterialInfo materialInfo = null;
    	
    	// Material lookups are cached by number and also set the price precision for this row.
    	if (!StringUtils.isEmpty(materialNumber)){
    		if(materialInfoMap.containsKey(materialNumber)){

    			materialInfo = materialInfoMap.get(materialNumber);

				entryInfo.setMaterial(materialInfo);
				entryInfo.setBaseUnit(materialInfo.getBaseUnit());
				entryInfo.setUnit(materialInfo.getBaseUnit());
				if(materialInfo.getBaseUnit()!=null){
					entryInfo.setUnitName(materialInfo.getBaseUnit().getName());
				}
				// pricePrecision follows the material, so expense-item rows use the default
				// price precision.
				pricePrecision = materialInfo.getPricePrecision();
				if(StringUtils.isEmpty(productName)){
					entryInfo.setProductName(materialInfo.getName());
				}
				
    		} else{
        		EntityViewInfo view = new EntityViewInfo();
            	FilterInfo filter = new FilterInfo();
            	filter.getFilterItems().add(new FilterItemInfo("number", materialNumber, CompareType.EQUALS));
            	view.setFilter(filter);
            	MaterialCollection coll = MaterialFactory.getLocalInstance(ctx).getMaterialCollection(view);
            	if (coll == null || coll.size() <= 0) {
            		throw new TaskExternalException(IMUtils.getString(resClassName, "MaterialNumberIsNotExist", ctx.getLocale()));
            	} else {
					
					materialInfo = coll.get(0);
					materialInfoMap.put(materialNumber, materialInfo);

					entryInfo.setMaterial(materialInfo);
					entryInfo.setBaseUnit(materialInfo.getBaseUnit());
					entryInfo.setUnit(materialInfo.getBaseUnit());
					if(materialInfo.getBaseUnit()!=null){
						entryInfo.setUnitName(materialInfo.getBaseUnit().getName());
					}
					pricePrecision = materialInfo.getPricePrecision();
					if(StringUtils.isEmpty(productName)){
						entryInfo.setProductName(materialInfo.getName());
					}
            	}
        	}
    	}
    	
    	// Material and expense item together fail, though only after the material has been looked
    	// up.
    	if(!StringUtils.isEmpty(materialNumber) && !StringUtils.isEmpty(expenseItemNumber)){
    		throw new TaskExternalException(IMUtils.getString(resClassName, "ExpenseItemError", ctx.getLocale()));
    	}
    	ExpenseTypeInfo expenseItemInfo = null;
        
        // Expense items leave the price precision at the default set at the start of the row.
        if (!StringUtils.isEmpty(expenseItemNumber)) {
        	if(expenseTypeInfoMap.containsKey(expenseItemNumber)){
        		
        		expenseItemInfo = expenseTypeInfoMap.get(expenseItemNumber);

				entryInfo.setExpenseItem(expenseItemInfo);
				entryInfo.setBaseUnit(expenseItemInfo.getDefaultUnit());
				entryInfo.setUnit(expenseItemInfo.getDefaultUnit());
				if(expenseItemInfo.getDefaultUnit()!=null){
					entryInfo.setUnitName(expenseItemInfo.getDefaultUnit().getName());
				}
				if(StringUtils.isEmpty(productName)){
					entryInfo.setProductName(expenseItemInfo.getName());
				}
        	}else{
        		EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("number", expenseItemNumber, CompareType.EQUALS));
                view.setFilter(filter);
                ExpenseTypeCollection coll = ExpenseTypeFactory.getLocalInstance(ctx).getExpenseTypeCollection(view);
                if (coll == null || coll.size() <= 0) {
                    throw new TaskExternalException(IMUtils.getString(
                            resClassName, "ExpenseItemIsNotExist", ctx.getLocale()));
                } else {
                	expenseItemInfo = coll.get(0);
                	expenseTypeInfoMap.put(expenseItemNumber, expenseItemInfo);

					entryInfo.setExpenseItem(expenseItemInfo);
					entryInfo.setBaseUnit(expenseItemInfo.getDefaultUnit());
					entryInfo.setUnit(expenseItemInfo.getDefaultUnit());
					if(expenseItemInfo.getDefaultUnit()!=null){
						entryInfo.setUnitName(expenseItemInfo.getDefaultUnit().getName());
					}
					if(StringUtils.isEmpty(productName)){
						entryInfo.setProductName(expenseItemInfo.getName());
					}
                }
        	}
        }
    	return materialInfo;
    }
    
    /**
     * 权限控制
     * @param ctx
     * @param companyId
     * @throws TaskExternalException
     */
    private void checkPermission(Context ctx, String companyId) throws TaskExternalException {
    	// Update mode checks the update permission and other imports the new-bill permission, both
    	// against the given company. Facade exceptions keep only their message.
    	String permItem = "im_makeInvoiceReq_new";
		if(isSltImportUpdate()){
    		permItem = "im_makeInvoiceReq_update";
    	}
    	
    	try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(companyId, permItem);
		} catch (EASBizException e) {
			throw new TaskExternalException(e.getMessage());
		} catch (BOSException e) {
			throw new TaskExternalException(e.getMessage());
		}
    	
    	
    }
    
    /**
     * Name of the query whose rows exportTransmit converts.
     */
    public String getExportQueryInfo(Context ctx){
    	return "com.dornemex.eas.tm.im.app.MkInReqImportQuery";
    }
    
    /**
     * 保存单据，存在同编号单据时先删除再保存
     */
    public void submit(CoreBaseInfo coreBaseInfo, Context ctx)
    		throws TaskExternalException {
    	// Other objects are ignored. A stored bill with the same number is deleted and then the
    	// given bill is saved, so an update-mode bill is written back with every entry it holds,
    	// stored rows kept by setSeq included.
    	if(coreBaseInfo != null && coreBaseInfo instanceof MakeInvoiceReqInfo){
    		
    		
    		try {
    			IMakeInvoiceReq iMakeInvoiceReq = (IMakeInvoiceReq)getController(ctx);
    			
    			MakeInvoiceReqInfo info = (MakeInvoiceReqInfo)coreBaseInfo;
    			
    				MakeInvoiceReqCollection makeInvoiceReqColl = getMakeInvoiceReqColl(ctx, info.getNumber());
    				if(makeInvoiceReqColl.size()>0){
    					
    					iMakeInvoiceReq.delete(new ObjectUuidPK(makeInvoiceReqColl.get(0).getId()));
    					
    					iMakeInvoiceReq.save(info);
    				}else{
    					iMakeInvoiceReq.save(info);
    				}
    		} catch (Exception ex) {
    			// Any failure is rewrapped with its message and cause.
    			throw new TaskExternalException(ex.getMessage(),ex.getCause()) ;
    		}
        	
    		
        }
    	
    }
    
    
    /**
     * 导出转换
     */
    public Map exportTransmit(IRowSet rs, Context ctx)
    		throws TaskExternalException {
    	// Maps one query row to the import column keys, so an exported file uses the same layout
    	// as the import. Empty numeric fields become 0, and flags become the localized YES or NO.
    	String yes=IMUtils.getResource(resClassName, "YES", ctx);
        String no=IMUtils.getResource(resClassName, "NO", ctx);
    	
    	Hashtable result = new Hashtable();
    	
    	try {
    		putTable(result, "FNumber", rs.getString("number"));
    		
    		// A null status text counts as 0 before the enum lookup; non-numeric text fails.
    		putTable(result, "FStatus", MakeInvoiceReqStatusEnum.getEnum(transString2Int(rs.getString("status")).intValue()));
    		
    		putTable(result, "FBizDate", rs.getString("bizDate"));
    		
    		putTable(result, "FCompany_number", rs.getString("company.number"));
    		
    		putTable(result, "FPerson_number", rs.getString("person.number"));
    		
    		putTable(result, "FAsstActType_number", rs.getString("asstActType.number"));
    		
    		putTable(result, "FAsstActNumber", rs.getString("asstActNumber"));
    		
    		putTable(result, "FCurrency_number", rs.getString("currency.number"));
    		
    		putTable(result, "FExchangeRate", new BigDecimal(IMUtils.isEmpty(rs.getString("exchangeRate"))?"0":rs.getString("exchangeRate")));
    		
    		// Boolean.parseBoolean treats only "true", in any case, as true, so null and any other
    		// text export as NO.
    		putTable(result, "FIsInTax", Boolean.parseBoolean(rs.getString("isInTax"))?yes:no);
    		
    		putTable(result, "FInvoiceType", PayInvoiceTypeEnum.getEnum(rs.getString("invoiceType")));
    		
    		putTable(result, "FSpecificService", SpecificServiceEnum.getEnum(rs.getString("specificService")));
    		
    		putTable(result, "FRecOrgName", rs.getString("recOrgName"));
    		
    		putTable(result, "FTaxNumber", rs.getString("taxNumber"));
    		
    		putTable(result, "FAddress", rs.getString("address"));
    		
    		putTable(result, "FBankAccount", rs.getString("bankAccount"));
    		
    		putTable(result, "FDisInvoicer", rs.getString("disInvoicer"));
    		
    		putTable(result, "FRecBillPhone", rs.getString("recBillPhone"));
    		
    		putTable(result, "FRecBillComName", rs.getString("recBillComName"));
    		
    		putTable(result, "FRecBillAdress", rs.getString("recBillAdress"));
    		
    		putTable(result, "FMailNumber", rs.getString("mailNumber"));
    		
    		putTable(result, "FRecBillEmail", rs.getString("recBillEmail"));
    		
    		putTable(result, "FIsPurchaseInvoice", Boolean.parseBoolean(rs.getString("isPurchaseInvoice"))?yes:no);
    		
    		putTable(result, "FIsVehicle", Boolean.parseBoolean(rs.getString("isVehicle"))?yes:no);
    		
    		putTable(result, "FEntries_seq", rs.getString("entries.seq"));
    		
    		putTable(result, "FEntries$material_number", rs.getString("material.number"));
    		
    		putTable(result, "FEntries$expenseItem_number", rs.getString("expenseItem.number"));
    		
    		putTable(result, "FEntries_productName", rs.getString("entries.productName"));
    		
    		putTable(result, "FEntries$productCode_number", rs.getString("productCode.number"));
    		
    		putTable(result, "FEntries_specs", rs.getString("entries.specs"));
    		
    		putTable(result, "FEntries$unit_number", rs.getString("unit.number"));
    		
    		putTable(result, "FEntries_unitName", rs.getString("entries.unitName"));
    		
    		putTable(result, "FEntries_qty",new BigDecimal(IMUtils.isEmpty(rs.getString("entries.qty"))?"0":rs.getString("entries.qty")));
    		
    		putTable(result, "FEntries_isQtyZero", Boolean.parseBoolean(rs.getString("entries.isQtyZero"))?yes:no);
    		
    		putTable(result, "FEntries_price", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.price"))?"0":rs.getString("entries.price")));
    		
    		putTable(result, "FEntries_noTaxPrice", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.noTaxPrice"))?"0":
    				rs.getString("entries.noTaxPrice")));
    		
    		putTable(result, "FEntries_taxRate", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.taxRate"))?"0":
    				rs.getString("entries.taxRate")));
    		
    		putTable(result, "FEntries_tax", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.tax"))?"0":rs.getString("entries.tax")));
    		
    		putTable(result, "FEntries_priceExcludingTax", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.priceExcludingTax"))?"0":rs.getString("entries.priceExcludingTax")));
    		
    		putTable(result, "FEntries_priceIncludingTax", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.priceIncludingTax"))?"0":rs.getString("entries.priceIncludingTax")));
    		
    		// The discount type is read as an int, not as text like the other enums.
    		putTable(result, "FEntries_discountType", DiscountModeEnum.getEnum(rs.getInt("entries.discountType")));
    		
    		putTable(result, "FEntries_discountRate", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.discountRate"))?"0":rs.getString("entries.discountRate")));
    		
    		putTable(result, "FEntries_discountAmount", new BigDecimal(IMUtils.isEmpty(rs.getString("entries.discountAmount"))?"0":rs.getString("entries.discountAmount")));
    		
    		putTable(result, "FEntries_taxClassificationCode", rs.getString("entries.taxClassificationCode"));
    		
    		putTable(result, "FEntries_remark", rs.getString("entries.remark"));
    		
    		putTable(result, "FAbstractName", rs.getString("abstractName"));
    		
    		putTable(result, "FIsDiffTax", Boolean.parseBoolean(rs.getString("isDiffTax"))?yes:no);
    		
    		putTable(result, "FEntries_deductRow", DeductRowEnum.getEnum(rs.getString("entries.deductRow")));
    		
    	} catch (Exception e) {
    		throw new TaskExternalException(e.getMessage(), e);
    	}
    	
    	return result;
    }
    
    
    /**
     * Null gives 0, surrounding spaces are trimmed, and unparsable text is rewrapped as
     * TaskExternalException.
     */
    private Integer transString2Int(String field) throws TaskExternalException{
    	if(field!=null){
    		try {
    			return Integer.parseInt(field.trim());
    		} catch (Exception e) {
    			throw new TaskExternalException(e.getMessage(), e);
    		}
    	}else{
    		return 0;
    	}
    }
    
    /**
     * Delegates to DataImportTools, which decides how each value is placed in the table.
     */
    private void putTable(Hashtable htable, Object key, Object value) {
		DataImportTools.putToHashtable(htable, key, value);
	}
    /**
     * 是否同一个块
     */
    public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
    	// Decides whether currentData belongs to the same bill. Both main-field tokens need
    	// non-empty data and must be equal by DataToken.equals; any null token or empty value
    	// starts a new block.
    	if (firstData != null && currentData != null) {
			// With the context parameter isConverParams set to "true", the two rows swap roles
			// before comparison.
			if (getContextParameter().get("isConverParams") != null && "true".equals(getContextParameter().get("isConverParams"))) {
				Hashtable temp = firstData;
				firstData = currentData;
				currentData = temp;
			}
			DataToken firstNumber = (DataToken) firstData.get(getMainField());
			// After the first call the row remembered last time replaces firstData, so each row is
			// compared with the row just before it.
			if(this.firstData != null)
				firstNumber = (DataToken)this.firstData.get( getMainField());
			// The current row is remembered for the next call whatever the outcome, even when the
			// comparison fails.
			DataToken currentNumber = (DataToken)currentData.get(getMainField());
			//相同块 标记
			this.firstData = currentData;
			if (firstNumber != null && currentNumber != null) {
				if (firstNumber.data != null && !"".equals(firstNumber.data)) {
					if (currentNumber.data != null && !"".equals(currentNumber.data)) {
						if (firstNumber.equals( currentNumber)) {
							return true;
						} else {
							return false;
						}
					}
				}
			}
    		return false;
		}else{
    		return false;
    	}
    }

    public int getSubmitType() {
        
        return 1;
    }
   
    
    /**
     * Last row passed to isSameBlock. It is never reset here, so it carries over from one block to
     * the next.
     */
    private Hashtable firstData = null;
}
