/*
 * Provides a two-list picker for choosing members of a tax analysis dimension. Loading reads the
 * dimension number, name, incoming members and theme from the UI context and fetches every member
 * of the dimension from the group or company-org remote service into leftList, shown in tblLeft.
 * Copies of the incoming members fill rightList, shown in tblRight. The add and remove buttons
 * move members between the lists, skip numbers already chosen, and respect each side's quick-query
 * filter. For "GroupDim" and "CompanyDim" the left rows can be folded by long number, and OK
 * numbers rightList and hands it out through getData.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.resource.KDResourceManager;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;
import com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberInfo;
import com.dornemex.eas.tm.td.rpt.utils.NumberExpandInfo;
import com.dornemex.eas.tm.td.rpt.utils.NumberExpendRender;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * 
 * 纳税申报分析表维度成员F7
 * 
 */
public class TaxDimMemberF7UI extends AbstractTaxDimMemberF7UI {
	private static final Logger logger = CoreUIObject.getLogger(TaxDimMemberF7UI.class);

	private String dimNumber = null;
	private String dimName = null;
	private TaxAnalysisThemeInfo themeInfo = null;
	/**
	 * Members passed in by the caller; they are only read, and the right list works on copies of
	 * them.
	 */
	protected List<TaxDimSettingsMemberInfo> dimMembers = null; // 维度成员数据

	/**
	 * Context keys that TaxDimensionMemberSelectDialog.show uses to pass values in and initContext
	 * uses to read them back.
	 */
	public static final String DIM_NUMBER = "dimNumber"; // 维度编码
	public static final String DIM_NAME = "dimName"; // 维度名称
	public static final String DIM_MEMBERS = "dimMembers"; // 维度成员
	public static final String THEME = "theme"; // 主题

	// 左侧列表GUI控件
	protected static final String COL_NUMBER = "number";
	protected static final String COL_NAME = "name";

	// 右侧列表GUI控件
	protected static final String COL_ORGVIEW_YTPE = "orgViewType";

	// F7返回的数据
	private List<TaxDimSettingsMemberInfo> data = null;

	// 查询列表
	public List<DataBaseInfo> leftList = new ArrayList<DataBaseInfo>();
	/**
	 * rightList is the working selection. The right table shows a filtered copy of it, and OK
	 * hands out this same list object as the result.
	 */
	public List<TaxDimSettingsMemberInfo> rightList = new ArrayList<TaxDimSettingsMemberInfo>();

	// 缓存的所有维度成员
	protected Map<String, DataBaseInfo> treeItems = new HashMap<String, DataBaseInfo>();

	/**
	 * Left rows currently displayed: either leftList itself or a filtered subset of it, which is
	 * why add-all takes only rows that pass the current filter.
	 */
	protected List<DataBaseInfo> tmpLeft = null;
	/**
	 * Right rows currently displayed; remove-all removes just these. It stays null until
	 * refreshTableRight first runs.
	 */
	protected List<TaxDimSettingsMemberInfo> tmpRight = null;

	/**
	 * One renderer instance is shared by the left number column and every expand cell, and its
	 * inRect hit test decides whether a click folds a row.
	 */
	private NumberExpendRender render = null;

	public NumberExpendRender getRender() {
		return render;
	}

	public void setRender(NumberExpendRender render) {
		this.render = render;
	}

	/**
	 * output class constructor
	 */
	public TaxDimMemberF7UI() throws Exception {
		super();
	}

	/**
	 * 重写
	 */
	public void onLoad() throws Exception {
		// Context values are read before anything else runs, so afterLoad and the methods it calls
		// already have dimNumber and dimMembers.
		this.beforeLoad();

		super.onLoad();

		// 下面是初始化动作
		this.afterLoad();
	}

	/**
	 * 界面加载之前方法
	 * 
	 * @throws Exception
	 */
	protected void beforeLoad() throws Exception {
		// 检查列表对象是否解析，防止重复解析
		this.tblLeft.checkParsed();
		this.tblRight.checkParsed();

		this.initContext();
	}

