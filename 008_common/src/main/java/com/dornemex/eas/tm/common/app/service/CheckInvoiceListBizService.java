/*
 * Runs list-level operations on check invoices of the business type named by the "bosType"
 * parameter. checkCanClaimInvoice loads the selected invoices and checks each one's state, the
 * user's function permission for each company and whether the buyer tax numbers agree. It reports
 * the first failing stage through result's "errorMsg" and does not throw. doClaimInvoice hands the
 * claim to the business object created for the same bosType.
 */
package com.dornemex.eas.tm.common.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckInvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.ICheckInvoiceBase;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMResourceUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 认证通用 列表操作服务类 
 */
public class CheckInvoiceListBizService extends TMListBizService{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.app.service.CheckInvoiceListBizService");
	/**
	 * 处理认领，检查权限的业务方法
	 * 如果结果有错，result的"errorMsg"放入错误信息
	 * result中另放入bosType
	 * 
	 * @param ctx
	 * @param result
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void checkCanClaimInvoice(Context ctx,Map result,Map params)throws EASBizException, BOSException{
		//params中含有以下键值：
		//一.是ids 键对应的值是List<String>类型的字符串id 
		//二.是bosType 键对应的是操作具体的单据类型
		//三.是permItemName 键对应的是需要检查的权限项
		try {
			StringBuffer errorMsg = new StringBuffer();
			
			List idList = (List) params.get("ids");
			// Duplicate IDs are removed before the IN clause is built; a missing "ids" list throws
			// here and is caught below, so its message becomes errorMsg.
			Set idSet = new HashSet(idList);	
			String bosType = (String) params.get("bosType");
			String permItemName = (String)params.get("permItemName");
			BOSObjectType bosObjectType = BOSObjectType.create(bosType);
			// Stored right after the type is created, so bosType stays in result even when a later
			// check fails.
			result.put("bosType", bosType);			
			Set<String> companyIdSet = new HashSet<String>();
			Set<String> buyerTaxNoSet = new HashSet<String>();
			StringBuffer buffer = new StringBuffer();
			ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
			// All selected invoices are loaded in one query by ID.
			CheckInvoiceBaseCollection col = iCheckInvoice.getCheckInvoiceBaseCollection("where id in "+TMCommonUtil.getInStringFromSet(idSet));
			int j=col.size();
			for (int i = 0; i < j; i++) {
				CheckInvoiceBaseInfo base = col.get(i);
				// Distinct companies feed the permission checks, and non-empty buyer tax numbers
				// feed the consistency check; empty tax numbers are ignored.
				companyIdSet.add(base.getCompany().getId().toString());
				if(!StringUtils.isEmpty(base.getString("buyerTaxNo"))){
					buyerTaxNoSet.add(base.getString("buyerTaxNo"));
				}
				buffer.append(checkBotpDown4ClaimInvoice(ctx,base));
			}			
			// State problems of every invoice are gathered first and reported together, before any
			// permission or tax-number check runs; errorMsg then holds a StringBuffer, while the
			// other paths store a String.
			if(buffer.length() > 0){
				result.put("errorMsg", buffer);
				return ;
			}
			Iterator iter = companyIdSet.iterator();
			String orgPk=null;
			// Each distinct company is checked once; a denied permission throws, and the catch
			// block turns it into errorMsg.
			while(iter.hasNext()){
				orgPk=(String) iter.next();
				checkFunctionPermission(ctx,orgPk, permItemName);
			}
			// For example, tax numbers A, A and empty give the set {A}, which passes, while A and
			// B fail.
			if(buyerTaxNoSet.size() > 1){
				result.put("errorMsg", TMResourceUtil.getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource","BuyerTaxNoNotSame",ctx));
				return ;
			}		
		} catch (Exception e) {
			// Every failure inside the try, including permission denials, is reported only through
			// errorMsg.
			result.put("errorMsg", e.getMessage());
			return;	
		}
		
	}
	/**
	 * Builds primary keys for the current user and the given organization ID, then asks the
	 * permission service to check the named function permission for that pair.
	 */
	public void checkFunctionPermission(Context ctx,String orgID,String permItemName) throws BOSException, EASBizException{
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
		IObjectPK orgPk=new ObjectUuidPK(BOSUuid.read(orgID));
		PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, orgPk, permItemName);
	}
	/**
	 * 处理认领业务接口	 
	 * @param ctx
	 * @param result
	 * @param params
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void doClaimInvoice(Context ctx,Map result,Map params)throws EASBizException, BOSException{
		String bosType = (String) params.get("bosType");
		BOSObjectType bosObjectType = BOSObjectType.create(bosType);
		ICheckInvoiceBase iCheckInvoice = (ICheckInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);	
		// params is passed through unchanged with a null first argument, and result is not
		// written.
		iCheckInvoice.claimInvoice(null,params);
	}	
	/**
	 * The else-if chain yields at most one message per invoice, chosen in this order: already
	 * accepted, vouchered, linked to a business bill, tax transferred, online check. An empty
	 * buffer means no blocking state.
	 */
	private StringBuffer checkBotpDown4ClaimInvoice(Context ctx,CheckInvoiceBaseInfo checkInvoice){
		StringBuffer buffer = new StringBuffer();
		
		if(checkInvoice.isIsAccept()){//已认证
			buffer.append(ResourceBase.getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource","invoiceIsAccepted",ctx.getLocale(),new Object[]{checkInvoice.getNumber()})).append("\n");	
		}else if(checkInvoice.isFiVouchered()){//已生成凭证
			buffer.append(ResourceBase.getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource","invoiceFiVouchered",ctx.getLocale(),new Object[]{checkInvoice.getNumber()})).append("\n");	
		}else if(!StringUtils.isEmpty(checkInvoice.getBizBillID())){//已关联业务单据
			buffer.append(ResourceBase.getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource","invoiceHasBizBIll",ctx.getLocale(),new Object[]{checkInvoice.getNumber()})).append("\n");	
		}else if(checkInvoice.getTransferTaxAmt() != null){//已生成进项税转出
			buffer.append(ResourceBase.getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource","invoiceIsTaxTransfered",ctx.getLocale(),new Object[]{checkInvoice.getNumber()})).append("\n");	
		}else if(checkInvoice.getCheckAbs() != null && CheckTypeEnum.ONLINE.equals(checkInvoice.getCheckAbs().getCheckType())){// 在线认证的不允许修改
			buffer.append(ResourceBase.getString("com.dornemex.eas.tm.common.invoicePool.InvoicePoolResource","NotEdit_Authenticate",ctx.getLocale(),new Object[]{checkInvoice.getNumber()})).append("\n");
		}
		return buffer;
	}
}
