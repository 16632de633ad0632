// Paper API stand-in.
package org.bukkit.event;

public abstract class Event {

    /**
     * Every event is cancellable here; Bukkit leaves that to Cancellable.
     */
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