	/**
	 * 初始化界面上下文信息
	 */
	protected void initContext() {
		// dimNumber must be present, because later code calls equals on it directly.
		dimNumber = (String) this.getUIContext().get(DIM_NUMBER);
		dimName = (String) this.getUIContext().get(DIM_NAME);
		dimMembers = (List<TaxDimSettingsMemberInfo>) this.getUIContext().get(DIM_MEMBERS);
		themeInfo = (TaxAnalysisThemeInfo) this.getUIContext().get(THEME);
	}

	/**
	 * 界面加载后的动作,需要初始化的建议写到这里
	 */
	protected void afterLoad() throws Exception {
		this.setRender(new NumberExpendRender(1));
		this.tblLeft.getColumn(COL_NUMBER).setRenderer(this.getRender());
		this.initcbxDimension();// 初始化维度
		// getMembers must fill leftList before initTable draws the tables.
		this.getMembers();
		this.initTable();
	}

	protected void btnCancel_actionPerformed(ActionEvent e) throws Exception {
		super.btnCancel_actionPerformed(e);

		this.getUIWindow().close();
	}

	protected void tblLeft_tableClicked(KDTMouseEvent e) throws Exception {
		if (e.getType() == 1) { // 表体行
			int rowIndex = e.getRowIndex();
			int colIndex = e.getColIndex();
			int clickCount = e.getClickCount();

			if (clickCount == 1) {
				// Only the tree-shaped dimensions have expand cells, so this check has to come
				// before the cast to NumberExpandInfo below.
				if (!this.dimNumber.equals("GroupDim")
						&& !this.dimNumber.equals("CompanyDim")) {
					return; // 不是集团公司维度，不作处理
				}

				IRow row = tblLeft.getRow(rowIndex);
				if (row == null) {
					return; // 行对象为空，为了健壮性不作后续处理
				}

				// 只有编码列可以点击
				if (colIndex != tblLeft.getColumn(COL_NUMBER).getColumnIndex()) {
					return;
				}

				NumberExpandInfo expandInfo = (NumberExpandInfo) row.getCell(COL_NUMBER).getValue();
				// Only a click that the renderer's hit test accepts toggles the row; any other
				// click on the number cell just selects it.
				if (this.getRender().inRect(expandInfo, e.getX(), e.getY())) {
					setTreeDisplayStyle(row, expandInfo);
				}

			} else if (e.getClickCount() == 2) { // 双击添加到右侧
				// A double-click adds the whole current selection, exactly as the add button does,
				// not just the clicked row.
				btnAdd_actionPerformed(new ActionEvent(btnAdd, 0, null));
			}
		}

		if (e.getType() == 0) { // 表头行
			int clickCount = e.getClickCount();

			if (clickCount == 1) {

			} else if (clickCount == 2) {

			} else {

			}
		}
	}

	/**
	 * 设置维度列表节点的展开或者是折叠
	 * 
	 * @param row
	 * @param expandInfo
	 * @throws Exception
	 */
	protected void setTreeDisplayStyle(IRow row, NumberExpandInfo expandInfo) throws Exception {
		Object obj = row.getUserObject();
		// For the tree dimensions the user object is a TreeBaseInfo. A leaf row has nothing to
		// fold.
		boolean isLeaf = ((TreeBaseInfo) obj).isIsLeaf();

		if (!isLeaf) {
			// Repainting is switched off while many rows change visibility, then the table is laid
			// out and painted once.
			tblLeft.setRefresh(false);
			this.expandTable(row, expandInfo);
			tblLeft.setRefresh(true);
			tblLeft.reLayoutAndPaint();
		}
	}

