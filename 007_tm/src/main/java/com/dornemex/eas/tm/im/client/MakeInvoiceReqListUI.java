/*
 * Runs the list screen for invoice request bills: it loads and formats the main table, runs
 * submit, audit, unaudit and cancel on selected bills in bulk, and starts invoicing, invoice
 * requests, batch invoicing, printing, scanning, import and export. Invoice actions first query
 * the selected bills to check that invoice type, specific service, purchase flag and, for batch
 * invoicing, a company parameter agree, then pass the ids to MakeInvoiceReqHelper. Status changes
 * run under a progress dialog, lock bills through the mutex service and call the batch facade.
 * Import and export share importInfoIndex, which picks the data task solution.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.framework.util.DateEnum;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceReqHelper;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.invoice.InvoiceScanClientService;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IInvoiceScanClientService;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.tools.datatask.client.DlgEASDatataskMultiSheet;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class MakeInvoiceReqListUI extends AbstractMakeInvoiceReqListUI implements IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceReqListUI.class);
    /**
     * Permission binding, the org filter, action display names and mail order lookup go through
     * this helper; the constructor creates it, so later calls always find it set.
     */
    private ListUIHelper uiHelper = null;
    /**
     * Does the actual invoicing and invoice printing for the ids that doMakeInvoice and
     * doInvoicePrintWithLock hand over.
     */
    protected MakeInvoiceReqHelper reqHelper = null;
    
    /**
     * Built on the first initCommonQueryDialog call and returned as is afterwards, so its panel,
     * owner and size are set up only once.
     */
    private CommonQueryDialog commonQueryDialog = null;
    /**
     * Progress value the async job in doMakeInvoice reports through getProgress; the constructor
     * passes its value, 0 at that point, to MakeInvoiceReqHelper.
     */
    private int invoicePercent = 0;//开票进度
            
    /**
     * Created lazily by getFilterUI, so the ISCMFilter cast and the panel added to the query
     * dialog in initCommonQueryDialog work on the same instance.
     */
    private MakeInvoiceReqFilterUI filterUI = null;
    
    // 进度条
    protected ProgressDialog progressDialog = null;
    
    /**
     * Keys with the entries. prefix address entry-level columns and keys without it address header
     * fields; getColumn and getCell look columns up by these exact strings, so they must match the
     * table's column keys.
     */
    private static final String TB_QTY = "entries.qty";
    private static final String TB_NOTAXPRICE = "entries.noTaxPrice";
    private static final String TB_PRICE = "entries.price";
    private static final String TB_ACTUALPRICE = "entries.actualPrice";
    private static final String TB_ACTUALTAXPRICE = "entries.actualTaxPrice";
    private static final String TB_PRICEEXCLUDINGTAX = "entries.priceExcludingTax";// 不含税金额
    private static final String TB_PRICEEXCLUDINGTAXLOCAL = "entries.priceExcludingTaxLocal";// 不含税金额（本位币）
    private static final String TB_TAXRATE = "entries.taxRate";// 税率
    private static final String TB_TAX = "entries.tax";// 税额
    private static final String TB_TAXLOCAL = "entries.taxLocal";// 税额（本位币）
    private static final String TB_PRICEINCLUDINGTAX = "entries.priceIncludingTax";// 含税金额
    private static final String TB_PRICEINCLUDINGTAXLOCAL = "entries.priceIncludingTaxLocal";// 含税金额（本位币
    private static final String TB_DISCOUNTAMT = "entries.discountAmount";//折扣额
    private static final String TB_DISCOUNTAMTLOCAL = "entries.discountAmountLocal";//折扣额本位币
    private static final String TB_BASEQTY= "entries.baseQty";//基本单位数量
    private static final String TB_DISCOUNTRATE= "entries.discountRate";//扣率
    private static final String DEDUCTROW = "entries.deductRow";//折扣行号
    private static final String EXCHANGERATE = "exchangeRate";//汇率
    private static final String PRICEEXCLUDINGTAX = "priceExcludingTax";
    private static final String PRICEEXCLUDINGTAXLOCAL = "priceExcludingTaxLocal";
    private static final String TAX = "tax";
    private static final String TAXLOCAL = "taxLocal";
    private static final String PRICEINCLUDINGTAX = "priceIncludingTax";
    private static final String PRICEINCLUDINGTAXLOCAL = "priceIncludingTaxLocal";
    private static final String INVOICEDAMT = "invoicedAmt";
    private static final String CREATETIME = "createTime";
    private static final String LASTUPDATETIME = "lastUpdateTime";
    private static final String AUDITTIME = "auditTime";
    private static final String DELETETIME = "deletedTime";
    
    /** 日期类型数据滤出格式 */
    String dateFormatString = "yyyy-MM-dd HH:mm:ss";
    /** 日期类型字段 */
    String[] DATE_COLUMNS = new String[] {CREATETIME, LASTUPDATETIME, AUDITTIME, DELETETIME};
    /** 金额类型字段 */
    String[] CURRENCY_COLUMNS = new String[] {TB_PRICEEXCLUDINGTAX, TB_TAX, TB_PRICEINCLUDINGTAX, TB_DISCOUNTAMT,
    		PRICEEXCLUDINGTAX, PRICEINCLUDINGTAX, TAX, INVOICEDAMT};
    /** 本位币类型字段 */
    String[] BASECURRENCY_COLUMNS = new String[] {TB_PRICEEXCLUDINGTAXLOCAL, TB_TAXLOCAL, TB_PRICEINCLUDINGTAXLOCAL,
    		TB_DISCOUNTAMTLOCAL, PRICEEXCLUDINGTAXLOCAL, TAXLOCAL, PRICEINCLUDINGTAXLOCAL};
    
    /**
     * The helpers are created after super() so they get the constructed list; reqHelper receives
     * invoicePercent by value, which is 0 here.
     */
    public MakeInvoiceReqListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
        reqHelper = new MakeInvoiceReqHelper(this, invoicePercent);
    }
    
    /**
     * Invoice code and invoice number are returned as the columns excluded from ordering.
     */
    protected String[] getNotOrderColumns() {
    	return new String[] { "invoiceCode", "invoiceNo" };
    }

    protected String getEditUIName() {
        return "com.dornemex.eas.tm.im.client.MakeInvoiceReqEditUI";
    }
    
    /**
     * Returns the same panel on every call after the first; the declared return type is the base
     * panel, and initCommonQueryDialog casts it to ISCMFilter.
     */
    private CustomerQueryPanel getFilterUI() throws Exception {
		if(filterUI == null) {
			filterUI = new MakeInvoiceReqFilterUI();
		}
		return filterUI;
    }
    
    @Override
    protected boolean isFootVisible() {
        return true;
    }

    /**
     * Permissions are bound first; a failure there goes to handleException and the rest of the
     * setup still runs. Each toolbar dropdown then gets cloned menu items: six invoice types for
     * invoicing, the same six for requests, one for batch invoicing, and list print plus reprint
     * for printing. Icons are set last.
     */
    protected void initWorkButton() {
        super.initWorkButton();
        try {
            this.initPermActions();
        } catch (Exception e) {
            this.handleException(e);
        }
        // These two buttons are set enabled after initPermActions has run, so this is the state
        // they have when the method returns.
        btnInvoice.setEnabled(true);
        btnInvoiceReq.setEnabled(true);
        //开发票   业务  电子、数电发票 普票 增值税 数电专
        btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_vat));
        btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_gen));
        btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_EleSpe));
        btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_Electric));
        btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_DigElec));
        btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_DigElecSpe));
        //申请开具发票   业务  电子、数电发票 普票 增值税 数电专
        btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_vat));
        btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_gen));
        btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_EleSpe));
        btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_Electric));
        btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_DigElec));
        btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_DigElecSpe));
        //批量开票   
        btnVolumnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_volInv_gen));
        //打票   单票 & 清单
        btnInvoicePrint.addAssistMenuItem(IMUtils.cloneMenuItem(menu_printList));
        btnInvoicePrint.addAssistMenuItem(IMUtils.cloneMenuItem(menuRePrint));
        //初始化图标
        menuOneKeyInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
        menuStepInvoice.setIcon(EASResource.getIcon("imgTbtn_adduction"));
        menuOneKeyVolInvoice.setIcon(EASResource.getIcon("imgTbtn_dengzsetting"));
        menuPrint.setIcon(EASResource.getIcon("imgTbtn_print"));
        btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
        menuSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
        menuAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
        btnAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
        menuUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));
        // Unaudit is reachable from the audit button's dropdown as well as its own menu item.
        btnAudit.addAssistMenuItem(IMUtils.cloneMenuItem(menuUnAudit));//反审核
        //作废
        btnDelete.setIcon(EASResource.getIcon("imgTbtn_blankout"));
        menuDelete.setIcon(EASResource.getIcon("imgTbtn_blankout"));
    }

	/**
	 * setMergeColumn and setDefaultQuickFilterInfo run before super.onLoad, so grouping and the
	 * default quick filter are in place when the base load runs. Column formats and the fill
	 * listener are added after it, once the table exists.
	 */
	public void onLoad() throws Exception {
		setMergeColumn();
		setDefaultQuickFilterInfo();
		super.onLoad();
		//添加列表时间列 格式控制
        for(int i = 0; i < DATE_COLUMNS.length; i++) {
        	tblMain.getColumn(DATE_COLUMNS[i]).getStyleAttributes().setNumberFormat(dateFormatString);
        }
        IMClientUtils.addDataUpgradeListUI(this, menuEdit, "0");
        
        //已开票金额、扣率的显示格式
		this.getMainTable().getColumn(INVOICEDAMT).getStyleAttributes().setNumberFormat("#,##0.00");
		this.getMainTable().getColumn(TB_DISCOUNTRATE).getStyleAttributes().setNumberFormat("%{0.##########}f");
        //添加数据填充监听
        //在数据加载完毕后（例如在afterDataFill中）重新控制TB_PRICEEXCLUDINGTAX、TB_TAXLOCAL、PRICEEXCLUDINGTAX等字段，保留小数位数
		this.getMainTable().getDataRequestManager().addDataFillListener(new KDTDataFillListener() {
			public void afterDataFill(KDTDataRequestEvent e) {
				tbl_afterDataFill(e);
			}
	    });
		
		addCustomerToolTip();
    }
	
	/**
	 * Replaces the delete button tooltip with the text stored under MAKEINVOICEREQ_Delete in
	 * TMToolTipResourceUtil.FIELDTITLE_MAP.
	 */
	protected void addCustomerToolTip() {
		//提示工具类替换、添加、删除按钮
		TMToolTipUtil.setToolTipInfo(btnDelete, new TMToolTipInfo("btnDelete", TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICEREQ_Delete"),""));
	}

	/**
	 * Gives each amount cell in the filled rows a number format matching the scale of its own
	 * BigDecimal, so values keep the decimals they were loaded with. For example a tax cell
	 * holding 12.345 has scale 3 and gets SCMClientUtils.getFormatPattern(3). Null rows, keys with
	 * no cell, and values that are null or not BigDecimal are skipped.
	 */
	protected void tbl_afterDataFill(KDTDataRequestEvent e) {
		String [] fields = new String[]{TB_PRICEEXCLUDINGTAX, TB_PRICEEXCLUDINGTAXLOCAL,TB_TAX,TB_TAXLOCAL,
				                        TB_PRICEINCLUDINGTAX, TB_PRICEINCLUDINGTAXLOCAL, TB_DISCOUNTAMT, TB_DISCOUNTAMTLOCAL,
				                        PRICEEXCLUDINGTAX, PRICEEXCLUDINGTAXLOCAL, TAX, TAXLOCAL, PRICEINCLUDINGTAX, PRICEINCLUDINGTAXLOCAL};
		int from = e.getFirstRow();
		int last = e.getLastRow();
		BigDecimal amout = null;
		// Both ends of the range are included, matching the event's first and last row.
		for (int i = from; i <= last; i++) {
			IRow row = this.getMainTable().getRow(i);
			if(row == null) {
				continue;
			}
			for (int j = 0; j < fields.length; j++) {
				if(row == null || row.getCell(fields[j]) == null) {
					continue;
				}
				Object scaleObj = row.getCell(fields[j]).getValue();
				if(scaleObj == null || !(scaleObj instanceof BigDecimal)) {
					continue;
				}
				amout = (BigDecimal)scaleObj;
				// The format is set per cell, not per column, because rows in one column can carry
				// different scales.
				row.getCell(fields[j]).getStyleAttributes().setNumberFormat(SCMClientUtils.getFormatPattern(amout.scale()));
			}
		}
	}

    /**
     * Remote MakeInvoiceReq service; bills are read through it here, and getPermInterface returns
     * it for permission checks.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return MakeInvoiceReqFactory.getRemoteInstance();
    }
    
	public boolean isAutoIgnoreZero() {
		return false;
	}

    /**
     * setMergeColumn marks each of these keys that exists as a table column as grouped and
     * mergeable; a key with no column is only logged, and a key listed twice, such as isInvoiced,
     * just gets the same settings again.
     */
    public String[] getMergeColumnKeys() {
        return new String[] {
        		"id", "number", "bizDate", "company.number", "company.name", "customer.name", "asstActNumber", "asstActName", 
        		"sourceBillType", "status", "exchangeRate", "isInTax", "tax", "taxLocal", "priceExcludingTax", 
        		"priceExcludingTaxLocal", "priceIncludingTax", "priceIncludingTaxLocal", "isMakeInvoiceReq", "auditTime", 
        		"isMakeInoviced", "isInvoiced", "invoiceType", "specificService", "invoiceCode", "invoiceNo", "invoicedAmt", 
        		"invoiceDate", "recOrgName", "taxNumber", "address", "bankAccount", "isMail", "disInvoicer", "recBillPhone", 
        		"recBillComName", "recBillAdress", "mailNumber", "recBillEmail", "expressCompany", "expressBillNum", 
        		"mailDate", "planInvoiceDate", "deletedTime", "unitSource", "description", "hasEffected", 
        		"createTime", "lastUpdateTime", "asstActType.name", "asstActType.number", 
        		"deletedUser.name", "creator.name", "currency.name", "lastUpdateUser.name", "auditor.name", "abstractName", 
        		"isMakeInvoiced", "isInvoiced", "isPurchaseInvoice", "person.name", "srcSystem", "isVehicle", "isDiffTax",
        		"bizYear","bizMonth"
        		};
    }
    
    protected boolean isOrderByIDForBill()
    {
        return false;
    }
    
	/**
	 * 设置合并列
	 */
	private void setMergeColumn(){
		// A null or empty key list leaves the table ungrouped; otherwise grouping is switched on
		// for the table before single columns are marked.
		String [] mergeColumnKeys = getMergeColumnKeys();
		if(mergeColumnKeys != null  && mergeColumnKeys.length > 0){
			// Forces the table definition to be parsed so getColumn finds columns even though
			// onLoad calls this before super.onLoad.
			tblMain.checkParsed();
	        tblMain.getGroupManager().setGroup(true);
	        IColumn col = null;
	        for(int i = 0 ; i < mergeColumnKeys.length; i++){
	        	col = tblMain.getColumn(mergeColumnKeys[i]);
	        	if(col != null){
	        		col.setGroup(true);
					col.setMergeable(true);
	        		continue;
	        	}
	        	// Missing columns are logged at info level and skipped, so a key list out of step
	        	// with the layout does not stop loading.
	        	logger.info("mergeColumn no found:"+mergeColumnKeys[i]);
	        }
		}
	}
	
	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// Submit, audit and unaudit all go through dispatchActionInProgress; the string is the
		// method name handed unchanged to the batch facade.
		dispatchActionInProgress(e, "submit");
	}
	@Override
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		dispatchActionInProgress(e, "passAudit");
	}
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
    	dispatchActionInProgress(e, "unpassAudit");
    }
    
    
    /**
     * 先校验发票信息，再开票
     * @param isOneKey
     * @param e
     * @throws Exception
     */
    private void checkInvoiceAndMake(boolean isOneKey, ActionEvent e) throws Exception {
    	// Returns without doing anything when no row is selected. The server checks the bills and
    	// returns the invoice type as a code string, which is mapped to the number the menu
    	// actions pass: "1" to 1 as in actionInvoiceVat, "0" to 2 as in actionInvoiceGen, and "2"
    	// to "5" to 3 through 6. Any other or missing code leaves -1.
    	ArrayList ids = getAllSelecteIDListValues();
		if(ids == null || ids.isEmpty()) {
			return;
		}
		// One-key invoicing uses make type 1 and step invoicing 2, the same types the invoice and
		// request menu actions pass.
		int makeInvType = isOneKey ? 1 : 2;
		// 校验发票信息，取得发票种类
		Map result = MakeInvoiceReqFacadeFactory.getRemoteInstance().checkInvInfo(ids, !isOneKey);
		String type = (String)result.get("invoiceType");
		int invoiceType = -1;
		// For example a returned "3" gives 4, the number actionInvoiceEleSpe passes.
		if("0".equals(type)) {
			invoiceType = 2;
		} else if("1".equals(type)) {
			invoiceType = 1;
		} else if("2".equals(type)) {
			invoiceType = 3;
		} else if("3".equals(type)) {
			invoiceType = 4;
		} else if("4".equals(type)) {
			invoiceType = 5;
		} else if("5".equals(type)) {
			invoiceType = 6;
		}
		doMakeInvoice(e, makeInvType, invoiceType);
	}
	
    public void actionOneKeyInvoice_actionPerformed(ActionEvent e) throws Exception {
    	// One-key and step invoicing share checkInvoiceAndMake and differ only in the flag.
    	checkInvoiceAndMake(true, e);
	}
    
    public void actionStepInvoice_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceAndMake(false, e);
	}
    
    public void actionInvoiceVat_actionPerformed(ActionEvent e) throws Exception {
    	// Each invoice menu action checks the selected bills against its invoice type in one-key
    	// mode, then invokes make type 1 with its number 1 to 6; the enum and the number must stay
    	// paired here, in the request actions and in checkInvoiceAndMake's mapping.
    	checkInvoiceInfo(PayInvoiceTypeEnum.VALUEADDEDTAXINV, true);
    	doMakeInvoice(e, 1, 1);
	}
    public void actionInvoiceGen_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.COMMONINVOICE, true);
    	doMakeInvoice(e, 1, 2);
	}
    public void actionInvoiceElectric_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.ELECTRONICINVOICE, true);
    	doMakeInvoice(e, 1, 3);
	}
    public void actionInvoiceEleSpe_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE, true);
    	doMakeInvoice(e, 1, 4);
	}
    public void actionInvoiceDigEle_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE, true);
    	doMakeInvoice(e, 1, 5);
	}
    public void actionInvoiceDigEleSpe_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE, true);
    	doMakeInvoice(e, 1, 6);
	}
    
    public void actionReqVat_actionPerformed(ActionEvent e) throws Exception {
    	// Request actions run the same checks in step mode and pass make type 2 with the same type
    	// numbers as the invoice actions.
    	checkInvoiceInfo(PayInvoiceTypeEnum.VALUEADDEDTAXINV, false);
    	doMakeInvoice(e, 2, 1);
	}
    public void actionReqGen_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.COMMONINVOICE, false);
    	doMakeInvoice(e, 2, 2);
	}
    public void actionReqElectric_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.ELECTRONICINVOICE, false);
    	doMakeInvoice(e, 2, 3);
	}
    public void actionReqEleSpe_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE, false);
    	doMakeInvoice(e, 2, 4);
	}
    public void actionReqDigEle_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE, false);
    	doMakeInvoice(e, 2, 5);
	}
    public void actionReqDigEleSpe_actionPerformed(ActionEvent e) throws Exception {
    	checkInvoiceInfo(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE, false);
    	doMakeInvoice(e, 2, 6);
	}
    
    public void actionVolInvGen_actionPerformed(ActionEvent e) throws Exception {
    	// Batch invoicing supports only the common invoice type, is checked by checkVolInvoiceInfo
    	// and uses make type 3.
    	checkVolInvoiceInfo(PayInvoiceTypeEnum.COMMONINVOICE);
    	doMakeInvoice(e, 3, 2);
	}
    
    /**
     * 校验参数，及发票类型
     * @throws Exception
     */
    private void checkVolInvoiceInfo(PayInvoiceTypeEnum invoiceType) throws Exception {
    	// Loads just id, invoice type, purchase flag and company for all selected bills in one
    	// query. An empty selection returns without checks, and the caller still goes on to
    	// doMakeInvoice.
    	ArrayList ids = getAllSelecteIDListValues();
		if(ids == null || ids.isEmpty()) {
			return;
		}
		// Duplicate ids collapse in the set, so each bill is queried once.
		HashSet idSet = new HashSet(ids);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));			//FID
		sic.add(new SelectorItemInfo("invoiceType"));	//发票种类
		sic.add(new SelectorItemInfo("isPurchaseInvoice"));	//是否代售
		sic.add(new SelectorItemInfo("company.id"));	//核算组织
		view.setSelector(sic);
		
		MakeInvoiceReqCollection billColl = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqCollection(view);
				
		PayInvoiceTypeEnum type;
		MakeInvoiceReqInfo info;
		boolean isExistPurchaseInvoice = false;
		boolean isNotExistPurchaseInvoice = false;
		for (int i = 0; i < billColl.size(); i++) {
			info = billColl.get(i);
			type = info.getInvoiceType();
			// A bill whose type is null or "-1" passes; any other type must equal the requested
			// one, so a VAT bill among common-invoice bills fails at that bill.
			if(type != null && !type.getValue().equals("-1")
					&& !invoiceType.getValue().equals(type.getValue())) {
				//开票ID为xxx的发票类型不为xxx，请检查
				throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_OPTVOLONEKEY_INVOICETYPE, new Object[]{invoiceType});
			}
			// The two flags record whether purchase and non-purchase bills were seen; both true
			// after the loop is rejected below.
			if(info.isIsPurchaseInvoice()) {
				isExistPurchaseInvoice = true;
			} else {
				isNotExistPurchaseInvoice = true;
			}
			
			// 校验金税控制
			String companyID = info.getCompany().getId().toString();
			Map<String, String> paramMap = IMUtils.getParam(null, companyID, new String[]{"VATM015"});
			int goldenTaxControl = IMUtils.getIntegerValue(paramMap.get("VATM015"));
			if(goldenTaxControl != 0) {
				String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeVolumnInvoiceResource", "MSG_PARAMBEHANGXIN", IMUtils.getLocale());
				throw new IMException(IMException.ERRORMSG, new Object[]{msg});
			}
		}

		// 批量开票单据中同时存在采购发票和 非采购发票
		if(isExistPurchaseInvoice && isNotExistPurchaseInvoice) {
			// 批量开票时选择，不可同时选择代售资金发票和非代售资金发票
			throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_MAKEVOLINV_PURCHASE);
		}
    }
    
    public void actionAttachment_actionPerformed(ActionEvent e) throws Exception
    {
    	AttachmentClientManager acm = AttachmentManagerFactory.getClientManager();
		
		// The key is read before checkSelected; a null key returns without opening the attachment
		// list.
		String boID = getSelectedKeyValue();
		checkSelected();
		if (boID == null){
			return;
		}
		// The whole bill is loaded to read its status, which sets the attachment rights below:
		// temporarily stored or submitted bills allow upload, delete and forward, any other status
		// upload only.
		MakeInvoiceReqInfo info = ((MakeInvoiceReqInfo)(this.getBizInterface().getValue(new ObjectUuidPK(boID))));
		//判断这个单据是否是暂存的单据或者提交的单据
		if(MakeInvoiceReqStatusEnum.TEMPSTROE.equals(info.getStatus()) || MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus()))
		{
			//true,true,true表示可以上传,删除,转发
			acm.showAttachmentListUIByBoID(boID, this, true, true, true);
		}else
		{
			//true,false,false表示可以上传,不删除,不转发
			acm.showAttachmentListUIByBoID(boID, this, true, false, false);
		}
    	
    }
    
    private void checkInvoiceInfo(PayInvoiceTypeEnum invoiceType, boolean isOneKey) throws Exception {
		// Same type and purchase-flag checks as checkVolInvoiceInfo, without the company parameter
		// but with a specific service check; the exception code depends on isOneKey so the message
		// names one-key or step invoicing.
		ArrayList ids = getAllSelecteIDListValues();
		if(ids == null || ids.isEmpty()) {
			return;
		}
		
		HashSet idSet = new HashSet(ids);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));			//FID
		sic.add(new SelectorItemInfo("invoiceType"));	//发票种类
		sic.add(new SelectorItemInfo("specificService"));	//特定服务
		sic.add(new SelectorItemInfo("isPurchaseInvoice"));	//是否代售
		view.setSelector(sic);
		
		MakeInvoiceReqCollection billColl = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqCollection(view);
				
		PayInvoiceTypeEnum type;
		MakeInvoiceReqInfo info;
		boolean isExistPurchaseInvoice = false;
		boolean isNotExistPurchaseInvoice = false;
		// The first loaded bill's specific service is the reference; if it is null the first pass
		// already fails, so every bill must carry a non-null service equal to it.
		SpecificServiceEnum specService = billColl.get(0).getSpecificService();
		for (int i = 0; i < billColl.size(); i++) {
			info = billColl.get(i);
			type = info.getInvoiceType();
			if(type != null && !type.getValue().equals("-1")
					&& !invoiceType.getValue().equals(type.getValue())) {
				//开票ID为xxx的发票类型不为xxx，请检查
				throw new MakeInvoiceReqException(
					isOneKey ? 
						MakeInvoiceReqException.CHECK_OPTONEKEY_INVOICETYPE 		// 一键开票
						: MakeInvoiceReqException.CHECK_OPTSTEP_INVOICETYPE, 		// 手动开票
					new Object[]{invoiceType});
			}
			
			// 申请开具发票和开具发票时选择开票ID的特定服务要求一致
			if(specService == null || !specService.equals(info.getSpecificService())) {
				String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "MakeInvoiceReq_makeInvoice_SpecificServiceError");
				throw new IMException(IMException.ERRORMSG, new Object[]{msg});
			}
			
			if(info.isIsPurchaseInvoice()) {
				isExistPurchaseInvoice = true;
			} else {
				isNotExistPurchaseInvoice = true;
			}
		}

		// 开票单据中同时存在采购发票和 非采购发票
		if(isExistPurchaseInvoice && isNotExistPurchaseInvoice) {
			// 不可同时选择代售资金发票和非代售资金发票
			throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_MAKEINVOICE_PURCHASE);
		}
	}
    
    /**
     * One instance is reused by every getQuickFilteringSupport call, so the default filter items
     * added in setDefaultQuickFilterInfo stay on it.
     */
    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		// mustQueryAtFirst is set again on each call before the shared instance is returned.
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}

	protected void setDefaultQuickFilterInfo() {	    
	    QuickFilteringSupportItems qfsi = getQuickFilteringSupport();
	    if(qfsi != null){	    	
			 qfsi.setMustQueryAtFirst(true);
			 // Default filter: company id equals the default main org, and bizDate within the
			 // recent month.
			 qfsi.getSystemSolutionItem().getDefaultFilter().add(getPropertyOfBizOrg(this.getMainBizOrgType()), CompareType.EQUALS, BizOrgEnum.DEFAULTMAINORG).add(getPropertyOfBizDate(), CompareType.IS, DateEnum.RECENTONEMONTH);			
	    }
	}
	
   /**
    * Ignores the org type and returns the company id property, in line with getMainBizOrgType and
    * getBizOrgProperty.
    */
   private String getPropertyOfBizOrg(OrgType type){
	   return "company.id";
   }
   
   private String getPropertyOfBizDate(){
	   return "bizDate";
   }
   protected CommonQueryDialog initCommonQueryDialog() {
		// mainQuery gets an empty view if it is null before the base dialog is created. The dialog
		// is owned by this list only when the UI context has no OwnerWindow entry. A failure while
		// adding the processor or the filter panel is shown and then SysUtil.abort is called.
		if(commonQueryDialog == null) {
			if(mainQuery == null) {
				mainQuery = new EntityViewInfo();
			}
			commonQueryDialog = super.initCommonQueryDialog();
			if(getUIContext().get("OwnerWindow") == null ){
				commonQueryDialog.setOwner(this);
	    	}
			try {
				commonQueryDialog.setProcessor(new IMCommonProcessor(this));
				// The panel must implement ISCMFilter; multi-org support is switched on before it
				// is added to the dialog.
				ISCMFilter filterUI = (ISCMFilter)getFilterUI();
				filterUI.setIsSupportMultiOrgs(true);
				commonQueryDialog.addUserPanel(getFilterUI());
			} catch (Exception e) {
				handUIException(e);
				SysUtil.abort();
			}
			commonQueryDialog.setWidth(510);
			commonQueryDialog.setHeight(340);
		}
        return commonQueryDialog;
    }
   
	private void doMakeInvoice(ActionEvent e, int makeInvType, int invoiceType) throws Exception {
		// The async job gives the helper this list as owner, reports invoicePercent as progress
		// and refreshes the list when executed; a refresh failure goes to handUIException instead
		// of being thrown.
		ArrayList ids = getSelectedIdValuesArrayList();
		// Final local copy so the anonymous job can refer to this list.
		final CoreUI ui = this;
		reqHelper.doMakeInvoice(e, makeInvType, invoiceType, ids, new IAsyncJob() {
			public CoreUI getOwner() {
				return ui;
			}
			public int getProgress() {
				return invoicePercent;
			}
			
			public Object execute() {
		    	try {
		    		refreshList();
		    	} catch (Exception e) {
		    		ui.handUIException(e);
		    	}
		    	return null;
	    	}
		});
	}
	
	protected OrgType getMainBizOrgType() {
		// Company is the main business org type; setDefaultQuickFilterInfo and getOrgPK use it.
		return OrgType.Company;
	}
	
	//开票成功后，回写发票号和发票代码
	public void afterMakeInvoice(String invoiceID, String pwyRetvalue) throws JSONException, EASBizException, BOSException {
    	// Parses the returned JSON, takes the first object of its lists array, and reads fphm as
    	// the invoice number and fpdm as the invoice code; these reach MakeInvoiceFactory.make
    	// under the keys invoiceNo and invoiceNum for the given request id. Only the first entry
    	// of lists is used.
    	JSONObject value = new JSONObject(pwyRetvalue);
		JSONArray list = value.getJSONArray("lists");
		JSONObject invoiceJson = list.getJSONObject(0);
		// 发票号
		String invoiceNo = invoiceJson.getString("fphm");
		//发票代码
		String invoiceNum = invoiceJson.getString("fpdm");
		Map param = new HashMap();
		param.put("invoiceNo", invoiceNo);
		param.put("invoiceNum", invoiceNum);
		MakeInvoiceFactory.getRemoteInstance().make(new ObjectUuidPK(invoiceID), param);
	}
	
	protected boolean isIgnoreCUFilter() {
		// The control-unit filter is not applied; rows are limited by the permission org filter
		// from getDefaultFilterForQuery.
		return true;
	}
	
	public FilterInfo getDefaultFilterForQuery() {
		// Restricts the query to orgs the user has permission on, as built by uiHelper.
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}

	/**
	 * Returns company for every org type.
	 */
	public String getBizOrgProperty(OrgType orgType)
			throws BOSException, EASBizException {
		// 默认核算组织
		return "company";
	}

	/**
	 * Binds each toolbar button and menu item to its action through uiHelper with the service
	 * context; the invoice, request and batch menu items bound here are the ones initWorkButton
	 * clones into toolbar dropdowns.
	 */
	public void initPermActions() throws BOSException, EASBizException {
		uiHelper.bindPermission(btnRemove,actionRemove, getServiceContext());
		uiHelper.bindPermission(btnSubmit,actionSubmit, getServiceContext());
		uiHelper.bindPermission(btnEdit, actionEdit, getServiceContext());
		uiHelper.bindPermission(btnAudit, actionAudit, getServiceContext());
		uiHelper.bindPermission(btnDelete, actionDelete, getServiceContext());
		
		uiHelper.bindPermission(menuItemRemove,actionRemove, getServiceContext());
		uiHelper.bindPermission(menuSubmit,actionSubmit, getServiceContext());
		uiHelper.bindPermission(menuAudit, actionAudit, getServiceContext());
		uiHelper.bindPermission(menuUnAudit, actionUnAudit, getServiceContext());
		uiHelper.bindPermission(menuDelete, actionDelete, getServiceContext());
		uiHelper.bindPermission(menuEdit, actionEdit, getServiceContext());

		uiHelper.bindPermission(menu_inv_vat, actionInvoiceVat, getServiceContext());
		uiHelper.bindPermission(menu_inv_gen, actionInvoiceGen, getServiceContext());
		uiHelper.bindPermission(menu_inv_Electric, actionInvoiceElectric, getServiceContext());
		uiHelper.bindPermission(menu_inv_EleSpe, actionInvoiceEleSpe, getServiceContext());
		uiHelper.bindPermission(menu_inv_DigElec, actionInvoiceDigEle, getServiceContext());
		uiHelper.bindPermission(menu_inv_DigElecSpe, actionInvoiceDigEleSpe, getServiceContext());

		uiHelper.bindPermission(menu_req_vat, actionReqVat, getServiceContext());
		uiHelper.bindPermission(menu_req_gen, actionReqGen, getServiceContext());
		uiHelper.bindPermission(menu_req_Electric, actionReqElectric, getServiceContext());
		uiHelper.bindPermission(menu_req_EleSpe, actionReqEleSpe, getServiceContext());
		uiHelper.bindPermission(menu_req_DigElec, actionReqDigEle, getServiceContext());
		uiHelper.bindPermission(menu_req_DigElecSpe, actionReqDigEleSpe, getServiceContext());
		
		uiHelper.bindPermission(menu_volInv_gen, actionVolInvGen, getServiceContext());
	}

	/**
	 * Permission checks go through the same remote service as the list.
	 */
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	/**
	 * A main org chosen for permission becomes this UI's main org context.
	 */
	public void initPermMainOrgContext(String orgID) throws Exception {
		initUIMainOrgContext(orgID);
	}
	
	public void actionImportData_actionPerformed(ActionEvent e) throws Exception {
		// Checks the im_makeInvoiceReq_new function permission for the current user and org before
		// the base import; unlike the two request import actions, importInfoIndex is not set here.
		PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(this.getUserInfo().getId()), new ObjectUuidPK(this
				.getOrgUnitInfo().getId()), "im_makeInvoiceReq_new");
        super.actionImportData_actionPerformed(e);
	}

	public void actionExportData_actionPerformed(ActionEvent e) throws Exception {
        // Exports through DatataskCaller in mode 1 with this list as parent and its main org
        // context; an empty parameter list raises EXPORTDATAPARANULL.
        ArrayList para = getExportParam();
        
        if(para != null && para.size() > 0) {
        	DatataskCaller task = new DatataskCaller();
        	task.setParentComponent(this);
        	task.setMainOrgContext(getMainOrgContext());
        	task.invoke(para, 1);
        } else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
	}
	
	//申请开票信息Excel导入
	public void actionImportReqInfo_actionPerformed(ActionEvent e) throws Exception {
		PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(this.getUserInfo().getId()), new ObjectUuidPK(this
				.getOrgUnitInfo().getId()), "im_makeInvoiceReq_new");
		// Index 0 selects the mkInvoiceReqImport solution in getParamSolutionMul.
		importInfoIndex = 0;
        super.actionImportData_actionPerformed(e);
	}
	
	//申请开票导入的特定参数信息
	public void actionImportReqSpecInfo_actionPerformed(ActionEvent e) throws Exception {
		PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(this.getUserInfo().getId()), new ObjectUuidPK(this
				.getOrgUnitInfo().getId()), "im_makeInvoiceReq_new");
		// Index 1 selects the mkInvoiceReqspecificdata solution.
		importInfoIndex = 1;
        super.actionImportData_actionPerformed(e);
	}
	
	//多sheet页导入，一次性导入申请开票信息，并填入特定参数 特定服务Excel数据
	public void actionImportMulti_actionPerformed(ActionEvent e) throws Exception {
		PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(this.getUserInfo().getId()), new ObjectUuidPK(this
				.getOrgUnitInfo().getId()), "im_makeInvoiceReq_new");
		importInfoIndex = 0;
		Window parent = SwingUtilities.getWindowAncestor(this);
		DlgEASDatataskMultiSheet dlgFacade;
		//获取多个方案的参数
		ArrayList<DatataskParameter> params = new ArrayList<DatataskParameter>();
		// Builds one parameter per solution, index 0 giving mkInvoiceReqImport and index 1
		// mkInvoiceReqspecificdata, each marked isConverParams for sheet import, so params holds
		// two entries in that order; importInfoIndex is left at 1 afterwards.
		for (int i = 0; i <= 1; i++) {//进来一次，获取一个解决方案的参数，循环两次，获取所有方案的参数
			importInfoIndex = i;
			//获取所有方案的参数
			List<DatataskParameter> param = getMultiImportParam();
			params.add(param.get(0));
		}
		
		// The dialog's owner is the enclosing Frame or Dialog when there is one, otherwise it has
		// no owner.
		if (parent instanceof Frame) {
			dlgFacade = new DlgEASDatataskMultiSheet((Frame) parent, params, 0);
        } else if (parent instanceof Dialog) {
        	dlgFacade = new DlgEASDatataskMultiSheet((Dialog) parent, params, 0);
        } else {
        	dlgFacade = new DlgEASDatataskMultiSheet((Dialog) null, params, 0);        	
        }
		// Shown modal, so dispose runs only once the user has closed the dialog.
		dlgFacade.setModal(true);
		dlgFacade.setMainOrgContext(getMainOrgContext());
		dlgFacade.show();
		dlgFacade.dispose();
	}
	
	/**
	 * Maps importInfoIndex to a solution name and alias: 0 and any unknown value give
	 * mkInvoiceReqImport, 1 gives mkInvoiceReqspecificdata. getParamSolution uses the same
	 * mapping, so a new solution has to be added to both.
	 */
	private DatataskParameter getParamSolutionMul(int dpmode) {
        DatataskParameter param = new DatataskParameter();
        
        String solutionName;
        switch(importInfoIndex) {
	        case 0:
	        	solutionName = "mkInvoiceReqImport";
	        	//mkInvoiceReqImport 解决方案别名：开票申请导入
	        	param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "MAKEINVOICEREQ_EXPORT_NAME");
	    		break;
	        case 1:
	        	solutionName = "mkInvoiceReqspecificdata";
	        	//mkInvoiceReqspecificdata 解决方案别名：开票申请特定数据导入
	        	param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "MAKEINVOICEREQSPEC_EXPORT_NAME");
	    		break;
	        default:
	        	solutionName = "mkInvoiceReqImport";
	        	//mkInvoiceReqImport 解决方案别名：开票申请导入
	        	param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "MAKEINVOICEREQ_EXPORT_NAME");
	    		break;
        }

        param.solutionName = solutionName;
        param.datataskMode = dpmode;
        return param;
    }
	
	protected ArrayList getImportParam() {
        // Import parameters use mode 0 with an empty variable list, and the returned list always
        // holds one entry.
        DatataskParameter param = getParamSolutionMul(0);
        
        param.varList = new ArrayList();
        ArrayList paramList = new ArrayList(1);
        paramList.add(param);
        return paramList;
    }
	
	protected ArrayList getMultiImportParam() {
		// Same as getImportParam plus the isConverParams context flag that marks the parameter for
		// multi-sheet import.
		DatataskParameter param = getParamSolutionMul(0);
		//页签导入
		param.getContextParam().put("isConverParams","true");
		
		param.varList = new ArrayList();
		ArrayList paramList = new ArrayList(1);
        paramList.add(param);
        return paramList;
	}
	
    public void actionExportReqInfo_actionPerformed(ActionEvent e) throws Exception {
    	// Export actions set importInfoIndex first because getExportParam reads it through
    	// getParamSolution.
    	importInfoIndex = 0;
        ArrayList para = getExportParam();
        if (para != null && para.size() > 0) {
            DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(getMainOrgContext());
            task.invoke(para, 1);
        } else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }
    
    public void actionExportReqSpecInfo_actionPerformed(ActionEvent e) throws Exception {
    	importInfoIndex = 1;
        ArrayList para = getExportParam();
        if (para != null && para.size() > 0) {
            DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(getMainOrgContext());
            task.invoke(para, 1);
        } else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }
	
	//导入和导出 通用解决方案
	private int importInfoIndex = 0;
	protected ArrayList getExportParam() {
        // With rows selected, exports only those ids ANDed with the current query filter; with no
        // selection, exports by the query filter alone when a query exists. An error while
        // building the filter is logged and shown, and the parameter is still returned without a
        // filter entry.
        DatataskParameter param = getParamSolution(1);
        
        param.varList = new ArrayList();
        
        Hashtable hashtable = new Hashtable();
		Set selectIds = new HashSet(getSelectedIdValues());
		try {
			if (selectIds.size() > 0) {
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
				filter.mergeFilter(mainQuery.getFilter(), "AND");
				hashtable.put("filter", filter);
			} else if (mainQuery != null) {
				hashtable.put("filter", mainQuery.getFilter());
			}
		} catch (Exception e) {
			logger.error("get filter error");
			handUIException(e);
		}
		param.setContextParam(hashtable);
        ArrayList paramList = new ArrayList(1);
        paramList.add(param);
        return paramList;
    }
	
    /**
     * Same index-to-solution mapping as getParamSolutionMul, used by export with mode 1.
     */
    private DatataskParameter getParamSolution(int dpmode) {
        DatataskParameter param = new DatataskParameter();
        String solutionName = null;
        String aliasName = null;
        switch(importInfoIndex) {
	        case 0:
	        	solutionName = "mkInvoiceReqImport";
	        	//mkInvoiceReqImport 解决方案别名：开票申请导入
	        	param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "MAKEINVOICEREQ_EXPORT_NAME");
	    		break;
	        case 1:
	        	solutionName = "mkInvoiceReqspecificdata";
	        	//mkInvoiceReqspecificdata 解决方案别名：开票申请特定数据导入
	        	param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "MAKEINVOICEREQSPEC_EXPORT_NAME");
	    		break;
	        default:
	        	solutionName = "mkInvoiceReqImport";
	        	//mkInvoiceReqImport 解决方案别名：开票申请导入
	        	param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "MAKEINVOICEREQ_EXPORT_NAME");
	    		break;
        }

        param.solutionName = solutionName;
        param.datataskMode = dpmode;
        return param;
    }

	/**
	 * 执行各的单据状态变更分发任务
	 * @param e
	 * @param actionName
	 */
    private void dispatchActionInProgress(ActionEvent e, String actionName) {
    	// The progress dialog is created on first use and reused for later status actions.
    	if(progressDialog == null) {
    		progressDialog = ProgressDialogHelper.createProgressDialog(this, true);
    	}
    	progressDialog.run(false, true, getRunnableWithProgress(e, actionName));
    }
    
    /**
     * The task is started under the action's display name from uiHelper; exceptions from
     * dispatchAction are logged and shown through handUIException rather than rethrown.
     */
    protected IRunnableWithProgress getRunnableWithProgress(final ActionEvent e, final String actionName) {
        return new IRunnableWithProgress() {
	         public void run(IProgressMonitor monitor) {
	        	 	try {
	        	 		monitor.beginTask(uiHelper.getActionName(e), -1);
	        	 		dispatchAction(actionName);
		        	 	monitor.done();
					} catch (Exception ee) {
						logger.error(ee);
						monitor.done();
						handUIException(ee);
					}finally{
						monitor.done();
					}
	        	 }
		};
	}
    
    
	/**
	 * 单据状态变更
	 * @param method
	 * @throws Exception
	 */
    private void dispatchAction(final String method) throws Exception {
    	// Collects the selected ids and their bill numbers for messages. For audit, when
    	// SCMClientUtils.checkAllBizObjInWfProcess returns true for the ids, multi-approval and a
    	// refresh run instead of the batch call.
    	checkSelected();
		List list = getSelectedIdValues();
		Map numMap = getSelectedIdNumber();
		String[] idArray = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			idArray[i] = (String)list.get(i);
		}
		if("passAudit".equals(method) && SCMClientUtils.checkAllBizObjInWfProcess(idArray)){
			actionMultiapprove_actionPerformed(null);
			actionRefresh_actionPerformed(null);
			return;
		}
		// Checked after the audit branch, so an empty selection still reaches that check.
		if (list.isEmpty()){
			return;
		}
		// 单据互斥
		IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
		int total = list.size();
    	int failed = 0;
		ArrayList<String> errorMsg = new ArrayList<String>();
		try {
			Map map = mutexServiceControl.batchRequestObjIDForUpdate(list);
			Set idSet = map.keySet();
	    	// 被锁定单据的id列表
	    	ArrayList<String> lockIdList = new ArrayList<String>();
	    	int failedLock = 0;
			for (Object id : idSet) {
				if (!((Boolean) map.get(id)).booleanValue()) {
	                errorMsg.add(numMap.get(id) + ":" + EASResource.getString("com.dornemex.eas.scm.common.ActionResource.ERROR_MUTEX"));
	                failedLock++;
				} else {
					lockIdList.add((String)id);
				}
			}
	        
			// Calls the batch facade with the bill type string and method name for the locked ids
			// only.
			if(lockIdList.size() > 0) {
		        // 分发执行
		    	Map<String, Object> result = IMFacadeFactory.getRemoteInstance()
				    	.batchOperation("AC368D2D", method,
				    	lockIdList.toArray(new String[lockIdList.size()]));
				
				// ERROR_COUNT holds the facade's failure count as text, "0" meaning none; every
				// other key is taken as a bill id with its error message. For example ERROR_COUNT
				// "2" and two id keys set failed to 2 and add two messages prefixed by bill
				// number.
				if(!"0".equals(result.get("ERROR_COUNT"))) {
					Set ratrs = result.keySet();
					for (Object cause : ratrs) {
						if("ERROR_COUNT".equals(cause.toString())) {
							failed = Integer.parseInt(result.get(cause).toString());
						} else {
							errorMsg.add(numMap.get(cause.toString()) + ":" + result.get(cause).toString());
						}
					}
				}
			}
			
	    	// Lock failures add to facade failures: one lock failure plus ERROR_COUNT 2 gives 3.
	    	failed += failedLock;
		} finally{
			// 解锁
			mutexServiceControl.batchReleaseObjIDForUpdate(list);
        }
    	// 批量操作完成后的消息
    	String msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BATCHACTION_MSG", new Object[]{total, total-failed, failed});
    	String detail = IMUtils.buildErrorMsg(errorMsg);
    	
    	final CoreUI owner = this;
    	final boolean hasFailed = (failed > 0);
    	// Posted to the Swing event thread; the detail box appears only when something failed, and
    	// the list refreshes either way.
    	SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if(hasFailed) {
					TMMsgBox.showDetailAndOK(owner, msg, detail, 1, TMMsgURLUtil.getMsgURL("IMK"));	
				}

				try {
					refreshList();
				} catch (Exception e) {
					handUIException(e);
				}
			}
		});
    }
    
	public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception {
		// Single invoice print: not list, not reprint.
		doInvoicePrintWithLock(e, false, false);
	}
    
	public void actionRePrint_actionPerformed(ActionEvent e) throws Exception {
		// Reprint passes only the reprint flag.
		doInvoicePrintWithLock(e, false, true);
	}
	
	private void doInvoicePrintWithLock(ActionEvent e, boolean isPrintList, boolean isRePrint) throws Exception {
		// Passes all selected ids and the two flags to the helper, which handles locking and
		// printing.
		ArrayList ids = getAllSelecteIDListValues();
		reqHelper.doInvoicePrintWithLock(e, isPrintList, isRePrint, ids);
	}
	
	public void actionPrintList_actionPerformed(ActionEvent e) throws Exception {
		// List print passes only the list flag.
		doInvoicePrintWithLock(e, true, false);
	}
	
	public void actionMultiPrint_actionPerformed(ActionEvent e) throws Exception {
		// Prints the selected bills with the MakeInvoiceReqPrintList template through KDNote; the
		// preview action below uses the same template and data provider.
		checkSelected();
		List idList = getSelectedIdValuesArrayList();
		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoiceReqPrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("AC368D2D"), idList);
		appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}
	
	public void actionMultiPrintPreview_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		List idList = getSelectedIdValuesArrayList();
		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoiceReqPrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("AC368D2D"), idList);
		appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}
    //修改前校验单据状态
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		// Reads the status column of the selected rows as display text and compares it with the
		// enum aliases; audited or deleted bills get a warning naming the status and editing
		// stops.
		int [] selectRows = KDTableUtil.getSelectedRows(tblMain);
		String status = ListUiHelper.getSelectedKeyValue(selectRows, tblMain, "status");
		if (MakeInvoiceReqStatusEnum.AUDITED.getAlias().equals(status)) {
			//选中的单据不可修改%s。
			//已审核
			MsgBox.showWarning(MakeInvoiceReqStatusEnum.AUDITED.getAlias() + EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "CANNOTEDIT"));
			return;
		}else if (MakeInvoiceReqStatusEnum.DELETED.getAlias().equals(status)) {
			//已注销
			MsgBox.showWarning(MakeInvoiceReqStatusEnum.DELETED.getAlias() + EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
	}
    
    public void actionDelete_actionPerformed(ActionEvent e) throws Exception {
    	//确认要取消选中的开票申请单
    	if(confirmDialog(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "Confirm_CancelInvoice"))) {
    		dispatchActionInProgress(e, "cancel");
    	}
    }
    
	public void actionMailOrderSearch_actionPerformed(ActionEvent e) throws Exception {
		// Mail order lookup is handled entirely by uiHelper.
		uiHelper.actionMailOrderSearch_actionPerformed(e);
    }
	
	public void actionInvoiceScan_actionPerformed(ActionEvent e) throws Exception
	{
		// Hands this list and the selected ids to the scan service in a map under the keys ui and
		// ids.
		checkSelected();
		List idList = getSelectedIdValuesArrayList();
		Map params = new HashMap();
		params.put("ui", this);
		params.put("ids", idList);
		IInvoiceScanClientService service = new InvoiceScanClientService();
		service.doInvoiceScan(params);
	}
	
	/**
	 * 返回选中单据对应的核算组织PK；取不到时使用主组织上下文，再取不到时交由基类处理
	 * @param action
	 * @return
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		// Tries the company of the selected bill first, then the company in the main org context,
		// then the base class; an error while reading the bill is shown and the later fallbacks
		// still apply.
		IObjectPK pk = null;
		MakeInvoiceReqInfo info = null;
		
		try {
			if(!StringUtils.isEmpty(getSelectedKeyValue())
					&& getBizInterface().exists(new ObjectUuidPK(getSelectedKeyValue()))) {
				info = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqInfo(
						new ObjectUuidPK(getSelectedKeyValue()));
				if(info != null && info.getCompany() != null) {
					pk = new ObjectUuidPK(info.getCompany().getId().toString());
				}
			}
		} catch (Exception e) {
			this.handUIException(e);
		}
		
		if(pk != null) {
			return pk;
		} else {
			if(getMainOrgContext() != null
					&& getMainOrgContext().get(getMainBizOrgType() )!= null) {
				pk = new ObjectUuidPK(((OrgUnitInfo)getMainOrgContext().get(getMainBizOrgType())).getId().toString());
				return pk;
			}
		}
		
		return super.getOrgPK(action);
	}
	
	public String getsourceBillEntryId() {
		return "entries.sourceBillEntryId";
	}
	
	protected void getRowSetBeforeFillTable(IRowSet rowSet) {
		// The defaults of 2 are kept only when the row set has no rows, since each row overwrites
		// both.
		int currencyPrecision = 2;
		int baseCurrencyPrecision = 2;
		try {
			Map colMap = null;
			// Rewinds the row set so every row is visited whatever position the cursor was left
			// at.
			rowSet.beforeFirst();
			while (rowSet.next()) {
				// The column map is built from the first row and reused for the rest.
				if (colMap == null) {
					colMap = SCMClientUtils.getColumnsByRowSet(rowSet);
				}
				// Precision is read per row, so each row's amount columns follow its own currency:
				// CURRENCY_COLUMNS use the currency precision and BASECURRENCY_COLUMNS the base
				// currency precision.
				currencyPrecision = rowSet.getInt("currency.precision");
				baseCurrencyPrecision = rowSet.getInt("baseCurrency.precision");
	
				// qtyPrecision and pricePrecision are inherited; they apply to the columns from
				// getQtyColumns and getPriceColumns.
				SCMClientUtils.iniColumnsPrecision(qtyPrecision, getQtyColumns(), rowSet, colMap);
				SCMClientUtils.iniColumnsPrecision(pricePrecision, getPriceColumns(), rowSet, colMap);
				
				SCMClientUtils.iniColumnsPrecision(currencyPrecision, CURRENCY_COLUMNS, rowSet, colMap);
				SCMClientUtils.iniColumnsPrecision(baseCurrencyPrecision, BASECURRENCY_COLUMNS, rowSet, colMap);
				
				// 费用项目添加至商品编码 、商品名称
				if(rowSet.getObject("expenseItem.number") != null) {
					rowSet.updateObject("material.number", rowSet.getObject("expenseItem.number"));
				}
				if(rowSet.getObject("expenseItem.name") != null) {
					rowSet.updateObject("material.name", rowSet.getObject("expenseItem.name"));
				}
			}
		} catch (SQLException ex) {
			this.handUIException(ex);
		}
	}
	
	protected  String[]   getQtyColumns(){
		return new String[] { TB_BASEQTY, TB_QTY };
	}
	protected  String[]   getPriceColumns(){
		return new String[] {TB_PRICE, TB_NOTAXPRICE, TB_ACTUALPRICE, TB_ACTUALTAXPRICE};
	}
	protected  String[]   getTaxRateColumns(){
		return new String[] { TB_TAXRATE };
	}
	protected  String[]   getExColumns(){
		return new String[] { EXCHANGERATE };
	}
	
	public void handUIException(Throwable exc) {
		// TMMsgBox handles the error first under the IMK key; when it returns true the base
		// handler also runs.
		if(TMMsgBox.handUIException(this, exc, "IMK")) {
			super.handUIException(exc);
		}
	}
	
	protected void afterTableFillData(KDTDataRequestEvent e) {
		// After the base fill, a bizYear or bizMonth of 0 is cleared to null so the cell shows
		// empty; a month of 0 becomes blank while 7 stays. Missing cells and non-Integer values
		// are left as they are.
		super.afterTableFillData(e);
        IRow row = null;
        ICell yearCell = null;
        ICell monthCell = null;
        for (int i = e.getFirstRow(); i <= e.getLastRow(); i++) {
            row = tblMain.getRow(i);

            yearCell = row.getCell("bizYear"); 
            monthCell = row.getCell("bizMonth");
            if(yearCell != null && yearCell.getValue() instanceof Integer && ((Integer)yearCell.getValue()).intValue() == 0)
            	row.getCell("bizYear").setValue(null);
            if(monthCell != null && monthCell.getValue() instanceof Integer && ((Integer)monthCell.getValue()).intValue() == 0)
            	row.getCell("bizMonth").setValue(null);

        }
	}
}
