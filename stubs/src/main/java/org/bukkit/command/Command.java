// Paper API stand-in.
package org.bukkit.command;

public class Command {

    /**
     * Null until set; Bukkit's plugin command defaults to its plugin.
     */
    private CommandExecutor executor;

    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