	protected void btnAdd_actionPerformed(ActionEvent e) throws Exception {
		super.btnAdd_actionPerformed(e);

		DataBaseInfo item = null;
		List<DataBaseInfo> tmpList = new ArrayList<DataBaseInfo>(); // 选择的维度成员

		// 找到选中的维度成员
		List blocks = tblLeft.getSelectManager().getBlocks();
		// Each selection block is a row range whose ends may be reversed, so swapBlock puts them
		// in order before the loop.
		for (int i = 0; i < blocks.size(); i++) {
			KDTBlock block = (KDTBlock) blocks.get(i);
			block = this.swapBlock(block);
			int top = block.getTop();
			int bottom = block.getBottom();
			for (int j = top; j <= bottom; j++) {
				// Negative indices are skipped so that only real body rows are read.
				if (j < 0) {
					continue;
				}

				// 获取选中的维度成员
				item = (DataBaseInfo) tblLeft.getRow(j).getUserObject();
				// Every row inside the block range is taken, including rows hidden by folding
				// between the block's ends.
				tmpList.add(item);
			}
		}

		// Numbers already on the right are filtered out. For example, if the right list holds
		// "A01" and the selection is A01 and A02, only A02 is added.
		Set<String> existsNum = new HashSet<String>();
		for (TaxDimSettingsMemberInfo member : rightList) {
			existsNum.add(member.getNumber());
		}

		Set<DataBaseInfo> rmItem = new HashSet<DataBaseInfo>();
		for (DataBaseInfo dbInfo : tmpList) {
			if (existsNum.contains(dbInfo.getNumber()))
				rmItem.add(dbInfo);
		}
		tmpList.removeAll(rmItem);

		// 将选中的维度成员添加到右侧列表
		rightList.addAll(convertToMemberList(tmpList));
		this.refreshTableRight();
	}

	/**
	 * KDTBlock的Top，Bottom是相对的，所以把KDTBlock做swap
	 * 
	 * @param block
	 * @return
	 */
	protected KDTBlock swapBlock(KDTBlock block) {
		// Changes the block in place: a block with top 5 and bottom 2 becomes rows 2 through 5.
		int top = block.getTop();
		int bottom = block.getBottom();

		if (top > bottom) {
			int tmp = block.getTop();
			block.setTop(block.getBottom());
			block.setBottom(tmp);
		}
		return block;
	}

	protected void btnAddAll_actionPerformed(ActionEvent e) throws Exception {
		super.btnAddAll_actionPerformed(e);

		Set<String> existsNum = new HashSet<String>();
		for (TaxDimSettingsMemberInfo member : rightList) {
			existsNum.add(member.getNumber());
		}

		// The copy is taken from tmpLeft, so with a filter active only matching rows are added,
		// folded ones among them.
		List<DataBaseInfo> tmpList = new ArrayList<DataBaseInfo>(tmpLeft);
		Set<DataBaseInfo> rmItem = new HashSet<DataBaseInfo>();
		for (DataBaseInfo dbInfo : tmpList) {
			if (existsNum.contains(dbInfo.getNumber()))
				rmItem.add(dbInfo);
		}
		tmpList.removeAll(rmItem);

		// 将左侧所有成员添加到右侧列表
		rightList.addAll(convertToMemberList(tmpList));
		this.refreshTableRight();
	}

	protected void btnRemove_actionPerformed(ActionEvent e) throws Exception {
		super.btnRemove_actionPerformed(e);

		TaxDimSettingsMemberInfo dim = null;
		List<TaxDimSettingsMemberInfo> tmpList = new ArrayList<TaxDimSettingsMemberInfo>();

		// 找到选中的维度成员
		List blocks = tblRight.getSelectManager().getBlocks();
		for (int i = 0; i < blocks.size(); i++) {
			KDTBlock block = (KDTBlock) blocks.get(i);
			block = this.swapBlock(block);
			int top = block.getTop();
			int bottom = block.getBottom();
			for (int j = top; j <= bottom; j++) {
				if (j < 0) {
					continue;
				}

				// These user objects are the same instances held in rightList, because
				// refreshTableRight stores them there, so removeAll can find them.
				dim = (TaxDimSettingsMemberInfo) tblRight.getRow(j).getUserObject();
				tmpList.add(dim);
			}
		}

		removeMember(tmpList);
	}

