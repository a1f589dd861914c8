/*
 * Lists the choices for an enum or boolean destination property in tblEnum and turns a
 * double-clicked row into a rule segment. setDestProperty checks the property's data type. For
 * ENUM it loads the enum metadata remotely and adds one row per enum value, and for BOOLEAN it
 * adds a TRUE row and a FALSE row. Each row keeps its source object as the row's user object.
 * tblEnum_tableClicked reads that object back, using the same data type check, builds a
 * RuleSegementInfo and hands it to setData, so setDestProperty must run before any click is
 * handled.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueCollection;
import com.dornemex.bos.metadata.resource.BizEnumValueInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.botp.util.IBotpMetaData;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;

import java.awt.BorderLayout;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class CommonEnumRuleSegDefUI extends AbstractCommonEnumRuleSegDefUI
{
	private static final Logger logger = CoreUIObject.getLogger(CommonEnumRuleSegDefUI.class);
	
	/**
	 * Enum metadata loaded by the last setDestProperty call for an ENUM property; it is not set
	 * for boolean properties.
	 */
	private BizEnumInfo enums;
	
	/**
	 * Column keys used to find the key, value and alias cells of each row, so they must match the
	 * column keys defined in tblEnum.
	 */
	private static final String ENUMKEY = "key";

	private static final String ENUMVALUE = "value";

	private static final String ENUMALIAS = "alias";

	//加载字符串资源的属性文件名称			 
	private static final String RESXFILENAME = "com.dornemex.eas.base.botp.BotpResx";
	
    /**
     * output class constructor
     */
    public CommonEnumRuleSegDefUI() throws Exception
    {
        super();
    }
    

	public void setDestProperty(PropertyInfo prop) 
	{
		super.setDestProperty(prop);
		IBotpMetaData botpProperty = this.destBotpProperty;
		// Makes sure the table definition is parsed before rows are added and cells are looked up
		// by key.
		tblEnum.checkParsed();
		// The cast requires the destination property to be an OwnPropertyInfo, or a
		// ClassCastException is thrown.
		OwnPropertyInfo property = (OwnPropertyInfo ) botpProperty.getProperty();
		if (property.getDataType().equals(DataType.ENUM)) 
		{
			// The metadata reference of an enum property names the enum type, and it is used as
			// the metadata key to load it.
			String enumName = property.getMetaDataRef();

			//取出枚举元数据类型
			IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
			enums = loader.getEnum(MetaDataPK.create(enumName));

			BizEnumValueCollection enumItemCol = enums.getEnumValue();
			
			Iterator iter = enumItemCol.iterator();
			while (iter.hasNext()) {
				BizEnumValueInfo enumItem = (BizEnumValueInfo) iter.next();

				IRow row = tblEnum.addRow();
				// The enum value object is stored so that the double-click handler can read its
				// value and alias back from the row.
				row.setUserObject(enumItem);
				
				ICell cellkey = row.getCell(ENUMKEY);
				cellkey.setValue(enumItem.getName());

				ICell cellvalue = row.getCell(ENUMVALUE);
				cellvalue.setValue(enumItem.getValue());

				ICell cellalias = row.getCell(ENUMALIAS);
				cellalias.setValue(enumItem.getAlias());
			}
		}
		else if (property.getDataType().equals(DataType.BOOLEAN)) 
		{
			initBooleanRow(tblEnum, Boolean.TRUE);
			initBooleanRow(tblEnum, Boolean.FALSE);
		}
		this.tblEnum.doLayout();
	}

	

	/**
	 * Adds the row to tblEnum. Key and value both hold the Boolean's text, and the alias is looked
	 * up under the upper-case text, e.g. "TRUE".
	 */
	private void initBooleanRow(KDTable table, Boolean value) 
	{
		IRow row = tblEnum.addRow();
		row.setUserObject(value);
		
		ICell cellkey = row.getCell(ENUMKEY);
		cellkey.setValue(value.toString());

		ICell cellvalue = row.getCell(ENUMVALUE);
		cellvalue.setValue(value.toString());

		ICell cellalias = row.getCell(ENUMALIAS);
		cellalias.setValue(EASResource.getString(RESXFILENAME,value.toString().toUpperCase()));
	}

		
	protected void tblEnum_tableClicked(KDTMouseEvent e) throws Exception 
	{
		super.tblEnum_tableClicked(e);
		// Only a double-click acts, and it uses the top row of the current selection block.
		if (e.getClickCount() == 2) {
			KDTSelectBlock selectBlock = tblEnum.getSelectManager().get();
			if (selectBlock != null) {
				int rowIndex = selectBlock.getTop();
				IRow row = tblEnum.getRow(rowIndex);
				OwnPropertyInfo property = (OwnPropertyInfo ) destBotpProperty.getProperty();
				if (property.getDataType().equals(DataType.ENUM)) 
				{
					BizEnumValueInfo enumItem = (BizEnumValueInfo) row.getUserObject();
					RuleSegementInfo result = new RuleSegementInfo();
					// The enum value is wrapped as a quoted return statement, e.g. value 2 gives
					// the expression return "2".
					result.setExpression("return \"" + enumItem.getValue() + "\"");
					result.setProperty(false);
					result.setExpressionAlias(enumItem.getAlias());
					setData(result);
				}
				else if(property.getDataType().equals(DataType.BOOLEAN))
				{
					// The alias keys are TRUE or FALSE and are looked up per locale; only the
					// zh_cn text becomes the segment alias.
					String alias_zh_cn = ResourceBase.getString(
							"com.dornemex.eas.base.botp.BotpResx",
					        row.getUserObject().toString().toUpperCase(),
					        zh_cn);
					String alias_zh_hk = ResourceBase.getString(
							"com.dornemex.eas.base.botp.BotpResx",
							row.getUserObject().toString().toUpperCase(),
					        zh_hk);
					String alias_zh_en = ResourceBase.getString(
							"com.dornemex.eas.base.botp.BotpResx",
							row.getUserObject().toString().toUpperCase(),
					        zh_en);
					RuleSegementInfo result = new RuleSegementInfo();
					// Boolean segments use the plain text "true" or "false" as the expression, not
					// a return statement.
					result.setExpression(row.getUserObject().toString());
					result.setProperty(false);
					result.setExpressionAlias(alias_zh_cn);
					setData(result);
				}
			}
		}
	}
	
    public void initUIContentLayout()
    {
    	super.initUIContentLayout();
   	    this.pnlTree.setLayout(new BorderLayout());
    	this.pnlTree.add(treeView,BorderLayout.CENTER);
    	this.pnlEnum.setLayout(new BorderLayout());
    	this.pnlEnum.add(this.tblEnum,BorderLayout.CENTER);
    }

}
