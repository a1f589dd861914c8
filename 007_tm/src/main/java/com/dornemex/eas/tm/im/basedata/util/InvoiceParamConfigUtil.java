/*
 * Finds the invoice parameter configuration that applies to a company and a bill type, and holds
 * related field-name constants. getInvoiceParam uses the remote service on the client and the
 * local one when given a server Context. It queries the company's configurations with status "1"
 * and prefers one whose bill type equals the one requested, then one with no bill type. Failing
 * both, it queries the group's preset configuration for that bill type. An error or an empty
 * result returns the shared DEFAULTCONFIGINFO, so every caller that falls back gets the same
 * object.
 */
package com.dornemex.eas.tm.im.basedata.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigCollection;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigFactory;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoiceParamConfigUtil {
	private static Logger logger = org.apache.log4j.Logger.getLogger("com.dornemex.eas.tm.im.basedata.util.InvoiceParamConfigUtil");
	
	//是否倒轧
	public static final String ISREVERSECAL = "isReverseCal";
	//规格型号带出方式
	public static final String SPECSCARRYTYPE = "specsCarryType";
	//计量单位带出方式
	public static final String MEASUREUNITCARRYTYPE = "measureUnitCarryType";
	//超限制金额拆分方式
	public static final String OVERLIMITAMTSPLITTYPE = "overLimitAmtSplitType";
	//数量拆分精度
	public static final String QUANTITYSPLITPRECISION = "quantitySplitPrecision";
	//系统预置的集团固定ID
	public static final String CUID = "00000000-0000-0000-0000-000000000000CCE7AED4";
	//默认的参数配置
	public static final InvoiceParamConfigInfo DEFAULTCONFIGINFO = new InvoiceParamConfigInfo(null);
	
	/**
	 * The string keys "2" and "1" each map to a bill type, its bosType and the path of its default
	 * measure unit field; the static block fills the map once when the class loads.
	 */
	public static final Map<String,ParamConfigBizBillTypeInfo> bizBillTypeMap = new HashMap<String,ParamConfigBizBillTypeInfo>();
	
	static{
		bizBillTypeMap.put("2", new ParamConfigBizBillTypeInfo(ParamConfigBizBillTypeEnum.MakeInvoiceReq,"AC368D2D","entries.unit"));
		bizBillTypeMap.put("1", new ParamConfigBizBillTypeInfo(ParamConfigBizBillTypeEnum.AROtherBill,"FC910EF3","entry.measureUnit"));
	}
	
	/**
	 * 获取发票参数定义配置信息
	 */
	public static InvoiceParamConfigInfo getInvoiceParam(Context ctx,String companyID,ParamConfigBizBillTypeEnum bizBillType) throws BOSException {
		try{
			IInvoiceParamConfig iInvoiceParamConfig = null;
			// A null ctx means client-side code, which goes through the remote instance; otherwise
			// the local instance runs inside the server with ctx.
			if(ctx == null){
				iInvoiceParamConfig = InvoiceParamConfigFactory.getRemoteInstance();	
			}else{
				iInvoiceParamConfig = InvoiceParamConfigFactory.getLocalInstance(ctx);
			}
			EntityViewInfo view = new EntityViewInfo();
			//查询条件：适用财务组织、已生效
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("company.id",companyID,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("status","1",CompareType.EQUALS));
			view.setFilter(filter);
		
			InvoiceParamConfigCollection coll = iInvoiceParamConfig.getInvoiceParamConfigCollection(view);
			if(coll!=null && coll.size()>0){
				for(int i=0,j=coll.size();i<j;i++){
					// Enums compare by identity here. When bizBillType is null, this loop already
					// returns the first configuration with no bill type.
					if(bizBillType == coll.get(i).getBizBillType()){
						return coll.get(i);
					}
				}
				
				for(int i=0,j=coll.size();i<j;i++){
					if(coll.get(i).getBizBillType() == null){
						return coll.get(i);
					}
				}
			}
			
			//如果没找到单据类型,则寻找集团的系统预置,即单据类型不为空
			if(bizBillType != null){
				// The same filter is cleared and refilled, so the company condition is dropped.
				// This lookup runs only for a non-null bill type and matches by its value.
				filter.getFilterItems().clear();
				filter.getFilterItems().add(new FilterItemInfo("CU.id",CUID,CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("status","1",CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("bizBillType",bizBillType.getValue(),CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("isPreset",Boolean.valueOf(true),CompareType.EQUALS));
				view.setFilter(filter);
				coll = iInvoiceParamConfig.getInvoiceParamConfigCollection(view);
				if(coll!=null && coll.size()>0){
					// The first preset returned is used; their order depends on the service.
					return coll.get(0);
				}
			}
		}catch(Throwable e){
			// Any Throwable, including a failure to get the service, is logged with its stack and
			// turned into the default configuration.
			logger.error("[getInvoiceParam]："+e.getMessage(), e);
			return DEFAULTCONFIGINFO;
		}
		return DEFAULTCONFIGINFO;
	}
}
