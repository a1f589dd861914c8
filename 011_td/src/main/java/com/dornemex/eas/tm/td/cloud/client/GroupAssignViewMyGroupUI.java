/*
 * Subclass of GroupAssignViewUI that adds nothing beyond an empty constructor.
 */
package com.dornemex.eas.tm.td.cloud.client;

public class GroupAssignViewMyGroupUI extends GroupAssignViewUI
{

    /**
     * output class constructor
     */
    public GroupAssignViewMyGroupUI() throws Exception {
    }
}
