package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.EventListener;
import java.util.Map;

/**
 * Edit form for an invoicing bill: saves with copy/source markers, runs the audit and unaudit
 * flow, checks required fields and invoice-type pairing, and keeps a totals row under the entry
 * table.
 */
public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI,ISpecInfoEditUI{
	/**
	 * 底行颜色
	 */
	public static final Color FOOTROWCOLOR = new Color(252, 255, 206);
	/**
	 * 是否复制或快速新增
	 */
	protected boolean iscopy = false;
	/**
	 * 是否从源单复制而来
	 */
	protected boolean isCopySrcBill = false;
	/**
	 * 源单ID
	 */
	protected String srcbillid =  null;
	
	/**
	 * 税收分类编码是否必填
	 */
	protected boolean isTCCRequired = true;
	
	
	//备注最大长度
	private int maxLength = 230;
	protected SpecificInformationEditUIHelper specInfoHelper = null;
	
	/**
	 * Written into editData under "redLockStrLength" on every store; nothing shown here changes it
	 * from 0.
	 */
	private int redLockStrLength = 0;

	public void storeFields()
    {

        super.storeFields();
        // Old-value sync is on only while fields are copied into editData and is turned off again
        // at the end of this method, so every put and set in between falls inside that window.
        editData.setSyncOldValue(true);
        if (isCopySrcBill) {
			// The copy markers are written before the fields below reset them, so they reach only
			// this one store and are not carried into the next save.
			editData.put("isCopySrcBill", Boolean.valueOf(isCopySrcBill));
		}
		if (srcbillid != null) {
			editData.put("srcbillid", srcbillid);
		}
		//复制和快速新增 恢复初始变量
		iscopy = false;
		srcbillid =  null;
		isCopySrcBill = false;
		//收票企业：文本控件取其文本，否则取所选客户税务信息的企业名称
		if (contReceiveCompany.getBoundEditor() instanceof KDTextField){
			KDTextField recOrgNameField = (KDTextField) contReceiveCompany.getBoundEditor();
			editData.setReceiveCompany(recOrgNameField.getText());
		}else if (prmtReceiveCompany.getValue() instanceof CustomerTaxInfo){
			CustomerTaxInfo info = (CustomerTaxInfo) prmtReceiveCompany.getValue();
			editData.setReceiveCompany(info.getRecCompanyName());
		}
		
		//处理开票人
		if(contDisInvoicer.getBoundEditor() instanceof KDTextField){
			KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
			editData.setDisInvoicer(disInvoicerField.getText());

		}
		//处理购方信息
		if(contRecBillComName.getBoundEditor() instanceof KDTextField){
			KDTextField recBillComNameField = (KDTextField) contRecBillComName.getBoundEditor();
			editData.setRecBillComName(recBillComNameField.getText());
		}
		
		afterStoreFields();
        // Put after afterStoreFields(), so this value is the last one written for the key.
        editData.put("redLockStrLength",redLockStrLength);
        editData.setSyncOldValue(false);
    }

	public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
		try {
			if (prmtCompany.getValue() == null) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "SAVECHECK_MSG"));
				return;
			}	
			//清除空的分录，不保存		
			IMUtils.removeNullRow(kdtEntries, new String[]{"productName"});
			
			if(kdtEntries.getRowCount()==0){
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "NOENTRY"));
				return;
			}
			//检查专项信息必填字段
			if(isCheckSpecInfoRequired()){
				// A non-empty message means at least one required specific-information field is
				// missing, and the save stops there.
				String message = specInfoHelper.checkRequiredFields();
				if (message.length() > 0) {
					MsgBox.showWarning(message);
					return;
				}	
			}
			

			super.actionSave_actionPerformed(e);
			
		} catch (Exception ex) {
			handleException(ex);
		}
    }
	
	
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
		try {
			/**
		     * 单据在工作流中时转为多级审批
		     */
			if (editData.getId() != null && SCMClientUtils.checkAllBizObjInWfProcess(new String[] {editData.getId().toString()})) {
				actionMultiapprove_actionPerformed(null);
				return;
			}
			
			if (!InvoiceBillStatus.SUBMITED.equals(editData.getStatus())) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "AUDITCHECK_MSG"));
				return;
			}
			// Edits that have not been saved block the audit, so the server never audits a bill
			// that differs from the form.
			if(isModify()){  
				throw new IMException(IMException.DATACHANGED);
			}
			
			IMakeInvoice iMkInvoice = MakeInvoiceFactory.getRemoteInstance();
			iMkInvoice.audit(editData);
			
			// After audit the form switches to view state and reloads the bill from the server.
			this.setOprtState("VIEW");
			this.refreshCurPage();
		} catch (Exception ex) {
			this.handleException(ex);
		}
		
    }
	
	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
		try {
			if (!InvoiceBillStatus.AUDITED.equals(editData.getStatus())) {
				MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "UNAUDITCHECK_MSG"));
				return;
			}
			
			IMakeInvoice iMkInvoice = MakeInvoiceFactory.getRemoteInstance();
			iMkInvoice.unaudit(editData);
			
			this.setOprtState("VIEW");
			this.refreshCurPage();
		} catch (Exception ex) {
			this.handleException(ex);
		}
    }

    protected void checkRequiredFields() {
		StringBuffer sb = new StringBuffer();
		//判断title是否要换行
		boolean isHead = false;
		// 公司
		if (prmtCompany.getValue() == null) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "COMPANY"));
		}
		// 申请日期
		if (pkApplicateDate.getValue() == null) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "APPLICATEDATE"));
		}
		
		// 发票类型
		if(comboInvoiceType.getSelectedItem()==null){
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","INVOICETYPE"));
		}
		
		
		// 收票企业
		if (prmtReceiveCompany.getText().isEmpty()) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RECEIVECOMPANY"));
		}
		
		// 税务登记号
		if(txtTaxNumber.isRequired()){
			if(txtTaxNumber.getText().isEmpty()){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","TAXNUMBER"));
			}
		}
		
		// 地址、电话
		if(txtAddress.isRequired()){
			if(txtAddress.getText().isEmpty()){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","ADDRESSTEL"));
			}
		}
		// 开户银行及账号
		if(txtBankAccount.isRequired()){
			if(txtBankAccount.getText().isEmpty()){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","BANKACCOUNT"));
			}
		}
		
		// 红冲原因
		if (comboRushRedReason.isRequired()) {
			// A selection equal to FilterCommonStatusEnum.NULL counts as not chosen, the same as
			// no selection.
			if(comboRushRedReason.getSelectedItem()==null || FilterCommonStatusEnum.NULL.equals((comboRushRedReason.getSelectedItem()))){
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","RushRedReason"));
			}
		}
		// 判断title是否要换行
		if (sb.length() > 0) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "NOTNULL"));
			isHead = true;
		}
		
		// Length is measured with IMUtils.getStringlength, not String.length, against the limit of
		// 230.
		if(textRemark.getText() !=null &&IMUtils.getStringlength(textRemark.getText())>maxLength ){
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RemarkTooLong"));
			isHead = true;
		}
		//分录必填项检查
		for(int i =0; i< kdtEntries.getRowCount(); i++){
			// Row numbers in messages are 1-based, so the first entry row is reported as row 1.
			if(kdtEntries.getRow(i).getCell("productName").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_PRODUCTNAME"));
			}
			if(kdtEntries.getRow(i).getCell("noTaxAmt").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_NOTAXAMT"));
			}
			if(kdtEntries.getRow(i).getCell("taxAmt").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_TAXAMT"));
			}
			if(kdtEntries.getRow(i).getCell("priceTax").getValue() == null) {
				sb.append(getEntryMsg(i+1, "TB_PRICETAX"));
			}else if(((BigDecimal)kdtEntries.getRow(i).getCell("priceTax").getValue()).compareTo(BigDecimal.ZERO) == 0) {
				sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TBPRICETAX_NOTZERO", new Object[] { i+1 }));
			}
			/**
			* 税收分类编码是否必填
			*/
			if(isTCCRequired) {
				if(kdtEntries.getRow(i).getCell("taxClassificationCode").getValue() == null) {
					sb.append(getEntryMsg(i+1, "TB_TAXCLASSIFICATIONCODE"));
				}
			}
			
			
			
		}
		//红字发票：校验发票类型与蓝字发票类型是否匹配
		Object invoiceType = comboInvoiceType.getSelectedItem();
		Object blueInvoiceType = comboBlueInvoiceType.getSelectedItem();
		
		// The pairing check runs only for a red invoice whose invoice type and blue invoice type
		// are both chosen and whose blue type is not DEFAULTTYPE.
		if (chkIsRedVoice.isSelected() && invoiceType!=null  && blueInvoiceType!=null
				&& !blueInvoiceType.equals(PayInvoiceTypeEnum.DEFAULTTYPE)
				) {
			if (sb.length() > 0&&isHead) {
				sb.append("\r\n");
			}
			//普票和电子发票只能对应普通的蓝票
			if (PayInvoiceTypeEnum.COMMONINVOICE.equals(invoiceType)||
				PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(invoiceType)
					) {
				if (!(PayInvoiceTypeEnum.COMMONINVOICE.equals(blueInvoiceType) || 
						PayInvoiceTypeEnum.ELECTRONICINVOICE.equals(blueInvoiceType)
					)) {
					sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "invoiceTypeDiff"));
				}
			}else if(PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(invoiceType)||PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(invoiceType)){	
			//专票只能对应专票类的蓝票
				if (!(	PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(blueInvoiceType) ||
							PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.equals(blueInvoiceType)
						)) {
					sb.append(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "invoiceTypeDiff"));
				}
			}
		}		
		//判断是否需要弹出窗口
		if (sb.length() > 0) {
			// When isHead is set, the first character of the assembled text is dropped before it
			// is shown.
			if(isHead){
				MsgBox.showWarning(sb.substring(1));
				// Aborts the calling action once every message has been shown.
				SysUtil.abort();
			}else{
				MsgBox.showWarning(sb.toString());
				SysUtil.abort();
			}
			
		}
	}

	private String getEntryMsg(int i, String field) {
		return EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ENTRYNULL_MSG",
				new Object[] { i, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", field) });
	}
	protected void appendFootRow(KDTable table) {
		super.appendFootRow(table);
		KDTFootManager footRowManager = null;
		IRow totolRow = null;
		if (getDetailTable() != null) {
			// 合计
			footRowManager = getDetailTable().getFootManager();
			
			// The foot manager and the total row are built only on the first call; later calls
			// reuse foot row 0.
			if (footRowManager == null) {
				String total = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Total");
				footRowManager = new KDTFootManager(getDetailTable());
				footRowManager.addFootView();
				getDetailTable().setFootManager(footRowManager);
				totolRow = footRowManager.addFootRow(0);
				totolRow.getStyleAttributes().setHorizontalAlign(
						Styles.HorizontalAlignment.getAlignment("right"));
				totolRow.getStyleAttributes().setBackground(FOOTROWCOLOR);
	
				getDetailTable().getIndexColumn().setWidthAdjustMode((short)1);
				getDetailTable().getIndexColumn().setWidth(30);
				footRowManager.addIndexText(0, total);
			}else{
				totolRow = footRowManager.getFootRow(0);
			}
			if (totolRow == null) {
				return;
			}
			String[] colNames = getSumColNames();
			for(int i = 0; i < colNames.length; i++){
				if(totolRow.getCell(colNames[i])!=null){
					// Up to ten decimals with thousands grouping, so 1234.5 shows as "1,234.5".
					// calFoot then sets two decimals on the amount columns, leaving only
					// quantity-type and deductAmt columns on this format.
					totolRow.getCell(colNames[i]).getStyleAttributes().setNumberFormat("###,##0.##########");
				}
			}
		}
		//计算合计行
		calFoot();
	}
	protected String[] getSumColNames(){
		return new String[]{"quantity","noTaxAmt","taxAmt","priceTax","deductAmt",
				"redQty","unRedQty","redPriceTax","unRedPriceTax","deductAmt",};
	};
	private void calFoot(){
		kdtEntries.getRowCount();
		BigDecimal quantity = BigDecimal.ZERO;
		BigDecimal footNoTaxAmt = BigDecimal.ZERO; 
		BigDecimal footTaxAmt = BigDecimal.ZERO; 
		BigDecimal footPriceTax = BigDecimal.ZERO; 
		BigDecimal footUnRedPriceTax = BigDecimal.ZERO; 
		BigDecimal footRedPriceTax = BigDecimal.ZERO; 
		BigDecimal footUnRedQty = BigDecimal.ZERO;
		BigDecimal footRedQty = BigDecimal.ZERO; 
		BigDecimal footDeductAmt = BigDecimal.ZERO; 
		for (int i = 0; i < kdtEntries.getRowCount(); i++) {
			quantity = quantity.add(getBigDecimal4Cell(kdtEntries.getRow(i), "quantity"));
			footNoTaxAmt = footNoTaxAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), "noTaxAmt"));
			footTaxAmt = footTaxAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), "taxAmt"));
			footPriceTax = footPriceTax.add(getBigDecimal4Cell(kdtEntries.getRow(i), "priceTax"));
			footUnRedPriceTax = footUnRedPriceTax.add(getBigDecimal4Cell(kdtEntries.getRow(i), "unRedPriceTax"));
			footRedPriceTax = footRedPriceTax.add(getBigDecimal4Cell(kdtEntries.getRow(i), "redPriceTax"));
			footUnRedQty = footUnRedQty.add(getBigDecimal4Cell(kdtEntries.getRow(i), "unRedQty"));
			footRedQty = footRedQty.add(getBigDecimal4Cell(kdtEntries.getRow(i), "redQty"));
			footDeductAmt = footDeductAmt.add(getBigDecimal4Cell(kdtEntries.getRow(i), "deductAmt"));
		}
		kdtEntries.getFootRow(0).getCell("quantity").setValue(quantity);
		kdtEntries.getFootRow(0).getCell("noTaxAmt").setValue(footNoTaxAmt);
		// Amount totals are shown with two decimal places; the quantity totals and deductAmt are
		// left unchanged.
		kdtEntries.getFootRow(0).getCell("noTaxAmt").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("taxAmt").setValue(footTaxAmt);
		kdtEntries.getFootRow(0).getCell("taxAmt").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("priceTax").setValue(footPriceTax);
		kdtEntries.getFootRow(0).getCell("priceTax").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("unRedPriceTax").setValue(footUnRedPriceTax);
		kdtEntries.getFootRow(0).getCell("unRedPriceTax").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("redPriceTax").setValue(footRedPriceTax);
		kdtEntries.getFootRow(0).getCell("redPriceTax").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(2));
		kdtEntries.getFootRow(0).getCell("unRedQty").setValue(footUnRedQty);
		kdtEntries.getFootRow(0).getCell("redQty").setValue(footRedQty);
		kdtEntries.getFootRow(0).getCell("deductAmt").setValue(footDeductAmt);
	}
	 protected void refreshCurPage() throws Exception {
	        // A bill that has never been saved has no id, and nothing is reloaded.
	        if (editData.getId() != null) {
	            setInnerLoadFields(true);
	            // Property-change listeners are removed while the stored bill is loaded, so
	            // filling the cells does not set off per-cell handlers. They are restored only
	            // after loadFields.
	            Map<KDTable, EventListener[]> allTableListeners = removeAllTableListener(KDTPropertyChangeListener.class);
	            IObjectPK iObjectPk = new ObjectUuidPK(editData.getId());
	            IObjectValue iObjectValue = getValue(iObjectPk);
	            setDataObject(iObjectValue);
	            loadFields();
	            // Marking the form as saved after loading keeps the reloaded values from counting
	            // as unsaved edits.
	            setSave(true);
	            setSaved(true);
	            restoreAllTableListener(KDTPropertyChangeListener.class, allTableListeners);
	            reSetDepTbListeners();
	        }
	    }
}
