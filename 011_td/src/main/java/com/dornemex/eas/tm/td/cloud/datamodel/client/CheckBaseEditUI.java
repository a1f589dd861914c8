/*
 * Shared base for check definition edit screens, fixing their toolbar layout, delete confirmation,
 * edit guard and formula picker. Subclasses supply the check type, which decides which relation
 * field confirmRemove looks up. The isRemoveLine flag, raised only while a table line is removed,
 * lets one confirm dialog serve both line removal and bill deletion. openFormula records which
 * side the picked formula is for in isLeft before it opens the picker.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.fi.rpt.client.FormulaPickerUI;
import com.dornemex.eas.fi.rpt.client.IFormulaPickerListener;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public abstract class CheckBaseEditUI extends AbstractCheckBaseEditUI implements IFormulaPickerListener {
    private static final Logger logger = CoreUIObject.getLogger(CheckBaseEditUI.class);
    /**
     * Set by openFormula so code handling the picked formula knows which side to fill.
     */
    protected boolean isLeft = true;
    /**
     * True only while removeLine runs, so confirmRemove skips the relation lookup for a line
     * removal.
     */
    protected boolean isRemoveLine = false;
    
    public CheckBaseEditUI() throws Exception {
        super();
    }

    /**
     * Fills a combo box with every value from EnumUtils for the named enum class and uses it as
     * the column's cell editor.
     */
    protected void setEnumEditor(KDTable table,String columeName,String enumClazz) {
    	KDComboBox enumEditor = new KDComboBox();
		enumEditor.addItems(EnumUtils.getEnumList(enumClazz).toArray());
		table.getColumn(columeName).setEditor(new KDTDefaultCellEditor(enumEditor));
	}
    
    protected void afterLoad(){
    	chkMenuItemSubmitAndAddNew.setSelected(false);
    	btnAuditResult.setVisible(false);
    }
    
    /**
     * Hides submit, trace, workflow, line-editing and related menus, while keeping cancel and
     * uncancel visible on both the toolbar and the menu.
     */
    protected void initBtnStatus(){
    	//提交及提交并新增
		btnSubmit.setVisible(false);
		btnTraceDown.setVisible(false);
		btnTraceUp.setVisible(false);
		// 工作流
		btnCreateFrom.setVisible(false);
		btnAddLine.setVisible(false);
		btnRemoveLine.setVisible(false);
		btnInsertLine.setVisible(false);
		btnAuditResult.setVisible(false);
		btnMultiapprove.setVisible(false);
		btnNextPerson.setVisible(false);
		btnWorkFlowG.setVisible(false);
		btnWFViewSubmitProccess.setVisible(false);
		menuWorkflow.setVisible(false);
		// 关联
		menuTable1.setVisible(false);

		menuItemCreateFrom.setVisible(false);
		menuItemCreateTo.setVisible(false);
		menuItemSubmit.setVisible(false);
		menuItemCopyFrom.setVisible(false);
		menuSubmitOption.setVisible(false);

		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
		menuItemCancel.setVisible(true);
		menuItemCancelCancel.setVisible(true);
    }
    
    protected void removeLine(KDTable table){
    	isRemoveLine = true;
    	super.removeLine(table);
    	isRemoveLine = false;
    }
    /**
     * For a bill deletion, checks whether any check view row links to this record and, if so, puts
     * a warning in front of the standard confirmation; it returns true only when the user answers
     * yes.
     */
    protected boolean confirmRemove() {
    	boolean isExists = false;
    	if(!isRemoveLine){
    		//是否存在已经分配的关系
			if(editData == null||editData.getId() == null )
			{
				SysUtil.abort();
			}
	    	FilterInfo filter = new FilterInfo();
	    	// Declaration checks are linked through item.id and index checks through index.id.
	    	if(this.getCheckType().equals(CheckTypeEnum.TAXDECLARE))
	    		filter.getFilterItems().add(new FilterItemInfo("item.id",editData.getId().toString(),CompareType.EQUALS));
	    	else if(this.getCheckType().equals(CheckTypeEnum.TAXINDEX))
	    		filter.getFilterItems().add(new FilterItemInfo("index.id",editData.getId().toString(),CompareType.EQUALS));
			try {
				isExists = CheckViewFactory.getRemoteInstance().exists(filter);
			} catch (EASBizException e) {
				this.handleException(e);
			} catch (BOSException e) {
				this.handleException(e);
			}
    	}
    	String confirmMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete");
		if (isExists) {
			confirmMsg = "存在已分配的关系，"
					+ confirmMsg;
		}
    	if (MsgBox
				.isYes(MsgBox.showConfirm2(this,confirmMsg))) {
			return true;
		}
		return false;
    }
    
    
    /**
     * Records in the enabled state cannot be edited; the user is told why and the action is
     * aborted.
     */
    protected void checkStateEnableEdit() throws Exception{
 	// 判断单据状态
		if (editData.getState().equals(EnableStateEnum.ENABLE)) {
			MsgBox.showInfo("启用状态不能编辑");
			SysUtil.abort();
		}
    }
    
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// 启用状态不能编辑
    	this.checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
	}
    /**
	 *	打开公式引导器
	 */
	protected void openFormula(boolean isLeft, boolean isCheckIndex) throws Exception {
		// In view state the picker is not opened at all, and isLeft keeps its previous value.
		if (getOprtState().equals(OprtState.VIEW)) {
			return;
		}
		this.isLeft = isLeft;
		// 调用取公式的类
		FormulaPickerUI picker = FormulaPickerUI.creatFormulaPicker(this); // 取值公式引导器
		// 增加监听，判断是确认还是取消
		picker.addFormulaPickerListener(this);
		// For check indexes, the picker is limited to the TDFetchFun category, group 1 and the two
		// named formulas; other callers see the full formula list.
		if(isCheckIndex)//稽核指标
		picker.setFilter("include:categorys{TDFetchFun}," +
				"groups{1}," +
				"formulas{getItemData,getTaxItemData}");
		picker.open();
	}

	public void pickerSetout(FormulaPickerUI picker) {}
	
	protected abstract CheckTypeEnum getCheckType();
	
	
}
