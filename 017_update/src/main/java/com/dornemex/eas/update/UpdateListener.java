/*
 * Receives update progress: UpdateClient calls onUpdateMessage for each log entry and onUpdateEnd
 * for an end entry.
 */
package com.dornemex.eas.update;

public interface UpdateListener
{

    public abstract void onUpdateStarted(UpdateEvent event);

    public abstract void onUpdateMessage(UpdateEvent event);

    public abstract void onUpdateEnd(UpdateEvent event);

}
