/*
 * Immutable record of one work-experience row, plus whether its organisation has s-HR enabled and
 * from which date. All fields are set once in the constructor and only read through getters, so a
 * null date or id passes straight through.
 */
package com.dornemex.shr.easupgrade.emp.util;

import java.util.Date;

/**
 * 不在职人员的一条本单位任职经历（T_HR_PERSONWORKEXPCUR）及其任职组织的 s-HR 启用情况。
 */
public class PersonWorkExpCur
{
    private String id;
    private String adminId;
    /**
     * The flag and start date describe the organisation adminId, not the record itself; the
     * constructor does not check them against each other.
     */
    private boolean adminIsStartSHR;
    private Date adminStartDate;
    private String positionId;
    private Date beginDate;
    private Date endDate;
    /**
     * pastDept and pastPosition are kept as plain strings alongside the ids, with no link to
     * positionId.
     */
    private String pastDept;
    private String pastPosition;
    private boolean primary;

    public PersonWorkExpCur(String id, String adminId, boolean adminIsStartSHR, Date adminStartDate, String positionId,
            Date beginDate, Date endDate, String pastDept, String pastPosition, boolean primary)
    {
        this.id = id;
        this.adminId = adminId;
        this.adminIsStartSHR = adminIsStartSHR;
        this.adminStartDate = adminStartDate;
        this.positionId = positionId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.pastDept = pastDept;
        this.pastPosition = pastPosition;
        this.primary = primary;
    }

    public String getId() { return id; }
    public String getAdminId() { return adminId; }
    public boolean isAdminIsStartSHR() { return adminIsStartSHR; }
    public Date getAdminStartDate() { return adminStartDate; }
    public String getPositionId() { return positionId; }
    public Date getBeginDate() { return beginDate; }
    public Date getEndDate() { return endDate; }
    public String getPastDept() { return pastDept; }
    public String getPastPosition() { return pastPosition; }
    public boolean isPrimary() { return primary; }
}
