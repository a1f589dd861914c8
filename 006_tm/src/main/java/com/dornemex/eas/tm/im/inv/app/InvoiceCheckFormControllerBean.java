/*
 * Moves an invoice check form through its statuses and keeps its entry quantities and difference
 * rows consistent. Saving sets the status from whether the form has an id. Each action method
 * reloads the form by pk, checks a function permission for the form's CU, requires a given status,
 * changes entries, users and times, then persists. Most actions persist through _update, which
 * also refreshes the linked check task's status. The flow is UNDO to CHECKING on save, CHECKING to
 * CHECKED, then CHECKED to HANDLED, with matching undo steps, a passCheck shortcut and a
 * syncRemainder step allowed only in UNDO.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffFactory;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormStatus;
import com.dornemex.eas.tm.im.inv.InvoiceCheckTaskFactory;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrFactory;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds no instance state; each call works only on the form it loads or is given for that call.
 */
public class InvoiceCheckFormControllerBean extends AbstractInvoiceCheckFormControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceCheckFormControllerBean");

    @Override
    protected void _save(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        // With no model passed, the stored form is loaded by pk so that the status rule in the
        // two-argument save still applies to it.
        if( model == null){
        	model = this.getInvoiceCheckFormInfo(ctx, pk);
        }
        this._save(ctx, model);
    }
        
    @Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
    	InvoiceCheckFormInfo form = (InvoiceCheckFormInfo)model;
    	//保存时，状态必为正在盘点
    	if(form.getId() != null){
    		form.setStatus(InvoiceCheckFormStatus.CHECKING);
    	}
    	//新单据为未盘点
    	else{
    		form.setStatus(InvoiceCheckFormStatus.UNDO);
    	}
		return super._save(ctx, model);
	}
	
    /**
     * 修改方法
     */    
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
        throws BOSException, EASBizException
    {
    	InvoiceCheckFormInfo form = (InvoiceCheckFormInfo)model;
    	// The form update runs first and the task refresh second, so the task status is worked out
    	// after the new form status is stored; the form must reference a check task with an id.
    	super._update(ctx, pk, model);
    	InvoiceCheckTaskFactory.getLocalInstance(ctx).updateStatus(new ObjectUuidPK(form.getInvoiceCheckTask().getId()));
    }
    
    /**
     * 取消盘点方法
     */
    protected void _cancelCheck(Context ctx, IObjectPK pk)
    	throws BOSException, EASBizException{
    	InvoiceCheckFormInfo form = this.getInvoiceCheckFormInfo(ctx, pk);
    	try{
    		// Any failure in the permission check, whatever its type, is rethrown as an
    		// IMException whose text is the form number, a colon and the original message; every
    		// action below wraps it the same way with its own function key.
    		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(form.getCU().getId().toString(), "im_invoiceCheckForm_cancelCheck");
    	}catch(Exception e){
    		throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+e.getMessage())});
    	}
		//盘点中单据，才可做取消盘点操作
		if(!InvoiceCheckFormStatus.CHECKING.equals(form.getStatus())){
			String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_CANCELCHECK",ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
		}
		//清空所有实盘数量
		InvoiceCheckFormEntryCollection entryColl = form.getEntry();
		for(int i=0;i<entryColl.size();i++){
			InvoiceCheckFormEntryInfo entry = entryColl.get(i);
			// With both set to 0, diff+act equals remainder only for entries whose remainder is 0,
			// so the form must be counted again before checkComplete can pass.
			entry.setActQty(0);
			entry.setDiffQty(0);
		}
		form.setStatus(InvoiceCheckFormStatus.UNDO);
		form.setCheckUser(null);
		form.setCheckTime(null);
		form.setHandleUser(null);
		form.setHandleTime(null);
		//删除所有差异明细信息
		InvoiceCheckDiffFactory.getLocalInstance(ctx).delete(" where invoiceCheckForm = '"+form.getId().toString()+"' ");
		// Uses this class's _update, so the check task status is refreshed as well.
		this._update(ctx, pk, form);
    }
    
    /**
     * 全部通过方法
     */
    protected void _passCheck(Context ctx, IObjectPK pk)
    	throws BOSException, EASBizException{
    	InvoiceCheckFormInfo form = this.getInvoiceCheckFormInfo(ctx, pk);
    	//全部通过业务权限校验
    	try{
    		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(form.getCU().getId().toString(), "im_invoiceCheckForm_passCheck");
    	}catch(Exception e){
    		throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+e.getMessage())});
    	}
		//未盘点、盘点中单据，可做全部通过操作
		if(!(InvoiceCheckFormStatus.UNDO.equals(form.getStatus())       
				|| InvoiceCheckFormStatus.CHECKING.equals(form.getStatus()))){
			String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_PASSCHECK",ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
		}

		InvoiceCheckFormEntryCollection entryColl = form.getEntry();
		for(int i=0;i<entryColl.size();i++){
			InvoiceCheckFormEntryInfo entry = entryColl.get(i);
			//全部通过，实盘数=理论数，差异数=0
			entry.setActQty(entry.getRemainderQty());
			entry.setDiffQty(0);
		}
		
		//全部通过，差异处理标志，直接设为已处理
		form.setStatus(InvoiceCheckFormStatus.HANDLED);
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		// One timestamp is shared, so the check time and the handle time are identical.
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		//全部通过，盘点人和处理人为执行动作的人
		form.setCheckUser(userInfo);
		form.setCheckTime(timestamp);
		form.setHandleUser(userInfo);
		form.setHandleTime(timestamp);
		
		// Difference rows from any earlier count are dropped, since every diff is now zero.
		InvoiceCheckDiffFactory.getLocalInstance(ctx).delete(" where invoiceCheckForm = '"+form.getId().toString()+"' ");
		this._update(ctx, pk, form);
    }
    
    /**
     * 盘点完成方法
     */
    protected void _checkComplete(Context ctx, IObjectPK pk, IObjectValue model)
    	throws BOSException, EASBizException{
		// needSave is read from the passed model; when true the edits are saved first, which also
		// sets an existing form to CHECKING, so the reload below sees them.
		if(model != null && model.getBoolean("needSave")){
			_save(ctx, model);
		}
		
    	// The form is reloaded by pk and not taken from model, so every check below runs on the
    	// stored data.
    	InvoiceCheckFormInfo form = this.getInvoiceCheckFormInfo(ctx, pk);
    	try{
    		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(form.getCU().getId().toString(), "im_invoiceCheckForm_checkComplete");
    	}catch(Exception e){
    		throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+e.getMessage())});
    	}
		//盘点中单据，方可做盘点完成操作
		if(!InvoiceCheckFormStatus.CHECKING.equals(form.getStatus())){
			String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_CHECKCOMPLETE",ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
		}

		//盘点分录：差异数+实盘数=在库数
		InvoiceCheckFormEntryCollection entryColl = form.getEntry();
		Map<String,Integer> invoiceCodeAndDiffQtyMap = new HashMap<String,Integer>();
		for(int i=0;i<entryColl.size();i++){
			InvoiceCheckFormEntryInfo entry = entryColl.get(i);
			// Example: remainder 10 with act 8 needs diff 2; act 8 with diff 1 stops the whole
			// action with no changes made.
			if(entry.getDiffQty()+entry.getActQty()!=entry.getRemainderQty()){
				String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_CALCULATENOTEUQAL",ctx);
				throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
			}
			// Diffs are summed per invoice code across entries, e.g. two entries of code A with
			// diffs 2 and 1 give A=3.
			if(null != invoiceCodeAndDiffQtyMap.get(entry.getInvoiceCode())){
				invoiceCodeAndDiffQtyMap.put(entry.getInvoiceCode(), invoiceCodeAndDiffQtyMap.get(entry.getInvoiceCode())+entry.getDiffQty());
			}else{
				invoiceCodeAndDiffQtyMap.put(entry.getInvoiceCode(), entry.getDiffQty());
			}
		}
		
		//获取差异明细
		InvoiceCheckDiffCollection diffCollection = InvoiceCheckDiffFactory.getLocalInstance(ctx).getInvoiceCheckDiffCollection(" where invoiceCheckForm = '"+form.getId().toString()+"' ");
		// The total adds the signed per-code sums, so positive and negative diffs can cancel out;
		// a total of zero or less skips the empty-rows check.
		int totalDiffQty = 0;
		if(invoiceCodeAndDiffQtyMap.size()>0){
			Iterator iterator = invoiceCodeAndDiffQtyMap.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry<String, Integer> entry = (Map.Entry)iterator.next();
				totalDiffQty += entry.getValue();		
			}
		}
		//如果总差异数大于0    并且没有差异明细   则抛出异常
		if ((totalDiffQty>0) && (diffCollection == null || diffCollection.size() == 0)){
				String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_DIFFISEMPTY",ctx);
				throw new IMException(IMException.ERRORMSG,new Object[]{(errMsg)});			
		}
		
		//侦测差异数与差异明细行，必须一致
		Map<String,Integer> diffMap = new HashMap<String,Integer>();
		// Counts difference rows per invoice code, so each row is matched against one unit of
		// summed diff, e.g. three rows for code A give A=3.
		if(diffCollection!=null&&diffCollection.size()>0){
			int j = diffCollection.size();
			for(int i=0;i<j;i++){
				if(diffMap.containsKey(diffCollection.get(i).getInvoiceCode())){
					diffMap.put(diffCollection.get(i).getInvoiceCode(), diffMap.get(diffCollection.get(i).getInvoiceCode())+1);
				}else{
					diffMap.put(diffCollection.get(i).getInvoiceCode(), 1);
				}
			}
		}
		Set<String> invoiceCodeAndDiffQtyKeySet = invoiceCodeAndDiffQtyMap.keySet();
		String str ="";
		// Codes that have entries but no difference rows get a count of 0, so the comparison below
		// finds a value for every entry code.
		for (Iterator it=invoiceCodeAndDiffQtyKeySet.iterator(); it.hasNext();){
			str = (String) it.next();
			if(!diffMap.containsKey(str)){
				diffMap.put(str, 0);
			}
		}
		String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_DIFFQTYNOTEQUALS",ctx);
		ArrayList<String> errorDiffList = new ArrayList<String>();
		// Only codes found in the entries are compared; rows for other codes are counted but never
		// checked. Example: code A with summed diff 3 and 2 rows is reported.
		if(invoiceCodeAndDiffQtyMap.size()>0){
			Iterator iterator = invoiceCodeAndDiffQtyMap.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry<String, Integer> entry = (Map.Entry)iterator.next();
				if((diffMap.get(entry.getKey()) != null && entry.getValue() == null) || !diffMap.get(entry.getKey()).equals(entry.getValue())){
					errorDiffList.add(entry.getKey());
				}			
			}
			// All mismatched codes go into one message, one "code:message" line each ended by
			// CRLF, and a single exception is thrown for all of them.
			if(errorDiffList.size()>0){
				StringBuffer lastErrMsg = new StringBuffer();
				int j = errorDiffList.size();
				for(int i=0;i<j;i++){
					lastErrMsg.append(errorDiffList.get(i)+":"+errMsg).append("\r\n");
				}
				throw new IMException(IMException.ERRORMSG,new Object[]{lastErrMsg.toString()});
			}
		}
		// Only the check user and time are set here; handle fields are left as they are.
		form.setStatus(InvoiceCheckFormStatus.CHECKED);
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		//设置为已盘点，盘点人和盘点时间为执行动作的人
		form.setCheckUser(userInfo);
		form.setCheckTime(timestamp);
		
		this._update(ctx, pk, form);
    }
    
    /**
     * 撤销盘点方法
     */
    protected void _undoCheck(Context ctx, IObjectPK pk)
    	throws BOSException, EASBizException{
    	InvoiceCheckFormInfo form = this.getInvoiceCheckFormInfo(ctx, pk);
    	try{
    		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(form.getCU().getId().toString(), "im_invoiceCheckForm_undoCheck");
    	}catch(Exception e){
    		throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+e.getMessage())});
    	}
		//已盘点单据，才可做撤销盘点操作
		if(!InvoiceCheckFormStatus.CHECKED.equals(form.getStatus())){
			String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_UNDOCHECK",ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
		}
		// Clears only the check user and time; entry quantities and difference rows stay as they
		// were counted.
		form.setStatus(InvoiceCheckFormStatus.CHECKING);
		form.setCheckUser(null);
		form.setCheckTime(null);
		this._update(ctx, pk, form);
    }
    
    /**
     * 差异处理完成方法
     */
    protected void _handleComplete(Context ctx, IObjectPK pk)
    	throws BOSException, EASBizException{
    	InvoiceCheckFormInfo form = this.getInvoiceCheckFormInfo(ctx, pk);
    	try{
    		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(form.getCU().getId().toString(), "im_invoiceCheckForm_handleComplete");
    	}catch(Exception e){
    		throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+e.getMessage())});
    	}
		//已盘点单据，才可做差异处理完成操作
		if(!InvoiceCheckFormStatus.CHECKED.equals(form.getStatus())){
			String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_HANDLECOMPLETE",ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
		}			
		// Check user and time set by checkComplete are kept; only the handle user and time are
		// filled in.
		form.setStatus(InvoiceCheckFormStatus.HANDLED);
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		//设置为已处理，处理人和处理时间为执行动作的人
		form.setHandleUser(userInfo);
		form.setHandleTime(timestamp);
		this._update(ctx, pk, form);
    }
    
    /**
     *撤销差异处理方法
     */
    protected void _undoHandle(Context ctx, IObjectPK pk)
    	throws BOSException, EASBizException{
    	InvoiceCheckFormInfo form = this.getInvoiceCheckFormInfo(ctx, pk);
    	try{
    		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(form.getCU().getId().toString(), "im_invoiceCheckForm_undoHandle");
    	}catch(Exception e){
    		throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+e.getMessage())});
    	}
		//已处理单据，才可做撤销差异处理操作
		if(!InvoiceCheckFormStatus.HANDLED.equals(form.getStatus())){
			String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORM_UNDOHANDLE",ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
		}
		// Steps back to CHECKED; the check user, check time and entry quantities stay unchanged.
		form.setStatus(InvoiceCheckFormStatus.CHECKED);
		//恢复为已盘点，清空处理人和处理时间
		form.setHandleUser(null);
		form.setHandleTime(null);
		this._update(ctx, pk, form);
    }
    
    /**
	 * 同步账面数方法
	 */
    protected void _syncRemainder(Context ctx, IObjectPK pk)
    	throws BOSException, EASBizException{
    	InvoiceCheckFormInfo form = this.getInvoiceCheckFormInfo(ctx, pk);
    	try{
    		IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(form.getCU().getId().toString(), "im_invoiceCheckForm_syncBookData");
    	}catch(Exception e){
    		throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+e.getMessage())});
    	}
		//未盘点 才能同步账面数
		if(form.getStatus() != InvoiceCheckFormStatus.UNDO){
			String errMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CHECK_FORM_SYNC",ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{(form.getNumber()+":"+errMsg)});
		}

		InvoiceCheckFormEntryCollection entryColl = form.getEntry();
		// Maps tax plate id to plate number; a plate repeated across entries keeps one key, so the
		// map size is the count of distinct plates.
		Map<String,String> plateInfos = new HashMap<String, String>();
		for(int i=0;i<entryColl.size();i++){
			TaxPlateInfo taxPlate = entryColl.get(i).getTaxPlate();
			plateInfos.put(taxPlate.getId().toString(), taxPlate.getNumber());
		}
		
		//如果当前盘点单对应发票库存管理不存在——不允许同步，同步账面数
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Selects stock records whose tax plate is among the form's plates and whose status field
		// equals the string "0".
		filter.getFilterItems().add(new FilterItemInfo("taxPlate",plateInfos.keySet(),CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("status","0"));
		view.setFilter(filter);
		InvoiceInvMgrCollection invMgrColl = InvoiceInvMgrFactory.getLocalInstance(ctx).getInvoiceInvMgrCollection(view);

		// A size mismatch is taken as plates lacking a record: found plates are removed so the
		// message lists only the rest, e.g. plates P1 and P2 with only P1 found report "P2".
		if(invMgrColl.size() != plateInfos.size()){
			StringBuffer plateNumber = new StringBuffer();
			for(int j=0;j<invMgrColl.size();j++){
				String plateID = invMgrColl.get(j).getTaxPlate().getId().toString();
				plateInfos.remove(plateID);
			}
			for(String number : plateInfos.values()){
				if(plateNumber.length()>0){
					plateNumber.append(", ");
				}
				plateNumber.append(number);
			}
			String genMsg = IMUtils.getString("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource",
		                    "ERR_GENNOMGR",
		                    ctx.getLocale(),
		                    new Object[] {plateNumber.toString()});
			throw new IMException(IMException.ERRORMSG, new Object[]{(form.getNumber()+":"+genMsg)});
		}
		//当前盘点单分录清空，将本次盘点的所有发票库存管理对应发票种类数据（未被使用的），按发票种类分别插入单据盘点分录
		form.getEntry().clear();
		for(int i=0;i<invMgrColl.size();i++){
			InvoiceInvMgrInfo invMgrInfo = invMgrColl.get(i);
			InvoiceInvMgrEntryCollection invMgrEnColl = invMgrInfo.getEntry();
			for(int j=0;j<invMgrEnColl.size();j++){
				InvoiceInvMgrEntryInfo invMgrEn = invMgrEnColl.get(j);
				// One check entry is created per stock record entry; act and diff are not set
				// here.
				InvoiceCheckFormEntryInfo formEn = new InvoiceCheckFormEntryInfo();
				formEn.setTaxPlate(invMgrInfo.getTaxPlate());
				formEn.setInvoiceType(invMgrEn.getInvoiceType());
				formEn.setInvoiceCode(invMgrEn.getInvoiceCode());
				String firstNumber = invMgrEn.getNextNumber();
				formEn.setFirstNumber(firstNumber);
				String lastNumber = invMgrEn.getLastNumber();
				formEn.setLastNumber(lastNumber);
				// The range counts both ends, so next number 101 and last number 200 give 100;
				// both strings must parse as int, or Integer.valueOf throws NumberFormatException.
				formEn.setRemainderQty(Integer.valueOf(lastNumber)-Integer.valueOf(firstNumber)+1);
				form.getEntry().add(formEn);
			}
		}
		// Calls the superclass update directly, so unlike the other actions the check task status
		// is not refreshed here.
		super._update(ctx, pk, form);
	
    }
}