	protected void btnRemoveAll_actionPerformed(ActionEvent e) throws Exception {
		super.btnRemoveAll_actionPerformed(e);

		// Only the members currently shown are removed; with a filter active, members the filter
		// hides stay selected.
		removeMember(this.tmpRight);
	}

	/**
	 * 删除集团公司维度的成员
	 * 
	 * @param tmpList
	 */
	protected void removeMember(List<TaxDimSettingsMemberInfo> tmpList) throws Exception {
		// tmpRight is null if the right table has never been refreshed.
		if (tmpList == null) {
			return;
		}

		this.rightList.removeAll(tmpList);
		this.refreshTableRight();
	}

	/**
	 * 对展开或收缩的集团公司维度进行赋值
	 */
	private void expandTable(IRow row, NumberExpandInfo parentExpandInfo) throws Exception {
		if (row == null) {
			return;
		}

		IRow child = null;
		int parentLevel = parentExpandInfo.getLevel();
		String longNumber = null; // 子节点的长编码
		String parentLongNumber = null; // 父节点的长编码
		NumberExpandInfo expandInfo = null;

		// 获取长编码，进行成员的关系处理
		parentLongNumber = parentExpandInfo.getLongNumber();

		// A true status means the node is expanded, so this click folds it. afterDataFill starts
		// every row as expanded.
		boolean isExpandStatus = parentExpandInfo.isExpandStatus();
		if (isExpandStatus) { // 收缩
			parentExpandInfo.setExpandStatus(false);

			// 隐藏所有成员
			int rowIndex = row.getRowIndex() + 1;
			int rowCount = tblLeft.getRowCount3();
			for (; rowIndex < rowCount; rowIndex++) {
				child = tblLeft.getRow(rowIndex);

				// 用长编码来处理
				expandInfo = (NumberExpandInfo) child.getCell(COL_NUMBER).getValue();
				longNumber = expandInfo.getLongNumber();

				if (!longNumber.startsWith(parentLongNumber + "!")) {
					return;// 向下搜索，确保是子集团公司维度，如果不满足，返回
				}

				// Folding hides descendants at every depth but leaves their own expand status
				// unchanged.
				child.getStyleAttributes().setHided(true);
			}
		} else { // 展开下一层级的成员
			parentExpandInfo.setExpandStatus(true);

			int rowIndex = row.getRowIndex() + 1;
			int rowCount = tblLeft.getRowCount3();
			for (; rowIndex < rowCount; rowIndex++) {
				child = tblLeft.getRow(rowIndex);
				// 用长编码来处理
				expandInfo = (NumberExpandInfo) child.getCell(COL_NUMBER).getValue();
				longNumber = expandInfo.getLongNumber();

				if (!longNumber.startsWith(parentLongNumber + "!")) {
					break; // 向下搜索，确保是子集团公司维度，如果不满足，返回。
				}

				// 如果当前行的层级比父节点大1，则显示行
				if (expandInfo.getLevel() - parentLevel == 1) {
					child.getStyleAttributes().setHided(false);
					if (!expandInfo.isLeaf()) {
						// A reshown non-leaf child is marked folded, so its own children stay
						// hidden and its next click expands it.
						expandInfo.setExpandStatus(false);
					}
				}
			}
		}
	}

