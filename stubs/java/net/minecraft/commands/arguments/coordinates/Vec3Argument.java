// Stand-in for Minecraft's Vec3Argument, written from this mod's calls; not the real class.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Coordinates> {
    public static Vec3Argument m_120841_() { return new Vec3Argument(); }

    public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Coordinates.class).getPosition(context.getSource());
    }

    /**
     * Unlike Minecraft, this parse accepts no ^ local coordinates and never adds 0.5 to
     * whole-number x and z values.
     */
    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        boolean[] relative = new boolean[3];
        double[] value = new double[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') throw new CommandSyntaxException("Incomplete position, expected 3 coordinates");
                reader.skip();
            }
            if (reader.canRead() && reader.peek() == '~') {
                relative[i] = true;
                reader.skip();
            }
            value[i] = relative[i] && (!reader.canRead() || reader.peek() == ' ') ? 0.0 : reader.readDouble();
        }
        return new Coordinates(value[0], value[1], value[2], relative[0], relative[1], relative[2]);
    }
}
