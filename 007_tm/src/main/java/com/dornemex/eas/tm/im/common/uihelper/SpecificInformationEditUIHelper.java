/*
 * Embeds a separate specific-information edit dialog inside a bill's edit screen by moving tab
 * panels between the dialog's tabbed pane and the bill's tabbed pane. initUI must run first: it
 * builds the dialog in the right operation state and sets specInfoUI, which every later call
 * relies on. After that, the bill forwards saving, copying, required-field checks, entry-row
 * actions and closing to the dialog through this helper. Panels are moved rather than copied, so
 * the set shown in the bill follows the current service type and changes when
 * refreshSpecPanelBySpecServiceType runs.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ObjectBaseInfo;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.client.AbstractSpecificInformationEditUI;
import com.dornemex.eas.tm.im.client.SpecificInformationEditUI;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.util.HashSet;

import javax.swing.JComponent;

public class SpecificInformationEditUIHelper {
	
	/**
	 * Description:具体业务类型辅助类。
	 */
	private EditUI ui = null;
	/**
	 * The wrapped edit UI must also implement this interface, because the constructor casts it and
	 * would throw ClassCastException otherwise.
	 */
	private ISpecInfoEditUI specEditUI = null;
	/**
	 * Stays null until initUI creates the dialog, and also when VIEW state has no stored
	 * information; the public methods that check it do nothing then.
	 */
	private SpecificInformationEditUI specInfoUI = null;
	private ResourceBundleHelper resHelper = new ResourceBundleHelper(
			AbstractSpecificInformationEditUI.class.getName());
	
	public SpecificInformationEditUIHelper(EditUI ui){
		this.ui = ui;
		this.specEditUI = (ISpecInfoEditUI)ui;
	}
	
	public void initUI() throws EASBizException, BOSException{
		try{
			SpecificServiceUtils.refreshSpecServiceFieldMap();
			// Service-type panels from an earlier call are dropped first, so calling initUI again
			// does not pile up tabs.
			this.clearSpecInfoPanel();
			UIContext uiContext = new UIContext(ui);
			String oprtState = ui.getOprtState();
			ObjectBaseInfo o = (ObjectBaseInfo)ui.getDataObject().get(specEditUI.getSpecFieldName());
			if(o == null || !(o instanceof SpecificInformationInfo) || ((SpecificInformationInfo)o).getId() == null){
				// In VIEW state with no saved information no dialog is built, so the bill shows no
				// service-type tabs.
				if(OprtState.VIEW.equals(oprtState)){
					return;
				}
				else if(OprtState.EDIT.equals(oprtState) || OprtState.COPYADDNEW.equals(oprtState)){// 没有个性化信息时按新增打开
					oprtState = OprtState.ADDNEW;
				}
			}
			else{
				if(OprtState.ADDNEW.equals(oprtState)){
					// For a new bill the unsaved object is passed directly; in other states only
					// its id string is passed, so the dialog loads the stored record itself.
					uiContext.put("editData", (SpecificInformationInfo)o);
				}
				else{
					uiContext.put("ID", ((SpecificInformationInfo)o).getId().toString());
				}
			}
			uiContext.put("specServiceType", specEditUI.getSpecificServiceType());

			String uiClass = "com.dornemex.eas.tm.im.client.SpecificInformationEditUI";
			// The dialog is created but not shown; only its panels are used, and they are moved
			// into the bill by addSpecInfoPanel.
			IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, oprtState);
			if(uiWindow.getUIObject() instanceof SpecificInformationEditUI){
				specInfoUI = (SpecificInformationEditUI)uiWindow.getUIObject();
			}
			this.addSpecInfoPanel();
		}
		catch(Exception e){
			// Any failure here, including a missing dialog, goes to the bill's exception handler
			// instead of propagating.
			ui.handUIException(e);
		}
	}
	
	/**
	 * 从单据的个性化页签中移除业务类型面板。
	 */
	private void clearSpecInfoPanel(){
		KDTabbedPane billSpecPanel = specEditUI.getBillSpecPanel(); 
		if(null!=billSpecPanel){
			// 删除属于业务类型面板的页签
			for(int i=billSpecPanel.getComponentCount()-1;i>=0;i--){
				if(SpecificServiceUtils.SPECPANELNAME.contains(billSpecPanel.getComponent(i).getName()))
					billSpecPanel.remove(billSpecPanel.getComponent(i));
			}
		}
	}
	
	/**
	 * Adding a Swing component to a new container takes it out of its old one, so each add is a
	 * move; the loops run backwards so removals do not shift indexes still to be visited.
	 */
	private void addSpecInfoPanel(){
		KDTabbedPane kdtPanel = null, billSpecPanel = specEditUI.getBillSpecPanel();
		if(specInfoUI.getComponent(0) instanceof KDTabbedPane)
			kdtPanel = (KDTabbedPane)specInfoUI.getComponent(0);
		if(null!=kdtPanel&&null!=billSpecPanel){
			// Tab titles come from the resource key "<component name>.constraints".
			for (int i = kdtPanel.getComponentCount() - 1; i >= 0; i--) {// 把个性化信息表体添加到个性化表格中作为一页。
				if("kDPSpeInfoEntries".equals(kdtPanel.getComponent(i).getName()))
					billSpecPanel.add(kdtPanel.getComponent(i),resHelper.getString(kdtPanel.getComponent(i).getName() + ".constraints"), billSpecPanel.getTabCount());
			}
			// Returns every service-type panel to the dialog's pane so the next pass starts clean.
			for(int i=billSpecPanel.getComponentCount()-1;i>=0;i--){// 把单据中的业务类型面板移回个性化信息页签中。
				if(SpecificServiceUtils.SPECPANELNAME.contains(billSpecPanel.getComponent(i).getName()))
					kdtPanel.add(billSpecPanel.getComponent(i),resHelper.getString(billSpecPanel.getComponent(i).getName() + ".constraints"), kdtPanel.getTabCount());
			}
			HashSet panelNames = new HashSet();
			Object panelMap = SpecificServiceUtils.specServicePanelMap.get(specEditUI.getSpecificServiceType());
			// With no HashSet registered for this service type the set stays empty, and no type
			// panels are added.
			if(null!=panelMap&&panelMap instanceof HashSet)
				panelNames = (HashSet)panelMap;
			for(int i=kdtPanel.getComponentCount()-1;i>0;i--){//再把当前业务类型的面板添加到个性化表格。
				if(panelNames.contains(kdtPanel.getComponent(i).getName())){
					billSpecPanel.add(kdtPanel.getComponent(i),resHelper.getString(kdtPanel.getComponent(i).getName() + ".constraints"), billSpecPanel.getTabCount());
				}
			}
		}
	}
	
	/**
	 * Description 当业务类型改变时，个性化面板刷新
	 */
	public void refreshSpecPanelBySpecServiceType(){
		if(null!=specInfoUI){
			// The order matters: visibility is set and tables are cleared before the panels are
			// moved again for the new type.
			specInfoUI.setComponentVisibleBySpecificService(specEditUI.getSpecificServiceType());
			specInfoUI.clearKdTables();
			addSpecInfoPanel(); // 重新添加个性化界面
		}
	}
	
	/**
	 * 把个性化信息填写的数据放入DataObject。
	 */
	public void storeFields(){
		if(null!=specInfoUI&&null!=ui&&ui.getDataObject() instanceof ObjectBaseInfo){
			// The dialog stores its own fields first, so its data object is up to date before it
			// is put into the bill.
			specInfoUI.storeFields();
			ObjectBaseInfo info = (ObjectBaseInfo)ui.getDataObject();
			info.put(specEditUI.getSpecFieldName(), specInfoUI.getDataObject());
		}
	}
	
	public void setFieldsNull(AbstractObjectValue newData) {
		try{
			ObjectBaseInfo info = (ObjectBaseInfo) newData;
			Object o = info.get(specEditUI.getSpecFieldName());
			// Nothing is copied when the field is empty, of the wrong type, or has no id yet.
			if(o==null||!(o instanceof SpecificInformationInfo)||((SpecificInformationInfo)o).getId() == null)
				return;
			IObjectPK pk = new ObjectUuidPK(((SpecificInformationInfo)o).getId());
			if(SpecificInformationFactory.getRemoteInstance().exists(pk)){
				// The saved record is loaded and given new ids for the header and each entry, so
				// saving the copy creates new records and leaves the source untouched. If the
				// record no longer exists, the field is left as it is.
				SpecificInformationInfo specificInformationInfo = SpecificInformationFactory.getRemoteInstance().getSpecificInformationInfo(pk);
				// 复制需要重新设置主键
				BOSUuid bosUuid = BOSUuid.create("5E6919D3");
				specificInformationInfo.setId(bosUuid);
				// 分录
				SpecificInformationEntryCollection entrys = specificInformationInfo.getEntries();
				SpecificInformationEntryInfo entry = null;
				for(int i=0, size = entrys.size(); i<size;i++){
					entry = entrys.get(i);
					entry.setId(BOSUuid.create("506D2A5F"));
				}
				info.put(specEditUI.getSpecFieldName(), specificInformationInfo);
			}
		}
		catch(Exception e){
			ui.handUIException(e);
		}
	}
	
	public String checkRequiredFields(){
		String check = "";
		// The dialog is checked only for invoice type codes "4" and "5"; in every other case the
		// empty string means nothing is missing.
		if(null!=specInfoUI&&("4".equals(specEditUI.getInvoiceType())||"5".equals(specEditUI.getInvoiceType()))){
			check = specInfoUI.checkRequiredFields();
		}
		return check;
	}
	
	/**
	 * @return false-已由个性化信息分录处理或不允许操作；true-由单据继续处理。
	 * @throws Exception
	 */
	public boolean addLine() throws Exception {
		return entryLineOperation("AddLine");
	}
	public boolean insertLine() throws Exception {
		return entryLineOperation("InsertLine");
	}
	public boolean removeLine() throws Exception {
		return entryLineOperation("RemoveLine");
	}

	/**
	 * Routes a row action by the selected bill tab. The main information tab refuses with a
	 * message, and the entries tab runs the matching dialog action with a null event. Both return
	 * false so the bill does nothing more. Any other tab, or no pane, returns true.
	 */
	private boolean entryLineOperation(String operation) throws Exception {
		KDTabbedPane billSpecPanel = specEditUI.getBillSpecPanel();
		if(null!=billSpecPanel){
			JComponent compent = (JComponent)billSpecPanel.getSelectedComponent();
			if("kDPSpeInfo".equals(compent.getName())){// 主表格不处理
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "ENTRYLINE_NOT_UPDATE"));
				return false;
			}
			else if("kDPSpeInfoEntries".equals(compent.getName())){
				if("AddLine".equals(operation)){
					specInfoUI.actionAddLine_actionPerformed(null);
				}
				else if("InsertLine".equals(operation)){
					specInfoUI.actionInsertLine_actionPerformed(null);
				}
				else if("RemoveLine".equals(operation)){
					specInfoUI.actionRemoveLine_actionPerformed(null);
				}
				// An unknown operation name on the entries tab still returns false, so the bill
				// ignores it.
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Description 关闭个性化信息界面。
	 */
	public boolean destroyWindow() {
		if(null!=specInfoUI){
			// The bill's close is allowed or blocked by the dialog's answer; without a dialog it
			// is always allowed.
			return specInfoUI.destroyWindow();
		}
		return true;
	}
}
