/*
 * Edits a template's field list in a table where each row holds one DIETemplateFieldEntryInfo as
 * its user object. loadFields builds the query-field editor and rebuilds the rows from editData.
 * storeFields removes the auto-mapping entries and re-adds them from the rows in table order,
 * together with the primary, required and query-field cells. The add button opens PropertySetUI
 * with editData in its context, then appends any new auto-mapping entries; only auto-mapping rows
 * can be deleted, and up and down reorder rows. Rows for other entries are locked and shaded grey.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.metadata.query.QueryFieldInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.TemplateConfigInfo;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class UserDefineTemplateFieldUI extends AbstractUserDefineTemplateFieldUI
{
    private static final Logger logger =CoreUIObject.getLogger(UserDefineTemplateFieldUI.class);
    
    /**
     * 当前绑定的业务对象信息
     */
    private  SimpleValueObjectInfo svoInfo=null;
    /**资源文件*/
    private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
    
    public UserDefineTemplateFieldUI() throws Exception
    {
        super();
        initUI();
    }

    private void initUI()
    {
    	btnAddField.setIcon(EASResource.getIcon("imgTbtn_addline"));
    	btnDelete.setIcon(EASResource.getIcon("imgTbtn_deleteline"));
    	btnUp.setIcon(EASResource.getIcon("imgTbtn_movetop"));
    	btnDown.setIcon(EASResource.getIcon("imgTbtn_movedown"));
    	
    	// Listeners are attached once, in the constructor, so each button press runs its action a
    	// single time.
    	installListener();
    }
    
    private void initTable() {
    	 if(editData==null)
    		 return;
    	 DIETemplateFieldEntryCollection entryColl=editData.getFieldEntries();
    	 int size=entryColl.size();
    	 for(int i=0;i<size;i++)
            {
                DIETemplateFieldEntryInfo tmp=entryColl.get(i);                
               // Auto-mapping entries stay editable; every other entry still gets a row, but that
               // row is locked.
               if(tmp.isIsAutoMapping())
                {
            	   loadBindImport(tmp);
                }
               else
               {
            	   IRow row = loadBindImport(tmp);
            	   lockRow(row);
               }
            }
    }
    
    private void lockRow(IRow row){
    	row.getStyleAttributes().setLocked(true);
        row.getStyleAttributes().setBackground(Color.LIGHT_GRAY);
    }
    
    private void initTableQueryField() {
    	// The combo starts with a blank string item so a row can have no query field. Each query
    	// property becomes a SimpleValueObjectInfo with the display name as its name and the field
    	// name as its value; if UIUtil returns null, only the blank item is offered.
    	String queryName= editData.getQueryName() ;
    	ArrayList queryMap = UIUtil.getQueryProperty(queryName);
 		KDTDefaultCellEditor itemEditor =null;
    	// combo
 		KDComboBox comQueryProps=new KDComboBox();
 		//add blank item
 		comQueryProps.addItem("");
 		if(queryMap!=null)
            {
                int size=queryMap.size();
                for(int i=0;i<size;i++)
                {
                    QueryFieldInfo qfInfo=(QueryFieldInfo)queryMap.get(i);
                    //创建value对象
                    comQueryProps.addItem(getSimpleValueObjectInfo(qfInfo.getDisplayName(),qfInfo.getName()));
                }
            }
 		//编辑器
 		itemEditor= new KDTDefaultCellEditor(comQueryProps);
	    this.tblFields.getColumn("queryField").setEditor(itemEditor);
    }
    private void installListener()
    {
    	btnAddField.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                	addField();
                }
            });
    	btnDelete.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                	deleteField();
                }
            });
    	btnUp.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                	fieldUp();
                }
            });
    	btnDown.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                	fieldDown();
                }
            });
    }
    
    private SimpleValueObjectInfo getSimpleValueObjectInfo(String name,String value){
    	SimpleValueObjectInfo soInfo=new SimpleValueObjectInfo();
    	soInfo.setName(name);
    	soInfo.setValue(value);
    	return soInfo;
    }
    
    /**
     * 新增字段
     *
     */
    private void addField()
    {
    	// svoInfo is refreshed here so that an entity chosen on an earlier page since onLoad is
    	// used.
    	if(tcInfo!=null)
    		svoInfo=tcInfo.getValueObjectInfo();
    	//非Bos实体业务对象必须要选择业务对象信息
    	if(this.svoInfo==null&& editData.getEntityBosType()==null)
    	{
    		MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "26_UserDefineImportUI"));
    		SysUtil.abort();    		
    	}
        UIContext uiContext = new UIContext(this);
        uiContext.put("Owner", this);
        uiContext.put("editData", editData);         
        // Without a value object the template's own entity is used.
        String bostype=svoInfo!=null?svoInfo.getValue():editData.getEntityBosType();
        String alias=svoInfo!=null?svoInfo.getName():editData.getEntityAlias();
        // An empty alias falls back to the bostype; for example, with no svoInfo and an entity
        // alias of "", the alias becomes the bostype.
        if(alias==null||alias.equals(""))
          alias=bostype;
        uiContext.put("bosAlias",alias);
        uiContext.put("bostype", bostype);
        
        // The dialog receives editData through the context, and after showDialog returns,
        // loadBindFields adds rows for the entries it added.
        UIUtil.showDialog(
        		PropertySetUI.class.getName(),
        		uiContext,
        		OprtState.ADDNEW, 
        		this
        	);
        //加载绑定关系
        loadBindFields();
        tblFields.validate();
    }
    /**
     * 删除字段
     *
     */
    private void deleteField()
    {
    	// Only the top row of the selection is acted on.
    	KDTSelectBlock selectBlock=(KDTSelectBlock)this.tblFields.getSelectManager().get();
	    if(selectBlock!=null)
	    {
	    		int rowIndex=selectBlock.getTop();
	    		IRow row=tblFields.getRow(rowIndex);
	    		if(row==null)
	    			return;
	    		//直接移除自动生成的Entry
	    		DIETemplateFieldEntryInfo entryInfo=(DIETemplateFieldEntryInfo)row.getUserObject();
	    		// Entries that are not auto-mapping cannot be deleted; a message is shown and both
	    		// the row and the entry stay.
	    		if(!entryInfo.isIsAutoMapping())
	    		{
	    			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "30_UserDefineTemplateFieldUI"));
	    			return;
	    		}
	    		String fieldNumber=(String)row.getCell("fieldNumber").getValue();
	    		DIETemplateFieldEntryCollection coll= this.editData.getFieldEntries();
	    		int size=coll.size();
	    		// Every entry whose number exactly matches the row's field number is removed,
	    		// using the same step-back loop so entries shifted into slot i are still examined;
	    		// the row itself is removed afterwards.
	    		for(int i=0;i<size;i++)
	            {
	                DIETemplateFieldEntryInfo tmp=coll.get(i);
	                if(tmp!=null)
	                {
	                   if(tmp.getNumber().equals(fieldNumber))
	                   {
	                	   coll.remove(tmp);
	                	   size--;
	                	   i--;
	                   }
	                }
	            }
	    		tblFields.removeRow(rowIndex);
	    }
    }
    /**
     * 上移
     *
     */
    private void fieldUp()
    {
    	KDTSelectBlock selectBlock=(KDTSelectBlock)this.tblFields.getSelectManager().get();
    	if(selectBlock!=null)
	    {
    		int rowIndex=selectBlock.getTop();
    		// The first row cannot move up. The row is removed and re-inserted one index lower,
    		// and the selection follows it in column 4.
    		if(rowIndex>0)
    		{
	    		IRow row=tblFields.getRow(rowIndex);
	    		if(row==null)
	    			return;
	    		tblFields.removeRow(rowIndex);
	    		tblFields.addRow(rowIndex-1, row);
	    		this.tblFields.getSelectManager().select(rowIndex-1, 4);
    		}
	    }
    }
    /**
     * 下移
     *
     */
    private void fieldDown()
    {
    	KDTSelectBlock selectBlock=(KDTSelectBlock)this.tblFields.getSelectManager().get();
    	if(selectBlock!=null)
	    {
    		int rowIndex=selectBlock.getTop();
    		// The last row cannot move down; otherwise the row swaps with its lower neighbour and
    		// the selection follows it.
    		if(rowIndex<this.tblFields.getRowCount()-1)
    		{
	    		IRow row=tblFields.getRow(rowIndex);
	    		if(row==null)
	    			return;
	    		tblFields.removeRow(rowIndex);
	    		tblFields.addRow(rowIndex+1, row);
	    		this.tblFields.getSelectManager().select(rowIndex+1, 4);
    		}
	    }
    }
    
    /*
     * 重新加载绑定的字段
     */
    private void loadBindFields()
    {
    	 DIETemplateFieldEntryCollection entryColl=editData.getFieldEntries();
         int size=entryColl.size();
         for(int i=0;i<size;i++)
         {
             DIETemplateFieldEntryInfo tmp=entryColl.get(i);            
             
             // Entries already shown are skipped so repeated adds never duplicate rows; new
             // auto-mapping entries are appended at the end of the table.
             if(this.isExistSameEntryInfo(tmp))
             {
            	 continue;
             }
             if(tmp.isIsAutoMapping())
             {
            	 loadBindImport(tmp);
             }
         }
    }
    /*
     * 判断当前是否存在相同Entry，同一个名字或者相同的实体字段
     */
    private boolean isExistSameEntryInfo(DIETemplateFieldEntryInfo tmp)
    {
     	 int rowCount=tblFields.getRowCount();
    	 for(int i=0;i<rowCount;i++)
    	 {
    		 IRow row=tblFields.getRow(i);
    		 DIETemplateFieldEntryInfo targetInfo=(DIETemplateFieldEntryInfo)row.getUserObject();
    		 // A row duplicates an entry if their numbers match ignoring case ("FName" matches
    		 // "fname"), or if both entity property name and locale match, the locale ignoring
    		 // case; a null locale on either side never matches by property.
    		 if(targetInfo!=null&&targetInfo.getNumber()!=null&&targetInfo.getNumber().equalsIgnoreCase(tmp.getNumber()))
    		        return true;
    		 if(targetInfo!=null&&tmp!=null&&
    				 targetInfo.getEntityPropName()!=null&&targetInfo.getEntityPropName().equals(tmp.getEntityPropName())&&
    				 targetInfo.getLocale()!=null&&tmp.getLocale()!=null&&targetInfo.getLocale().equalsIgnoreCase(tmp.getLocale()))
    			   return true;
    	 }
    	 return false;
    
    }
    /**
     * 加载绑定关系
     * @param tmp
     */
	private IRow loadBindImport(DIETemplateFieldEntryInfo tmp) {
		IRow row=tblFields.addRow();
		row.getCell("fieldNumber").setValue(tmp.getNumber());
		row.getCell("fieldName").setValue(tmp.getName());
		row.getCell("propNumber").setValue(tmp.getEntityPropName());
		row.getCell("propName").setValue(tmp.getEntityPropAlias());
		row.getCell("propLocale").setValue(tmp.getLocale());
		//新增的字段不能修改
		row.getCell("isAutoMapping").setValue(new Boolean(!tmp.isIsAutoMapping()));
		row.getCell("isAutoMapping").getStyleAttributes().setLocked(true);
        row.getCell("isAutoMapping").getStyleAttributes().setBackground(Color.LIGHT_GRAY);

		
		row.getCell("isPrimary").setValue(new Boolean(tmp.isIsPrimary()));
		row.getCell("isNeed").setValue(new Boolean(tmp.isIsNeed()));
		row.getCell("queryField").setValue(getSimpleValueObjectInfo(tmp.getQueryPropAlias(),tmp.getQueryPropName()));
		// A field numbered "FNumber", in any case, is shown as primary whatever the entry says,
		// and storeFields then writes that value back to the entry.
		if(tmp.getNumber()!=null&&tmp.getNumber().equalsIgnoreCase("FNumber"))
		{
			//编码字段默认为主键
			row.getCell("isPrimary").setValue(new Boolean(true));
		}
		// The user object is the entry instance itself, so storing writes the cell values straight
		// back into it.
		row.setUserObject(tmp);
		row.getCell("fieldNumber").getStyleAttributes().setLocked(true);
		row.getCell("fieldName").getStyleAttributes().setLocked(true);
		row.getCell("propNumber").getStyleAttributes().setLocked(true);
		row.getCell("propName").getStyleAttributes().setLocked(true);
		row.getCell("propLocale").getStyleAttributes().setLocked(true);
		return row;
	}
    
    /**
     * 加载编辑信息
     *
     */
    private void loadEditDataToUI()
    {
    	if(editData==null)
    		return;
    	
    	// The query editor is set up before the rows are rebuilt, and the table is cleared first
    	// so reloading never duplicates rows.
    	this.initTableQueryField();
    	 //加载实体字段表数据
        tblFields.removeRows();
        this.initTable();
    }
	private void storeUIDataToEditData() {
		if(this.editData==null)
    		return;
    	DIETemplateFieldEntryCollection coll= this.editData.getFieldEntries();
    	// 移除自动生成的Entry
		int size=coll.size();
		// Auto-mapping entries are removed first and re-added below in table order, so reordering
		// and deletions reach editData; other entries keep their place ahead of them.
		for(int i=0;i<size;i++)
        {
            DIETemplateFieldEntryInfo tmp=coll.get(i);
            if(tmp.isIsAutoMapping())
            {
            	coll.remove(tmp);
            	size--;
            	i--;
            }
        }
		int rowCount=tblFields.getRowCount();
    	for(int i=0;i<rowCount;i++)
    	{
    		IRow row=tblFields.getRow(i);
    		//加入其他信息
    		DIETemplateFieldEntryInfo entryInfo=(DIETemplateFieldEntryInfo)row.getUserObject();
    		// Cell values are copied into every row's entry, including locked rows, but only
    		// auto-mapping entries are re-added.
    		AddOtherInfo(row, entryInfo);
    		if(entryInfo.isIsAutoMapping())
    			this.editData.getFieldEntries().add(entryInfo);
    	}
	}
	private void AddOtherInfo(IRow row,DIETemplateFieldEntryInfo entryInfo){
		Object o=row.getCell("isPrimary").getValue();
		if(o instanceof Boolean)
		{
			entryInfo.setIsPrimary((Boolean)o);
		}
		o=row.getCell("isNeed").getValue();
		if(o instanceof Boolean)
		{
			entryInfo.setIsNeed((Boolean)o);
		}
		o=row.getCell("queryField").getValue();
		// The blank combo item is a plain string, not a SimpleValueObjectInfo, so choosing it
		// clears both the query property name and the alias.
		if(o instanceof SimpleValueObjectInfo)
		{
			SimpleValueObjectInfo sinfo=(SimpleValueObjectInfo)o;
			entryInfo.setQueryPropName(sinfo.getValue());
			entryInfo.setQueryPropAlias(sinfo.getName());
		} else {
			entryInfo.setQueryPropName(null);
			entryInfo.setQueryPropAlias(null);
		}
	}

    public void loadFields() {
    	// The table is rebuilt before the base class loads its fields.
    	loadEditDataToUI();
    	super.loadFields();
    }
    
    public void storeFields()
    {
    	super.storeFields(); 
    	storeUIDataToEditData();   	
    	isStored=true;
    }

    @Override
	public void onLoad() throws Exception {
		super.onLoad();
		// The config is taken from the UI context under "TemplateConfigInfo", and svoInfo follows
		// its value object.
		tcInfo=(TemplateConfigInfo) this.getUIContext().get("TemplateConfigInfo");
    	if(tcInfo!=null)
    		svoInfo=tcInfo.getValueObjectInfo();
	}
    
    protected boolean verifyInput()
    {
    	// At least one row is required before the page can be saved.
    	if(this.tblFields.getRowCount()==0)
    	{
	    	MsgBox.showInfo(this, EASResource.getString(RESOURCE, "onefieldisneed"));
	    	return false;
    	}    	
    	int rowCount=tblFields.getRowCount();
		// 有业务查询时，未选择查询字段的自定义字段需确认
    	if(this.editData.getQueryName()!=null)
    	{
    		for(int i=0;i<rowCount;i++)
    		{
    			IRow row=tblFields.getRow(i);
    			DIETemplateFieldEntryInfo entryInfo=(DIETemplateFieldEntryInfo)row.getUserObject();
    			Object o=row.getCell("queryField").getValue();
        		if(o==null&&entryInfo.isIsAutoMapping())
    	    	{
    	    		if(MsgBox.showConfirm3(this, EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "31_UserDefineTemplateFieldUI",new Object[]{entryInfo.getName()}))==0)
    	    		{
    	    			return true;
    	    		}
    	    		else
    	    		{
    	    			return false;
    	    		}
    	    	}
    		}
    	}
    	return true;
    }
    
    public boolean isPageComplete()
    {
    	// The page counts as complete whenever editData exists; the table contents are not checked
    	// here.
    	if(this.editData==null)
    		return false;
    	return true; 
    }
}
