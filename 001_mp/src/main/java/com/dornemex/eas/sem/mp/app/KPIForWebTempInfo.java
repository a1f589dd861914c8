/*
 * Plain holder of five String fields for a KPI: id, number, name, long number and time type. Each
 * field has a getter and a setter that store and return the value unchanged.
 */
package com.dornemex.eas.sem.mp.app;

public class KPIForWebTempInfo
{
  /**
   * No constructor sets these fields, so every value starts null until its setter runs.
   */
  private String kpiId;
  private String kpiNumber;
  private String kpiName;
  private String kpiLongnumber;
  private String timeType;

  public String getKpiId()
  {
    return this.kpiId;
  }

  public void setKpiId(String kpiId)
  {
    this.kpiId = kpiId;
  }

  public String getKpiLongnumber()
  {
    return this.kpiLongnumber;
  }

  public void setKpiLongnumber(String kpiLongnumber)
  {
    this.kpiLongnumber = kpiLongnumber;
  }

  public String getKpiName()
  {
    return this.kpiName;
  }

  public void setKpiName(String kpiName)
  {
    this.kpiName = kpiName;
  }

  public String getKpiNumber()
  {
    return this.kpiNumber;
  }

  public void setKpiNumber(String kpiNumber)
  {
    this.kpiNumber = kpiNumber;
  }

  public String getTimeType()
  {
    return this.timeType;
  }

  public void setTimeType(String timeType)
  {
    this.timeType = timeType;
  }
}
