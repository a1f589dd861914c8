/*
 * Runs a Swing dialog for editing an entity formula that relates a source and a destination
 * entity. onLoad takes the EntityFormula from the UI context, fills the formula text area, and
 * builds two trees: one of entity properties from the two entities, and one of base formula
 * functions grouped by category. Clicks on tree nodes and presses of operator buttons all end in
 * addText, which inserts text at the caret. OK parses and verifies the alias text and then closes
 * the dialog; Cancel only closes it. While the dialog is open the entity aliases are rewritten,
 * and disposeUIWindow puts them back.
 */
package com.dornemex.eas.tm.im.common.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.service.formula.api.BaseFormulaFunctions;
import com.dornemex.bos.service.formula.api.BuilderResourceUtil;
import com.dornemex.bos.service.formula.builder.bosmeta.AbsBOSMetaModel;
import com.dornemex.bos.service.formula.builder.bosmeta.BOSObj;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.scm.util.filehandle.ResourceUtil;
import com.dornemex.eas.tm.im.common.formula.builder.FormulaBuilderUtil;
import com.dornemex.eas.tm.im.common.formula.builder.FormulaEleInfo;
import com.dornemex.eas.tm.im.common.formula.builder.TreeModelBOSTypes;
import com.dornemex.eas.tm.im.common.formula.builder.bosmeta.BOSObjEntity;
import com.dornemex.eas.tm.im.common.formula.builder.bosmeta.BOSObjProp;
import com.dornemex.eas.tm.im.common.formula.model.EntityFormula;
import com.dornemex.eas.tm.im.common.formula.model.FunctionInfo;
import com.dornemex.eas.tm.im.common.formula.util.EntityFormulaVerifier;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

public class EntityFormulaUI extends AbstractEntityFormulaUI {

	private static final Logger logger = CoreUIObject.getLogger(EntityFormulaUI.class);
	private static final String RESOURCE = "com.dornemex.eas.scm.framework.bizflow.WriteBackFilterConfigResource";
	/**
	 * Placeholder prompt shown in an empty formula area; both the focus listener and addText
	 * compare the current text against it.
	 */
	private String msg = EASResource.getString("com.dornemex.eas.tm.im.common.formula.FormulaResource", "prompt_msg");
	/**
	 * A second text that addText also treats as a placeholder and discards before inserting.
	 */
	protected String txtMsg = EASResource.getString(RESOURCE, "refer_msg");

	private static final long serialVersionUID = 1L;

	/**
	 * Attribute key under which updateEntityAlias saves each entity's original alias so that
	 * restoreEntityAlias can put it back.
	 */
	private static final String KEY_ALIAS = "KEY_ALIAS";

	/**
	 * Set to false by OK and to true by Cancel; callers read it through isCancel() after the
	 * dialog closes.
	 */
	protected boolean isCancel;

	/**
	 * Read from the UI context key "IsCheckFormual"; when true, verify also requires the
	 * expression to be a boolean formula.
	 */
	private boolean isCheckFormual;

	/**
	 * Both entities come from the formula in onLoad and serve as the metadata objects of the
	 * entity tree; their aliases stay rewritten until dispose.
	 */
	private EntityObjectInfo srcEntity;
	private EntityObjectInfo destEntity;

	protected EntityFormula formualInfo;

	/**
	 * One listener shared by every operator button; actionOPButton_actionPerformed tells the
	 * buttons apart by event source.
	 */
	protected ActionListener actionListener;

	/**
	 * Starts with no metadata; initEntityTree fills it with the two entities and installs it on
	 * treeBizObject.
	 */
	private TreeModelBOSTypes modelBOSTypes = new TreeModelBOSTypes(null);

