/*
 * Applies the organization parameters IMC003 and IMC004 to invoice requests, and guards their save
 * and submit against the status already stored. oneStepMakeInvoiceWithSave submits and audits a
 * request generated from another bill when IMC003 is on. immediateMakeInvoiceWithSubmit audits a
 * request only when IMC004 is on and IMC003 is off, so for one company at most one of the two
 * takes effect. The check methods read the stored status through getMakeInvoiceReqInfoFromDb and
 * throw when the record may no longer be saved or submitted. getEnumAliasMap separately builds an
 * alias-to-value map for a named enum.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMakeInvoiceReq;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.LongEnum;
import com.dornemex.util.enums.StringEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SIMUtils {

	/**
	 * 是否开启一步SIM辅助工具参数
	 * 
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static boolean oneStepSIM(Context ctx,String orgId)
			throws EASBizException, BOSException {
		// Parameters are read for the given org id; valueOfBool turns a missing value into false.
		Map ParamMap = IMUtils.getParam(ctx, orgId,
				new String[] { "IMC003" });

		return valueOfBool(ParamMap.get("IMC003"));
	}
	
	/**
	 * 是否指令立即开发票参数
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static boolean getIMC004(Context ctx,String orgId)
			throws EASBizException, BOSException {
		Map ParamMap = IMUtils.getParam(ctx, orgId,
				new String[] { "IMC003" ,"IMC004"});

		// True only when IMC003 is off and IMC004 is on. For example, IMC003=true with IMC004=true
		// gives false, which leaves that case to the one-step path.
		return !valueOfBool(ParamMap.get("IMC003")) && valueOfBool(ParamMap.get("IMC004"));
	}
	
	/**
	 * 指令立即开发票
	 * @param ctx
	 * @param info
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static void immediateMakeInvoiceWithSubmit(Context ctx,MakeInvoiceReqInfo info) throws EASBizException,
	BOSException {
		// A request without a company is ignored; the company id string serves as the org id for
		// the parameter lookup.
		if(info.getCompany()!=null && getIMC004(ctx,info.getCompany().getId().toString())){
			IMakeInvoiceReq service = MakeInvoiceReqFactory.getLocalInstance(ctx);
			service.passAudit(new ObjectUuidPK(info.getId()),info);
		}
	}
	
	
	/**
	 * 一步生成开具发票指令单
	 * 
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static void oneStepMakeInvoiceWithSave(Context ctx, MakeInvoiceReqInfo info)
			throws BOSException, EASBizException {
		// 若由其他单据生成，且公司启用IM参数IMC003，则单据保存时，自动提交、审批
		if (info.isIsBotp()
				&& info.getCompany() != null
				&& SIMUtils.oneStepSIM(ctx, info.getCompany().getId()
						.toString())) {

			IMakeInvoiceReq service = MakeInvoiceReqFactory
					.getLocalInstance(ctx);
			// submit runs before passAudit so the request goes through submission first; passAudit
			// then receives the request's id together with the same info.
			service.submit(info);
			service.passAudit(new ObjectUuidPK(info.getId()),info);

		}
	}
	
	/**
	 *  
	 *  @Description:提交前，判断单据是否存在，且状态若为“审批”或者“删除”，则抛出异常
	 *  @param ctx
	 *  @param info
	 *  @throws BOSException
	 *  @throws EASBizException
	 */
	public static void checkInvoiceBeforeSubmit(Context ctx, MakeInvoiceReqInfo info)
			throws BOSException, EASBizException {
		// A request with no id, or with no stored record, passes. The status compared is the one
		// in the database, not the one on info.
		if (info != null && info.getId() != null) {
			MakeInvoiceReqInfo infoFromDb = getMakeInvoiceReqInfoFromDb(ctx,info.getId().toString());
			if (infoFromDb != null && (MakeInvoiceReqStatusEnum.AUDITED.equals(infoFromDb.getStatus()) || MakeInvoiceReqStatusEnum.DELETED.equals(infoFromDb.getStatus()))) {
				throw new MakeInvoiceReqException(MakeInvoiceReqException.SUBMIT_ERROR);
			}
		}
	}
	
	/**
	 *  
	 *  @Description:保存前，判断单据是否存在，且状态若为非暂存，则抛出异常
	 *  @param ctx
	 *  @param info
	 *  @throws BOSException
	 *  @throws EASBizException
	 */
	public static void checkInvoiceBeforeSave(Context ctx, MakeInvoiceReqInfo info)
			throws BOSException, EASBizException {
		if (info != null && info.getId() != null) {
			MakeInvoiceReqInfo infoFromDb = getMakeInvoiceReqInfoFromDb(ctx,info.getId().toString());
			// Only a stored record still in TEMPSTROE status may be saved again; any other stored
			// status raises IMException with the NOTADDORSAVE resource text.
			if (infoFromDb != null && !MakeInvoiceReqStatusEnum.TEMPSTROE.equals(infoFromDb.getStatus())) {
				throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx,"NOTADDORSAVE")});
			}
		}
	}
	
	private static MakeInvoiceReqInfo getMakeInvoiceReqInfoFromDb(Context ctx, String pk) throws EASBizException, BOSException{
		
		// A null context selects the remote service; otherwise the local service bound to ctx is
		// used.
		IMakeInvoiceReq service = ctx == null ? MakeInvoiceReqFactory
				.getRemoteInstance() : MakeInvoiceReqFactory
				.getLocalInstance(ctx);
		
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("id", pk, CompareType.EQUALS));
		
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("status"));
		
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
			
		MakeInvoiceReqCollection infosFromDb = service
				.getMakeInvoiceReqCollection(view);
		
		// No matching record gives null; otherwise the first returned record is used.
		if (infosFromDb.isEmpty()){
			return null;
		}
		
		return infosFromDb.get(0);
	}
	
	
	private static boolean valueOfBool(Object val) {
		// The text "true" in any case gives true; null or any other text gives false.
		return val != null && Boolean.valueOf(val.toString());
	}

	/**
	 * 通过枚举类型的全名获取枚举的别名和对应的枚举值
	 * @param enumSource
	 * @return
	 */
	public static Map<String, Object> getEnumAliasMap(String enumSource) 
    {
        Object enumValue = null;
        // Falls back to the dynamic enum list when EnumUtils returns none for enumSource.
        List list = EnumUtils.getEnumList(enumSource);
        if (list == null) {
        	list = DynamicEnum.getEnumList(enumSource);
        }
        Map enumAliasMap = new HashMap();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            com.dornemex.util.enums.Enum enumData = (com.dornemex.util.enums.Enum)list.get(i);
            // Each entry's underlying value is boxed to its own type: String, Integer, Long,
            // Float, Double, or the dynamic enum's value.
            if(enumData instanceof StringEnum)
                enumValue = ((StringEnum)enumData).getValue();
            else if(enumData instanceof IntEnum)
                enumValue = Integer.valueOf(((IntEnum)enumData).getValue());
            else 
            	if(enumData instanceof LongEnum)
                enumValue = Long.valueOf(((LongEnum)enumData).getValue());
            else 
            	if(enumData instanceof FloatEnum)
                enumValue = Float.valueOf(((FloatEnum)enumData).getValue());
            else 
            	if(enumData instanceof DoubleEnum)
                enumValue = Double.valueOf(((DoubleEnum)enumData).getValue());
            else 
            	if(enumData instanceof DynamicEnum)
                enumValue = ((DynamicEnum)enumData).getValue();
            // Entries are keyed by alias; if two share an alias, the later one in list order
            // replaces the earlier.
            enumAliasMap.put(enumData.getAlias(), enumValue);
        }

        return enumAliasMap;
    }
}
