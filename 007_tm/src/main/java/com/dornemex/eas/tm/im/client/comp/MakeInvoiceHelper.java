/*
 * Runs invoice issuing, electronic-ticket resending and invoice or invoice-list printing for the
 * bills selected in a calling list or edit UI. Each public entry checks the selection, resets the
 * shared progress field and hands a background job to UIHelper. That job locks the ids through
 * IMUtils, runs the matching inner routine, releases the lock and then runs the caller's follow-up
 * job. Each inner routine asks the IMInvoiceFacade remote service to check the bills and build one
 * PwyInvokeParam per invoice. It then invokes a MakeInvoicePwyService for each one in turn while
 * advancing invoicePercent, and reports the counts or errors to the user.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.ElecTicketResendUI;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.UIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**开票、打印发票或发票清单等类似操作都需要先抽取单据，然后进行查询和判断，生成打票数据等
 *		  	 记日志：发票打印、补打、发票清单打印
 */
public class MakeInvoiceHelper {

	/**
	 * It is also the parent of every message box and the handler for exceptions raised in
	 * background jobs.
	 */
	private CoreUI comp = null; //调用者，通常就是调用打印等类似操作的ListUI 
	
	/**
	 * Built once from comp in the constructor; each public operation passes its IAsyncJob to its
	 * doInDeamon.
	 */
	private UIHelper uiHelper = null;
	
	/**
	 * Progress percentage shared between threads: the worker loops write it and each job's
	 * getProgress reads it. It is reset to 0 whenever a non-empty id list starts an operation.
	 */
	private int invoicePercent = 0;
	
	public MakeInvoiceHelper(CoreUI comp, int invoicePercent) {
		
		this.comp = comp;
		this.invoicePercent = invoicePercent;
		uiHelper = new UIHelper(comp);
	}

	/**开票
	 * @param e 按钮事件,用于后台执行开票功能
	 * @param ids 要开票的单据ID集合
	 * @param job 开票完成后的后续工作
	 */
	public void doMakeInvoice(final ActionEvent e , final ArrayList ids, final IAsyncJob job) {
		
		// A list or edit caller runs its own checkSelected before anything else; other CoreUI
		// callers skip this check.
		if (comp instanceof CoreBillListUI) { 
			((CoreBillListUI) comp).checkSelected();
		} else if (comp instanceof CoreBillEditUI) {
			((CoreBillEditUI) comp).checkSelected();
		}
		
		// A null or empty id list starts nothing. Otherwise progress restarts at 0, so the value
		// left by a previous run is not shown.
		if (ids == null || ids.size() == 0) {
			return;
		} else {
			invoicePercent = 0;
		}
		
		String parentTxt = "";
		if(e.getSource() instanceof KDWorkButton){
			KDWorkButton button = (KDWorkButton)e.getSource();
			parentTxt = button.getText(); 
		}else{
			KDMenuItem item = (KDMenuItem)e.getSource();
			parentTxt = item.getText(); 
		}
		
		// The anonymous job ties the worker to this helper: getOwner returns comp, and getProgress
		// exposes invoicePercent as innerMakeInvoice updates it.
		uiHelper.doInDeamon(e, new IAsyncJob() {
			
			public CoreUI getOwner() {
				return comp;
			}
			
			public int getProgress() {
				return invoicePercent;
			}
			
			public Object execute() {
				
			    try {
					// The follow-up job runs only when issuing returns normally; any exception
					// goes to comp.handUIException and skips it.
					innerMakeInvoiceWithLock(ids);
					
					job.execute();
					
					
				}
			    catch (Exception e) {
					comp.handUIException(e);
				}
			    
				return null;
			}
		});
		
	}

	/**
	 * The lock covers the whole id list. releaseLock sits in finally, so it runs even when tryLock
	 * or the issuing throws.
	 */
	private void innerMakeInvoiceWithLock(ArrayList ids) throws BOSException,
			EASBizException, JSONException {
		try{
			IMUtils.tryLock(ids);
			
			innerMakeInvoice(ids);
		}finally{
			IMUtils.releaseLock(ids);
		}
	}
	
