// Stand-in for the Paper server API.
package org.bukkit.event;

/** Every event here can be cancelled, so the flag lives in the base class. */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
