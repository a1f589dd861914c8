/*
 * Shows user-to-group assignments in one table in three modes, chosen by the Integer viewType in
 * the UI context: users of a group, groups of a user, or the current user's own groups. onLoad
 * runs afterLoad, which reads the current user, the mode and an optional group id, sets the title,
 * hides toolbar buttons, rebinds the picker and table-fill listeners, adjusts columns and
 * containers for the mode, then builds a filter and queries. Changing either picker updates the
 * shared user or group field, rebuilds the filter and re-queries. After each table fill outside
 * user mode, the first default row in the filled block is painted cyan and its group name is
 * shown.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.UserGroupFactory;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class GroupAssignViewUI extends AbstractGroupAssignViewUI
{
    private static final Logger logger = CoreUIObject
			.getLogger(GroupAssignViewUI.class);
	
	/** 查看用户 */
	public static final int VIEW_USER = 0;
	/** 查看分组 */
	public static final int VIEW_GROUP = 1;
	/** 查看分组范围 */
	public static final int VIEW_OWNGROUP = 2;
	
	/** 查看类型 */
	private int viewType = -1;
	
	/**
	 * Built by initFilterInfo and read by execQuery; each rebuild replaces it with a new object.
	 */
	private FilterInfo filterInfo = null;

	/**
	 * Kept so removeListener can detach exactly the instances that were added; initListeners
	 * reuses them once created.
	 */
	private DataChangeListener prmtUserListener = null;
	private DataChangeListener prmtGroupListener = null;
	
	/**
	 * Set from the context group id or the group picker; initFilterInfo reads it in user mode.
	 */
	private GroupInfo group = null;	//当前分组	
	private GroupInfo defaultGroup = null; // 默认分组
	
	/**
	 * Starts as the logged-in user and then follows the user picker; initFilterInfo reads it in
	 * the group modes.
	 */
	UserInfo user = null;
	
	private final static Color DEFAULT_ORG_COLOR = Color.cyan;

	/**
	 * Column keys of tblMain; the isDefault column must hold a Boolean because the fill handler
	 * casts it.
	 */
	public final static String TBL_GROUPNUMBER = "group.number";
	public final static String TBL_GROUPNAME="group.name";
	public final static String TBL_USERNUMBER = "user.number";
	public final static String TBL_USERNAME = "user.name";
	public final static String TBL_ISDEFAULT = "isDefault";
	
	/** 用户相关的列 */
	public final static String[] userColumns = new String[] { TBL_USERNUMBER,
			TBL_USERNAME };
	/** 分组相关的列 */
	public final static String[] groupColumns = new String[] { TBL_GROUPNUMBER,
			TBL_GROUPNAME };
	
	private KDTDataFillListener kdtfListener = null;

	
    /**
     * output class constructor
     */
    public GroupAssignViewUI() throws Exception  {
        super();
    }

    /**
     * No listener of this class is attached while the parent loads values; all three are attached
     * again once loading finishes.
     */
    public void loadFields(){
        removeListener();		
        super.loadFields();
        initListeners();
    }
    
    /**
	 * 去除Listener
	 */
	private void removeListener()
	{
		// Each removal is guarded because on the first load none of the listeners has been created
		// yet.
		if (prmtUserListener != null){
			prmtUser.removeDataChangeListener(prmtUserListener);
		}
		if (prmtGroupListener != null){
			prmtGroup.removeDataChangeListener(prmtGroupListener);
			
		}
		if (kdtfListener != null)
		{
			tblMain.removeKDTDataFillListener(kdtfListener);
		}
	}
	
	/**
	 * 初始化监听
	 */
	private void initListeners()
	{
		// 用户监听
		if (prmtUserListener == null)
			prmtUserListener = new DataChangeListener()
			{
				public void dataChanged(DataChangeEvent e)
				{
					try
					{
						// The listener interface declares no checked exceptions, so failures from
						// the handler are caught and shown through handUIException.
						GroupAssignViewUI.this.user_datachange(e);
					}
					catch (Exception ex)
					{
						handUIException(ex);
					}
				}
			};
		// Added on every call to initListeners, which relies on removeListener having detached it
		// first.
		prmtUser.addDataChangeListener(prmtUserListener);
		// 分组监听
		if (prmtGroupListener == null)
			prmtGroupListener = new DataChangeListener()
			{
				public void dataChanged(DataChangeEvent e)
				{
					try
					{
						GroupAssignViewUI.this.group_itemchange(e);
					}
					catch (Exception ex)
					{
						handUIException(ex);
					}
				}
			};
		prmtGroup.addDataChangeListener(prmtGroupListener);
		
		// Unlike the picker listeners, a new fill listener is created on each call; the previous
		// one was detached by removeListener.
		kdtfListener = new KDTDataFillListener()
		{
			public void afterDataFill(KDTDataRequestEvent e)
			{
				try
				{
					kdtTable_afterTableRequestData(e);
				}
				catch (EASBizException e1)
				{
					handUIException(e1);
				}
				catch (BOSException e1)
				{
					handUIException(e1);
				}
			}
			
		};
		tblMain.addKDTDataFillListener(kdtfListener);
	}
	
	/**
	 * 高亮默认分组
	 */
	protected void kdtTable_afterTableRequestData(KDTDataRequestEvent e)
			throws EASBizException, BOSException
	{
		// 按用户查看分组时，高亮默认分组
		if (viewType == VIEW_USER)
			return;
		
		IRow row = null;
		// An empty table skips the loop; otherwise only the rows of this fill request are checked,
		// from getFirstRow to getLastRow inclusive.
		int rowCount = tblMain.getRowCount3();
		if (rowCount > 0)
		{
			for (int i = e.getFirstRow(); i <= e.getLastRow(); ++i)
			{
				row = tblMain.getRow2(i);
				if (row == null)
					continue;
				// For a request covering rows 0 to 9 with row 3 marked default, rows 0 to 2 are
				// checked, row 3 is coloured and its group name shown, and the loop stops.
				boolean isDefault = ((Boolean) row.getCell(TBL_ISDEFAULT)
						.getValue()).booleanValue();
				if (isDefault)
				{
					row.getStyleAttributes().setBackground(DEFAULT_ORG_COLOR);
					txtDefaultContext.setText(row.getCell(TBL_GROUPNAME)
							.getValue().toString());
					// Stopping at the first match means at most one row per fill block is
					// highlighted.
					break;
				}
			}
		}
	}
	
	/**
	 * 用户改变事件
	 */
	private void user_datachange(DataChangeEvent e) throws EASBizException,
			BOSException
	{
		// Clearing the picker or reselecting the same user is ignored, so only a real change
		// rebuilds the filter and queries.
		if (e.getNewValue() == null || e.getNewValue().equals(e.getOldValue()))
			return;
		user = (UserInfo) e.getNewValue();
		initFilterInfo();
		execQuery();
	}
	
	// 分组值改变事件
	private void group_itemchange(DataChangeEvent e) throws EASBizException,
			BOSException
	{
		if (e.getNewValue() == null || e.getNewValue().equals(e.getOldValue()))
			return;
		// Stored in the shared field, so a later rebuild triggered by the user picker still
		// filters with this group.
		group = (GroupInfo) e.getNewValue();
		initFilterInfo();
		execQuery();
	}
	
	// 加载数据
	public void onLoad() throws Exception
	{
		super.onLoad();
		// Runs after the parent load has returned, then configures the screen for the mode.
		afterLoad();
	}
	
	/**
	 * 加载后执行
	 */
	public void afterLoad() throws EASBizException, BOSException
	{
		// 初始化上下文
		initContext();
		// 标题
		setUITitle();
		// 按钮状态
		initBtnStatus();
		// 绑定字段
		loadFields();
		initControl();
		// 初始化过滤条件
		initFilterInfo();
		// First query, using the filter just built from the context user, group and mode.
		execQuery();
	}
	
	/**
	 * 初始化上下文变量
	 */
	private void initContext()
	{
		user = SysContext.getSysContext().getCurrentUserInfo();
		// The UI context must carry viewType as an Integer, while the group entry is an optional
		// id string.
		viewType = ((Integer) getUIContext().get("viewType")).intValue();
		String groupID = (String) getUIContext().get("group");
		try
		{
			// A missing or empty id leaves group null; a lookup failure is reported through
			// handUIException and also leaves group unchanged.
			if (!StringUtils.isEmpty(groupID))
			{
				group = GroupFactory.getRemoteInstance().getGroupInfo(
						new ObjectUuidPK(groupID));
			}
		}
		catch (Exception e)
		{
			handUIException(e);
		}
	}
	
	 // 初始化按钮状态
	 protected void initBtnStatus()
	 {
	        // Hides the add, attachment, remove, locate, edit, view, query and set-default buttons
	        // for every mode.
	        btnAddNew.setVisible(false);
			btnAttachment.setVisible(false);
			btnRemove.setVisible(false);	        
			btnLocate.setVisible(false);	        
			btnEdit.setVisible(false);	        
			btnView.setVisible(false);
			btnQuery.setVisible(false);
			btnSetDefaultGroup.setVisible(false);
	 }
	
	/**
	 * 初始化过滤条件，以便于查询
	 */
	private void initFilterInfo()
	{
		String groupID = null;

		String userID = null;
		// A null group or user leaves its id null, and that null is still used as the EQUALS value
		// below.
		if (group != null)
			groupID = group.getId().toString();
		if (user != null)
			userID = user.getId().toString();
		FilterInfo filterInfo = new FilterInfo();
		// User mode filters by group id, the other two modes by user id; for example mode 1 with
		// user U gives the single item user.id = U, and any other mode gives an empty filter.
		if (viewType == VIEW_USER){
			filterInfo.getFilterItems().add(
					new FilterItemInfo("group.id", groupID, CompareType.EQUALS));
		}else if (viewType == VIEW_GROUP || viewType == VIEW_OWNGROUP){
			filterInfo.getFilterItems().add(
					new FilterItemInfo("user.id",  userID, CompareType.EQUALS));
		}
			
		this.filterInfo = filterInfo;
	}
	
	/**
	 * 获取过滤条件
	 */
	private FilterInfo getFilterInfo()
	{
		return filterInfo;
	}
	
	protected void execQuery()
	{
		// Applies the current filter to mainQuery before the parent runs the query.
		mainQuery.setFilter(getFilterInfo());
		super.execQuery();
	}
	
	protected void setUITitle()
	{
		// A viewType outside 0 to 2 leaves the title unchanged.
		if (VIEW_USER == viewType){
			//按分组查询用户,默认显示用户
			setUITitle("按分组查询用户");
		}else if (VIEW_GROUP == viewType){
			//按用户查询分组，默认显示组
			setUITitle("按用户查询分组");
		}else if (VIEW_OWNGROUP == viewType){
			//我的分组范围
			setUITitle("我的分组范围");
		}
	}
	
	private void initControl()
	{
		// 显示隐藏列
		setTableColumnVisible(userColumns, VIEW_USER != viewType);
		setTableColumnVisible(groupColumns, VIEW_USER == viewType);
		// 设置是否显示、是否可编辑
		groupContainer.setVisible(VIEW_USER == viewType);
		userContainer.setVisible(VIEW_USER != viewType);
		// Own-group mode locks the user picker, so the list stays on the logged-in user's groups.
		prmtUser.setEnabled(VIEW_OWNGROUP != viewType);
		// 显示默认分组
		txtDefaultHead.setVisible(VIEW_USER != viewType);
		txtDefaultHead.setForeground(Color.BLUE);
		txtDefaultContext.setVisible(VIEW_USER != viewType);
		txtDefaultContext.setForeground(Color.BLUE);
		// 默认选择
		prmtUser.setValue(user);
		prmtGroup.setValue(group);

	}
	
	private void setTableColumnVisible(String[] columns, boolean isHided)
	{
		int length = columns.length;
		for (int i = 0; i < length; ++i)
		{
			tblMain.getColumn(columns[i]).getStyleAttributes().setHided(isHided);
		}
	}
	
	/**
	 * SetDefaultGroup 设置为默认分组事件
	 */
	public void actionSetDefaultGroup_actionPerformed(ActionEvent e)throws Exception{
		
		// Requires a selected row, passes that row's key to the UserGroup service to mark it
		// default, then refreshes the list.
		checkSelected();
		String billID = getSelectedKeyValue();
        UserGroupFactory.getRemoteInstance().setDefaultGroup(billID);
        actionRefresh_actionPerformed(e);
        
	}
	
    protected boolean isIgnoreCUFilter() {
    	return true;
    }

    protected String getEditUIName() {
    	return null;
    }
    
    /**
     * Viewing a row does nothing on this screen, and the parent view handler is never called.
     */
    public void actionView_actionPerformed(ActionEvent e)throws Exception {
    	return;
    }
    
    protected ICoreBase getBizInterface() throws Exception {
        // Backed by the UserGroup interface, the same service setDefaultGroup is called on.
        return UserGroupFactory.getRemoteInstance();
    }
}
