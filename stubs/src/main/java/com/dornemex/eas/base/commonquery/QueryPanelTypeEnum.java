// Stand-in for the platform's com.dornemex.eas.base.commonquery.QueryPanelTypeEnum.
package com.dornemex.eas.base.commonquery;

public class QueryPanelTypeEnum extends com.dornemex.util.enums.IntEnum
{
    public static final QueryPanelTypeEnum SYSTEM_PANEL = new QueryPanelTypeEnum("SYSTEM_PANEL", 0);
    public static final QueryPanelTypeEnum CUSTOMER_PANEL = new QueryPanelTypeEnum("CUSTOMER_PANEL", 1);
    private QueryPanelTypeEnum(String name, int value) { super(name, value); }
    public static QueryPanelTypeEnum getEnum(int value) { return (QueryPanelTypeEnum) getEnum(QueryPanelTypeEnum.class, value); }
}
