/*
 * Drives the tree-and-table selection prompt for tax classification codes, working with the dialog
 * that builds its tree, filters and node map. Picking a tree node filters the list through the
 * dialog's buildTreeNodeFilter. Selecting a table row moves the tree selection to that row's node
 * in the dialog's node map. The flags isLeftTreeChange and isFilterList stop these two paths from
 * triggering each other, and oldNodeValue keeps the filter node for refreshes that do not come
 * from the tree. On open, doQueryAtCreateUI may run a quick query first.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.NewCustomF7FieldsEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class TreeTaxClassificationCodeF7UI extends
		AbstractTreeTaxClassificationCodeF7UI {
	private static final Logger logger = CoreUIObject
			.getLogger(TreeTaxClassificationCodeF7UI.class);

	/**
	 * True only while leftTree_valueChanged runs the base handler; buildTreeNodeFilter uses it to
	 * choose between the newly selected node and oldNodeValue.
	 */
	private boolean isLeftTreeChange = false;

	/**
	 * Node value used to filter the list when a refresh does not come from a tree click, so moving
	 * the tree to a row's node does not change which list is shown.
	 */
	private Object oldNodeValue = null;

	/**
	 * Cleared by selectNode around its own tree selection so leftTree_valueChanged ignores that
	 * change.
	 */
	public boolean isFilterList = true; // true 过滤查询方案

	public TreeTaxClassificationCodeF7UI() throws Exception {
		super();
	}

	public MetaDataPK getMainQueryPK() {
		return MetaDataPK.create("com.dornemex.eas.tm.im.app",
				"TaxClassificationCodeListQuery");
	}

	public void onLoad() throws Exception {
		super.onLoad();
	}

	protected ICoreBase getBizInterface() throws BOSException {
		return TaxClassificationCodeFactory.getRemoteInstance();
	}


	/**
	 * ORs together the dialog's filters for each selected path. Returns an empty filter when
	 * nothing is selected or when the first path does not end in a DefaultKingdeeTreeNode. A
	 * BOSException is shown to the user, and whatever was merged before it is returned.
	 */
	protected FilterInfo buildTreeNodeFilter() throws BOSException {
		FilterInfo filter = new FilterInfo();
		try {
			Object[] objects = leftTree.getSelectionPaths();
			if (objects == null || objects.length == 0){return filter;}

			if(objects[0] == null){
				return filter;
			}
			
			if (!(((TreePath) objects[0]).getLastPathComponent() instanceof DefaultKingdeeTreeNode)){
				return filter;
			}

			for (int i = 0; i < objects.length; i++) {
				Object userObject = ((DefaultKingdeeTreeNode) ((TreePath) objects[i])
						.getLastPathComponent()).getUserObject();
				// 鼠标点击左侧树时，直接返回userObject
				if (userObject != null && isLeftTreeChange) {
					filter.mergeFilter(dialog.buildTreeNodeFilter(userObject), "or");
				} else if (oldNodeValue != null && !isLeftTreeChange) {
					// 右侧列表操作时，用左侧树旧值,返回oldNodeValue
					filter.mergeFilter(dialog.buildTreeNodeFilter(oldNodeValue), "or");
				}
			}

		} catch (BOSException e) {
			ExceptionHandler.handle(e);
		}
		return filter;
	}

	protected void fullfillRowValue(int insertPosition, List cellValues) {

	}

	protected List getTableCellValues(CoreBaseInfo info) {
		return null;
	}

	protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception {
		selectNode();
	}

	/**
	 * Takes the key of the selected rows through ListUiHelper and looks up the matching node in
	 * the dialog's node map. If one is found, a non-leaf value selected in the tree is saved in
	 * oldNodeValue before the tree moves, so later list refreshes still filter by that branch.
	 */
	private void selectNode() {

		String keyFiledName = getKeyFieldName();
		int[] selectRows = KDTableUtil.getSelectedRows(tblMain);
		int selectIndex = -1;

		if (selectRows.length > 0) {
			selectIndex = selectRows[0];
		}

		String tccID = ListUiHelper.getSelectedKeyValue(selectRows, tblMain, keyFiledName);
		if (dialog.getNodeMap().containsKey(tccID)) {
			TreePath currentPath = leftTree.getSelectionPath();
			TaxClassificationCodeInfo currentNodeValue = currentPath == null ? null : (TaxClassificationCodeInfo) ((DefaultKingdeeTreeNode) currentPath
					.getLastPathComponent()).getUserObject();
			if (currentNodeValue != null && !currentNodeValue.isIsLeaf()) {
				oldNodeValue = currentNodeValue;
			}
			isFilterList = false;// 同步左侧树选择时不触发列表过滤
			leftTree.setSelectionNode(dialog.getNodeMap().get(tccID));
			isFilterList = true;
		}
	}

	/**
	 * Returns at once for a selection made by selectNode. Otherwise it remembers the newly
	 * selected node's value in oldNodeValue for later refreshes that do not come from the tree.
	 */
	protected void leftTree_valueChanged(TreeSelectionEvent e) throws Exception {
		if (!isFilterList) {
			return;
		}

		// While this is true, buildTreeNodeFilter uses the newly selected node rather than
		// oldNodeValue.
		isLeftTreeChange = true;
		super.leftTree_valueChanged(e);

		if (leftTree.getSelectionPath() != null) {
			oldNodeValue = ((DefaultKingdeeTreeNode) leftTree.getSelectionPath().getLastPathComponent())
					.getUserObject();
		}

		isLeftTreeChange = false;
	}

	/**
	 * Checks in order: a doQueryAtCreateUI entry of false in the param map stops here; non-empty
	 * search text is queried once and then cleared; a String in the prompt box is queried as it
	 * is; a TaxClassificationCodeInfo is queried by its mergeCode. Any other value, or none, runs
	 * no query. Exceptions go to handUIException.
	 */
	protected void doQueryAtCreateUI() throws BOSException {
		try {
			// 从查询数据的标志判断操作是否需要自动查询数据
			if (dialog.getParamMap() != null){
				if (dialog.getParamMap().get("doQueryAtCreateUI") != null) {
					boolean doQueryAtCreateUI = (Boolean) dialog.getParamMap().get("doQueryAtCreateUI");
					if (!doQueryAtCreateUI) {return;}
				}
			}
			// 如果有初始化的搜索文本，则先用其查询
			if (!StringUtils.isEmpty(dialog.getSearchText())) {
				txtFieldValue.setText(dialog.getSearchText());
				dialog.setSearchText(null);
				btnQuickQuery_actionPerformed(null);
				return;
			}
			if (dialog.getBizPromptBox() == null || dialog.getBizPromptBox().getData() == null) {return;}
			if (dialog.getBizPromptBox().getData() instanceof String) {
				txtFieldValue.setText((String) dialog.getBizPromptBox().getData());
				btnQuickQuery_actionPerformed(null);
				return;
			}
			if (!(dialog.getBizPromptBox().getData() instanceof TaxClassificationCodeInfo)) {return;}
			TaxClassificationCodeInfo info = (TaxClassificationCodeInfo) dialog.getBizPromptBox().getData();
			txtFieldValue.setText(info.getMergeCode());
			btnQuickQuery_actionPerformed(null);
			return;

		} catch (Exception e) {
			handUIException(e);
		}
	}

	/**
	 * With nothing selected, an info message is shown and the base OK handling is skipped.
	 */
	protected void btnOk_actionPerformed(ActionEvent e) throws Exception {
		CoreBaseCollection selectValues = this.getSelectedKeyValues();
		if (selectValues == null || selectValues.size() == 0) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.basedata.NewCustomF7Resource", "MutiModeTips"));
		} else {
			super.btnOk_actionPerformed(e);
		}
	}

	/**
	 * Quick-search fields: merge code name, merge code, name and simple name, each paired with its
	 * property path.
	 */
	protected void setFilterFields() {
		List<NewCustomF7FilterField> filterFields = new ArrayList<NewCustomF7FilterField>();
		filterFields.add(new NewCustomF7FilterField(NewCustomF7FieldsEnum.MERGECODENAME, "mergeCode_name"));
		filterFields.add(new NewCustomF7FilterField(NewCustomF7FieldsEnum.MERGECODE, "mergeCode"));
		filterFields.add(new NewCustomF7FilterField(NewCustomF7FieldsEnum.NAME, "name"));
		filterFields.add(new NewCustomF7FilterField(NewCustomF7FieldsEnum.SIMPLENAME, "simpleName"));
		this.filterFields = filterFields;
	}

}
