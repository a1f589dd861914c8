// Stand-in for the platform's com.dornemex.eas.base.log.common.Resource.
package com.dornemex.eas.base.log.common;

public class Resource
{
    // Texts of the platform's log screens.
    public static final String APPLOG = "Application log";
    public static final String HISLOG = "Archived log";
    public static final String LOG_SEARCH = "Log search";
    public static final String ON_DUMPING = "Archiving...";
    public static final String RESET_DAYS = "Please set the number of days again";
    public static final String IS_STORING_NOW = "The log is being archived; ";
    public static final String PLEASE_TRY_LATER = "please try again later";
    public static final String MUST_BIND_ONE_LOGITEM = "A log item must be bound";
}
