// Stand-in for the platform's com.dornemex.bos.service.job.core.Job.
package com.dornemex.bos.service.job.core;

/** One run of a background job: its context, parameters and title. */
public class Job implements java.io.Serializable
{
    private final transient com.dornemex.bos.Context context;
    private final Object parameters;
    private final String title;
    public Job(com.dornemex.bos.Context context, Object parameters, String title) { this.context = context; this.parameters = parameters; this.title = title; }
    public com.dornemex.bos.Context getContext() { return context; }
    public Object getParameters() { return parameters; }
    public String getTitle() { return title; }
}
