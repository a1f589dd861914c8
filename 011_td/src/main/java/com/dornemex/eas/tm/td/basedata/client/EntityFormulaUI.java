/*
 * Runs a dialog where a user edits a formula in its alias display form and has it converted to a
 * KSQL expression. The constructor builds the function tree of math, string and date functions and
 * wires one shared listener to the operator and digit buttons; onLoad takes the EntityFormula from
 * the UI context, shows its alias text and builds the field tree from its entities. Tree clicks
 * and buttons insert text at the caret through addText. Showing the expression tab or confirming
 * converts the description through EntityFormula, which stores the result, and the caller reads
 * getData and isCancel after the window closes.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.bot.engine.sql.BotKSqlFunctions;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.service.formula.builder.FormulaBuilderUtil;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.scm.util.filehandle.ResourceUtil;
import com.dornemex.eas.tm.td.basedata.util.EntityPropertyMeta;
import com.dornemex.eas.tm.td.basedata.util.EntityTreeUtil;
import com.dornemex.eas.tm.td.basedata.util.FunctionInfo;
import com.dornemex.eas.tm.td.basedata.util.KSQLFunctions;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class EntityFormulaUI extends AbstractEntityFormulaUI
{   
    private static final Logger logger = CoreUIObject.getLogger(EntityFormulaUI.class);
    private static final long serialVersionUID = 1L;
    
	/**
	 * Supplies the function lists for the function tree; it is created before initFunctionTree
	 * because getFunctionRoot reads its lists.
	 */
	private KSQLFunctions sqlFunc;
	private ActionListener actionListener;
	private List formulaFunctionLists = new ArrayList(); 
	/**
	 * True when the last button inserted a digit, a dot or a minus sign, so the next such button
	 * appends without a leading space; e.g. pressing 1, 2, ., 5 inserts " 1", "2", ".", "5".
	 */
	private boolean lastIsDigit;
	/**标志公式编辑是否被取消*/
	private boolean isCancel;
	/**公式公式提交后,执行方法与表达式保存位置*/
	private EntityFormula formulaInfo;

	/**公式对应绑定表单格式*/
	private CompanyOrgUnitInfo fieldModel;
	/**公式对应绑定表单中归属的父辈列名*/
	private String propertyName;

    public EntityFormulaUI() throws Exception
    {
        super();
        formulaFunctionLists.add(new BotKSqlFunctions(getLocale()));
        sqlFunc = new KSQLFunctions(getLocale());
        initFunctionTree();
        // A single click shows a function's description; only a double click inserts it.
        treeFunc.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseClicked(MouseEvent e) {
        		treeFuncs_mouseClicked(e);
        	}
        });
        // A single click on a field node both shows its data type and inserts its alias.
        treeDataQuery.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseClicked(MouseEvent e) {
        		treeDataQuery_mouseClicked(e);
        	}
        });

		// One listener serves every operator, digit and clear button;
		// actionOPButton_actionPerformed tells them apart by the event source.
		actionListener = new ActionListener(){
			@Override
			public void actionPerformed (java.awt.event.ActionEvent e) {
				actionOPButton_actionPerformed(e);
			};
		};
		
		tblPanelEdit.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				tabbedPaneOutmost_stateChanged(e);
			}
		});
		
		btnAllCase.addActionListener(actionListener);
		btnElse.addActionListener(actionListener);
		btnEnd.addActionListener(actionListener);
		btnBra.addActionListener(actionListener);
		btnCase.addActionListener(actionListener);
		btnWhen.addActionListener(actionListener);
		btnThen.addActionListener(actionListener);
		btnAdd.addActionListener(actionListener);
		btnSub.addActionListener(actionListener);
		btnMul.addActionListener(actionListener);
		btnDiv.addActionListener(actionListener);
		btnEquals.addActionListener(actionListener);
		btnClear.addActionListener(actionListener);
		btnOne.addActionListener(actionListener);
		btnTwo.addActionListener(actionListener);
		btnThree.addActionListener(actionListener);
		btnFour.addActionListener(actionListener);
		btnFive.addActionListener(actionListener);
		btnSix.addActionListener(actionListener);
		btnSeven.addActionListener(actionListener);
		btnEight.addActionListener(actionListener);
		btnNight.addActionListener(actionListener);
		btnZero.addActionListener(actionListener);
		btnDot.addActionListener(actionListener);
		btnNull.addActionListener(actionListener);
		btnLeftBra.addActionListener(actionListener);
		btnRigthBra.addActionListener(actionListener);
		
    }

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		btnComfire.setEnabled(true);
		btnCancel.setEnabled(true);
		// The caller must put an EntityFormula under the key EntityFormula in the UI context; it
		// is used below without a null check.
		formulaInfo = (EntityFormula) getUIContext().get("EntityFormula");
		fieldModel  =(CompanyOrgUnitInfo) getUIContext().get("fieldModel");	
		propertyName=(String) getUIContext().get("propertyName");
		txtFormulaDesc.setFont(new Font("SansSerif",Font.PLAIN,13));
		txtFormulaExpr.setFont(new Font("SansSerif", Font.PLAIN, 15));
		/** 将公式表达式转换为别名描述显示*/
		txtFormulaDesc.setText(formulaInfo.getFormualAlias());
		// The field tree is built after formulaInfo is read because it lists that formula's
		// entities.
		initDataQueryTree();
	}

	/**
	 * 初始化数据来源树
	 */
	private void initDataQueryTree() {
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode();
		root.setText(EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource",
						"122_DataQueryFormulaUI"));
		/** 添加DataQueryNode树节点 */
		try {
			// If this throws, the error is shown and root keeps the placeholder node made above.
			root = EntityTreeUtil.getDataQueryRoot(formulaInfo.getEntityList());
		} catch (Exception e) {
			handUIException(e);
		}
		// 如果当前数据来源没有字段，将树赋值null
		if (root == null) {
			// A null result from getDataQueryRoot leaves the field tree without a model.
			treeDataQuery.setModel(null);
		} else {
			// 设置数据来源树，默认展开3层
			treeDataQuery.setModel(new KingdeeTreeModel(root));
			treeDataQuery.expandOnLevel(3);
			// One click toggles a node open or closed instead of the default two.
			treeDataQuery.setToggleClickCount(1);
		}
	}

	/**
	 * 初始化运算符及函数树
	 */
    private void initFunctionTree() {
    	treeFunc.setModel(new KingdeeTreeModel(getFunctionRoot()));
    	// The Function root is hidden so the three category nodes appear as top-level entries.
    	treeFunc.setRootVisible(false);
    	treeFunc.setToggleClickCount(1);
    }
    
    private DefaultKingdeeTreeNode getFunctionRoot() {
    	DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode("Function");
    	addCategoryFunction(root, sqlFunc.CATEGORY_MATH, sqlFunc.getMathFunctions());
    	addCategoryFunction(root, sqlFunc.CATEGORY_STRING, sqlFunc.getStringFunctions());
    	addCategoryFunction(root, sqlFunc.CATEGORY_DATE, sqlFunc.getDateFunctions());

    	return root;
    }
    
    /**
     * The category node is added even when its function list is null or empty, so each of the
     * three categories appears.
     */
    private void addCategoryFunction(DefaultKingdeeTreeNode root, String category, List<FunctionInfo> functions) {
    	DefaultKingdeeTreeNode treeNode = null;
    	treeNode = new DefaultKingdeeTreeNode(category);
    	treeNode.setText(category);
    	root.add(treeNode);
    	if (functions == null || functions.size() == 0) {
    		return;
    	}
    	for (int i = 0; i < functions.size(); i++) {
    		addTreeNode(treeNode, functions.get(i));
    	}
    }
    
    /**
     * 将公式添加至相应分类树节点
     * @param parent 公式类型
     * @param function 具体公式
     */
    private void addTreeNode(DefaultKingdeeTreeNode parent, FunctionInfo function) {
    	DefaultKingdeeTreeNode treeNode = null;
    	// The FunctionInfo becomes the node's user object, which the click handlers test with
    	// instanceof to tell function leaves from category nodes.
    	treeNode = new DefaultKingdeeTreeNode(function);
    	treeNode.setText(function.getFuncName());
    	parent.add(treeNode);
    }

    private void treeFuncs_mouseClicked(MouseEvent e) {
    	 TreePath tp = treeFunc.getSelectionPath();
    	 // Runs on every click so the description pane updates even on single clicks; it returns
    	 // false for category nodes and for an empty selection.
    	 boolean selectResult = selectTreeFuncs(tp);
         if (e.getClickCount() == 2) {
         	if(selectResult){
         		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
         		Object obj = treeNode.getUserObject();
         		if (obj instanceof FunctionInfo) {	
         			String s = "";	
         			s = s + ((FunctionInfo) obj).getFuncName();
         			s = s + "()";
         			// Pads with spaces, e.g. a function named F becomes " F() ", keeping it apart
         			// from neighbouring tokens.
         			s =  " "+s+" ";		
         			addText(s);	//在编译区显示所选函数
         		}
         	}
 		}
    }
    
    private void treeDataQuery_mouseClicked(MouseEvent e) {
    	 TreePath tp = treeDataQuery.getSelectionPath();
    	 boolean selectResult = selectDataQueryField(tp);
         if (e.getClickCount() == 1) {
         	if(selectResult){
         		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
         		Object obj = treeNode.getUserObject();
         		if (obj instanceof EntityPropertyMeta) {	
         			String s = "";	
         			s = s + ((EntityPropertyMeta) obj).getFullAlias();
         			s =  " "+s+" ";	//为公式显示加空格	
         			addText(s);	//在编译区显示所选字段
         		}
         	}
 		}
    }
    
	private boolean selectTreeFuncs(TreePath tp){
		if (tp == null) {
			return false;
		}
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
		Object obj = treeNode.getUserObject();
		if (obj instanceof FunctionInfo) {				
			String description = ((FunctionInfo) obj).getFuncDesc();
			// Line breaks in function descriptions are written as <br></br> pairs; they become
			// newlines for the text area.
			description = description.replaceAll("\\<br\\>\\<\\/br\\>", "\n");
			txtFuncDescription.setText(description);
		} else {
			txtFuncDescription.setText("");	
			return false;
		}
		return true;
	}
	
	private boolean selectDataQueryField(TreePath tp){
		if (tp == null) {
			return false;
		}
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
		Object obj = treeNode.getUserObject();
		if (obj instanceof EntityPropertyMeta) {	
			// The message is looked up from the resource bundle with the field's data type passed
			// as its argument.
			String description = ResourceUtil
					.getMessage(
							"com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource",
							"123_DataQueryFormulaUI",
							new String[]{((EntityPropertyMeta) obj).getDataType()});
			txtFieldDesc.setText(description);			
		} else {
			txtFieldDesc.setText("");	
			return false;
		}
		return true;
	}
   private void actionOPButton_actionPerformed(ActionEvent e) {
		KDWorkButton butten = (KDWorkButton) e.getSource();		
		String text  = "";
		// Buttons are matched by the event source; anything not matched falls to the last branch.
		if(butten.equals(btnAllCase)) {
			text = "CASE  WHEN  THEN  ELSE  END";
			lastIsDigit = false;
		} else if(butten.equals(btnClear)) {
			txtFormulaDesc.setText(text);
            lastIsDigit = false;
		} else if(butten.equals(btnBra)) {
			text = " ( )";
			lastIsDigit = false;
		}else if(butten.equals(btnOne) || butten.equals(btnTwo) || butten.equals(btnThree)
				   || butten.equals(btnFour) || butten.equals(btnFive)
				   || butten.equals(btnSix) || butten.equals(btnSeven)
				   || butten.equals(btnEight) || butten.equals(btnNight)
				   || butten.equals(btnZero) || butten.equals(btnDot)
				   || butten.equals(btnSub)) { //处理数字的情况
			if (lastIsDigit) { //如果最后前一个前一个输入也是数字(包括'.'下同),则不用输入空格
				text =  butten.getText();
			} else {
				text = " " +  butten.getText();
			}
            lastIsDigit = true;
		}else {
			// The remaining buttons insert their own label after a space and end any number run.
			text = " " +  butten.getText() ;
			lastIsDigit = false;
		}
		
		addText(text);
	}
   
   private void addText(String text){
	   	// 在编译区显示所选字段
		StringBuffer sb = new StringBuffer();
		String str = txtFormulaDesc.getText();
		// Text goes in at the caret, not at the end; e.g. with "A B" and the caret at 1, inserting
		// " +" gives "A + B".
		int caretPo = txtFormulaDesc.getCaretPosition();
		String left = str.substring(0, caretPo);
		String right = str.substring(caretPo);
		sb.append(left); //融合原来的
		sb.append(text);
		sb.append(right);
		txtFormulaDesc.setText(sb.toString());
		txtFormulaDesc.requestFocus();
		// The inserted text is left selected; typing replaces it, while another button or tree
		// insertion ignores the selection and inserts at the caret.
		txtFormulaDesc.setSelectionStart(caretPo);
		txtFormulaDesc.setSelectionEnd(caretPo + text.length());
   }
   
	/**
	 * 当切换到执行公式编辑面板时,将公式从说明转化为可执行式
	 */
	public void tabbedPaneOutmost_stateChanged(ChangeEvent e) {
			// Fires on every tab change but converts only when the expression tab becomes
			// selected; a parse error is shown in a dialog and the expression tab keeps its old
			// text. The conversion also overwrites the expression held by formulaInfo, even if the
			// dialog is later cancelled.
			if (tblPanelEdit.getSelectedComponent() == txtFormulaExpr) {			
				String formulaAlias = txtFormulaDesc.getText().trim();
				try {
					txtFormulaExpr.setText(formulaInfo.getFormualExprByAlias(formulaAlias));
				} catch (ParserException ex) {
					FormulaBuilderUtil.showMessageDialog(this,ex.getMessage());
					return;
				}
			}
	}
	
	/**
	 * 取得是否取消标志
	 */
	public boolean isCancel() {
		return isCancel;
	}

	/**
	 * 外部调用：取得公式信息
	 */
	public EntityFormula getData() {
		// Returns the EntityFormula taken from the UI context, whose expression the confirm action
		// updates in place.
		return formulaInfo;
	}
	
	/**
	 * 执行公式转换
	 */
	private void innerStoreFormual() throws ParserException{
		String formulaAlias = txtFormulaDesc.getText().trim();
		// getFormualExprByAlias stores the converted expression in formulaInfo itself, which is
		// how the result reaches getData.
		formulaInfo.getFormualExprByAlias(formulaAlias);
	}

    @Override
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
        // If the conversion throws ParserException, disposeUIWindow is not reached, so the dialog
        // stays open for correction.
        isCancel = false;
		innerStoreFormual();
		disposeUIWindow();
    }

    @Override
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // Cancelling only sets the flag and closes; formulaInfo is not changed here.
        isCancel = true;
		disposeUIWindow();
    }

}
