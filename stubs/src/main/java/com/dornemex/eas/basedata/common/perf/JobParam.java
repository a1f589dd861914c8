// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.JobParam.
package com.dornemex.eas.basedata.common.perf;

/** The parameters of a job run: the business parameter object and named values. */
public class JobParam extends java.util.HashMap implements java.io.Serializable
{
    private final Object bizParam;
    private String jobId;
    private java.util.Locale locale = java.util.Locale.getDefault();
    public JobParam() { this(null); }
    public JobParam(Object bizParam) { this.bizParam = bizParam; }
    public Object getBizParam() { return bizParam; }
    public String getJobId() { return jobId; }
    public void setJobId(String id) { jobId = id; }
    public java.util.Locale getLocale() { return locale; }
    public void setLocale(java.util.Locale l) { locale = l; }
}
