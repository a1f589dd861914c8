/*
 * Answers the vehicle invoice form's field-change and pre-action requests. Each public method
 * reads string ids from params, looks up the related records through local factory instances, and
 * writes what the form needs back into result under fixed keys. Filters are returned as their
 * toString text, and a blank id still puts null under its key so the caller can clear the field.
 * The check methods turn an EASBizException into an "errorMsg" entry instead of throwing, while
 * BOS errors and any failure in redInvoice still propagate.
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
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceForDepFacadeFactory;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.app.service.IMBizService;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.tm.im.util.VehicleMakeInvoiceFilterFactory;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class VehicleMakeInvoiceBizService extends IMBizService {

	/**
	 * Rebuilds the form for a new company: all four lookup filters are scoped to companyId, and
	 * the buyer name and product code filters get a null customer because no customer is chosen
	 * yet.
	 */
	public void mainOrgUnitChange(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String companyId=(String) params.get("companyId");
		VehicleMakeInvoiceFilterFactory filterFactory=VehicleMakeInvoiceFilterFactory.getInstance();
		result.put("customerFilter", filterFactory.getCustomerFilter(companyId).toString());
		result.put("supplierFilter", filterFactory.getSupplierFilter(companyId).toString());
		result.put("buyerNameFilter", filterFactory.getBuyerNameFilter(companyId, null).toString());
		result.put("productCodeFilter", filterFactory.getProductCodeFilter(companyId, null).toString());
		//获取主单数据
		VehicleMakeInvoiceInfo model=(VehicleMakeInvoiceInfo) VehicleMakeInvoiceFactory.getLocalInstance(ctx).createNewData(companyId, null);
		// The model is a fresh bill from createNewData for this company, returned under "model"
		// alongside the filters.
		result.put("model", model);
	}
	
	public void customerChange(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String companyId=(String) params.get("companyId");
		String customerId=(String) params.get("customerId");
		VehicleMakeInvoiceFilterFactory filterFactory=VehicleMakeInvoiceFilterFactory.getInstance();
		// Narrows the buyer name and product code filters to the chosen customer; they are
		// recomputed even when customerId is blank.
		result.put("buyerNameFilter", filterFactory.getBuyerNameFilter(companyId, customerId).toString());
		result.put("productCodeFilter", filterFactory.getProductCodeFilter(companyId, customerId).toString());
		//获取客户数据
		CustomerTaxInfo customerTax=null;
		// The tax record is searched by customer and company with isVehicle set to "1", and the
		// factory hands it back under the "value" key of its own result map; a blank customerId
		// leaves null under "customerTax".
		if(!StringUtils.isEmpty(customerId)){
			Map map=new HashMap();
			map.put("isVehicle", "1");
			map.put("customerId", customerId);
			map.put("companyId", companyId);
			Map retValue=CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(map);
			customerTax=(CustomerTaxInfo) retValue.get("value");
		}
		result.put("customerTax", customerTax);
	}
	
	public void supplierChange(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String supplierId=(String) params.get("supplierId");
		//获取供应商数据
		SupplierInfo supplierInfo=null;
		// Loads the supplier by primary key only when an id is given, so an empty selection
		// returns null under "supplier".
		if(!StringUtils.isEmpty(supplierId)){
			supplierInfo=SupplierFactory.getLocalInstance(ctx).getSupplierInfo(new ObjectUuidPK(supplierId));
		}
		result.put("supplier", supplierInfo);
	}

	public void buyerNameChange(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String customerTaxId=(String) params.get("customerTaxId");
		//获取客户数据
		CustomerTaxInfo customerTax=null;
		// Here the id is that of the customer tax record itself, so it is read directly by primary
		// key rather than searched by customer and company.
		if(!StringUtils.isEmpty(customerTaxId)){
			customerTax=CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(new ObjectUuidPK(customerTaxId));
		}
		result.put("customerTax", customerTax);
	}

	public void productCodeChange(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String productCodeId=(String) params.get("productCodeId");
		String companyId=(String) params.get("companyId");
		String customerId=(String) params.get("customerId");
		//获取产品数据
		ProductCodeInfo productCode=null;
		if(!StringUtils.isEmpty(productCodeId)){
			EntityViewInfo viewInfo=new EntityViewInfo();
			SelectorItemCollection sic=new SelectorItemCollection();
			// Selecting "taxClassificationCode.*" loads the linked tax classification code with
			// the product in one query, so the steps below read it without a second lookup.
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("taxClassificationCode.*"));
			viewInfo.setSelector(sic);
			FilterInfo filter=new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", productCodeId, CompareType.EQUALS));
			viewInfo.setFilter(filter);
			ProductCodeCollection coll=ProductCodeFactory.getLocalInstance(ctx).getProductCodeCollection(viewInfo);
			// The filter is on id, so only the first row is taken; TCCUtil then fills result with
			// the classification data, using the product's own preferential flag.
			if(coll.size()>0){
				productCode=coll.get(0);
				if(productCode!=null){
					TaxClassificationCodeInfo taxClassificationCode=productCode.getTaxClassificationCode();
					if(taxClassificationCode!=null){
						TCCUtil.initTaxClassificationCode(result, taxClassificationCode, productCode.isHasPreferential());
					}
				}
			}
			//将客户税务信息中的车辆信息带出到产品上
			Map map=new HashMap();
			// A blank customerId is sent as the literal "empty", so the lookup always receives a
			// non-blank customer key.
			map.put("customerId", StringUtils.isEmpty(customerId) ? "empty" : customerId);
			map.put("companyId", companyId);
			map.put("isVehicle", "1");
			Map retValue=CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(map);
			CustomerTaxInfo customerTax=(CustomerTaxInfo) retValue.get("value");
			// When the customer's vehicle tax record has a vehicle management entry, its id is
			// passed with the product so the facade can carry those vehicle details onto
			// productCode before it is returned.
			if(customerTax!=null && customerTax.getVehicleManage()!=null){
				MakeInvoiceForDepFacadeFactory.getLocalInstance(ctx).carryVehicleManageInfo(productCode, customerTax.getVehicleManage().getId().toString());
			}
			
		}
		result.put("productCode", productCode);
	}

	public void taxClassificationCodeChange(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		// Unlike productCodeChange, the classification is loaded on its own and TCCUtil is given
		// false for the preferential flag.
		String taxClassificationCodeId=(String) params.get("taxClassificationCodeId");
		//获取税收分类编码数据
		TaxClassificationCodeInfo taxClassificationCode=null;
		if(!StringUtils.isEmpty(taxClassificationCodeId)){
			EntityViewInfo viewInfo=new EntityViewInfo();
			SelectorItemCollection sic=new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			viewInfo.setSelector(sic);
			FilterInfo filter=new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", taxClassificationCodeId, CompareType.EQUALS));
			viewInfo.setFilter(filter);
			TaxClassificationCodeCollection coll=TaxClassificationCodeFactory.getLocalInstance(ctx).getTaxClassificationCodeCollection(viewInfo);
			if(coll.size()>0){
				taxClassificationCode=coll.get(0);
				if(taxClassificationCode!=null){
					TCCUtil.initTaxClassificationCode(result, taxClassificationCode, false);
				}
			}
		}
		result.put("taxClassificationCode", taxClassificationCode);
	}
	

	public void checkBeforeRed(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		// This method reads "billId" while the other bill actions read "billID", so callers must
		// send the exact key each one expects.
		String billId=(String) params.get("billId");
		try {
			VehicleMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeRed(billId);
		}catch(EASBizException e){
			result.put("errorMsg", e.getMessage());
		}
	}

	public void checkBeforeRedInvoice(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String billID=(String) params.get("billID");
		try {
			// Every entry the factory returns is merged into result and can overwrite keys already
			// there; on a business error only "errorMsg" is set.
			Map retValue=VehicleMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeRedInvoice(billID, params);
			result.putAll(retValue);
		}catch(EASBizException e){
			result.put("errorMsg", e.getMessage());
		}
	}
	

	public void redInvoice(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String billID=(String) params.get("billID");
		// No try block here: a business error from redInvoice reaches the caller as an exception
		// rather than as an "errorMsg" entry.
		VehicleMakeInvoiceFactory.getLocalInstance(ctx).redInvoice(billID, params);
	}

	public void checkBeforeCopy(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String billID=(String) params.get("billID");
		try {
			// When the check passes nothing is added to result; a failed check leaves only its
			// message under "errorMsg".
			VehicleMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeCopy(billID);
		}catch(EASBizException e){
			result.put("errorMsg", e.getMessage());
		}
	}

	public void checkBeforeEdit(Context ctx, Map result, Map params)
			throws EASBizException, BOSException {
		String billID=(String) params.get("billID");
		try {
			VehicleMakeInvoiceFactory.getLocalInstance(ctx).checkBeforeEdit(billID);
		}catch(EASBizException e){
			result.put("errorMsg", e.getMessage());
		}
	}
	
}