	/**
	 * 初始化列表
	 * 
	 * @throws Exception
	 */
	protected void initTable() throws Exception {
		this.tblRight.getColumn(this.COL_ORGVIEW_YTPE).getStyleAttributes().setHided(true);

		// 维度成员
		if (null != dimMembers) {
			// The result starts as a copy of the incoming members, so closing without OK leaves
			// getData returning them, or null if none came in.
			data = new ArrayList<TaxDimSettingsMemberInfo>();// 设置返回值
			data.addAll(dimMembers);

			TaxDimSettingsMemberInfo tmpMember = null;
			for (TaxDimSettingsMemberInfo member : dimMembers) {
				// 复制成员信息
				tmpMember = new TaxDimSettingsMemberInfo();
				tmpMember.setId(member.getId());
				tmpMember.setMemberId(member.getMemberId());
				tmpMember.setNumber(member.getNumber());
				tmpMember.setName(member.getName());
				tmpMember.setType(member.getType());

				rightList.add(tmpMember);
			}
		}

		this.refreshTableLeft();
		this.refreshTableRight();
		// Selects the first cell of the left table.
		tblLeft.getSelectManager().select(0, 0);
	}

	/**
	 * 刷新左侧List列表
	 */
	public void refreshTableLeft() {
		this.tblLeft.removeRows();
		// With no filter, tmpLeft is the same list object as leftList.
		this.tmpLeft = this.leftList;

		String queryLeft = StringUtils.trim(txtQuickQueryInputLeft.getText());
		// The placeholder text set in initWorkButton counts as no filter.
		if (!StringUtils.isEmpty(queryLeft) && !queryLeft.equals("请输入过滤条件")) {
			this.tmpLeft = filterLeft(this.leftList, queryLeft);
		}

		for (int i = 0; i < this.tmpLeft.size(); i++) {
			// 获取列表中每条成员记录
			DataBaseInfo item = this.tmpLeft.get(i);

			// 新建行
			IRow row = tblLeft.addRow();

			// 维度成员
			row.setUserObject(item);

			// 成员编码、名称
			row.getCell(COL_NUMBER).setValue(item.getNumber());
			row.getCell(COL_NAME).setValue(item.getName());
		}

		// 设置为长编码多级展示
		this.afterDataFill();
	}

	/**
	 * 对集团公司维度的表格做展开或收缩的处理
	 */
	protected void afterDataFill() {
		// Every refresh rebuilds the expand cells, so it resets all folding to fully expanded.
		if (!dimNumber.equals("GroupDim")
				&& !dimNumber.equals("CompanyDim")) {
			return; // 不是集团公司维度，不作处理
		}

		String id = null;
		String number = null;
		String longNumber = null;
		String name = null;
		int level = 0;
		IRow row = null;
		TreeBaseInfo tbInfo = null;
		NumberExpandInfo expandInfo = null;

		for (int index = 0; index < tblLeft.getRowCount(); index++) {
			row = tblLeft.getRow(index);
			if (row == null) {
				continue; // 为了健壮性，行为null不作处理
			}

			tbInfo = (TreeBaseInfo) row.getUserObject();

			// The cast needs every left item to be a TreeBaseInfo, which holds for the group and
			// company queries on this path.
			id = tbInfo.getId().toString();
			number = tbInfo.getNumber();
			longNumber = tbInfo.getLongNumber();
			level = tbInfo.getLevel();
			name = tbInfo.getName();
			boolean isLeaf = tbInfo.isIsLeaf();

			expandInfo = new NumberExpandInfo();
			expandInfo.setId(id);
			expandInfo.setLevel(level);
			expandInfo.setLeaf(isLeaf);
			expandInfo.setName(name);
			expandInfo.setNumber(number);
			expandInfo.setLongNumber(longNumber);
			// Rows start expanded, matching the fact that every freshly added row is visible.
			expandInfo.setExpandStatus(true);

			row.getCell(COL_NUMBER).setValue(expandInfo);
			// The renderer is set on each cell as well as on the column, so it draws the
			// NumberExpandInfo value.
			row.getCell(COL_NUMBER).setRenderer(this.getRender());
		}
	}

