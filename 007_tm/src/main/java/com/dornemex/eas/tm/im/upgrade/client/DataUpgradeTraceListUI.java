/*
 * Lists data upgrade trace records and lets a user run the upgrade on selected rows, after a login
 * check when the list loads. onLoad hides the add, remove and print actions and then calls
 * isLogin. Super CU admins and one fixed user id pass at once; anyone else must fill in a user and
 * password dialog. The list can be narrowed to one record through an "id" entry in the UI context,
 * and the upgrade action passes the selected ids to IMClientUtils.
 */
package com.dornemex.eas.tm.im.upgrade.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.fm.ContextHelperFactory;
import com.dornemex.eas.base.core.util.EmptyUtil;
import com.dornemex.eas.base.permission.Administrator;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.PermissionUtils;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.apache.log4j.Logger;

public class DataUpgradeTraceListUI extends AbstractDataUpgradeTraceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(DataUpgradeTraceListUI.class);
    /**
     * Sole entry offered in the login dialog's user combo box, and the one number exempt from the
     * function-permission check.
     */
    public static final String administrator = "administrator";
    /**
     * Column used to locate rows in the list.
     */
    public static final String COL_OPERATION = "operation";
    
    public DataUpgradeTraceListUI() throws Exception
    {
        super();
    }

    @Override
    public void onLoad() throws Exception
    {
        super.onLoad();
        
        this.initBtnStatus();
        
        // The check runs after the buttons are hidden, so the list is already set up when the
        // dialog appears; a false result, such as a cancelled dialog, leads to abort.
        boolean loggedIn = this.isLogin();
        
        if (!loggedIn)
        {
            this.abort();
        }
    }
    
    protected void initBtnStatus()
    {
        this.actionAddNew.setVisible(false);
        this.actionRemove.setVisible(false);
        this.actionPrint.setVisible(false);
        this.actionPrintPreview.setVisible(false);
    }
    
    /**
     * Returns true without a dialog for the super CU admin or the fixed preset user id; otherwise
     * returns true only if the typed password matches the chosen user's stored password. Empty
     * input, an unknown user, missing permission or a wrong password each show a message and call
     * SysUtil.abort.
     */
    private boolean isLogin() throws BOSException, EASBizException
    {
        UserInfo userInfo = ContextHelperFactory.getRemoteInstance().getCurrentUser();
        IPermission iPermission = PermissionFactory.getRemoteInstance();
        //如果是超级管理员直接通过
        if (Administrator.isSuperCUAdmin(new ObjectUuidPK(userInfo.getId())))
        {
            return true;
        }
        // 预置用户
        if ("00000000-0000-0000-0000-00000000000013B7DE7F".equals(userInfo.getId().toString()))
        {
            return true;
        }
        
        // The box holds a single entry and is not editable, so the selected item read below is
        // administrator.
        final JComboBox user = new JComboBox();
        user.addItem(administrator);

        JPasswordField pwd = new JPasswordField("");

        // Dialog body in order: user label, user combo, an empty spacer line, password label,
        // password field.
        Object[] message = { EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "UserName"), user, "", EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "Pwd"), pwd };

        int res = JOptionPane.showConfirmDialog(this, message, " ", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

        // Cancelling or closing the dialog returns false, which makes onLoad abort.
        if (res != JOptionPane.OK_OPTION)
        {
            return false;
        }
        
        String number = (String) user.getSelectedItem();

        if(EmptyUtil.isEmpty(number) || EmptyUtil.isEmpty(new String(pwd.getPassword())))
        {
            MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "UserName_Or_Pwd_isNull"));
            SysUtil.abort();
        }
        
        userInfo  = UserFactory.getRemoteInstance().getUserInfoByNumber(number);
        // With only the administrator entry offered, this branch is taken only for other numbers;
        // it then needs an existing user holding ksql_all or ksql_query.
        if(EmptyUtil.isEmpty(number) || !number.equals(administrator))
        {
            if(userInfo!= null){
                if(!iPermission.hasFunctionPermission(new ObjectUuidPK(userInfo.getId()),null,"ksql_all") && !iPermission.hasFunctionPermission(new ObjectUuidPK(userInfo.getId()),null,"ksql_query"))
                {
                    MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "Err_Permission"));
                    SysUtil.abort();
                }
            }else{
                MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "UserName_isNotExist"));
                SysUtil.abort();
            }
        }
        
        // The password is read from the field again here and trimmed inside matchPassword.
        if (this.matchPassword(userInfo, new String(pwd.getPassword())))
        {
            return true;
        }
        else
        {
            MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource", "Err_Pwd"));
            SysUtil.abort();
        }
        return false;
    }
    
    /**
     * An empty password matches only a user whose stored password is also empty; any other input
     * is trimmed and passed to PermissionUtils.matchPassword, so " abc " is checked as "abc".
     */
    public static boolean matchPassword(UserInfo userInfo, String password) throws EASBizException
    {
        if (StringUtils.isEmpty(password) && userInfo != null)
        {
            return StringUtils.isEmpty(userInfo.getPassword());
        }
        else
        {
            return PermissionUtils.matchPassword(userInfo, password.trim());
        }
    }
    
    protected String getEditUIName()
    {
        return "com.dornemex.eas.tm.im.upgrade.client.DataUpgradeTraceEditUI";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return DataUpgradeTraceFactory.getRemoteInstance();
    }

    protected FilterInfo getDefaultFilterForQuery()
    {
        // The id comes from the UI context given when the list is opened; when it is absent or
        // empty the filter has no items and every trace is listed.
        String id = (String) this.getUIContext().get("id");

        FilterInfo filter = new FilterInfo();
        
        if (!StringUtils.isEmpty(id))
        {
            filter.getFilterItems().add(new FilterItemInfo("id", id, CompareType.EQUALS));
        }

        return filter;
    }
    
    @Override
    public void actionUpgrade_actionPerformed(ActionEvent e) throws Exception
    {
        // The selection is checked before the selected ids are handed to the upgrade.
        this.checkSelected();

        IMClientUtils.doDataUpgradeInProgress(this, this.getSelectedIdValues(), true);
    }
    
    /**
     * Locating searches the operation column.
     */
    protected String[] getLocateNames()
    {
        return new String[]
        { COL_OPERATION };
    }
}
