/*
 * Field-change and pre-action handlers for a used-car invoice form, each reading ids from params
 * and putting lookups, filters or check outcomes into result under fixed keys. mainOrgUnitChange
 * builds filter strings with no customer and a new model for the company. customerChange then
 * rebuilds the buyer-name and product-code filters for the chosen customer and loads that
 * customer's tax record. Lookup handlers skip the query when their id is empty and still put the
 * key with null. Most check handlers turn EASBizException into an "errorMsg" entry, but redInvoice
 * lets every exception reach the caller.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.app.service.IMBizService;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.UsedCarMakeInvoiceFilterFactory;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UsedCarMakeInvoiceBizService extends IMBizService {
	
	// 主组织变更
	public void mainOrgUnitChange(Context ctx, Map result, Map params) throws EASBizException,BOSException {
		String companyId = (String) params.get("companyId");
		UsedCarMakeInvoiceFilterFactory filterFactory = UsedCarMakeInvoiceFilterFactory.getInstance();
		// Each filter is stored as its toString form, so result carries strings rather than filter
		// objects.
		result.put("customerFilter", filterFactory.getCustomerFilter(companyId).toString());
		result.put("supplierFilter", filterFactory.getSupplierFilter(companyId).toString());
		// A null customer builds these two filters for the company alone; customerChange later
		// replaces them with customer-specific ones.
		result.put("buyerNameFilter", filterFactory.getBuyerNameFilter(companyId, null).toString());
		result.put("productCodeFilter", filterFactory.getProductCodeFilter(companyId, null).toString());
		// createNewData gets the company id and a null second argument, and the returned model is
		// placed in result for the form.
		UsedCarMakeInvoiceInfo model = (UsedCarMakeInvoiceInfo) UsedCarMakeInvoiceFactory.getLocalInstance(ctx).createNewData(companyId, null);
		result.put("model", model);
	}
	
	// 销售方企业类型变更
	public void salerEnterpriseTypeChange(Context ctx, Map result, Map params) throws EASBizException, BOSException {		
		String companyId = (String) params.get("companyId");
		SelectorItemCollection sic = new SelectorItemCollection();
		// "*" is combined with the bank's id, name and number so the company comes back with those
		// bank fields filled.
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("bank.id"));
		sic.add(new SelectorItemInfo("bank.name"));
		sic.add(new SelectorItemInfo("bank.number"));
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(companyId), sic);
		result.put("company", company);
	}	
	
	// 客户变更
	public void customerChange(Context ctx, Map result, Map params) throws EASBizException, BOSException {		
		String companyId = (String) params.get("companyId");
		String customerId = (String) params.get("customerId");
		UsedCarMakeInvoiceFilterFactory filterFactory = UsedCarMakeInvoiceFilterFactory.getInstance();
		// Both filters are rebuilt even when customerId is empty, so clearing the customer still
		// refreshes them.
		result.put("buyerNameFilter", filterFactory.getBuyerNameFilter(companyId, customerId).toString());
		result.put("productCodeFilter", filterFactory.getProductCodeFilter(companyId, customerId).toString());
		CustomerTaxInfo customerTax = null;
		// The tax lookup needs a customer id; otherwise "customerTax" is put as null.
		if(!StringUtils.isEmpty(customerId)) {
			Map map = new HashMap();
			map.put("isVehicle", "1");
			map.put("customerId", customerId);
			map.put("companyId", companyId);
			Map retValue = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(map);
			// The record comes from the "value" entry of the returned map; the cast fails if that
			// entry holds another type.
			customerTax = (CustomerTaxInfo) retValue.get("value");
		}
		result.put("customerTax", customerTax);
	}
	
	// 供应商变更
	public void supplierChange(Context ctx, Map result, Map params) throws EASBizException, BOSException {		
		String supplierId = (String) params.get("supplierId");
		SupplierInfo supplierInfo = null;
		// An empty supplier id leaves "supplier" null in result instead of attempting a load.
		if(!StringUtils.isEmpty(supplierId)) {
			supplierInfo = SupplierFactory.getLocalInstance(ctx).getSupplierInfo(new ObjectUuidPK(supplierId));
		}
		result.put("supplier", supplierInfo);
	}	
	
	// 购买方名称变更
	public void buyerNameChange(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		String customerTaxId = (String) params.get("customerTaxId");
		CustomerTaxInfo customerTax = null;
		if(!StringUtils.isEmpty(customerTaxId)) {
			// The tax record is loaded directly by primary key, unlike customerChange, which
			// searches by company and customer.
			customerTax = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(new ObjectUuidPK(customerTaxId));
		}
		result.put("customerTax", customerTax);
	}
	
	// 商品编码变更
	public void productCodeChange(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		String productCodeId = (String) params.get("productCodeId");
		String companyId = (String) params.get("companyId");
		String customerId = (String) params.get("customerId");
		ProductCodeInfo productCode = null;
		if(!StringUtils.isEmpty(productCodeId)) {
			// The product code is fetched through a filtered collection query rather than a
			// primary-key load, so the selector can bring the related tax classification code's
			// fields in the same read.
			EntityViewInfo viewInfo = new EntityViewInfo();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("taxClassificationCode.*"));
			viewInfo.setSelector(sic);
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", productCodeId, CompareType.EQUALS));
			viewInfo.setFilter(filter);
			ProductCodeCollection coll = ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(viewInfo);
			// With no matching row, productCode stays null; otherwise the first row of the
			// collection is used.
			if(coll.size() > 0) {
				productCode = coll.get(0);
			}
		}
		result.put("productCode", productCode);
	}
	
	// 税收分类编码变更
	public void taxClassificationCodeChange(Context ctx, Map result, Map params) throws EASBizException, BOSException {		
		String taxClassificationCodeId = (String) params.get("taxClassificationCodeId");
		TaxClassificationCodeInfo taxClassificationCode = null;
		if(!StringUtils.isEmpty(taxClassificationCodeId)) {
			// Same query-by-id pattern as for product codes, but the selector asks for the
			// record's own fields only.
			EntityViewInfo viewInfo = new EntityViewInfo();
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			viewInfo.setSelector(sic);
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", taxClassificationCodeId, CompareType.EQUALS));
			viewInfo.setFilter(filter);
			TaxClassificationCodeCollection coll = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(viewInfo);
			if(coll.size() > 0) {
				taxClassificationCode = coll.get(0);
			}
		}
		result.put("taxClassificationCode", taxClassificationCode);
	}	
	
	
	// 税收分类编码内容变更
	public void taxClassificationCodeValueChange(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		String TCCNumber = (String) params.get("TCCNumber");
		TaxClassificationCodeInfo taxClassificationCode = null;
		if(!StringUtils.isEmpty(TCCNumber)) {
			// The resource text stored under "Vehicle" becomes the simpleName value that matching
			// codes must have.
			String vehicleName = IMUtils.getIMResource(ctx, "Vehicle");  //车辆类型
			// The query keeps leaf codes whose simpleName equals that text and whose mergeCode
			// contains the trimmed number. Single quotes in the number are doubled so they stay
			// inside the string literal; for example, input " 10'9 " becomes '%10''9%'.
			String oql = " select id,name,number,mergeCode where simpleName = '" + vehicleName + "' AND isLeaf = 1 AND mergeCode like '%" + TCCNumber.trim().replace("'", "''") + "%' ";
			TaxClassificationCodeCollection coll = TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(oql);
			// The query has no ordering, so with several matches the code keeps whichever row
			// comes first in the collection.
			if(coll != null && coll.size() > 0) {
				taxClassificationCode = coll.get(0);
			}
		}
		result.put("taxClassificationCode", taxClassificationCode);
	}
	
	// 红冲前检查
	public void checkBeforeRed(Context ctx, Map result, Map params) throws EASBizException, BOSException { 
		// This check reads "billId", while the other bill checks here read "billID"; a caller must
		// send the matching spelling.
		String billId = (String) params.get("billId");
		try {
			UsedCarMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeRed(billId);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
	
	// 红冲发票前检查
	public void checkBeforeRedInvoice(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		String billID = (String) params.get("billID");
		try {
			// The whole params map goes to the check, and every entry it returns is merged into
			// result; on a business error only "errorMsg" is added.
			Map retValue = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeRedInvoice(billID, params);
			result.putAll(retValue);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
	
	// 红冲发票
	public void redInvoice(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		String billID = (String) params.get("billID");
		// Nothing is caught here, so any EASBizException or BOSException goes to the caller and
		// result stays unchanged.
		UsedCarMakeInvoiceFactory.getLocalInstance(ctx).redInvoice(billID, params);
	}
	
    // 复制前检查
	public void checkBeforeCopy(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		String billID = (String) params.get("billID");
		try {
			// A passed check leaves result empty of "errorMsg"; a failed one carries the exception
			// message.
			UsedCarMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeCopy(billID);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
	
	// 编辑前检查
	public void checkBeforeEdit(Context ctx, Map result, Map params) throws EASBizException, BOSException { 
		String billID = (String) params.get("billID");
		try {
			// Same error-to-entry handling as the copy check, keyed by "billID".
			UsedCarMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeEdit(billID);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
	
}
