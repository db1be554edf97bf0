// Stand-in for Blaze3D's RenderTarget, written from this mod's calls; not the real class.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
}
