/*
 * Dialog that lets the user choose a rule segment's value expression, either by clicking a field
 * node in a data-source tree or by building a formula in a second dialog. onLoad reads its inputs
 * from the UI context, copies or creates the RuleSegementInfo held in result, and fills the tree.
 * Tree clicks and the formula dialog then overwrite result's expression, alias and property flag
 * and show the alias in txtValueExpression. Confirm and cancel set isCancel and close the window,
 * after which the caller reads isCancel and getData.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.util.DraftItemDataSourceTreeUtil;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.eas.tm.td.basedata.util.RuleSegementInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.util.LocaleUtils;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class DataQueryFieldSelectUI extends AbstractDataQueryFieldSelectUI
{
    private static final Logger logger = CoreUIObject.getLogger(DataQueryFieldSelectUI.class);
    
    private String propertyName;
    private static final long serialVersionUID = 1L;

    public DataQueryFieldSelectUI() throws Exception
    {
        super();
        // Tree clicks are the only way a field gets picked, so this listener must be in place
        // before the dialog is used; the tree itself is inherited from the superclass.
        treeDataQuery.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                treeDataQuery_mouseClicked(e);
            }
        });
    }

	public void storeFields()
    {
        super.storeFields();
    }
	
	public static Locale zh_en = LocaleUtils.locale_en_US;
	public static Locale zh_cn = LocaleUtils.locale_zh_CN;
	public static Locale zh_hk = LocaleUtils.locale_zh_TW;

    private boolean isCancel;  //判断点击确定后是否成功
    private DataSourceInfo dataQuery; //取数对象
    private CompanyOrgUnitInfo fieldModel;
    private RuleSegementInfo result;
    private AccountConfigEntryInfo configEntry;
    private DataFetchEntryInfo entry;

    
    public void onLoad() throws Exception {
    	super.onLoad();
    	dataQuery = (DataSourceInfo)getUIContext().get("DataSource");
    	fieldModel = (CompanyOrgUnitInfo)getUIContext().get("BalanceField");
    	propertyName = (String)getUIContext().get("getPropertyName");
    	configEntry = (AccountConfigEntryInfo)getUIContext().get("configEntry");
    	entry = (DataFetchEntryInfo)getUIContext().get("entry");
    	// These keys must match the ones DataQueryFieldSelector.show puts. A missing or null
    	// RuleSegementInfo becomes a new one, so result is never null after this. A given one is
    	// copied, so a canceled dialog leaves the caller's segment unchanged.
    	if(getUIContext().get("RuleSegementInfo") != null){
    		result = (RuleSegementInfo)((RuleSegementInfo)getUIContext().get("RuleSegementInfo")).clone();
    	}else{
    		result = new RuleSegementInfo();
    	}
    	// The text box always shows the alias rather than the SQL expression, and every later
    	// change to result repeats this so the two stay in step.
    	txtValueExpression.setText(result.getExpressionAlias());
        initDataQueryTree();
        initValueTable();
	}
	
	/**
	 * A null root leaves the tree with no model; otherwise the first level is expanded and a
	 * single click toggles a node. Failures are reported through handUIException instead of
	 * escaping onLoad.
	 */
	private void initDataQueryTree(){
		try{
			DefaultKingdeeTreeNode root = DraftItemDataSourceTreeUtil.getDataQueryRoot(dataQuery,fieldModel,propertyName,configEntry,entry,null);
	    	if(root == null){
	    		this.treeDataQuery.setModel(null);
	    	}else{
				this.treeDataQuery.setModel(new KingdeeTreeModel(root));
				this.treeDataQuery.expandOnLevel(1);
				this.treeDataQuery.setToggleClickCount(1);
	    	}
		}catch(Exception e){
			this.handUIException(e);
		}
	}
	
	protected void initValueTable(){
	}
	
	/**
	 * Works from the selection path rather than the click point. Only a single click on a node
	 * whose user object is a PropertyMeta changes result: it becomes a property reference whose
	 * expression is the full SQL field name for the session's original locale. Other nodes, other
	 * click counts and an empty selection leave result as it is.
	 */
	private void treeDataQuery_mouseClicked(MouseEvent e) {
		TreePath tp = treeDataQuery.getSelectionPath();		
		if (tp == null) {
			return;
		}
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)tp.getLastPathComponent();
			
		if (e.getClickCount() == 1 && treeNode != null) {
			Object obj = treeNode.getUserObject();
			if (obj instanceof PropertyMeta) {
				result.setProperty(true);
				result.setExpression(((PropertyMeta)obj).getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));
				result.setExpressionAlias(((PropertyMeta)obj).getFullAlias());
				txtValueExpression.setText(result.getExpressionAlias());
			}
		}
    }	

    /**
     * 设置取值公式按钮事件
     * 打开取数公式设置界面，确认后将公式及其别名写入结果
     */
    public void actionSetFormulan_actionPerformed(ActionEvent e) throws Exception {
    	// Builds the context the formula dialog reads: a formula object bound to this data source,
    	// plus fieldModel and propertyName.
    	Map uiContext = new UIContext();
    	GetDataFormula formulaInfo = new GetDataFormula(this.dataQuery);
    	// 已有非脚本表达式时带入公式界面
    	if (result.getExpression() != null && !result.getExpression().startsWith("return")) {
    		formulaInfo.setFormulaExpr(result
					.getExpression());
		}
    	
    	uiContext.put("DataQueryFormula", formulaInfo);
    	uiContext.put("fieldModel", fieldModel);
    	uiContext.put("propertyName", propertyName);
    	IUIWindow uiWindow = null;

    	uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(GetDataFormulaUI.class.getName(), uiContext, null, OprtState.ADDNEW);
    	uiWindow.show();
    	// The dialog's cancel flag and data are read only after show returns; a canceled formula
    	// dialog leaves result untouched.
    	GetDataFormulaUI formulaUI = (GetDataFormulaUI)uiWindow.getUIObject();
    	
    	if(!formulaUI.isCancel()){
    		formulaInfo = (GetDataFormula)formulaUI.getData();
    		// A formula replaces any field pick, so the property flag is cleared; a tree click
    		// sets it back to true.
    		result.setProperty(false);
    		result.setExpression(formulaInfo.getFormulaExpr());
    		result.setExpressionAlias(formulaInfo.getFormualAlias());	
    		txtValueExpression.setText(result.getExpressionAlias());
    	}
    }
    
	/**
	 * Confirm and cancel differ only in the flag. Both close the window, and result keeps whatever
	 * clicks and formulas put in it, so callers must check isCancel before using getData.
	 */
	public void actionComfire_actionPerformed(ActionEvent e)
			throws Exception {
    	isCancel = false;
    	disposeUIWindow();
    }

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		isCancel = true;
		disposeUIWindow();
    }
	
	public boolean isCancel(){
		return isCancel;
	}
	
	/**
	 * Returns the working copy made in onLoad, not the segment the caller passed in.
	 */
	public Object getData(){
		return result;
	}
	
	public DataSourceInfo getDataQuery() {
		return dataQuery;
	}

	public CompanyOrgUnitInfo getFieldModel() {
		return fieldModel;
	}

	public AccountConfigEntryInfo getConfigEntry() {
		return configEntry;
	}
	
}
