// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.JobConfig.
package com.dornemex.eas.basedata.common.perf;

/** What a background job is: its number (which names the handler), title, task type and mutex. */
public class JobConfig implements java.io.Serializable
{
    private String number, title, description, taskType, mutex;
    private boolean needCheckTaskType;
    public String getNumber() { return number; }
    public void setNumber(String s) { number = s; }
    public String getTitle() { return title; }
    public void setTitle(String s) { title = s; }
    public String getDescription() { return description; }
    public void setDescription(String s) { description = s; }
    public String getTaskType() { return taskType; }
    public void setTaskType(String s) { taskType = s; }
    public String getMutex() { return mutex; }
    public void setMutex(String s) { mutex = s; }
    public boolean isNeedCheckTaskType() { return needCheckTaskType; }
    public void setNeedCheckTaskType(boolean b) { needCheckTaskType = b; }
}
