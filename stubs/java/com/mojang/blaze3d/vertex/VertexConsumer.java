// Stand-in for Blaze3D's VertexConsumer, written from this mod's calls; not the real class.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
