/*
 * Shows a dialog for entering the blue invoice code and number and the red invoice number for a
 * MakeInvoiceInfo passed in the UI context under "editData". On load, initUI sets which checkboxes
 * are ticked and which fields are editable from the loaded numbers, the invoice type and the
 * source system. It then adds listeners that enable or clear the fields when a checkbox changes.
 * On OK, the input is trimmed and validated, and remote lookups check whether the blue invoice
 * already exists and whether this record already holds the entered numbers. The results go into
 * retMap and isOk is set to true before the window closes; cancel closes with isOk left false.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class InputRedNumUI extends AbstractInputRedNumUI
{
	private static final Logger logger = CoreUIObject.getLogger(InputRedNumUI.class);
	/**
	 * Set in initUI from the UI context; buleChange reads its invoice type, so onLoad must run
	 * before any checkbox change.
	 */
	private MakeInvoiceInfo info = null;
	/**
	 * Only actionOK sets this to true, just before closing; the caller can read it to tell OK from
	 * cancel.
	 */
	private boolean isOk = false;
	
    public boolean isOk() {
		return isOk;
	}
	public void setOk(boolean isOk) {
		this.isOk = isOk;
	}
	/**
	 * Result map for the caller with keys hasBlue, hasRed, blueNumber, blueNo, redNum and
	 * isRepetition, plus blueInvoiceExists, blueInvoiceID and srcSystem after the user confirms an
	 * existing blue invoice.
	 */
	private HashMap retMap = new HashMap();
    public HashMap getRetMap() {
		return retMap;
	}
	public void setRetMap(HashMap retMap) {
		this.retMap = retMap;
	}
	public InputRedNumUI() throws Exception
    {
        super();
    }
	
	public void onLoad() throws Exception {
		super.onLoad();
	   initUI();
	}
	
	private void initUI() {
		
		// 获取数据包
       	Map uiCtx = this.getUIContext();
       	
       	// Cast without a null check, so the opener must put a MakeInvoiceInfo under "editData" or
       	// the next line throws.
       	info = (MakeInvoiceInfo)uiCtx.get("editData");
       	txtTaxNumber.setText(info.getBlueVoiceCode());
       	txtTaxNo.setText(info.getBlueVoiceNum());
       	txtRedNumber.setText(info.getRedVoiceNumber());
       	
       	//已存在蓝票号码的勾选蓝票
       	if(!StringUtils.isEmpty(this.txtTaxNo.getText())) {
       		this.chkBlue.setSelected(true);
       		this.txtTaxNumber.setEditable(true);
       		this.txtTaxNo.setEditable(true);
       	}else {
       		this.chkBlue.setSelected(false);
       		this.txtTaxNumber.setEditable(false);
       		this.txtTaxNo.setEditable(false);
       	}
       	
       	//已存在红票号码的勾选红票
       	if(StringUtils.isEmpty(this.txtRedNumber.getText())) {
       		this.chkRed.setSelected(false);
       		this.txtRedNumber.setEditable(false);
       	}else {
       		this.chkRed.setSelected(true);
       		this.txtRedNumber.setEditable(true);
       	}
       
       	//发票类型为0或2时只能录入蓝票
        if(this.info.getInvoiceType().getValue().equals("0") || this.info.getInvoiceType().getValue().equals("2")) {
    		this.chkBlue.setSelected(true);
    		this.chkBlue.setEditable(false);
    		this.chkBlue.setEnabled(false);
    		
    		this.txtTaxNumber.setEditable(true);
    		this.txtTaxNumber.setEnabled(true);
    		this.txtTaxNo.setEditable(true);
    		this.txtTaxNo.setEnabled(true);
    		
    		this.chkRed.setSelected(false);
    		this.chkRed.setEditable(false);
    		this.chkRed.setEnabled(false);
    		this.txtRedNumber.setEditable(false);
    		
    	}
        
        // 数电票不录入发票代码，只有号码
       if(this.info.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE)|| 
    	   this.info.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE)) {
    	   this.txtTaxNumber.setEditable(false);
    	   this.txtTaxNumber.setEnabled(false);
       }else{
    	   this.txtTaxNumber.setEditable(true);
    	   this.txtTaxNumber.setEnabled(true);
       }
        
       // 来源系统为4时蓝票信息不可修改
        if(this.info.getSrcSystem().getValue().equals("4") ) {
        	this.chkBlue.setEditable(false);
        	this.chkBlue.setEnabled(false);
        	this.txtTaxNumber.setEditable(false);
    		this.txtTaxNo.setEditable(false);
        }
        	
		// The listeners are added after the initial setSelected calls, so those calls do not fire
		// redChange or buleChange and do not clear the loaded numbers.
		chkRed.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				redChange();
			}
		});
		
		chkBlue.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				buleChange();
			}
		});
		
	}
	
	private void redChange() {
		if(this.chkRed.isSelected()) {
    		this.txtRedNumber.setEditable(true);
    		this.txtRedNumber.setEnabled(true);
    	}else {
    		this.txtRedNumber.setEditable(false);
    		this.txtRedNumber.setEnabled(false);
    		// Clearing the number on untick means actionOK then sees an empty red number and skips
    		// the red duplicate check.
    		this.txtRedNumber.setText("");
    
    	}
	}
	
	/**
	 * Repeats the digital-type rule from initUI so that ticking blue again does not re-enable the
	 * code field for those types; unticking clears both blue fields.
	 */
	private void buleChange() {
		if(this.chkBlue.isSelected()) {
			// 数电票不录入发票代码
			if(this.info.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE)|| 
	    	   this.info.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE)) {
				this.txtTaxNumber.setEditable(false);
	    	   	this.txtTaxNumber.setEnabled(false);
			}else{
				this.txtTaxNumber.setEditable(true);
	    	   	this.txtTaxNumber.setEnabled(true);
			}
			
    		this.txtTaxNo.setEditable(true);
    		this.txtTaxNo.setEnabled(true);
    	}else {
    		this.txtTaxNumber.setEditable(false);
    		this.txtTaxNumber.setEnabled(false);
    		this.txtTaxNo.setEditable(false);
    		this.txtTaxNo.setEnabled(false);
    		this.txtTaxNumber.setText("");
    		this.txtTaxNo.setText("");
    	}
	}
	
	public void actionOK_actionPerformed(ActionEvent e) throws Exception { 
		StringBuffer msg = new StringBuffer();
	   // retMap persists across clicks, so flags left by a failed earlier attempt are removed
	   // before they are worked out again.
	   retMap.remove("hasBlue");
	   retMap.remove("hasRed");
	   // Trimming writes back into the fields, so the values that are queried and returned match
	   // what the user now sees.
	   txtTaxNumber.setText(txtTaxNumber.getText().trim());
	   txtTaxNo.setText(txtTaxNo.getText().trim());
	   txtRedNumber.setText(txtRedNumber.getText().trim());
	   
	   //判断录入信息
	   if(this.chkBlue.isSelected()) {
		   // 数电票不录入发票代码
		   if(!this.info.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE) && 
		      !this.info.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE)) {
			  if(txtTaxNumber.getText().isEmpty() || txtTaxNo.getText().isEmpty())
				   msg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TaxNoOrNumberNotNull", IMUtils.getLocale())).append("\r\n");
		   }else {
			   if(txtTaxNo.getText().isEmpty())
				   msg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "TaxNumberNotNull", IMUtils.getLocale())).append("\r\n");
		   }
		   // The flag is set even when the messages below keep the dialog open; the next click
		   // removes it again.
		   retMap.put("hasBlue", true);
	   }
	   if(this.chkRed.isSelected()) {
		   if(txtRedNumber.getText().isEmpty())
			   msg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedNumberNotNull", IMUtils.getLocale()));
		   retMap.put("hasRed", true);
	   }
	   // Every missing-field message is gathered first and shown together in one warning, and the
	   // dialog stays open.
	   if(msg.length() > 0) {
		   MsgBox.showWarning(msg.toString());
		   return;
	   }
	   
	   retMap.put("blueNumber", this.txtTaxNumber.getText());
	   retMap.put("blueNo", this.txtTaxNo.getText());
	   retMap.put("redNum", this.txtRedNumber.getText());
	   
	   // 判断蓝票号码
	   Map uiCtx = this.getUIContext();
	   MakeInvoiceInfo info = (MakeInvoiceInfo)uiCtx.get("editData");
	   boolean isRepetition = false;
	   
	   // The duplicate check runs when the number is filled; the code is matched only when entered.
	   boolean hasBlueCode = !StringUtils.isEmpty(this.txtTaxNumber.getText());
	   if(!StringUtils.isEmpty(this.txtTaxNo.getText())) {
			FilterInfo blueInvoiceFilter =  new FilterInfo();
			if(hasBlueCode)
				blueInvoiceFilter.getFilterItems().add(new FilterItemInfo("invoiceNumber", this.txtTaxNumber.getText(), CompareType.EQUALS));
			blueInvoiceFilter.getFilterItems().add(new FilterItemInfo("invoiceNo", this.txtTaxNo.getText(),  CompareType.EQUALS));
			// Looks for any MakeInvoice record whose invoiceNumber and invoiceNo match the entered
			// blue values.
			boolean blueInvoiceExists = MakeInvoiceFactory.getRemoteInstance().exists(blueInvoiceFilter);
			
			FilterInfo isRepetitionFilter = new FilterInfo();
			if(hasBlueCode)
				isRepetitionFilter.getFilterItems().add(new FilterItemInfo("blueVoiceCode", this.txtTaxNumber.getText(), CompareType.EQUALS));
			isRepetitionFilter.getFilterItems().add(new FilterItemInfo("blueVoiceNum", this.txtTaxNo.getText(), CompareType.EQUALS));
			// Adding this record's id narrows the check to the current record, comparing its
			// stored blue fields with the entered values.
			isRepetitionFilter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.EQUALS));
			isRepetition = MakeInvoiceFactory.getRemoteInstance().exists(isRepetitionFilter);
			// The existing-invoice prompt is skipped when the current record already matches these
			// values.
			if(blueInvoiceExists && !isRepetition) {
				EntityViewInfo view = new EntityViewInfo();
				view.setFilter(blueInvoiceFilter);
				SelectorItemCollection sic = new SelectorItemCollection();
				sic.add(new SelectorItemInfo("id"));
				sic.add(new SelectorItemInfo("srcSystem"));
				view.setSelector(sic);
				MakeInvoiceCollection blueColl = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceCollection(view);
				
				// Only the first matching record is used; a null srcSystem becomes "" so the
				// comparison below does not throw.
				if(blueColl.size() > 0) {
					MakeInvoiceInfo blue = blueColl.get(0);
					String srcSystem = blue.getSrcSystem() == null ? "" : blue.getSrcSystem().getValue();
					// 已存在且来源系统不是5或7时提示确认
					if(!"5".equals(srcSystem) && !"7".equals(srcSystem)) {
						int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BlueInvoiceExist"));
						// Any answer other than 0 clears the blue fields and returns without
						// setting isOk, leaving the dialog open with blueNumber, blueNo and redNum
						// already in retMap.
						if( flag != 0) {
							this.txtTaxNumber.setText(null);
							this.txtTaxNo.setText(null);
							return;
						}
						// These keys are added only for sources other than "5" and "7" and only
						// after the user confirms.
						retMap.put("blueInvoiceExists", true);
						retMap.put("blueInvoiceID", blue.getId().toString());
						retMap.put("srcSystem", srcSystem);
					}
				}
			}
		}
	   // 判断红票号码
	   if(!StringUtils.isEmpty(this.txtRedNumber.getText())) {
		    FilterInfo isRepetitionFilter = new FilterInfo();
			isRepetitionFilter.getFilterItems().add(new FilterItemInfo("redVoiceNumber", this.txtRedNumber.getText(), CompareType.EQUALS));
			isRepetitionFilter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.EQUALS));
			isRepetition = MakeInvoiceFactory.getRemoteInstance().exists(isRepetitionFilter);
	   }
	   // With neither number filled, isRepetition stays false.
	   retMap.put("isRepetition", isRepetition);
	   this.setOk(true); 
	   // isOk is set before the window closes, so the caller reads true once it is gone.
	   this.actionExitCurrent_actionPerformed(e);
	}
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// Closes without touching isOk or retMap.
		this.actionExitCurrent_actionPerformed(e);
	}

}
