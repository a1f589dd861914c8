/*
 * In-memory holder for one person read during the upgrade. Its identity and document fields are
 * set once in the constructor, and only the upgrade state and the two chosen records can change
 * afterwards. The two child lists start empty and are returned live, so callers fill them through
 * getPms and getPworks rather than through setters. primaryPM and pworkLast stay null until set.
 */
package com.dornemex.shr.easupgrade.emp.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级时读出的一个人员：证件、用工关系状态，及其任职记录（在职：PositionMember；不在职：PersonWorkExpCur）。
 */
public class Person
{
    private String id;
    private String number;
    private String idCardNo;
    private String passPortNo;
    private String employeetype;
    /**
     * Stored as a raw int; the constructor takes it as given without checking it against any set
     * of states.
     */
    private int upGradeState;
    private List<PositionMember> pms = new ArrayList<PositionMember>();
    private PositionMember primaryPM;
    private List<PersonWorkExpCur> pworks = new ArrayList<PersonWorkExpCur>();
    private PersonWorkExpCur pworkLast;

    public Person(String id, String number, String idCardNo, String passPortNo, String employeetype, int upGradeState)
    {
        this.id = id;
        this.number = number;
        this.idCardNo = idCardNo;
        this.passPortNo = passPortNo;
        this.employeetype = employeetype;
        this.upGradeState = upGradeState;
    }

    public String getId() { return id; }
    public String getNumber() { return number; }
    public String getIdCardNo() { return idCardNo; }
    public String getPassPortNo() { return passPortNo; }
    public String getEmployeetype() { return employeetype; }
    public int getUpGradeState() { return upGradeState; }
    public void setUpGradeState(int upGradeState) { this.upGradeState = upGradeState; }
    public List<PositionMember> getPms() { return pms; }
    public PositionMember getPrimaryPM() { return primaryPM; }
    public void setPrimaryPM(PositionMember primaryPM) { this.primaryPM = primaryPM; }
    public List<PersonWorkExpCur> getPworks() { return pworks; }
    /** 结束日期最晚的系统内任职记录 */
    public PersonWorkExpCur getPworkLast() { return pworkLast; }
    public void setPworkLast(PersonWorkExpCur pworkLast) { this.pworkLast = pworkLast; }
}
