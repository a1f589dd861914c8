/*
 * Helps an edit form limit, read and drive its organization and toolbar state. setMainBizOrgFilter
 * asks the remote TD facade for the main-type orgs the user may use under the current operation's
 * permission item. It keeps only company orgs flagged as business units and puts an id filter on
 * the form's main org prompt. getOrgPK reads that org back from the bound value object.
 * initBtnStatus enables or disables toolbar actions from the operation state and a caller flag,
 * and modifySaveOrExit lets the user save or submit pending changes before leaving; the org
 * methods cast the form to IPermSupport4EditUI without a check, so it must implement that
 * interface.
 */
package com.dornemex.eas.tm.td.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EditUIHelper extends UIHelper {

    /**
     * Same form as the superclass holds, kept typed as EditUI for getMainType, getOprtState and
     * isModify.
     */
    private EditUI ui = null;

    public EditUIHelper(EditUI ui) {
        super(ui);
        this.ui = ui;
    }

    /**
     * 设置主维度创建组织过滤条件
     * 
     * @throws EASBizException
     * @throws BOSException
     */
    public void setMainBizOrgFilter() throws EASBizException, BOSException {
        IPermSupport4EditUI ipermsupport = ((IPermSupport4EditUI) ui);
        // Without a main org prompt there is nothing to filter, so the form is left untouched.
        if (ipermsupport.getPermMainBizOrg() != null) {
            EntityViewInfo ev = new EntityViewInfo();
            FilterInfo filterInfo = new FilterInfo();
            Set idset = new HashSet();
            // The set gets one fixed id before any authorized org is added, so the INCLUDE filter
            // always has at least one value even when no org qualifies.
            idset.add("111111111111111111111111111=");
            // The permission item depends on the current operation state, so the authorized list
            // is fetched for that state's item.
            OrgUnitCollection authorizedMainOrgs = this.getAuthOrgsByType(ui.getMainType(),
                    ipermsupport.getPermItem(ui.getOprtState()));
            if (authorizedMainOrgs != null && authorizedMainOrgs.size() > 0) {
                for (int i = 0; i < authorizedMainOrgs.size(); i++) {
                    OrgUnitInfo orgInfo = authorizedMainOrgs.get(i);
                    // Only orgs that are company units and whose isBizUnit property is true are
                    // added; other authorized orgs stay out of the prompt.
                    if (orgInfo != null && orgInfo.isIsCompanyOrgUnit()
                            && orgInfo.getBoolean("isBizUnit")) {

                        idset.add(orgInfo.getId().toString());
                    }
                }
            }
            // Matches prompt entries whose id is in the set; with no qualifying org only the
            // seeded entry remains.
            filterInfo.getFilterItems()
                    .add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
            ev.setFilter(filterInfo);
            ipermsupport.getPermMainBizOrg().setEntityViewInfo(ev);
        }

    }

    protected OrgUnitCollection getAuthOrgsByType(OrgType orgType, String permitem)
            throws EASBizException, BOSException {
        // Protected so a subclass can supply the org list another way; here it passes the
        // permission item string to the remote TD facade.
        return TDFacadeFactory.getRemoteInstance().getAuthOrgsByType(orgType, permitem);
    }

    /**
     * 获取主维度创建组织
     * 
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public IObjectPK getOrgPK() throws EASBizException, BOSException {
        IPermSupport4EditUI ipermsupport = ((IPermSupport4EditUI) ui);
        if (ipermsupport.getValueObject() != null) {
            // The form names the property that holds the main org for its main type; the value
            // there is read as an IObjectValue whose id becomes the PK.
            IObjectValue value = (IObjectValue) ipermsupport.getValueObject().get(
                    ipermsupport.getBizOrgProperty(ui.getMainType()));
            if (value != null) {
                return new ObjectUuidPK(value.get("id").toString());
            }
        }
        // Null when there is no value object or the org property is unset.
        return null;
    }/**
	 * openUI状态下 editUI中按钮初始化控制
	 * @param btnMap包含 remove cancel cancelCancel edit save copy 六种
	 * @param isLight canedit
	 * 
	 */
	public void initBtnStatus(Map btnMap, boolean isLight){
		// All six actions are used below without null checks, so btnMap must hold every one of
		// these keys.
		ItemAction actionRemove = (ItemAction) btnMap.get("actionRemove");
		ItemAction actionCancel = (ItemAction) btnMap.get("actionCancel");
		ItemAction actionCancelCancel = (ItemAction) btnMap.get("actionCancelCancel");
		ItemAction actionEdit = (ItemAction) btnMap.get("actionEdit");
		ItemAction actionSave = (ItemAction) btnMap.get("actionSave");
		ItemAction actionCopy = (ItemAction) btnMap.get("actionCopy");
		//初始化按钮的状态
		actionRemove.setEnabled(isLight);
		// Cancel gets the inverse of isLight while remove and cancel-cancel follow it; the state
		// branches below may override these defaults.
		actionCancel.setEnabled(!isLight);
		actionCancelCancel.setEnabled(isLight);

		
		// Add-new allows only save; every other action in the map is turned off whatever isLight
		// says.
		if(ui.getOprtState().equals(OprtState.ADDNEW)){
			actionCancel.setEnabled(false);
			actionCancelCancel.setEnabled(false);
			actionEdit.setEnabled(false);
			actionSave.setEnabled(true);
			actionRemove.setEnabled(false);
			actionCopy.setEnabled(false);
		} else if(ui.getOprtState().equals(OprtState.EDIT)){
			// In edit state remove, cancel and cancel-cancel keep the isLight defaults set above.
			actionEdit.setEnabled(false);
			actionSave.setEnabled(true);
			actionCopy.setEnabled(true);
		}
		else if(ui.getOprtState().equals(OprtState.VIEW)){
			// In view state edit follows isLight and save is off; copy keeps whatever state it
			// had.
			actionEdit.setEnabled(isLight);
			actionSave.setEnabled(false);
		} 
		
		ItemAction actionAddLine = (ItemAction)btnMap.get("actionAddLine");
        ItemAction actionInsertLine = (ItemAction)btnMap.get("actionInsertLine");
        ItemAction actionRemoveLine = (ItemAction)btnMap.get("actionRemoveLine");
        // Line actions are optional: they are changed only when all three keys are present, and
        // are enabled in every state except view.
        if (actionAddLine != null && actionInsertLine != null && actionRemoveLine != null) {
			if(ui.getOprtState().equals(OprtState.VIEW)){
				actionAddLine.setEnabled(false);
				actionInsertLine.setEnabled(false);
				actionRemoveLine.setEnabled(false);
			} else{
				actionAddLine.setEnabled(true);
				actionInsertLine.setEnabled(true);
				actionRemoveLine.setEnabled(true);
			}
        }
		
	}
	/**
	 * Returns true when nothing is modified, or when the user picks the option returning 0 and the
	 * save or submit reports no failure; any other answer returns false.
	 */
	public boolean modifySaveOrExit(ItemAction actionSubmit, KDWorkButton btnSubmit, ItemAction actionSave, KDWorkButton btnSave, boolean isModifySave){
	boolean isFlag = true;
	if(ui.isModify()){					
		int result = MsgBox.showConfirm3(ui, EASResource.getString("com.dornemex.eas.tm.td.TDResource", "DataModifySaveAndCancelCancel"));
		if(result == 0){
			boolean isInvokeFailed = false;
			// Save runs only when the caller asks for it and the save action is enabled; otherwise
			// submit runs.
			if (isModifySave && actionSave.isEnabled()) {
				actionSave.setDaemonRun(false);
				// The button's own action is fired with a new ACTION_PERFORMED event carrying its
				// action command, and the action's isInvokeFailed flag then decides the result.
				java.awt.event.ActionEvent event = new ActionEvent(btnSave, ActionEvent.ACTION_PERFORMED, btnSave.getActionCommand());
				UtilRequest.setPrepare(false);
				btnSave.getAction().actionPerformed(event);
				isInvokeFailed = actionSave.isInvokeFailed();
			} else {
				actionSubmit.setDaemonRun(false);
				java.awt.event.ActionEvent event = new ActionEvent(btnSubmit, ActionEvent.ACTION_PERFORMED, btnSubmit.getActionCommand());
				UtilRequest.setPrepare(false);
				btnSubmit.getAction().actionPerformed(event);
				isInvokeFailed = actionSubmit.isInvokeFailed();
			}
			if(isInvokeFailed){
				isFlag = false;
			} else{
				isFlag = true;
			}												
		} else {
			isFlag = false;
		} 
	}
	return isFlag;
	}
	
}