	private void innerMakeInvoice(ArrayList ids) throws BOSException, EASBizException {
		if(ids==null || ids.isEmpty()){
			return;
		}
		Map numMap = new HashMap();
		//组织打票数据
		Map tempMap = null;
		ArrayList errorMsg=new ArrayList();
		// All bills are loaded in one query through an INCLUDE filter on the set of ids.
		HashSet idSet = IMUtils.list2Set(ids);
		EntityViewInfo ev = new EntityViewInfo(); 
		FilterInfo filter = new FilterInfo(); 
		filter.getFilterItems().add(new FilterItemInfo("id", idSet,CompareType.INCLUDE)); 
		ev.setFilter(filter);
		
		MakeInvoiceCollection makeInvoiceColl = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceCollection(ev); 
		ArrayList relectList=new ArrayList(); 
		ArrayList paperList=new ArrayList();	
		Map invoiceMap=new HashMap();
		MakeInvoiceInfo mkInfo=null;
		// invoiceMap gives each bill by id for the grouping pass, and numMap keeps its bill number
		// for error lines.
		for(int i=0;i<makeInvoiceColl.size();i++){
			
			mkInfo=makeInvoiceColl.get(i);
			invoiceMap.put(mkInfo.getId().toString(), mkInfo);
			numMap.put(mkInfo.getId().toString(), mkInfo.getNumber());
		}
			
		
		String billID=null;
		// Walking ids rather than the query result keeps the caller's order. Invoice type values
		// 2, 4 and 5 go to the group sent as OPR_INV_DISKELECT_MAKE; every other value goes to the
		// paper group.
		for(int i=0;i<ids.size();i++){
			billID=(String)ids.get(i);
			mkInfo=(MakeInvoiceInfo) invoiceMap.get(billID);
			if("2".equals(mkInfo.getInvoiceType().getValue())||"4".equals(mkInfo.getInvoiceType().getValue())||"5".equals(mkInfo.getInvoiceType().getValue())){
				relectList.add(mkInfo.getId().toString());
			}else{
				paperList.add(mkInfo.getId().toString());
			}
		
		}
		Map allMap = new HashMap();
		ArrayList list=new ArrayList();
		if(!relectList.isEmpty()){
			//电子、厂商发票
			ArrayList list1 = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyParam(relectList, PwyServiceType.OPR_INV_DISKELECT_MAKE, TransSrcSystemEnum.easgui);
			
			// Each built entry is keyed by its billId, so the results of both remote calls land in
			// one map.
			for(int i=0;i<list1.size();i++){
				Map resultMap=(Map) list1.get(i);
				allMap.put(resultMap.get("billId").toString(), resultMap);
			}
		}
		if(!paperList.isEmpty()){
			//纸质发票
			ArrayList list2 = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyParam(paperList, PwyServiceType.OPR_INV_PAPER_MAKE, TransSrcSystemEnum.easgui);
			
			for(int i=0;i<list2.size();i++){
				Map resultMap=(Map) list2.get(i);
				allMap.put(resultMap.get("billId").toString(), resultMap);
			}
		}
		
		// Rebuilds a single list in the order of ids from both groups; an id with no built entry
		// is left out.
		for(int i=0;i<ids.size();i++){
			String id=ids.get(i).toString();
			tempMap = (Map) allMap.get(id);
			if(tempMap!=null){
				list.add(tempMap);
			}
			
		}
		
		//调打票服务：for循环为对每张发票打票;
		
		//当前进度=10 +（打印的数量 / 总数量）* 90 
		BigDecimal progressRange = new BigDecimal(90);  
		BigDecimal itemCount = new BigDecimal(list.size());  
		BigDecimal progressStep = BigDecimal.ZERO; 
		if(list.size() > 0){
			// The step is 90 divided by the entry count, rounded to two places. With 3 invoices it
			// is 30.00, so progress reads 10, 40 and 70 before each invoice in turn. With no
			// entries the step stays zero and the division is never done.
			progressStep = progressRange.divide(itemCount , 2, RoundingMode.HALF_UP); 
		}
		
		//后台线程读设置进度，所以这儿必须要使用实例变量
		for (int i=0; i< list.size(); i++) {
			invoicePercent = 10 + progressStep.multiply(new BigDecimal(i)).intValue();
			
			Map resultMap=(Map) list.get(i);
			// An entry with an error key is not sent. If the value is the text exception, the
			// entry's exception value is reported as it is. Otherwise the value is a bill id, and
			// the line pairs that bill's number with the message stored under the same id.
			if(resultMap.get("error")!=null){
				String id=resultMap.get("error").toString();
				if(id.equals("exception")){
					errorMsg.add(resultMap.get("exception"));
				}else{
					errorMsg.add( numMap.get(id)+":"+resultMap.get(id)+"\r\n");
				}
				
			}else{
				String invoiceNum=(String) resultMap.get("number");
				PwyInvokeParam invokeParam=(PwyInvokeParam) resultMap.get("invokeParam");
				// Each valid entry gets its own service built from its PwyInvokeParam. A failed
				// call adds the invoice number and the description from its invoke param, and the
				// loop moves on to the next entry.
				MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
			
				pwyService.invoke();
				if (!pwyService.isSuccess()) {
					errorMsg.add(invoiceNum+":"+pwyService.getInvokeParam().getDescription()+"\r\n");
				}

			}
			
		}
		// Successes are counted as ids.size() minus the error lines. For example, 5 ids with 2
		// error lines report 3 and 2.
		String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
				"MAKEINVOICE_MSG_BILL", new Object[] {
						Integer.valueOf(ids.size() - errorMsg.size()), Integer.valueOf(errorMsg.size()) });
		//支持后台线程执行时，当前线程结束时显示结果.
		IMClientUtils.showMsgAfterCurrentThread(comp,msg, IMUtils.buildErrorMsg(errorMsg), 1,TMMsgURLUtil.getMsgURL("IMK"));
	}
	
	/**重新发送报文操作
	 */
	public void doInDeamonWithElecTicketResend(final ActionEvent e , final ArrayList ids,final IAsyncJob job){
		// Same selection check, empty-list guard and progress reset as issuing, here for the
		// resend loop.
		if (comp instanceof CoreBillListUI) { 
			((CoreBillListUI) comp).checkSelected();
		} else if (comp instanceof CoreBillEditUI) {
			((CoreBillEditUI) comp).checkSelected();
		}
		if (ids == null || ids.size() == 0) {
			return;
		} else {
			invoicePercent = 0;
		}

		uiHelper.doInDeamon(e, new IAsyncJob() {
			
			public CoreUI getOwner() {
				return comp;
			}
			
			public int getProgress() {
				return invoicePercent;
			}
			
			public Object execute() {
			    try {
					innerElecTicketResendWithLock(ids);
					
					// Unlike issuing, this follow-up job also runs after a failed resend, because
					// innerElecTicketResendWithLock catches exceptions itself.
					job.execute();
				}
			    catch (Exception e) {
					comp.handUIException(e);
				}
			    
				return null;
			}
		});
	}

	/**
	 * Exceptions from the lock or the resend are passed to comp.handUIException here and not
	 * rethrown. The lock is released in finally either way.
	 */
	private void innerElecTicketResendWithLock(ArrayList ids) throws BOSException, EASBizException, JSONException{
		try {
			IMUtils.tryLock(ids);
			
			doInvoiceElecTicketResend(ids);
		} catch (Exception e) {
			comp.handUIException(e);
		} finally {
			IMUtils.releaseLock(ids);
		}
	}
	
	private void doInvoiceElecTicketResend(final ArrayList invocieIds)  throws Exception {
		
		// Works on a copy of the given list; the copy is sent to the remote calls and placed in
		// the dialog context.
		ArrayList ids = new ArrayList();
		for(int j=0;j<invocieIds.size();j++){
			ids.add(invocieIds.get(j));
		}
		ArrayList retArray = null;
		//前置检查
		Map retValue = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforeElecTicketResend(ids);		
		// A non-empty errorMsg from the pre-check is shown as detail text and stops the resend.
		if (retValue.get("errorMsg") != null && !IMUtils.isEmpty((String) retValue.get("errorMsg"))) {
			String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","ElecTicketResend_ERROR",IMUtils.getLocale());
			MsgBox.showDetailAndOK(comp, msg, retValue.get("errorMsg").toString(), 1);
			return;
		}
		
		//根据合同会计属性是否一致来决定是否弹出录入框
		if (retValue.get("isConsistent") != null && ((Boolean)retValue.get("isConsistent")).booleanValue()) {
			UIContext uiContext = new UIContext(comp);
			uiContext.put("ids",ids);
			uiContext.put("recBillEmail",retValue.get("recBillEmail"));
			uiContext.put("cellphone",retValue.get("cellphone"));
			IUIWindow uiWindow =UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(ElecTicketResendUI.class.getName(), uiContext, null, OprtState.EDIT);
			uiWindow.show();
			
			ElecTicketResendUI ui = (ElecTicketResendUI)uiWindow.getUIObject();
			if (!ui.isOk()) {
				return;
			}
		}
		
		//组织重发数据
		retArray = IMInvoiceFacadeFactory.getRemoteInstance().buildElecTicketResend(ids, TransSrcSystemEnum.easgui);
		
		// Same progress scheme as issuing: 10 plus the step (90 over the entry count) times the
		// index.
		BigDecimal progressRange = new BigDecimal(90);  
		BigDecimal itemCount = new BigDecimal(retArray.size());  
		BigDecimal progressStep = BigDecimal.ZERO;
		if(retArray.size() > 0){
			progressStep = progressRange.divide(itemCount , 2, RoundingMode.HALF_UP); 
		}
		
		int invokeSuccessCount = 0;
		StringBuffer msg = new StringBuffer();
		// Every entry is sent, even after a failure. A failure adds a detail line; a success
		// raises the count and closes the log whose primary key the pre-check returned under the
		// entry's id.
		for (int i=0; i<retArray.size(); i++) {
			invoicePercent = 10 + progressStep.multiply(new BigDecimal(i)).intValue();
			
			HashMap map = (HashMap) retArray.get(i);
			MakeInvoiceInfo info = (MakeInvoiceInfo) map.get("info");
			String invoiceNum = (String) map.get("number");
			String id = (String) map.get("id");
			PwyInvokeParam invokeParam = (PwyInvokeParam) map.get("invokeParam");
			MakeInvoicePwyService pwyService =(MakeInvoicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
			pwyService.invoke();
			
			if (!pwyService.isSuccess()) {
				msg.append(invoiceNum).append(" : ").append(pwyService.getInvokeParam().getDescription()).append("\r\n");
				
			} else {
				invokeSuccessCount++;
				//写入日志
				LogUtils.afterLog(null, (IObjectPK) retValue.get(id));
			}
		}
		// The completion text gets the success count and, as failures, the rest of the entries;
		// the failure lines go in as detail.
		String elecTicketResendError = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","ElecTicketResend_COMPLETE",IMUtils.getLocale(), new Object[]{Integer.valueOf(invokeSuccessCount),Integer.valueOf(retArray.size() - invokeSuccessCount)});
		MsgBox.showDetailAndOK(comp, elecTicketResendError, msg.toString(), 1);
	}

	/**打印功能的Deamon线程处理函数
	 * @param e
	 * @param ids
	 * @param isPrintList
	 * @param isRePrint
	 */
	public void doInDeamonWithPrint(final ActionEvent e , final ArrayList ids,final boolean isPrintList,final boolean isRePrint,final IAsyncJob job) {
		// Same selection check, empty-list guard and progress reset as the other operations.
		if (comp instanceof CoreBillListUI) { 
		 	((CoreBillListUI) comp).checkSelected();
		} else if (comp instanceof CoreBillEditUI) {
			((CoreBillEditUI) comp).checkSelected();
		}
		if (ids == null || ids.size() == 0) {
			return;
		} else {
			invoicePercent = 0;
		}

		uiHelper.doInDeamon(e, new IAsyncJob() {
			
			public CoreUI getOwner() {
				return comp;
			}
			
			public int getProgress() {
				return invoicePercent;
			}
			
			public Object execute() {
			    try {
					innerPrintInvoiceWithLock(ids,isPrintList,isRePrint);
					
					// This runs even when printing failed, since innerPrintInvoiceWithLock handles
					// its own exceptions.
					job.execute();
				}
			    catch (Exception e) {
					comp.handUIException(e);
				}
			    
				return null;
			}
		});
	}
	
	/**
	 * @param isPrintList 是否发票清单
	 * @throws BOSException 
	 * @throws EASBizException 
	 * @throws JSONException 
	 */
	private void innerPrintInvoiceWithLock(ArrayList ids,boolean isPrintList,boolean isRePrint)
			throws BOSException, EASBizException, JSONException {
		// As with resending, failures are shown through comp.handUIException, and finally releases
		// the lock.
		try {
			IMUtils.tryLock(ids);
			
			doInvoicePrint(ids,isPrintList,isRePrint);
		} catch (Exception e) {
			comp.handUIException(e);
		} finally {
			IMUtils.releaseLock(ids);
		}
	}

	/**打印发票
	 * @param invocieIds
	 * @param isPrintList
	 * @param isRePrint
	 * @throws Exception
	 */
	private void doInvoicePrint(final ArrayList invocieIds,boolean isPrintList,boolean isRePrint) throws Exception{
		// Duplicate ids collapse into this set, which goes to the checks and to the log start.
		Set idSet = new HashSet();
		for(int i=0;i<invocieIds.size();i++){
			idSet.add(invocieIds.get(i));
		}
		ArrayList retArray = null;
		Map retValue = null;
		String operName = "";
		String opType = "";
		String printList_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintList",IMUtils.getLocale());
		String rePrintInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","RePrintInvoice",IMUtils.getLocale());
		String printInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintInvoice",IMUtils.getLocale());
		boolean isContinue = true;
		
		// isPrintList takes precedence over isRePrint. Each mode picks its own remote check, the
		// operation name used in the confirm prompt and the opType passed when the print log is
		// started.
		if (isPrintList) {
			retValue = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforePrintList(idSet);
			operName = printList_alias;
			opType = "printList";
		} else if (isRePrint) {
			retValue = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforeRePrint(idSet);
			operName = rePrintInvoice_alias;
			opType = "rePrintInvoice";
		} else {
			retValue = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforePrint(idSet);
			operName = printInvoice_alias;
			opType = "printInvoice";
		}
		
		// Any errorMsg from the check stops the run before a log is written or an invoice is
		// printed.
		if(retValue.get("errorMsg")!=null) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "PRINT_ERROR");
			MsgBox.showDetailAndOK(comp, msg, retValue.get("errorMsg").toString(), 1);
			return;
		}
		
		//有检查提示消息时，确认是否继续
		if (retValue.get("successMsg") != null) {
			// A successMsg is a warning the user must accept; answering no leaves isContinue
			// false, and nothing more happens.
			String msg = retValue.get("successMsg") + "\n"
					+ IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","ConfirmContinue",IMUtils.getLocale())
					+ operName + "？";
			if(!MsgBox.isYes(MsgBox.showConfirm2(comp, msg))) {
				isContinue = false;
			}
		}
		
		if(isContinue){
			//写入日志
			Map logPkMap = IMInvoiceFacadeFactory.getRemoteInstance().beginPrintInvoiceLog(idSet, opType);
			
			// Params are built from the orderIds the check returned, not from the selected ids.
			// Invoice lists use the list-print builder; the other two modes use the invoice-print
			// builder.
			ArrayList orderIds = (ArrayList) retValue.get("orderIds");
			if (isPrintList) {
				retArray = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyPrintListParam(orderIds, TransSrcSystemEnum.easgui);
			} else {
				retArray = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyPrintParam(orderIds, TransSrcSystemEnum.easgui);
			}
			
			BigDecimal progressRange = new BigDecimal(90);  
			BigDecimal itemCount = new BigDecimal(retArray.size());  
			BigDecimal progressStep = BigDecimal.ZERO;
			if(retArray.size() > 0){
				progressStep = progressRange.divide(itemCount , 2, RoundingMode.HALF_UP); 
			}
			
			StringBuffer msg = new StringBuffer();
			// Printing stops at the first failure, so later invoices are not sent, and the failing
			// invoice's number and description become the only detail line.
			for (int i=0; i<retArray.size(); i++) {
				invoicePercent = 10 + progressStep.multiply(new BigDecimal(i)).intValue();
				
				HashMap map = (HashMap) retArray.get(i);
				String invoiceNum = (String) map.get("number");
				String id = (String) map.get("id");
				PwyInvokeParam invokeParam = (PwyInvokeParam) map.get("invokeParam");
				MakeInvoicePwyService pwyService =(MakeInvoicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
				
				pwyService.invoke();
				if (!pwyService.isSuccess()) {
					msg.append(invoiceNum).append(" : ").append(pwyService.getInvokeParam().getDescription()).append("\r\n");
					break;
				}
				// An invoice closes a log only when it printed without error and
				// beginPrintInvoiceLog returned a primary key for its id.
				if (logPkMap != null && logPkMap.containsKey(id)) {
					//写入日志
					LogUtils.afterLog(null, (IObjectPK) logPkMap.get(id));
				}
			}
			
			// Any detail text means the run stopped on a failure; otherwise a plain success
			// message is shown.
			if (msg.length() > 0) {
				String printError = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "PRINT_ERROR");
				MsgBox.showDetailAndOK(comp,printError, msg.toString(), 1);
			} else {
				String printSucess = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "PRINT_SUCESS");
				MsgBox.showInfo(printSucess);
			}
		}
	}
	
	//写日志，返回日志主键
	private IObjectPK beginLog(MakeInvoiceInfo info, String opType) {
		
		// opType is matched against the localized operation names, not the printList,
		// rePrintInvoice and printInvoice codes. When none matches, methodName and logItemName
		// stay empty strings.
		String methodName = "";
		String logItemName = "";
		String logDetail = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","LogDetail",IMUtils.getLocale(),new Object[] { info.getInvoiceNo(), info.getInvoiceNumber() });
		String printList_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintList",IMUtils.getLocale());
		String rePrintInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","RePrintInvoice",IMUtils.getLocale());
		String printInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintInvoice",IMUtils.getLocale());
		
		if (opType.equals(printList_alias)) {
			
			methodName = "printList";
			logItemName = "im_mkInvoice_printInvoiceList";
		} else if (opType.equals(rePrintInvoice_alias)) {
			
			methodName = "rePrintInvoice";
			logItemName = "im_mkInvoice_rePrintInvoice";
		} else if (opType.equals(printInvoice_alias)) {
			
			methodName = "printInvoice";
			logItemName = "im_mkInvoice_printInvoice";
		}
		// The log is started against the bill's own id, with its invoice numbers in the detail
		// text, and its primary key is returned to the caller.
		IObjectPK logPk = LogUtils.beginLog(null, methodName, BOSObjectType.create("412A6F98"), 
				new ObjectUuidPK(info.getId().toString()) , logDetail,logItemName,"");
		
		return logPk;
	}
}
