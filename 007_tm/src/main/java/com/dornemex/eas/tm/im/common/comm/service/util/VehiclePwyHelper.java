/*
 * Builds the "sjd" parameter maps sent for vehicle sales invoice operations: issuing, red
 * reversal, cancelling and printing. getMakeInvoiceSjd copies the invoice's buyer, vehicle, amount
 * and seller fields into one flat map, turning many null values into empty strings through
 * dealNullString, and nests the "taxcode" map that getMakeInvoiceTaxcode builds.
 * getMakeInvoiceTaxcode looks up the tax classification record and derives the zero-rate tag and
 * the preferential-policy flags. The red, cancel and print builders carry only an invoice code, an
 * invoice number and the fixed kind "12". A null Context switches user and data lookups to the
 * client-side SysContext and the remote factory instance.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 机动车销售统一发票功能
 */
public class VehiclePwyHelper {
   
	
	public static Map getMakeInvoiceSjd(Context ctx,VehicleMakeInvoiceInfo invoice) throws BOSException {
		Map sjdMap = new HashMap();
		//开票
		sjdMap.put("ori_code","");//收集到的机动车发票代码
		sjdMap.put("ori_num","");//原纸质发票号码
		sjdMap.put("orderid", PwyHelper.md5(invoice.getId().toString()));//第三方订单编号
		sjdMap.put("business_id", invoice.getId().toString());//业务流水号   订单id
		sjdMap.put("buyercode", dealNullString(invoice.getBuyerTaxNo()));//购方纳税人识别号   购方税号或身份证号
		sjdMap.put("buyername", invoice.getBuyerName());//购方名称    购方客户名称
		sjdMap.put("idcard", invoice.getBuyerCardNo());//购方身份证 /证券代码     统一社会信用代码/身份证号
		sjdMap.put("veh_kind", invoice.getVehicleType());//车辆种类
		sjdMap.put("brand", invoice.getFacPlateModel());//厂牌、车架型号
		sjdMap.put("place", invoice.getOrigin());//产地
		sjdMap.put("cert", dealNullString(invoice.getCertificateNum()));//合格证号
		sjdMap.put("imp_cert", dealNullString(invoice.getImportCertificate()));//进口证明书号
		sjdMap.put("com_inspect_no", dealNullString(invoice.getCommodityInspectionNum()));//商检单
		sjdMap.put("engine_no", dealNullString(invoice.getEngineNum()));//发动机号
		sjdMap.put("veh_no", invoice.getVehicleIdentificationCode());//车辆识别代码/车架号
		sjdMap.put("vd_name", dealNullString(invoice.getProductionEnterprise()));//生产企业名称（制造商）
		// bigDecimalToString sends "0" for both a null total and any zero total such as 0.00, so
		// the amount key is never empty.
		sjdMap.put("total", bigDecimalToString(invoice.getPriceTaxTotal()));//合计金额   价税合计
		// intValue drops the fraction, so a rate of 3 becomes 3 and a rate of 3.5 would also
		// become 3; a null rate throws here.
		sjdMap.put("taxrate", invoice.getTaxRate().intValue());//税率    百分比的数字，3%时写为3
		sjdMap.put("sellercode", invoice.getSalerTaxNo());//销方纳税人识别号  销方税号
		sjdMap.put("sellername", invoice.getSalerName());//销方名称   销方客户名称
		sjdMap.put("sellerphone", dealNullString(invoice.getSalerPhone()));//销方联系电话 ： 联系人电话
		sjdMap.put("selleracc", dealNullString(invoice.getSalerAccount()));//销方银行账号    银行账号
		sjdMap.put("selleraddr", dealNullString(invoice.getSalerAddress()));//销方地址
		sjdMap.put("sellerbank", dealNullString(invoice.getSalerBankName()));//销方银行名称    银行名称
		sjdMap.put("tonnage", dealNullString(invoice.getTonnage()));//吨位
		sjdMap.put("people_limit", dealNullString(invoice.getLimitPopulation()));//载客数/限乘人数
		sjdMap.put("remark", "");//备注

		// With a server Context the user comes from its "UserInfo" entry; without one it is the
		// client session's current user.
		UserInfo user = null;
		if(ctx != null){
			 user = (UserInfo) ctx.get("UserInfo");
		}else{
			user = SysContext.getSysContext().getCurrentUserInfo();
		}
		// The user's name is used only when the drawer text is null; an empty drawer string is
		// still sent as the biller.
		sjdMap.put("biller", invoice.getDrawertxt()!=null?invoice.getDrawertxt():user.getName());//开票人
		
		//taxcode
		Map taxcode =getMakeInvoiceTaxcode(ctx,invoice);
		sjdMap.put("taxcode", taxcode);
		
		return sjdMap;
	}
	
	
	/**
	 * Queries tax classification records whose mergeCode equals the invoice's code, using the
	 * local factory when a Context exists and the remote one otherwise, and takes the first match.
	 */
	private static Map getMakeInvoiceTaxcode(Context ctx,VehicleMakeInvoiceInfo invoice) throws BOSException {
		//取商品税收分类编码
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("mergeCode",invoice.getTaxClassificationCode()));
		view.setFilter(filter);
		CoreBaseCollection coll = null;
		if(ctx != null){
			coll= TaxClassificationCodeFactory.getLocalInstance(ctx).getCollection(view);
		}else{
			coll= TaxClassificationCodeFactory.getRemoteInstance().getCollection(view);
		}
		TaxClassificationCodeInfo taxClassificationCode=null;
		// When nothing matches, taxClassificationCode stays null and the "code" key is left out of
		// the map entirely.
		if(coll.size()>0){
			taxClassificationCode = (TaxClassificationCodeInfo) coll.get(0);
		}
		
		
		Map taxcode = new HashMap();
		taxcode.put("deduction", "");//差额征税发票扣除额
		/**
		 * 零税率标识
		 * 空：非零税率
		 * 1：免税 
		 * 2：不征税
		 * 3：普通零税率
		 */
		if(invoice.getTaxRate().compareTo(BigDecimal.ZERO)==0){
			if(invoice.isHasPreferential()){
				if(PreferentialPoliciesEnum.DutyFree.equals(invoice.getPreferentialPolicies())){
					taxcode.put("zerotag", "1");
				}else if(PreferentialPoliciesEnum.NoTaxation.equals(invoice.getPreferentialPolicies())){
					taxcode.put("zerotag", "2");
				}
			}else{
				taxcode.put("zerotag", "3");
			}		
		}else{
			taxcode.put("zerotag", "");
		}
		
		
		taxcode.put("epno", "");//经营单位代码
		
