/*
 * Shows one tax transmission log record, masking the URL and message texts that a private field
 * scheme marks as private. onLoad reads logId and flag from the UI context, loads the record from
 * the history service (flag 2) or the current log service, and fills the URL, sent and received
 * texts and the elapsed time. registerPrivateFields then fetches the schemes and masks each
 * supported private field behind asterisks. An eye button beside each masked field toggles between
 * the mask and the real value. The record in info, the view state map and the component and button
 * maps are shared by these steps, and info must be loaded before any toggle reads it.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeCollection;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeFactory;
import com.dornemex.eas.tm.im.basedata.PrivateFieldSchemeInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogHisFactory;
import com.dornemex.eas.tm.im.common.uihelper.PrivateComponent;
import com.dornemex.util.StringUtils;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

public class TaxTransLogDetailUI extends AbstractTaxTransLogDetailUI {
	private static final Logger logger =
			CoreUIObject.getLogger(TaxTransLogDetailUI.class);
    private String logId = null;
    /**
     * A value of 2 makes onLoad read from the history log service, and any other value reads from
     * the current one. It stays 1 until the UI context supplies a value.
     */
    private int flag = 1;
    private static final String URL = "url";
	private static final String SENDMSG = "sendMsg";
	private static final String REVMSG = "revMsg";
	/**
	 * Placeholder text shown in place of a private field's value while that field is masked.
	 */
	private static final String AMBIGUOUS_TEXT = "******";

	/**
	 * Names among url, sendMsg and revMsg that a fetched scheme marks private. It is filled once,
	 * in registerPrivateFields.
	 */
	private List<String> privateFields = new ArrayList<String>();
	
	/**
	 * View state for each private field: 0 is masked and 1 is shown. Only private fields get a
	 * key, so setUIByViewState touches only them.
	 */
	private Map<String, Integer> viewStateMap = new HashMap<String, Integer>();
	private Map<String, JTextComponent> fieldComponetMap = new HashMap<String, JTextComponent>();
	private Map<String, KDWorkButton> fieldButtonMap = new HashMap<String, KDWorkButton>();
	
	/**
	 * Loaded log record. setFieldUIByViewState reads the real text from it when a field is
	 * revealed.
	 */
	private CoreBaseInfo info = null;
    /**
     * output class constructor
     */
    public TaxTransLogDetailUI() throws Exception
    {
        super();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
        super.onLoad();
        Map uiCtx = getUIContext();
		this.logId = (String) uiCtx.get("logId");
		this.flag = (Integer) uiCtx.get("flag");
		// With no logId, no record is loaded and no private field handling is registered.
		if(StringUtils.isEmpty(logId)){
			return;
		}
		// 2 = history (dumped) log
		if(flag == 2){
			info = TaxTransLogHisFactory.getRemoteInstance().getValue(new ObjectUuidPK(logId));
		}else{
			info = TaxTransLogFactory.getRemoteInstance().getValue(new ObjectUuidPK(logId));
		}
		
		// Reveal buttons start hidden, and setFieldUIByViewState later makes visible only those of
		// private fields.
		btnShowUrl.setVisible(false);
		btnShowSendMsg.setVisible(false);
		btnShowRecvMsg.setVisible(false);
		
		// Real values go in first. For private fields, setUIByViewState replaces them with the
		// mask straight afterwards.
		txtSendMsg.setText((String) info.getString("sendMsg"),false);
		txtRevMsg.setText((String) info.getString("revMsg"),false);
		txtURL.setText((String) info.getString("url"),false);
		txtTime.setText(getTime(info),false);
		
		// Width 677 is the layout without the URL button. registerPrivateFields narrows it to 655
		// when url is private.
		this.kDLabelContainer1.setBounds(new Rectangle(10, 5, 677, 19));
		this.kDLabelContainer1.repaint();
		
		registerPrivateFields();
    }

    /**
     * Returns before touching any maps or listeners when no fetched scheme names a supported
     * field. In that case all texts stay plain and all buttons stay hidden.
     */
    private void registerPrivateFields() throws BOSException {
		List supportPrivateFields = new ArrayList();
		supportPrivateFields.add("url");
		supportPrivateFields.add("sendMsg");
		supportPrivateFields.add("revMsg");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Only schemes with this bill type and isPrivate true are fetched. A name listed twice is
		// added twice to privateFields but still maps to a single view state.
		filter.getFilterItems().add(new FilterItemInfo("billBosType", "34DD32C1", CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("isPrivate", Boolean.valueOf(true), CompareType.EQUALS));
		view.setFilter(filter);
		PrivateFieldSchemeCollection privateFieldSchemes = PrivateFieldSchemeFactory.getRemoteInstance().getPrivateFieldSchemeCollection(view);

		PrivateFieldSchemeInfo schemeInfo = null;
		for (int i = 0; i < privateFieldSchemes.size(); i++) {
			schemeInfo = privateFieldSchemes.get(i);
			if(supportPrivateFields.contains(schemeInfo.getFieldName())){
				privateFields.add(schemeInfo.getFieldName());
			}
		}
		if(privateFields.size() == 0){
			return;
		}
		// All three fields are mapped whether or not they are private, because later lookups are
		// driven by the keys of viewStateMap.
		fieldComponetMap.put(URL, this.txtURL);
		((Map) fieldComponetMap).put(SENDMSG, this.txtSendMsg);
		((Map) fieldComponetMap).put(REVMSG, this.txtRevMsg);
		
		fieldButtonMap.put(URL, this.btnShowUrl);
		fieldButtonMap.put(SENDMSG, this.btnShowSendMsg);
		fieldButtonMap.put(REVMSG, this.btnShowRecvMsg);

		String field = null;
		for (int i = 0; i < privateFields.size(); i++) {
			field = privateFields.get(i);
			// Every private field starts masked.
			viewStateMap.put(field, Integer.valueOf(0));
		}
		if (privateFields.contains("url")){
			this.kDLabelContainer1.setBounds(new Rectangle(10, 5, 655, 19));
			this.kDLabelContainer1.repaint();
		}
		
		// One listener per button, each flipping its own field. Buttons of non-private fields stay
		// hidden from onLoad.
		this.btnShowUrl.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent event){
				toggle(URL);
			}
		});
		this.btnShowSendMsg.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent event){
				toggle(SENDMSG);
			}
		});
		this.btnShowRecvMsg.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent event){
				toggle(REVMSG);
			}
		});
		setUIByViewState();
	}

	/**
	 * Flips the state between 0 and 1 and redraws that field. For example, state 0 becomes 1,
	 * which shows the record's text, makes it editable and sets the eye-show icon. The field must
	 * already be a key in viewStateMap.
	 */
	public void toggle(String field) {
		this.viewStateMap.put(field, this.viewStateMap.get(field).intValue() == 0 ? Integer.valueOf(1) : Integer.valueOf(0));
		setFieldUIByViewState(field, viewStateMap.get(field).intValue());
	}

	private void setUIByViewState() {
		String field = null;
		for (Iterator<String> it = viewStateMap.keySet().iterator(); it.hasNext();) {
			field = it.next();
			setFieldUIByViewState(field, viewStateMap.get(field).intValue());
		}
	}

	/**
	 * The field key doubles as the record's property name when the real text is read. A masked
	 * field is made read-only so the asterisks cannot be edited in place of the value.
	 */
	private void setFieldUIByViewState(String field, int state) {
		this.fieldButtonMap.get(field).setVisible(true);
		if (state == 0) {
			Icon icon = PrivateComponent.findIconByPath("image/eye-hide.png");
			setFieldText(field,AMBIGUOUS_TEXT);
			fieldComponetMap.get(field).setEditable(false);
			this.fieldButtonMap.get(field).setIcon(icon);
		} else {
			Icon icon = PrivateComponent.findIconByPath("image/eye-show.png");
			setFieldText(field, info.getString(field));
			fieldComponetMap.get(field).setEditable(true);
			this.fieldButtonMap.get(field).setIcon(icon);
		}
	}

	/**
	 * A field with no mapped component is ignored. KDTextArea gets the two-argument setText with
	 * false, as onLoad uses, and other components use the plain setText.
	 */
	private void setFieldText(String field, String text) {
		JTextComponent component = fieldComponetMap.get(field);
		if(component == null){
			return;
		}
		if((Object) component instanceof KDTextArea){
			((KDTextArea) (Object) component).setText(text, false);
		}else{
			component.setText(text);
		}
		
	}

    /**
     * Returns revTime minus sendTime in milliseconds with an "ms" suffix. For example, sendTime
     * 1000 and revTime 1250 give "250ms". If either time is missing it returns an empty string,
     * and an earlier revTime yields a negative figure.
     */
    public String getTime(CoreBaseInfo info) {
		Timestamp sendTime = (Timestamp)info.get("sendTime");
		Timestamp revTime = (Timestamp)info.get("revTime");
		
		if(sendTime != null && revTime != null)
		return revTime.getTime()-sendTime.getTime()+"ms";
		else
			return "";
	}

    public void storeFields(){
		super.storeFields();
	}
}
