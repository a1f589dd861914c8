/*
 * Converts a used-car invoice record into the field maps sent to the invoicing service for
 * issuing, the red-invoice lookup, cancelling and printing. Each method builds a new HashMap keyed
 * by the service's short field codes and reads only the record, apart from the issuing map, which
 * may also read the current user. Two small converters turn null values and amounts into strings.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class UsedCarPwyHelper {


	public UsedCarPwyHelper() {
		super();
	}
	
	/**
	 * 组装开具数据对象，用于开票
	 */
	public static Map getMakeInvoiceSjd(Context ctx, UsedCarMakeInvoiceInfo info)
			throws BOSException {
		Map sjdMap = new HashMap();
		// The serial number comes from the record id through PwyHelper.md5, so the same record
		// always gives the same value.
		sjdMap.put("lsh", PwyHelper.md5(info.getId().toString())); //流水号
		// For a red invoice the original blue invoice code and number are sent; for a blue one
		// both keys are still present but hold empty strings.
		if (info.isIsRedVoice()) {
			sjdMap.put("kplx", "1"); //开票类型：0-代表蓝字发票，1-代表红字发票
			sjdMap.put("yfpdm", info.getBlueVoiceCode()); //原发票代码
			sjdMap.put("yfphm", info.getBlueVoiceNum()); //原发票号码
		} else {
			sjdMap.put("kplx", "0");
			sjdMap.put("yfpdm", "");
			sjdMap.put("yfphm", "");
		}
		sjdMap.put("mfmc", info.getBuyerName()); //买方名称
		sjdMap.put("mfdm", info.getBuyerCardNo()); //买方代码
        sjdMap.put("mfdz", info.getBuyerAddress()); //买方地址
        sjdMap.put("mfdh", info.getBuyerPhoneNumber()); //买方电话
        sjdMap.put("xfmc", info.getSalerName()); //卖方名称
        sjdMap.put("xfdm", info.getSalerTaxNo()); //卖方税号
        sjdMap.put("xfdz", info.getSalerAddress()); //卖方地址
        sjdMap.put("xfdh", info.getSalerPhone()); //卖方电话
        sjdMap.put("cpzh", info.getLicensePlateNumber()); //车牌证号
        sjdMap.put("djzh", info.getRegistrationNumber()); //登记证号/注册编号 
        sjdMap.put("cllx", info.getVehicleType()); //车辆类型
        sjdMap.put("cjhm", info.getVehicleIdentificationCode()); //车架号码 
        sjdMap.put("cpxh", info.getFacPlateModel()); //厂牌型号
        sjdMap.put("zrcgsmc", info.getTransferInVehilceManager()); //转入车管所名称 
        // Goes through bigDecimalToString, so a null or zero total is sent as "0".
        sjdMap.put("cjhj", bigDecimalToString(info.getPriceTaxTotal())); //车价合计
        sjdMap.put("ssflbm", info.getTaxClassificationCode()); //商品服务税收分类编码
        sjdMap.put("jydwmc", info.getBusinessUnitName()); //经营单位名称
        sjdMap.put("jydwdm", info.getBusinessUnitTaxNo()); //经营单位代码
        sjdMap.put("jydwyhzh", info.getBusinessUnitBankAccount()); //经营单位银行帐号
        sjdMap.put("jydwdz", info.getBusinessUnitAddress()); //经营单位地址
        sjdMap.put("jydwdh", info.getBusinessUnitPhone()); //经营单位电话
        sjdMap.put("scmc", info.getUsedCarMarketName()); //二手车市场名称
        sjdMap.put("scdm", info.getUsedCarMarketTaxNo()); //二手车市场代码
        sjdMap.put("scdz", info.getUsedCarMarketAddress()); //二手车市场地址
        sjdMap.put("scyhzh", info.getUsedCarMarketBankAccount()); //二手车市场银行帐号
        sjdMap.put("scdh", info.getUsedCarMarketPhone()); //二手车市场电话
        // An empty or null remark is sent as an empty string, so the key is never missing or null.
        if(StringUtils.isEmpty(info.getRemark())){ //备注
        	sjdMap.put("bz", ""); 
        }else{
        	sjdMap.put("bz", info.getRemark());
        }
        
        UserInfo user = null;
        // Server-side calls take the user from the context, while a null context falls back to the
        // client-side session user.
        if(ctx != null){
        	user = (UserInfo) ctx.get("UserInfo");
        }else{
        	user = SysContext.getSysContext().getCurrentUserInfo();
        }
        
		// A drawer text set on the record, even an empty one, takes priority over the user's name.
		sjdMap.put("kpr", info.getDrawertxt() != null ? info.getDrawertxt() : user.getName());	// 开票人
		
		return sjdMap;
	}
	
	/**
	 * 组装红字发票对应的原蓝字发票数据
	 */
	public static Map getMakeRedInvoiceSjd(Context ctx,
			UsedCarMakeInvoiceInfo info) {
		Map sjdMap = new HashMap();
		// Reads the blue invoice code and number stored on the red record, not the red invoice's
		// own numbers.
		sjdMap.put("fpdm", info.getBlueVoiceCode()); //发票代码	
		sjdMap.put("fphm", info.getBlueVoiceNum()); //发票号码 

		return sjdMap;
	}
	
	/**
	 * 作废发票
	 */
	public static Map getCancelInvoiceSjd(UsedCarMakeInvoiceInfo info) {
		Map sjdMap = new HashMap();
		// Uses the issued invoice's own code and number, with the fixed type code that the print
		// map also sends.
		sjdMap.put("fpdm", info.getInvoiceNumber()); //发票代码	
		sjdMap.put("fphm", info.getInvoiceNo()); //发票号码 
        sjdMap.put("kpzl", "13"); //开票种类
		return sjdMap;
    }
	
	/**
	 * 发票打印
	 */
	public static Map getPrintInvoiceSjd(UsedCarMakeInvoiceInfo info) {
		Map sjdMap = new HashMap();
		sjdMap.put("fpdm", info.getInvoiceNumber()); //发票代码	
		sjdMap.put("fphm", info.getInvoiceNo()); //发票号码 
		sjdMap.put("kpzl", "13"); //开票种类
		// Fixed flag sent with every print request; it does not depend on the record.
		sjdMap.put("ylbz", "0");
		return sjdMap;
    }
	
	/**
	 * 处理空字段
	 * @param value 需处理的值
	 * @return 处理后的值
	 */
	public static String dealNullString(Object value) {

        // Turns null into an empty string and anything else into its toString result.
        return value == null ? "": value.toString();
    }
	
	/**
	 * BigDecimal转为String，null或零时返回"0"
	 */
	public static String bigDecimalToString(BigDecimal value) {

        // Zero is compared by value, so 0.00 also becomes "0", while 12.50 keeps its scale and
        // becomes "12.50".
        return (value == null || value.compareTo(BigDecimal.ZERO) == 0) ? "0": value.toString();
    }
}
