/*
 * Immutable record of one position-membership row, together with its organisation's name, s-HR
 * enabled flag and start date. The constructor stores its nine arguments unchecked and the getters
 * return them unchanged, so the begin and end dates may be null or out of order.
 */
package com.dornemex.shr.easupgrade.emp.util;

import java.util.Date;

/**
 * 在职人员的一条任职记录（T_ORG_PositionMember）及其任职组织的 s-HR 启用情况。
 */
public class PositionMember
{
    private String id;
    private String adminId;
    private String adminName;
    private boolean adminIsStartSHR;
    private Date adminStartDate;
    private String positionId;
    private Date pmBeginDate;
    private Date pmEndDate;
    /**
     * Marks whether this membership is the primary one; Person keeps its chosen one separately in
     * primaryPM, and nothing here keeps the two consistent.
     */
    private boolean primary;

    public PositionMember(String id, String adminId, String adminName, boolean adminIsStartSHR, Date adminStartDate,
            String positionId, Date pmBeginDate, Date pmEndDate, boolean primary)
    {
        this.id = id;
        this.adminId = adminId;
        this.adminName = adminName;
        this.adminIsStartSHR = adminIsStartSHR;
        this.adminStartDate = adminStartDate;
        this.positionId = positionId;
        this.pmBeginDate = pmBeginDate;
        this.pmEndDate = pmEndDate;
        this.primary = primary;
    }

    public String getId() { return id; }
    public String getAdminId() { return adminId; }
    public String getAdminName() { return adminName; }
    public boolean isAdminIsStartSHR() { return adminIsStartSHR; }
    public Date getAdminStartDate() { return adminStartDate; }
    public String getPositionId() { return positionId; }
    public Date getPmBeginDate() { return pmBeginDate; }
    public Date getPmEndDate() { return pmEndDate; }
    public boolean isPrimary() { return primary; }
}
