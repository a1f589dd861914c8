/*
 * Opens the metadata selection dialog, limited to join queries, and turns its single pick into a
 * name/value object. show() fills a context map that SltEntityAndQueryUI.onLoad reads. Once
 * showDialog returns, it copies the dialog's cancel flag and chosen entries into fields.
 * isCanceled() and getData() read those fields afterwards, so they reflect the last call to
 * show().
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Component;
import java.util.Map;

import org.apache.log4j.Logger;

public class QueryDataSelector implements KDPromptSelector {

    protected Component parentComp = null;
    protected MetaDataBriefInfo[] data = null; 
    private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
    private static final Logger logger = CoreUIObject.getLogger(QueryDataSelector.class);
    
    public QueryDataSelector(Component parentComp){
        this.parentComp = parentComp;
    }
    
    /**
     * Starts false and is only set by show(); a cancelled dialog leaves data holding whatever an
     * earlier show() stored.
     */
    private boolean isCancel = false;
    
    public void show() {
        try {
            Map uiContext = new UIContext(this);
            uiContext.put("Owner", this);
            // All three Boolean entries must be present, because the dialog unboxes them with
            // booleanValue().
            uiContext.put("isMultiSelect", new Boolean(false));
            uiContext.put("isMustSelectLeaf", new Boolean(true));
            uiContext.put("isRemoveEmptyPackage", new Boolean(true));
            uiContext.put("mdbViewName", "com_dornemex_eas_base_joinquery");
            uiContext.put("Title", EASResource.getString(RESOURCE, "chooseQuery"));
            uiContext.put("types", new BOSObjectType[]{MetaDataTypeList.JOINQUERY});
            IUIWindow window = UIUtil.showDialog(
                    SltEntityAndQueryUI.class.getName(), uiContext,
                    OprtState.VIEW, parentComp);
            
            SltEntityAndQueryUI ui = (SltEntityAndQueryUI)window.getUIObject();
            if(ui.isCanceled){
                isCancel = true;
            }else{
                isCancel = false;
                data = ui.getReturnValues();
            }
        } catch (Exception e) {
            // Any failure while opening or reading the dialog is only logged, so isCancel and data
            // keep their previous values.
            this.logger.error(e);
        }
        
    }


    public boolean isCanceled() {
        return this.isCancel;
    }


    public Object getData() {
        SimpleValueObjectInfo info = new SimpleValueObjectInfo();
        MetaDataBriefInfo oneData = null;
        // With no selection the returned info is still non-null, but its name and value are never
        // set. Otherwise only the first entry is used, named by its alias when that is non-null
        // and by its name otherwise.
        if(this.data == null || this.data.length <=0){}else{
            oneData = this.data[0];
            info.setName(oneData.getAlias() == null ? oneData.getName() : oneData.getAlias());
            info.setValue(oneData.getFullName());
        }
        return info;
    }
}