	/**
	 * Keeps items whose number or name contains the query, ignoring case; "ab" matches "XAB01". A
	 * null list or empty query returns the input unchanged.
	 */
	protected List<DataBaseInfo> filterLeft(List<DataBaseInfo> list, String queryStr) {
		if (list == null || StringUtils.isEmpty(queryStr)) {
			return list;
		}

		List<DataBaseInfo> tmpList = new ArrayList<DataBaseInfo>();
		for (DataBaseInfo item : list) {
			if (item.getNumber().toLowerCase().contains(queryStr.toLowerCase())
					|| item.getName().toLowerCase().contains(queryStr.toLowerCase())) {
				tmpList.add(item);
			}
		}
		return tmpList;
	}

	/**
	 * 刷新右侧List列表
	 */
	public void refreshTableRight() {
		this.tblRight.removeRows();
		// A copy is displayed, so later removals from rightList do not change what the table rows
		// were built from.
		this.tmpRight = new ArrayList<TaxDimSettingsMemberInfo>(this.rightList);

		String queryRight = StringUtils.trim(txtQuickQueryInputRight.getText());
		if (!StringUtils.isEmpty(queryRight) && !queryRight.equals("请输入过滤条件")) {
			this.tmpRight = this.filterRight(this.rightList, queryRight);
		}

		for (int i = 0; i < this.tmpRight.size(); i++) {
			// 维度成员
			TaxDimSettingsMemberInfo item = this.tmpRight.get(i);

			// 新建列表行
			IRow row = tblRight.addRow();

			// 维度成员数据
			row.setUserObject(item);

			// 维度成员编码、名称
			row.getCell(COL_NUMBER).setValue(item.getNumber());
			row.getCell(COL_NAME).setValue(item.getName());

		}
	}

	/**
	 * Matches the same way filterLeft does: case-insensitive substring search on number or name.
	 */
	protected List<TaxDimSettingsMemberInfo> filterRight(List<TaxDimSettingsMemberInfo> list, String queryStr) {
		if (list == null || StringUtils.isEmpty(queryStr)) {
			return list;
		}

		List<TaxDimSettingsMemberInfo> tmpList = new ArrayList<TaxDimSettingsMemberInfo>();
		for (TaxDimSettingsMemberInfo item : list) {
			if (item.getNumber().toLowerCase().contains(queryStr.toLowerCase())
					|| item.getName().toLowerCase().contains(queryStr.toLowerCase())) {
				tmpList.add(item);
			}
		}
		return tmpList;
	}

	/**
	 * 获取左侧表格中的数据
	 */
	protected void getMembers() throws Exception {
		CoreBaseCollection coll = null;

		// 设置过滤条件
		EntityViewInfo view = new EntityViewInfo();
		// Members are sorted by number by default. GroupDim is sorted by long number instead, so
		// each node's descendants follow it directly, which the folding scan in expandTable
		// depends on.
		view.getSorter().add(new SorterItemInfo("number"));

		// 集团公司维度数据为多层级，需要使用长编码排序
		if (dimNumber.equals("GroupDim")) {
			view.getSorter().clear();
			view.getSorter().add(new SorterItemInfo("longnumber"));
		}

		// 查询
		coll = this.getInterface().getCollection(view);

		// Each member is kept in leftList for display and in treeItems, keyed by its id string,
		// for convertToItemList.
		for (int i = 0; i < coll.size(); i++) {
			DataBaseInfo dbInfo = (DataBaseInfo) coll.get(i);

			leftList.add(dbInfo);

			// 缓存
			treeItems.put(dbInfo.getId().toString(), dbInfo);
		}
	}

	/**
	 * 初始化维度选择控件
	 */
	protected void initcbxDimension() {
		// The combo box only shows the current dimension and is locked so it cannot be changed.
		cbxDimension.addItem(this.dimName);
		cbxDimension.setEnabled(false);
	}

