/*
 * Process-wide progress record for an upgrade run, held in a lazily created static instance shared
 * by writers and readers. The first getInstance counts the people with and without position
 * memberships, which fixes the two phase denominators until destroyInstance clears the instance.
 * The phase setters are synchronized but nothing enforces their order. The getters are not
 * synchronized, so a reader may see fields from different updates.
 */
package com.dornemex.shr.easupgrade.emp.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * 员工升级的进度（单例，升级线程写、进度查询读）：百分比、在职/不在职人员的总数与已处理、成功、失败数，提示信息。
 * 进度：0 开始，5 环境校验完成，5–50 在职人员，50–95 不在职人员，100 完成。
 */
public class UpGradeResult implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Null until the first getInstance; after destroyInstance the next call builds a fresh record
     * and recounts.
     */
    private static UpGradeResult instance;

    private int per;
    private boolean upGradeOver;
    private String processMessage = "";
    private int inTotal;
    private int notInTotal;
    private int inCount;
    private int inValidCount;
    private int inInvalidCount;
    private int notInCount;
    private int notInValidCount;
    private int notInInvalidCount;

    private UpGradeResult()
    {
    }

    /** 取当前进度；第一次取时统计在职与不在职的待升级人数。 */
    public static synchronized UpGradeResult getInstance(Context ctx) throws BOSException
    {
        if (instance == null)
        {
            UpGradeResult r = new UpGradeResult();
            // Counts distinct people, because one person can hold several membership rows; for
            // example, 3 rows for 2 people give 2.
            r.inTotal = count(ctx, "select count(distinct FPersonID) from T_ORG_PositionMember");
            // The is-not-null filter matters: a NULL inside a NOT IN subquery makes the condition
            // unknown for every row, and the count would be 0.
            r.notInTotal = count(ctx, "select count(*) from T_BD_Person where FID not in (select FPersonID from T_ORG_PositionMember where FPersonID is not null)");
            instance = r;
        }
        return instance;
    }

    public static synchronized void destroyInstance()
    {
        instance = null;
    }

    private static int count(Context ctx, String sql) throws BOSException
    {
        try
        {
            IRowSet rs = DbUtil.executeQuery(ctx, sql);
            // A missing or empty result counts as 0, which the phase setters treat as an already
            // full phase.
            return rs != null && rs.next() ? rs.getInt(1) : 0;
        }
        catch (SQLException e)
        {
            throw new BOSException(e);
        }
    }

    public synchronized void setPer0()
    {
        per = 0;
        upGradeOver = false;
        processMessage = "开始升级";
    }

    public synchronized void setPer5()
    {
        per = 5;
        processMessage = "升级环境校验通过，正在升级在职员工";
    }

    public synchronized void setPerRunningPersonInPos(int count, int validCount, int invalidCount)
    {
        inCount = count;
        inValidCount = validCount;
        inInvalidCount = invalidCount;
        // Maps progress into the 5–50 band with integer division. For example, 100 of 200 gives
        // 45*100/200 = 22, so per is 27. The min caps counts above the total at 50, and a zero
        // total jumps straight to 50.
        per = 5 + (inTotal == 0 ? 45 : Math.min(45, 45 * count / inTotal));
        processMessage = "正在升级在职员工：" + count + "/" + inTotal;
    }

    public synchronized void setPerFinishedPersonInPos()
    {
        per = 50;
        processMessage = "在职员工升级完成，正在升级不在职员工";
    }

    public synchronized void setPerRunningPersonNotInPos(int count, int validCount, int invalidCount)
    {
        notInCount = count;
        notInValidCount = validCount;
        notInInvalidCount = invalidCount;
        // Same scaling into the 50–95 band; for example, a zero notInTotal gives 95 at once.
        per = 50 + (notInTotal == 0 ? 45 : Math.min(45, 45 * count / notInTotal));
        processMessage = "正在升级不在职员工：" + count + "/" + notInTotal;
    }

    public synchronized void setPer100()
    {
        per = 100;
        upGradeOver = true;
        processMessage = "升级完成";
    }

    public int getPer() { return per; }
    public boolean isUpGradeOver() { return upGradeOver; }
    /**
     * These setters bypass the synchronized phase methods and change only their one field.
     */
    public void setUpGradeOver(boolean upGradeOver) { this.upGradeOver = upGradeOver; }
    public String getProcessMessage() { return processMessage; }
    public void setProcessMessage(String processMessage) { this.processMessage = processMessage; }
    public int getInTotal() { return inTotal; }
    public int getNotInTotal() { return notInTotal; }
    public int getInCount() { return inCount; }
    public int getInValidCount() { return inValidCount; }
    public int getInInvalidCount() { return inInvalidCount; }
    public int getNotInCount() { return notInCount; }
    public int getNotInValidCount() { return notInValidCount; }
    public int getNotInInvalidCount() { return notInInvalidCount; }
}
