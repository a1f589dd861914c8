/*
 * Fills vehicle invoice fields on the server from master data. _setProductInfo copies blank
 * descriptive fields from the product code the invoice links to. _setCustomerInfo looks up the
 * buyer's customer-tax record and fills the buyer card number from it. When that record names a
 * vehicle-manage setting, _setCustomerInfo calls carryVehicleManageInfo through the facade
 * factory, which rewrites engineNum, tonnage and limitPopulation by that setting's display rules.
 * The product and customer steps act only on a VehicleMakeInvoiceInfo, while the display rules act
 * on whatever IObjectValue they receive.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.EASClientException;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceForDepFacadeFactory;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.VehicleManageEntryInfo;
import com.dornemex.eas.tm.im.basedata.VehicleManageFactory;
import com.dornemex.eas.tm.im.basedata.VehicleManageInfo;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceForDepFacadeControllerBean extends AbstractMakeInvoiceForDepFacadeControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceForDepFacadeControllerBean");
    
	protected void _combinBizBillForDep(Context ctx, IObjectValue combineObject, IObjectValue targetObject) throws BOSException, EASBizException
    {
    }
	
	protected void _combinBizBillEntryForDep(Context ctx, IObjectValue combineObject, IObjectValue targetObject) throws BOSException, EASBizException
    {
    }
	
	protected void _getBillReqInfoForDep(Context ctx, BillReqInfo billreq, IObjectValue objectValue) throws BOSException, EASBizException
    {
    }
	
	protected void _getBillEntryReqInfoForDep(Context ctx, BillEntryReqInfo billentryreq, IObjectValue objectValue) throws BOSException, EASBizException
    {
    }
	
	protected void _getInvoiceInfoForDep(Context ctx, BillReqInfo billreq, IObjectValue uniMakeInvoice) throws BOSException, EASBizException
    {
    }
	
	protected void _getInvoiceEntryInfoForDep(Context ctx, BillEntryReqInfo req, IObjectValue uniMakeInvoice) throws BOSException, EASClientException
    {
    }
	
	protected void _setProductInfo(Context ctx, BillReqInfo billReq, IObjectValue uniMakeInvoice) throws BOSException, EASBizException
    {
		// Non-vehicle invoices pass through unchanged, and so do vehicle invoices that have no
		// product code.
		if(uniMakeInvoice instanceof VehicleMakeInvoiceInfo){
			VehicleMakeInvoiceInfo car = (VehicleMakeInvoiceInfo)uniMakeInvoice;
			if(car.getProductCode()!=null){
				// Only the id is read from the invoice's product-code reference; the full record
				// is loaded by that id.
				ProductCodeInfo p = ProductCodeFactory.getLocalInstance(ctx).getProductCodeInfo(new ObjectUuidPK(car.getProductCode().getId().toString()));
				// Each descriptive field is taken from the product only when the invoice left it
				// blank, so a value already on the invoice is kept.
				if(StringUtils.isEmpty(car.getVehicleType())){
					car.setVehicleType(p.getVehicleType());
				}
				if(StringUtils.isEmpty(car.getFacPlateModel())){
					car.setFacPlateModel(p.getFacPlateModel());
				}
				if(StringUtils.isEmpty(car.getOrigin())){
					car.setOrigin(p.getOrigin());
				}
				if(StringUtils.isEmpty(car.getTonnage())){
					car.setTonnage(p.getTonnage());
				}
				if(StringUtils.isEmpty(car.getLimitPopulation())){
					car.setLimitPopulation(p.getLimitPopulation());
				}
				if(StringUtils.isEmpty(car.getProductionEnterprise())){
					car.setProductionEnterprise(p.getProductionEnterprise());
				}
				// The preferential flag and policies are always overwritten from the product, even
				// when the invoice already has them.
				car.setHasPreferential(p.isHasPreferential());
				car.setPreferentialPolicies(p.getPreferentialPolicies());
			}
		}
    }
	
	protected void _setCustomerInfo(Context ctx, BillReqInfo req, IObjectValue uniMakeInvoice) throws BOSException, EASBizException
    {
		
		if(uniMakeInvoice instanceof VehicleMakeInvoiceInfo){
			// The request's object value must be a VehicleInvoiceReqInfo, otherwise this cast
			// throws ClassCastException.
			VehicleInvoiceReqInfo vicleReq = (VehicleInvoiceReqInfo)req.getObjectValue();
			Map custParam = new HashMap();
			String customerid = "";
			// A blank getAsstActID() is sent as the literal placeholder "empty", so the customerId
			// key always carries a non-blank string.
			if(StringUtils.isEmpty(vicleReq.getAsstActID())){
				customerid = "empty";
			}
			else{
				customerid = vicleReq.getAsstActID();
			}
			custParam.put("customerId", customerid);
			custParam.put("isVehicle", "1");
			custParam.put("companyId", vicleReq.getCompany().getId().toString());
			custParam.put("receiveCompany", vicleReq.getBuyerName());
			// The tax service answers with a map, and the matching record, if any, is under the
			// "value" key; a null there leaves the invoice untouched.
			Map retMap = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(custParam);
			CustomerTaxInfo custInfo = (CustomerTaxInfo)retMap.get("value");
			if(custInfo!=null){
				VehicleMakeInvoiceInfo car = (VehicleMakeInvoiceInfo)uniMakeInvoice;
				if(custInfo.getVehicleManage()!=null){
					// The vehicle-manage id is passed as the string argument, and the call goes
					// through the facade factory rather than straight to _carryVehicleManageInfo.
					MakeInvoiceForDepFacadeFactory.getLocalInstance(ctx).carryVehicleManageInfo(uniMakeInvoice,custInfo.getVehicleManage().getId().toString());
				}
				// The buyer card number falls back to the customer's org code only when it is
				// blank.
				if(StringUtils.isEmpty(car.getBuyerCardNo())){
					car.setBuyerCardNo(custInfo.getOrgCode());
				}
			}
		}
    }
	
	protected void _carryVehicleManageInfo(Context ctx,IObjectValue uniMakeInvoice,String vehicleTypeStr) throws BOSException, EASBizException
	{
		// vehicleTypeStr must be a vehicle-manage id. The loop below reads each entry's field
		// name, its display rule (getValue) and the rule's parameter (getControlValue).
		VehicleManageInfo info = (VehicleManageInfo) VehicleManageFactory.getLocalInstance(ctx).getValue(new ObjectUuidPK(vehicleTypeStr), IMSelectorFactory.getVehicleManagerSelectors());
		
		VehicleManageEntryInfo entryInfo = null;
		// Entries for other fields, or entries whose rule is the show-all value, change nothing.
		for (int i = 0; i < info.getEntries().size(); i++) {
			entryInfo = info.getEntries().get(i);
			String fieldName=entryInfo.getField().getName();
			// Engine-number rule: with the show-last-digits value, the control value gives how
			// many trailing characters to keep.
			if("发动机号码".equals(fieldName)){
				if(!"显示全部".equals(entryInfo.getValue())){
					if("显示末位个数".equals(entryInfo.getValue())){
						String cutNumStr = entryInfo.getControlValue();
						int cutNum = -1;
						// A control value that is not an integer is logged, and that entry is
						// skipped, leaving engineNum as it was.
						try{
							cutNum = Integer.parseInt(cutNumStr);
						}catch(Exception e){
							logger.error(e.getMessage(), e);
							continue;
						}
						String engineNum = (String)uniMakeInvoice.getString("engineNum");
						// Trims only when engineNum is non-blank and the count is positive and no
						// longer than the number. For example, "ABC123456" with a count of 4
						// becomes "3456", while a count of 12 leaves it whole.
						if (!StringUtils.isEmpty(engineNum) && cutNum > 0 && engineNum.length() >= cutNum) {
							engineNum = engineNum.substring(engineNum.length() - cutNum, engineNum.length());
							uniMakeInvoice.put("engineNum", engineNum);
						}
						continue;
					}
				}
			}
			else if("吨位".equals(fieldName)){
				// Tonnage rule: with the don't-show value, tonnage is replaced by the control
				// value, or by an empty string when that is blank. The invoice's own figure is
				// never kept.
				if(!"显示全部".equals(entryInfo.getValue())){
					if("不显示".equals(entryInfo.getValue())){
						String tonnageValue = entryInfo.getControlValue();
						if (StringUtils.isEmpty(tonnageValue)) {
							tonnageValue = "";
						}
						uniMakeInvoice.put("tonnage", tonnageValue);
						continue;
					}
				}
			}
			else if("限乘人数".equals(fieldName)){
				// limitPopulation follows the same don't-show replacement as tonnage.
				if(!"显示全部".equals(entryInfo.getValue())){
					if("不显示".equals(entryInfo.getValue())){
						String limitPopulationValue = entryInfo.getControlValue();
						if (StringUtils.isEmpty(limitPopulationValue)) {
							limitPopulationValue = "";
						}
						uniMakeInvoice.put("limitPopulation", limitPopulationValue);
						continue;
					}
				}
			}
		}
	}
}
