// Stand-in for the platform's com.dornemex.bos.metadata.resource.BizEnumValueType.
package com.dornemex.bos.metadata.resource;

/** The value type of a business enum. */
public class BizEnumValueType extends com.dornemex.util.enums.StringEnum
{
    public static final BizEnumValueType INTEGER = new BizEnumValueType("INTEGER", "INTEGER");
    public static final BizEnumValueType STRING = new BizEnumValueType("STRING", "STRING");
    private BizEnumValueType(String name, String value) { super(name, value); }
}
