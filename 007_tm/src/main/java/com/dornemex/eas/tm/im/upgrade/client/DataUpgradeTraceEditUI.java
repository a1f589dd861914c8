/*
 * Edit form for a single DataUpgradeTraceInfo record, with copy, add-new and remove hidden.
 * Choosing a business bill in prmtBillName stores the bill's alias as the box value and fills
 * txtBosType with its business-object type. It also fills txtQuery with that entity's default F7
 * query. actionDefineConfig opens DataUpgradeTraceFilterUI as a dialog on that query, and on
 * confirm it writes the resulting filter's string form into txtDefineConfig.
 */
package com.dornemex.eas.tm.im.upgrade.client;

import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.basedata.util.EntitySelector;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceFactory;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataUpgradeTraceEditUI extends AbstractDataUpgradeTraceEditUI
{
    /**
     * Class name of the filter dialog that actionDefineConfig_actionPerformed opens.
     */
    private static final String FITERUI_NAME = "com.dornemex.eas.tm.im.upgrade.client.DataUpgradeTraceFilterUI";
	private static final Logger logger = CoreUIObject.getLogger(DataUpgradeTraceEditUI.class);
    private IMetaDataLoader metaDataLoader=null;
    /**
     * Key of the entity's extended property that holds its default F7 query name.
     */
    private static final String DEFAULTF7QUERY="defaultF7Query";
    private SelectorListener billSelectorListener = null;
    private PreChangeListener billPreChangeListener = null;
    public DataUpgradeTraceEditUI() throws Exception
    {
        super();
    }
    
    protected IObjectValue createNewData() {
        return new DataUpgradeTraceInfo();
    }

	protected ICoreBase getBizInterface() throws Exception {
		return DataUpgradeTraceFactory.getRemoteInstance();
	}
	public void onLoad() throws Exception
    {
        // Loaded before super.onLoad, so transBillTypeResult can use it once a bill is picked.
        metaDataLoader = (IMetaDataLoader) MetaDataLoaderFactory.getRemoteMetaDataLoader();
        super.onLoad();
    }
	
	public void loadFields() {
	    // Listeners are detached while super.loadFields fills the form and attached again
	    // afterwards, so loading stored values is not run through transBillTypeResult. The
	    // listener objects are made once and reused, so a repeated load does not stack duplicates.
	    this.removeListener();
	    super.loadFields(); 
	    this.initListeners();
	    this.initDataStatus();
	}
	
	protected void initDataStatus() {
		super.initDataStatus();
		this.actionCopy.setVisible(false);
		this.actionAddNew.setVisible(false);
		this.actionRemove.setVisible(false);
	}
	private void removeListener() {
	    if(billSelectorListener!=null) {
	        prmtBillName.removeSelectorListener(billSelectorListener);
	    }
	    if(billPreChangeListener!=null) {
	        prmtBillName.removePreChangeListener(billPreChangeListener);
	    }
	}
	
	private void initListeners() {
	    if(billSelectorListener==null) {
    	    billSelectorListener = new SelectorListener() {
    	        public void willShow(SelectorEvent e) {
    	            initQueryBillF7(e);
    	        }
    	    };
	    }
	    prmtBillName.addSelectorListener(billSelectorListener);
	    if(billPreChangeListener==null) {
            billPreChangeListener = new PreChangeListener(){
                public void preChange(PreChangeEvent e) {
                    try {
                        transBillTypeResult(e);
                    } catch (Exception err) {
                        ExceptionHandler.handle(err);
                    }
                }
            };
	    }
        prmtBillName.addPreChangeListener(billPreChangeListener);
	}

	/**
	 * Installs a business-bill EntitySelector only when the box has no selector or one of another
	 * type, so an existing one is reused.
	 */
	private void initQueryBillF7(SelectorEvent e) {
        KDPromptBox f7Box = (KDPromptBox) e.getSource();
        if ((f7Box.getSelector() == null) || (!(f7Box.getSelector() instanceof EntitySelector))) {
            KDPromptSelector selector = new EntitySelector(getUIWindow(), EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource","120_DataQueryEditUI"), EntitySelectorType.BizBill);
            f7Box.setSelector(selector);
        }
	}
	
    private void transBillTypeResult(PreChangeEvent e){
        KDPromptBox f7Box = (KDPromptBox) e.getSource();
        if(e.getData()!=null){
            MetaDataBriefInfo entity = (MetaDataBriefInfo) e.getData();
            // The query and type fields are cleared when the chosen alias is null or differs from
            // the box's previous value.
            if(entity.getAlias()==null || !entity.getAlias().equals(e.getOldData())){
                txtQuery.setText(null);
                txtBosType.setText(null);
            }
            // Replaces the event data with the alias, so the box shows the alias while the full
            // metadata stays in its user object.
            e.setData(entity.getAlias());
            f7Box.setUserObject(entity);
            txtBosType.setText(entity.getStateManager().getStateValue("boType").toString());
            // Looks up the entity by the type code just written into txtBosType, and reads its
            // defaultF7Query property to fill txtQuery.
            EntityObjectInfo info = metaDataLoader.getEntity(BOSObjectType.create(txtBosType.getText()));
            String queryName = info.getExtendedProperty(DEFAULTF7QUERY);
            txtQuery.setText(queryName);
        } else {
            // Clearing the box clears its value, its user object and both dependent fields.
            e.setData(null);
            f7Box.setUserObject(null);
            txtQuery.setText(null);
            txtBosType.setText(null);
        }
        
    }

    public void actionDefineConfig_actionPerformed(ActionEvent e) throws Exception {
        // The dialog needs both a query and a chosen bill, and shows a message and stops if either
        // is missing.
        if(StringUtils.isEmpty(txtQuery.getText())){
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource","Query_IsNull"));
            return;
        }
        if(prmtBillName.getValue() == null) {
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.upgrade.DataUpgradeResource","BillName_IsNull"));
            return;
        }
        Map uiContext = new UIContext();
        FilterInfo filterInfo = new FilterInfo();
        // Rebuilds the filter from the saved text when there is any, otherwise an empty FilterInfo
        // is passed.
        if(!StringUtils.isEmpty(txtDefineConfig.getText())) {
            filterInfo = new FilterInfo(txtDefineConfig.getText()); 
        }
        uiContext.put("query", txtQuery.getText());
        uiContext.put("filterInfo", filterInfo);
        IUIWindow uiWindow = null;
        // Opened through the modal dialog factory, so the panel's state is read only after show
        // returns.
        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(FITERUI_NAME, uiContext);
        DataUpgradeTraceFilterUI filterPanel = (DataUpgradeTraceFilterUI) uiWindow.getUIObject();
        uiWindow.show();
        if(!filterPanel.isCancel()){
            txtDefineConfig.setText(filterPanel.getFilterInfo().toString());
        }
    }
}