	/**
	 * description 初始化界面按钮
	 * 
	 */
	public void initWorkButton() {
		super.initWorkButton();

		// 设置核心控件图标
		btnAdd.setIcon(EASResource.getIcon("imgTbtn_move_right"));
		btnAddAll.setIcon(EASResource.getIcon("imgTbtn_moveall_right"));
		btnRemove.setIcon(EASResource.getIcon("imgTbtn_move_left"));
		btnRemoveAll.setIcon(EASResource.getIcon("imgTbtn_moveall_left"));

		// Placeholder text that both refresh methods treat as an empty filter.
		txtQuickQueryInputLeft.setText("请输入过滤条件");
		txtQuickQueryInputRight.setText("请输入过滤条件");

		quickQueryButtonLeft.setIcon(new ImageIcon(KDResourceManager.getImageOfRapid("prompt_off.gif"))); // 重置提示图标
		quickQueryButtonLeft.setBackground(new Color(7645403)); // 重置提示背景&字体颜色
		quickQueryButtonLeft.setDisabledIcon(new ImageIcon(KDResourceManager.getImageOfRapid("prompt_disable.gif")));

		quickQueryButtonRight.setIcon(new ImageIcon(KDResourceManager.getImageOfRapid("prompt_off.gif"))); // 重置提示图标

		quickQueryButtonRight.setBackground(new Color(7645403)); // 重置提示背景&字体颜色
		quickQueryButtonRight.setDisabledIcon(new ImageIcon(KDResourceManager.getImageOfRapid("prompt_disable.gif")));
	}

	/**
	 * 返回当前维度成员的后台接口
	 * 
	 * @throws Exception
	 */
	protected ICoreBase getInterface() throws Exception {
		Object o = null;
		// Any dimNumber other than the two handled here returns null, and getMembers then fails
		// when it calls getCollection.
		if (this.dimNumber.equals("GroupDim")) {
			o = GroupFactory.getRemoteInstance();
		} else if (this.dimNumber.equals("CompanyDim")) {
			o = CompanyOrgUnitFactory.getRemoteInstance();
		}
		return (ICoreBase) o;
	}

	/**
	 * Sets only member id, number and name. Unlike the copies made in initTable, new members carry
	 * no id or type.
	 */
	protected List<TaxDimSettingsMemberInfo> convertToMemberList(List<DataBaseInfo> items) {
		List<TaxDimSettingsMemberInfo> memberList = new ArrayList<TaxDimSettingsMemberInfo>();
		TaxDimSettingsMemberInfo member = null;
		for (DataBaseInfo item : items) {
			member = new TaxDimSettingsMemberInfo();
			member.setMemberId(item.getId().toString());
			member.setNumber(item.getNumber());
			member.setName(item.getName());
			memberList.add(member);
		}
		return memberList;
	}

	protected List<DataBaseInfo> convertToItemList(List<TaxDimSettingsMemberInfo> members) {
		List<DataBaseInfo> itemList = new ArrayList<DataBaseInfo>();
		DataBaseInfo item = null;
		for (TaxDimSettingsMemberInfo member : members) {
			// 从map中找到维度信息
			item = treeItems.get(member.getMemberId().toString());
			itemList.add(item);
		}
		return itemList;
	}

	protected void btnOk_actionPerformed(ActionEvent e) throws Exception {
		super.btnOk_actionPerformed(e);

		// Numbers the selection in list order, so three members get seq 1, 2 and 3, with incoming
		// members first and added ones after in the order they were added.
		this.generateSeqForRightList();

		// An empty selection is reported as null, not as an empty list.
		if (rightList.size() == 0) {
			data = null;
		} else {
			data = rightList;
		}

		this.getUIWindow().close();
	}

	protected void generateSeqForRightList() {
		for (int i = 0; i < rightList.size(); i++) {
			TaxDimSettingsMemberInfo member = rightList.get(i);
			member.setSeq(i + 1);
		}
	}

	/**
	 * Returns whatever data holds when the window closes: rightList after OK, otherwise the copy
	 * made in initTable.
	 */
	public Object getData() {
		return data;
	}
}
