// Stand-in for the platform's com.dornemex.eas.base.commonquery.ShareTypeEnum.
package com.dornemex.eas.base.commonquery;

public class ShareTypeEnum extends com.dornemex.util.enums.IntEnum
{
    public static final ShareTypeEnum PUBLIC = new ShareTypeEnum("PUBLIC", 0);
    public static final ShareTypeEnum ORG_LEVEL = new ShareTypeEnum("ORG_LEVEL", 1);
    public static final ShareTypeEnum USER_LEVEL = new ShareTypeEnum("USER_LEVEL", 2);
    public static final ShareTypeEnum USER_NOORG_LEVEL = new ShareTypeEnum("USER_NOORG_LEVEL", 16);
    private ShareTypeEnum(String name, int value) { super(name, value); }
    public static ShareTypeEnum getEnum(int value) { return (ShareTypeEnum) getEnum(ShareTypeEnum.class, value); }
}