	public EntityFormulaUI() throws Exception {
		// Switching tabs refreshes the expression tab from the alias text (see
		// tabbedPaneOutmost_stateChanged).
		tblPanelEdit.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				tabbedPaneOutmost_stateChanged(e);
			}
		});
		actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionOPButton_actionPerformed(e);
			}
		};
		btnAdd.addActionListener(actionListener);
		btnSub.addActionListener(actionListener);
		btnMul.addActionListener(actionListener);
		btnDiv.addActionListener(actionListener);
		btnGreat.addActionListener(actionListener);
		btnGreatEqual.addActionListener(actionListener);
		btnLess.addActionListener(actionListener);
		btnLessEqual.addActionListener(actionListener);
		btnEqual.addActionListener(actionListener);
		btnNotEqual.addActionListener(actionListener);
		btnAnd.addActionListener(actionListener);
		btnOr.addActionListener(actionListener);
		btnLeftBra.addActionListener(actionListener);
		btnRigthBra.addActionListener(actionListener);
		btnBra.addActionListener(actionListener);
		btnClear.addActionListener(actionListener);
		btnIf.addActionListener(actionListener);
		btnIfElse.addActionListener(actionListener);
		btnIfElseIf.addActionListener(actionListener);
	}

	/**
	 * The order matters: the entities must be read and their aliases rewritten before
	 * initEntityTree hands them to the tree model.
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		formualInfo = (EntityFormula) getUIContext().get("InitDataObject");
		if (formualInfo == null) {
			// Falls back to an empty formula so that later calls on formualInfo do not hit null.
			formualInfo = new EntityFormula(null, null);
		}
		if (getUIContext().get("IsCheckFormual") != null) {
			// Only read when the key is present; otherwise the field keeps its default of false.
			isCheckFormual = (Boolean) getUIContext().get("IsCheckFormual");
		}
		srcEntity = formualInfo.getSrcEntity();
		destEntity = formualInfo.getDestEntity();
		updateEntityAlias();
		// Without a "ChildUI" context entry the area shows the alias form of the formula; with one
		// it shows the raw value expression.
		if (getUIContext().get("ChildUI") == null) {
			txtAreaFormula.setText(formualInfo.getFormualAlias());
		} else {
			txtAreaFormula.setText(formualInfo.getValueExpression());
		}
		txtFormulaExpr.setText(formualInfo.getValueExpression());
		txtAreaFormula.setFont(new Font("SansSerif", Font.PLAIN, 13));
		txtFormulaExpr.setFont(new Font("SansSerif", Font.PLAIN, 15));

		this.txtFuncDescription.setEditable(false);
		this.txtFieldDesc.setEditable(false);

		// The grey italic placeholder is only used in the sync-filter-config context, and only
		// when the area is empty.
		if (getUIContext().get("isBDSyncFilterConfigUI") != null && StringUtils.isEmpty(txtAreaFormula.getText())) {
			txtAreaFormula.setForeground(new Color(165, 165, 165));
			txtAreaFormula.setFont(new Font("SansSerif", Font.ITALIC, 13));
			txtAreaFormula.setText(msg);
			txtAreaFormula.addFocusListener(new FocusListener() {

				@Override
				public void focusLost(FocusEvent e) {
				}

				@Override
				public void focusGained(FocusEvent e) {
					// Clears the prompt only while the text still equals it; focusLost does
					// nothing, so the prompt is never shown again once cleared.
					if (msg.equals(txtAreaFormula.getText())) {
						txtAreaFormula.setText("");
						txtAreaFormula.setForeground(new Color(0, 0, 0));
						txtAreaFormula.setFont(new Font("SansSerif", Font.PLAIN, 13));
					}
				}
			});
		}

		initEntityTree();
		initFunctionTree();
	}

	/**
	 * Saves the current alias under KEY_ALIAS and then replaces it with a resource message
	 * formatted around it. Calling this twice without a restore in between would save the
	 * already-decorated alias and lose the original.
	 */
	protected void updateEntityAlias() {
		if (srcEntity != null) {
			srcEntity.setString(KEY_ALIAS, srcEntity.getAlias());
			srcEntity.setAlias(ResourceUtil.getMessage("com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource", "92_WriteBackFormulaUI",
					new String[] { srcEntity.getAlias() }));
		}
		if (destEntity != null) {
			destEntity.setString(KEY_ALIAS, destEntity.getAlias());
			destEntity.setAlias(ResourceUtil.getMessage("com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource", "93_WriteBackFormulaUI",
					new String[] { destEntity.getAlias() }));
		}
	}

	/**
	 * Reverses updateEntityAlias; it is reached through disposeUIWindow, so both a successful OK
	 * and Cancel restore the aliases.
	 */
	protected void restoreEntityAlias() {
		if (srcEntity != null) {
			srcEntity.setAlias(srcEntity.getString(KEY_ALIAS));
		}
		if (destEntity != null) {
			destEntity.setAlias(destEntity.getString(KEY_ALIAS));
		}
	}

	/**
	 * 描述：初始化实体对象树
	 * 
	 */
	private void initEntityTree() {
		IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		// Source comes first and destination second; either one may be null if the formula carried
		// none.
		BusinessObjectInfo[] metaObjs = new BusinessObjectInfo[] { srcEntity, destEntity };
		modelBOSTypes.setMetaDataObjs(metaObjs, loader);
		treeBizObject.setModel(modelBOSTypes);
		treeBizObject.setRootVisible(false);
		treeBizObject.setToggleClickCount(1);
		treeBizObject.expandOnLevel(3);
		// Single selection keeps selectBizObjectField working on exactly one path.
		treeBizObject.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		treeBizObject.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				treeBizObject_mouseClicked(e);
			}
		});
		// Refreshes the tree after the model has been replaced.
		treeBizObject.updateUI();
	}

	/**
	 * 描述：初始化取函数树
	 * 
	 * @throws BOSException
	 */
	private void initFunctionTree() throws BOSException {
		treeFunc.setModel(new KingdeeTreeModel(getFunctionRoot()));
		treeFunc.setRootVisible(false);
		treeFunc.setToggleClickCount(1);
		treeFunc.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				treeFuncs_mouseClicked(e);
			}
		});
	}

	/**
	 * 描述：取得函数树的根节点
	 * 
	 * @return DefaultKingdeeTreeNode
	 * @throws BOSException
	 */
	private DefaultKingdeeTreeNode getFunctionRoot() throws BOSException {
		DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode("Function");

		// The map is a HashMap, so the order of the category nodes is not fixed.
		Map<String, List<FunctionInfo>> baseFuncMap = getBaseFormualFunctionList();

		Iterator<Map.Entry<String, List<FunctionInfo>>> it = baseFuncMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<FunctionInfo>> entry = it.next();
			addCategoryFunction(root, entry.getKey(), entry.getValue());
		}

		return root;
	}

	/**
	 * A category node is added even when its function list is null or empty.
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
	 * 描述：从公式服务取得基础函数列表
	 * 
	 * @return Map<String, List<FunctionInfo>>
	 */
	private Map<String, List<FunctionInfo>> getBaseFormualFunctionList() {
		Map<String, List<FunctionInfo>> baseFuncMap = new HashMap<String, List<FunctionInfo>>();

		BaseFormulaFunctions baseFunc = new BaseFormulaFunctions();

		// Groups every function name by its category, creating each category's list the first time
		// that category is seen.
		String[] funcName = baseFunc.getAllFuncNames();
		String name = null;
		String category = null;
		List<FunctionInfo> functionList = null;
		for (int i = 0; i < funcName.length; i++) {
			name = funcName[i];
			category = baseFunc.getFuncCategory(funcName[i]);
			functionList = baseFuncMap.get(category);
			if (functionList == null) {
				functionList = new ArrayList<FunctionInfo>();
				baseFuncMap.put(category, functionList);
			}
			functionList.add(new FunctionInfo(getLocale(), name, category, baseFunc.getFuncDesc(name)));
		}

		return baseFuncMap;
	}

	/**
	 * 描述：在树中加入一个函数树节点
	 * 
	 * @param parent
	 *            父节点
	 * @param function
	 *            函数节点
	 */
	private void addTreeNode(DefaultKingdeeTreeNode parent, FunctionInfo function) {
		DefaultKingdeeTreeNode treeNode = null;
		treeNode = new DefaultKingdeeTreeNode(function);
		treeNode.setText(function.getFuncName());
		parent.add(treeNode);
	}

	/**
	 * A single click only shows the function's description; a double click on a function node also
	 * inserts it.
	 */
	private void treeFuncs_mouseClicked(MouseEvent e) {
		TreePath tp = treeFunc.getSelectionPath();
		boolean selectResult = selectTreeFuncs(tp);
		if (e.getClickCount() == 2 && selectResult) {

			DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
			Object obj = treeNode.getUserObject();
			if (obj instanceof FunctionInfo) {
				String s = "";
				s += ((FunctionInfo) obj).getFuncName();
				s += "( )";

				// For example, a function named MAX is inserted as " MAX( ) ", padded with spaces
				// on both sides.
				s = " " + s + " ";

				addText(s);
			}
		}
	}

	/**
	 * 描述：业务对象树点击事件
	 * 
	 * @param e
	 */
	private void treeBizObject_mouseClicked(MouseEvent e) {
		TreePath tp = treeBizObject.getSelectionPath();
		if (tp == null) {
			return;
		}

		// Called before the double-click check, because it records the selected element and fills
		// the field description as side effects.
		boolean selectResult = selectBizObjectField(tp);

		DefaultKingdeeTreeNode currNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
		assert (currNode instanceof BOSObjProp);
		// A linked property is resolved lazily: dealLinkProp on first handling, getBOSObjEntity
		// afterwards. Child nodes are inserted only while the node has none, so repeated clicks do
		// not duplicate them.
		if (currNode instanceof BOSObjProp) {
			BOSObjProp nodeTemp = (BOSObjProp) currNode;
			BOSObj bosObjTemp = null;
			if (nodeTemp.getLinkProp() != null) {
				if (nodeTemp.isFirstDealing()) {
					bosObjTemp = nodeTemp.dealLinkProp();
				} else {
					bosObjTemp = nodeTemp.getBOSObjEntity();
				}
			}
			BOSObjEntity entity = (BOSObjEntity) bosObjTemp;
			if (entity != null && currNode.getChildCount() == 0) {
				Vector _bosPropsInner = entity.getBosProps();
				BOSObjProp childNode;
				for (int m = 0; m < _bosPropsInner.size(); m++) {
					childNode = (BOSObjProp) _bosPropsInner.get(m);
					// Children that FormulaBuilderUtil rejects are left out of the tree.
					if (FormulaBuilderUtil.isCanInsertTreeNode(currNode, childNode)) {
						treeBizObject.insertNodeInto(childNode, currNode, currNode.getChildCount());
					}
				}
			}
		}

		treeBizObject.updateUI();

		String str = " ";
		// On a double click on a property (not an object node), the display strings of clones of
		// the elements from FormulaEleInfo.cloneMultiEles are joined after one leading space and
		// inserted.
		if (e.getClickCount() == 2 && selectResult) {
			if (tp.getLastPathComponent() instanceof BOSObj) {
				return;
			}
			Vector objEles = FormulaEleInfo.cloneMultiEles();
			FormulaEleInfo currEle;
			for (int i = 0; i < objEles.size(); i++) {
				currEle = ((FormulaEleInfo) objEles.get(i)).cloneMe();
				String dispTemp = currEle.getDispStr();
				str = str + dispTemp;
			}

			addText(str);

		}
	}

	/**
	 * 描述：取得选中的函数
	 * 
	 * @param tp
	 * @return boolean是否选中函数
	 */
	private boolean selectTreeFuncs(TreePath tp) {

		if (tp == null) {
			return false;
		}
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
		Object obj = treeNode.getUserObject();

		if (obj instanceof FunctionInfo) {
			String description = ((FunctionInfo) obj).getFuncDesc();
			// Turns each "<br></br>" pair in the description into a newline for the text field.
			description = description.replaceAll("\\<br\\>\\<\\/br\\>", "\n");
			this.txtFuncDescription.setText(description);
			return true;
		}
		this.txtFuncDescription.setText("");
		return false;
	}

	/**
	 * 描述：选中对象、字段等类型进行处理
	 * 
	 * @param tp
	 * @return boolean 是否选中字段
	 */
	private boolean selectBizObjectField(TreePath tp) {

		// Keeps the path from its first BOSObj onward. For example, [root, X, objB, propC], where
		// only objB is a BOSObj, becomes [objB, propC]. If no component is a BOSObj nothing is
		// recorded and the method returns false.
		if (tp.getLastPathComponent() instanceof AbsBOSMetaModel) {

			this.txtFieldDesc.setText(((AbsBOSMetaModel) tp.getLastPathComponent()).getDesc());

			Vector paths = new Vector();
			boolean afterValid = false;

			for (int i = 0; i < tp.getPathCount(); i++) {

				if (!afterValid && !(tp.getPathComponent(i) instanceof BOSObj)) {
					continue;
				}

				if (tp.getPathComponent(i) instanceof BOSObj) {
					afterValid = true;
				}

				if (afterValid) {
					paths.add(tp.getPathComponent(i));
				}
			}

			if (paths.size() > 0) {
				FormulaEleInfo.setSelectedEle(FormulaEleInfo.createObjEles(paths));
				return true;
			}
		}
		return false;
	}

	protected void actionOPButton_actionPerformed(ActionEvent e) {
		KDWorkButton butten = (KDWorkButton) e.getSource();
		String text = "";
		if (butten.equals(this.btnClear)) {
			// Clear empties the area, then still calls addText with "", which only refocuses the
			// area and places the caret.
			this.txtAreaFormula.setText(text);
		} else if (butten.equals(this.btnBra)) {
			text = " ( )";
		} else if (butten.equals(this.btnIf)) {
			text = BuilderResourceUtil.getString("FormulaBuilderPanelBean_displayIf");
		} else if (butten.equals(this.btnIfElse)) {
			text = BuilderResourceUtil.getString("FormulaBuilderPanelBean_displayIfElse");
		} else if (butten.equals(this.btnIfElseIf)) {
			text = BuilderResourceUtil.getString("FormulaBuilderPanelBean_displayTwoIfElse");
		} else {
			// Any other button inserts its own label, preceded by a space.
			text = " " + butten.getText();
		}
		addText(text);
	}

	/**
	 * 描述：切换到公式表达式页签时，根据别名公式刷新表达式
	 * 
	 */
	public void tabbedPaneOutmost_stateChanged(ChangeEvent e) {
		// Acts only when the expression tab is selected. A parse error is shown in a dialog and
		// the expression text is left as it was.
		if (tblPanelEdit.getSelectedComponent() == this.txtFormulaExpr) {
			String formulaAlias = this.txtAreaFormula.getText().trim();
			try {
				txtFormulaExpr.setText(formualInfo.getFormualExprByAlias(formulaAlias));
			} catch (ParserException ex) {
				FormulaBuilderUtil.showMessageDialog(this, ex.getMessage());
			}
		}
	}

	/**
	 * Inserts text at the caret and selects what was inserted. For example, with "a+b" and the
	 * caret at 1, inserting " *" gives "a *+b" with characters 1 to 3 selected. Placeholder text
	 * is first dropped entirely, so the insertion lands at 0.
	 */
	protected void addText(String text) {
		StringBuffer sb = new StringBuffer();

		String str = this.txtAreaFormula.getText();
		int caretPo = this.txtAreaFormula.getCaretPosition();

		if (!StringUtils.isEmpty(str) && (str.equals(msg) || str.equals(txtMsg))) {
			str = "";
			caretPo = 0;
		}

		String left = str.substring(0, caretPo);
		String right = str.substring(caretPo);

		sb.append(left);
		sb.append(text);
		sb.append(right);

		this.txtAreaFormula.setText(sb.toString());
		this.txtAreaFormula.requestFocus();
		this.txtAreaFormula.setSelectionStart(caretPo);
		this.txtAreaFormula.setSelectionEnd(caretPo + text.length());
	}

	public EntityFormula getEntityFormula() {
		return formualInfo;
	}

	private void innerStoreFormual() throws ParserException {
		String formulaAlias = this.txtAreaFormula.getText().trim();

		// The return value is discarded; the call is kept for its parsing, which throws
		// ParserException on bad alias text. verify then reads the value expression of this same
		// object.
		formualInfo.getFormualExprByAlias(formulaAlias);
	}

	public boolean isCancel() {
		return isCancel;
	}

	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// Cleared before validation, so a failed verify leaves the dialog open with isCancel
		// false.
		isCancel = false;
		try {
			innerStoreFormual();
			if (this.verify()) {
				disposeUIWindow();
			}
		} catch (ParserException ex) {
			// A parse failure shows a resource message together with the parser's detail text, and
			// the dialog stays open.
			String msg = com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource", "94_WriteBackFormulaUI");
			MsgBox.showDetailAndOK(this, msg, ex.getMessage(), 1);
		}
	}

	protected void disposeUIWindow() {
		// The aliases are restored before the window closes, so the caller gets back entities with
		// their original aliases.
		restoreEntityAlias();
		super.disposeUIWindow();
	}

	/**
	 * 描述：验证公式 1.公式是否兼容业务对象公式格式 2.单据商业规则是否要求必须是布尔公式
	 * 
	 * @throws ParserException
	 */
	private boolean verify() throws ParserException {
		// An empty value expression is accepted without any compatibility or boolean check.
		if (formualInfo.getValueExpression() == null || formualInfo.getValueExpression().length() == 0) {
			// 如果取值公式为空，则可保存
			return true;
		}
		EntityFormulaVerifier verifier = new EntityFormulaVerifier();
		// Rejects expressions that the verifier finds incompatible with the business-object
		// formula format, warning the user and returning false.
		boolean flag = verifier.isCompatibleWithBOSFormula(formualInfo.getValueExpression());
		if (!flag) {
			MsgBox.showWarning(this, com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource", "94_WriteBackFormulaUI"));
			return false;
		}
		// The boolean check runs only when the context asked for it through "IsCheckFormual".
		if (isCheckFormual) {
			flag = verifier.isBooleanFormual(formualInfo.getValueExpression());
			if (!flag) {
				MsgBox.showWarning(this, com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource", "95_WriteBackFormulaUI"));
				return false;
			}
		}
		return true;
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// Marks the dialog as cancelled and closes it without parsing or verifying; the aliases
		// are still restored through disposeUIWindow.
		isCancel = true;
		disposeUIWindow();
	}
}
