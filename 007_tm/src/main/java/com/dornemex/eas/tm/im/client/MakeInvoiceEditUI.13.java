package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.RemarkDocumentFilter;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.IMPasteHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.text.AbstractDocument;

/**
 * Edit form for an invoice-making bill. It locks a leading part of the remark for difference-tax
 * and red invoices, and it drives the specification-information tab.
 */
public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI{
	
	
	private ItemListener comboSpecificServiceChange = null;
	
	//remark的长度230
	private int maxLength = 230;
	
	/**
	 * Compiled on first use in initByIsDiffTax and reused after that.
	 */
	protected Pattern p = null;
	
	protected EditUIHelper uiHelper = null;
	
	protected SpecificInformationEditUIHelper specInfoHelper = null;
	
	private int invoicePercent = 0;
	/**
	 * Length of the locked red-invoice remark prefix. It is 0 when no prefix is locked.
	 */
	private int redLockStrLength = 0;
	
	protected MakeInvoiceHelper helper = null;
	
	private IMPasteHelper pastehelper;
	
	public void actionDiffTax_actionPerformed(ActionEvent e) throws Exception {
		// A new bill has no id, so only saved bills are checked against the store before the
		// dialog opens.
		if(null != editData.getId()){
			//判断是否被删除.简单写
			IObjectValue o = getValue(new ObjectUuidPK(editData.getId()));
			if (o == null)	throw new ObjectNotFoundException();
		}
		checkBeforeDiffTax();
		IRow row = this.kdtEntries.getRow(0);
		// Read before the dialog, so the new value can be compared with the old one.
		BigDecimal oldDeductAmt = getBigDecimal4Cell(row, "deductAmt");
		UIContext uiContext = new UIContext(this);
		uiContext.put("quantity", getBigDecimal4Cell(row, "quantity"));
		uiContext.put("noTaxAmt", getBigDecimal4Cell(row, "noTaxAmt"));
		uiContext.put("deductAmt", row.getCell("deductAmt").getValue());
		String uiClass = "com.dornemex.eas.tm.im.client.DiffTaxUI";
		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
	    uiWindow.show();
	    DiffTaxUI ui = (DiffTaxUI) uiWindow.getUIObject();
	    if (ui.isOk()) {
	    	HashMap map = ui.getRetMap();
	    	BigDecimal deductAmt = (BigDecimal) map.get("deductAmt");
	    	row.getCell("deductAmt").setValue(deductAmt);
	    	//editData放这个值
	    	editData.put("deductAmt", deductAmt);
	    	chkIsDiffTax.setSelected(true);
	    	initByIsDiffTax(false);
	    	//对分录字段重新计算
	    	if(oldDeductAmt.compareTo(deductAmt) != 0 || BigDecimal.ZERO.compareTo(deductAmt) == 0){
	    		MakeInvoiceAlgorithmUtil.entryCaculateWithDeductAmt(this, editData, null, row, "deductAmt");
	    		calFoot();
	    	}
	    }
	}
	
	/**
	 * 进入差额征税处理录入前的校验.
	 */
	protected void checkBeforeDiffTax(){
		// Difference tax needs exactly one entry line. A second row is allowed only when it is not
		// a NORMAL_ROW. Zero rows, or more than two, are rejected.
		int rowCount = kdtEntries.getRowCount3();
		boolean isOneLine = true;
		if(rowCount <= 2 && rowCount != 0){
			if(rowCount == 1){
				isOneLine = true;
			}else if(rowCount == 2){
				if(RowType.NORMAL_ROW.equals(getDetailTable().getRow(1).getCell("billRowType").getValue())){
					isOneLine = false;
				}else{
					isOneLine = true;
				}
			}
		}else{
			isOneLine = false;
		}
		if(!isOneLine){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxOnlyOneLine"));
			SysUtil.abort();
		}
		IRow row = this.kdtEntries.getRow(0);
		//数量、不含税金额或价税合计小于0，那么就不能差额征税了
		BigDecimal quantity = getBigDecimal4Cell(row, "quantity");
		BigDecimal noTaxAmt = getBigDecimal4Cell(row, "noTaxAmt");
		BigDecimal priceTax = getBigDecimal4Cell(row, "priceTax");
		// A negative quantity, tax-exclusive amount or price-plus-tax aborts the action.
		if(BigDecimal.ZERO.compareTo(quantity) > 0 || BigDecimal.ZERO.compareTo(noTaxAmt) > 0 || BigDecimal.ZERO.compareTo(priceTax) > 0){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "redInvoiceCantDiffTax"));
			SysUtil.abort();
		}
	}
	
	/**
	 * isInit is true when the form is being set up and false after the user confirms difference
	 * tax. Only the false case clears the list and purchase flags and rewrites the remark prefix.
	 */
	protected void initByIsDiffTax(boolean isInit) {
		if(chkIsDiffTax.isSelected()){
			chkIsList.setEnabled(false);
			//税额锁定
			kdtEntries.getColumn("taxAmt").getStyleAttributes().setLocked(true);
			actionAddLine.setEnabled(isCanEditLine());
			actionCopyLine.setEnabled(isCanEditLine());
			actionRemoveLine.setEnabled(isCanEditLine());
			actionInsertLine.setEnabled(isCanEditLine());
			
			{
				tabAndDownControl();
			}
			chkIsPurchaseInvoice.setEnabled(false);
			String remarkString = null == textRemark.getText() ? "" : textRemark.getText();
			String lockRemarkString = "";
			IRow row = this.kdtEntries.getRow(0);
			BigDecimal deductAmt = getBigDecimal4Cell(row, "deductAmt");
			// setScale without a rounding mode throws ArithmeticException if digits would be lost.
			// For example, 12.5 becomes 12.50, but 12.345 throws.
			deductAmt = deductAmt.setScale(2);
			editData.put("deductAmt", deductAmt);
			if(!isInit){
				chkIsList.setSelected(false);
				chkIsPurchaseInvoice.setSelected(false);
				lockRemarkString = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiffTaxRemark", new Object[]{deductAmt.toString()});
			}
			
			String matchedString = "";
			if(!StringUtils.isEmpty(remarkString)){
				if(p == null){
					// Matches a leading difference-tax label followed by an amount such as 12.50
					// and a full stop. Only this prefix is treated as the old locked text.
					p = Pattern.compile("^(差额征税：)[0-9]+\\.[0-9]+。");
				}
				Matcher m = p.matcher(remarkString);
				if(m.find()){
					matchedString = m.group();
				}
			}
			// 如果匹配到了：
			// 1.保存第一次进UI时，都以传来的锁信息为准加锁。
			// 2.重新调取单据时：
			// 		1）如果是一样的，那么什么也不发生。
			// 		2）如果是重新调的发票列表进来的，那么锁第一个句号加锁。
			if(!StringUtils.isEmpty(matchedString) || (StringUtils.isEmpty(matchedString) && !isInit)){
				// When nothing matched, this is 0, so the whole existing remark is kept behind the
				// new prefix.
				int lockLength = matchedString.length();
				if(!isInit){
					//首次调取后，要进行两步动作。
					String newRemark = remarkString.substring(lockLength);
					newRemark = lockRemarkString + newRemark;
					//首先把filter去掉
					((AbstractDocument)textRemark.getDocument()).setDocumentFilter(null);
					textRemark.setText(newRemark);
					// For example, a 17-character prefix locks the first 17 characters, and the
					// whole remark stays within maxLength (230).
					lockLength = lockRemarkString.length();
				}
				//置filter
				((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(lockLength, maxLength));
			}
		}
	}
	
	/**
	 * 是否选中一行以上
	 * 
	 * @return 
	 */
	public boolean isMultiSelectRow(){
		KDTable table = this.getDetailTable();
		
		int selectRows = 0;
		int size = table.getSelectManager().size();
		for(int i=0; i<size; i++){
			KDTSelectBlock sb = table.getSelectManager().get(i);
			// A block covering rows 3 to 5 counts as 3. Blocks are summed, and the method returns
			// as soon as the total passes 1.
			selectRows += sb.getBottom()-sb.getTop()+1; 
			if(selectRows > 1){
				return true;
			}
		}
		if(selectRows > 1){
			return true;
		}
		return false;
	}
	
	protected void showInvalidMsg(String msg)
	{
		setShowMessagePolicy(2);
		setMessageText(msg);
		setIsShowTextOnly(false);
		setMessageBgcolor(SHOW_MESSAGE_BG_ERROR);
		setMessageIcon(SHOW_MESSAGE_ICON_ERROR);
		showMessage();
	}
	
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = super.getSelectors();
		sic.add(new SelectorItemInfo("*"));
	    sic.add(new SelectorItemInfo("entries.*"));
	    sic.add(new SelectorItemInfo("srcSystem"));
	    sic.add(new SelectorItemInfo("redBillId"));
	    sic.add(new SelectorItemInfo("copyBillId"));
	    sic.add(new SelectorItemInfo("currentAccountType"));
	    sic.add(new SelectorItemInfo("isDiffTax"));
	    //计量单位的数量精度
	    sic.add(new SelectorItemInfo("entries.measureUnit.qtyPrecision"));
		return sic;
	}


	/**
	 * Lookup order: the helper's org, then the main business org from the org context, then the
	 * default. A helper failure is reported and the lookup falls through.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			handUIException(e);
		}
		if (pk != null)	return pk;
		if(this.getMainOrgContext() != null && this.getMainOrgContext().get(getMainBizOrgType()) != null){
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}
	
	protected void initPasteHelper() {
		// Paste support. Pasted text is capped per column, the foot row is rebuilt after pasting,
		// and new lines are added only while adding lines is enabled.
		pastehelper = new IMPasteHelper(getDetailTable()) {
			public void insertRow(int row) {
				MakeInvoiceEditUI.this.insertLine(row);
			}
			public Map<String, Integer> getTextFieldLengthMap() {
				Map<String, Integer> textFieldLengthMap = new HashMap<String, Integer>();
				textFieldLengthMap.put("productName", 255);
				textFieldLengthMap.put("makeInvoiceUnit", 255);
				textFieldLengthMap.put("specs", 100);
				return textFieldLengthMap;
			}
			protected void pasteAfterProcess() {
				MakeInvoiceEditUI.this.appendFootRow(MakeInvoiceEditUI.this.getDetailTable());
			}
			public boolean isSupportAddLine() {
				return MakeInvoiceEditUI.this.actionAddLine.isEnabled();
			}
		};
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// The same property is returned for every org type.
		return "company";
	}
	
	public String getPermItem(String status) {
		return getPermissionItem(status);
	}
	

	public KDBizPromptBox getPermMainBizOrg() {
		return prmtCompany;
	}


	public IObjectValue getValueObject() {
		return editData;
	}


	public BOTRelationCollection getMakeRelations() {
		return null;
	}


	public ICoreBase getPermInterface() throws Exception {
		return null;
	}
	
	public boolean isNeedShowBOTPRule() {
		return true;
	}
	
	public void handUIException(Throwable exc) {
		// The default handling runs only when TMMsgBox reports that it did not fully handle the
		// error.
		if (TMMsgBox.handUIException(this, exc, "IMK")) {
			super.handUIException(exc);
		}
	}
	
	 public void actionMakeInvoice_actionPerformed(ActionEvent e)
			throws Exception {
		ArrayList ids = new ArrayList();
		// Works on the current bill only. A bill that was never saved has no id, and this line
		// then throws a NullPointerException.
		ids.add(editData.getId().toString());
		final CoreUI ui = this;    
		helper.doMakeInvoice(e, ids, new IAsyncJob() {
			public CoreUI getOwner() {
				return ui;
			}
			public int getProgress() {
				return invoicePercent;
			}
			public Object execute() {
				try {
					// The page is reloaded after the job, and any error is reported through this
					// form.
					refreshCurPage();
				} catch (Exception e2) {
					ui.handUIException(e2);
				}
				return null;
			}
		});
	}
	
	public void actionPrintInvoice_actionPerformed(ActionEvent e)
			throws Exception {
		doInvoicePrintWithLock(e, false, false);
	}
	
	public void actionPrintInvoiceList_actionPerformed(ActionEvent e)
			throws Exception {
		doInvoicePrintWithLock(e, true, false);
	}
	
	public void actionRePrint_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, false, true);
	}
	
	/**
	 * isPrintList selects list printing and isRePrint selects a reprint. The caller's own lock is
	 * never touched.
	 */
	private void doInvoicePrintWithLock(ActionEvent e, boolean isPrintList, boolean isRePrint) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		final CoreUI ui = this;    
		helper.doInDeamonWithPrint(e, ids, isPrintList, isRePrint, new IAsyncJob() {
			public CoreUI getOwner() {
				return ui;
			}
			public int getProgress() {
				return invoicePercent;
			}
			public Object execute() {
				try {
					refreshCurPage();
				} catch (Exception e2) {
					ui.handUIException(e2);
				}
				return null;
			}
		});
	}
	
	protected void initRedRemarkArea(){
		// Reset first, so a bill that no longer qualifies leaves no length from an earlier call.
		redLockStrLength = 0;
		String remarkString = null == textRemark.getText() ? "" : textRemark.getText();
		if(chkIsRedVoice.isSelected()){
			if(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.equals(editData.getInvoiceType()) || PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.equals(editData.getInvoiceType())){
				if(editData.isIsRedVoice() && !StringUtils.isEmpty(editData.getBlueVoiceNum()) && !StringUtils.isEmpty(editData.getRedVoiceNumber())){
					String str = EASResource.getString("com.dornemex.eas.tm.im.IMResource","DIGREDREMARK", new Object[]{editData.getBlueVoiceNum(), editData.getRedVoiceNumber()});
					// The prefix is locked only when the remark already starts with the expected
					// text. Text the user has edited is left unlocked.
					if(remarkString.startsWith(str)){
						redLockStrLength = str.length();
						((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(str.length(), maxLength));
						
					}
				}
			}else if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(editData.getInvoiceType()) || PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(editData.getInvoiceType())){
				if(editData.isIsRedVoice() && !StringUtils.isEmpty(editData.getRedVoiceNumber())){
					String redNumberRemark = EASResource.getString("com.dornemex.eas.tm.im.IMResource","RED_INVOICE_REMORK");
					redNumberRemark += editData.getRedVoiceNumber();
					if(remarkString.startsWith(redNumberRemark)){
						redLockStrLength = redNumberRemark.length();
						((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(redNumberRemark.length(), maxLength));
					}
				}
			}else if(PayInvoiceTypeEnum.COMMONINVOICE.equals(editData.getInvoiceType())
					|| (PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(editData.getInvoiceType()) && editData.isIsRedVoice())){
				// If the blue code or number is missing and this is not a difference-tax bill, the
				// prefix is empty. startsWith then matches and a zero-length lock is set.
				String str = "";
				if(!StringUtils.isEmpty(editData.getBlueVoiceCode()) && !StringUtils.isEmpty(editData.getBlueVoiceNum())){
					str = EASResource.getString("com.dornemex.eas.tm.im.IMResource","REDREMARK", new Object[]{editData.getBlueVoiceCode(), editData.getBlueVoiceNum()});
				}
				if(editData.isIsDiffTax()){
					// For difference-tax red invoices, the difference-tax label comes before the
					// blue-invoice text.
					str = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","RedDiffTaxRemark") + str;
				}
				if(remarkString.startsWith(str)){
					redLockStrLength = str.length();
					((AbstractDocument)textRemark.getDocument()).setDocumentFilter(new RemarkDocumentFilter(str.length(), maxLength));
				}
			}
		}
	}
	
	//规范信息
	protected void initSpecInfoPanel() {
		try {
			specInfoHelper.initUI();
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
	
	//特定服务类型选项改变事件.
	protected void comboSpecificService_dataChanged(ItemEvent e) throws EASBizException, BOSException {
		if(e.getStateChange() == ItemEvent.DESELECTED){
			// DESELECTED fires before SELECTED, so this holds the previous choice when the
			// SELECTED event arrives.
			oldSpecItem = e.getItem();
		}else if(e.getStateChange() == ItemEvent.SELECTED){
			//原先不是一般情况时，需确认后才刷新规范信息页签，否则恢复原选项
			if(!SpecificServiceEnum.Normal.equals(oldSpecItem)){
	            int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpecificChangeRelatedProp"));
	            // Any answer other than 0 restores the previous item. The listener is removed
	            // during the restore so that restoring does not raise the prompt again.
	            if(flag != 0) {
	            	comboSpecificService.removeItemListener(comboSpecificServiceChange);
	            	comboSpecificService.setSelectedItem(oldSpecItem);
	        		comboSpecificService.addItemListener(comboSpecificServiceChange);
	            }else{
	            	specInfoHelper.refreshSpecPanelBySpecServiceType();
	            }
			}else{
				specInfoHelper.refreshSpecPanelBySpecServiceType();
			}
		}
		
	}
	
	//规范信息的combo
	private Object oldSpecItem;
	
	public boolean destroyWindow() {
		// The helper is cleaned up before the window itself is destroyed.
		specInfoHelper.destroyWindow();
		return super.destroyWindow();
	}
	
	
	// for 规范信息
	public String getSpecificServiceType() {
		if(comboSpecificService.getSelectedItem() instanceof SpecificServiceEnum){
			return ((SpecificServiceEnum) comboSpecificService.getSelectedItem()).getValue();
		}
		// Returned when the selected item is not a SpecificServiceEnum.
		return "0";
	}
	
	public String getInvoiceType() {
		if(comboInvoiceType.getSelectedItem() instanceof PayInvoiceTypeEnum){
			return ((PayInvoiceTypeEnum) comboInvoiceType.getSelectedItem()).getValue();
		}
		// Returned when no invoice type is selected.
		return "-1";
	}
	
	public KDTabbedPane getBillSpecPanel() {
		return kDTabSpecPanel;
	}
	
	public String getSpecFieldName() {
		return "specificInformation";
	}
	
	
	protected boolean isCheckSpecInfoRequired(){
		// A missing foot total counts as zero, so the check stays required. Only a negative total,
		// as on a red invoice, skips it.
		BigDecimal totalPriceTax = (BigDecimal) kdtEntries.getFootRow(0).getCell("priceTax").getValue();
		if(totalPriceTax == null)
			totalPriceTax = BigDecimal.ZERO;
		if(BigDecimal.ZERO.compareTo(totalPriceTax) > 0)
			return false;
		return true;
	}
}
