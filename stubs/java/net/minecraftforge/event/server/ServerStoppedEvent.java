// Stand-in for Forge's ServerStoppedEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStoppedEvent extends Event {
}
