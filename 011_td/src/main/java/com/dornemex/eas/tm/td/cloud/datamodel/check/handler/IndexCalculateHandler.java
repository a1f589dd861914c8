/*
 * Runs a tax-index check for the parameters carried by a scheduled job and sends the current user
 * a notice with the outcome. execute takes the business parameter map from the job's JobParam. It
 * builds a readable summary with getMsgBody before the check runs, so the same summary starts both
 * the success and the failure notice. sendMsg stores an unread notice addressed to the user in the
 * job's context. When the check throws, the failure notice is sent first and then the exception is
 * rethrown to the job framework.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.service.job.core.IJobHandler;
import com.dornemex.bos.service.job.core.Job;
import com.dornemex.eas.base.message.BMCMessageFactory;
import com.dornemex.eas.base.message.BMCMessageInfo;
import com.dornemex.eas.base.message.MsgBizType;
import com.dornemex.eas.base.message.MsgPriority;
import com.dornemex.eas.base.message.MsgStatus;
import com.dornemex.eas.base.message.MsgType;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.CheckServiceFactory;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.Map;

public class IndexCalculateHandler implements IJobHandler {
	public Object execute(Job job) throws Exception {
		Context ctx = job.getContext();
		JobParam jobParam=(JobParam)job.getParameters();
		Map params =(Map) jobParam.getBizParam();
		String title=TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "IndexCalculate",null);
		// The summary is built outside the try, so an exception thrown while building it
		// propagates without any notice being sent.
		String msgBody=getMsgBody(params);
		try{
			// The whole parameter map is handed to the check service unchanged, with the check
			// type fixed to TAXINDEX.
			CheckServiceFactory.getCheckService().check(ctx, params,CheckTypeEnum.TAXINDEX);
			sendMsg(ctx,title,msgBody+TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "IndexCalculateSuccess",null));
		}catch (Exception e) {
			// The failure notice is the summary, the localized failure text, a newline and the
			// exception message. The rethrow below lets the job framework record the failure after
			// the user has been told.
			sendMsg(ctx,title,msgBody+TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "IndexCalculateFailure",null)+"\n"+e.getMessage());
			throw e;
		}
		// This is reached only when the check and the success notice both complete without
		// throwing.
		return new Boolean(true);
	}
	
	/**
	 * Formats the job parameters as labelled, comma-separated segments in the order group,
	 * companies, period, tax item type and indexes. The group and all four year/month values are
	 * required: the group is dereferenced without a null check, and the Integer casts unbox. The
	 * companies, tax type and indexes are optional and are skipped when absent or empty.
	 */
	protected String getMsgBody(Map params){
		//'group': groupInfo, 'companys': companys,'spYearFrom': spYearFrom, 'spMonthFrom': spMonthFrom, 'taxType': taxType, 'indexes': indexes
		//'spYearTo': spYearTo, 'spMonthTo': spMonthTo
		String groupTitle=TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Group",null);
		String companyTitle=TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Company",null);
		String periodTitle=TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Period",null);
		String taxItemTypeTitle=TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "TaxItemType",null);
		String indexTitle=TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Index",null);
		StringBuffer msg=new StringBuffer();
		GroupInfo group=(GroupInfo) params.get("group");
		// Full-width colon and comma separators are used, and every segment ends with a comma,
		// including the last one appended.
		msg.append(groupTitle+"：").append(group.getName()).append("，");
		
		Object[] companys=(Object[])params.get("companys");
		// Each array element is cast to CompanyOrgUnitInfo, so the array must hold only companies.
		if(companys!=null&&companys.length>0){
			msg.append(companyTitle+"：");
			CompanyOrgUnitInfo company=null;
			for(int i=0;i<companys.length;i++){
				company=(CompanyOrgUnitInfo)companys[i];
				msg.append(company.getName()).append("，");
			}
		}
		
		msg.append(periodTitle+"：");
		// Unboxing throws NullPointerException if any of the four period keys is missing.
		int yearFrom=(Integer)params.get("spYearFrom");
	    int monthFrom=(Integer)params.get("spMonthFrom");
	    // Single-digit months are zero-padded: month 3 is written as 03 and month 11 stays 11. The
	    // start and end periods are joined by a tilde.
	    msg.append(yearFrom).append("-").append(monthFrom<10?"0"+monthFrom:monthFrom).append("~");   
	    int yearTo=(Integer)params.get("spYearTo");
	    int monthTo=(Integer)params.get("spMonthTo");
	    msg.append(yearTo).append("-").append(monthTo<10?"0"+monthTo:monthTo).append("，");
	    
		TaxItemTypeInfo taxType=(TaxItemTypeInfo)params.get("taxType");
		if(taxType!=null){
			msg.append(taxItemTypeTitle+"：");
			msg.append(taxType.getName()).append("，");
		}
		// Each element is cast to CheckIndexInfo, and every index name is followed by a comma.
		Object[] indexes=(Object[])params.get("indexes");
		if(indexes!=null&&indexes.length>0){
			msg.append(indexTitle+"：");
			CheckIndexInfo index=null;
			for(int i=0;i<indexes.length;i++){
				index=(CheckIndexInfo)indexes[i];
				msg.append(index.getName()).append("，");
			}
		}
		return msg.toString();
	}
	
	/**
	 * Builds a middle-priority, unread online notice and adds it through the local message
	 * factory. The receiver is the current user's id taken from ctx, so the notice goes to whoever
	 * the job context runs as.
	 */
	protected void sendMsg(Context ctx,String title,String msgBody) throws EASBizException, BOSException{
		BMCMessageInfo msgInfo = new BMCMessageInfo();
		msgInfo.setType(MsgType.NOTICE);
		msgInfo.setBizType(MsgBizType.ONLINE);
		msgInfo.setStatus(MsgStatus.UNREADED);
		msgInfo.setPriority(MsgPriority.MIDDLE);
		msgInfo.setTitle(title);
		msgInfo.setBody(msgBody);
		msgInfo.setReceiver(ContextUtil.getCurrentUserInfo(ctx).getId().toString());
		BMCMessageFactory.getLocalInstance(ctx).addnew(msgInfo);
	}
}
