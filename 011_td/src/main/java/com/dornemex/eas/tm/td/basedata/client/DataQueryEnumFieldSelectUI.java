/*
 * Lets the user pick one value of an enum or boolean field from a table, and turns a double-click
 * into an expression on the RuleSegementInfo held by the base UI. initValueTable fills one row per
 * enum value (name, value, alias) from the enum metadata named by the config entry, or two rows
 * for TRUE and FALSE. Each row keeps its source object as its user object. The click handler reads
 * that object back, writes the expression and alias, and shows the alias in txtValueExpression.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueCollection;
import com.dornemex.bos.metadata.resource.BizEnumValueInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueType;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.RuleSegementInfo;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;

import java.util.Iterator;

public class DataQueryEnumFieldSelectUI extends AbstractDataQueryEnumFieldSelectUI
{
    private static final long serialVersionUID = 1L;
    /**
     * Loaded in initValueTable and read again on double-click to decide whether the value needs
     * quoting, so the table must be filled first.
     */
    private BizEnumInfo bizEnum;
    private static final String ENUMKEY = "key";
    private static final String ENUMVALUE = "value";
    private static final String ENUMALIAS = "alias";
    private static final String RESXFILENAME = "com.dornemex.eas.base.botp.BotpResx";   
    public DataQueryEnumFieldSelectUI() throws Exception
    {
        super();
        tblEnumValue.addKDTMouseListener(new KDTMouseListener()
        {
            public void tableClicked(KDTMouseEvent e)
            {
                tblEnum_tableClicked(e);
            }
        });
    }


    protected void initValueTable()
    {
        AccountConfigEntryInfo fieldModel = super.getConfigEntry();
        tblEnumValue.checkParsed();
        tblEnumValue.setEditable(false);
        tblEnumValue.getSelectManager().setSelectMode(2);

        if(fieldModel.getDataType().equals(DataTypeEnum.Enum))
        {
            String enumName = fieldModel.getBaseDataBOSType();
            // Without an enum name the table stays empty and the layout call is skipped.
            if(enumName == null)
                return;

            IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
            bizEnum = loader.getEnum(MetaDataPK.create(enumName));
            BizEnumValueCollection enumItemCol = bizEnum.getEnumValue();
            BizEnumValueInfo enumItem = null;
            IRow row = null;
            ICell cellkey = null, cellvalue = null, cellalias = null;
            Iterator iter = enumItemCol.iterator();
            while(iter.hasNext())
            {
                enumItem = (BizEnumValueInfo) iter.next();
                row = tblEnumValue.addRow();
                // The enum value object is kept on the row so the click handler can build the
                // expression from it, not from the displayed cells.
                row.setUserObject(enumItem);
                cellkey = row.getCell(ENUMKEY);
                cellkey.setValue(enumItem.getName());
                cellvalue = row.getCell(ENUMVALUE);
                cellvalue.setValue(enumItem.getValue());
                cellalias = row.getCell(ENUMALIAS);
                cellalias.setValue(enumItem.getAlias());
            }
        }
        else if(fieldModel.getDataType().equals(DataTypeEnum.Boolean))
        {
            // Boolean fields get exactly two rows; any other data type leaves the table empty.
            initBooleanRow(tblEnumValue, Boolean.TRUE);
            initBooleanRow(tblEnumValue, Boolean.FALSE);
        }
        tblEnumValue.doLayout();
    }

    private void initBooleanRow(KDTable table, Boolean value)
    {
        IRow row = tblEnumValue.addRow();
        row.setUserObject(value);
        ICell cellkey = row.getCell(ENUMKEY);
        cellkey.setValue(value.toString());
        ICell cellvalue = row.getCell(ENUMVALUE);
        cellvalue.setValue(value.toString());
        ICell cellalias = row.getCell(ENUMALIAS);
        // The alias comes from the resource keys TRUE and FALSE, built by upper-casing the boolean
        // text.
        cellalias.setValue(EASResource.getString(RESXFILENAME, value.toString().toUpperCase()));
    }

    protected void tblEnum_tableClicked(KDTMouseEvent e)
    {
        // Only double-clicks select a value; single clicks just move the table selection.
        if(e.getClickCount() != 2)
            return;
        int rowIndex;
        KDTSelectBlock selectBlock = tblEnumValue.getSelectManager().get();
        if(selectBlock != null)
        {
            // The top row of the selection block is taken as the chosen value.
            rowIndex = selectBlock.getTop();
        }
        else
            return;

        RuleSegementInfo result=null;
        IRow row = tblEnumValue.getRow(rowIndex);
        AccountConfigEntryInfo fieldModel = super.getConfigEntry();
        if(fieldModel.getDataType().equals(DataTypeEnum.Enum))
        {
            BizEnumValueInfo enumItem = (BizEnumValueInfo) row.getUserObject();            
            result = (RuleSegementInfo) super.getData();
            // Example: a string enum value A becomes return "A", while a numeric value 3 becomes
            // return 3.
            if(BizEnumValueType.STRING.equals(bizEnum.getDataType()))
                result.setExpression("return \"" + enumItem.getValue().toString() + "\"");
            else
                result.setExpression("return " + enumItem.getValue().toString());
            result.setProperty(false);
            result.setExpressionAlias(enumItem.getAlias());
            txtValueExpression.setText(result.getExpressionAlias());
        }
        else if(fieldModel.getDataType().equals(DataTypeEnum.Boolean))
        {   
            // The alias stored on the result is read with the zh_cn locale, whereas the table's
            // alias column comes from EASResource.
            String alias_zh_cn = ResourceBase.getString(RESXFILENAME,row.getUserObject().toString().toUpperCase(),zh_cn);
            result = (RuleSegementInfo) super.getData();
            // Example: the TRUE row yields return 1 and the FALSE row yields return 0.
            if(((Boolean) row.getUserObject()).booleanValue())
                result.setExpression("return 1");
            else
                result.setExpression("return 0");
            result.setProperty(false);
            result.setExpressionAlias(alias_zh_cn);
            txtValueExpression.setText(result.getExpressionAlias());
        }
    }

}
