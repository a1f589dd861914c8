/*
 * Shared server helpers for tax bills that turn raw imported values into linked objects.
 * buildBillForDep walks every property of the entity that DraftBillBuildCenter returns for a BOS
 * type. For each property not named by getIgnoreFields, it replaces the value on the bill: link
 * properties read a number stored under "f7$$" plus the property name and resolve it through
 * getF7Value. Enum properties read the value under "Enum$$" plus the name and resolve it through
 * getEnumValue. getCompanyUnitByNumber finds a company by its number, and
 * TaxAlertItemControllerBean uses it.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.DraftBillBuildCenter;
import com.dornemex.eas.tm.td.TaxBaseBillInfo;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.Enum;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.LongEnum;
import com.dornemex.util.enums.StringEnum;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxBaseBillControllerBean extends AbstractTaxBaseBillControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.app.TaxBaseBillControllerBean");

    /**
     * Works in place on info and returns nothing; properties that are neither links nor enums keep
     * their values. For a link property p, the raw value under "f7$$p" is looked up by number and
     * the result is stored under p. A missing raw value stores null.
     */
    protected void buildBillForDep(Context ctx, TaxBaseBillInfo info, String billBosType) throws EASBizException,BOSException // 拷贝确认单数据到草稿表
    {
        EntityObjectInfo entityInfo = DraftBillBuildCenter.getDrafteBillEntity(ctx, billBosType);// 获取草稿表的实体

        PropertyCollection properties = entityInfo.getProperties();
        PropertyInfo property = null;
        RelationshipInfo relationshipInfo = null;
        String bosType = null;
        String enumSource = null;

        for (int i = 0; i < properties.size(); i++)
        {
            property = properties.get(i);

            // 略过 特定属性
            if (getIgnoreFields().contains(property.getName()))
                continue;

            if (property instanceof LinkPropertyInfo)
            {
                // The supplier object's bosType names the entity type to search for the linked
                // record.
                relationshipInfo = ((LinkPropertyInfo) property).getRelationship();
                bosType = (String) relationshipInfo.getSupplierObject().get("bosType");
                info.put(property.getName(), getF7Value(ctx, bosType, info.get("f7$$" + property.getName())));// F7
            } else
            {
                String dataType = (String) property.get("dataType");
                // The data type is compared in both spellings, "enum" and "Enum"; any other type
                // is not converted.
                if ("enum".equals(dataType) || "Enum".equals(dataType))
                {
                    // metadataRef names the enum definition that getEnumValue loads its entries
                    // from.
                    enumSource = (String) property.get("metadataRef");
                    info.put(property.getName(), getEnumValue(enumSource, info.get("Enum$$" + property.getName())));// 枚举

                }
            }
        }
    }


    /**
     * Returns a new list on each call, so subclasses can override it to add or drop names.
     * buildBillForDep calls it once per property, so the skip check is repeated for every field.
     */
    protected List getIgnoreFields()// 获取要忽略的属性
    {
        List fields = new ArrayList();// 子类可重载此处忽略自己不需要的属性
        fields.add("companyOrgUnit");// 公司
        fields.add("taxItemType"); // 税费种类
        fields.add("rptId");
        return fields;
    }

    protected IObjectValue getF7Value(Context ctx, String bosType, Object value) throws BOSException, EASBizException
    {
        if (value == null)
            return null;

        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Matches on number only, with EQUALS. If several records share the number, the first one
        // returned is used; no match gives null.
        filter.getFilterItems().add(new FilterItemInfo("number", value.toString(), CompareType.EQUALS));// 只判断编码
        ev.setFilter(filter);

        IDynamicObject iDynamicObject = DynamicObjectFactory.getLocalInstance(ctx);
        IObjectCollection coll = iDynamicObject.getCollection(BOSObjectType.create(bosType), ev);

        if (coll.size() > 0)
        {
            return coll.getObject(0);
        } else
        {
            return null;
        }
    }

    /**
     * Reads the list from EnumUtils first and falls back to DynamicEnum only when that list is
     * null. An entry matches when its value's text or its alias equals the raw value's text. For
     * example, an IntEnum with value 1 and a raw value "1" compare as "1" equals "1", so that
     * entry is returned. Non-Enum entries are skipped; no match gives null.
     */
    protected Enum getEnumValue(String enumSource, Object value) throws BOSException, EASBizException
    {
        if (value == null)
            return null;

        // 先取 EnumUtils.getEnumList
        List list = EnumUtils.getEnumList(enumSource);
        if (list == null) {
            list = DynamicEnum.getEnumList(enumSource);
        }

        int size = list.size();
        Enum enumData;
        Object enumValue = null;
        for (int j = 0; j < size; j++) {
            if (!(list.get(j) instanceof Enum))
                continue;

            enumData = (Enum) list.get(j);
            if (enumData instanceof StringEnum)
                enumValue = ((StringEnum) enumData).getValue();
            else if (enumData instanceof IntEnum)
                enumValue = ((IntEnum) enumData).getValue();
            else if (enumData instanceof LongEnum)
                enumValue = ((LongEnum) enumData).getValue();
            else if (enumData instanceof FloatEnum)
                enumValue = ((FloatEnum) enumData).getValue();
            else if (enumData instanceof DoubleEnum)
                enumValue = ((DoubleEnum) enumData).getValue();
            else if (enumData instanceof DynamicEnum)
                enumValue = ((DynamicEnum) enumData).getValue();
            // Comparing through toString lets a String raw value match numeric enum values, as in
            // 1 against "1".
            if (enumValue != null && enumValue.toString().equals(value.toString()))
                return enumData;

            // The alias check runs even when the value check fails, so a display name can be given
            // in place of the stored value.
            if (enumData.getAlias().equals(value.toString()))//或者名称相等
                return enumData;
        }
        return null;
    }

    /**
     * Filters by number with the default comparison and returns the first company found, or null
     * when none matches; in save a null result makes the item be skipped.
     */
    protected CompanyOrgUnitInfo getCompanyUnitByNumber(Context ctx, String companyNumber) throws EASBizException,BOSException // 根据编码返回公司
    {
        EntityViewInfo ev = new EntityViewInfo();//创建实体视图
        FilterInfo filter = new FilterInfo();//创建过滤信息
        FilterItemCollection items = filter.getFilterItems();//过滤条目集合
        items.add(new FilterItemInfo("number", companyNumber));//按公司编码过滤
        ev.setFilter(filter);//过滤条件

        CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(ev);
        //获取编码匹配的公司
        if (coll.size() > 0)
        {
            return coll.get(0);  //获取该公司
        } else
        {
            return null;
        }
    }

}
