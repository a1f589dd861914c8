/*
 * Edit form for a template folder that may sit under a parent folder, which comes from the UI
 * context key "parentFolder". onLoad reads the parent, copies the form into editData through
 * storeFields, and then sets the level and the "!"-joined long number from the parent. Saving goes
 * through verifyInput, which requires a non-blank number and a default-language name, and
 * getBizInterface, which supplies the remote folder service.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.UIHelper;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.TemplateFolderFactory;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

public class TemplateFolderEditUI extends AbstractTemplateFolderEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TemplateFolderEditUI.class);
    /**
     * output class constructor
     */
    public TemplateFolderEditUI() throws Exception
    {
        super();
    }

    /**
     * output loadFields method
     */
    @Override
    public void loadFields()
    {
        super.loadFields();
    }
    
    @Override
    public void storeFields()
    {
    	// Copies the number and the multilingual name and description from the form into editData,
    	// and rebuilds the long number from the parent's and the typed number.
    	editData.setNumber(txtNumber.getText());
    	// The name and description are stored under the property names "name" and "description".
    	UIHelper.storeMultiLangFields(txtName,editData,"name");
    	UIHelper.storeMultiLangFields(txtDesc,editData,"description");
    	String pNumber = txtNumber.getText();
    	if(parentTFInfo!=null){
    		// For example, a parent "A!B" and the number "C" give the long number "A!B!C".
    		editData.setLongNumber(parentTFInfo.getLongNumber()+"!"+ pNumber);
    	}
    	else{
    		editData.setLongNumber(pNumber);
    	}
    }
    
    /**
     * 加载时根据上级目录设置新的TemplateFolder的级次和LongNumber
     */
    @Override
    public void onLoad() throws Exception {
    	super.onLoad();
    	Map context = getUIContext();
    	// A missing key leaves the parent null, which makes the folder top-level.
    	parentTFInfo =(TemplateFolderInfo)context.get("parentFolder");
    	// Copies the form into editData first, so the number used below is whatever the form shows
    	// at load time.
    	storeFields();
    	String number = "";
    	if(editData != null) {
    		number = editData.getNumber();
    	}
		if(parentTFInfo!=null){
			// A parent at level 2 gives level 3; a top-level folder gets level 0.
			editData.setLevel(parentTFInfo.getLevel()+1);
			editData.setLongNumber(parentTFInfo.getLongNumber()+"!"+ number);
		}
		else{
			editData.setLevel(0);
			editData.setLongNumber(number);
		}
		editData.setParent(parentTFInfo);
		editData.innerSetParent(parentTFInfo);
		// Called last, so the recorded data includes the level, long number and parent set above.
		this.initOldData(editData);
    }
    
    @Override
    protected void initOldData(IObjectValue dataObject)
    {
        super.initOldData(dataObject);
    }
    
    @Override
    public boolean isModify()
    {
        return super.isModify();
    }

    @Override
    protected void verifyInput(ActionEvent e) throws Exception
    {
        super.verifyInput(e);
        
		// A null number and a whitespace-only number are both rejected; the check shows a message,
		// moves focus to the field and then calls abort.
		if (txtNumber.getText() == null
		  || txtNumber.getText().trim().length() == 0)
		{
		    MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "numberNull"));
		
		    txtNumber.requestFocusInWindow();
		
		    SysUtil.abort();
		}

		// Only the default-language text of the name is checked; other languages may stay empty.
		if (txtName.getDefaultLangItemData() == null
		  || txtName.getDefaultLangItemData().toString().trim().length() == 0)
		{
		    MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "nameNull"));
		
		    txtName.requestFocusInWindow();
		
		    SysUtil.abort();
		}
    }
    
    /**
     * output createNewData method
     */
    protected IObjectValue createNewData()
    {
    	// The number is still empty, so the long number is only the parent's prefix plus "!".
    	// storeFields rebuilds it from the typed number.
    	TemplateFolderInfo tfInfo = new TemplateFolderInfo();
    	tfInfo.setName("");
    	tfInfo.setNumber("");
    	tfInfo.setDescription("");
		if(parentTFInfo!=null){
			tfInfo.setLevel(parentTFInfo.getLevel()+1);
			tfInfo.setLongNumber(parentTFInfo.getLongNumber()+"!");
		}
		else{
			// A top-level folder gets no long number here; storeFields and onLoad set it from the
			// number.
			tfInfo.setLevel(0);
		}
		tfInfo.setParent(parentTFInfo);
		tfInfo.innerSetParent(parentTFInfo);
        return tfInfo;
    }

    /**
     * output getBizInterface method
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return TemplateFolderFactory.getRemoteInstance();
    }
    /**
     * Null until onLoad reads it from the context; createNewData and storeFields both read this
     * field.
     */
    private TemplateFolderInfo parentTFInfo = null;

}
