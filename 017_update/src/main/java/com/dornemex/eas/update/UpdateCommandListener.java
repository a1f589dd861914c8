/*
 * Callback pair for the start and the finish of a command, each receiving a CommandEvent.
 */
package com.dornemex.eas.update;

public interface UpdateCommandListener
{
    public abstract void onCommandStarted(CommandEvent event);

    public abstract void onCommandFinished(CommandEvent event);
}
