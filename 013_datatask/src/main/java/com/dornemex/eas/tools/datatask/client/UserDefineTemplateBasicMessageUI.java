/*
 * Edits a data-task template's basic details: number, multi-language name, parent folder, linked
 * entity, query, and import and export permissions. loadFields copies editData into the controls
 * and then sets which controls are enabled. storeFields copies the controls back into editData and
 * into tcInfo, then marks the page stored. verifyInput and isPageComplete both require a number, a
 * name, an entity and a folder. When a new entity bostype replaces the old one, the auto-mapping
 * field entries are dropped, and an optional UI context can supply a default parent folder.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.UIHelper;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.util.Map;

import org.apache.log4j.Logger;

public class UserDefineTemplateBasicMessageUI extends AbstractUserDefineTemplateBasicMessageUI
{
    private static final Logger logger =CoreUIObject.getLogger(UserDefineTemplateBasicMessageUI.class);
    /**资源文件*/
    private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
    /**
     * UI context from the second constructor, null when the no-argument constructor is used; it is
     * read only for the "parentFolder" key, and only when editData has no folder of its own.
     */
    private Map ctx=null;

    public UserDefineTemplateBasicMessageUI() throws Exception
    {
        super();
        initUI();
    }

    /**
     * ctx中可传入所在文件夹(parentFolder)
     */
    public UserDefineTemplateBasicMessageUI(Map uiContext) throws Exception
    {
        super();
        ctx=uiContext;
        initUI();
    }
    /**
     * 初始化界面
     *
     */
    private void initUI()
    {
        //权限加载的是实体
    	prmtImportPerm.setQueryInfo("com.dornemex.eas.base.permission.app.PermItemQuery");
        // The permission pickers commit and edit by number but display the alias, and
        // multi-selection lets one template carry several permission items.
        prmtImportPerm.setEditable(true);
        prmtImportPerm.setEnabledMultiSelection(true);        
        prmtImportPerm.setCommitFormat("$number$");
        prmtImportPerm.setEditFormat("$number$");
        prmtImportPerm.setDisplayFormat("$alias$");
        prmtImportPerm.setMyCommonUseEnabled(false);

    	prmtExportPerm.setQueryInfo("com.dornemex.eas.base.permission.app.PermItemQuery");
        prmtExportPerm.setEditable(true);  
        prmtExportPerm.setEnabledMultiSelection(true);  
        prmtExportPerm.setCommitFormat("$number$");
        prmtExportPerm.setEditFormat("$number$");
        prmtExportPerm.setDisplayFormat("$alias$");
        prmtExportPerm.setMyCommonUseEnabled(false);
        
    	//权限只选择叶子节点的
        EntityViewInfo v=new EntityViewInfo();
        FilterInfo filter=new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("isLeaf",new Boolean(true)));
        v.setFilter(filter);
        prmtImportPerm.setEntityViewInfo(v);
        prmtExportPerm.setEntityViewInfo(v);

        // Entity and query are chosen only through their custom selectors, because typing into
        // them is turned off.
        prmtEntity.setSelector(new EntityDataSelector(this));
        prmtEntity.setEditable(false);
        
        this.prmptQuery.setSelector(new QueryDataSelector(this));
        this.prmptQuery.setEditable(false);
        this.prmtTemplateFolder.setQueryInfo("com.dornemex.eas.tools.datatask.app.F7DIETemplateFolderQuery");
        this.prmtTemplateFolder.setEditable(true);
        this.prmtTemplateFolder.setCommitFormat("$number$");
        this.prmtTemplateFolder.setEditFormat("$number$");
        this.prmtTemplateFolder.setDisplayFormat("$name$");
    } 
    
    public void storeFields()
    {
    	super.storeFields(); 
    	// The base class stores first and this page's fields after it; isStored is set only once
    	// both have run.
    	storeFieldsToData();    	
    	isStored=true;
    }
    
	public void onLoad() throws Exception
	{
        super.onLoad();
	}

	/*
	 *data-->field 
	 */
    public void loadFields() {
    	super.loadFields();
    	loadDataToField();
    	// initControl runs after the data is loaded because the enabled states depend on whether
    	// editData has an id.
    	initControl();
    }
    
    private void loadDataToField()
    {
    	if(editData!=null)
    	{
    		//编码
    		txtNumber.setText(editData.getNumber());
    		//名称
    		UIHelper.loadMultiLangFields(txtName,editData,"name");  
    		//所在文件夹f7
    		if(editData.getParentFolder()!=null){
    			prmtTemplateFolder.setData(editData.getParentFolder());    	
			} else {
				// The context folder is a fallback for templates without a folder, used only when
				// the value is a TemplateFolderInfo; otherwise the folder picker stays empty.
				if(ctx!=null&&ctx.get("parentFolder")!=null&&ctx.get("parentFolder") instanceof TemplateFolderInfo){
					TemplateFolderInfo templateFolderInfo=(TemplateFolderInfo)ctx.get("parentFolder");
					prmtTemplateFolder.setData(templateFolderInfo);
				}
			}
    		//导入权限
    		UIUtil.loadPermData(editData.getImportPermName(), prmtImportPerm);  
    		//导出权限
    		UIUtil.loadPermData(editData.getExportPermName(), prmtExportPerm);
    		//加载主模块组，实体名称和单据编码
    		String bostype=editData.getEntityBosType();
    		// The entity and query pickers hold SimpleValueObjectInfo objects that UIUtil rebuilds
    		// from the stored bostype and query name.
    		SimpleValueObjectInfo tmpInfo=getSimpleValueObjectInfo(bostype);
    		prmtEntity.setData(tmpInfo);
    		
    		String queryName= editData.getQueryName();
    		tmpInfo=  getSimpleValueObjectInfoByQueryName(queryName);
    		 prmptQuery.setData(tmpInfo);
    	}
    	else
    	{
    		// With no editData, the name editor is loaded from a fresh DIETemplateInfo so the
    		// control still gets its multi-language setup.
    		UIHelper.loadMultiLangFields(txtName,new DIETemplateInfo(),"name");
    	}
    }
    private SimpleValueObjectInfo getSimpleValueObjectInfo(String bosType)
    {
    	return UIUtil.getSimpleValueObjectInfo(bosType);
    }
    private SimpleValueObjectInfo getSimpleValueObjectInfoByQueryName(String fullName)
    {
    	return UIUtil.getSimpleValueObjectInfoByQuery(fullName);
    }
    
    
    private void initControl()
    {
    	//新增状态
    	if(editData==null||editData.getId()==null)
    	{
            txtNumber.setEnabled(true);//可用
            txtName.setEnabled(true);//可用
            this.prmtEntity.setEnabled(true);//可用
            prmtImportPerm.setEnabled(true);//可用  
            this.prmtTemplateFolder.setEnabled(true);//可用
    	}
    	else
    	{
            txtNumber.setEnabled(false);//不可用
            txtName.setEnabled(false);//不可用
        	this.prmtEntity.setEnabled(true);//可用
        	prmtImportPerm.setEnabled(true);
        	this.prmtTemplateFolder.setEnabled(true);
    	}
    	if(this.editData!=null)
        {
        }
    }
    
    private void storeFieldsToData()
    { 
    	// Both pickers are read before the editData check because the entity value is also handed
    	// to tcInfo when editData is null.
    	SimpleValueObjectInfo o=(SimpleValueObjectInfo)prmtEntity.getData();
        SimpleValueObjectInfo query1=(SimpleValueObjectInfo)prmptQuery.getData();
    	if(this.editData!=null)
        {
    		//oldEntityBosType
    		String oldEntityBosType=editData.getEntityBosType();
    		//实体bostype
    		editData.setEntityBosType(o==null?null:o.getValue());
    		// Entries are cleared only when the new bostype is non-null and differs from the old
    		// one: changing "A" to "B" clears them, while clearing the entity to null keeps them.
    		if(editData.getEntityBosType()!=null&&!editData.getEntityBosType().equals(oldEntityBosType))
    		{
    			//bostype修改时认为原来个性化字段时设置的值已经不可用，我们需要清空
    			entityBosTypeChanged();
    		}
    		//query名称
    		editData.setQueryName(query1==null?null : query1.getValue());
    		//編碼
    		editData.setNumber(txtNumber.getText());
    		
    		//名称
    		UIHelper.storeMultiLangFields(txtName, editData, "name"); 
    		
    		// The sheet name is filled from the same multi-language name control as the name.
    		UIHelper.storeMultiLangFields(txtName, editData, "sheetName");
    		 editData.setParentFolder((TemplateFolderInfo)prmtTemplateFolder.getData());
    		 // The long number is built from the parent folder's long number, so a folder must
    		 // already be set; verifyInput and isPageComplete both require one.
    		 editData.setLongNumber(getLongNumber(editData.getParentFolder().getLongNumber(), editData.getNumber()));
            /** 导入权限*/
           UIUtil.storeImportPermData(editData, prmtImportPerm);	
           /** 导出权限*/
           UIUtil.storeExportPermData(editData, prmtExportPerm);	
        }
    	//设置ValueObjectInfo
    	if(this.tcInfo!=null)
    	{
    		// Records the chosen entity, possibly null, as the config's value object; the field
    		// page takes its value object from a TemplateConfigInfo through getValueObjectInfo.
    		tcInfo.setValueObjectInfo(o);
    	}
    }

   private String getLongNumber(String parentLongNumber,String number){
	   // Joins with "!"; for example, a parent "root!imp" and a number "T01" give "root!imp!T01".
	   return parentLongNumber+"!"+number;
   }
    
    /**
     * 覆盖方法验证输入
     * 
     */
    protected boolean verifyInput()
    {
 	   	//验证编码
    	if(UIUtil.isNull(txtNumber.getText())){
    		// The checks run in the order number, name, entity, folder; the first failing one
    		// shows its message, focuses its control and returns false.
    		MsgBox.showInfo(this,EASResource.getString(RESOURCE,"numberisnull"));
    		txtNumber.requestFocusInWindow();
    		return false;
    	}
    	//验证名称
    	if(UIUtil.isNull(txtName.getSelectedItem().toString())){
    		MsgBox.showInfo(this,EASResource.getString(RESOURCE,"nameisnull"));
    		txtName.requestFocusInWindow();
    		return false;
    	}
    	//验证关联实体
    	if(UIUtil.isNull(this.prmtEntity.getData())){
    		MsgBox.showInfo(this,EASResource.getString(RESOURCE,"entityisnull"));
    		prmtEntity.requestFocusInWindow();
    		return false;
    	} 
    	//验证父节点
        if(UIUtil.isNull(this.prmtTemplateFolder.getData())){
        	MsgBox.showInfo(this,EASResource.getString(RESOURCE,"parentfolderisnull"));
        	prmtTemplateFolder.requestFocusInWindow();
    		return false;
    	}
    	return true;
    }

    
    public boolean isPageComplete()
    {
    	// Applies the same four conditions as verifyInput but silently, and it tests the selected
    	// name item itself rather than its text.
    	if(  UIUtil.isNull(txtNumber.getText()) ||UIUtil.isNull(txtName.getSelectedItem()) ||  UIUtil.isNull(this.prmtEntity.getData())||UIUtil.isNull(this.prmtTemplateFolder.getData())  )
    		return false;
    	return true;
    }
    
   /*
    * 当选择的entityBosType变换后，自动清除现在已经设置的个性化信息
    */
   private void entityBosTypeChanged()
   {
	   // Only auto-mapping entries are removed. After each removal, size and i step back so the
	   // element that shifts into slot i is still examined; entries [auto, auto, manual] shrink to
	   // [manual].
	   DIETemplateFieldEntryCollection coll=this.editData.getFieldEntries();
	   int size=coll.size();
	   for(int i=0;i<size;i++)
	   {
		   //个性化字段设置 
		   DIETemplateFieldEntryInfo entryInfo=coll.get(i);
		   if(entryInfo.isIsAutoMapping())
		   {
			  coll.remove(entryInfo);
			  size--;
			  i--;
		   }		   
	   }
   }

}