		if(taxClassificationCode!=null){
			taxcode.put("code", taxClassificationCode.getMergeCode().toString());//开票商品商品编码
		}
		// "taxpre" follows only the preferential flag, while "taxprecont" is empty only when no
		// policy is set; the two are not cross-checked.
		taxcode.put("taxpre", invoice.isHasPreferential()?"1":"0");//是否使用优惠政策
		taxcode.put("taxprecont", invoice.getPreferentialPolicies()==null?"":invoice.getPreferentialPolicies().getAlias());//优惠政策
		
		
		
		
		return taxcode;
	}
	
	
	
	/**
	 * A red reversal names the original blue invoice by its code and number. The Context parameter
	 * is not read.
	 */
	public static Map getMakeRedInvoiceSjd(Context ctx,VehicleMakeInvoiceInfo invoice) {
		Map sjdMap = new HashMap();
		//蓝票冲红
		sjdMap.put("fpdm", invoice.getBlueVoiceCode());//蓝票的发票代码
		sjdMap.put("fphm", invoice.getBlueVoiceNum());//蓝票的发票号码
		sjdMap.put("kpzl", "12");//12	机动车
		
		return sjdMap;
	}


	/**
	 * invoiceNumber is sent as the invoice code (fpdm) and invoiceNo as the invoice number (fphm).
	 * The print map and createPwyLog use the same pairing.
	 */
	public static Map getCancelInvoiceSjd(VehicleMakeInvoiceInfo invoice) {
		Map sjdMap = new HashMap();
		//蓝票作废
		sjdMap.put("fpdm", invoice.getInvoiceNumber());//发票代码
		sjdMap.put("fphm", invoice.getInvoiceNo());//发票号码
		sjdMap.put("kpzl", "12");//12	机动车
		return sjdMap;
	}


	public static Map getPrintInvoiceSjd(VehicleMakeInvoiceInfo invoice) {
		Map sjdMap = new HashMap();
		//蓝票打印
		sjdMap.put("fpdm", invoice.getInvoiceNumber());//发票代码
		sjdMap.put("fphm", invoice.getInvoiceNo());//发票号码
		sjdMap.put("kpzl", "12");//12	机动车
		sjdMap.put("ylbz", "0");//预览标志 0:非预览打印，1：预览打印
		return sjdMap;
	}
	
    
    public static String dealNullString(Object value){
    	
    	if(value==null)return "";
    	
    	return value.toString();
    }
    
    /**
     * Nonzero values use BigDecimal.toString, which can give exponent notation for some scales,
     * for example 1E+3.
     */
    public static String bigDecimalToString(BigDecimal value){
    	if(value == null || value.compareTo(BigDecimal.ZERO) == 0)return "0";
    	
    	return value.toString();
    }
    
    

}
