/*
 * Empty-constructor subclass whose behaviour comes entirely from GroupAssignViewUI.
 */
package com.dornemex.eas.tm.td.cloud.client;

public class GroupAssignViewUserUI extends GroupAssignViewUI
{

    /**
     * output class constructor
     */
    public GroupAssignViewUserUI() throws Exception {
    }    
}
