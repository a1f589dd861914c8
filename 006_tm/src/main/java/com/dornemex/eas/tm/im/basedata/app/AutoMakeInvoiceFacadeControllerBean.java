/*
 * Runs one automatic invoicing scheme end to end. It reloads the scheme under a context switched
 * to a fixed user, queries the source bills the scheme selects, fills a MakeInvoiceParam, locks
 * those bills and hands them to one of two paths chosen by the source bill type. For type
 * "412A6F98" the bills go straight to PWY parameter building and a PWY call per bill. For other
 * types the IM invoice facade first generates invoice notices, and PWY is then invoked for each
 * generated notice. Every path ends by sending one BMC message and returning a map with state,
 * success, failure and error keys built by handleRetMap.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeException;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeFactory;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;
import com.dornemex.eas.tm.im.basedata.AutoSchemeStatusEnum;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.DateUtils;
import com.dornemex.eas.tm.im.util.IMSQLUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.ObjectUtils;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 自动开票外层调用
 */
public class AutoMakeInvoiceFacadeControllerBean extends
        AbstractAutoMakeInvoiceFacadeControllerBean {

    private static Logger logger = Logger
            .getLogger("com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceFacadeControllerBean");

    /**
     * 业务逻辑：
     * 1.根据方案上的查询条件获取需要处理的单据ID和Number
     * 2.获取MK参数
     * 3.生成开票通知单并生成PWY调用参数
     * 4.逐个调用PWY接口行钩稽关系
     * @param  companyRange 操作公司范围
     * @throws EASBizException 
     * @throws BOSException */
    @Override
	protected Map _makeInvoice(Context ctx, IObjectValue autoMakeInvoiceScheme, IObjectCollection companyRange) throws BOSException, EASBizException
    {
    	logger.error("enter AutoMakeInvoiceFacadeControllerBean _makeInvoice.");
    	// All later facade calls run with newCtx. ctx is only copied here and passed along to
    	// makeInvoice, so the caller and user set below are applied to newCtx alone.
    	Context newCtx=null;
    	Map ret = new HashMap();
    	try {
			newCtx = (Context) ObjectUtils.createCopy(ctx);
			UserInfo userInfo=new UserInfo();
			// A fixed user id becomes the UserInfo and the caller of newCtx, so the scheme runs
			// under that user whoever triggered it.
			userInfo.setId(BOSUuid.read("256c221a-0106-1000-e000-10d7c0a813f413B7DE7F"));
			newCtx.put("UserInfo",userInfo );
			newCtx.setCaller(new ObjectUuidPK(userInfo.getId()));
    		// Keeps the triggering caller for message delivery, because sendBMCMsg reads
    		// "currentUserID" as the recipient; with no caller on ctx the fixed user id is used
    		// instead.
    		newCtx.put("currentUserID",ctx.getCaller()==null?userInfo.getId():ctx.getCaller());
		} catch (CloneNotSupportedException e1) {
			// A failed copy is rethrown as BOSException before any scheme data is read.
			throw new BOSException(e1);
		}
		AutoMakeInvoiceSchemeInfo schemeInfo = (AutoMakeInvoiceSchemeInfo)autoMakeInvoiceScheme;
		// A null scheme or one whose id text is empty goes to the final else branch, which reports
		// CHECK_AUTO_NULL.
		if(schemeInfo!=null&&!StringUtils.isEmpty(schemeInfo.getId().toString())){
			 // The passed value is used only for its id; the scheme is reloaded with getSelectors
			 // so the source bill type, its query and the rule ids are present.
			 schemeInfo = AutoMakeInvoiceSchemeFactory.getLocalInstance(newCtx).getAutoMakeInvoiceSchemeInfo(new ObjectUuidPK(schemeInfo.getId()),getSelectors()); 
			// "billName" is read by sendBMCMsg to build the message title, so it must be set
			// before any message is sent below.
			newCtx.put("billName", schemeInfo.getName());
			//已禁用方案不允许被调用
			if(schemeInfo.getStatus()==AutoSchemeStatusEnum.FORBIDDEN){				
				// A forbidden scheme sends a failed message and returns state 0 with zero counts,
				// without querying any bills.
				sendBMCMsg(newCtx,"failed",EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_FORBIDDEN",new Object[]{schemeInfo.getNumber()}),0);
				return handleRetMap(ret,0,0,0,EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_FORBIDDEN"));
			}
			//需要处理的单据
			Map<String,String> requiredID=getRequiredID(newCtx,schemeInfo,companyRange);
			// requiredID maps source bill id to bill number; with no matching bills nothing is
			// locked or generated.
			if(requiredID.size()==0){
				sendBMCMsg(newCtx,"failed",EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AMK_NULL"),0);
				return handleRetMap(ret,0,0,0,EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AMK_NULL"));
			}
			MakeInvoiceParam param = new MakeInvoiceParam();
			//源单据类型
			String srcBosType = schemeInfo.getDataSourceBill().getBillBosType();	
			//如果源单据是领料申请单，则没有源合并单据方案
			if(!"412A6F98".equals(srcBosType)){
				//规则信息
				String destRuleId = schemeInfo.getDestCombinRule().getId().toString();
				// Both combination rules are read without a null check, so for every type other
				// than "412A6F98" the scheme must have both rules set.
				String sourceRuleId = schemeInfo.getSrcCombinRule().getId().toString();
				HashMap ruleIDs=new HashMap<String, String>();
				ruleIDs.put("destRuleID", destRuleId);
				ruleIDs.put("srcRuleID", sourceRuleId);
				param.setRuleIDs(ruleIDs);
			}
			if(schemeInfo.getDestInvoiceType()!=null){
				//发票类型
				param.setInvoiceType(schemeInfo.getDestInvoiceType().getValue());
			}
			// Print and req flags are always off for automatic runs.
			param.setPrint(false);
			param.setReq(false);
			//源单据类型
			param.setSrcBosType(srcBosType);
			// The source system is set only for these three types; for any other type, including
			// "412A6F98", it is left unset.
			if("FC910EF3".equals(srcBosType)){
				param.setSrcSystem(IMConstant.SRCTYPE_FI_AR);//来源于FI应收
			}else if("3D667D4A".equals(srcBosType)){
				param.setSrcSystem(IMConstant.SRCTYPE_IM_REQ);//来源于领料
			}else if("AC368D2D".equals(srcBosType)){
				param.setSrcSystem(IMConstant.SRCTYPE_IM_INVOICEREQ);//来源于IM开票申请
			}
			// Ids are joined in map key order with a trailing comma, e.g. ids a and b give "a,b,".
			StringBuffer paramID=new StringBuffer(); 
			ArrayList<String> requiredIds = new ArrayList<String>();
			for (String id : requiredID.keySet()) {
				paramID.append(id).append(",");
				requiredIds.add(id);
			}			
			param.setBilBillIds(paramID.toString());
			try {		
				//尝试加锁
				IMUtils.tryLock(newCtx, requiredIds);
				// The lock covers exactly requiredIds, and the finally block below releases the
				// same list after the chosen path returns or throws.
				return makeInvoice(ctx, requiredID, srcBosType, param, requiredIds, newCtx);	
			} catch (Exception e) {
				// Any exception from locking or invoicing becomes a failed message plus a state 0
				// map carrying the exception message, rather than propagating.
				sendBMCMsg(newCtx,"failed",e.getMessage(),0);	
				return handleRetMap(ret,0,0,0,e.getMessage());
			} finally {
				//释放锁			
				IMUtils.releaseLock(newCtx, requiredIds);		
			}
		}else{
			// Reached when the scheme is null or has an empty id text.
			sendBMCMsg(newCtx,"failed",EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_NULL"),0);		
			return handleRetMap(ret,0,0,0,EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "CHECK_AUTO_NULL"));
		}
    }

	/**
	 * Fills the caller's map in place and returns it; state is 1 or 0 as decided by the caller,
	 * and early exits pass 0 for state and both counts.
	 */
	private Map handleRetMap(Map ret, int state, int success, int failure,String error) {
		ret.put("state", state);
		ret.put("success", success);
		ret.put("failure", failure);
		ret.put("error", error);
		return ret;
	}
    
    /**
	 * 根据源单据类型生成开票通知单
	 * @param ctx
	 * @param requiredID
	 * @param srcBosType
	 * @param param
	 * @param requiredIds
	 * @param newCtx
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Map makeInvoice(Context ctx, Map<String, String> requiredID, String srcBosType, MakeInvoiceParam param, ArrayList requiredIds, Context newCtx) throws BOSException, EASBizException {
    	//如果源单据是领料申请单，则直接调用makeInvoice()方法生成开票通知单
		if("412A6F98".equals(srcBosType))
			return makeInvoice(requiredIds,param, newCtx);
		//源单据是应收单或者开票请求单，执行钩稽操作，生成开票通知单并且执行pwy
		return makeArOrReqInvoice(ctx, srcBosType, requiredID, param, newCtx);
	}

	/**
	 * For source types other than "412A6F98", asks the IM facade to generate invoice notices from
	 * the bills in param. It then builds PWY parameters for the generated notices, invokes PWY for
	 * each one and counts PWY failures. Finally it maps the notices back to their source bills
	 * through the facade's relation map to report source-bill counts and numbers.
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
	private Map makeArOrReqInvoice(Context ctx, String srcBosType, Map<String, String> requiredID, MakeInvoiceParam param, Context newCtx) throws BOSException,EASBizException {
		int failCount = 0;
		StringBuffer invokeErrorMsg = new StringBuffer();
		Map ret = new HashMap();
    	StringBuffer generateSuccessMsg=new StringBuffer();
		StringBuffer invokeSuccessMsg = new StringBuffer();		
		// resp supplies the error text, two lists of notice ids and the relation map from notice
		// id to its list of source bill ids.
		InvoiceRespInfo resp = IMInvoiceFacadeFactory.getLocalInstance(newCtx).makeInvoice(param);
	    String errorMsg = resp.getErrorMsg();
		// After the addAll below, this list holds the ids from getMkFailBills together with those
		// from getMkSucessBillIds; its size is reported as the generated count.
		ArrayList mkBillIds=resp.getMkFailBills();
		// 生成开票通知单成功的单据
		ArrayList mkToMakeBillIds=resp.getMkSucessBillIds();
		// 目标单据与源单据一对多关系
		Map<String, ArrayList> relationMap = resp.getDestBillRelation();		
	    //如果开票通知单不为空才调用pwy,获取开票通知单的信息		
		if(!mkToMakeBillIds.isEmpty()){            				
			// Only ids from getMkSucessBillIds are passed to autoBuildPwyParam, so PWY is invoked
			// for those notices only.
			mkBillIds.addAll(mkToMakeBillIds); 			
			//生成pwy参数
			ArrayList list = IMInvoiceFacadeFactory.getLocalInstance(newCtx).autoBuildPwyParam(mkToMakeBillIds, TransSrcSystemEnum.easgui);
			//调用pwy
			for (int i = 0; i < list.size(); i++) {
				// Each entry carries the notice under "info", its id under "billId" and the PWY
				// parameters under "invokeParam".
				Map resultMap = (Map) list.get(i);					
				MakeInvoiceInfo mkBillInfo = (MakeInvoiceInfo) resultMap.get("info");
				String invoiceID = (String)resultMap.get("billId");
				PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");								
				IPwyService pwyService = PwyServiceHelper.getPwyService(newCtx, invokeParam);					
				pwyService.invoke();
				// Success is read from the service's invoke parameter after invoke() returns.
				if(!pwyService.getInvokeParam().isSuccess()) {
				    failCount++;
					// The failure message names the source bills behind this notice, found by
					// looking up the notice id in relationMap.
					String arNumber = getArNumber(requiredID ,relationMap.get(invoiceID));
					AutoMakeInvoiceSchemeException imex = new AutoMakeInvoiceSchemeException(AutoMakeInvoiceSchemeException.MAKEINVOICE_ERROR, new Object[] {arNumber, mkBillInfo.getNumber(), pwyService.getInvokeParam().getDescription() });
					String msg = imex.getMessage();
					if(!StringUtils.isEmpty(msg)) {
					    invokeErrorMsg.append(msg).append("\r\n");									
					}						
				} else {
					// Successful notice numbers are joined with "、"; the trailing separator is
					// removed after the loop.
					invokeSuccessMsg.append(mkBillInfo.getNumber()).append("、");					
				}
			}				
		}
		StringBuffer msg = new StringBuffer();
        String ARORREQ = "";
        // The label names the source kind in the summary; it stays empty for any other type.
        if("FC910EF3".equals(srcBosType)){
        	ARORREQ = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "AROtherBill");
        }else if("AC368D2D".equals(srcBosType)){
        	ARORREQ = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "MakeInvoiceReq");
        }		
		Set<String> successSourceBillIds = new HashSet<String>();
		StringBuffer arOrReqMsg = new StringBuffer();
		// A source bill counts as processed when any notice linked to it is in mkBillIds. The set
		// counts a bill shared by several notices once. Example: n1 to [a,b] and n2 to [b], both
		// present, gives {a,b}, so 2 processed; with 3 required bills, 1 is counted as failed.
		Object [] relationKeys = relationMap.keySet().toArray();
		for(int i=0;i<relationKeys.length;i++){
			if(mkBillIds.contains(relationKeys[i])){
				successSourceBillIds.addAll(relationMap.get(relationKeys[i]));
			}
		}
		int successSourceBillCount = successSourceBillIds.size();
		int failSourceBillCount = requiredID.keySet().size()-successSourceBillCount;
		for(String id:successSourceBillIds){
			arOrReqMsg.append(requiredID.get(id)).append("、");
		}
		// Drops the trailing "、" from both joined lists, and only when they are non-empty.
		if(arOrReqMsg.length()>0)arOrReqMsg.deleteCharAt(arOrReqMsg.length()-1);
		if(invokeSuccessMsg.length()>0)invokeSuccessMsg.deleteCharAt(invokeSuccessMsg.length()-1);
		// Notice numbers are reloaded by id, with only the number field selected, to list the
		// generated notices.
		if(mkBillIds.size()>0){
			EntityViewInfo view = new EntityViewInfo();
		    FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("id", new HashSet<String>(mkBillIds),CompareType.INCLUDE));	    	
			view.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("number"));
			view.setSelector(sic);
			MakeInvoiceCollection  mkBillColl = MakeInvoiceFactory.getLocalInstance(newCtx).getMakeInvoiceCollection(view);
			for(int i=0;i<mkBillColl.size();i++){
				generateSuccessMsg.append(mkBillColl.get(i).getNumber());
				// Puts the separator between numbers only, so no trailing one is left.
				if(i!=mkBillColl.size()-1)generateSuccessMsg.append("、");
			}
		}
	    // Arguments fill AR_OR_TAXSEP_MSG in order: label, processed and failed source counts,
	    // generated notices, PWY successes and failures, then the label again and the three number
	    // lists with the error text.
	    msg.append(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", 
	    		"AR_OR_TAXSEP_MSG", 
	    		new Object[]{ARORREQ,
	    			         successSourceBillCount,
	    			         failSourceBillCount,
	    			         mkBillIds.size(),
	    			         mkToMakeBillIds.size()-failCount,
	    			         failCount,
	    			         ARORREQ,
	    			         arOrReqMsg,
	    			         generateSuccessMsg,
	    			         invokeSuccessMsg,	
	    			         invokeErrorMsg.append(errorMsg)}));
		    // The error text passed is invokeErrorMsg with errorMsg appended, so either a PWY
		    // failure or a facade error stops the title from reading success.
		    sendBMCMsg(newCtx,invokeErrorMsg.append(errorMsg).toString(),msg.toString(),mkToMakeBillIds.size());
		// State is 1 only when the facade's errorMsg is empty; PWY failures affect only the
		// counts. Example: 5 notices sent to PWY with 2 failures gives success 3 and failure 2.
		return handleRetMap(ret,errorMsg.length()==0?1:0,mkToMakeBillIds.size()-failCount,failCount,EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "VC_RESULT"));
	}
	 
	/**
	 * 生成开票通知单并调用PWY生成钩稽关系
	 * 
	 * @param requiredIds 需要被处理的单据
	 * @param param 生成参数
	 * @return Map
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Map makeInvoice(ArrayList requiredIds , MakeInvoiceParam param , Context newCtx) throws BOSException, EASBizException
	{
	    // Path for type "412A6F98": the source bill ids go straight to autoBuildPwyParam with no
	    // facade makeInvoice step. Entries flagged with an exception count as failures without
	    // calling PWY; the rest are invoked one by one.
	    int failCount = 0;
        StringBuffer invokeErrorMsg = new StringBuffer();
        StringBuffer invokeSuccessMsg = new StringBuffer();	    
        Map ret = new HashMap();
        if(!requiredIds.isEmpty()){
			ArrayList list = IMInvoiceFacadeFactory.getLocalInstance(newCtx).autoBuildPwyParam(requiredIds, TransSrcSystemEnum.easgui);
			for (int i = 0; i < list.size(); i++) {
				Map resultMap = (Map) list.get(i);
				// An entry holding "exception" was not built, so its failure message uses the
				// entry's "number" and exception instead of a notice.
				if(resultMap.containsKey("exception")){
					failCount++;
					AutoMakeInvoiceSchemeException imex = new AutoMakeInvoiceSchemeException(AutoMakeInvoiceSchemeException.MAKE_ERROR,new Object[]{resultMap.get("number"),resultMap.get("exception")});
					String msg = imex.getMessage();
					invokeErrorMsg.append(msg).append("\r\n");				
				}else{
					MakeInvoiceInfo mkBillInfo = (MakeInvoiceInfo) resultMap.get("info");
					PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");
					IPwyService pwyService = PwyServiceHelper.getPwyService(newCtx, invokeParam);
					pwyService.invoke();
					// A PWY call that reports no success counts as a failure and uses the same
					// MAKE_ERROR message with the notice number and the PWY description.
					if(!pwyService.getInvokeParam().isSuccess()) {
					    failCount++;
					    AutoMakeInvoiceSchemeException imex = new AutoMakeInvoiceSchemeException(AutoMakeInvoiceSchemeException.MAKE_ERROR, new Object[] {mkBillInfo.getNumber(), pwyService.getInvokeParam().getDescription() });
						String msg = imex.getMessage();
						invokeErrorMsg.append(msg).append("\r\n");									
					} else {
						invokeSuccessMsg.append(mkBillInfo.getNumber()).append("、");					
					}
				}
			}	
		}		
        StringBuffer msg = new StringBuffer();
        // Counts come from the number of input ids, not list entries. Example: 4 ids with 1 build
        // exception and 1 PWY failure give success 2 and failure 2.
        int availableMkBill = requiredIds.size();
        // Removes the trailing "、" when any success was recorded.
        if(invokeSuccessMsg.length()>0)invokeSuccessMsg.deleteCharAt(invokeSuccessMsg.length()-1);
    	// Fills MAKEINVOICE_MSG with success count, failure count, successful numbers and the
    	// error lines.
    	msg.append(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", 
    			"MAKEINVOICE_MSG", 
    			new Object[]{
    				availableMkBill-failCount,
    				failCount,
    				invokeSuccessMsg,
    				invokeErrorMsg}));
    		    // The title's result word depends on whether error text exists and on the success
    		    // count passed here.
    		    sendBMCMsg(newCtx,invokeErrorMsg.toString(),msg.toString(),availableMkBill-failCount);
		// State is 1 only when no error line was collected.
		return handleRetMap(ret,invokeErrorMsg.length()==0?1:0,availableMkBill-failCount,failCount,EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "VC_RESULT"));
	}
	
	
	
	/**
	 * 发送消息
	 * @param newCtx
	 * @param invokeErrorMsg
	 * @param msg
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void sendBMCMsg(Context newCtx, String invokeErrorMsg,String msg,int sucessMkBill) throws EASBizException, BOSException {
			
		// Picks the result word for the title. It is PARTIAL_SUCCESS when some bills succeeded and
		// error text exists, SUCCESS when the error text is empty, and ERROR otherwise. Early
		// exits pass "failed" with 0, which always yields ERROR.
		String result = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "ERROR");
		if(sucessMkBill > 0 && invokeErrorMsg.length()>0){
			result = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "PARTIAL_SUCCESS");
		}else if(invokeErrorMsg.length()==0){
			result = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "SUCCESS");
		}
		// The title combines the scheme name stored under "billName" with the chosen result word.
		String title = EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "AUTO_MAKEINVOICE_TITLE", new Object[]{(String)newCtx.get("billName"),result});		
		// The message goes to the user id stored under "currentUserID", which _makeInvoice sets on
		// newCtx before any call reaches here.
		IMUtils.sendBMCMsg(newCtx, msg, title,newCtx.get("currentUserID").toString());
        logger.error("exit AutoMakeInvoiceFacadeControllerBean sendBMCMsg.");		
}
	/**
	 * 返回一个AR单号串（逗号分隔）
	 * @param arBillNumber 
	 * @param arBillsID 
	 * @return 
	 */
    private String getArNumber(Map<String, String> arBillNumber, ArrayList arBillsID) {
		// Joins the numbers of the given source ids with ","; an id absent from the map
		// contributes the text null.
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<arBillsID.size();i++){
			String id = arBillsID.get(i).toString();
			sb.append(arBillNumber.get(id)).append(",");
		}
		// Cuts the trailing comma, e.g. ids [a,b] with numbers A1 and B1 give "A1,B1".
		return sb.toString().substring(0, sb.length()-1);
	}
	/**
     * 获取开票过程需要被处理的单据ID
     * @param ctx
     * @param schemeInfo
     * @param companyRange 操作公司范围
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @SuppressWarnings("static-access")
	protected Map<String,String> getRequiredID(Context ctx,AutoMakeInvoiceSchemeInfo schemeInfo,IObjectCollection companyRange) throws BOSException, EASBizException 
    {
		// Builds a filter from the company range, date range, per-type status rules and the
		// scheme's own condition. It runs the filter through the scheme's query and returns the
		// matching bill ids and numbers.
		String srcBosType= schemeInfo.getDataSourceBill().getBillBosType();
		EntityViewInfo view = new EntityViewInfo();
		Map<String,String> map = new HashMap<String,String>();
		FilterInfo filter=new FilterInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		view.setSelector(sic);
		String companyId = schemeInfo.getCompanyId();
		Set<String> companyIds = new HashSet<String>();
		if(companyId!=null&&companyRange==null){
			// With no range passed, the scheme's comma-separated company ids are used, e.g.
			// "c1,c2" gives {c1,c2}.
			companyIds = new HashSet<String>(Arrays.asList(companyId.split(",")));
			filter.getFilterItems().add(new FilterItemInfo("company.id", companyIds, CompareType.INCLUDE));
		}		
		if(companyRange==null&&companyId==null){
			// With neither a range nor scheme companies, a failed message is sent and an empty map
			// returned, so no bills are processed.
			sendBMCMsg(ctx,"failed",EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "COMPANY_ISNULL"),0);
			return map;
		}
		// This item is added only when a companyRange is passed.
		if(companyRange!=null){
			// A passed range replaces the scheme's companies, since the scheme branch above runs
			// only when the range is null.
			filter.getFilterItems().add(new FilterItemInfo("company.id",getCompanyIds(companyRange), CompareType.INCLUDE));
		}
		// Adds inclusive date bounds on the scheme's chosen date field.
		getDateFilter(schemeInfo.getDateRange().getValue(),schemeInfo.getDateFiled(),filter);
		try{
			// Each source type has its own status rule; types "AC368D2D" and "FC910EF3" also
			// exclude bills already marked invoiced.
			if("3D667D4A".equals(srcBosType)){//领料申请单只有自由状态和审核状态
				filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
			}else if("AC368D2D".equals(srcBosType)){
				filter.getFilterItems().add(new FilterItemInfo("status", 2, CompareType.EQUALS));
				filter.mergeFilter(new FilterInfo("isMakeInoviced=0 or isMakeInoviced is null"), "AND");
			}else if("412A6F98".equals(srcBosType)){
				filter.getFilterItems().add(new FilterItemInfo("status", "3", CompareType.EQUALS));
			}else if("FC910EF3".equals(srcBosType)){ 
				filter.getFilterItems().add(new FilterItemInfo("billstatus", 3, CompareType.EQUALS));
				filter.mergeFilter(new FilterInfo("ismakeinvoiced=0 or ismakeinvoiced is null"), "AND");
			}
			// The scheme's defineConfig condition is ANDed with everything built so far.
			filter.mergeFilter(new FilterInfo(schemeInfo.getDefineConfig()), "AND");
			// The filter's SQL is combined with the scheme's source query to form the statement
			// that is run.
			String sql = IMSQLUtil.autoStructureFilter(ctx, filter.toSql(), schemeInfo.getDataSourceBill().getQuery());
			IRowSet rs = DbUtil.executeQuery(ctx, sql);
			try {
				// Rows are keyed by ID, so a repeated ID keeps the number of its last row.
				while (rs.next()) {
					String id = rs.getString("ID");
					String number = rs.getString("NUMBER");
					map.put(id, number);
				}
			} catch (SQLException e) {
	             throw new BOSException(e);
			}
			
		}catch(ParserException e){
			 // A parse failure in any merged filter text surfaces as BOSException.
			 throw new BOSException(e);
		}
		logger.error("AutoMakeInvoiceFacadeControllerBean get requiredMap="+map.toString());
		return map;
	}
	/**
	* @description 将集合中的操作公司放入Set中
	* @param companyRange
	* @return
	*/
    public static Set<String> getCompanyIds(IObjectCollection companyRange) {
	   	// Entries whose id is null are skipped, and a null collection gives an empty set.
	   	Set<String> companySet = new HashSet<String>();
	   	if(companyRange!=null){
	         Iterator<IObjectValue> companyIterator = companyRange.iterator();
		      while (companyIterator.hasNext()) {
		           IObjectValue companyInfo = companyIterator.next();
		           if(null!=companyInfo.get("id"))	
		           companySet.add(companyInfo.get("id").toString());
		      }
	      }
	   return companySet;
    }
    
    /**
     * 增加时间过滤器
     * @param dateRange 时间范围
     * @param dateFiled 时间范围绑定的字段
     * @param filter Filter
     */
	protected void getDateFilter(String dateRange,String dateFiled,FilterInfo filter){
		// dateRange must be numeric text, or parseInt throws. Cases 3 to 5 begin at a past point
		// and all end at the current month's end.
		int dateVal = Integer.parseInt(dateRange);
		String beginDate = null;
		String endDate = null;
		// Both bounds are rendered as date-time text with seconds.
		String dateFormat = "yyyy-MM-dd HH:mm:ss";
		switch(dateVal){
		case 0://当天
			beginDate = DateUtils.date2String(DateUtils.getDayBegin(), dateFormat);
	    	endDate = DateUtils.date2String(DateUtils.getDayEnd(), dateFormat);
			break;
		case 1://本周
	    	beginDate = DateUtils.date2String(DateUtils.getBeginDayOfWeek(), dateFormat);
	    	endDate = DateUtils.date2String(DateUtils.getEndDayOfWeek(), dateFormat);
			break;
		case 2://本月
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfMonth(), dateFormat);//月初
	    	endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), dateFormat);//月末
			break;
		case 3://最近3个月
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfLastThreeMonth(), dateFormat);
	    	endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), dateFormat);//月末
			break;
		case 4://最近半年
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfLastHalfYear(), dateFormat);
	    	endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), dateFormat);//月末
			break;
		case 5://最近一年
			beginDate = DateUtils.date2String(DateUtils.getBeginDayOfLastYear(), dateFormat);
	    	endDate = DateUtils.date2String(DateUtils.getEndDayOfMonth(), dateFormat);//月末
			break;
		default:
			break;
		}
    	// Both items are added even for an unknown range value, in which case both bounds are
    	// null.
    	FilterItemCollection items = filter.getFilterItems();
		FilterItemInfo fromBillDateFilter = new FilterItemInfo(dateFiled,beginDate,CompareType.GREATER_EQUALS);
    	items.add(fromBillDateFilter);
		FilterItemInfo toBillDateFilter = new FilterItemInfo(dateFiled,endDate,CompareType.LESS_EQUALS);
    	items.add(toBillDateFilter);
	}
    
    /**
     * 取select
     */
	private SelectorItemCollection getSelectors(){
		// Besides all plain fields, this loads the nested fields read later: bill type and query
		// by getRequiredID, and both rule ids by _makeInvoice.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("dataSourceBill.billBosType"));
		sic.add(new SelectorItemInfo("dataSourceBill.query"));
		sic.add(new SelectorItemInfo("srcCombinRule.id"));
		sic.add(new SelectorItemInfo("destCombinRule.id"));
		return sic;
	}
	
}
