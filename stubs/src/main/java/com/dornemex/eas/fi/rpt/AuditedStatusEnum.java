// Stand-in for the platform's com.dornemex.eas.fi.rpt.AuditedStatusEnum.
package com.dornemex.eas.fi.rpt;

public class AuditedStatusEnum extends com.dornemex.util.enums.IntEnum
{
    public static final int UNAUDITED_VALUE = 0;
    public static final int AUDITED_VALUE = 1;
    public static final AuditedStatusEnum UNAUDITED = new AuditedStatusEnum("UNAUDITED", UNAUDITED_VALUE);
    public static final AuditedStatusEnum AUDITED = new AuditedStatusEnum("AUDITED", AUDITED_VALUE);
    private AuditedStatusEnum(String name, int value) { super(name, value); }
    public static AuditedStatusEnum getEnum(int value) { return (AuditedStatusEnum) getEnum(AuditedStatusEnum.class, value); }
    public static AuditedStatusEnum getEnum(String value) { return (AuditedStatusEnum) getEnum(AuditedStatusEnum.class, value); }
}
