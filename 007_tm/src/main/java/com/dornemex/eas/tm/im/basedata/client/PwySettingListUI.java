/*
 * Lists payment-service settings for companies, formats their match columns for display, and runs
 * per-setting commands against a remote service. Before the table fills, each row's match field
 * name and value are turned into the entity property's alias and a readable value, using BOS
 * metadata. The open and close disk actions run on a background job through ListUIHelper, which
 * reads the shared invoicePercent field as progress. Each job loads the selected setting, starts a
 * log entry, checks status, operation type and single selection, calls the service facade and
 * shows the reply's description. Enable, disable and delete act on every selected id, and
 * permission binding, org resolution and the query dialog all tie the list to the Company
 * organization.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;

public class PwySettingListUI extends AbstractPwySettingListUI implements IPermSupport4ListUI {

    private static final String SETCAUI_CLASS = "com.dornemex.eas.tm.im.basedata.client.PwySetCAUI";
    /**
     * Created in the constructor and used for background jobs, batch delete, permission binding
     * and the default org filter.
     */
    private ListUIHelper uiHelper = null;

    /**
     * Progress value shared by the open and close jobs: 0 at start, set to 10 before the selected
     * setting is loaded and to 100 once the reply has been parsed.
     */
    private int invoicePercent = 0;

    /**
     * Built once by initCommonQueryDialog and then reused, with owner, processor and layout
     * reapplied on every call.
     */
    private CommonQueryDialog commonQueryDialog = null;
    
	public PwySettingListUI() throws Exception {
		super();
		// The helper is bound to this list, so its jobs, permission checks and filters act on this
		// screen.
		uiHelper = new ListUIHelper(this);
	}

	private static final Logger logger = CoreUIObject.getLogger(PwySettingListUI.class);

	@Override
	protected String getEditUIName() {
		// Edit form opened for new and edited settings.
		return "com.dornemex.eas.tm.im.basedata.client.PwySettingEditUI";
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		// Remote service reused by getPermInterface and by the existence check in getOrgPK.
		return PwySettingFactory.getRemoteInstance();
	}

    @Override
    protected void initWorkButton() {
        super.initWorkButton();
        // The open and close disk buttons get link and cut-link icons.
        btnOpenDisk.setIcon(EASResource.getIcon("imgTbtn_openlink"));
        btnCloseDisk.setIcon(EASResource.getIcon("imgTbtn_cutlink"));
        // A permission binding failure is reported through handleException so the rest of the
        // toolbar setup still completes.
        try {
            initPermActions();
        } catch (Exception e) {
            handleException(e);
        }
    }

	/**
	 * Rewrites each row in place before display. matchField holds a property name on the entity
	 * whose BOS type is in billBosType. It becomes that property's alias, and matchFieldValue
	 * becomes the readable form from getDisplayName. Rows with no type, no field name or an
	 * unknown property are left raw. Any exception ends the loop at that row and goes to
	 * handleException, so the rows after it keep their stored values.
	 */
	protected void getRowSetBeforeFillTable(IRowSet rowSet) {
		// One metadata loader serves all rows.
		IMetaDataLoader metaDataLoader = MetaDataLoaderFactory
				.getRemoteMetaDataLoader();
		try {
			while (rowSet.next()) {
				if (rowSet.getString("billBosType") == null)
					continue;
				if (rowSet.getString("matchField") == null) {
					continue;
				} else {
					EntityObjectInfo entity = metaDataLoader
							.getEntity(BOSObjectType.create(rowSet
									.getString("billBosType")));
					PropertyInfo property = entity.getPropertyByName(rowSet
							.getString("matchField"));
					// The name may not exist on the entity, so such rows keep the raw name and
					// value.
					if (property == null)
						continue;
					// The name is replaced before the value is converted, but the value lookup
					// uses the property object, not the updated column.
					rowSet.updateString("matchField", property.getAlias());
					if (rowSet.getString("matchFieldValue") != null) {
						rowSet.updateString("matchFieldValue",
								getDisplayName(property,
										rowSet.getString("matchFieldValue")));
					}

				}
			}
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	/**
	 * Returns the stored value unless a readable form is found. For a link property, the value is
	 * read as a UUID key, the referenced object is loaded by its own type, and its name field is
	 * returned. For a boolean, "1" and "0" become the localized true and false texts from
	 * IMCommonResource, and any other value is unchanged. For an enum, the class named in
	 * metadataRef is searched and the enum alias is used if a match exists. Any failure is passed
	 * to handleException, and the raw value is then returned.
	 */
	private String getDisplayName(PropertyInfo info, String dbValue) {
		String displayName = dbValue;
		try {
			if (info instanceof LinkPropertyInfo) {
				// The stored value must be a BOS UUID string, because the object type used for the
				// load is derived from it.
				ObjectUuidPK objectUuidPK = new ObjectUuidPK(dbValue);

				IDynamicObject iDynamicObject = DynamicObjectFactory.getRemoteInstance();
				IObjectValue coreBill = iDynamicObject.getValue(objectUuidPK.getObjectType(), objectUuidPK);
				// A missing name field throws, and the catch below falls back to the raw value.
				return coreBill.get("name").toString();
			} else if(info.get("dataType") != null){
				String dataType = info.get("dataType").toString();
				// Numeric, date, time and char values are shown exactly as stored.
				if (DataType.SHORT.toString().equals(dataType)
						|| DataType.INTEGER.toString().equals(dataType)
						|| DataType.LONG.toString().equals(dataType)
						|| DataType.FLOAT.toString().equals(dataType)
						|| DataType.DOUBLE.toString().equals(dataType)
						|| DataType.DECIMAL.toString().equals(dataType)
						|| DataType.DATE.toString().equals(dataType)
						|| DataType.TIME.toString().equals(dataType)
						|| DataType.TIMESTAMP.toString().equals(dataType)
						|| DataType.CHAR.toString().equals(dataType)) {

				} else if (DataType.BOOLEAN.toString().equals(dataType)) {
					// Example: a boolean column stored as "1" shows the Data_true text and one
					// stored as "0" shows Data_false.
					if (dbValue.equals("1")) {
						displayName = IMUtils.getString(
								"com.dornemex.eas.tm.im.IMCommonResource",
								"Data_true", IMUtils.getLocale());
					} else if (dbValue.equals("0")) {
						displayName = IMUtils.getString(
								"com.dornemex.eas.tm.im.IMCommonResource",
								"Data_false", IMUtils.getLocale());
					}
				} else if (DataType.BYTE.toString().equals(dataType)
						|| DataType.STRING.toString().equals(dataType)
						|| DataType.BYTEARRAY.toString().equals(dataType)
						|| DataType.OBJECTPK.toString().equals(dataType)
						|| DataType.ROWSET.toString().equals(dataType)
						|| DataType.BOSUUID.toString().equals(dataType)
						|| DataType.UUID.toString().equals(dataType)) {

				} else if (DataType.ENUM.toString().equals(dataType)) {
					// A missing metadataRef throws here and is caught below, so the raw value is
					// shown.
					String enumClazz = info.get("metadataRef").toString();
					if (!enumClazz.isEmpty()) {
						com.dornemex.util.enums.Enum value = IMUtils.getEnumValue(enumClazz, dbValue);
						if (value != null)
							displayName = value.getAlias();
					}
				} else if (DataType.OBJECTVALUE.toString().equals(dataType)
						|| DataType.OBJECTCOLLECTION.toString().equals(dataType)) {

				}
			}
		} catch (Exception e) {
			handleException(e);
		}
		return displayName;
	}

	@Override
    public void actionOpenDisk_actionPerformed(ActionEvent e) throws Exception {
        final CoreUI ui = this;
        uiHelper.doInDeamon(e, new IAsyncJob() {
            public CoreUI getOwner() {
                return ui;
            }

            @Override
            public int getProgress() {
                // Read by the helper while the job runs, so any change to invoicePercent in
                // innerOpenDisk shows as progress.
                return invoicePercent;
            }

            public Object execute() {
                try {
                    innerOpenDisk();
                } catch (Exception e) {
                    ui.handUIException(e);
                }
                return null;
            }
        });
    }
    
    /**
     * Sends the paper-invoice init command for the focused setting. Order: selection check,
     * loading with selectors, log start, then validation. The status check rejects FORBIDDEN
     * settings, the type check requires MakeInvoice, and the count check allows only one selected
     * row. The facade then builds invoke parameters, PwyServiceHelper turns them into a service,
     * and invoke() performs the call. The reply JSON's description field becomes the message, and
     * the list is refreshed at the end.
     */
    public void innerOpenDisk() throws Exception {
        // Must come before getSelectedKeyValue, which needs a selected row.
        checkSelected();
        String id = getSelectedKeyValue();
        invoicePercent = 10;
        PwySettingInfo info = PwySettingFactory.getRemoteInstance().getPwySettingInfo(new ObjectUuidPK(id), getSelectors());
        // The log entry is opened before validation, so the early returns below exit before
        // afterLog runs.
        IObjectPK logPk = LogUtils.beginLog(null, "openDisk", BOSObjectType.create("5FFAC545"), new ObjectUuidPK(info.getId()), info.getLogInfo(), "im_pwySetting_openDisk", "");
        // A disabled setting cannot run the command, and the user is asked to enable it first.
        if(PwySettingStatusEnum.FORBIDDEN.equals(info.getStatus())){
            MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.PwySettingResource", "Active_Selected", IMUtils.getLocale()));
            return;
        }
        // Only settings whose operation type is MakeInvoice support this command.
        if(!OPTypeEnum.MakeInvoice.equals(info.getOpType())){
            MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.PwySettingResource", "OPERATIONDISK_ERRORMSG", IMUtils.getLocale()));
            return;
        }
        ArrayList ids = this.getSelectedIdValues();
        // Only the focused row was loaded above, so a multi-row selection is refused.
        if(ids.size()>1){
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "NONSUPPORTBATCH"));
            return;
        }
        Map param = new HashMap();
        param.put("pwyid", info.getId().toString());
        // The command carries the init service type, the GUI source system, the setting's company
        // id and a map holding the setting id under "pwyid".
        final PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_PAPER_INIT, TransSrcSystemEnum.easgui, info.getCompany().getId().toString(), param);
        PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
        IPwyService pwyService = PwyServiceHelper.getPwyService(null,invokeParam);
        pwyService.invoke();
        String message = "";
        try {
            // On success the description is shown as is. On failure a missing reply raises
            // JSON_ERROR, and an unparsable reply in either case also becomes JSON_ERROR.
            if (pwyService.getInvokeParam().isSuccess()) {
                JSONObject jsonobj = new JSONObject(pwyService.getInvokeParam().getRevMsg());
                
                message = jsonobj.get("description").toString();
            } else {
                if (pwyService.getInvokeParam().getRevMsg() == null) 
                    throw new IMException(IMException.JSON_ERROR);
                JSONObject jsonobj = new JSONObject(pwyService.getInvokeParam().getRevMsg());
                message = jsonobj.get("description").toString();
            }
        } catch (JSONException e1) {
            throw new IMException(IMException.JSON_ERROR);
        }
        invoicePercent = 100;
        // A failure message is shown with the IMK help link, and a success message in a plain box.
        if(pwyService.getInvokeParam().isSuccess()){
            MsgBox.showInfo(message);
        }else{
            TMMsgBox.showInfo(message,TMMsgURLUtil.getMsgURL("IMK"));
        }
        LogUtils.afterLog(null, logPk);
        // Refreshes the list so it shows the setting's new state.
        this.refreshList();
    }
    
    @Override
    public void actionCloseDisk_actionPerformed(ActionEvent e) throws Exception {
        final CoreUI ui = this;
        uiHelper.doInDeamon(e, new IAsyncJob() {
            public CoreUI getOwner() {
                return ui;
            }

            @Override
            public int getProgress() {
                return invoicePercent;
            }

            public Object execute() {
                try {
                    innerCloseDisk();
                } catch (Exception e) {
                    ui.handUIException(e);
                }
                return null;
            }
        });
    }
    
    /**
     * Mirrors innerOpenDisk with the uninit service type and the same checks and log handling.
     * Unlike open, it does not branch on the call's success. The reply is always parsed and its
     * description shown in a plain info box.
     */
    public void innerCloseDisk() throws Exception {
        checkSelected();
        String id = getSelectedKeyValue();
        invoicePercent = 10;
        PwySettingInfo info = PwySettingFactory.getRemoteInstance().getPwySettingInfo(new ObjectUuidPK(id), getSelectors());
        // Logged under its own operation keys, separate from the open command.
        IObjectPK logPk = LogUtils.beginLog(null, "colseDisk", BOSObjectType.create("5FFAC545"), new ObjectUuidPK(info.getId()), info.getLogInfo(), "im_pwySetting_colseDisk", "");
        if(PwySettingStatusEnum.FORBIDDEN.equals(info.getStatus())){
            MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.PwySettingResource", "Active_Selected", IMUtils.getLocale()));
            return;
        }
        if(!OPTypeEnum.MakeInvoice.equals(info.getOpType())){
            MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.PwySettingResource", "OPERATIONDISK_ERRORMSG", IMUtils.getLocale()));
            return;
        }
        ArrayList ids = this.getSelectedIdValues();
        if(ids.size()>1){
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.PwySettingResource", "NONSUPPORTBATCH"));
            return;
        }
        Map param = new HashMap();
        param.put("pwyid", info.getId().toString());
        final PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_PAPER_UNINIT, TransSrcSystemEnum.easgui, info.getCompany().getId().toString(), param);
        PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
        IPwyService pwyService = PwyServiceHelper.getPwyService(null,invokeParam);
        pwyService.invoke();
        String message = "";
        // An unparsable reply becomes JSON_ERROR before progress reaches 100.
        try {
            JSONObject jsonobj = new JSONObject(pwyService.getInvokeParam().getRevMsg());
            message = jsonobj.get("description").toString();
        } catch (JSONException e1) {
            throw new IMException(IMException.JSON_ERROR);
        }
        invoicePercent = 100;
        MsgBox.showInfo(message);
        LogUtils.afterLog(null, logPk);
        this.refreshList();
    }
    
	/**
	 * Reloads the selected setting and refuses editing while its status is USING. Otherwise the
	 * standard edit form opens.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		String id = getSelectedKeyValue();
		PwySettingInfo info = PwySettingFactory.getRemoteInstance()
				.getPwySettingInfo(new ObjectUuidPK(id));
		if (PwySettingStatusEnum.USING.equals(info.getStatus())) {
			MsgBox.showWarning(EASResource.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
	}

	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(
			true, true);

	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		// The list is queried on first display instead of waiting for the user to filter.
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}

	/**
	 * Enables every selected setting through the remote active call. The ids go in as a set, so
	 * duplicates collapse. The returned list holds one message per failure, which is joined with
	 * CRLF as detail. Example: 5 selected with 2 failures gives a summary built from "3" and "2".
	 * The list is refreshed whether or not anything failed.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();

		java.util.ArrayList ids = getSelectedIdValues();
		int billCount = ids.size();
		java.util.ArrayList errorList = PwySettingFactory.getRemoteInstance()
				.active(new HashSet(ids));
		if (errorList.size() > 0) {
			StringBuffer errorDetailMSG = new StringBuffer();
			for (int i = 0; i < errorList.size(); i++) {
				errorDetailMSG.append(errorList.get(i)).append("\r\n");
			}
			int errorCount = errorList.size();
			String summaryMsg = IMUtils
					.getString(
							"com.dornemex.eas.tm.im.IMBizResource",
							"Msg_CancelCancelError", IMUtils.getLocale(),
							new Object[] {
									String.valueOf(billCount - errorCount),
									String.valueOf(errorCount) });
			// The failure detail box includes the IMK help link.
			TMMsgBox.showDetailAndOK(null, summaryMsg, errorDetailMSG
					.toString(), 1,
					TMMsgURLUtil.getMsgURL("IMK"));
		} else {
			String summaryMsg = IMUtils.getString(
					"com.dornemex.eas.tm.im.IMBizResource",
					"Msg_CancelCancelSuccess", IMUtils.getLocale());
			MsgBox.showInfo(summaryMsg);
		}
		actionRefresh_actionPerformed(e);
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		String cancelMsg = EASResource
				.getString("com.dornemex.eas.framework.FrameWorkResource."
						+ "Confirm_Cancel");
		String msgFailure = EASResource
				.getString("com.dornemex.eas.framework.FrameWorkResource."
						+ "Msg_CancelError");
		if (confirmDialog(cancelMsg)) {

			java.util.ArrayList ids = getSelectedIdValues();
			int billCount = ids.size();
			java.util.ArrayList errorList = PwySettingFactory.getRemoteInstance()
					.inActive(new HashSet(getSelectedIdValues()));
			if (errorList.size() > 0) {
				StringBuffer errorDetailMSG = new StringBuffer();
				for (int i = 0; i < errorList.size(); i++) {
					errorDetailMSG.append(errorList.get(i)).append("\r\n");
				}
				int errorCount = errorList.size();
				String summaryMsg = IMUtils
						.getString(
								"com.dornemex.eas.tm.im.IMBizResource",
								"Msg_CancelError", IMUtils.getLocale(),
								new Object[] {
										String.valueOf(billCount - errorCount),
										String.valueOf(errorCount) });
				MsgBox.showDetailAndOK(null, summaryMsg, errorDetailMSG
						.toString(), 1);
			} else {
				String summaryMsg = IMUtils.getString(
						"com.dornemex.eas.tm.im.IMBizResource",
						"Msg_CancelSuccess", IMUtils.getLocale());
				MsgBox.showInfo(summaryMsg);
			}
			actionRefresh_actionPerformed(e);
		}
	}

	/**
	 * Deletes the selected rows through the helper's batch operation, passing the table, key
	 * field, the number column and the same BOS type string used for logging.
	 */
	protected void Remove() throws Exception {
		uiHelper.batchOperation("delete", tblMain, this.getKeyFieldName(),
				"number", "5FFAC545");
	}

	/**
	 * The control-unit filter is skipped, and visibility comes from the permitted-org filter in
	 * getDefaultFilterForQuery.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.Company ;
	}

	/**
	 * Chooses the org used for permission checks. Since batch actions are always supported, the
	 * selected setting's company is tried first if a key is selected and the record still exists.
	 * Otherwise the Company entry of the main org context is used, and if that is absent the
	 * superclass decides. A lookup error is shown and then the fallback still runs.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {

		IObjectPK pk = null;
		if (this.isSupportedBatchActions()) {
			PwySettingInfo info = null;
			try {
				if (!StringUtils.isEmpty(getSelectedKeyValue())
						&& getBizInterface().exists(
								new ObjectUuidPK(getSelectedKeyValue()))) {
					info = PwySettingFactory.getRemoteInstance()
							.getPwySettingInfo(
									new ObjectUuidPK(getSelectedKeyValue()));
					if (info != null && info.getCompany() != null) {
						pk = new ObjectUuidPK(info.getCompany().getId()
								.toString());
					}
				}
			} catch (Exception e) {
				handUIException(e);
			}
			if (pk != null)
				return pk;
		}
		// A null pk at this point means no usable selection, so the org context is used.
		if (this.getMainOrgContext() != null
				&& this.getMainOrgContext().get(getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(
					getMainBizOrgType())).getId().toString());
		} else {
			return super.getOrgPK(action);
		}
		return pk;
	}

	public boolean isSupportedBatchActions() {
		return true;
	}

	public FilterInfo getDefaultFilterForQuery() {

		// Limits the query to orgs the user holds permission in, as built by the helper.
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}
	
	@Override
	protected CommonQueryDialog initCommonQueryDialog() {
		if (commonQueryDialog == null) {
			if(mainQuery==null)
				this.mainQuery = new EntityViewInfo();
			commonQueryDialog = new CommonQueryDialog();
		}
		if (getUIWindow() == null)
			commonQueryDialog
					.setOwner((Component) getUIContext().get("OwnerWindow"));
		else
			commonQueryDialog.setOwner(this);
		commonQueryDialog.setUiObject(this);
		commonQueryDialog.setParentUIClassName(getMetaDataPK().getFullName());
		commonQueryDialog.setQueryObjectPK(this.mainQueryPK);
		commonQueryDialog.setTitle(getUITitle()
				+ " - "
				+ EASResource.getString(
						"com.dornemex.eas.framework.FrameWorkResource.Query_Filter"));
		// A CustomerQueryPanel owner is added as a user panel, and the manager is initialised from
		// the UI context.
		if (orgContextManager != null) {
			if (orgContextManager.getOwner() != null
					&& (orgContextManager.getOwner() instanceof CustomerQueryPanel)) {
				commonQueryDialog.addUserPanel((CustomerQueryPanel) orgContextManager
						.getOwner()); // 將自定義的panel加入
			}
			orgContextManager.init(getUIContext());
		}
		try {
			commonQueryDialog.setProcessor(new IMCommonProcessor(this));
		} catch (Exception ex) {
			this.handUIException(ex);
			SysUtil.abort();
		}
		commonQueryDialog.setMaxReturnCountVisible(true);
		commonQueryDialog.setWidth(510);
		commonQueryDialog.setHeight(340);
		return commonQueryDialog;
	}
	
    /**
     * Ties delete, enable and disable permissions to both their toolbar buttons and their menu
     * items using the service context.
     */
    public void initPermActions() throws BOSException, EASBizException {
        uiHelper.bindPermission(btnRemove, actionRemove, getServiceContext());
        uiHelper.bindPermission(btnCancelCancel, actionCancelCancel, getServiceContext());
        uiHelper.bindPermission(btnCancel, actionCancel, getServiceContext());
        uiHelper.bindPermission(menuItemRemove, actionRemove, getServiceContext());
        uiHelper.bindPermission(menuItemCancelCancel, actionCancelCancel, getServiceContext());
        uiHelper.bindPermission(menuItemCancel, actionCancel, getServiceContext());
    }
    
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // The org property for permission checks is always company, whatever orgType is passed.
        return "company";
    }
    
    public ICoreBase getPermInterface() throws Exception{
        // Permission checks use the same remote service as the list.
        return getBizInterface();
    }
    
    public void initPermMainOrgContext(String orgID) throws Exception{
        // Lets the permission support switch this list's main org.
        initUIMainOrgContext(orgID);
    }
    
    @Override
    public void handUIException(Throwable exc) {
        // TMMsgBox handles the exception with the IMK help link first. The default handling runs
        // only when that call returns true.
        if(TMMsgBox.handUIException(this, exc, "IMK")) {
            // 缺省处理
            super.handUIException(exc);
        }
    }
}
