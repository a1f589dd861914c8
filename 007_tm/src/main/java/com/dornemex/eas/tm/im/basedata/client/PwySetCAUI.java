/*
 * Sends a CA value for one Pwy setting record to a remote service and closes the dialog when the
 * reply reports success. Submit hands innerSetCA to UIHelper as a background job, and the job's
 * progress is read from invoicePercent, which innerSetCA raises from 10 to 100. innerSetCA loads
 * the setting by the id in the UI context and gets invoke parameters from PwyServiceFacadeFactory.
 * It then runs the service returned by PwyServiceHelper and reads errcode and description from the
 * JSON reply.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.UIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class PwySetCAUI extends AbstractPwySetCAUI {
	private static final Logger logger = CoreUIObject
			.getLogger(PwySetCAUI.class);

	private UIHelper uiHelper = null;
	/**
	 * Shared between the background job's getProgress and innerSetCA, which is the only writer.
	 */
	private int invoicePercent = 0;
	public PwySetCAUI() throws Exception {
		super();
		uiHelper = new UIHelper(this);
	}

	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		final CoreUI ui = this;
		uiHelper.doInDeamon(e, new IAsyncJob() {

			@Override
			public CoreUI getOwner() {
				return ui;
			}

			@Override
			public int getProgress() {
				return invoicePercent;
			}

			@Override
			public Object execute() {
				try {
					innerSetCA();
				} catch (Exception ex) {
					// Exceptions are reported through the dialog, and the job returns null in
					// every case.
					ui.handUIException(ex);
				}
				return null;
			}
		});
	}

	/**
	 * 设置CA
	 * @throws Exception 
	 */
	public void innerSetCA() throws Exception {
		String ca = txtCA.getText();
		invoicePercent = 10;
		// Only a zero-length string counts as empty; text made of spaces is sent as typed.
		if (ca.isEmpty()) {
			MsgBox.showInfo(EASResource.getString(
					"com.dornemex.eas.tm.im.PwySettingResource", "CANULL"));
			return;
		}

		Map<String, Object> param = new HashMap<String, Object>();
		PwySettingInfo pwyInfo = PwySettingFactory.getRemoteInstance()
				.getPwySettingInfo(new ObjectUuidPK(getUIContext().get("id").toString()));
		param.put("pwyid", pwyInfo.getId().toString());
		param.put("ca", ca);
		// The action carries the OPR_SET_CA type, the easgui source, the setting's company id and
		// the pwyid and ca parameters.
		PwyActionParam actionParam = new PwyActionParam(
				PwyServiceType.OPR_SET_CA, TransSrcSystemEnum.easgui, pwyInfo
						.getCompany().getId().toString(), param);
		PwyInvokeParam invokeParam = PwyServiceFacadeFactory
				.getRemoteInstance().invoke(actionParam);
		IPwyService pwyService = PwyServiceHelper.getPwyService(null,
				invokeParam);
		pwyService.invoke();

		String msg = "";
		String errcode = "";
		try {
			// The received message must be JSON holding errcode and description; a parse failure
			// is rethrown as IMException.JSON_ERROR.
			JSONObject json = new JSONObject(pwyService.getInvokeParam()
					.getRevMsg());
			errcode = json.get("errcode").toString();
			msg = json.get("description").toString();
		} catch (JSONException e1) {
			throw new IMException(IMException.JSON_ERROR);
		}
		invoicePercent = 100;
		// Errcode "0" means success, so the window is disposed before the description is shown;
		// any other code only shows the description and leaves the dialog open.
		if ("0".equals(errcode)) {
			this.disposeUIWindow();  //关闭窗口
			MsgBox.showInfo(msg);
		} else {
			MsgBox.showInfo(msg);
		}
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.getUIWindow().close();
	}

}
