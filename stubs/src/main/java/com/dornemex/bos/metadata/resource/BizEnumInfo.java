// Stand-in for the platform's com.dornemex.bos.metadata.resource.BizEnumInfo.
package com.dornemex.bos.metadata.resource;

public class BizEnumInfo extends com.dornemex.bos.dao.AbstractBaseObjectValue
{
    private Class enumClass;
    public BizEnumInfo() { }
    public BizEnumInfo(Class enumClass) { this.enumClass = enumClass; }
    public String getClassName() { return enumClass == null ? null : enumClass.getName(); }
    public String getFullName() { return getClassName(); }
    public String getName() { return enumClass == null ? null : enumClass.getSimpleName(); }
    public String getAlias() { return getName(); }
    /** Dynamic (database-defined) enums do not occur in the stand-in. */
    public boolean isDynamic() { return false; }
    /** Integer enums for int-valued enum classes, text otherwise. */
    public BizEnumValueType getDataType() { return enumClass != null && com.dornemex.util.enums.IntEnum.class.isAssignableFrom(enumClass) ? BizEnumValueType.INTEGER : BizEnumValueType.STRING; }
    /** The enum's values (name, value, alias) read from its class. */
    public BizEnumValueCollection getEnumValue()
    {
        BizEnumValueCollection c = new BizEnumValueCollection();
        if (enumClass != null) for (Object o : com.dornemex.util.enums.EnumUtils.getEnumList(enumClass)) { com.dornemex.util.enums.Enum e = (com.dornemex.util.enums.Enum) o; c.add(new BizEnumValueInfo(e.getName(), e.rawValue(), e.getAlias())); }
        return c;
    }
}
