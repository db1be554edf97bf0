// Stand-in for Forge's Event, written from this mod's calls; not the real class.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
    public Result getResult() { return result; }
    public void setResult(Result result) { this.result = result; }

    public enum Result { DENY, DEFAULT, ALLOW }
}
