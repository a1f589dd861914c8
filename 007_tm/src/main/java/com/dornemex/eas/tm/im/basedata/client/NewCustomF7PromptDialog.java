/*
 * Abstract prompt selector that opens a modal F7 UI and reads the user's choice back from it.
 * createF7UI builds the UI through UIModelDialogFactory under the name from getF7UIName, and
 * passes this object into the UI context under "ObjF7Proxy" so the UI can call back into it. The
 * f7ui field is the shared state: show or getDirectChildNodes create it lazily, and refresh clears
 * it. getData and isCanceled tolerate a null f7ui, but most other methods dereference it, so
 * createF7UI must run first. Subclasses supply the UI name and tree-node filter and may override
 * hooks such as prepareUserObject, getDirectChildren, handleRuntimeOuterFilterInfo, setUISize and
 * getTitle.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.AbstractPromptSelector;
import com.dornemex.bos.ctrl.extendcontrols.IKDPromptStringSelector;
import com.dornemex.bos.ctrl.extendcontrols.util.ParamHelper;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.OrgTreeInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.ComponentUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

public abstract class NewCustomF7PromptDialog extends
		AbstractPromptSelector implements IKDPromptStringSelector {
	private static final Logger logger = CoreUIObject
			.getLogger(NewCustomF7PromptDialog.class);
	/**
	 * Resource bundle used for the multi-select warning shown by btnOk_actionPerformed.
	 */
	private static final String NewCustomF7Resource = "com.dornemex.eas.tm.im.basedata.NewCustomF7Resource";

	// 查询字符串值
	public String searchText;
	// Dialog的owner
	protected Window owner = null;

	/**
	 * When set, createF7UI derives the owner window from this component and replaces any owner
	 * given to a constructor.
	 */
	protected IUIObject uiOwner = null;

	/**
	 * Created by createF7UI and reset to null by refresh; while it is null, getData returns null
	 * and isCanceled returns false.
	 */
	protected NewCustomF7UI f7ui = null;

	/**
	 * Handed to the UI unchanged through buildUIContext under the key "selectedObjIDs".
	 */
	private Set selectedObjIDs;

	public Map<String, DefaultKingdeeTreeNode> nodeMap = new HashMap<String, DefaultKingdeeTreeNode>();

	/**
	 * Background applied in afterTableRequestData to rows whose key is already selected in
	 * multi-select mode.
	 */
	private static final Color SELECTEDOBJ_COLOR = new Color(225, 237, 255);

	private String selectedObjIdSQL = null;

	/**
	 * Decides whether getData returns the whole array or only its first element, and how
	 * btnOk_actionPerformed treats the selection.
	 */
	private boolean multipleSelect = false;

	/** 选择器字段 */
	private SelectorItemCollection selectorCollection;

	/** 排序字段 */
	private SorterItemCollection sorterCollection;

	/** 外部过滤条件 */
	private FilterInfo outerFilterInfo;

	/** 默认是否包含子节点 */
	private boolean isDefaultContainSub = true;

	/** 默认的是否累计显示记录 */
	private boolean isCumulate = true;

	/** 是否区分大小写查询，系统默认不区分 */
	private boolean isCapitalSensitiveQuery;

	private Map<String, Object> paramMap;

	/**
	 * Delegates with a null Frame owner, so createF7UI later falls back to the active window.
	 */
	public NewCustomF7PromptDialog() {
		this((Frame) null);
	}

	/**
	 * Each constructor calls the init hook after storing its owner, so subclasses can rely on the
	 * owner fields inside init.
	 */
	public NewCustomF7PromptDialog(IUIObject _uiObject) {
		this.uiOwner = _uiObject;
		this.init();
	}

	public NewCustomF7PromptDialog(Frame _owner) {
		this.owner = _owner;
		this.init();
	}

	public NewCustomF7PromptDialog(Dialog _owner) {
		this.owner = _owner;
		this.init();
	}

	/**
	 * Dropping the reference makes the next show build a fresh UI; until then getData returns
	 * null.
	 */
	public void refresh() {
		this.f7ui = null;
	}

	protected void init() {
	}

	public void setInputData(HashMap params) throws Exception {
	}

	protected int getQueryFieldIndexOnUILoad() {
		return 0;
	}

	/**
	 * createF7UI aborts on failure, and the window is shown only if a UI object was obtained.
	 */
	public void show() {
		this.createF7UI();
		if (this.f7ui != null) {
			this.f7ui.getUIWindow().show();
		}
	}

	/**
	 * The owner is resolved in order: the window of uiOwner, then the constructor's owner, then
	 * the currently active window.
	 */
	public void createF7UI() {
		try {
			if (this.uiOwner != null) {
				this.owner = ComponentUtil
						.getOwnerWindow((Component) this.uiOwner);
			}
			if (this.owner == null) {
				this.owner = KeyboardFocusManager
						.getCurrentKeyboardFocusManager().getActiveWindow();
			}

			long t1 = System.currentTimeMillis();
			IUIWindow uiWindow = UIFactory.createUIFactory(
					"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
					.create(this.getF7UIName(), this.buildUIContext());
			// Only a KDDialog is made resizable and passed to the setUISize hook; other window
			// types keep their default size.
			if (uiWindow instanceof KDDialog) {
				((KDDialog) uiWindow).setResizable(true);
				this.setUISize(uiWindow);
			}
			// The factory's UI object must be a NewCustomF7UI, or this cast fails and the error is
			// handled below.
			this.f7ui = (NewCustomF7UI) uiWindow.getUIObject();
			if (uiWindow instanceof Dialog) {
				((Dialog) uiWindow).setTitle(this.getTitle());
			} else if (uiWindow instanceof Frame) {
				((Frame) uiWindow).setTitle(this.getTitle());
			}
			// The first query runs only after size and title are set, so results appear in the
			// finished window.
			this.f7ui.doQueryAtCreateUI();
			logger.info("createUI cost: "
					+ (System.currentTimeMillis() - t1));
		} catch (Exception e) {
			// Errors are shown to the user, and SysUtil.abort then stops the calling action
			// instead of returning a half-built UI.
			ExceptionHandler.handle(e);
			SysUtil.abort();
		}
	}

	public void setUISize(IUIWindow uiWindow) {
	}

	/**
	 * The UI receives this selector plus the preselected IDs and ID SQL through these context
	 * keys.
	 */
	private Map buildUIContext() {
		UIContext uiContext = new UIContext(this.owner);
		uiContext.put("ObjF7Proxy", this);
		uiContext.put("selectedObjIDs", this.selectedObjIDs);
		uiContext.put("selectedObjIdSQL", this.selectedObjIdSQL);

		return uiContext;
	}

	/**
	 * Builds a view whose filter ANDs the quick-search filter, the outer filter and the runtime
	 * hook filter, skipping any that are null. With none of them present the filter stays empty,
	 * and no tree-node filter is added here. Requires f7ui to exist.
	 */
	protected EntityViewInfo getEntityViewExceptTreeFilter()
			throws BOSException {
		EntityViewInfo result = new EntityViewInfo();
		// 查询字段过滤
		FilterInfo filter = new FilterInfo();
		result.setFilter(filter);

		// 快速查询字段
		FilterInfo quickSearchfilter = this.f7ui.getQuickSearchFilter();
		if (quickSearchfilter != null) {
			filter.mergeFilter(quickSearchfilter, "and");
		}

		// 外部过滤
		FilterInfo outerFilter = this.getOuterFilterInfo();
		if (outerFilter != null) {
			filter.mergeFilter(outerFilter, "and");
		}

		FilterInfo tmpOuterFilter = this.handleRuntimeOuterFilterInfo();
		if (tmpOuterFilter != null) {
			filter.mergeFilter(tmpOuterFilter, "and");
		}
		return result;
	}

	public boolean isChkSubSelected() {
		return this.f7ui.chkContainSub.isSelected();
	}

	/**
	 * Default adds no runtime condition; subclasses return a filter to AND into every query.
	 */
	protected FilterInfo handleRuntimeOuterFilterInfo() throws BOSException {
		return null;
	}

	/**
	 * The loaded node becomes the root of a new tree model.
	 */
	public TreeModel buildTreeModel(DefaultKingdeeTreeNode selectedNode)
			throws Exception {
		selectedNode = this.getDirectChildNodes(selectedNode);
		return new DefaultTreeModel(selectedNode);
	}

	/**
	 * Loads one level of children under selectedNode, creating the UI first if needed. A null node
	 * means the root level, whose parent object comes from prepareUserObject. Afterwards
	 * isChildLoaded is set to true on the returned node's user object. With the default
	 * getDirectChildren returning null, a null node yields an empty DefaultKingdeeTreeNode.
	 */
	public DefaultKingdeeTreeNode getDirectChildNodes(
			DefaultKingdeeTreeNode selectedNode) throws EASBizException,
			BOSException {
		if (this.f7ui == null) {
			this.createF7UI();
		}
		CoreBaseInfo userObject = null;
		if (selectedNode == null) {
			userObject = this.prepareUserObject();
		} else {
			userObject = (CoreBaseInfo) selectedNode.getUserObject();
		}
		List childNodes = this.getDirectChildren(userObject);

		selectedNode = this.buildTreeByList(selectedNode, childNodes);
		if ((selectedNode != null)
				&& (selectedNode.getUserObject() != null)) {
			((CoreBaseInfo) selectedNode.getUserObject()).setBoolean(
					"isChildLoaded", true);
		}
		return selectedNode;
	}

	/**
	 * With no root, the first list item becomes the root and the rest its children, so [A, B, C]
	 * gives A holding B and C; an empty or null list gives an empty node. With a root, every item
	 * is appended under it. Only children built in this second branch take their text from
	 * toString, and only when they are OrgTreeInfo.
	 */
	public DefaultKingdeeTreeNode buildTreeByList(
			DefaultKingdeeTreeNode root, List childNodes) {
		if (root == null) {
			if ((childNodes == null) || (childNodes.size() == 0)) {
				return new DefaultKingdeeTreeNode();
			}
			root = new DefaultKingdeeTreeNode(childNodes.get(0));
			for (int i = 1; i < childNodes.size(); i++) {
				DefaultKingdeeTreeNode tmp = new DefaultKingdeeTreeNode(
						childNodes.get(i));
				root.add(tmp);
			}
		} else {
			if ((childNodes == null) || (childNodes.size() == 0)) {
				return root;
			}
			int j = childNodes.size();
			for (int i = 0; i < j; i++) {
				DefaultKingdeeTreeNode temp = new DefaultKingdeeTreeNode(
						childNodes.get(i));
				if (childNodes.get(i) instanceof OrgTreeInfo) {
					temp.setText(childNodes.get(i).toString());
				}
				root.add(temp);

			}
		}
		return root;
	}

	/**
	 * Returns the trimmed quick-search text, or null when the text is empty or only whitespace: "
	 * ab " gives "ab", and "   " trims to "" and then fails the second check.
	 */
	protected String getQuickQueryValue() {
		String value = StringUtils.isEmpty(this.f7ui.txtFieldValue
				.getText()) ? null : this.f7ui.txtFieldValue.getText()
				.trim();
		if (!StringUtils.isEmpty(value)) {
			return value;
		}
		return null;
	}

	/**
	 * UI name passed to the dialog factory in createF7UI.
	 */
	protected abstract String getF7UIName();

	protected abstract FilterInfo buildTreeNodeFilter(Object obj)
			throws BOSException;

	protected CoreBaseInfo prepareUserObject() throws BOSException {
		return null;
	}

	/**
	 * Default passes the selection through unchanged.
	 */
	protected Collection beforeFillDataToSelectTable(Collection selectedObjs)
			throws BOSException {
		return selectedObjs;
	}

	protected List getDirectChildren(CoreBaseInfo userObject)
			throws EASBizException, BOSException {
		return null;
	}

	protected void viewDidShow() {

	}

	protected void onWindowDestroy() throws Exception {

	}

	/**
	 * Returns null when no UI exists or nothing was chosen. Otherwise it returns the array in
	 * multi-select mode, else only the first chosen object.
	 */
	public Object getData() {
		if (this.f7ui == null) {
			return null;
		}
		Collection selectedObjs = this.f7ui.getReturnValue();

		if ((selectedObjs == null) || (selectedObjs.size() == 0)) {
			return null;
		}
		IObjectValue[] values = this.getObjInfos(selectedObjs);
		if ((values == null) || (values.length == 0)) {
			return null;
		}
		if (this.multipleSelect) {
			return values;
		}
		return values[0];
	}

	/**
	 * The array's runtime type is CoreBaseInfo[], so every selected element must be a
	 * CoreBaseInfo, or storing it throws ArrayStoreException.
	 */
	protected IObjectValue[] getObjInfos(Collection selectedObjs) {
		if ((selectedObjs == null) || (selectedObjs.size() == 0)) {
			return null;
		}
		IObjectValue[] objInfos = new CoreBaseInfo[selectedObjs.size()];
		Iterator it = selectedObjs.iterator();
		int i = 0;
		while (it.hasNext()) {
			objInfos[(i++)] = (IObjectValue) it.next();
		}
		return objInfos;
	}

	/**
	 * Without a UI, nothing has been cancelled, so this reports false.
	 */
	public boolean isCanceled() {
		if (this.f7ui == null) {
			return false;
		}
		return this.f7ui.isCancel();
	}

	/**
	 * In multi-select mode an empty selection shows a tip and keeps the dialog open. In single
	 * mode, earlier picks are cleared and only the current table selection is added.
	 * setCancel(false) comes before close so isCanceled reports a confirmed choice.
	 */
	protected void btnOk_actionPerformed(ActionEvent e) throws Exception {
		if (this.multipleSelect) {
			int count = this.f7ui.getSelectedObjIDs().size();
			if (count == 0) {
				MsgBox.showInfo(EASResource.getString(NewCustomF7Resource, "MutiModeTips"));
				return;
			}
		} else {
			this.f7ui.getSelectedObjIDs().clear();
			this.f7ui.getSelectedObjs().clear();
			this.f7ui.addDataToSelected();
		}
		this.f7ui.setCancel(false);
		this.f7ui.getUIWindow().close();
	}

	/**
	 * Highlights requested rows whose key is among the selected IDs, only in multi-select mode. A
	 * row count of -1 or 0 means nothing to paint. Every key cell in the requested range must hold
	 * a non-null value.
	 */
	protected void afterTableRequestData(KDTDataRequestEvent e)
			throws EASBizException, BOSException {
		KDTable tblMain = (KDTable) e.getSource();
		IRow row = null;
		int rowCount = tblMain.getRowCount3();
		if ((rowCount == -1) || (rowCount == 0)) {
			return;
		}

		String keyColumnName = this.f7ui.getKeyFieldName();

		if (this.multipleSelect) {
			String id = null;
			for (int i = e.getFirstRow(); i <= e.getLastRow(); i++) {
				row = tblMain.getRow(i);
				id = row.getCell(keyColumnName).getValue().toString();
				if (this.f7ui.getSelectedObjIDs().contains(id)) {
					row.getStyleAttributes().setBackground(SELECTEDOBJ_COLOR);
				}
			}
		}
	}

	public FilterInfo getOuterFilterInfo() {
		return this.outerFilterInfo;
	}

	/**
	 * The first call stores the given filter; later calls AND-merge into it, so conditions
	 * accumulate. Merge errors are reported, not thrown.
	 */
	public void setOuterFilterInfo(FilterInfo outerFilterInfo) {
		if (this.outerFilterInfo == null) {
			this.outerFilterInfo = outerFilterInfo;
		} else {
			try {
				this.outerFilterInfo.mergeFilter(outerFilterInfo, "and");
			} catch (Exception e) {
				ExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * Reads the system parameter on every call; only "true", in any case, gives true.
	 */
	public boolean isCapitalSensitiveQuery() {
		boolean isCapitalSensitiveQuery = false;
		String capitalSensitiveQuery = ParamHelper
				.getCapitalSensitiveQuery();
		if ("true".equalsIgnoreCase(capitalSensitiveQuery)) {
			isCapitalSensitiveQuery = true;
		}
		return isCapitalSensitiveQuery;
	}

	/**
	 * Default empty title, applied to the window in createF7UI.
	 */
	public String getTitle() {
		return "";
	}

	protected SelectorItemCollection getSelectorCollection() {
		return this.selectorCollection;
	}

	public void setSelectorCollection(SelectorItemCollection coll) {
		this.selectorCollection = coll;
	}

	protected SorterItemCollection getSorterItemCollection() {
		return this.sorterCollection;
	}

	public void setSorterItemCollection(SorterItemCollection coll) {
		this.sorterCollection = coll;
	}

	public boolean isMultiSelect() {
		return this.multipleSelect;
	}

	public void setMultiSelect(boolean multipleSelect) {
		this.multipleSelect = multipleSelect;
	}

	public boolean isDefaultContainSub() {
		return this.isDefaultContainSub;
	}

	public void setDefaultContainSub(boolean isDefaultContainSub) {
		this.isDefaultContainSub = isDefaultContainSub;
	}

	public boolean isCumulate() {
		return this.isCumulate;
	}

	public void setCumulate(boolean isCumulate) {
		this.isCumulate = isCumulate;
	}

	/**
	 * Text typed into the prompt field is kept as searchText.
	 */
	@Override
	public void setInputStringData(String params) throws Exception {
		this.searchText = params;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public Map<String, DefaultKingdeeTreeNode> getNodeMap() {
		return nodeMap;
	}

	public void setNodeMap(Map<String, DefaultKingdeeTreeNode> nodeMap) {
		this.nodeMap = nodeMap;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

}
