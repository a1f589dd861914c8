/*
 * Lists the bills served by the TaxSeparationFactory interface and lets the user either issue
 * invoices directly or generate invoice requests from the selected rows. A menu action calls
 * doMakeInvoice, which asks for confirmation and a merge-rule scheme and builds a
 * MakeInvoiceParam. doInDeamon then queues a background worker that locks the selected ids, calls
 * innerMakeInvoice and refreshes the list. When invoices are issued directly, innerMakeInvoice
 * calls one service per generated invoice and writes the progress into invoicePercent, which the
 * worker's refreshProgress reads. The class also sets up merged grouping columns, the default
 * quick filter, permission bindings and import/export data-task parameters.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPopupMenu;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.arap.client.util.ArApBillUIUtil;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.framework.util.DateEnum;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.TaxSeparationFactory;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoceReqListUI extends AbstractMakeInvoceReqListUI implements IPermSupport4ListUI{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoceReqListUI.class);
    /**
     * Created in the constructor with this UI; it binds action permissions and supplies the
     * permission-based organisation filter.
     */
    private ListUIHelper uiHelper = null;
    /**
     * Built once by initCommonQueryDialog and reused on later calls.
     */
    private CommonQueryDialog commonQueryDialog = null;       

    //发票开具进度
    private int invoicePercent=0;   
    
    public MakeInvoceReqListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }

    protected String getEditUIName()
    {
    	return null;
    }

    /****
	 * 初始化按钮
	 */
    protected void initWorkButton()
    {
        super.initWorkButton();
        try
		{
			// Permission errors are handled here so the rest of the button setup still runs.
			initPermActions();
		}
		catch (Exception e)
		{
			this.handleException(e);
		}
        
         //增加assistmenuItem
		btnInvoice.addAssistMenuItem(ArApBillUIUtil.cloneMenuItem(menu_inv_vat));
        btnInvoice.addAssistMenuItem(ArApBillUIUtil.cloneMenuItem(menu_inv_gen));
        btnInvoice.addAssistMenuItem(ArApBillUIUtil.cloneMenuItem(menu_inv_Electric));
        
        
        btnInvoiceReq.addAssistMenuItem(ArApBillUIUtil.cloneMenuItem(menu_req_vat));
        btnInvoiceReq.addAssistMenuItem(ArApBillUIUtil.cloneMenuItem(menu_req_gen));
        btnInvoiceReq.addAssistMenuItem(ArApBillUIUtil.cloneMenuItem(menu_req_Electric));
        btnInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
        btnInvoiceReq.setIcon(EASResource.getIcon("imgTbtn_adduction"));
        // Hides the add, edit, create-to and copy-to menu items on this list.
        menuItemAddNew.setVisible(false);
        menuItemEdit.setVisible(false);
        menuItemCreateTo.setVisible(false);
        menuItemCopyTo.setVisible(false);

    }
	public void onLoad() throws Exception {
    	// Grouping and the default quick filter are prepared before the base onLoad runs.
    	setMergeColumn();
    	setDefaultQuickFilterInfo();
		super.onLoad();
    }
	protected ICoreBase getBizInterface() throws Exception {
		return TaxSeparationFactory.getRemoteInstance();
	}
    public String[] getMergeColumnKeys(){
    	// Each column listed here is grouped and made mergeable by setMergeColumn.
    	return new String[]{"number","bizDate","company.name","customer.name","recOrgName","taxNumber","bankAccount","address","currency.name","status","sourceSys","sourceBillNumber","description"};
    }
    private void setMergeColumn(){
    	String[] mergeColumnKeys = this.getMergeColumnKeys();
    	// A null or empty key array skips grouping entirely; a key with no matching column is only
    	// logged and the others still apply.
    	if(mergeColumnKeys != null && mergeColumnKeys.length>0){
        	tblMain.checkParsed();
            tblMain.getGroupManager().setGroup(true);
            IColumn col = null;
    		for(int i=0;i<mergeColumnKeys.length;i++){
				col = tblMain.getColumn(mergeColumnKeys[i]);
				if(col != null){
					col.setGroup(true);
					col.setMergeable(true);
				} else {
					logger.info("mergeColumn no found:"+mergeColumnKeys[i]);
				}
        	}
    	}
    }
    /**
     * The empty body replaces the base view action, so View does nothing on this list.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
     }

	/**
	 * Invoice type codes are 1, 2 and 3 for the VAT, general and electronic actions; isReq false
	 * issues invoices, and only code 3 switches innerMakeInvoice to the disk-electronic service.
	 */
	public void actionInvoiceVat_actionPerformed(ActionEvent e) throws Exception {
		doMakeInvoice(e,false,1);
	}
	public void actionInvoiceGen_actionPerformed(ActionEvent e) throws Exception {
		doMakeInvoice(e,false,2);
	}	
	public void actionInvoiceElectric_actionPerformed(ActionEvent e) throws Exception {
		doMakeInvoice(e,false,3);
	}	    
	/**
	 * Same type codes as the invoice actions, but with isReq true, so only invoice requests are
	 * generated.
	 */
	public void actionReqVat_actionPerformed(ActionEvent e) throws Exception {
		doMakeInvoice(e,true,1);
	}
	public void actionReqGen_actionPerformed(ActionEvent e) throws Exception {
		doMakeInvoice(e,true,2);
	}
	
	public void actionReqElectric_actionPerformed(ActionEvent e) throws Exception {
		doMakeInvoice(e,true,3);
	}
    /**
     * 单据导入
     */
    protected ArrayList getImportParam() 
    {
    	// Import uses the data-task solution "mkInvoiceReq" under the same alias.
    	DatataskParameter param = new DatataskParameter();
    	String solutionName = "mkInvoiceReq";        
    	param.solutionName = solutionName;
    	param.alias = "mkInvoiceReq";  
    	
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }
    
    /**
     * 单据导出
     */
    protected ArrayList getExportParam() 
    {
        DatataskParameter param = new DatataskParameter();
        param.solutionName = "mkInvoiceReq";     
        param.datataskMode = 1;
        param.alias = "mkInvoiceReq";  
        param.varList = new ArrayList();
        //导出多个单据时，不按更新时间，而按条件过滤来控制导哪些单据
        Hashtable hashtable=new Hashtable();
        try
		{
			// Passing the current query filter makes the export cover the bills matched by that
			// filter. If reading the filter fails, the error is handled and the parameter is still
			// returned without it.
			hashtable.put("filter", mainQuery.getFilter());
		}
		catch (Exception e)
		{
			this.handleException(e);
		}
        param.setContextParam(hashtable);
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }
    /**
     * Shared by getQuickFilteringSupport and setDefaultQuickFilterInfo, so the default filter is
     * added to this one instance.
     */
    private QuickFilteringSupportItems qfsi=new QuickFilteringSupportItems(true,true);

    protected QuickFilteringSupportItems getQuickFilteringSupport()
    {
    	qfsi.setMustQueryAtFirst(true);
        return qfsi;
    }
    protected void setDefaultQuickFilterInfo()
    {
    	QuickFilteringSupportItems qfsi=getQuickFilteringSupport();
        if(qfsi != null)
        {
        	qfsi.setMustQueryAtFirst(true);
        	
            // By default the quick filter keeps bills whose company is the default main org and
            // whose bizDate falls in the last month.
            qfsi.getSystemSolutionItem()
            .getDefaultFilter()
            .add(getPropertyOfBizOrg(getMainBizOrgType()), CompareType.EQUALS, BizOrgEnum.DEFAULTMAINORG)
            .add(getPropertyOfBizDate(), CompareType.IS, DateEnum.RECENTONEMONTH);
        }
    }
    
    private String getPropertyOfBizOrg(OrgType type)
    {
        // The org type argument is ignored; the filter always uses "company.id".
        return "company.id";
    }
    
    private String getPropertyOfBizDate()
    {
        return "bizDate";
    }
    
    /**
     * 按所选单据和合并规则开票或生成开票申请
     * @param e
     * @param isReq
     * @param invoiceType
     * @throws Exception
     */
    private void doMakeInvoice(ActionEvent e,boolean isReq,int invoiceType) throws Exception{
    	ArrayList ids = getSelectedIdValuesArrayList();
    	// An empty selection returns silently, without showing the confirmation.
    	if((ids==null)||(ids.size()==0))
		{
			return ;
		}
		int retValue=MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMResource",
                "TO_MAKEINVOICE"));
		// A confirmation result of 2 cancels; any other answer goes ahead.
		if(retValue==2){
			return;
		}  
    	CommonQueryDialog downloadQueryDialog=IMClientUtils.showCombinRuleSchemeDialog(
    			this,"com.dornemex.eas.tm.im.client.MakeInvoiceReqListUI", "AC368D2D", "412A6F98", true);
    	// The flow stops if no scheme dialog is returned or the user did not confirm the scheme
    	// panel.
    	if(downloadQueryDialog==null)
    	{
    		return;
    	}
    	SelectCombinRuleSchemeUI scheme=( SelectCombinRuleSchemeUI)downloadQueryDialog.getUserPanel(0);
    	if (!scheme.getIsComfirm())
		{
			return;
		}
    	RuleItem srcItem= scheme.getSrcRule();
    	RuleItem destItem= scheme.getDestRule();
    	// A key is present only for a rule that was actually chosen, so a missing source or
    	// destination rule leaves its key absent.
    	HashMap ruleIDs=new HashMap();
    	if(srcItem!=null){
        	ruleIDs.put("srcRuleID", srcItem.getId()); 	
    	}
    	if(destItem!=null){
           	ruleIDs.put("destRuleID", destItem.getId());    		
    	}
    	
    	
		StringBuffer paramID = new StringBuffer();
		// Ids are joined with a trailing comma, for example ids A and B give "A,B,".
		for (int i = 0; i < ids.size(); i++) {
			paramID.append(ids.get(i)).append(",");
		}
		MakeInvoiceParam param = new MakeInvoiceParam();
		param.setBilBillIds(paramID.toString());
		param.setInvoiceType(invoiceType+"");
		param.setPrint(false);
		param.setReq(isReq);
		param.setRuleIDs(ruleIDs);
		param.setSrcBosType("3D667D4A");
		param.setSrcSystem(IMConstant.SRCTYPE_IM_REQ);	    
		// Hands the request to a background worker so the UI thread is not blocked during the
		// remote calls.
		doInDeamon(e,isReq,invoiceType,ids.size(),param,ids);
    }
    private void doInDeamon(ActionEvent e,final boolean isReq,final int invoiceType,final int billSize,final MakeInvoiceParam param,final List ids){
		String parentTxt = "";
		invoicePercent=0;
		// The event source must be a KDMenuItem. Inside a popup the label becomes the button text,
		// then "-->", then the item text; otherwise it starts with "-->".
		KDMenuItem source = (KDMenuItem) e.getSource();
		if (source.getParent() instanceof KDPopupMenu) {
			KDPopupMenu parent = (KDPopupMenu) source.getParent();
			KDWorkButton button = (KDWorkButton) parent.getInvoker();
			parentTxt = button.getText();
		}
		final MonitorInfo info = new MonitorInfo(parentTxt + "-->" + source.getText(), null, this, true);
		MySwingWork worker = new MySwingWork() {
			// Runs off the UI thread. Any Exception or Throwable goes to handUIException, and
			// refreshList is skipped when invoicing throws.
			public Object construct() {
				try {				
					innerMakeInvoiceWithLock(isReq,invoiceType,billSize,param,ids);
					MakeInvoceReqListUI.this.refreshList();
				} catch (Exception ex) {
					MakeInvoceReqListUI.this.handUIException(ex);
				} catch (Throwable ex) {
					MakeInvoceReqListUI.this.handUIException(ex);
				}
				return null;
			}

			// Stops the timer and disposes of the monitor task and the progress dialog once
			// construct has returned.
			public void finished() {
				timerStop();
				MyThreadPool.destroyMonitor(info); // 销毁监控任务
				MyThreadPool.destroyPorgressDialog();
			}
			  /**
				 * 支持进度条
				 */
				public void refreshProgress() {
					// Reports the percentage that innerMakeInvoice last wrote to the shared field.
					MyThreadPool.refreshProgress(invoicePercent);
				}
		};
		// The worker must be attached to the monitor before the monitor is queued on the thread
		// pool.
		info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);
		MyThreadPool.setBackgroundRunButtonEnabled(false);
    }
	/**
	 * 加锁后开票，结束时释放锁
	 * @param isReq
	 * @param invoiceType
	 * @param billSize
	 * @param param
	 * @param ids
	 * @throws BOSException
	 * @throws EASBizException
	 * @throws JSONException
	 */
	private void innerMakeInvoiceWithLock(boolean isReq, int invoiceType, int billSize,
			MakeInvoiceParam param,List ids)
			throws BOSException, EASBizException, JSONException {
		// releaseLock is in finally, so it runs even when tryLock or invoicing throws.
		try {
			IMUtils.tryLock(ids);
			innerMakeInvoice(  isReq,   invoiceType,   billSize,  param, ids);
		} finally {
			IMUtils.releaseLock(ids);
		}
	}
	private void   innerMakeInvoice(boolean isReq,int invoiceType,int billSize, MakeInvoiceParam param,List ids) throws BOSException, EASBizException, JSONException {
		// The remote call returns the ids of bills that succeeded, the failed invoice bills, the
		// failed business bills and an error text.
		InvoiceRespInfo resp = IMInvoiceFacadeFactory.getRemoteInstance()
				.makeInvoice(param);
		String errorMsg = resp.getErrorMsg();
		ArrayList mkBillIds = resp.getMkSucessBillIds();
		ArrayList mkfailBills=resp.getMkFailBills();
		ArrayList arFailBills=resp.getBizFailBills();
		// When nothing succeeded and there is error text, the message shows 0 successes and
		// billSize failures, then returns. With no successes but empty error text, processing
		// continues.
		if (mkBillIds.isEmpty() && errorMsg.length() > 0) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
					"MKINVOICEREQ_MSG", new Object[] {
							new Integer(mkBillIds.size()),
							new Integer(billSize - mkBillIds.size()) });
			MsgBox.showDetailAndOK(this, msg, resp.getErrorMsg(), 1);
			return;
		}
		StringBuffer mkmsg = new StringBuffer();
		// Paper issuing is the default; only invoice type 3 uses the disk-electronic service.
		PwyServiceType serviceType = PwyServiceType.OPR_INV_PAPER_MAKE;
		if (invoiceType==3) {
			serviceType =PwyServiceType.OPR_INV_DISKELECT_MAKE;
		}	
		if (isReq) {
			// In request mode no service is called, so mkmsg stays empty. The counts are billSize
			// minus the business failures, and those failures.
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
					"MAKEINVOICE_MSG_BILL", new Object[] {
							new Integer(billSize-arFailBills.size()),
							new Integer(arFailBills.size())});
			MsgBox.showDetailAndOK(this, msg,
					resp.getErrorMsg() + mkmsg.toString(), 1);
		} else {
			
			// Each list element is a map holding the invoice "number" and its "invokeParam" for
			// the issuing service.
			ArrayList list = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyParam(mkBillIds, serviceType,TransSrcSystemEnum.easgui);
			// total counts succeeded plus failed bills from makeInvoice, not list.size(), so total
			// minus sucess also includes bills that failed before issuing.
			int total =mkBillIds.size()+mkfailBills.size();
			int sucess=0;
			// 开具发票的服务
			//取10-90的百分比预分配给开票
			BigDecimal totalPercent=new BigDecimal(90);
			BigDecimal listCount=new BigDecimal(list.size());
			BigDecimal stepPercent=BigDecimal.ZERO;
			if(list.size()>0){
				stepPercent=totalPercent.divide(listCount, 2, RoundingMode.HALF_UP);
			}
			for(int i=0;i<list.size();i++)
			{
				invoicePercent=10+stepPercent.multiply(new BigDecimal(i)).intValue();
				Map resultMap = (Map) list.get(i);
				String invoiceNum=(String) resultMap.get("number");
				PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");
				MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
				// Each invoice is invoked in turn and a failure does not stop the loop. The header
				// line is added before the first failure only, then one "number-description" line
				// per failure.
				pwyService.invoke();
				if (pwyService.isSuccess()) {
					sucess++;
				} else {
					if(mkmsg.length()==0){
						mkmsg.append("\r\n").append(
								EASResource.getString("com.dornemex.eas.tm.im.IMResource",
										"MAKEINVOICE_ERROR")).append("\r\n");
					}
					mkmsg.append(invoiceNum).append("-")
							.append(pwyService.getInvokeParam().getDescription())
							.append("\r\n");
				}
			}
			// Reports requests made, business failures, invoices issued and total minus issued.
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
					"ALL_MAKEINVOICE_REQ_MSG", new Object[] {
							new Integer(billSize-arFailBills.size()),
							new Integer(arFailBills.size()),
							new Integer(sucess), new Integer(total-sucess) });
			MsgBox.showDetailAndOK(this, msg,
					resp.getErrorMsg() + mkmsg.toString(), 1);
		}
	}
    /**
	 * 通用查询面板
	 */
	protected CommonQueryDialog initCommonQueryDialog() {
		// A new processor is created on every call, but it is only attached the first time the
		// dialog is built.
		IMCommonProcessor processor = new IMCommonProcessor(this);
		if (commonQueryDialog == null) {
			if (mainQuery == null) {
				mainQuery = new EntityViewInfo();
			}
			commonQueryDialog = super.initCommonQueryDialog();
			// The owner is set only when the UI context carries no "OwnerWindow".
			if (getUIContext().get("OwnerWindow") == null) {
				commonQueryDialog.setOwner(this);
			}
			try {
				commonQueryDialog.setUiObject(this);
				commonQueryDialog.setProcessor(processor);
			} catch (Exception e) {
				this.handUIException(e);
				// After reporting a setup failure the current action is aborted.
				SysUtil.abort();
			}
			commonQueryDialog.setWidth(510);
			commonQueryDialog.setHeight(300);
		}
		return commonQueryDialog;
	}
	/**
	 * 把消息列表拼成按行分隔的文本
	 * @param msg
	 * @return
	 */
	private String buildErrorMsg(ArrayList msg){
		// Each entry is followed by CRLF; an empty list gives an empty string.
		StringBuffer retMsg=new StringBuffer();
		for(int i=0;i<msg.size();i++){
			retMsg.append(msg.get(i)).append("\r\n");
		}
		return retMsg.toString();
		
	}
    protected OrgType getMainBizOrgType() {
        return OrgType.Company;
    }
	public void afterMakeInvoice(String invoiceID, String pwyRetvalue) throws JSONException, EASBizException, BOSException{
		// Reads the first element of the "lists" array and passes its "fphm" as invoiceNo and
		// "fpdm" as invoiceNum to make for invoiceID. An empty array or a missing key throws
		// JSONException.
		JSONObject value = new JSONObject(
				pwyRetvalue);
		JSONArray list = value.getJSONArray("lists");
		JSONObject invoiceJson = list.getJSONObject(0);
		String invoiceNo = invoiceJson.getString("fphm");
		String invoiceNum = invoiceJson.getString("fpdm");
		Map param=new HashMap();
		param.put("invoiceNo", invoiceNo);
		param.put("invoiceNum", invoiceNum);
		MakeInvoiceFactory.getRemoteInstance().make(new ObjectUuidPK(invoiceID),param);
	}
	protected boolean isIgnoreCUFilter() {
		// The control-unit filter is skipped; rows are limited instead by the permission org
		// filter from getDefaultFilterForQuery.
		return true;
	}
	public FilterInfo getDefaultFilterForQuery() {
        // Limits the query to organisations for which the user has permission, as worked out by
        // the helper.
        return uiHelper.getHasPermissionOrgFilterForQuery();
    }
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "company";
	}
	@Override
	public void initPermActions() throws BOSException, EASBizException {
		// Each button and menu item is bound to its action with the current service context,
		// including the six invoice and request menu items.
		uiHelper.bindPermission(btnRemove, actionRemove, getServiceContext());
	    uiHelper.bindPermission(btnTraceUp, actionTraceUp,getServiceContext());
		uiHelper.bindPermission(btnTraceDown,actionTraceDown,getServiceContext());
		uiHelper.bindPermission(menuItemRemove,actionRemove,getServiceContext());
		uiHelper.bindPermission(menuItemTraceUp,actionTraceUp,getServiceContext());
		uiHelper.bindPermission(menuItemTraceDown,actionTraceDown,getServiceContext());		
    	uiHelper.bindPermission(menu_inv_vat,actionInvoiceVat,getServiceContext());	
    	uiHelper.bindPermission(menu_inv_gen,actionInvoiceGen,getServiceContext());
    	uiHelper.bindPermission(menu_inv_Electric,actionInvoiceElectric,getServiceContext());
    	uiHelper.bindPermission(menu_req_vat,actionReqVat,getServiceContext());
    	uiHelper.bindPermission(menu_req_gen,actionReqGen,getServiceContext());
    	uiHelper.bindPermission(menu_req_Electric,actionReqElectric,getServiceContext());
	}
	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same business interface as the list.
		return getBizInterface();
	}
	@Override
	public void initPermMainOrgContext(String orgID) throws Exception {
		initUIMainOrgContext(orgID);
		
	}
	/**
	 * 导入(im_taxSeperation_new)
	 */	
	public void actionImportData_actionPerformed(ActionEvent e) throws Exception {
		// Function permission "im_taxSeperation_new" for the current user and org is checked
		// before the base import runs.
		PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(getUserInfo().getId()), new ObjectUuidPK(getOrgUnitInfo().getId()), "im_taxSeperation_new");
		super.actionImportData_actionPerformed(e);
	}
}
