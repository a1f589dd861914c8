/*
 * Lets the user tick groups in an upper tree-style table and then assign users from a lower table
 * to those groups, or remove them, through the remote UserGroupFactory service. On load, all
 * groups (sorted by long number) and all users that are neither deleted nor forbidden are fetched,
 * and each group's number cell is replaced by a NumberExpandInfo that GroupTreeRender draws with
 * indentation and an expand icon. Ticking groups, searching, or switching between the assigned and
 * not-assigned radio buttons re-runs loadUserSelectedStatus, which fetches the user IDs assigned
 * to the ticked groups and shows only the matching user rows. userFastQuery then hides rows that
 * fail the text filter, so the status step must run first, and both share the user rows' hidden
 * state and userAssignedIDList. The assign button gathers the ticked rows into groupCols and
 * userCols via storeFields, sends them to the server, then reloads the groups and switches to the
 * assigned view.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.IBasicRender;
import com.dornemex.bos.ctrl.kdf.util.render.SimpleTextRender;
import com.dornemex.bos.ctrl.kdf.util.style.Style;
import com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.metadata.query.util.ConstDataType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.fi.gl.client.ClientHelper;
import com.dornemex.eas.base.permission.UserCollection;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.UserGroupFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.KeyStroke;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

public class GroupAssignUI extends AbstractGroupAssignUI
{
    private static final Logger logger = CoreUIObject.getLogger(GroupAssignUI.class);

    /**
     * 所选组已分配的用户ID
     */
    private ArrayList userAssignedIDList = new ArrayList();

    /**
     * 组织搜索按钮监听器
     */
    private ActionListener groupSearchListener = null;

    /**
     * 用户搜索按钮监听器
     */
    private ActionListener userSearchListener = null;

    /**
     * 组织选择的监听器
     */
    private KDTEditAdapter groupForAssignedListener = null;

    /**
     * 上一次搜索条件，防止连续点击同一内容
     */
    private String oldUserSearchCondition = "";
    /**
     * Holds the last filter string built by onClickForBtnGroupSearch, for example "  name like
     * '%sales%'"; actionAssign_actionPerformed reuses it to reload the group table with the same
     * filter.
     */
    private String oldGroupSearchCondition = "";

    /**
     * 用户分配的组
     */
    private GroupCollection groupCols = new GroupCollection();

    /**
     * 组分配的用户
     */
    private UserCollection userCols = new UserCollection();

    /**
     * Created in afterLoad and set as the renderer of the group table's number column, where it
     * draws NumberExpandInfo values as an indented tree.
     */
    private GroupTreeRender treeRender = null;

    /**
     * Column keys shared by both tables; number and name are also the FilterFieldItem names that
     * the search methods compare against to choose which field to match.
     */
    private static final String TBL_SELECTED = "selected";
    private static final String TBL_NUMBER = "number";
    private static final String TBL_NAME = "name";
    private static final String TBL_ISDEFAULT = "isDefault";

    public GroupAssignUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        afterLoad();
    }

    public void loadFields()
    {
        // Listeners are detached first so that whatever super.loadFields changes in the tables or
        // search buttons does not reach the handlers, and so that re-adding them below leaves each
        // listener registered once.
        removeLiseners();
        super.loadFields();
        initLiseners();
    }

    /**
     * 添加监听器
     */
    private void initLiseners()
    {
        // 组织搜索监听
        if (groupSearchListener == null)
        {
            // Each listener is created once and kept in a field, so that removeLiseners can later
            // remove the same instance that was added here.
            groupSearchListener = new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    onClickForBtnGroupSearch();
                }
            };
        }
        btnCompanySearch.addActionListener(groupSearchListener);

        // 用户搜索监听
        if (userSearchListener == null)
        {
            userSearchListener = new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    onClickForBtnUserSearch();
                }
            };
        }
        btnItemSearch.addActionListener(userSearchListener);

        // 选择组织监听,默认编辑
        if (groupForAssignedListener == null)
        {
            groupForAssignedListener = new KDTEditAdapter()
            {
                public void editValueChanged(KDTEditEvent e)
                {
                    groupForAssigned_editValueChanged(e);
                }
            };
        }
        // Edits in the group table's selected and isDefault columns are routed to
        // groupForAssigned_editValueChanged.
        tblCompanyForAssigned.addKDTEditListener(groupForAssignedListener);

    }

    /**
     * 勾选用户fastquery
     *
     * @param e
     */
    private void groupForAssigned_editValueChanged(KDTEditEvent e)
    {
        // Handles a finished edit in the group table; only the selected and isDefault columns are
        // acted on, and an edit in any other column falls through both branches.
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        String fieldName = tblCompanyForAssigned.getColumnKey(colIndex);
        IRow row = tblCompanyForAssigned.getRow(e.getRowIndex());
        if (TBL_SELECTED.equals(fieldName)) {
            // The edit has already stored the new selected value. Unselecting a group also clears
            // its default flag, since only a selected group can be the default.
            if (!((Boolean) row.getCell(TBL_SELECTED).getValue()).booleanValue())
            {
                row.getCell((TBL_ISDEFAULT)).setValue(Boolean.FALSE);
            }
            // Recomputes which users are shown for the new set of ticked groups, then reapplies
            // the user text filter, which can only hide rows and so must come second.
            loadUserSelectedStatus();
            userFastQuery();
        }

        // 选择默认组织，保证在界面上最多只有一个默认组织被选择
        else if (TBL_ISDEFAULT.equals(fieldName))
        {
            // Radio-like behaviour for isDefault: with three rows and an edit in row 1, rows 0 and
            // 2 become false and row 1 becomes both default and selected, even if the edit had
            // cleared it. Ticking selected here does not itself call loadUserSelectedStatus.
            int rowCount = tblCompanyForAssigned.getRowCount();
            for (int i = 0; i < rowCount; i++)
            {
                if (i != rowIndex)
                {
                    tblCompanyForAssigned.getRow(i).getCell(fieldName).setValue(Boolean.FALSE);
                }
                else
                {
                    tblCompanyForAssigned.getRow(i).getCell(fieldName).setValue(Boolean.TRUE);
                    tblCompanyForAssigned.getRow(i).getCell(TBL_SELECTED).setValue(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * 去除监听器
     */
    private void removeLiseners()
    {
        btnCompanySearch.removeActionListener(groupSearchListener);
        btnItemSearch.removeActionListener(userSearchListener);
        tblCompanyForAssigned.removeKDTEditListener(groupForAssignedListener);
    }

    /**
     * 用户分类快速查询
     */
    private void userFastQuery() {
        // Client-side filter over the user table. It never unhides a row, so it narrows whatever
        // loadUserSelectedStatus left visible. The text is trimmed and matched with
        // String.contains, so an empty text hides nothing; for example, text "01" on the number
        // field keeps a user numbered "A0102" and hides "B22".
        String text = StringUtils.trim(itemTextField.getText());
        String newCondition = itemSearchField.getSelectedItem().toString() + text;
        String filter = ((FilterFieldItem) itemSearchField.getSelectedItem()).getName();
        // Recording the condition (field label plus trimmed text) lets onClickForBtnUserSearch
        // skip a reload when the same field and text are searched again.
        oldUserSearchCondition = newCondition;
        int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblAccountForAssigned.getRow(i);
            UserInfo checkInfo = (UserInfo) row.getCell(TBL_NUMBER).getUserObject();
            // Rows that are already hidden are skipped, so the assigned or not-assigned view
            // chosen earlier is kept.
            if (TBL_NUMBER.equals(filter) && !row.getStyleAttributes().isHided())
            {
                if (!checkInfo.getNumber().contains(text))
                {
                    row.getStyleAttributes().setHided(true);
                }
            }
            if (TBL_NAME.equals(filter) && !row.getStyleAttributes().isHided())
            {
                if (!checkInfo.getName().contains(text))
                {
                    row.getStyleAttributes().setHided(true);
                }
            }
        }
    }

    /**
     * 点击组织搜索按钮
     */
    private void onClickForBtnGroupSearch()
    {
        // Unlike the user search, the text is not trimmed here, and the match is done by the
        // server through a filter string; a field other than number or name yields an empty
        // condition.
        String text = companyTextField.getText();
        String filter = ((FilterFieldItem) companySearchField.getSelectedItem()).getName();
        // 转义单引号，避免破坏过滤条件
        String likeText = StringUtils.isEmpty(text) ? text : text.replace("'", "''");

        // For the name field and the text O'Neil, the condition built here is "  name like
        // '%O''Neil%'".
        StringBuffer newCondition = new StringBuffer();
        if (TBL_NUMBER.equals(filter))
        {
            newCondition.append("  number like '%").append(likeText).append("%'");
        }
        else if (TBL_NAME.equals(filter))
        {
            newCondition.append("  name like '%").append(likeText).append("%'");
        }
        // A repeated search with the same condition does nothing. Otherwise the group table is
        // rebuilt, which unticks every group, and the user view is recomputed from that empty
        // selection: no users stay shown in the assigned view, and all of them are shown in the
        // not-assigned view.
        if (!newCondition.toString().equals(oldGroupSearchCondition))
        {
            oldGroupSearchCondition = newCondition.toString();
            // Empty text loads all groups with no filter, although the stored condition still
            // holds the string built above.
            if (StringUtils.isEmpty(text))
            {
                loadGroupForAssigned(null);
            }
            else
            {
                loadGroupForAssigned(oldGroupSearchCondition);
            }
            loadUserSelectedStatus();
        }
    }

    /**
     * 点击用户搜索按钮
     */
    private void onClickForBtnUserSearch()
    {
        // A full reload runs only when the field or the trimmed text differs from the last applied
        // condition. The reload fetches every user again and resets all ticks, after which the
        // status filter and then the text filter are reapplied.
        String text = StringUtils.trim(itemTextField.getText());
        String newCondition = itemSearchField.getSelectedItem().toString() + text;
        if (!newCondition.equals(oldUserSearchCondition))
        {
            loadUserForAssigned();
            loadUserSelectedStatus();
            userFastQuery();
        }
    }

    /**
     * 初始化界面
     */
    private void afterLoad()
    {
        // Order matters here: both tables must be filled before loadUserSelectedStatus reads the
        // group ticks and user rows.
        innerLoadData();
        // 初始化组件
        initControl();
        // 初始化按钮状态
        initBtnStatus();
        loadUserSelectedStatus();
        loadFields();
        ClientHelper.setTableKeyBoardManager(tblAccountForAssigned);
        ClientHelper.setTableKeyBoardManager(tblCompanyForAssigned);
        // 移除查询文本框Enter监听
        CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(companyTextField, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(itemTextField, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        // 隐藏左边序号列
        tblAccountForAssigned.getIndexColumn().getStyleAttributes().setHided(true);
        // Installed after innerLoadData, by which point setTreeDisplayStyle has already turned
        // each number cell into a NumberExpandInfo.
        treeRender = new GroupTreeRender();
        tblCompanyForAssigned.getColumn(TBL_NUMBER).setRenderer(treeRender);
    }

    /**
     * 初始化界面上组织分配table和用户分配table的数据
     */
    private void innerLoadData()
    {
        loadGroupForAssigned(null);
        loadUserForAssigned();
    }

    /**
     * 初始化factchoosebox的数据、选项框
     */
    private void initControl()
    {
        initFilterFields();
    }

    /**
     * 初始化按钮状态
     */
    private void initBtnStatus()
    {
        rbAssigned.setEnabled(true);
        rbNotAssigned.setEnabled(true);
        btnAllSelect.setEnabled(true);
        btnAllDisSelect.setEnabled(true);
    }

    /**
     * 设置按钮图标
     */
    protected void initWorkButton()
    {
        // Calls the base version first, then replaces the icons of the toolbar buttons and of both
        // search buttons.
        super.initWorkButton();
        btnAllSelect.setIcon(EASResource.getIcon("imgTbtn_selectall"));
        btnAllDisSelect.setIcon(EASResource.getIcon("imgTbtn_deleteall"));
        btnAssign.setIcon(EASResource.getIcon("imgTbtn_distribute"));
        selectall.setIcon(EASResource.getIcon("imgTbtn_view"));
        modfiys.setIcon(EASResource.getIcon("imgTbtn_edit"));
        btnSelectAllOU.setIcon(EASResource.getIcon("imgTbtn_selectall"));
        btnDisselectAllOU.setIcon(EASResource.getIcon("imgTbtn_deleteall"));
        btnCompanySearch.setIcon(EASResource.getIcon("imgTbtn_find"));
        btnItemSearch.setIcon(EASResource.getIcon("imgTbtn_find"));
    }

    /**
     * 初始化Field
     */
    private void initFilterFields()
    {
        // Both combo boxes are cleared before filling, so repeated calls do not duplicate items;
        // each gets the same two options, number and name, because the two builder methods return
        // identical arrays.
        itemSearchField.removeAllItems();
        companySearchField.removeAllItems();
        itemSearchField.addItems(getGroupFilterFields());
        companySearchField.addItems(getUserFilterFields());
    }

    /**
     * 获取过滤组织条件的Field
     *
     * @return
     */
    private FilterFieldItem[] getGroupFilterFields()
    {
        // The list is empty, so the zero-length array always triggers the fallback, and the method
        // returns two items, number and name, labelled through TDUtils.getString from the common
        // resource bundle.
        ArrayList al = new ArrayList();
        int sizeOfAL = al.size();
        FilterFieldItem ffis[] = new FilterFieldItem[sizeOfAL];
        if (ffis.length == 0) {
            ffis = new FilterFieldItem[2];
            ffis[0] = new FilterFieldItem(TBL_NUMBER, TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Number", null), ConstDataType.STRING);
            ffis[1] = new FilterFieldItem(TBL_NAME, TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Name", null), ConstDataType.STRING);
        }
        return ffis;
    }

    /**
     * 获取过滤组织条件的Field
     *
     * @return
     */
    private FilterFieldItem[] getUserFilterFields()
    {
        // Returns the same two items as getGroupFilterFields, built the same way.
        ArrayList al = new ArrayList();
        int sizeOfAL = al.size();
        FilterFieldItem ffis[] = new FilterFieldItem[sizeOfAL];
        if (ffis.length == 0)
        {
            ffis = new FilterFieldItem[2];
            ffis[0] = new FilterFieldItem(TBL_NUMBER, TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Number", null), ConstDataType.STRING);
            ffis[1] = new FilterFieldItem(TBL_NAME, TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Name", null), ConstDataType.STRING);
        }
        return ffis;
    }

    /**
     * 载入group到表格
     *
     * @param filterStr
     *            过滤条件
     */
    protected void loadGroupForAssigned(String filterStr) {
        // Fetches groups sorted by longNumber, optionally restricted by a filter string, and
        // rebuilds the group table. The fetch happens before removeRows, so if it throws,
        // handleException runs and the previous rows stay; an empty result leaves the table empty.
        try
        {
            EntityViewInfo evi = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            if (!StringUtils.isEmpty(filterStr))
            {
                filter = new FilterInfo(filterStr);
            }
            SorterItemInfo dsf = new SorterItemInfo("longNumber");
            evi.getSorter().add(dsf);
            evi.setFilter(filter);
            GroupCollection companyColl = GroupFactory.getRemoteInstance().getGroupCollection(evi);

            tblCompanyForAssigned.checkParsed();
            tblCompanyForAssigned.removeRows();
            if (companyColl != null && companyColl.size() > 0)
            {
                GroupInfo child = null;
                int count = companyColl.size();
                for (int i = 0; i < count; i++)
                {
                    IRow row = tblCompanyForAssigned.addRow();
                    child = companyColl.get(i);
                    // The GroupInfo is kept as the user object of the id and number cells. Other
                    // methods read it from the number cell, which still holds it after
                    // setTreeDisplayStyle replaces that cell's value.
                    row.getCell("id").setUserObject(child);
                    // Every reload starts with all groups unticked and none marked default, with
                    // both check columns unlocked so the user can edit them.
                    row.getCell(TBL_SELECTED).setValue(Boolean.FALSE);
                    row.getCell(TBL_SELECTED).getStyleAttributes().setLocked(false);
                    row.getCell(TBL_NUMBER).setValue(child.getNumber());
                    row.getCell(TBL_NUMBER).setUserObject(child);
                    row.getCell(TBL_NAME).setValue(child.getName());
                    row.getCell(TBL_ISDEFAULT).setValue(Boolean.FALSE);
                    row.getCell(TBL_ISDEFAULT).getStyleAttributes().setLocked(false);
                    row.getCell("level").setValue(child.getLevel());
                    row.getCell("isLeaf").setValue(child.isIsLeaf());
                }
                // Runs only when rows exist, turning each number value into a NumberExpandInfo for
                // GroupTreeRender.
                setTreeDisplayStyle();
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * 载入用户数据到表格
     */
    protected void loadUserForAssigned() {
        try
        {
            // Rebuilds the user table from getAllUserForAssign with every row unticked. A null
            // collection leaves the existing rows as they are, and a failure is passed to
            // handleException.
            UserCollection userColl = getAllUserForAssign();
            if (userColl != null)
            {
                tblAccountForAssigned.checkParsed();
                tblAccountForAssigned.removeRows();
                int count = userColl.size();
                for (int i = 0; i < count; i++)
                {
                    IRow row = tblAccountForAssigned.addRow();
                    UserInfo info = userColl.get(i);
                    row.getCell("id").setValue(info.getId().toString());
                    row.getCell(TBL_SELECTED).setValue(false);
                    row.getCell(TBL_NUMBER).setValue(info.getNumber());
                    // The UserInfo on the number cell is what loadUserSelectedStatus,
                    // userFastQuery and storeUserAssigned read; the id cell holds only the ID
                    // string.
                    row.getCell(TBL_NUMBER).setUserObject(info);
                    row.getCell(TBL_NAME).setValue(info.getName());
                    row.getCell("type").setValue(info.getType());
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * 将用户分到组织后载入到table中的User
     */
    protected void loadUserSelectedStatus()
    {
        // Hides and unticks every user row, refreshes userAssignedIDList from the ticked groups,
        // then unhides rows according to the radio buttons: in the assigned view, users whose ID
        // is in the list; in the not-assigned view, users whose ID is not. With neither radio
        // selected, or a null list, every row stays hidden. For example, in the assigned view, if
        // the ticked group returns IDs u1 and u2, only those two rows are shown.
        hideTblUserForAssigned();
        boolean isAssigned = rbAssigned.isSelected();
        ArrayList showList = null;

        getAssignedUserIdList();
        showList = userAssignedIDList;
        if (showList != null)
        {
            int count = tblAccountForAssigned.getRowCount();
            for (int i = 0; i < count; i++)
            {
                IRow row = tblAccountForAssigned.getRow(i);
                UserInfo info = (UserInfo) row.getCell(TBL_NUMBER).getUserObject();
                String id = info.getId().toString();
                if (showList.contains(id) && isAssigned)
                {
                    row.getStyleAttributes().setHided(false);
                }
                else if (!isAssigned && rbNotAssigned.isSelected() && !showList.contains(id))
                {
                    row.getStyleAttributes().setHided(false);
                }
            }
        }
    }

    /**
     * 找到组已分配的用户Id，并填充到组中唯一一个ID标识的ArrayList中
     */
    protected void getAssignedUserIdList()
    {
        // The list is cleared first, so with no ticked group it stays empty and no server call is
        // made. Otherwise one call covers all ticked group IDs, with the HashSet dropping
        // duplicates. If the call fails, handleException runs and the list stays empty.
        userAssignedIDList.clear();
        Set uncatchGroupIDList = new HashSet();
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (((Boolean) row.getCell(TBL_SELECTED).getValue()).booleanValue())
            {
                GroupInfo group = (GroupInfo) row.getCell(TBL_NUMBER).getUserObject();
                String groupID = group.getId().toString();
                if (!StringUtils.isEmpty(groupID))
                {
                    uncatchGroupIDList.add(groupID);
                }
            }
        }
        try
        {
            if (uncatchGroupIDList != null && uncatchGroupIDList.size() > 0)
            {
                // The cast requires the service to return an ArrayList; its entries are compared
                // with user ID strings by loadUserSelectedStatus and storeUserAssigned.
                userAssignedIDList = (ArrayList)UserGroupFactory.getRemoteInstance().getUserIDList(uncatchGroupIDList);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * 隐藏用户分配表中全部用户行
     */
    private void hideTblUserForAssigned()
    {
        // Unticking as well as hiding means a user ticked under the previous view is not carried
        // over once the view is recomputed.
        int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblAccountForAssigned.getRow(i);
            row.getCell(TBL_SELECTED).setValue(false);
            row.getStyleAttributes().setHided(true);
        }
    }

    /**
     * 载入所有未删除、未禁用的用户
     *
     * @return
     * @throws BOSException
     */
    protected UserCollection getAllUserForAssign() throws BOSException
    {
        // The selector "*" requests all user fields, and the two filter items keep deleted and
        // forbidden users out of the lower table.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("isDelete", Boolean.valueOf(false), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("isForbidden", Boolean.valueOf(false), CompareType.EQUALS));
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        view.setSelector(sic);
        return UserFactory.getRemoteInstance().getUserCollection(view);
    }

    /**
     * 组表全选
     */
    public void actionSelectAllOU_actionPerformed(ActionEvent e) throws Exception {
        // Ticks only group rows that are not hidden, and leaves the default flags alone.
        // userAssignedIDList is not refreshed here. Both radios are cleared, so until one is
        // chosen again, loadUserSelectedStatus leaves every user row hidden.
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++) {
            IRow row = tblCompanyForAssigned.getRow(i);
            // 只选中未被搜索隐藏的行
            if (!row.getStyleAttributes().isHided()) {
                row.getCell(TBL_SELECTED).setValue(true);
            }
        }
        rbAssigned.setSelected(false);
        rbNotAssigned.setSelected(false);
    }

    /**
     * 组表全部取消选择
     */
    public void actionDisselectAllOU_actionPerformed(ActionEvent e)
            throws Exception
    {
        // Clears both the tick and the default flag of each visible row, then recomputes the user
        // view; if no ticked group remains, the assigned view shows no users and the not-assigned
        // view shows all of them.
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++) {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (!row.getStyleAttributes().isHided()) {
                row.getCell(TBL_SELECTED).setValue(false);
                // 同时取消默认
                row.getCell((TBL_ISDEFAULT)).setValue(false);
            }
        }
        loadUserSelectedStatus();
    }

    /**
     * @description 用户表全选
     */
    public void actionAllSelect_actionPerformed(ActionEvent e)
            throws Exception
    {
        // Acts only on visible user rows and does not refresh the view; hidden rows keep whatever
        // tick they had.
        int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++) {
            IRow row = tblAccountForAssigned.getRow(i);
            // 只选中未被搜索隐藏的行
            if (!row.getStyleAttributes().isHided()) {
                row.getCell(TBL_SELECTED).setValue(true);
            }
        }
    }

    /**
     * @description 用户表反选
     */
    public void actionAllDisselect_actionPerformed(ActionEvent e)
            throws Exception
    {
        int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++) {
            IRow row = tblAccountForAssigned.getRow(i);
            // 只处理未被搜索隐藏的行
            if (!row.getStyleAttributes().isHided()) {
                row.getCell(TBL_SELECTED).setValue(false);
            }
        }
    }

    /**
     * 回车搜索
     *
     * @param e
     * @throws Exception
     */
    protected void companyTextField_keyPressed(KeyEvent e) throws Exception
    {
        // Enter runs the same search as the button, including its skip when the condition is
        // unchanged.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            onClickForBtnGroupSearch();
        }
    }

    /**
     * 回车搜索
     *
     * @param e
     * @throws Exception
     */
    protected void itemTextField_keyPressed(KeyEvent e) throws Exception
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {

            onClickForBtnUserSearch();
        }
    }

    /**
     * 切换到已分配用户
     *
     * @param e
     * @throws Exception
     */
    public void actionAssigned_actionPerformed(ActionEvent e) throws Exception
    {
        // The two radios are kept mutually exclusive by hand. The assign button's label switches
        // to unAssign because, in this view, storeUserAssigned collects users to remove.
        rbNotAssigned.setSelected(false);
        btnAssign.setText(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "unAssign", null));
        btnAssign.setToolTipText(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "unAssign", null));
        loadUserSelectedStatus();
        userFastQuery();
    }

    /**
     * 切换到未分配用户
     *
     * @param e
     * @throws Exception
     */
    public void actionNotAssigned_actionPerformed(ActionEvent e) throws Exception
    {
        // Switching to the not-assigned view restores the assign label; here storeUserAssigned
        // collects visible ticked users who are not yet in any ticked group.
        rbAssigned.setSelected(false);
        btnAssign.setText(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "assign", null));
        btnAssign.setToolTipText(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "assign", null));
        loadUserSelectedStatus();
        userFastQuery();
    }

    /**
     * 每次进行分配或取消时执行此方法
     */
    protected void verify()
    {
        // Fills groupCols and userCols from the current ticks before verifyInput runs;
        // actionAssign_actionPerformed reads both right after this call.
        storeFields();
        verifyInput();
    }

    /**
     * 校验分配是否正确可用
     */
    protected void verifyInput()
    {

    }

    /**
     * 获得分配的值，并存储在成员变量中
     */
    public void storeFields()
    {
        // Both collections are rebuilt from scratch on each call, groups first and then users.
        storeGroupAssigned();
        storeUserAssigned();
    }

    /**
     * 获取界面选择的组
     */
    @SneakyThrows
    protected void storeGroupAssigned()
    {
        // @SneakyThrows lets the checked exception declared by clone() propagate without a throws
        // clause. Each ticked row adds a clone of its GroupInfo that carries the row's default
        // flag, both through setDefault and under the isDefault key.
        groupCols.clear();
        int count = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (((Boolean) row.getCell(TBL_SELECTED).getValue()).booleanValue())
            {
                GroupInfo info = ((GroupInfo) ((GroupInfo) row.getCell(TBL_NUMBER).getUserObject()).clone());
                boolean isDefault = ((Boolean) row.getCell(TBL_ISDEFAULT).getValue()).booleanValue();
                info.setDefault(isDefault);
                info.put(TBL_ISDEFAULT, Boolean.valueOf(isDefault));
                groupCols.add(info);
            }
        }
    }

    /**
     * 获取界面选择的人员
     */
    protected void storeUserAssigned()
    {
        boolean assign = rbAssigned.isSelected();// true为取消分配时执行操作
        userCols.clear();
        // In the assign view (rbAssigned not selected), a user is taken only if the row is
        // visible, ticked and not in userAssignedIDList. In the unassign view, any ticked row
        // whose ID is in the list is taken, hidden or not. For example, in the assign view with u1
        // and u2 already assigned and u2 and u3 ticked and visible, only u3 is collected.
        int count = tblAccountForAssigned.getRowCount();
        for (int i = 0; i < count; i++)
        {
            IRow row = tblAccountForAssigned.getRow(i);
            if (!assign)// 分配操作
            {
                // 只取未被搜索隐藏且已勾选的行
                if(!row.getStyleAttributes().isHided() && ((Boolean) row.getCell(TBL_SELECTED).getValue()).booleanValue()) {
                    UserInfo info = ((UserInfo) ((UserInfo) row.getCell(TBL_NUMBER).getUserObject()).clone());
                    if (!this.userAssignedIDList.contains(info.getId().toString()))
                    {
                        userCols.add(info);
                    }
                }
            }
            else
            {
                if (((Boolean) row.getCell(TBL_SELECTED).getValue()).booleanValue())
                {
                    UserInfo info = ((UserInfo) ((UserInfo) row.getCell(TBL_NUMBER).getUserObject()).clone());
                    if (this.userAssignedIDList.contains(info.getId().toString()))
                    {
                        userCols.add(info);
                    }
                }
            }
        }
    }

    /**
     * 执行分配
     */
    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
        // 检查组表格中是否有被选中的行
        boolean check = false;
        // A quick check that at least one group is ticked; without one, only the SelectGroups
        // message is shown.
        int rowcount = tblCompanyForAssigned.getRowCount();
        for (int i = 0; i < rowcount; i++)
        {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (((Boolean) row.getCell(TBL_SELECTED).getValue()).booleanValue())
            {
                check = true;
                break;
            }
        }

        if (check)
        {
            // 获取用户分配和组分配结果
            verify();
            // These locals shadow the fields of the same name but read the same collections that
            // verify has just filled.
            GroupCollection groupCols = getGroupCols();
            UserCollection userCols = getUserCols();
            // 判断回传数据是否合法
            if (groupCols == null || userCols == null)
            {
                return;
            }
            // Nothing to send: a message matching the current view is shown, and no message at all
            // if neither radio is selected.
            if (groupCols.size() == 0 || userCols.size() == 0)
            {
                if (rbAssigned.isSelected())
                {
                    MsgBox.showInfo(this, TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "SelectUsersForUnAssign", null));
                }
                if (rbNotAssigned.isSelected())
                {
                    MsgBox.showInfo(this, TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "SelectUsersForAssign", null));
                }
                return;
            }
            // rbNotAssigned, or no radio selected, means assign. Only unassigning asks for
            // confirmation, with the group and user counts, for example 2 and 5, filled into the
            // message.
            boolean isAssign = !rbAssigned.isSelected();
            if(!isAssign){
                StringBuffer confirmStr = new StringBuffer();
                confirmStr
                        .append(TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "UnAssignConfirm"
                                , null, new Object[]{Integer.valueOf(groupCols.size()), Integer.valueOf(userCols.size())}));
                if (!MsgBox.isYes(MsgBox.showConfirm2(this, confirmStr.toString())))
                {
                    return;
                }
            }
            // 组分配服务器端方法
            List errorList = UserGroupFactory.getRemoteInstance().assignUser(groupCols, userCols, isAssign);
            // 执行成功则弹出成功提醒
            if (isAssign && (errorList == null || errorList.size() == 0))
            {
                // A success message appears only when the service returns a null or empty error
                // list; otherwise no message is shown, but the screen is still refreshed below.
                MsgBox.showInfo(this, TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "AssignSuccess", null));
            }
            else if (!isAssign && !isAssign && (errorList == null || errorList.size() == 0))
            {
                MsgBox.showInfo(this, TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "unAssignSuccess", null));
            }

            // 分配成功后刷新界面上部的组
            loadGroupForAssigned(oldGroupSearchCondition);
            // 重新勾选本次操作的组
            Map groupMap = new HashMap();
            // The reload above unticked all groups and cleared their defaults. Ticks are restored
            // by matching the IDs of the groups just sent; default flags are not restored.
            int count = groupCols.size();
            for (int i = 0; i < count; i++)
            {
                GroupInfo info = groupCols.get(i);
                groupMap.put(info.getId().toString(), info);
            }
            int count1 = tblCompanyForAssigned.getRowCount();
            for (int i = 0; i < count1; i++)
            {
                IRow row = tblCompanyForAssigned.getRow(i);
                GroupInfo info = (GroupInfo) row.getCell(TBL_NUMBER).getUserObject();
                if (groupMap.containsKey(info.getId().toString()))
                {
                    row.getCell(TBL_SELECTED).setValue(Boolean.TRUE);
                }
            }

            // Whatever the operation, the screen ends in the assigned view with the unAssign
            // label, scrolled to the top, with its rows recomputed from the server and filtered by
            // the current user search text.
            rbAssigned.setSelected(true);
            btnAssign.setText(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "unAssign", null));
            btnAssign.setToolTipText(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "unAssign", null));
            rbNotAssigned.setSelected(false);
            tblAccountForAssigned.getLayoutManager().scrollRowToShow(0);
            loadUserSelectedStatus();
            userFastQuery();
        }
        else
        {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "SelectGroups", null));
        }
    }

    /**
     * Toggles one group row in the tree. Collapsing hides every following row that is deeper than
     * this row, stopping at the first row whose level is equal or lower, and marks each hidden row
     * collapsed; table refresh is suspended meanwhile and the table is repainted once at the end.
     * For example, with levels 1,2,3,2,1 and row 0 collapsed, rows 1 to 3 are hidden and row 4
     * stays visible.
     */
    private void expandGroup(IRow row) {
        NumberExpandInfo acctNumberExpandInfo = (NumberExpandInfo) row.getCell(TBL_NUMBER).getValue();
        boolean isExpandStatus = acctNumberExpandInfo.isExpandStatus();
        String acctId = (String) row.getCell("id").getValue();
        int level = 0;
        if (row.getCell("level") != null) {
            level = ((Integer) row.getCell("level").getValue()).intValue();
        }
        if (isExpandStatus) {
            acctNumberExpandInfo.setExpandStatus(false);
            tblCompanyForAssigned.setRefresh(false);
            for (int i = row.getRowIndex() + 1; i < tblCompanyForAssigned.getRowCount(); i++) {
                IRow child = tblCompanyForAssigned.getRow(i);
                if (child.getCell("level") != null) {
                    int level2 = ((Integer) child.getCell("level").getValue()).intValue();
                    if (level2 <= level) {
                        break;
                    }
                }
                NumberExpandInfo childInfo = (NumberExpandInfo) child.getCell(TBL_NUMBER).getValue();
                childInfo.setExpandStatus(false);
                child.getStyleAttributes().setHided(true);
            }
            tblCompanyForAssigned.setRefresh(true);
            tblCompanyForAssigned.reLayoutAndPaint();
            return;
        }
        // Expanding marks the row expanded, then shows its direct children through
        // expandChildAcct, which also reopens their own subtrees where those were left expanded.
        acctNumberExpandInfo.setExpandStatus(true);
        boolean hasChildrenDataGotten = false;
        int i = row.getRowIndex() + 1;
        if (i < tblCompanyForAssigned.getRowCount()) {
            IRow next = (IRow) tblCompanyForAssigned.getRow(i);
            NumberExpandInfo nextNumberExpandInfo = (NumberExpandInfo) next.getCell(TBL_NUMBER).getValue();
            hasChildrenDataGotten = true;
        }
        if (!hasChildrenDataGotten) {
            setCursorOfWair();
            EntityViewInfo childQuery = new EntityViewInfo();
            FilterInfo childFilter = new FilterInfo();
            childQuery.setFilter(childFilter);
            childFilter.getFilterItems().add(new FilterItemInfo("parent.id", acctId));
            childFilter.setMaskString("#0");
            IRowSet rowset = null;
            try {
                if (rowset != null && rowset.size() > 0) {
                    int start = row.getRowIndex() + 1;
                    while (rowset.next()) {
                        IRow child = tblCompanyForAssigned.addRow(start);
                        start++;
                        int colcount = tblCompanyForAssigned.getColumnCount();
                        for (int col = 0; col < colcount; col++) {
                            IColumn column = tblCompanyForAssigned.getColumn(col);
                            String field = column.getFieldName();
                            if (field == null || field.length() < 1) {
                                continue;
                            }
                            Object value = rowset.getObject(field);
                            if (field.equals(TBL_NUMBER)) {
                                NumberExpandInfo childNumberExpandInfo = new NumberExpandInfo();
                                childNumberExpandInfo.setAcctId(rowset.getString("id"));
                                childNumberExpandInfo.setLevel(rowset.getInt("level"));
                                childNumberExpandInfo.setLeaf(rowset.getBoolean("isLeaf"));
                                childNumberExpandInfo.setNumber(rowset.getString(TBL_NUMBER));
                                childNumberExpandInfo.setExpandStatus(false);
                                value = childNumberExpandInfo;
                            }
                            child.getCell(col).setValue(value);
                        }
                    }
                    tblCompanyForAssigned.setRowCount(tblCompanyForAssigned.getRowCount() + rowset.size());
                }
            } catch (Exception e) {
                handleException(e);
            } finally {
                setCursorOfDefault();
            }
        }
        // The scan covers every remaining row, not only descendants, and matches direct children
        // by the value in the parent.id cell.
        for (i = row.getRowIndex() + 1; i < tblCompanyForAssigned.getRowCount(); i++) {
            IRow child = tblCompanyForAssigned.getRow(i);
            NumberExpandInfo childNumberExpandInfo = (NumberExpandInfo) child.getCell(TBL_NUMBER).getValue();
            childNumberExpandInfo.getNumber();
            String parentId = (String) child.getCell("parent.id").getValue();
            if (parentId != null && parentId.equals(acctId)) {
                expandChildAcct(child);
            }
        }
    }

    /**
     * Shows the row, then, if it is marked expanded, walks the following rows while their number
     * starts with this row's number, recursing into direct children matched by parent.id. A
     * collapsed child is shown, but its descendants stay hidden. The walk stops at the first row
     * without the prefix, so only the run of rows right after this one is visited.
     */
    private void expandChildAcct(IRow row) {
        NumberExpandInfo acctNumberExpandInfo = (NumberExpandInfo) row.getCell(TBL_NUMBER).getValue();
        String acctNumber = acctNumberExpandInfo.getNumber();
        boolean isExpandStatus = acctNumberExpandInfo.isExpandStatus();
        String acctId = (String) row.getCell("id").getValue();
        row.getStyleAttributes().setHided(false);
        if (isExpandStatus) {
            int count = tblCompanyForAssigned.getRowCount();
            for (int i = row.getRowIndex() + 1; i < count; i++) {
                IRow child = tblCompanyForAssigned.getRow(i);
                NumberExpandInfo childNumberExpandInfo = (NumberExpandInfo) child.getCell(TBL_NUMBER).getValue();
                String childNumber = childNumberExpandInfo.getNumber();
                if (!childNumber.startsWith(acctNumber)) {
                    return;
                }
                String parentId = (String) child.getCell("parent.id").getValue();
                if (parentId.equals(acctId)) {
                    expandChildAcct(child);
                }
            }
        }
    }


    /**
     * Value placed in a group row's number cell. It carries what GroupTreeRender needs to indent
     * the row and choose an icon, plus the expand state that expandGroup toggles; toString yields
     * the number, so plain rendering still shows it.
     */
    class NumberExpandInfo {
        private String acctId;
        private String number;
        private boolean isExpandStatus;
        private int level;
        private boolean isLeaf;

        public boolean isExpandStatus() {
            return isExpandStatus;
        }

        public void setExpandStatus(boolean isExpandStatus) {
            this.isExpandStatus = isExpandStatus;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String toString() {
            return this.number;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isLeaf() {
            return isLeaf;
        }

        public void setLeaf(boolean isLeaf) {
            this.isLeaf = isLeaf;
        }

        public String getAcctId() {
            return acctId;
        }

        public void setAcctId(String acctId) {
            this.acctId = acctId;
        }
    }

    /**
     * Option in the search combo boxes: toString gives the label shown in the box, which is also
     * part of the user search condition, and getName gives the key compared with the column
     * constants.
     */
    public class FilterFieldItem
    {
        private String ffiName;
        private String ffiDisplayName;
        private ConstDataType fficdt;

        public FilterFieldItem(String name, String displayName, ConstDataType cdt)
        {
            ffiName = name;
            ffiDisplayName = displayName;
            fficdt = cdt;
        }

        public String toString()
        {
            return ffiDisplayName;
        }

        public String getName()
        {
            return ffiName;
        }

        public ConstDataType getType()
        {
            return fficdt;
        }
    }

    /**
     * Draws NumberExpandInfo values as a tree cell: an indent of 8 pixels per level, a 10-pixel
     * icon, then the number text. Any other non-null value is drawn as plain text, and null draws
     * nothing.
     */
    class GroupTreeRender implements IBasicRender {
        private int TABSIZE = 8;
        private int ICONSIZE = 10;
        private int margin = 2;
        protected SimpleTextRender simpleRender = new SimpleTextRender();
        /**
         * Icon bounds from the last paint, keyed by acctId and read by inRect; an entry exists
         * only once its row has been drawn.
         */
        protected HashMap acctIdToPos = new HashMap();

        protected void drawExpanded(Graphics g, int x, int y) {
            g.drawRect(x, y, this.ICONSIZE, this.ICONSIZE);
            // lineSize is 10 − 2·2 = 6, so the minus bar runs from x+2 to x+8 at y+5 inside the
            // 10×10 box.
            int lineSize = this.ICONSIZE - 2 * this.margin;
            g.drawLine(x + this.margin, y + this.ICONSIZE / 2, x + this.margin + lineSize, y + this.ICONSIZE / 2);
        }

        protected void drawCollapsed(Graphics g, int x, int y) {
            g.drawRect(x, y, this.ICONSIZE, this.ICONSIZE);
            int lineSize = this.ICONSIZE - 2 * this.margin;
            g.drawLine(x + this.margin, y + this.ICONSIZE / 2, x + this.margin + lineSize, y + this.ICONSIZE / 2);
            // The extra vertical bar, from y+2 to y+8 at x+5, turns the minus into a plus for
            // collapsed rows.
            g.drawLine(x + this.ICONSIZE / 2, y + this.margin, x + this.ICONSIZE / 2, y + this.margin + lineSize);
        }

        /**
         * Leaves draw no icon, but draw still starts their text after the icon space, so numbers
         * stay aligned.
         */
        protected void drawLeaf(Graphics g, int x, int y) {}

        /**
         * Tests only the horizontal position, strictly inside the recorded icon's x range; y is
         * ignored, and a row that has not been painted returns false.
         */
        public boolean inRect(GroupAssignUI.NumberExpandInfo numberExpandInfo, int x, int y) {
            String acctId = numberExpandInfo.getAcctId();
            Rectangle rec = (Rectangle) this.acctIdToPos.get(acctId);
            if (rec != null) {
                return (rec.getX() < x && rec.getX() + rec.getWidth() > x);
            }
            return false;
        }

        public void draw(Graphics graphics, Shape clip, Object obj, Style style) {
            if (obj instanceof GroupAssignUI.NumberExpandInfo) {
                GroupAssignUI.NumberExpandInfo numberExpandInfo = (GroupAssignUI.NumberExpandInfo) obj;
                // Worked example: level 2 in a cell at x 0, y 20 with height 24 gives an indent of
                // 16, the icon at (16, 27), and text starting at x 34 with width rect.width − 34.
                int ident = numberExpandInfo.getLevel() * this.TABSIZE;
                Rectangle rect = clip.getBounds();
                int x = rect.x + ident;
                int y = rect.y + (rect.height - this.ICONSIZE) / 2;
                Rectangle iconRect = new Rectangle(x, y, this.ICONSIZE, this.ICONSIZE);
                // The position is recorded on every paint, so inRect always sees where the icon
                // was last drawn.
                this.acctIdToPos.put(numberExpandInfo.getAcctId(), iconRect);
                this.simpleRender.draw(graphics, new Rectangle(x + this.ICONSIZE + this.TABSIZE, rect.y, rect.width - x - this.ICONSIZE - this.TABSIZE, rect.height), numberExpandInfo.getNumber(), style);
                paintIcon(graphics, numberExpandInfo, iconRect);
            } else if (obj != null) {
                this.simpleRender.draw(graphics, clip, obj.toString(), style);
            }
        }

        private void paintIcon(Graphics graphics, GroupAssignUI.NumberExpandInfo numberExpandInfo, Rectangle iconRect) {
            // Leaf is checked first, so a leaf never shows an icon whatever its expand state;
            // since setTreeDisplayStyle marks every row expanded, non-leaf rows start with the
            // minus icon.
            if (numberExpandInfo.isLeaf()) {
                drawLeaf(graphics, iconRect.x, iconRect.y);
            } else if (numberExpandInfo.isExpandStatus()) {
                drawExpanded(graphics, iconRect.x, iconRect.y);
            } else if (!numberExpandInfo.isExpandStatus()) {
                drawCollapsed(graphics, iconRect.x, iconRect.y);
            }
        }
    }

    public GroupCollection getGroupCols() {
        return groupCols;
    }

    /**
     * storeGroupAssigned clears and refills whatever collection this field holds, so a collection
     * set here is overwritten by the next verify.
     */
    public void setGroupCols(GroupCollection groupCols) {
        this.groupCols = groupCols;
    }

    public UserCollection getUserCols() {
        return userCols;
    }

    public void setUserCols(UserCollection userCols) {
        this.userCols = userCols;
    }
    /**
     * 设置树形显示风格
     */
    private void setTreeDisplayStyle() {
        // Wraps each row's number string in a NumberExpandInfo, defaulting level to 1 and leaf to
        // false when those cells lack a value of the right type, and marks every row expanded. It
        // returns at the first row whose number is not a String, so a second pass over rows that
        // are already wrapped changes nothing.
        for (int i = 0; i < tblCompanyForAssigned.getRowCount(); i++) {
            IRow row = tblCompanyForAssigned.getRow(i);
            if (row != null) {
                String id = (String) row.getCell("id").getValue();
                int level = 1;
                if (row.getCell("level").getValue() != null)
                    if (row.getCell("level").getValue() instanceof Integer)
                        level = ((Integer) row.getCell("level").getValue()).intValue();
                Object numberValue = row.getCell(TBL_NUMBER).getValue();
                if (!(numberValue instanceof String)) {
                    return;
                }
                String number = (String) numberValue;
                boolean isLeaf = false;
                if (row.getCell("isLeaf").getValue() != null)
                    if (row.getCell("isLeaf").getValue() instanceof Boolean)
                        isLeaf = ((Boolean) row.getCell("isLeaf").getValue()).booleanValue();
                NumberExpandInfo numberExpandInfo = new NumberExpandInfo();
                numberExpandInfo.setAcctId(id);
                numberExpandInfo.setLevel(level);
                numberExpandInfo.setLeaf(isLeaf);
                numberExpandInfo.setNumber(number);
                numberExpandInfo.setExpandStatus(true);
                row.getCell(TBL_NUMBER).setValue(numberExpandInfo);
            }
        }
    }
}
